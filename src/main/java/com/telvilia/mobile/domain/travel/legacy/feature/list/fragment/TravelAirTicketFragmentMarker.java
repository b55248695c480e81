/*
 * Empty abstract class with no members; it carries no state or behavior.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.fragment;

public abstract class TravelAirTicketFragmentMarker {}
