package com.telvilia.mobile.domain.webview.common;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

/**
 * Handling gallery chooser for webView<br>
 */
public interface WebViewGalleryChooser {

    /**
     * Forward the host's onResume so a pending permission flow can continue.
     */
    void onResume();

    /**
     * onRequestPermissionsResult<br>
     *
     * @param requestCode request code
     * @param permissions permissions
     * @param result grant result
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] result);

    /**
     * ProcessActivityResult
     *
     * @param requestCode    requestCode
     * @param resultCode     resultCode
     * @param imageReturnedIntent Intent
     */
    void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent);

    /**
     * handle open file chooser for WebChromeClient.openFileChooser()
     * @param uploadMsg callback ValueCallback
     * @param acceptTypes accepted types
     */
    void openFileChooser(@Nullable ValueCallback<Uri> uploadMsg, @Nullable String[] acceptTypes);

    /**
     * abstracting WebChromeClient.onShowFileChooser()
     */
    boolean onShowFileChooser(@Nullable ValueCallback<Uri[]> uploadMsg, @Nullable String[] acceptTypes);

    /**
     * Answers any pending upload callback with null so the WebView can accept a new chooser
     * request.
     */
    void resetUploadPath();

    /**
     * The first code is for the permission request, the second for the picker result.
     */
    void setRequestCode(int requestCode, int galleryRequestCode);

}
