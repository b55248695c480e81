/*
 * Inflates one shared title-bar layout into this RelativeLayout and caches five ViewGroup slots
 * from it: the whole container, a background layer, and left, center and right areas. Subclasses
 * inflate their own pieces into these slots through the getters. The slots are looked up in the
 * constructor, so they are ready as soon as a subclass constructor returns from super.
 */
package com.telvilia.mobile.domain.rocketpay.widget.titlebar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.rocketpay.R;

public class RocketpayBaseTitleBar extends RelativeLayout {
    private ViewGroup container;
    private ViewGroup backgroundContainer;
    private ViewGroup leftContainer;
    private ViewGroup centerContainer;
    private ViewGroup rightContainer;

    public RocketpayBaseTitleBar(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflating with this as root attaches the layout to the bar, so the lookups search the new
     * children. An id absent from the layout leaves its field null, and the cast fails if the view
     * found is not a ViewGroup.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.rocketpay_layout_titlebar, this);
        container = (ViewGroup) view.findViewById(R.id.container);
        backgroundContainer = (ViewGroup) view.findViewById(R.id.background_container);
        leftContainer = (ViewGroup) view.findViewById(R.id.left);
        centerContainer = (ViewGroup) view.findViewById(R.id.center);
        rightContainer = (ViewGroup) view.findViewById(R.id.right);
    }

    public ViewGroup getBackgroundContainer() {
        return backgroundContainer;
    }

    public ViewGroup getCenterContainer() {
        return centerContainer;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ViewGroup getLeftContainer() {
        return leftContainer;
    }

    public ViewGroup getRightContainer() {
        return rightContainer;
    }
}
