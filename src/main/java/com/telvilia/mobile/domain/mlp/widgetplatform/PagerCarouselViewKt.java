/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

public final class PagerCarouselViewKt {
}
