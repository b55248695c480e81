/*
 * Enum with two constants, LIST and MAP, for how travel entities are viewed.
 */
package com.telvilia.mobile.domain.travel;

public enum TravelEntityViewType {
    LIST,
    MAP
}
