/*
 * Wraps a search bar item layout that holds one SearchBar, giving typed access to it next to the
 * root. It is built by inflating into a parent or by binding an existing view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class RoundedLeftIconSearchBarItemBinding implements ViewBinding {

    public final SearchBar plpRdsSearchbar;

    private final View rootView;

    private RoundedLeftIconSearchBarItemBinding(@NonNull View view, @NonNull SearchBar searchBar) {
        this.rootView = view;
        this.plpRdsSearchbar = searchBar;
    }

    @NonNull
    public static RoundedLeftIconSearchBarItemBinding bind(@NonNull View view) {
        // There is one lookup, so a null result always means the search bar is missing, and the
        // message names it.
        int i = R.id.plp_rds_searchbar;
        SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(view, i);
        if (searchBar != null) {
            return new RoundedLeftIconSearchBarItemBinding(view, searchBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated into the parent and the parent is bound, so the parent is returned as
     * the root.
     */
    @NonNull
    public static RoundedLeftIconSearchBarItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.rounded_left_icon_search_bar_item, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
