/*
 * Minimal adapter contract the deal handler calls to redraw its list.
 */
package com.telvilia.mobile.common.domainmodel.product;

public interface CoupangBaseAdapter {
    void notifyDataSetChanged();
}
