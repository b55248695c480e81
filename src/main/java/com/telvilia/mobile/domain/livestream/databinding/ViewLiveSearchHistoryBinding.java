/*
 * Gives typed access to five views of the live search history layout: three TextViews, a
 * RecyclerView and a Button. inflate adds the layout's views to a required parent and binds
 * against that parent. bind searches an existing view and either returns a complete binding or
 * throws naming the first id it could not find. The fields are final and set once by the private
 * constructor, which only bind calls.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveSearchHistoryBinding implements ViewBinding {
    /**
     * Holds the bound view. After inflate this is the parent passed in, because the layout's views
     * are attached into it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView exitDelete;

    @NonNull
    public final TextView historyEmptyHint;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final Button searchMenu;

    private ViewLiveSearchHistoryBinding(@NonNull View rootView, @NonNull TextView exitDelete,
            @NonNull TextView historyEmptyHint, @NonNull RecyclerView historyList,
            @NonNull TextView historyTitle, @NonNull Button searchMenu) {
        this.rootView = rootView;
        this.exitDelete = exitDelete;
        this.historyEmptyHint = historyEmptyHint;
        this.historyList = historyList;
        this.historyTitle = historyTitle;
        this.searchMenu = searchMenu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views directly to parent and discards the inflater's result, so parent must
        // be the ViewGroup meant to own them.
        inflater.inflate(R.layout.view_live_search_history, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLiveSearchHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id set for the error below.
        int id;
        // The ids are tried in field order, from live_search_exit_delete to live_search_menu. The
        // first failure ends the search, so a layout missing both the list and the menu reports
        // only the list.
        missingId: {
            id = R.id.live_search_exit_delete;
            TextView exitDelete = ViewBindings.findChildViewById(rootView, id);
            if (exitDelete == null) {
                break missingId;
            }

            id = R.id.live_search_history_empty_hint;
            TextView historyEmptyHint = ViewBindings.findChildViewById(rootView, id);
            if (historyEmptyHint == null) {
                break missingId;
            }

            id = R.id.live_search_history_list;
            // bind only finds this RecyclerView; nothing here sets an adapter or layout manager on
            // it.
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.live_search_history_title;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.live_search_menu;
            Button searchMenu = ViewBindings.findChildViewById(rootView, id);
            if (searchMenu == null) {
                break missingId;
            }

            return new ViewLiveSearchHistoryBinding(rootView, exitDelete, historyEmptyHint,
                    historyList, historyTitle, searchMenu);
        }
        // Turns the numeric id into its full resource name for the exception text, so the message
        // shows an entry such as id/live_search_menu rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
