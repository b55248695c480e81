/*
 * Static wrappers around InputMethodManager that show or hide the soft keyboard. Each call
 * resolves the manager from the Context and does nothing if that yields null. The short forms
 * chain down: hideSoftInput passes flags 0, and showSoftInput passes SHOW_FORCED and then a null
 * ResultReceiver.
 */
package com.telvilia.mobile.foundation.util.keyboard;

import android.content.Context;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardManager {
    /**
     * A null Context gives a null manager, which every caller checks before use, so a null Context
     * is a silent no-op.
     */
    private static InputMethodManager getInputMethodManager(Context context) {
        if (context != null) {
            return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            return null;
        }
    }

    public static void hideSoftInput(Context context, IBinder windowToken) {
        hideSoftInputFromWindow(context, windowToken, 0);
    }

    public static void hideSoftInputFromWindow(Context context, IBinder windowToken, int flags) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, flags);
        }
    }

    public static void showSoftInput(Context context, View view) {
        showSoftInputMode(context, view, InputMethodManager.SHOW_FORCED);
    }

    public static void showSoftInputMode(Context context, View view, int flags) {
        showSoftInputWithReceiver(context, view, flags, null);
    }

    public static void showSoftInputWithReceiver(Context context, View view, int flags, ResultReceiver resultReceiver) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null) {
            imm.showSoftInput(view, flags, resultReceiver);
        }
    }
}
