/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder;

public final class SearchRecentKeywordChipViewHolderKt {
}
