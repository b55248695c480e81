/*
 * ArrayAdapter base whose replaceItems swaps its entire contents in one call.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class AbstractArrayAdapter<T> extends ArrayAdapter<T> {

    public AbstractArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    /**
     * Clears, adds the new items, then notifies observers so any attached list redraws with only
     * the new items.
     */
    public void replaceItems(List<? extends T> items) {
        clear();
        addAll(items);
        notifyDataSetChanged();
    }
}
