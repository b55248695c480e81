/*
 * Connects CouponBar's fields to views in its layout and sends button clicks to its onClick. The
 * list, both download-all buttons, the loading view and the coordinator are required, and a
 * missing one makes the lookup throw. The close button is wired only when present. unbind clears
 * the fields and click listeners and can run only once.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public class CouponBar_ViewBinding implements Unbinder {
    /**
     * The binding holds the click targets so that unbind can detach their listeners.
     */
    private CouponBar target;
    private View downloadAllView;
    private View rdsDownloadAllView;
    private View closeView;

    @UiThread
    public CouponBar_ViewBinding(final CouponBar target, final View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_scroll_view, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.download_all, "field 'downloadAll'");
        target.downloadAll = Utils.castView(view, R.id.download_all, "field 'downloadAll'", TextView.class);
        downloadAllView = view;
        // The debouncing listener drops a click that comes right after another one, so a fast
        // double tap cannot start two downloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.download_all_rds, "field 'rdsDownloadAll'");
        target.rdsDownloadAll = Utils.castView(view, R.id.download_all_rds, "field 'rdsDownloadAll'", TextButton.class);
        rdsDownloadAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found with a plain lookup instead of a required one, because a layout may lack a close
        // button.
        View closeBtn = source.findViewById(R.id.btn_close);
        if (closeBtn != null) {
            closeView = closeBtn;
            closeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponBar target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.downloadAll = null;
        target.loadingView = null;
        target.coordinatorLayout = null;
        target.rdsDownloadAll = null;

        downloadAllView.setOnClickListener(null);
        downloadAllView = null;
        rdsDownloadAllView.setOnClickListener(null);
        rdsDownloadAllView = null;

        // The close listener is cleared only if a close button was found when binding.
        if (closeView != null) {
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
