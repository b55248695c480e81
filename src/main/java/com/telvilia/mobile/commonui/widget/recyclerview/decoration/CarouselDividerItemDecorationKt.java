package com.telvilia.mobile.commonui.widget.recyclerview.decoration;

/**
 * Final and memberless: it has no content and cannot be subclassed.
 */
public final class CarouselDividerItemDecorationKt {
}
