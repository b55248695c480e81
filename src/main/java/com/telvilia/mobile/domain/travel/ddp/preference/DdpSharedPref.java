/*
 * Static getters and setters read and write three values in the shared preference store that
 * getSharedPref() returns: an image-resolution string, a boolean guide flag and an integer guide
 * value. Each value is stored under the key held in its matching constant, and each getter returns
 * a fixed default while nothing has been stored.
 */
package com.telvilia.mobile.domain.travel.ddp.preference;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class DdpSharedPref extends BaseSharedPref {
    public static final String DETAIL_CONTENT_IMAGE_RESOLUTION = "DETAIL_CONTENT_IMAGE_RESOLUTION";
    public static final String PDP_EASY_OPTION_GUIDE = "PDP_EASY_OPTION_GUIDE";
    public static final String ROTATEVIEW_GUIDE = "ROTATEVIEW_GUIDE";

    public static String getDetailContentImageResolution() {
        // Returns "-1" when no resolution has been stored under this key.
        return getSharedPref().getString(DETAIL_CONTENT_IMAGE_RESOLUTION, "-1");
    }

    public static boolean isPdpEasyOptionGuide() {
        // Defaults to true until setPdpEasyOptionGuide stores a value.
        return getSharedPref().getBoolean(PDP_EASY_OPTION_GUIDE, true);
    }

    public static int getRotateViewGuide() {
        // Defaults to 0 when no value has been stored.
        return getSharedPref().getInt(ROTATEVIEW_GUIDE, 0);
    }

    public static void setDetailContentImageResolution(String value) {
        getSharedPref().putString(DETAIL_CONTENT_IMAGE_RESOLUTION, value);
    }

    public static void setPdpEasyOptionGuide(boolean isConfirmed) {
        getSharedPref().putBoolean(PDP_EASY_OPTION_GUIDE, isConfirmed);
    }

    public static void setRotateViewGuide(int val) {
        getSharedPref().putInt(ROTATEVIEW_GUIDE, val);
    }
}
