/*
 * Exposes the item an adapter holds at a list position, typed as T.
 */
package com.telvilia.mobile.domain.search.renew.util;

public interface IRecyclerViewAdapter<T> {
    T getItem(int position);
}
