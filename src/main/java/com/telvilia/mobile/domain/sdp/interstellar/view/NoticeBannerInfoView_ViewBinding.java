/*
 * Binds a NoticeBannerInfoView's badge image, label text and right arrow by resource ID, throwing
 * if any is missing or of another type. unbind clears those three fields; none has a click
 * listener, so there is nothing else to detach.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public final class NoticeBannerInfoView_ViewBinding implements Unbinder {
    private NoticeBannerInfoView target;

    @UiThread
    public NoticeBannerInfoView_ViewBinding(NoticeBannerInfoView target, View source) {
        this.target = target;

        target.badgeImage = Utils.findRequiredViewAsType(source, R.id.badgeImage, "field 'badgeImage'", ImageView.class);
        target.labelText = Utils.findRequiredViewAsType(source, R.id.labelText, "field 'labelText'", TextView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    }

    /**
     * Throws IllegalStateException on a second call, because this.target is cleared before the
     * fields are nulled.
     */
    @Override
    public void unbind() {
        NoticeBannerInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.badgeImage = null;
        target.labelText = null;
        target.rightArrow = null;
    }
}
