/*
 * Builds two private string pairs once in the static initializer. Each pair holds a parameter
 * string and an image format label, webP or jpg.
 */
package com.telvilia.mobile.domain.sdp.util;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class AdParamsUtilKt {
    private static final Pair<String, String> webPImageParams;
    private static final Pair<String, String> jpgImageParams;

    static {
        webPImageParams = TuplesKt.to("292x292q65ex", "webP");
        jpgImageParams = TuplesKt.to("292x292q89ex", "jpg");
    }
}
