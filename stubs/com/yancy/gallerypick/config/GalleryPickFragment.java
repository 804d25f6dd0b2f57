// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: only the members this app calls.
package com.yancy.gallerypick.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Headless fragment GalleryPick adds to a FragmentActivity: it starts the platform picker and
 * receives its result, then removes itself.
 */
public class GalleryPickFragment extends Fragment {

    static final String ARG_INTENT = "gallerypick.intent";

    static Bundle args(Intent intent) {
        Bundle b = new Bundle();
        b.putParcelable(ARG_INTENT, intent);
        return b;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // recreated: the picker is already open
        Intent intent = getArguments() == null ? null : (Intent) getArguments().getParcelable(ARG_INTENT);
        if (intent == null) intent = GalleryPick.buildPickIntent(GalleryPick.getInstance().getGalleryConfig());
        try {
            startActivityForResult(intent, GalleryPick.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            GalleryPick.fail(GalleryPick.pendingCallBack());
            removeSelf();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getContext() != null) {
            GalleryPick.onActivityResult(getContext(), requestCode, resultCode, data);
        }
        removeSelf();
    }

    private void removeSelf() {
        if (isAdded() && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
