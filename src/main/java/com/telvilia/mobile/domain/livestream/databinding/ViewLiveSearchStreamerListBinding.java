/*
 * Binds a RecyclerView and a TextView from the live search streamer list layout into final fields
 * behind ViewBinding. inflate attaches the layout's views to a required parent and then binds
 * against that parent. bind alone resolves both ids under an existing view and throws on the first
 * one that is missing.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveSearchStreamerListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recommendStreamerList;

    @NonNull
    public final TextView recommendStreamerTitle;

    private ViewLiveSearchStreamerListBinding(@NonNull View rootView,
            @NonNull RecyclerView recommendStreamerList,
            @NonNull TextView recommendStreamerTitle) {
        this.rootView = rootView;
        this.recommendStreamerList = recommendStreamerList;
        this.recommendStreamerTitle = recommendStreamerTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveSearchStreamerListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The parent becomes the binding root: the layout's views are added into it, and getRoot
        // later returns it rather than any newly inflated view.
        inflater.inflate(R.layout.view_live_search_streamer_list, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLiveSearchStreamerListBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id set for the error below.
        int id;
        // The list is looked up before the title, so if both ids are absent the exception names
        // live_search_recommend_streamer_list and the title is never searched for.
        missingId: {
            id = R.id.live_search_recommend_streamer_list;
            RecyclerView recommendStreamerList = ViewBindings.findChildViewById(rootView, id);
            if (recommendStreamerList == null) {
                break missingId;
            }

            id = R.id.live_search_recommend_streamer_title;
            TextView recommendStreamerTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendStreamerTitle == null) {
                break missingId;
            }

            // Built only after both lookups returned non-null views, so neither field of a
            // constructed binding is null.
            return new ViewLiveSearchStreamerListBinding(rootView, recommendStreamerList,
                    recommendStreamerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
