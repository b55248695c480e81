/*
 * Callbacks that report each stage of a share for a ShareType.
 */
package com.telvilia.mobile.commonui.share;

public interface OnShareListener {
    void onComplete(ShareType type);
    void onPrepare(ShareType type);
    void onSuccess(ShareType type);
    void onError(ShareType type, ShareError error);
}
