/*
 * Wraps a layout whose root is a ConstraintLayout and keeps direct references to its fit guide,
 * size chart, measurement and model containers, its tab menu and a nested title bar binding.
 * Callers either inflate the layout through inflate, which hands the new tree to bind, or pass an
 * existing tree to bind directly. bind looks each child up by id once, and the object only stores
 * what it found. If any id cannot be found, bind throws instead of returning a partly filled
 * object, so every public field is non-null once construction succeeds.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.sdp.R;

public final class SdpFragmentFashionSizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout fitGuideContainer;

    /**
     * Holds the binding built from the view with id layout_title_bar, not the raw view.
     */
    @NonNull
    public final TitlebarLayoutBinding titleBar;

    @NonNull
    public final LinearLayout sizeChartContainer;

    @NonNull
    public final LinearLayout sizeMeasurementContainer;

    @NonNull
    public final LinearLayout sizeModelContainer;

    @NonNull
    public final TabMenu tabMenu;

    private SdpFragmentFashionSizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout fitGuideContainer, @NonNull TitlebarLayoutBinding titleBar,
            @NonNull LinearLayout sizeChartContainer, @NonNull LinearLayout sizeMeasurementContainer,
            @NonNull LinearLayout sizeModelContainer, @NonNull TabMenu tabMenu) {
        this.rootView = rootView;
        this.fitGuideContainer = fitGuideContainer;
        this.titleBar = titleBar;
        this.sizeChartContainer = sizeChartContainer;
        this.sizeMeasurementContainer = sizeMeasurementContainer;
        this.sizeModelContainer = sizeModelContainer;
        this.tabMenu = tabMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdpFragmentFashionSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the new root.
        // Attaching is left to the explicit addView below, so the view is added at most once.
        View root = inflater.inflate(R.layout.sdp_fragment_fashion_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdpFragmentFashionSizeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id so it can be reported.
        int id;
        // Lookups run in this fixed order and stop at the first missing id. When several views are
        // absent, only the earliest is reported, for example fit_guide_container ahead of tabMenu.
        missingId: {
            id = R.id.fit_guide_container;
            LinearLayout fitGuideContainer = ViewBindings.findChildViewById(rootView, id);
            if (fitGuideContainer == null) {
                break missingId;
            }

            id = R.id.layout_title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining
            // lookups. If a later id is missing, it is thrown away along with everything else.
            TitlebarLayoutBinding binding_titleBar = TitlebarLayoutBinding.bind(titleBar);

            id = R.id.size_chart_container;
            LinearLayout sizeChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (sizeChartContainer == null) {
                break missingId;
            }

            id = R.id.size_measurement_container;
            LinearLayout sizeMeasurementContainer = ViewBindings.findChildViewById(rootView, id);
            if (sizeMeasurementContainer == null) {
                break missingId;
            }

            id = R.id.size_model_container;
            LinearLayout sizeModelContainer = ViewBindings.findChildViewById(rootView, id);
            if (sizeModelContainer == null) {
                break missingId;
            }

            id = R.id.tabMenu;
            TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
            if (tabMenu == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every child was already found.
            return new SdpFragmentFashionSizeBinding((ConstraintLayout) rootView, fitGuideContainer,
                    binding_titleBar, sizeChartContainer, sizeMeasurementContainer, sizeModelContainer,
                    tabMenu);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null.
        // getResourceName turns it into the full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
