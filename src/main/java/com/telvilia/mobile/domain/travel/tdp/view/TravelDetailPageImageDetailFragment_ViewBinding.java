/*
 * Gives the image detail fragment its pager, entry image, description text and position text by
 * looking each up by id in source, and forwards debounced taps on the close button layout to
 * onClickCloseButton. The close button is held only by this binder, and unbind uses that reference
 * to remove the listener after clearing the four fragment fields. A second unbind throws
 * IllegalStateException.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.multitouch.TravelMultiTouchViewPager;

public class TravelDetailPageImageDetailFragment_ViewBinding implements Unbinder {
    private TravelDetailPageImageDetailFragment fragment;

    private View closeButton;

    @UiThread
    public TravelDetailPageImageDetailFragment_ViewBinding(final TravelDetailPageImageDetailFragment fragment, View source) {
        this.fragment = fragment;

        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.image_detail_pager, "field 'viewPager'", TravelMultiTouchViewPager.class);
        fragment.enterImage = Utils.findRequiredViewAsType(source, R.id.enter_image, "field 'enterImage'", ImageView.class);
        fragment.imageDescriptionText = Utils.findRequiredViewAsType(source, R.id.image_description_text, "field 'imageDescriptionText'", TextView.class);
        fragment.imagePositionText = Utils.findRequiredViewAsType(source, R.id.image_position_text, "field 'imagePositionText'", TextView.class);
        // Found with an untyped lookup, so any View under layout_close_button can act as the tap
        // target.
        closeButton = Utils.findRequiredView(source, R.id.layout_close_button, "method 'onClickCloseButton'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickCloseButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailPageImageDetailFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.viewPager = null;
        fragment.enterImage = null;
        fragment.imageDescriptionText = null;
        fragment.imagePositionText = null;

        // Removing the listener drops the anonymous class's hold on the fragment; otherwise the
        // close button would keep the unbound fragment reachable for as long as the view exists.
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
    }
}
