/*
 * An empty holder class with no fields or methods, so it offers nothing to call.
 */
package com.telvilia.mobile.domain.livestream.widget.searchbar;

public final class BaseLiveSearchBarKt {
}
