/*
 * Lays out a vertical collection row from item_collection_default_list, with helpers that fill the
 * title, the product count and the lowest-price text. The click listener is package-visible, so
 * CollectionDefaultView$1 can read it at click time and forward the click with its entity.
 */
package com.telvilia.mobile.application.viewtype.item.vfp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CollectionDefaultView extends LinearLayout {

    private ImageView itemImage;
    private TextView titleText;
    private LinearLayout benefitLayout;
    private TextView benefitText;
    private TextView benefitShippingText;
    private TextView saleStatusText;
    private ImageView deliveryBadge;
    private TextView productCountText;
    private LinearLayout subscribeLayout;
    private ImageView subscribeBadge;
    private TextView engModeInfoText;
    private TextView lowestPriceText;
    private ImageView compareAddButton;

    ViewInnerItemListener.ClickListener clickListener;

    public CollectionDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollectionDefaultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflates into this view, then sets vertical orientation and the list-item background
        // selector. Both override whatever the passed attributes asked for.
        View view = LinearLayout.inflate(getContext(), R.layout.item_collection_default_list, this);
        itemImage = view.findViewById(R.id.item_image);
        titleText = view.findViewById(R.id.info_title);
        benefitLayout = view.findViewById(R.id.layout_benefit_info);
        benefitText = view.findViewById(R.id.benefit_text);
        benefitShippingText = view.findViewById(R.id.benefit_shipping_text);
        saleStatusText = view.findViewById(R.id.sale_status_text);
        deliveryBadge = view.findViewById(R.id.delivery_badge);
        productCountText = view.findViewById(R.id.product_count);
        subscribeLayout = view.findViewById(R.id.subscribe_layout);
        subscribeBadge = view.findViewById(R.id.subscribe_badge);
        engModeInfoText = view.findViewById(R.id.eng_mode_info_view);
        lowestPriceText = view.findViewById(R.id.lowest_price);
        compareAddButton = view.findViewById(R.id.compare_add_button);

        setOrientation(VERTICAL);

        setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.selector_list_item_bg);
    }

    /**
     * Hidden first, and nothing more is shown when StringUtil.o accepts the value. Otherwise the
     * price and the currency-with-tilde string are joined, both at size 15 in one color, with only
     * the number bold.
     */
    private void setLowestPrice(String lowestPrice) {
        lowestPriceText.setVisibility(GONE);
        if (StringUtil.o(lowestPrice)) {
            return;
        }

        TextAttributeVO intAttr = SpannedUtil.K(lowestPrice, "#ae0000", true, 15);
        TextAttributeVO wonAttr = SpannedUtil.K(getContext().getString(com.telvilia.mobile.commonui.R.string.collection_default_won_tilde)
                , "#ae0000", false, 15);

        lowestPriceText.setText(SpannedUtil.F(intAttr, wonAttr));
        lowestPriceText.setVisibility(VISIBLE);
    }

    /**
     * Shown only for a count above zero, as its plain decimal value: 12 becomes "12". A count of 0
     * or less hides the view.
     */
    private void setProductCount(ProductAdapter adapter) {
        productCountText.setVisibility(GONE);
        if (adapter.getProductCount() > 0) {
            productCountText.setVisibility(VISIBLE);
            productCountText.setText(String.valueOf(adapter.getProductCount()));
        }
    }

    private void setTitle(ProductAdapter adapter) {
        titleText.setText(adapter.getName());
    }

    /**
     * CollectionDefaultView$1 reads this field at click time, so a listener set or cleared later
     * still applies. A null listener makes clicks do nothing.
     */
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
