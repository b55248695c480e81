/*
 * Serializable type with no fields, so an instance carries no state.
 */
package com.telvilia.mobile.domain.travel.legacy.data;

import java.io.Serializable;

public class CalendarBasedOptionData implements Serializable {
}
