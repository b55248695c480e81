/*
 * An empty final class with no fields or methods, so it has no behavior.
 */
package com.telvilia.mobile.commonui.widget.list.item;

public final class BannerViewV2Kt {}
