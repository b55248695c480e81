/*
 * Divider flags use separate bits, so both together make 3.
 */
package com.telvilia.mobile.rds.carousel;

public final class ProductListSectionKt {

    public static final int HORIZONTAL_DIVIDER_FLAG = 1;

    public static final int VERTICAL_DIVIDER_FLAG = 2;
}
