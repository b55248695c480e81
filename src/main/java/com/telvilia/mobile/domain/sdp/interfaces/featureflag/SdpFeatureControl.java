/*
 * Holds string constants used as feature-control keys. Callers read them statically. The private
 * constructor means INSTANCE is the only object, and it carries no state of its own, so the class
 * is only a namespace for these fixed values.
 */
package com.telvilia.mobile.domain.sdp.interfaces.featureflag;

import org.jetbrains.annotations.NotNull;

public final class SdpFeatureControl {

    @NotNull
    public static final SdpFeatureControl INSTANCE = new SdpFeatureControl();

    @NotNull
    public static final String FIX_SDP_WIDGET_BUSINESS_NAME_ISSUE = "RDS-5821";
    @NotNull
    public static final String SDP_VALIDATE_ATF_ADS_API = "CCO-5573";
    @NotNull
    public static final String SDP_SELLER_INFO_DIVIDER_CHANGE_AND_ADD_RIPPLE_EFFECT = "SPE-9427";
    @NotNull
    public static final String ECFS_99256_PRODUCT_INFO_ATTRIBUTE = "ECFS-99256";
    @NotNull
    public static final String SDP_ALMOST_SOLD_OUT = "ECFS-84787";
    @NotNull
    public static final String SDP_SLIDE_DRAWER = "ECFS-86898";
    @NotNull
    public static final String SDP_ATC_FOR_USED_ITEM = "ECFS-94852";
    @NotNull
    public static final String SDP_VIDEO_CLIP = "ECFS-77719";

    private SdpFeatureControl() {}
}
