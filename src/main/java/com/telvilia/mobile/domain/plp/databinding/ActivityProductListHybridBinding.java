/*
 * Binds the hybrid product-list activity layout to typed fields: a ConstraintLayout root, a
 * FrameLayout content body and a TabMenu. inflate and inflateAndAttach inflate the layout and pass
 * it to bind. bind checks each required child by id and throws a NullPointerException that names
 * the first id it cannot find, so a returned binding never holds a null view.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.plp.R;

public final class ActivityProductListHybridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentBody;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TabMenu tabMenu;

    private ActivityProductListHybridBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FrameLayout contentBody,
                                             @NonNull ConstraintLayout container,
                                             @NonNull TabMenu tabMenu) {
        this.root = rootView;
        this.contentBody = contentBody;
        this.container = container;
        this.tabMenu = tabMenu;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityProductListHybridBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root view gets no layout params from a container.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActivityProductListHybridBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToRoot) {
        // Inflates with attachToRoot false so that a given parent only supplies layout params.
        // Attaching is then done by addView, which means parent must be non-null whenever
        // attachToRoot is true.
        View rootView = inflater.inflate(R.layout.activity_product_list_hybrid, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityProductListHybridBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below. The id
        // variable still holds the id that was missing.
        missingId:
        {
            id = R.id.content_body;
            FrameLayout contentBody = ViewBindings.findChildViewById(rootView, id);
            if (contentBody == null) {
                break missingId;
            }

            // The container is the root view itself and is not looked up by id. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tab_menu;
            TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
            if (tabMenu == null) {
                break missingId;
            }

            return new ActivityProductListHybridBinding((ConstraintLayout) rootView, contentBody,
                    container, tabMenu);
        }
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // exception message readable.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
