/*
 * Binds a modular widget container: a FrameLayout root holding the widget, a background image, and
 * top and bottom divider views. inflate creates the layout unattached, optionally adds it to a
 * parent, and binds the new root. bind finds the widget, the bottom divider, the top divider and
 * the background image in that order, and throws, naming the first one that is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widgetplatform.DividerView;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;

public final class LayoutModularWidgetContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ModularWidget modularWidget;

    /**
     * Bound separately from the top divider, though both have the same view type, so each can be
     * changed independently.
     */
    @NonNull
    public final DividerView modularWidgetDividerBottom;

    @NonNull
    public final DividerView modularWidgetDividerTop;

    @NonNull
    public final ImageView modularWidgetImageBackground;

    private LayoutModularWidgetContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ModularWidget modularWidget,
            @NonNull DividerView modularWidgetDividerBottom, @NonNull DividerView modularWidgetDividerTop,
            @NonNull ImageView modularWidgetImageBackground) {
        this.rootView = rootView;
        this.modularWidget = modularWidget;
        this.modularWidgetDividerBottom = modularWidgetDividerBottom;
        this.modularWidgetDividerTop = modularWidgetDividerTop;
        this.modularWidgetImageBackground = modularWidgetImageBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutModularWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns this layout's FrameLayout root, not parent. When attachToParent is true, parent
        // must be non-null, because the root is added to it with addView.
        View root = inflater.inflate(R.layout.layout_modular_widget_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the FrameLayout root of this layout. The lookups search only its
     * descendants, and the final cast requires a FrameLayout.
     */
    @NonNull
    public static LayoutModularWidgetContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.modular_widget;
            ModularWidget modularWidget = ViewBindings.findChildViewById(rootView, id);
            if (modularWidget != null) {
                // The bottom divider is checked before the top one. If both are absent, the
                // message names modular_widget_divider_bottom.
                id = R.id.modular_widget_divider_bottom;
                DividerView modularWidgetDividerBottom = ViewBindings.findChildViewById(rootView, id);
                if (modularWidgetDividerBottom != null) {
                    id = R.id.modular_widget_divider_top;
                    DividerView modularWidgetDividerTop = ViewBindings.findChildViewById(rootView, id);
                    if (modularWidgetDividerTop != null) {
                        id = R.id.modular_widget_image_background;
                        ImageView modularWidgetImageBackground = ViewBindings.findChildViewById(rootView, id);
                        if (modularWidgetImageBackground != null) {
                            return new LayoutModularWidgetContainerBinding((FrameLayout) rootView, modularWidget,
                                    modularWidgetDividerBottom, modularWidgetDividerTop, modularWidgetImageBackground);
                        }
                    }
                }
            }
            // For example, a layout without modular_widget_image_background passes the first three
            // checks, so id ends as R.id.modular_widget_image_background.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
