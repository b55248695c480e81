/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem;

public final class FilterGroupItemKt {
}
