/*
 * Enum of alternative payment apps. Each constant pairs an app package id with a string resource
 * id for the message shown when that app is not installed.
 */
package com.telvilia.mobile.domain.checkout.util.precheckout;

import androidx.annotation.StringRes;

import com.telvilia.mobile.domain.checkout.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AlternativePaymentAppSpec {
    LINEPAY("jp.naver.line.android", R.string.checkout_no_line_app_install),
    JKOPAY("com.jkos.app", R.string.checkout_no_jko_app_install);

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call, in declaration order.
     */
    private static final EnumEntries<AlternativePaymentAppSpec> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String appId;
    private final int uninstallMessageResId;

    private AlternativePaymentAppSpec(String appId, @StringRes int uninstallMessageResId) {
        this.appId = appId;
        this.uninstallMessageResId = uninstallMessageResId;
    }

    @NotNull
    public final String getAppId() {
        return this.appId;
    }

    /**
     * Returns a resource id, not text. The caller resolves it against resources.
     */
    public final int getUninstallMessageResId() {
        return this.uninstallMessageResId;
    }

    @NotNull
    public static EnumEntries<AlternativePaymentAppSpec> getEntries() {
        return $ENTRIES;
    }
}
