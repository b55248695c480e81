/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tlp;

public abstract class TravelLookUpAbstractBase {
}
