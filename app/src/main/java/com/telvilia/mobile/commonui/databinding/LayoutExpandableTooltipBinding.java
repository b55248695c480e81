/*
 * Binds an expandable tooltip layout, made of a title inside a title container, an expand button,
 * a detail container and a triangle image, to one object of final fields. inflate attaches the
 * layout's views directly to the given parent and then binds that parent. bind finds all five
 * children in order or throws, naming the first id that is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class LayoutExpandableTooltipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final ImageView expandButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final ImageView triangle;

    private LayoutExpandableTooltipBinding(@NonNull View rootView, @NonNull LinearLayout detailContainer,
            @NonNull ImageView expandButton, @NonNull TextView title, @NonNull ConstraintLayout titleContainer,
            @NonNull ImageView triangle) {
        this.rootView = rootView;
        this.detailContainer = detailContainer;
        this.expandButton = expandButton;
        this.title = title;
        this.titleContainer = titleContainer;
        this.triangle = triangle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the two-argument inflate call, which attaches the layout to parent. Binding parent
     * afterwards makes getRoot the caller's view. A null parent is rejected with a
     * NullPointerException whose message is "parent".
     */
    @NonNull
    public static LayoutExpandableTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_expandable_tooltip, parent);
        return bind(parent);
    }

    /**
     * Lookups search only beneath rootView. Each successful lookup sets id to the next id before
     * searching, so a failure leaves id pointing at the view that is absent.
     */
    @NonNull
    public static LayoutExpandableTooltipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.detail_container;
            LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer != null) {
                id = R.id.expand_button;
                ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
                if (expandButton != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.title_container;
                        ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
                        if (titleContainer != null) {
                            id = R.id.triangle;
                            ImageView triangle = ViewBindings.findChildViewById(rootView, id);
                            if (triangle != null) {
                                return new LayoutExpandableTooltipBinding(rootView, detailContainer, expandButton,
                                        title, titleContainer, triangle);
                            }
                        }
                    }
                }
            }
            // If title is missing, detail_container and expand_button have already been found, id
            // equals R.id.title, and title_container and triangle are never looked up.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
