/*
 * Holds one public int constant, COUNT_NO_PAGER, fixed at 1.
 */
package com.telvilia.mobile.domain.wish.ui;

public final class WishPagerFragmentKt {
    public static final int COUNT_NO_PAGER = 1;
}
