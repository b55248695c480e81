/*
 * Empty final class in the search bar package; it holds no members.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar;

public final class CategoryHomeSearchBarKt {
}
