/*
 * Collects preference key strings for product list screens on top of BaseSharedPref, along with
 * the constant 3 kept next to the recommend-button coach key.
 */
package com.telvilia.mobile.domain.plp;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class PlpSharedPref extends BaseSharedPref {

    public static final String PLP_SHARE_SHOW_COUNT = "PLP_SHARE_SHOW_COUNT";

    public static final String PLP_SELECTED_SUBVIEW_TYPE = "PLP_SELECTED_SUBVIEW_TYPE";
    public static final String INTEREST_AREA_FILTER_VALUE = "INTEREST_AREA_FILTER_VALUE";
    public static final String INTEREST_AREA = "INTEREST_AREA";

    /**
     * The constant's name and its stored string differ (the string ends in "_ENABLE"), so stored
     * data is keyed by the string value.
     */
    public static final String RECOMMEND_BUTTON_COACH = "RECOMMEND_BUTTON_COACH_ENABLE";
    public static final int MAX_COACH_VISIBLE_COUNT = 3;
}
