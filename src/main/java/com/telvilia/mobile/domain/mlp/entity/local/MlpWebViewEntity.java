package com.telvilia.mobile.domain.mlp.entity.local;

/**
 * MLP에서 WebView 위젯을 처리하기 위한 엔터티
 */
public final class MlpWebViewEntity extends MlpGenericLocalWidgetEntity<WebViewUIVO> {
}
