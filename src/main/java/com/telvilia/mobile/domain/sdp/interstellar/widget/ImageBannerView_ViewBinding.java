/*
 * Assigns ImageBannerView's img field from the view with id img in the source, failing with a
 * message that names the field when that view is absent or not an ImageView. unbind nulls the
 * field and throws IllegalStateException if called again.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class ImageBannerView_ViewBinding implements Unbinder {
    private ImageBannerView target;

    @UiThread
    public ImageBannerView_ViewBinding(ImageBannerView target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }
}
