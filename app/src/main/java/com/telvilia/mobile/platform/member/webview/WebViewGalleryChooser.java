/*
 * Declares what a WebView host needs from a file chooser. It takes two request codes and receives
 * chooser calls with a ValueCallback for the picked Uris. It is also handed activity results,
 * permission results and resume events, so an implementation can finish or reset a pending upload.
 */
package com.telvilia.mobile.platform.member.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewGalleryChooser {

    void setRequestCode(int fileChooserReqCode, int fileChooserAndroid4ReqCode);

    void openFileChooser(@Nullable ValueCallback<Uri[]> filePathCallback, @Nullable String[] acceptType);

    void resetUploadPath();

    /**
     * Unlike openFileChooser, this returns a boolean. The accepted types arrive here as a plain
     * String array rather than a chooser-parameters object.
     */
    boolean onShowFileChooser(@Nullable ValueCallback<Uri[]> filePathCallback, @Nullable String[] fileChooserParams);

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent);

    void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions,
                                    @NotNull int[] grantResults);

    void onResume();
}
