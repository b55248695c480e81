/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.util;

public class TravelRentalCarUrlSchemeValueHelper {
}
