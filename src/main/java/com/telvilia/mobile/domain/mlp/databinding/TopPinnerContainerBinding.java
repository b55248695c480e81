/*
 * Binds the three views of the top_pinner_container layout: a divider, a frame container and a
 * RecyclerView. The usual path is inflate, which adds the layout to a parent and binds that
 * parent, but bind also accepts any tree that holds the three IDs. A missing ID stops binding and
 * throws with its resource name.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class TopPinnerContainerBinding implements ViewBinding {
    /**
     * The view given to bind; after inflate, the parent passed there.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Divider bottomDivider;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final RecyclerView pinList;

    private TopPinnerContainerBinding(@NonNull View rootView, @NonNull Divider bottomDivider,
            @NonNull FrameLayout contentContainer, @NonNull RecyclerView pinList) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.contentContainer = contentContainer;
        this.pinList = pinList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopPinnerContainerBinding bind(@NonNull View view) {
        int id;
        // Lookups go bottom_divider, content_container, pin_list; the first absent one breaks out,
        // so id names it at the throw.
        missingId: {
            id = R.id.bottom_divider;
            Divider bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.pin_list;
            RecyclerView pinList = ViewBindings.findChildViewById(view, id);
            if (pinList == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new TopPinnerContainerBinding(view, bottomDivider, contentContainer, pinList);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TopPinnerContainerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected, since the layout is added to it directly.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates and attaches to parent; bind then searches parent, which becomes the root.
        inflater.inflate(R.layout.top_pinner_container, parent);
        return TopPinnerContainerBinding.bind(parent);
    }
}
