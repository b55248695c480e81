/*
 * Contract for choosing a picture, starting the camera, and returning image data as a non-null
 * string.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.webviewjs;

import org.jetbrains.annotations.NotNull;

public interface WebviewLiveChatInterface {
    void requestChoosePicture();
    void requestRunCamera();
    @NotNull
    String getImageData();
}
