/*
 * Reads the current category id from the base preference store, returning null if never set.
 */
package com.telvilia.mobile.common.data.sharedpref;

public class CategorySharedPref extends BaseSharedPref {
    public static String getCurrentCategoryId() {
        return getSharedPref().getString("CURRENT_CATEGORY_ID", null);
    }
}
