/*
 * Binds a layout whose root is a RecyclerView; getRoot returns it typed as RecyclerView rather
 * than View.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RdsShortcutRecyclerviewBinding implements ViewBinding {
    private RecyclerView rootView;

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
