/*
 * Stateless counterpart of the presenter's tracking-name logic. It derives a section's tracking
 * name from its view tracking code and switches to the home variant for categories that have both
 * a parent and children, caching nothing between calls.
 */
package com.telvilia.mobile.domain.subscription.plp.util;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TrackingNameUtil {

    private static final String TAG = TrackingNameUtil.class.getSimpleName();

    private TrackingNameUtil() {}

    /**
     * Returns null for a null section, a missing tracking or view, or an empty code; for example,
     * code browse_categories under a home category gives browse_categories_home.
     */
    public static String buildTrackingName(SectionVO sectionVO, CategoryVO category) {
        if (sectionVO == null) {
            return null;
        }

        String trackingName = null;
        TrackingVO trackingVO = sectionVO.getTracking();
        if (trackingVO != null && trackingVO.getView() != null) {
            trackingName = trackingVO.getView().getCode();
            if (isHomeCategory(category) && StringUtil.isNotEmpty(trackingName)) {
                trackingName = trackingName.replace("categories", "categories_home");
            }
        }

        if (StringUtil.isNotEmpty(trackingName)) {
            return trackingName;
        }

        return null;
    }

    /**
     * Any exception from the child lookup is logged and counted as not home.
     */
    private static boolean isHomeCategory(final CategoryVO category) {
        try {
            if (category != null && CategoryHelper.hasChildCategories(CategoryHelper.getChildCategories(category)) && category.getParent() != null) {
                return true;
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return false;
    }
}
