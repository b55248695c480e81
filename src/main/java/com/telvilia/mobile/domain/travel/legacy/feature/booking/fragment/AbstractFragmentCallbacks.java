/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

public abstract class AbstractFragmentCallbacks {
}
