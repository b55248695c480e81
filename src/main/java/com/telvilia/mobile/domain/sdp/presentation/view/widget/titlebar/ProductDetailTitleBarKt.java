/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar;

public final class ProductDetailTitleBarKt {
}
