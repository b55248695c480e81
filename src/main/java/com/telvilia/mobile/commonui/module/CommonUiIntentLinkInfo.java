/*
 * Lists this module's in-app intent links; each constant wraps an IntentLink built from a path,
 * and the three getters just forward to that link.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum CommonUiIntentLinkInfo {
    /**
     * The only constant, for the full-screen video player path.
     */
    FULL_SCREEN_VIDEO_PLAYER(new IntentLink("/full_screen_video_player"));

    public final IntentLink intentLink;

    CommonUiIntentLinkInfo(IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    public String getAppLink() {
        return intentLink.getAppLink();
    }

    public String getDeepLink() {
        return intentLink.getDeepLink();
    }

    public String getPath() {
        return intentLink.getPath();
    }
}
