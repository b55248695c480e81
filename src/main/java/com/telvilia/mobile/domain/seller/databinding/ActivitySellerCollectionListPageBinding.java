/*
 * Binds the seller collection list page layout. Both inflate overloads inflate the layout resource
 * and pass the result to bind. bind looks up eleven child views by ID and builds an immutable
 * holder only when all eleven are found. The root must be a RelativeLayout and is stored twice: as
 * rootView for getRoot and as the public rootLayout. A missing view ends binding with a
 * NullPointerException that names its resource ID, so this class and the layout must keep the same
 * IDs.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySellerCollectionListPageBinding implements ViewBinding {

    /**
     * Public fields are final and set once in the private constructor, so callers can read them
     * but never reassign them.
     */
    public final AppBarLayout appBarLayout;
    public final TabLayout categoryTabLayout;
    public final Toolbar categoryToolbar;
    public final CollapsingToolbarLayout categoryToolbarLayout;
    public final RelativeLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout rootLayout;
    public final SellerListEmptyView listEmptyView;
    public final TabMenu tabMenu;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final MultiTouchViewPager viewPager;
    /**
     * Same object as rootLayout, kept private behind getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so every instance comes from bind, after all arguments have been checked for
     * non-null.
     */
    private ActivitySellerCollectionListPageBinding(RelativeLayout relativeLayout,
            AppBarLayout appBarLayout, TabLayout tabLayout, Toolbar toolbar,
            CollapsingToolbarLayout collapsingToolbarLayout, RelativeLayout relativeLayout1,
            CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout2,
            SellerListEmptyView sellerListEmptyView, TabMenu tabMenu, Toolbar toolbar1,
            CollapsingToolbarLayout collapsingToolbarLayout1, MultiTouchViewPager multiTouchViewPager) {
        this.rootView = relativeLayout;
        this.appBarLayout = appBarLayout;
        this.categoryTabLayout = tabLayout;
        this.categoryToolbar = toolbar;
        this.categoryToolbarLayout = collapsingToolbarLayout;
        this.contentLayout = relativeLayout1;
        this.coordinatorLayout = coordinatorLayout;
        this.rootLayout = relativeLayout2;
        this.listEmptyView = sellerListEmptyView;
        this.tabMenu = tabMenu;
        this.toolbar = toolbar1;
        this.toolbarLayout = collapsingToolbarLayout1;
        this.viewPager = multiTouchViewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    
    /**
     * Lookups run one at a time, nested in field order. i is overwritten with each ID just before
     * its lookup, so when a lookup returns null, i still holds that ID for the error below.
     * ViewBindings.findChildViewById searches the children of the view, never the view itself.
     */
    public static ActivitySellerCollectionListPageBinding bind(View view) {
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.category_tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
            if (tabLayout != null) {
                i = R.id.category_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    i = R.id.category_toolbar_layout;
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
                    if (collapsingToolbarLayout != null) {
                        i = R.id.content_layout;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout != null) {
                            i = R.id.coordinator_layout;
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                            if (coordinatorLayout != null) {
                                // The root is taken by cast, not by ID. A root that is not a
                                // RelativeLayout fails here with a ClassCastException.
                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                i = R.id.list_empty_view;
                                SellerListEmptyView sellerListEmptyView = (SellerListEmptyView) ViewBindings.findChildViewById(view, i);
                                if (sellerListEmptyView != null) {
                                    i = R.id.tab_menu;
                                    TabMenu tabMenu = (TabMenu) ViewBindings.findChildViewById(view, i);
                                    if (tabMenu != null) {
                                        i = R.id.toolbar;
                                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i);
                                        if (toolbar2 != null) {
                                            i = R.id.toolbar_layout;
                                            CollapsingToolbarLayout collapsingToolbarLayout2 = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
                                            if (collapsingToolbarLayout2 != null) {
                                                i = R.id.view_pager;
                                                MultiTouchViewPager multiTouchViewPager = (MultiTouchViewPager) ViewBindings.findChildViewById(view, i);
                                                if (multiTouchViewPager != null) {
                                                    return new ActivitySellerCollectionListPageBinding(relativeLayout2, appBarLayout, tabLayout, toolbar, collapsingToolbarLayout, relativeLayout, coordinatorLayout, relativeLayout2, sellerListEmptyView, tabMenu, toolbar2, collapsingToolbarLayout2, multiTouchViewPager);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to coordinator_layout exists but list_empty_view does not, i
        // is R.id.list_empty_view and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    
    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
     * view is attached nowhere.
     */
    public static ActivitySellerCollectionListPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    
    public static ActivitySellerCollectionListPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, so the parent only supplies LayoutParams;
        // attaching happens through addView, and only when z is true. bind runs on the inflated
        // root in both cases. With z true the parent must be non-null, or addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_seller_collection_list_page, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
