/*
 * Three destination kinds that a travel type category can carry.
 */
package com.telvilia.mobile.domain.travel.dto.gateway;

public enum TravelDestinationEnum {
    DOMESTIC,
    DOMESTIC_JEJU,
    INTERNATIONAL
}
