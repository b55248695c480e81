/*
 * Holds a single public string key constant, KEY_WL_PCID.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public final class DefaultPreferenceKt {
    @NotNull
    public static final String KEY_WL_PCID = "wl_pcid";
}
