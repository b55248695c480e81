/*
 * Shows centered short toasts for a string resource or for text. It also shows long or short
 * messages through one shared Toast, which is reused so that a new message replaces the text and
 * duration of the last one.
 */
package com.telvilia.mobile.foundation.util.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * Toast 사용을 위한 util 클래스
 */
public class ToastUtil {

    private static Toast currentToast;

    public static Toast showResourceToast(Context context, int stringId) {
        // A null context, missing resources or a non-positive id shows nothing and returns null.
        if (context == null || context.getResources() == null || stringId <= 0) {
            return null;
        }
        Toast toast = Toast.makeText(context, stringId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public static Toast showTextToast(Context context, String text) {
        // Empty text shows nothing and returns null.
        if(StringUtil.isNotEmpty(text)) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            return toast;
        }
        return null;
    }

    public static void showResourceMessage(@NonNull Context context, @StringRes int stringID, boolean showLong) {
        showMessage(context, context.getString(stringID), showLong);
    }

    public static void showMessage(Context context, String message, boolean showLong) {
        if (context == null || StringUtil.isEmpty(message)) {
            return;
        }

        if (currentToast == null) {
            // The shared toast is built from the application context because the static field
            // outlives the activity that made the call.
            currentToast = Toast.makeText(context.getApplicationContext(), message.trim(), showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            // Messages are trimmed before display.
            currentToast.setText(message.trim());
            currentToast.setDuration(showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        currentToast.show();
    }
}
