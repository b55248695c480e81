/*
 * Abstract base type for travel option handlers; it declares no members.
 */
package com.telvilia.mobile.domain.travel.widget.optionhandler;

public abstract class TravelOptionHandlerBase {
}
