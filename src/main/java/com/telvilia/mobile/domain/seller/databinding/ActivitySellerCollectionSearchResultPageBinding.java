/*
 * Binds the collection search result layout in the same way as the list page binding. inflate
 * produces the view, and bind finds seven required children: app bar, content layout, coordinator,
 * fragment container, tab menu, toolbar and collapsing toolbar layout. It then builds an immutable
 * holder, or throws a NullPointerException naming the first missing ID. In place of the list
 * page's tab layout and view pager, this layout holds a FragmentContainerView. The root is cast to
 * RelativeLayout and stored as both rootView and rootLayout.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.seller.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivitySellerCollectionSearchResultPageBinding implements ViewBinding {

    public final AppBarLayout appBarLayout;
    public final RelativeLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FragmentContainerView fragmentContainerView;
    public final RelativeLayout rootLayout;
    public final TabMenu tabMenu;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * Same reference as rootLayout; this is the one getRoot returns.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so every instance comes from bind with all views present.
     */
    private ActivitySellerCollectionSearchResultPageBinding(RelativeLayout relativeLayout,
            AppBarLayout appBarLayout, RelativeLayout relativeLayout1,
            CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainerView,
            RelativeLayout relativeLayout2, TabMenu tabMenu, Toolbar toolbar,
            CollapsingToolbarLayout collapsingToolbarLayout) {
        this.rootView = relativeLayout;
        this.appBarLayout = appBarLayout;
        this.contentLayout = relativeLayout1;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainerView = fragmentContainerView;
        this.rootLayout = relativeLayout2;
        this.tabMenu = tabMenu;
        this.toolbar = toolbar;
        this.toolbarLayout = collapsingToolbarLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    
    /**
     * i holds the ID of the latest lookup, so on a null result the throw at the end names exactly
     * that view. The search covers only the root's children.
     */
    public static ActivitySellerCollectionSearchResultPageBinding bind(View view) {
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.content_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                i = R.id.coordinator_layout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                if (coordinatorLayout != null) {
                    i = R.id.fragment_container_view;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                    if (fragmentContainerView != null) {
                        // The root is taken by cast, not by ID. A root of another type throws a
                        // ClassCastException before the remaining lookups run.
                        RelativeLayout relativeLayout2 = (RelativeLayout) view;
                        i = R.id.tab_menu;
                        TabMenu tabMenu = (TabMenu) ViewBindings.findChildViewById(view, i);
                        if (tabMenu != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (toolbar != null) {
                                i = R.id.toolbar_layout;
                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
                                if (collapsingToolbarLayout != null) {
                                    return new ActivitySellerCollectionSearchResultPageBinding(relativeLayout2, appBarLayout, relativeLayout, coordinatorLayout, fragmentContainerView, relativeLayout2, tabMenu, toolbar, collapsingToolbarLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without toolbar_layout passes six checks, leaves i at
        // R.id.toolbar_layout and fails with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    
    public static ActivitySellerCollectionSearchResultPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    
    /**
     * attachToRoot is false during inflation so the root still gets the parent's LayoutParams.
     * addView then attaches it only when z is true, which requires a non-null viewGroup.
     */
    public static ActivitySellerCollectionSearchResultPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_seller_collection_search_result_page, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
