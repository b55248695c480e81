/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.telvilia.mobile.domain.brandshop.widget.subcategory;

public abstract class SubCategoryMarkerH {
}
