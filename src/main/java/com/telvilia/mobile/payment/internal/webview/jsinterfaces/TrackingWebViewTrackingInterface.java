/*
 * Declares one method that takes a WebViewLogModel, which is annotated as never null.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces;

import com.telvilia.mobile.payment.internal.webview.logger.WebViewLogModel;

import org.jetbrains.annotations.NotNull;

/**
 * 웹뷰의 로그 이벤트를 전달하는 인터페이스
 */
public interface TrackingWebViewTrackingInterface {
    void logEvent(@NotNull WebViewLogModel logModel);
}
