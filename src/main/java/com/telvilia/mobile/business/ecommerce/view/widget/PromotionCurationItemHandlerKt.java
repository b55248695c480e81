/*
 * Declares an empty final class with no members or behavior.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

public final class PromotionCurationItemHandlerKt {

}
