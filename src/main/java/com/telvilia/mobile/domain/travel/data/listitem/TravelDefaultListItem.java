/*
 * Base product entry marked as a list item wrapper, adding no fields of its own.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

public class TravelDefaultListItem extends TravelBaseProductListItem implements TravelListItemWrapper {
}
