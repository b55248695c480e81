/*
 * Two-state enum marking a brand status as used or unused.
 */
package com.telvilia.mobile.common.dto.product;

public enum BrandStatusType {
    USED,
    UNUSED;
}
