// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (companion of SwipeRevealLayout,
// not served by any package registry here). It remembers, by row key, which rows are open and
// which may not be swiped, so recycled row views come back in their row's state, and with
// setOpenOnlyOne(true) opening one row closes the others.
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This stub has no openLayout, closeLayout, saveStates or restoreStates, so open and locked rows
 * are not kept across a saved instance state, unlike the library's ViewBinderHelper.
 */
public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openKeys = new HashSet<>();
    private final Set<String> lockedKeys = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Ties a (possibly recycled) row layout to the row with this key and restores its state. */
    public void bind(final SwipeRevealLayout layout, final String key) {
        layout.stateListener = null;
        Iterator<SwipeRevealLayout> it = layouts.values().iterator();
        while (it.hasNext()) {
            if (it.next() == layout) it.remove();
        }
        layouts.put(key, layout);
        layout.setLockDrag(lockedKeys.contains(key));
        if (openKeys.contains(key)) layout.open(false); else layout.close(false);
        layout.stateListener = new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                if (openOnlyOne) {
                    for (String other : new ArrayList<>(openKeys)) {
                        SwipeRevealLayout otherLayout = layouts.get(other);
                        if (!other.equals(key) && otherLayout != null) otherLayout.close(true);
                    }
                    openKeys.clear();
                }
                openKeys.add(key);
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                openKeys.remove(key);
            }
        };
    }

    /** Rows with these keys can no longer be swiped. */
    public void lockSwipe(String... keys) {
        setLocked(true, keys);
    }

    /** Rows with these keys can be swiped again. */
    public void unlockSwipe(String... keys) {
        setLocked(false, keys);
    }

    private void setLocked(boolean locked, String... keys) {
        if (locked) lockedKeys.addAll(Arrays.asList(keys)); else lockedKeys.removeAll(Arrays.asList(keys));
        for (String key : keys) {
            SwipeRevealLayout layout = layouts.get(key);
            if (layout != null) layout.setLockDrag(locked);
        }
    }
}
