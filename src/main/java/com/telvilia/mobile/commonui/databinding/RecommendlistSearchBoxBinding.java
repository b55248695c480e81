/*
 * Wraps a search box layout with a ConstraintLayout root, exposing a barrier, the search bar, a
 * search button and a reset text view. The only way to build it is bind on an existing view,
 * because the constructor is private.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class RecommendlistSearchBoxBinding implements ViewBinding {

    public final Barrier barrier;

    public final SearchBar searchBox;

    /**
     * This field is the same object as rootView; bind passes the cast root view for both
     * arguments.
     */
    public final ConstraintLayout searchBoxLayout;

    public final ImageButton searchButton;

    public final TextView searchReset;

    private final ConstraintLayout rootView;

    private RecommendlistSearchBoxBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier, @NonNull SearchBar searchBar, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageButton imageButton, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.searchBox = searchBar;
        this.searchBoxLayout = constraintLayout2;
        this.searchButton = imageButton;
        this.searchReset = textView;
    }

    @NonNull
    public static RecommendlistSearchBoxBinding bind(@NonNull View view) {
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.search_box;
            SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(view, id);
            if (searchBar != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.search_button;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton != null) {
                    id = R.id.search_reset;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new RecommendlistSearchBoxBinding(constraintLayout, barrier, searchBar, constraintLayout, imageButton, textView);
                    }
                }
            }
        }
        // id holds the last ID tried, so the exception names the first required child that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
