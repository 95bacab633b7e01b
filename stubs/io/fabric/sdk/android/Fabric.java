// Stand-in for io.fabric.sdk.android.Fabric, the entry point of a crash/analytics SDK that no
// package registry serves here. It only records the kits it was started with; it sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Object> kits;

    private Fabric(Context context, List<Object> kits) {
        this.context = context;
        this.kits = kits;
    }

    /** Starts the SDK once with the given kits; later calls return the first instance. */
    public static Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = new Fabric(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context,
                            Collections.unmodifiableList(Arrays.asList(kits)));
                }
            }
        }
        return singleton;
    }

}
