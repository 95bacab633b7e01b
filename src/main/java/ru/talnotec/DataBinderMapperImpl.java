/*
 * Answers data-binding lookups for a module that has no binding layouts of its own. The tag,
 * layout-name and tag-requirement tables are empty and only BR id 0 is named, so getDataBinder
 * always returns null or throws. collectDependencies returns the base adapters mapper as the one
 * other mapper.
 */
package ru.talnotec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutsRequiringTag = (new SparseIntArray(0));

    public List<DataBinderMapper> collectDependencies() {
        ArrayList dependables = new ArrayList(1);
        dependables.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependables;
    }

    public String convertBrIdToString(int id) {
        return (InnerBrLookup.brIdNames.get(id));
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int resId) {
        // layoutsRequiringTag is empty and never filled, so get returns 0 for any resId and the
        // result is null.
        if(layoutsRequiringTag.get(resId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0.
        if(tag == null) {
            return 0;
        } else {
            Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
            if(tmpVal == null) {
                return 0;
            } else {
                return tmpVal.intValue();
            }
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int resId) {
        // Only the first view's tag is checked; a null or empty array skips the check and returns
        // null.
        if(views != null && views.length != 0 && layoutsRequiringTag.get(resId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brIdNames = new SparseArray<String>(2);

        static {
            // Id 0 is the only entry, so convertBrIdToString returns null for every other id.
            brIdNames.put(0, "_all");
        }
    }

}
