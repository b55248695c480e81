/*
 * Shows one item of a vendor's non-shipping list in checkout: an optional image, a description, a
 * quantity and two divider lines. setData applies the item's image, spacing, divider flags and
 * text lists to views that were inflated and cached at construction.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.NonShippingVenderItem;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;

public class CheckoutPDDNonShippingItemView extends RelativeLayout {
    private Context context;
    private TextView descriptionView;
    private TextView quantityView;
    private ImageView itemImageView;
    private View lineView;
    private View descriptionLineView;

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

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_checkout_pdd_nonshipping_item, this, true);
        descriptionView = (TextView) findViewById(R.id.tv_pdd_nonshipping_description);
        quantityView = (TextView) findViewById(R.id.tv_pdd_nonshipping_quantity);
        itemImageView = (ImageView) findViewById(R.id.item_image);
        descriptionLineView = findViewById(R.id.item_line_description);
        lineView = findViewById(R.id.item_line);
    }

    /**
     * Each call sets the layout params, the line visibility and the texts from the item, so
     * reusing this view for another item overwrites those parts.
     */
    public void setData(NonShippingVenderItem item) {
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().url)) {
            CheckoutUIUtils.loadImage(itemImageView, item.getImage().url, 0, 0, null);
        } else {
            // With no image or an empty URL the image is removed from the layout, so the text
            // fills its space.
            itemImageView.setVisibility(View.GONE);
        }

        // A positive top margin replaces this view's layout params, using the item's numbers as
        // pixels. For example, marginTop 8 and marginBottom 4 give an 8px top margin and a bottom
        // margin of 10dp in pixels plus 4. The item line is hidden in that case and shown
        // otherwise.
        if (item.getMarginTop() > 0) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, item.getMarginTop(), 0, WidgetUtil.dpToPx(10) + item.getMarginBottom());
            setLayoutParams(params);

            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        // The description divider follows the item's isShowLine flag directly.
        if (!item.isShowLine()) {
            descriptionLineView.setVisibility(GONE);
        } else {
            descriptionLineView.setVisibility(VISIBLE);
        }


        // Description and quantity are both rendered from text lists through the shared checkout
        // UI helper.
        CheckoutUIUtils.setTextList(descriptionView, item.getDescription());
        CheckoutUIUtils.setTextList(quantityView, item.getQuantity());
    }
}
