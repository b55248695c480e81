/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

public abstract class TravelWidgetBase {
}
