/*
 * Tells whether a category type is PROMOTION by comparing references; a null type gives false
 * instead of throwing.
 */
package com.telvilia.mobile.domain.plp.util;

import com.telvilia.mobile.common.dto.category.CategoryType;

public class PromotionHelper {

    public static boolean isPromotion(CategoryType categoryType) {
        return CategoryType.PROMOTION == categoryType;
    }
}
