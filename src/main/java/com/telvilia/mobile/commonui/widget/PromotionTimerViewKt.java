/*
 * A final class with no members; it holds nothing.
 */
package com.telvilia.mobile.commonui.widget;

public final class PromotionTimerViewKt {
}
