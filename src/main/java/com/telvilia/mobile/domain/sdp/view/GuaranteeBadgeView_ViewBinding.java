/*
 * Binds GuaranteeBadgeView's image and routes its clicks to onViewClicked through a debounced
 * listener. The image view is also kept here so unbind can detach that listener after clearing the
 * target's field. Construction throws if the id is missing or the view is not an ImageView. A
 * second unbind throws IllegalStateException.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class GuaranteeBadgeView_ViewBinding implements Unbinder {
    private GuaranteeBadgeView target;

    private View viewImg;

    public GuaranteeBadgeView_ViewBinding(final GuaranteeBadgeView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        viewImg = view;
        // The clicked View is passed through so the target's id check can run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GuaranteeBadgeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;

        viewImg.setOnClickListener(null);
        viewImg = null;
    }
}
