/*
 * Shows a product's price block: an optional discount rate, an optional struck-through reference
 * price and a main price, each amount followed by a currency unit read from resources. The whole
 * view is hidden when there is no PriceVO or its sale price is 0. Otherwise bindPrice decides
 * which of original, sale and discount price goes into each slot, based on which of them are
 * non-zero. Each text is built as a list of TextAttributeVO parts that SpannedUtil turns into one
 * styled text.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.dto.PriceVO;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.ArrayList;

public class SellerCollectionListItemPriceView extends LinearLayout {

    @BindView(R2.id.discounted_description_text)
    TextView discountedDescriptionText;
    @BindView(R2.id.discount_rate_text)
    TextView discountRateText;
    @BindView(R2.id.original_price_text)
    TextView originalPriceText;
    @BindView(R2.id.sale_price_text)
    TextView salePriceText;

    public SellerCollectionListItemPriceView(Context context) {
        super(context);
        initView();
    }

    public SellerCollectionListItemPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SellerCollectionListItemPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SellerCollectionListItemPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.seller_collection_list_item_price_layout, this);
        ButterKnife.bind(this, this);
    }

    public void setData(PriceVO priceVO) {
        bindPrice(priceVO);
    }

    private void bindPrice(PriceVO price) {
        // Everything below relies on a non-null price with a non-zero sale price, and this early
        // exit is what guarantees it.
        boolean visible = (price != null) && (price.getSalePrice() != 0);
        WidgetUtil.setVisible(this, visible);
        if (!visible) return;

        String currencyUnit = getResources().getString(com.telvilia.mobile.commonui.R.string.str_korean_currency);

        // The description text is set whatever its value, with no visibility change of its own.
        WidgetUtil.setText(this.discountedDescriptionText, price.getDiscountedDescription());
        // The rate and the percent sign are separate parts so each can carry its own attribute
        // values; for example, rate 25 renders as the parts "25" and "%".
        visible = price.getDiscountRate() > 0;
        WidgetUtil.setVisible(this.discountRateText, visible);
        if (visible) {
            ArrayList<TextAttributeVO> discountRateAttributeList = ListUtil.newArrayList();
            TextAttributeVO discountRateAttribute
                    = new TextAttributeVO(String.valueOf(price.getDiscountRate()), "#AE0000", true, 16, true);
            TextAttributeVO percentAttribute = new TextAttributeVO("%", "#AE0000", true, 14, true);
            discountRateAttributeList.add(discountRateAttribute);
            discountRateAttributeList.add(percentAttribute);
            WidgetUtil.setText(this.discountRateText, SpannedUtil.toSpanned(discountRateAttributeList));
        }

        // Since sale price is non-zero here, this is true when discount price is set, or when
        // original price is set and differs from sale price; for example, original 20000, sale
        // 20000, discount 0 hides the struck-through text.
        visible = price.getOriginalPrice() != 0 && price.getSalePrice() != 0 && price.getDiscountPrice() != 0
                || price.getSalePrice() != 0 && price.getDiscountPrice() != 0
                || price.getOriginalPrice() != 0 && price.getSalePrice() != 0 && price.getOriginalPrice() != price.getSalePrice();
        WidgetUtil.setVisible(this.originalPriceText, visible);
        if (visible) {
            // Traced: original 20000, sale 15000, discount 12000 strikes 20000; original 0, sale
            // 15000, discount 12000 strikes 15000; original 20000, sale 15000, discount 0 strikes
            // 20000.
            ArrayList<TextAttributeVO> textAttributeVOList = ListUtil.newArrayList();
            // the struck-through price depends on which of the prices are set
            long originalPrice =
                    price.getOriginalPrice() != 0 && price.getSalePrice() != 0 && price.getDiscountPrice() != 0 ? price.getOriginalPrice() :
                    (price.getSalePrice() != 0 && price.getDiscountPrice() != 0 ? price.getSalePrice() :
                    (price.getOriginalPrice() != 0 && price.getSalePrice() != 0 ? price.getOriginalPrice() : 0) );
            TextAttributeVO originalPriceAttribute = new TextAttributeVO(
                    NumberUtil.format(originalPrice), "#888888", false, 14, true);

            originalPriceAttribute.setStrikethrough(true);
            TextAttributeVO originalPriceCurrencyAttribute
                    = new TextAttributeVO(currencyUnit, "#888888", false, 10, true);
            originalPriceAttribute.setStrikethrough(true);
            textAttributeVOList.add(originalPriceAttribute);
            textAttributeVOList.add(originalPriceCurrencyAttribute);


            // A chosen price of 0 or less sets null instead of a formatted amount.
            WidgetUtil.setText(this.originalPriceText,
                    originalPrice > 0 ? SpannedUtil.toSpanned(textAttributeVOList) : null);
        }

        ArrayList<TextAttributeVO> textAttributeVOList = ListUtil.newArrayList();
        // A set discount price wins over sale price: sale 15000 with discount 12000 shows 12000,
        // and sale 15000 with discount 0 shows 15000.
        long salePrice =
                price.getSalePrice() != 0 && price.getDiscountPrice() != 0 ? price.getDiscountPrice() :
                    (price.getSalePrice() != 0 ? price.getSalePrice() :
                     (price.getOriginalPrice() != 0 && price.getSalePrice() == 0 && price.getDiscountPrice() == 0 ? price.getOriginalPrice() :
                      (price.getOriginalPrice() != 0 && price.getDiscountPrice() != 0 ? price.getDiscountPrice() :
                        0)));
        TextAttributeVO salePriceAttribute = new TextAttributeVO(
                NumberUtil.format(salePrice), "#111111", true, 20, true);

        // The main amount is followed by the currency unit plus a trailing tilde, kept in one part
        // with its own attribute values.
        TextAttributeVO priceCurrencyAttribute = new TextAttributeVO
                (currencyUnit + "~",
                        "#111111", false, 14, true);
        textAttributeVOList.add(salePriceAttribute);
        textAttributeVOList.add(priceCurrencyAttribute);

        WidgetUtil.setText(this.salePriceText,
                salePrice > 0 ? SpannedUtil.toSpanned(textAttributeVOList) : null);
    }
}
