/*
 * Fills the four banner views of a VfpBannerView and makes both the banner body and its arrow call
 * the same onClick. unbind releases the views and both listeners again.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class VfpBannerView_ViewBinding implements Unbinder {
    private VfpBannerView target;

    private View viewVfpBanner;

    private View viewArrow;

    /**
     * Lookups are required: a missing id, or a view of the wrong class, throws
     * IllegalStateException during construction.
     */
    public VfpBannerView_ViewBinding(final VfpBannerView target, View source) {
        this.target = target;

        View view;
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
        // The vfp_banner and arrow views are kept only in this binding, because the target has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.vfp_banner, "method 'onClick'");
        viewVfpBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.arrow, "method 'onClick'");
        viewArrow = view;
        // As with the banner body, rapid repeat taps are debounced before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        VfpBannerView target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnail = null;
        target.description = null;
        target.title = null;
        target.condition = null;

        // Listeners are detached so that the anonymous classes, which capture target, no longer
        // keep it reachable from these views.
        viewVfpBanner.setOnClickListener(null);
        viewVfpBanner = null;
        viewArrow.setOnClickListener(null);
        viewArrow = null;
    }
}
