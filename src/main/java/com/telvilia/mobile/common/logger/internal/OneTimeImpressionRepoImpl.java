/*
 * Lets each key through only once for six banner and keyword-link view types. Keys are remembered
 * until clearImpressionRecord empties the set.
 */
package com.telvilia.mobile.common.logger.internal;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class OneTimeImpressionRepoImpl implements OneTimeImpressionRepo {

    private final EnumSet<CommonViewType> loggableViewTypes = EnumSet.of(
            CommonViewType.PRODUCT_BANNER_LARGE_2,
            CommonViewType.PRODUCT_BANNER_BASIC,
            CommonViewType.PRODUCT_BANNER_OLD,
            CommonViewType.RDS_BRAND_SHOP_BANNER,
            CommonViewType.LIST_BANNER,
            CommonViewType.RDS_KEYWORD_LINK);

    /**
     * One set is shared by all allowed view types, so the same key under two types is logged only
     * once.
     */
    private final Set<String> loggedKeys = new HashSet<>();

    @Override
    public boolean isLoggable(CommonViewType viewType, String key) {
        // Any other view type is refused, and its key is not recorded.
        if (!loggableViewTypes.contains(viewType)) {
            return false;
        }

        if (!loggedKeys.contains(key)) {
            loggedKeys.add(key);
            return true;
        }

        return false;
    }

    @Override
    public void clearImpressionRecord() {
        loggedKeys.clear();
    }
}
