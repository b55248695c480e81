/*
 * Declares an empty final class; it has no members at all.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd;

public final class PriceAndPddItemViewKt {
}
