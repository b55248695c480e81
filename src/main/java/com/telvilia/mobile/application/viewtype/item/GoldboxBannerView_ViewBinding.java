/*
 * Binds the two views of a GoldboxBannerView from its inflated layout and releases them again. The
 * constructor looks up the banner layout and the rounded banner image by id and fails if either is
 * missing or has another type. unbind nulls both fields and throws if it is called a second time.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

public class GoldboxBannerView_ViewBinding implements Unbinder {
    private GoldboxBannerView target;

    public GoldboxBannerView_ViewBinding(GoldboxBannerView target, View source) {
        this.target = target;

        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mainLayout'", LinearLayout.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        GoldboxBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.bannerImage = null;
    }
}
