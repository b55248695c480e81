/*
 * Callback for the four attachment choices: camera, album, video and other.
 */
package com.telvilia.mobile.domain.review;

public interface OnAttachMenuItemClickListener {
    void onCameraClicked();
    void onAlbumClicked();
    void onVideoClicked();
    void onOtherClicked();
}
