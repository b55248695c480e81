/*
 * Builds a section's tracking code without keeping state. The code is read from the section's
 * tracking view and rewritten with categories_home when the category counts as home. Unlike the
 * presenter's resolveTrackingCode, it returns null instead of a stored sort key when nothing
 * usable is found.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.util;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TrackingNameUtil {
    private static final String TAG = TrackingNameUtil.class.getSimpleName();

    private TrackingNameUtil() {
    }

    /**
     * Returns null for a null section, a missing tracking or view, or an empty code. For example,
     * list_categories with a home category becomes list_categories_home.
     */
    public static String buildTrackingCode(SectionVO section, CategoryVO category) {
        if (section == null) {
            return null;
        }
        TrackingVO sectionTracking = section.getTracking();
        String trackingCode = null;
        if (sectionTracking != null && sectionTracking.getView() != null) {
            trackingCode = sectionTracking.getView().getCode();
            boolean leafDepth = isHomeCategory(category);
            if (leafDepth && StringUtil.isNotEmpty(trackingCode)) {
                trackingCode = trackingCode.replace("categories", "categories_home");
            }
        }
        return StringUtil.isNotEmpty(trackingCode) ? trackingCode : null;
    }
    /**
     * Home means non-null with a parent and a child list that CategoryHelper.isLeafDepth accepts;
     * any exception from these calls yields false.
     */
    private static boolean isHomeCategory(CategoryVO currentCategory) {
        try {
            if (currentCategory != null && CategoryHelper.isLeafDepth(CategoryHelper.getChildCategories(currentCategory)) && currentCategory.getParent() != null) {
                return true;
            }

        }
        catch (Exception e) {
            L.e(TAG, e);
        }

        return false;
    }
}
