/*
 * ButterKnife binding for SubstituteView, which ButterKnife.bind in initView creates. The
 * constructor finds each bound child in the source view by id and assigns it to the view's
 * package-private field. The findRequired lookups in ButterKnife fail with an exception naming the
 * field if a view is missing or has the wrong type. unbind sets every field back to null and may
 * run only once per instance.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

/**
 * @brief	butterknife을 이용한 View binding
 */
public class SubstituteView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value here marks the bindings as already cleared.
     */
    private SubstituteView target;

    /**
     * Must run on the UI thread. The layout must contain every id listed here, because a missing
     * or differently typed view fails at construction and not later.
     */
    @UiThread
    public SubstituteView_ViewBinding(final SubstituteView target, final View source) {
        this.target = target;

        target.containerItemInfo = Utils.findRequiredViewAsType(source, R.id.container_item_info, "field 'containerItemInfo'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rivItemImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'rivItemImg'", RoundedImageView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);

        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPricePerUnitLine1 = Utils.findRequiredViewAsType(source, R.id.tv_price_per_unit_line1, "field 'tvPricePerUnitLine1'", TextView.class);
        target.tvPricePerUnitLine2 = Utils.findRequiredViewAsType(source, R.id.tv_price_per_unit_line2, "field 'tvPricePerUnitLine2'", TextView.class);

        // The field is declared as a plain View, so no type check or cast is needed here.
        target.discountDivider = Utils.findRequiredView(source, R.id.discount_divider, "field 'discountDivider'");
        target.tvDiscountDescription = Utils.findRequiredViewAsType(source, R.id.tv_discount_description, "field 'tvDiscountDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws, because target was set to null by the first call.
        final SubstituteView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field is cleared so that the view no longer holds references to its children after
        // unbind.
        target.containerItemInfo = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.rivItemImg = null;
        target.tvItemName = null;

        target.tvDiscount = null;
        target.tvPrice = null;
        target.tvPricePerUnitLine1 = null;
        target.tvPricePerUnitLine2 = null;

        target.discountDivider = null;
        target.tvDiscountDescription = null;
    }
}
