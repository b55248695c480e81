/*
 * Contract for showing a share picker and reporting the chosen target.
 */
package com.telvilia.mobile.commonui.share.picker;

import android.app.Activity;

public interface ShareHelper {
    void showShareDialog(Activity activity, String text, String msg, ShareResult result);
}
