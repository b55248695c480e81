/*
 * Connects the tutorial dialog's confirm button to its onClickConfirm method, as ButterKnife.bind
 * in that dialog requires. The constructor looks up the button and installs a debouncing click
 * listener that forwards to the dialog. unbind drops that listener and both references.
 */
package com.telvilia.mobile.domain.review.widget.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewWriteEducationDialog_ViewBinding implements Unbinder {
    private ReviewWriteEducationDialog target;

    private View confirmView;
    @UiThread
    public ReviewWriteEducationDialog_ViewBinding(final ReviewWriteEducationDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the button; the text names the bound method for that error.
        view = Utils.findRequiredView(source, R.id.education_confirm, "method 'onClickConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickConfirm(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
