/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

public abstract class PlaceholderBaseB {
}
