/*
 * A RelativeLayout row showing one non-shipping vendor item. Each constructor stores the context
 * and inflates the item layout into this view, caching its children. setData then fills the image,
 * text, separators and margins from a NonShippingVenderItem and sends the item's exposure logs.
 * Every setData call sends those logs again, so binding more than once per display logs more than
 * once.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.NonShippingVenderItem;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.rds.extension.TextViewUtil;

public class CheckoutPDDNonShippingItemView extends RelativeLayout {
    private Context context;
    private TextView descriptionView;
    private TextView quantityView;
    private ImageView itemImage;
    private View lineView;
    private View descriptionLineView;
    private TextView brandView;

    public CheckoutPDDNonShippingItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CheckoutPDDNonShippingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CheckoutPDDNonShippingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflation attaches the layout's children to this view, so the lookups below search this
     * view's own children.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_checkout_pdd_nonshipping_item, this, true);
        descriptionView = findViewById(R.id.tv_pdd_nonshipping_description);
        quantityView = findViewById(R.id.tv_pdd_nonshipping_quantity);
        itemImage = findViewById(R.id.item_image);
        descriptionLineView = findViewById(R.id.item_line_description);
        lineView = findViewById(R.id.item_line);
        brandView = findViewById(R.id.tv_pdd_nonshipping_brand);
    }

    /**
     * item must be non-null; an image without a non-empty URL hides itemImage.
     */
    public void setData(NonShippingVenderItem item) {
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().url)) {
            CheckoutUIUtils.loadImage(itemImage, item.getImage().url, 0, 0, null);
        } else {
            itemImage.setVisibility(GONE);
        }
        // A positive marginTop replaces this view's layout params with full-width, wrap-height
        // RelativeLayout params and hides the item line. Their top margin is marginTop and their
        // bottom margin is pxToDp(10) plus marginBottom, all passed to setMargins as pixels.
        // Otherwise the existing params are kept and the line is shown.
        if (item.getMarginTop() > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMargins(0, item.getMarginTop(), 0, WidgetUtil.pxToDp(10) + item.getMarginBottom());
            setLayoutParams(params);
            lineView.setVisibility(GONE);
        } else {
            lineView.setVisibility(VISIBLE);
        }

        // The description line follows isShowLine directly: it is visible when true and gone when
        // false.
        if (!item.isShowLine()) {
            descriptionLineView.setVisibility(GONE);
        } else {
            descriptionLineView.setVisibility(VISIBLE);
        }
        CheckoutUIUtils.setTextAttributes(descriptionView, item.getDescription());
        CheckoutUIUtils.setTextAttributes(quantityView, item.getQuantity());
        TextViewUtil.bindText(brandView, item.getBrand());
        ComponentLogFacade.sendExposureLogs(item.getLogging());
    }
}
