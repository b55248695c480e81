/*
 * Binds the title, link and list fields of HorizontalCouponListView by resource id. Each lookup is
 * required and checked for type. unbind() drops the target, nulls the three fields and throws if
 * it is called a second time.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class HorizontalCouponListView_ViewBinding implements Unbinder {
    private HorizontalCouponListView target;

    public HorizontalCouponListView_ViewBinding(HorizontalCouponListView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleView'", TextView.class);
        target.gotoVfpView = Utils.findRequiredViewAsType(source, R.id.go_to_vfp_view, "field 'gotoVfpView'", TextView.class);
        target.couponListView = Utils.findRequiredViewAsType(source, R.id.coupon_list_view, "field 'couponListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HorizontalCouponListView target = this.target;
        // The target is cleared before the fields, so a repeated call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.gotoVfpView = null;
        target.couponListView = null;
    }
}
