/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword;

public final class BrandRankingViewKt {
}
