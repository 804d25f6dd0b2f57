// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: only the members this app calls.
package com.yancy.gallerypick.inter;

import java.util.List;

/**
 * Told how a pick went: onStart when the picker opens; then onSuccess with the chosen images'
 * file paths, or onCancel, or onError; onFinish last in every case.
 */
public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
