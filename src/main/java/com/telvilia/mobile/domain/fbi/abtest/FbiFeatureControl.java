/*
 * Holds two public string constants and one INSTANCE; the private constructor prevents any other
 * instance.
 */
package com.telvilia.mobile.domain.fbi.abtest;

import org.jetbrains.annotations.NotNull;

public final class FbiFeatureControl {
    @NotNull
    public static final FbiFeatureControl INSTANCE = new FbiFeatureControl();

    @NotNull
    public static final String FIX_ATC_CLICK_LOG_TWICE = "MPA-6093";

    @NotNull
    public static final String IMPROVE_OOS_EXPERIENCE = "ECFS-52959";

    private FbiFeatureControl() {}
}
