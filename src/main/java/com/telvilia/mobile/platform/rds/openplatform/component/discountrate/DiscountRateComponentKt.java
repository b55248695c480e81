/*
 * Final class with no members and nothing callable in it.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.discountrate;

public final class DiscountRateComponentKt {
}
