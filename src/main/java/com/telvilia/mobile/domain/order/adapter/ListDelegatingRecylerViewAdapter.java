/*
 * Generic adapter for list-shaped data that reports the list's size as its item count, treating a
 * null list as empty; both constructors forward to the base class.
 */
package com.telvilia.mobile.domain.order.adapter;

import androidx.annotation.NonNull;

import java.util.List;

public class ListDelegatingRecylerViewAdapter<T extends List<?>> extends AbsRecyleViewAdapter<T> {

    public ListDelegatingRecylerViewAdapter() {
        super();
    }

    public ListDelegatingRecylerViewAdapter(@NonNull AdapterDelegatesManager<T> delegatesManager) {
        super(delegatesManager);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
