/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit;

public final class ProductUnitLeafTypeKt {}
