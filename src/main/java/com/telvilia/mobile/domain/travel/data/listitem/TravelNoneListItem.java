/*
 * Field-free marker item that still satisfies the TravelListItemWrapper type.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

public class TravelNoneListItem implements TravelListItemWrapper {
}
