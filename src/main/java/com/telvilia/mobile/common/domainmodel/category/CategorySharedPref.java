/*
 * Reads the stored current category id from the "CURRENT_CATEGORY_ID" preference, giving null when
 * none is stored.
 */
package com.telvilia.mobile.common.domainmodel.category;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class CategorySharedPref extends BaseSharedPref {
    public static String getCurrentCategoryId() {
        return getSharedPref().getString("CURRENT_CATEGORY_ID", null);
    }
}
