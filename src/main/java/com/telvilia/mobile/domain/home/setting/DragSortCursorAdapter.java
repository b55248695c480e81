package com.telvilia.mobile.domain.home.setting;

import android.database.Cursor;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  Reordering 을 위해 사용되었던 adapter의 공통부분
 */

/**
 *
 *      The interface methods, drop, remove, etc. modify the position mapping
 *      used to translate list positions into cursor positions.
 */
public abstract class DragSortCursorAdapter extends CursorAdapter implements
        DragSortListView.DragSortListener {

    public static final int REMOVED = -1;

    /**
     * Maps list position to cursor position; a missing key means the two are equal, so every
     * lookup uses get(position, position).
     */
    private SparseIntArray positionMap = new SparseIntArray();

    private List<Integer> removedPositions = new ArrayList<>();

    /**
     * Identity entries add nothing because lookups already default to the key. Keys are collected
     * first and deleted afterwards so that deleting does not shift the indices the first loop
     * walks.
     */
    private void pruneIdentityMappings() {
        List<Integer> identityKeys = new ArrayList<>();
        for (int i = 0; i < positionMap.size(); ++i) {
            if (positionMap.keyAt(i) == positionMap.valueAt(i)) {
                identityKeys.add(positionMap.keyAt(i));
            }
        }
        for (int i = 0; i < identityKeys.size(); ++i) {
            positionMap.delete(identityKeys.get(i));
        }
    }

    private void reset() {
        positionMap.clear();
        removedPositions.clear();
    }

    // DragSortListView.DragSortListener

    @Override
    public void drag(int from, int to) {
        // Nothing happens on drag.
    }

    /**
     *
     * Swaps the indices held in mapping array. See comments in code.
     */
    @Override
    public void drop(int from, int to) {
        if (from != to) {
            // Update mapping.
            int position = positionMap.get(from, from);
            // Example with an empty map, drop(1, 3): positions 1 and 2 take cursor rows 2 and 3,
            // then position 3 takes the saved row 1.
            if (from > to) {
                // Move items between (to, from) up by one.
                for (int i = from; i > to; --i) {
                    positionMap.put(i, positionMap.get(i - 1, i - 1));
                }
            } else {
                // Move items between (from, to) down by one.
                for (int i = from; i < to; ++i) {
                    positionMap.put(i, positionMap.get(i + 1, i + 1));
                }
            }
            positionMap.put(to, position);
            pruneIdentityMappings();
            notifyDataSetChanged();
        }
    }
    @Override
    public void remove(int which) {
        // Slides the list items below "up", filling the gap.
        int removed = positionMap.get(which, which);
        // Only add to the removed items if not previously removed.
        if (!removedPositions.contains(removed)) {
            // Entries are cursor positions. getCount subtracts this list's size, so a duplicate
            // would shrink the count twice.
            removedPositions.add(removed);
        }
        // Removing this item modifies the count.
        int count = getCount();
        for (int i = which; i < count; ++i) {
            positionMap.put(i, positionMap.get(i + 1, i + 1));
        }
        positionMap.delete(count);
        pruneIdentityMappings();
        notifyDataSetChanged();
    }
    // CursorAdapter overrides

    /**
     * For subclass construction.
     */
    protected DragSortCursorAdapter() {
        // No context or cursor yet; one arrives later through changeCursor or swapCursor.
        super(null /* context */, null /* cursor */, false /* autoRequery */);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        // Mappings refer to the old cursor's rows, so they are cleared once the new cursor is in
        // place.
        reset();
    }

    @Override
    public int getCount() {
        return super.getCount() - removedPositions.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(positionMap.get(position, position),
                convertView, parent);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(positionMap.get(position, position));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(positionMap.get(position, position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(positionMap.get(position, position),
                convertView, parent);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        Cursor oldCursor = super.swapCursor(newCursor);
        reset();
        return oldCursor;
    }
}
