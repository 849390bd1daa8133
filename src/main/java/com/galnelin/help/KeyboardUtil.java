package com.galnelin.help;

import android.app.Activity;

import com.galnelin.ChatUtils;

/**
 * Hides the soft keyboard; the work is ChatUtils.hideSoftKeyboard's.
 */
public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {
        ChatUtils.hideSoftKeyboard(activity);
    }
}
