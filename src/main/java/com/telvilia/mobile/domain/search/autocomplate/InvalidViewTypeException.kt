package com.telvilia.mobile.domain.search.autocomplate

/**
 * Thrown by createForViewType for a view type with no brand-shop layout; the message names that
 * type.
 */
internal class InvalidViewTypeException(viewType: Int) : RuntimeException("Not supported view type = $viewType")
