/*
 * Contract for a web view file chooser: it opens the picker with a multi-URI callback or accepts a
 * single-URI callback, passes on activity and permission results, and can cancel.
 */
package com.telvilia.mobile.commonui.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public interface WebViewGalleryChooser {

    void onResult(int requestCode, int resultCode);

    void onActivityResult(int requestCode, int resultCode, Intent i);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean showFileChooser(ValueCallback<Uri[]> callback);

    void setUploadCallback(ValueCallback<Uri> valueCallback);

    void cancelFileChooser();
}
