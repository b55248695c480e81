/*
 * Callback told whether a review is now shown translated.
 */
package com.telvilia.mobile.domain.webview.common;

public interface ToggleReviewTranslateListener {
    void onToggleReviewTranslate(boolean isTranslated);
}
