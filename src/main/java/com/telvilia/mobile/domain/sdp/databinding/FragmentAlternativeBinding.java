/*
 * Binds the fragment_alternative layout, whose root is a CoordinatorLayout containing an
 * AppBarLayout, filter and title rows, a header view and a RecyclerView. inflate passes the new
 * root to bind, which resolves each child by id. bind builds the binding through the private
 * constructor only when all children are found. The root is exposed twice: as the private rootView
 * and as the public coordinatorLayout field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget.OriginalProductHeaderView;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAlternativeBinding implements ViewBinding {

    public final AppBarLayout appBarLayout;

    /**
     * Same object as rootView, because bind passes the root view for both. It is not a separate
     * child and is never looked up by id.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final Divider divider;

    public final LinearLayout filterLayout;

    public final LinearLayout layoutTitle;

    public final OriginalProductHeaderView originalProduct;

    public final RecyclerView recyclerView;

    private final CoordinatorLayout rootView;

    private FragmentAlternativeBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            CoordinatorLayout coordinatorLayout, Divider divider, LinearLayout filterLayout, LinearLayout layoutTitle,
            OriginalProductHeaderView originalProduct, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.divider = divider;
        this.filterLayout = filterLayout;
        this.layoutTitle = layoutTitle;
        this.originalProduct = originalProduct;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up six ids in order, starting with app_bar_layout. A null at any step skips the
     * remaining lookups and leaves id naming the failed step for the exception message.
     */
    public static FragmentAlternativeBinding bind(View view) {
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            // The root is cast only after app_bar_layout is found. If that lookup fails, the
            // exception names it before the root's type is ever checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            id = R.id.divider;
            Divider divider = (Divider) ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.filter_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.layout_title;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.original_product;
                        OriginalProductHeaderView originalProductHeaderView = (OriginalProductHeaderView) ViewBindings.findChildViewById(view, id);
                        if (originalProductHeaderView != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                // coordinatorLayout is passed twice, filling both rootView and the
                                // public coordinatorLayout field.
                                return new FragmentAlternativeBinding(coordinatorLayout, appBarLayout,
                                        coordinatorLayout, divider, linearLayout, linearLayout2,
                                        originalProductHeaderView, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // For example, with divider present but filter_layout absent, id holds R.id.filter_layout
        // here and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so that bind receives the CoordinatorLayout itself. The
     * root is added to viewGroup only when attachToParent is true, which requires viewGroup to be
     * non-null.
     */
    public static FragmentAlternativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_alternative, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
