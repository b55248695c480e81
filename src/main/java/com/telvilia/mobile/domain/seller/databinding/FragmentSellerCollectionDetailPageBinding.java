/*
 * Binds the seller collection detail fragment layout, whose collapsing header is an included
 * layout with its own binding. bind finds the header first and hands it to
 * SellerCollectionDetailPageCollapsingHeaderBinding.bind. It then finds seven more children:
 * coordinator, empty scroll view, empty view, move-top image, product list, tab and move-top row,
 * and tab menu. A missing one raises a NullPointerException naming its ID. The root must be a
 * RelativeLayout and fills both rootView and rootLayout.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView;

public final class FragmentSellerCollectionDetailPageBinding implements ViewBinding {

    /**
     * Holds the nested header binding rather than a view; the header's own views are reached
     * through it.
     */
    public final SellerCollectionDetailPageCollapsingHeaderBinding collapsingHeader;
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView emptyScrollView;
    public final SellerListEmptyView emptyView;
    public final RelativeLayout rootLayout;
    public final ImageView moveTopImage;
    public final RecyclerView productListView;
    public final LinearLayout tabAndMoveTopLayout;
    public final TabMenu tabMenu;
    /**
     * Same object as rootLayout.
     */
    private final RelativeLayout rootView;

    /**
     * The parameter called collapsingToolbarLayout receives the nested header binding, not a
     * layout view.
     */
    private FragmentSellerCollectionDetailPageBinding(RelativeLayout relativeLayout,
            SellerCollectionDetailPageCollapsingHeaderBinding collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
            NestedScrollView nestedScrollView, SellerListEmptyView sellerListEmptyView, RelativeLayout relativeLayout1,
            ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout, TabMenu tabMenu) {
        this.rootView = relativeLayout;
        this.collapsingHeader = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyScrollView = nestedScrollView;
        this.emptyView = sellerListEmptyView;
        this.rootLayout = relativeLayout1;
        this.moveTopImage = imageView;
        this.productListView = recyclerView;
        this.tabAndMoveTopLayout = linearLayout;
        this.tabMenu = tabMenu;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    
    public static FragmentSellerCollectionDetailPageBinding bind(View view) {
        int i = R.id.collapsing_header;
        // Looked up as a plain View with no cast, since only the nested bind uses it. If it is
        // null, i still holds R.id.collapsing_header for the error.
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // The header is bound before this layout's other children are looked up. Any exception
            // from the nested bind propagates out of this call before those lookups run.
            SellerCollectionDetailPageCollapsingHeaderBinding bind = SellerCollectionDetailPageCollapsingHeaderBinding.bind(findChildViewById);
            i = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
            if (coordinatorLayout != null) {
                i = R.id.empty_scroll_view;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                if (nestedScrollView != null) {
                    i = R.id.empty_view;
                    SellerListEmptyView sellerListEmptyView = (SellerListEmptyView) ViewBindings.findChildViewById(view, i);
                    if (sellerListEmptyView != null) {
                        // Root cast to RelativeLayout; it is passed twice to the constructor, as
                        // rootView and as rootLayout.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.move_top_image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.product_list_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.tab_and_move_top_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.tab_menu;
                                    TabMenu tabMenu = (TabMenu) ViewBindings.findChildViewById(view, i);
                                    if (tabMenu != null) {
                                        return new FragmentSellerCollectionDetailPageBinding(relativeLayout, bind, coordinatorLayout, nestedScrollView, sellerListEmptyView, relativeLayout, imageView, recyclerView, linearLayout, tabMenu);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the header and coordinator are present but empty_scroll_view is not, i is
        // R.id.empty_scroll_view when this throw runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    
    public static FragmentSellerCollectionDetailPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    
    /**
     * Inflates detached but with the parent's LayoutParams, then adds the view to viewGroup only
     * if z is true. z true with a null viewGroup throws on addView.
     */
    public static FragmentSellerCollectionDetailPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_seller_collection_detail_page, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
