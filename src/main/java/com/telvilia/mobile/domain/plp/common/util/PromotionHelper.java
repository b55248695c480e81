package com.telvilia.mobile.domain.plp.common.util;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;

public class PromotionHelper {
    /**
     * @return if category is Promotion return true
     */
    public static boolean isPromotion(CategoryType categoryType) {
        return CategoryType.PROMOTION == categoryType;
    }
}
