/*
 * Declares an empty abstract type; subclasses inherit nothing from it.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

public abstract class TravelDetailPlaceholderView {
}
