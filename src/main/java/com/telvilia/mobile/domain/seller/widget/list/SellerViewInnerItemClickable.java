/*
 * Marker type declaring no members, so implementers gain no methods.
 */
package com.telvilia.mobile.domain.seller.widget.list;

public interface SellerViewInnerItemClickable {
}
