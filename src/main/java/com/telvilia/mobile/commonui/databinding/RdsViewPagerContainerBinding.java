/*
 * Binds a pager-container layout with a RelativeLayout root to typed fields for an indicator
 * FrameLayout and an auto-scrolling pager. inflate inflates the layout detached, optionally adds
 * it to the parent, and delegates to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager;

public final class RdsViewPagerContainerBinding implements ViewBinding {

    public final FrameLayout indicatorContainer;

    public final AutoScrollRecyclerViewPager viewPager;

    private final RelativeLayout rootView;

    private RdsViewPagerContainerBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull AutoScrollRecyclerViewPager autoScrollRecyclerViewPager) {
        this.rootView = relativeLayout;
        this.indicatorContainer = frameLayout;
        this.viewPager = autoScrollRecyclerViewPager;
    }

    @NonNull
    public static RdsViewPagerContainerBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If indicator_container is present but view_pager is
        // absent, the thrown message names view_pager.
        int id = R.id.indicator_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.view_pager;
            AutoScrollRecyclerViewPager autoScrollRecyclerViewPager = (AutoScrollRecyclerViewPager) ViewBindings.findChildViewById(view, id);
            if (autoScrollRecyclerViewPager != null) {
                // The root is cast to RelativeLayout, so binding a view of another type throws
                // ClassCastException.
                return new RdsViewPagerContainerBinding((RelativeLayout) view, frameLayout, autoScrollRecyclerViewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RdsViewPagerContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so layout params are generated for it, but attachToRoot is false so
        // that attaching stays under attachToParent.
        View inflate = layoutInflater.inflate(R.layout.rds_view_pager_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
