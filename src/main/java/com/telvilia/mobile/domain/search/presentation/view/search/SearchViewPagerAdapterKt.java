/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

public final class SearchViewPagerAdapterKt {}
