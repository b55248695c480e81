package com.telvilia.mobile.paybox.ui.feature.pin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

/**
 * 팝업 DSL 빌더 레벨 마커
 */
@Retention(RetentionPolicy.RUNTIME)
@DslMarker
public @interface PopupDsl {}
