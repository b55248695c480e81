/*
 * Enum constants for the ways a travel entity search can be scoped, with NONE as a separate value
 * from DEFAULT.
 */
package com.telvilia.mobile.domain.travel;

public enum TravelEntitySearchType {

    DEFAULT,
    MAP_BOUNDARY,
    RADIUS,
    REGION,
    POI,
    NONE
}
