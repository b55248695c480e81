/*
 * Contract for a titled search input group: children by position, their count, a check for any
 * children, and index validation.
 */
package com.telvilia.mobile.domain.travel.input.adapter;

import java.io.Serializable;

public interface TravelSearchInputGroupAble<T extends TravelSearchInputChildAble> extends Serializable {
    T getItem(final int pos);
    int getChildrenCount();
    String getTitleText();
    boolean hasChildren();
    boolean isSafeIndex(final int index);
}
