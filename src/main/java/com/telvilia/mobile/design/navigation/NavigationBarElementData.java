/*
 * Describes one title bar element and is built only through the static factories; the makers read
 * its fields to pick and configure a view.
 */
package com.telvilia.mobile.design.navigation;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.telvilia.mobile.design.R;

public class NavigationBarElementData {
    enum ViewType {
        Any, ImageButton, LogoImage, TextView, Button, Cart
    }

    ViewType viewType = ViewType.Any;

    /**
     * -1 marks a field as unset; makers apply viewId, backgroundRes and layoutRes only when they
     * are greater than zero.
     */
    int viewId = -1;
    Class viewClass = null;
    int backgroundRes = -1;

    // for Layout Inflation
    int layoutRes = -1;
    String text = "";

    private NavigationBarElementData() {

    }

    /**
     * A positive layoutRes makes buildOrInflate inflate that layout into the region instead of
     * building views.
     */
    public static NavigationBarElementData forLayout(final @LayoutRes int layoutRes) {
        NavigationBarElementData ret = new NavigationBarElementData();
        ret.layoutRes = layoutRes;
        return ret;
    }

    public static NavigationBarElementData forText(final String text) {
        NavigationBarElementData ret = new NavigationBarElementData();
        ret.viewId = R.id.text_main_title;
        ret.viewClass = TextView.class;
        ret.text = text;
        ret.viewType = ViewType.TextView;
        return ret;
    }

    /**
     * The text becomes the button's content description in createImageButton, not visible text.
     */
    public static NavigationBarElementData forCloseButton(final String accessibilityContentDesc) {
        NavigationBarElementData ret = new NavigationBarElementData();
        ret.viewId = R.id.button_close;
        ret.backgroundRes = R.drawable.dc_btn_close_black_selector;
        ret.viewClass = ImageButton.class;
        ret.text = accessibilityContentDesc;
        ret.viewType = ViewType.ImageButton;
        return ret;
    }
}
