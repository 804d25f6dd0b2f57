// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: only the members this app calls.
package com.yancy.gallerypick.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/** The same headless fragment for an Activity that is not a FragmentActivity. */
@SuppressWarnings("deprecation")
public class GalleryPickPlatformFragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent = getArguments() == null ? null
                : (Intent) getArguments().getParcelable(GalleryPickFragment.ARG_INTENT);
        if (intent == null) intent = GalleryPick.buildPickIntent(GalleryPick.getInstance().getGalleryConfig());
        try {
            startActivityForResult(intent, GalleryPick.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            GalleryPick.fail(GalleryPick.pendingCallBack());
            removeSelf();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() != null) {
            GalleryPick.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
        removeSelf();
    }

    private void removeSelf() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
