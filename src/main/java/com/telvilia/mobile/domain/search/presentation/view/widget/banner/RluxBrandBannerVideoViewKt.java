/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

public final class RluxBrandBannerVideoViewKt {

}
