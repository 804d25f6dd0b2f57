/*
 * Hides the soft keyboard for the window that holds editText; the context only supplies the
 * InputMethodManager.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeywordsUtils {

    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // editText must be attached to a window for its token to name one.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
