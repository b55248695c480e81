/*
 * Connects TravelSearchKeywordBannerView's five view fields to children of a source view and later
 * clears them. The constructor looks up each id with a type check, and unbind nulls the fields so
 * the view no longer holds its children.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.application.R;

public class TravelSearchKeywordBannerView_ViewBinding implements Unbinder {
    private TravelSearchKeywordBannerView target;

    @UiThread
    public TravelSearchKeywordBannerView_ViewBinding(TravelSearchKeywordBannerView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in the message.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
        target.textContainer = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'textContainer'", LinearLayout.class);
        target.textInnerContainer = Utils.findRequiredViewAsType(source, R.id.text_inner_container, "field 'textInnerContainer'", LinearLayout.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelSearchKeywordBannerView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at once.
        this.target = null;

        target.layoutContainer = null;
        target.imageContainer = null;
        target.textContainer = null;
        target.textInnerContainer = null;
        target.bannerImage = null;
    }
}
