// Stand-in for com.sangcomz.fishbun.FishBun (an image picker library that no package registry
// serves here). startAlbum() opens the system picker (ACTION_GET_CONTENT for images, several at
// once) from a headless child fragment, then hands the result to the calling fragment's
// onActivityResult: the already selected images plus the picked ones, at most the max count, as
// an ArrayList<Uri> under INTENT_PATH ("intent_path"); fewer than the min count is a cancel.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class FishBun {

    public static final String INTENT_PATH = "intent_path";
    public static final int FISHBUN_REQUEST_CODE = 27;

    private static final String TAG = "fishbun_picker";
    private static final String ARG_MAX = "max";
    private static final String ARG_MIN = "min";
    private static final String ARG_SELECTED = "selected";

    private final Fragment fragment;
    private GlideAdapter imageAdapter;
    private ArrayList<Uri> selectedImages = new ArrayList<>();
    private int maxCount = 10;
    private int minCount = 1;
    private int albumPortraitSpanCount = 1;
    private int albumLandscapeSpanCount = 2;

    private FishBun(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(fragment);
    }

    public FishBun setImageAdapter(GlideAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
        return this;
    }

    /** Images already chosen; they stay in the result unless the max count cuts them off. */
    public FishBun setSelectedImages(ArrayList<Uri> selectedImages) {
        this.selectedImages = selectedImages != null ? selectedImages : new ArrayList<Uri>();
        return this;
    }

    public FishBun setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    public FishBun setMinCount(int minCount) {
        this.minCount = Math.max(0, minCount);
        return this;
    }

    /** Columns of the album grid; the system picker lays out its own grid, so they are kept only. */
    public FishBun setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        this.albumPortraitSpanCount = portraitSpanCount;
        this.albumLandscapeSpanCount = landscapeSpanCount;
        return this;
    }

    public void startAlbum() {
        Bundle args = new Bundle();
        args.putInt(ARG_MAX, maxCount);
        args.putInt(ARG_MIN, minCount);
        args.putParcelableArrayList(ARG_SELECTED, selectedImages);
        PickerFragment picker = new PickerFragment();
        picker.setArguments(args);
        fragment.getChildFragmentManager().beginTransaction().add(picker, TAG).commitNow();
    }

    /** Headless child fragment that runs the system picker and reports back to its parent. */
    public static class PickerFragment extends Fragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requireArguments().getInt(ARG_MAX) > 1);
            try {
                startActivityForResult(intent, FISHBUN_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                finish(Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != FISHBUN_REQUEST_CODE) return;
            if (resultCode != Activity.RESULT_OK || data == null) {
                finish(Activity.RESULT_CANCELED, null);
                return;
            }
            Bundle args = requireArguments();
            LinkedHashSet<Uri> chosen = new LinkedHashSet<>();
            ArrayList<Uri> selected = args.getParcelableArrayList(ARG_SELECTED);
            if (selected != null) chosen.addAll(selected);
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) chosen.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                chosen.add(data.getData());
            }
            ArrayList<Uri> result = new ArrayList<>(chosen);
            int max = args.getInt(ARG_MAX);
            // Past the max, the newest picks are cut off here, because the already selected images
            // come first in the set; FishBun's own album instead stops any selection beyond the
            // max.
            if (result.size() > max) result = new ArrayList<>(result.subList(0, max));
            // Too few images end as a cancel with no data here, whereas FishBun keeps its album
            // open and shows a message.
            if (result.size() < args.getInt(ARG_MIN)) {
                finish(Activity.RESULT_CANCELED, null);
                return;
            }
            finish(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(INTENT_PATH, result));
        }

        private void finish(int resultCode, @Nullable Intent result) {
            Fragment parent = getParentFragment();
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (parent != null) parent.onActivityResult(FISHBUN_REQUEST_CODE, resultCode, result);
        }
    }
}
