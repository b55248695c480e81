/*
 * Base for list loggers that report an impression at most once per item. shouldLogOnce returns
 * true only the first time a unique id is seen with one of a fixed set of view types, recording
 * the id as it does so. resetLoggedKeys clears that record so items can be logged again.
 * Subclasses get the context passed to the constructor.
 */
package com.telvilia.mobile.domain.search.log;

import android.content.Context;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

abstract public class OneTimeImpressionLogger implements ListItemLogger {

    /**
     * Only these view types are ever reported; any other type makes shouldLogOnce return false
     * every time.
     */
    private EnumSet<CommonViewType> viewTypes = EnumSet.of(CommonViewType.FEEDBACK_INLINE,
            CommonViewType.FEEDBACK_BOTTOM,
            CommonViewType.PRODUCT_BANNER_LARGE_2,
            CommonViewType.PRODUCT_BANNER_BASIC,
            CommonViewType.PRODUCT_BANNER_OLD,
            CommonViewType.RDS_BRAND_SHOP_BANNER,
            CommonViewType.LIST_BANNER);

    // 이미 노출된 item의 uniqueId를 저장하는 변수
    private Set<String> loggedKeys = new HashSet<>();

    protected final Context context;

    public OneTimeImpressionLogger(Context context) {
        this.context = context;
    }

    /**
     * Example: LIST_BANNER with id x returns true and records x, and a repeat returns false until
     * resetLoggedKeys. The id set is shared across view types, so x under FEEDBACK_INLINE also
     * returns false.
     */
    protected boolean shouldLogOnce(CommonViewType viewType, String uniqueId) {
        if (viewTypes.contains(viewType)) {
            if (!loggedKeys.contains(uniqueId)) {
                loggedKeys.add(uniqueId);
                return true;
            }
        }
        return false;
    }

    public void resetLoggedKeys() {
        loggedKeys.clear();
    }

}
