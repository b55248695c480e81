/*
 * Holds fixed string keys and nothing else: no state and no methods, only public static final
 * String constants whose names mark them as argument keys, plus one bundle key.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.mapper;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {

    /**
     * Each value equals its constant's name. Because these are compile-time constants, they are
     * copied into calling code, so a changed value reaches a caller only after that caller is
     * compiled again.
     */
    @NotNull
    public static final String ARGUMENT_NEW_UI_STYLE = "ARGUMENT_NEW_UI_STYLE";
    @NotNull
    public static final String ARGUMENT_IS_TELCO  = "ARGUMENT_IS_TELCO";
    @NotNull
    public static final String ARGUMENT_ITEM_ID = "ARGUMENT_ITEM_ID";
    @NotNull
    public static final String ARGUMENT_VENDOR_ITEM_ID = "ARGUMENT_VENDOR_ITEM_ID";
    @NotNull
    public static final String ARGUMENT_ATTRIBUTE_URL = "ARGUMENT_ATTRIBUTE_URL";
    @NotNull
    public static final String ARGUMENT_BILLING_URL = "ARGUMENT_BILLING_URL";
    @NotNull
    public static final String ARGUMENT_CHECKOUT_URL = "ARGUMENT_CHECKOUT_URL";
    /**
     * This is the only key without the ARGUMENT_ prefix.
     */
    @NotNull
    public static final String BUNDLE_INFO = "BUNDLE_INFO";
    @NotNull
    public static final String ARGUMENT_REBUILD_SDP = "ARGUMENT_REBUILD_SDP";
    @NotNull
    public static final String ARGUMENT_PRODUCT_ID = "ARGUMENT_PRODUCT_ID";
    @NotNull
    public static final String ARGUMENT_PRODUCT_SERIAL = "ARGUMENT_PRODUCT_SERIAL";
    @NotNull
    public static final String ARGUMENT_QUANTITY = "ARGUMENT_QUANTITY";
    @NotNull
    public static final String ARGUMENT_IS_PRE_ORDER = "ARGUMENT_IS_PRE_ORDER";
    @NotNull
    public static final String ARGUMENT_LOG_DATA = "ARGUMENT_LOG_DATA";
}
