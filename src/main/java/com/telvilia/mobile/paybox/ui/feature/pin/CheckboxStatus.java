/*
 * Three String states for a checkbox: CHECKED, UNCHECKED, and NONE for when no checkbox state
 * applies; INSTANCE is the only instance.
 */
package com.telvilia.mobile.paybox.ui.feature.pin;

import org.jetbrains.annotations.NotNull;

/** 체크박스 상태 상수 (패키지 전용) */
final class CheckboxStatus {
    @NotNull
    public static final String CHECKED = "CHECKED";
    @NotNull
    public static final String UNCHECKED = "UNCHECKED";
    @NotNull
    public static final String NONE = "NONE";

    @NotNull
    public static final CheckboxStatus INSTANCE = new CheckboxStatus();

    private CheckboxStatus() {}
}
