/*
 * Connects FlexibleOptionButtonDetailView's view fields to views in its inflated layout. The
 * constructor looks up each id under source and assigns the result, cast to the field's type, to
 * the target's field. unbind sets every field back to null so the target stops holding the views.
 * It can run only once per binding.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;

public class FlexibleOptionButtonDetailView_ViewBinding implements Unbinder {

    /**
     * Holds the view whose fields are bound; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private FlexibleOptionButtonDetailView target;

    @UiThread
    public FlexibleOptionButtonDetailView_ViewBinding(FlexibleOptionButtonDetailView target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field in
        // its message, when the id is not found under source or the view has another type.
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
        target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
        target.finalPriceText = Utils.findRequiredViewAsType(source, R.id.final_price_text, "field 'finalPriceText'", TextView.class);
        target.finalPriceDescription = Utils.findRequiredViewAsType(source, R.id.final_price_description, "field 'finalPriceDescription'", TextView.class);
        target.deliveryImg = Utils.findRequiredViewAsType(source, R.id.delivery_img, "field 'deliveryImg'", ImageView.class);
        target.stockText = Utils.findRequiredViewAsType(source, R.id.stock_text, "field 'stockText'", TextView.class);
        target.cashPromotion = Utils.findRequiredViewAsType(source, R.id.cash_promotion, "field 'cashPromotion'", TextView.class);
        target.deliveryDescription = Utils.findRequiredViewAsType(source, R.id.delivery_description, "field 'deliveryDescription'", TextView.class);
        target.restockBtn = Utils.findRequiredViewAsType(source, R.id.restock_btn, "field 'restockBtn'", Button.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        // The view with this id must be a FlowLayoutV2 or a subclass of it, or the cast fails.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayoutV2.class);
        target.benefitText = Utils.findRequiredViewAsType(source, R.id.text_benefit, "field 'benefitText'", TextView.class);
        // The field is typed as ViewGroup, so any ViewGroup with this id passes the cast.
        target.appliedDiscountLayout = Utils.findRequiredViewAsType(source, R.id.applied_discount, "field 'appliedDiscountLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlexibleOptionButtonDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before the fields are reset, so a later call to unbind
        // throws instead of clearing the fields again.
        this.target = null;
        target.itemImage = null;
        target.itemTitle = null;
        target.discountRateText = null;
        target.originalPriceText = null;
        target.finalPriceText = null;
        target.finalPriceDescription = null;
        target.deliveryImg = null;
        target.stockText = null;
        target.cashPromotion = null;
        target.deliveryDescription = null;
        target.restockBtn = null;
        target.hint = null;
        target.flowLayout = null;
        target.benefitText = null;
        target.appliedDiscountLayout = null;

    }
}
