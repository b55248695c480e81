/*
 * Renders one horizontal summary row for a product option: title, thumbnail, price breakdown,
 * stock, cash promotion, shipping fee, a detail link and a lazily inflated delivery box. Callers
 * store hint texts with setMessages, then drive the row through setLoadingLayout or bindOption,
 * each of which first hides the price-related views so nothing lingers from the previous bind.
 * Price, shipping and promotion data come from the option itself when its quantity is 1 or less,
 * otherwise from its quantity-based info. After prices bind, and again after the delivery icon
 * downloads, updatePriceLayout picks one of three arrangements for the final price line.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfo;
import com.telvilia.mobile.domain.sdp.widget.HandleBarPriceInfoInterface;
import com.telvilia.mobile.domain.sdp.widget.IconTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class HandleBarPriceInfoV4View extends LinearLayout implements HandleBarPriceInfoInterface {

    /**
     * Gray for sold-out or invalid titles; it has the same value as loadingColor, so those states
     * differ from loading only by hint text and typeface.
     */
    static final int unavailableColor = Color.parseColor("#cccccc");
    static final int loadingColor = Color.parseColor("#cccccc");
    /**
     * Title color for an in-stock option and for showItemTitle.
     */
    static final int defaultColor = Color.parseColor("#111111");

    @BindView(R2.id.image_layout)
    View imageLayout;
    @BindView(R2.id.item_image)
    ImageView itemImage;
    @BindView(R2.id.delivery_description_green_layout)
    ViewStub getGreenViewStub;
    @BindView(R2.id.item_title)
    TextView itemTitle;

    @BindView(R2.id.discount_rate_text)
    TextView discountRateText;
    @BindView(R2.id.original_price_text)
    TextView originalPriceText;
    @BindView(R2.id.sales_price_text)
    TextView salesPriceText;
    @BindView(R2.id.final_price_text)
    TextView finalPriceText;
    @BindView(R2.id.final_unit_price_text)
    TextView finalUnitPriceText;
    @BindView(R2.id.final_price_label)
    TextView finalPriceLabel;
    @BindView(R2.id.delivery_img)
    ImageView deliveryImg;
    @BindView(R2.id.coupon_price_text)
    TextView couponPriceText;
    @BindView(R2.id.coupon_price_label)
    TextView couponPriceLabel;

    @BindView(R2.id.stock_text)
    TextView stockText;
    @BindView(R2.id.cash_promotion)
    TextView cashPromotion;
    @BindView(R2.id.shipping_fee)
    TextView shippingFee;
    @BindView(R2.id.hint)
    TextView hint;
    @BindView(R2.id.detail_content_link)
    TextView detailContentLink;

    /**
     * Root of the delivery box, null until bindGreenDelivery first inflates the stub; hideAllViews
     * and hideGreenDelivery both check for null before touching it.
     */
    private View greenDeliveryLayout;
    private IconTextView deliveryCompanyView;
    private TextView deliveryDescriptionView;

    /**
     * Supplied by setMessages and read by setLoadingLayout and setUnAvailableLayout; they start
     * empty, so a loading or unavailable layout shown before setMessages shows an empty hint.
     */
    private String loadingHint = "";
    private String unavailableHint = "";
    private String loadingImageUrl = "";

    /**
     * Border drawable for the delivery box, built once by setGreenPddBackground and never replaced
     * afterwards.
     */
    private GradientDrawable greenBackground;

    /**
     * Last arrangement applied by updatePriceLayout, 0, 1 or 2. It starts at 0, so a first
     * computed state of 0 re-anchors nothing and the inflated arrangement stays in place.
     */
    private int layoutState = 0;

    public HandleBarPriceInfoV4View(final Context context, final AttributeSet attrs) {
        // Orientation, gravity, clickability, padding and full-width, wrap-height layout params
        // are all set in code here rather than read from attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setPadding(
                WidgetUtil.a(8),
                WidgetUtil.a(12),
                WidgetUtil.a(8),
                WidgetUtil.a(12)
        );

        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills every @BindView field through the generated binding; before this runs those fields
        // are null, so no bind, show or layout method may be called earlier.
        ButterKnife.bind(this);
    }

    @Override
    public void hideOriginalPrice() {
    }

    @Override
    public void hideImage() {
        // Once gone, the image loads in bindOption, setLoadingLayout and setUnAvailableLayout are
        // all skipped, because each checks imageLayout's visibility first.
        imageLayout.setVisibility(View.GONE);
    }

    @Override
    public void setMessages(String loadingHint, String unavailableHint, String loadingImageUrl) {
        this.loadingHint = loadingHint;
        this.unavailableHint = unavailableHint;
        this.loadingImageUrl = loadingImageUrl;
    }

    @Override
    public void showItemTitle(String itemTitle) {
        setItemTitle(itemTitle, defaultColor);
    }

    @Override
    public void bindOption(BrandOptionVO option) {
        // This guard runs before hideAllViews, so without a context the previous bind stays on
        // screen unchanged.
        if(getContext() == null){
            return;
        }
        // Clears every price, stock, promotion and hint view so the branches below only need to
        // show what applies to this option.
        hideAllViews();

        // Invalid options take the unavailable layout and skip prices, stock, shipping and
        // promotion; those views stay hidden from the call above.
        if (option.isInvalid()) {
            setUnAvailableLayout(option);
            return;
        }

        // A remaining count of zero or less means sold out; such options still bind full prices,
        // with only the title color and the flag handed to each text binder changing.
        final boolean soldOut = option.getRemainCount() <= 0;
        // Re-enables the link and restores the blue arrow, undoing what setUnAvailableLayout did
        // if an invalid option was bound to this view before.
        detailContentLink.setEnabled(true);
        detailContentLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sdp_see_arrow_blue, 0);
        setItemTitle(option.getName(), soldOut ? unavailableColor : defaultColor);

        String remoteImageUrl = option.getImageUrl();
        // Loads the product image only while the image area is shown and StringUtil.d accepts the
        // URL; otherwise itemImage keeps whatever it showed before.
        if (imageLayout.getVisibility() == View.VISIBLE && StringUtil.d(remoteImageUrl)) {
            ImageLoader.b().a(remoteImageUrl).b(0).a(itemImage);
        }

        SdpTextUtil.a(stockText, option.getStockStatusDescription());
        
        // bindPrices also binds shipping fee and cash promotion and then re-runs
        // updatePriceLayout.
        bindPrices(option);
    }

    /**
     * Picks the promotion message by quantity in the same way bindPrices picks prices; for a
     * quantity above 1 with no quantity-based info, a null list is handed to SdpTextUtil.a.
     */
    private void setCashPromotion(BrandOptionVO option) {
        List<TextAttributeVO> textAttributeList = null;

        final int quantity = option.getQuantity();
        if (quantity <= 1) {
            textAttributeList = option.getCashPromotionMessage();
        } else {
            final PdpQuantityBasedInfo pdpQuantityBasedInfo = option.getQuantityBasedInfo(quantity);
            if (pdpQuantityBasedInfo != null) {
                textAttributeList = pdpQuantityBasedInfo.getCashPromotionMessage();
            }
        }

        final boolean soldOut = option.getRemainCount() <= 0;
        SdpTextUtil.a(cashPromotion, textAttributeList, soldOut);
    }

    @Override
    public void bindPrices(BrandOptionVO option) {
        // Example: quantity 3 looks up getQuantityBasedInfo(3); if that returns null the price
        // expression stays null and no price view is touched, so after bindOption they all remain
        // hidden.
        final boolean soldOut = option.getRemainCount() <= 0;

        PriceExpressionEntity priceExpressionEntity = null;

        final int quantity = option.getQuantity();
        if (quantity <= 1) {
            priceExpressionEntity = option.getPriceExpression();
        } else {
            final PdpQuantityBasedInfo pdpQuantityBasedInfo = option.getQuantityBasedInfo(option.getQuantity());
            if (pdpQuantityBasedInfo != null) {
                priceExpressionEntity = pdpQuantityBasedInfo.getPriceExpression();
            }
        }

        if (priceExpressionEntity != null) {
            SdpTextUtil.a(discountRateText, priceExpressionEntity.getDiscountRate(), soldOut);
            SdpTextUtil.a(originalPriceText, priceExpressionEntity.getOriginalPrice(), soldOut);
            SdpTextUtil.a(salesPriceText, priceExpressionEntity.getSalePrice(), soldOut);

            SdpTextUtil.a(finalPriceText, priceExpressionEntity.getFinalPrice(), soldOut);
            SdpTextUtil.a(finalUnitPriceText, priceExpressionEntity.getFinalUnitPrice(), soldOut);
            SdpTextUtil.a(finalPriceLabel, priceExpressionEntity.getFinalPriceTitle(), soldOut);

            SdpTextUtil.a(couponPriceText, priceExpressionEntity.getCouponPrice(), soldOut);
            SdpTextUtil.a(couponPriceLabel, priceExpressionEntity.getCouponPriceTitle(), soldOut);
        }

        // Prices are set first and these binders follow, so updatePriceLayout measures the views
        // with the new option's texts in place.
        bindShippingFee(option);
        setCashPromotion(option);
        updatePriceLayout();
    }

    @Override
    public void bindDeliveryIcon(final boolean soldOut, final ResourceInfoVO iconInfo) {
        // The callback re-runs updatePriceLayout after the download whether it succeeded or not,
        // since deliveryImg's size is part of the space calculation there.
        SdpUtil.a(deliveryImg, iconInfo.getIconUrl(), iconInfo.getIconWidth(), iconInfo.getIconHeight(), soldOut, new ImageDownLoadListener() {
            @Override
            public void onDownloadCompleted(String url, boolean success) {
                updatePriceLayout();
            }
        });
    }

    @Override
    public void setLoadingLayout(String itemTitle) {
        // Clears prices and extras so only the loading hint, the title and the loading image
        // remain for this state.
        hideAllViews();

        hint.setVisibility(VISIBLE);
        // The unavailable layout asks for bold on this same hint view, so the loading state asks
        // for normal style each time.
        hint.setTypeface(hint.getTypeface(), Typeface.NORMAL);
        hint.setText(loadingHint);
        hint.setTextColor(loadingColor);

        // Unlike setItemTitle, a null title goes straight to setText here.
        this.itemTitle.setText(itemTitle);
        this.itemTitle.setTextColor(loadingColor);

        if (imageLayout.getVisibility() == View.VISIBLE) {
            // Shows the loading image URL from setMessages in place of a product image.
            ImageLoader.b().a(loadingImageUrl).b(0).a(itemImage);
        }
    }

    /**
     * A null title clears the text but leaves the previous color in place.
     */
    private void setItemTitle(String itemTitle, int color) {
        if (itemTitle != null) {
            this.itemTitle.setText(itemTitle);
            this.itemTitle.setTextColor(color);
        } else {
            this.itemTitle.setText("");
        }
    }

    private void bindShippingFee(BrandOptionVO option) {
        // For a quantity above 1, a missing quantity-based info or a null message binds nothing,
        // so shippingFee stays as hideAllViews left it.
        final boolean soldOut = option.getRemainCount() <= 0;

        if (option.getQuantity() <= 1) {
            bindShippingFeeText(soldOut, option.getShippingFeeMessage());
        } else {
            final PdpQuantityBasedInfo pdpQuantityBasedInfo = option.getQuantityBasedInfo(option.getQuantity());
            if (pdpQuantityBasedInfo != null) {
                final List<TextAttributeVO> shippingFeeMessage = pdpQuantityBasedInfo.getShippingFeeMessage();
                if (shippingFeeMessage != null) {
                    bindShippingFeeText(soldOut, shippingFeeMessage);
                }
            }
        }
    }

    private void hideAllViews() {
        originalPriceText.setVisibility(GONE);
        discountRateText.setVisibility(GONE);
        salesPriceText.setVisibility(GONE);
        finalPriceText.setVisibility(GONE);
        finalUnitPriceText.setVisibility(GONE);
        finalPriceLabel.setVisibility(GONE);
        couponPriceText.setVisibility(GONE);
        couponPriceLabel.setVisibility(GONE);
        deliveryImg.setVisibility(GONE);
        stockText.setVisibility(GONE);
        cashPromotion.setVisibility(GONE);
        hint.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the shipping-fee line's space reserved even when no fee
        // is bound.
        shippingFee.setVisibility(View.INVISIBLE);
        if (greenDeliveryLayout != null) {
            greenDeliveryLayout.setVisibility(GONE);
        }
    }

    private void setUnAvailableLayout(BrandOptionVO option) {
        hint.setVisibility(VISIBLE);
        hint.setText(unavailableHint);
        hint.setTypeface(hint.getTypeface(), Typeface.BOLD);
        // Unlike the gray loading hint, the unavailable hint asks for bold and uses the design
        // library's primary black text color.
        hint.setTextColor(ResourcesCompat.b(getResources(), com.telvilia.mobile.design.R.color.primary_black_text_01, null));

        this.itemTitle.setText(option.getName());
        this.itemTitle.setTextColor(unavailableColor);

        String remoteImageUrl = option.getImageUrl();
        if (imageLayout.getVisibility() == View.VISIBLE && StringUtil.d(remoteImageUrl)) {
            ImageLoader.b().a(remoteImageUrl).b(0).a(itemImage);
        }

        // Disables the link and swaps to the gray arrow; bindOption reverses both when a valid
        // option is bound later.
        detailContentLink.setEnabled(false);
        detailContentLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sdp_see_arrow_gray, 0);
    }

    private void bindShippingFeeText(final boolean soldOut, final List<TextAttributeVO> textAttributeList) {
        // Measures the plain text from SpannedUtil.b and compares it with DeviceInfoSharedPref.c()
        // minus WidgetUtil.a(130); at or beyond that limit the list from SpannedUtil.c is bound
        // instead. Without a paint the original list is bound.
        final boolean requiresWordWrap = shippingFee.getPaint() != null
                && shippingFee.getPaint().measureText(SpannedUtil.b(textAttributeList).toString())
                >= DeviceInfoSharedPref.c() - WidgetUtil.a(130);
        SdpTextUtil.a(shippingFee, requiresWordWrap ? SpannedUtil.c(textAttributeList) : textAttributeList, soldOut);
    }

    @Override
    public void setDetailContentLink(final String url) {
        // The URL string itself becomes the link text; when StringUtil.d rejects it the link is
        // hidden.
        if (StringUtil.d(url)) {
            detailContentLink.setText(url);
            detailContentLink.setVisibility(VISIBLE);
        } else {
            detailContentLink.setVisibility(GONE);
        }
    }

    @Override
    public void bindGreenDelivery(final DeliveryDateInfo deliveryDateInfo, final boolean isUnavailableOption) {
        // A ViewStub can be inflated only once, so the inflated root and its two children are
        // cached here and later calls reuse them.
        if (greenDeliveryLayout == null) {
            greenDeliveryLayout = getGreenViewStub.inflate();
            deliveryCompanyView = greenDeliveryLayout.findViewById(R.id.delivery_company_green);
            deliveryDescriptionView = greenDeliveryLayout.findViewById(R.id.delivery_description_green);
        }

        // If either child id is missing from the inflated layout, the box is neither filled nor
        // made visible.
        if (deliveryCompanyView != null && deliveryDescriptionView != null) {
            final List<TextAttributeVO> deliveryDateDescriptions = deliveryDateInfo.getDeliveryDateDescriptions();
            final List<TextAttributeVO> deliveryCompanyDescriptions = deliveryDateInfo.getHighlightCompanyName();

            // Both lists must pass CollectionUtil.b; if either fails the box is hidden and nothing
            // is bound.
            if (!CollectionUtil.b(deliveryCompanyDescriptions) || !CollectionUtil.b(deliveryDateDescriptions)) {
                greenDeliveryLayout.setVisibility(GONE);
                return;
            }

            deliveryCompanyView.a(deliveryCompanyDescriptions, deliveryDateInfo.getDeliveryWarningIcon());
            SdpTextUtil.a(deliveryDescriptionView, deliveryDateDescriptions, isUnavailableOption);

            setGreenPddBackground(deliveryDateInfo.getDeliveryBorderColor());

            greenDeliveryLayout.setVisibility(VISIBLE);
        }

    }

    private void setGreenPddBackground(final String deliveryBorderColor) {
        // Acts only on the first successful call: once greenBackground exists, later calls keep
        // the first border color even when deliveryBorderColor differs.
        if (greenBackground == null && deliveryCompanyView != null) {
            int borderColor = 0;

            // Returning here creates no drawable, so a later call with another color string can
            // still build one.
            if (StringUtil.c(deliveryBorderColor)) {
                return;
            }

            // An unparsable color is logged and borderColor stays 0, which as an ARGB int is fully
            // transparent, so both the stroke and the company fill become transparent.
            try {
                borderColor = Color.parseColor(deliveryBorderColor);
            } catch (IllegalArgumentException e) {
                L.e("SDP", e);
            }

            greenBackground = new GradientDrawable();
            greenBackground.setColor(Color.TRANSPARENT);
            greenBackground.setStroke(WidgetUtil.a(2), borderColor);

            // The same color is used for the box's stroke and the company view's background.
            ViewCompat.setBackground(greenDeliveryLayout, greenBackground);
            deliveryCompanyView.setBackgroundColor(borderColor);
        }
    }

    @Override
    public void hideGreenDelivery() {
        // Before the first bindGreenDelivery nothing has been inflated, so there is nothing to
        // hide.
        if (greenDeliveryLayout != null) {
            greenDeliveryLayout.setVisibility(GONE);
        }
    }

    /**
     * 남은 화면 너비에 따라 가격 뷰의 배치를 변경한다.
     *
     * 상태 0 : finalUnitPrice 와 finalPriceLabel 이 모두 남은 너비에 들어감
     * 상태 1 : finalUnitPrice 만 남은 너비에 들어감
     * 상태 2 : finalUnitPrice 도 남은 너비에 들어가지 않음
     */
    public void updatePriceLayout() {
        // Sizes of the views sharing the final price line, each taken from SdpUtil.a with true.
        int finalPriceSize = SdpUtil.a(finalPriceText, true);
        int finalUnitPriceSize = SdpUtil.a(finalUnitPriceText, true);
        int finalPriceLabelSize = SdpUtil.a(finalPriceLabel, true);
        int deliveryImgSize = SdpUtil.a(deliveryImg, true);
        int imageLayoutSize = SdpUtil.a(imageLayout, true);

        int screenWidth = DeviceInfoUtil.b(getContext());

        // Width already taken on the line: image area, a fixed WidgetUtil.a(20) gap, final price
        // and delivery icon.
        int space = imageLayoutSize + WidgetUtil.a(20) + finalPriceSize + deliveryImgSize;

        int newState;
        // Example: image 200, gap 40, final price 300, icon 60 gives space 600; on width 1080, 480
        // remains. Unit 250 with label 200 totals 450, so state 0; label 260 makes 510, so state
        // 1; unit 500 alone exceeds 480, so state 2.
        if (finalUnitPriceSize > screenWidth - space) {
            newState = 2;
        } else if (finalUnitPriceSize + finalPriceLabelSize > screenWidth - space) {
            newState = 1;
        } else {
            newState = 0;
        }

        // Skips re-anchoring and requestLayout when the arrangement is unchanged, so repeated
        // calls with the same sizes change nothing.
        if (newState == layoutState) {
            return;
        }

        // Each case passes different sibling ids to SdpUtil.a for the same four views: state 0
        // anchors the label to the unit price and the icon to the label, state 1 moves the icon to
        // the unit price and the coupon to the label, state 2 anchors the label and coupon to the
        // unit price.
        switch (newState) {
            case 0:
                SdpUtil.a(finalUnitPriceText, R.id.final_price_text, R.id.final_price_text, 4, 0, 0, 1);
                SdpUtil.a(finalPriceLabel, R.id.final_unit_price_text, R.id.final_price_text, 4, 0, 0, 1);
                SdpUtil.a(deliveryImg, R.id.final_price_label, R.id.final_price_text, 4, 0, 0, 3);
                SdpUtil.a(couponPriceText, R.id.final_price_text);
                break;
            case 1:
                SdpUtil.a(finalUnitPriceText, R.id.final_price_text, R.id.final_price_text, 4, 0, 0, 1);
                SdpUtil.a(finalPriceLabel, R.id.final_price_text, 0, 0, 0, 0);
                SdpUtil.a(deliveryImg, R.id.final_unit_price_text, R.id.final_price_text, 4, 0, 0, 3);
                SdpUtil.a(couponPriceText, R.id.final_price_label);
                break;
            case 2:
                SdpUtil.a(finalUnitPriceText, R.id.final_price_text, 0, 0, 0, 0);
                SdpUtil.a(finalPriceLabel, R.id.final_unit_price_text, R.id.final_unit_price_text, 4, 0, 0, 0);
                SdpUtil.a(deliveryImg, R.id.final_price_text, R.id.final_price_text, 4, 0, 0, 3);
                SdpUtil.a(couponPriceText, R.id.final_unit_price_text);
                break;
        }

        layoutState = newState;
        // The new anchors take effect only on the next layout pass, hence the request.
        requestLayout();
    }
}
