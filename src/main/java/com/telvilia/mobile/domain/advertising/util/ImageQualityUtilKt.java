/*
 * Holds two fixed string pairs, each joining an image spec token to a format name. The getters
 * return the same immutable Pair objects on every call.
 */
package com.telvilia.mobile.domain.advertising.util;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ImageQualityUtilKt {
    private static final Pair<String, String> webPPair = TuplesKt.to("292x292q65ex", "webP");
    private static final Pair<String, String> jpgPair = TuplesKt.to("292x292q89ex", "jpg");

    public static final Pair<String, String> getJpgPair() {
        return jpgPair;
    }

    public static final Pair<String, String> getWebPPair() {
        return webPPair;
    }
}
