package com.telvilia.mobile.domain.search.presentation.view.base;

/**
 * Gives access to an adapter's item by its position.
 */
public interface IRecyclerViewAdapter<T> {
    /**
     * Position is an index into the adapter; what happens out of range is up to the
     * implementation.
     */
    T getItemByPosition(int position);
}
