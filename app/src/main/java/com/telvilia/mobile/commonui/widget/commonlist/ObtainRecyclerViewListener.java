/*
 * Callback contract that hands back a list view, which may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ObtainRecyclerViewListener {
    @Nullable
    View obtainRecyclerView();
}
