/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.telvilia.mobile.commonui.widget;

public final class CardBannerSimpleViewKt {
}
