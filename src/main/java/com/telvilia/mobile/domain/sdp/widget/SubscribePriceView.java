/*
 * Shows a product's subscription price block. It has a sales price, a discount label with an icon,
 * and either a unit price or a coupon line; otherwise it shows a plain subscribable message with a
 * second icon. A question-mark button sits beside whichever row is shown. setSubscribePrice or
 * bindInitParams fill the texts, and setSubscriptionPromotion then adds a promotion line and
 * measures the filled row to place the icon. A click on the question mark passes the help URL
 * stored by the last description update to the registered ActionListener.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscribePriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.view.PriceView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

import java.util.List;

public class SubscribePriceView extends RelativeLayout {
    /**
     * Filled by ButterKnife.bind during construction, from the layout inflated into this view.
     */
    @BindView(R2.id.subscribe_sales_price_text) TextView subscribeSalesPriceText;
    @BindView(R2.id.subscribe_sales_unit_price_text) TextView subscribeUnitPriceText;
    @BindView(R2.id.subscribe_discount_text) TextView subscribeDiscountText;
    @BindView(R2.id.subscribe_coupon_discount_text) TextView subscribeCouponDiscountText;
    @BindView(R2.id.subscribe_icon) ImageView subscribeIcon;
    @BindView(R2.id.subscribe_icon2) ImageView subscribeIcon2;
    @BindView(R2.id.question_mark) Button questionMark;
    @BindView(R2.id.plp_subscribeable_text_message) TextView plpSubscribableTextMessage;
    @BindView(R2.id.subscribe_promotion_page_text) TextView subscribePromotionPageText;

    /**
     * Taken from the second description entry; it is not cleared when a later update hides the
     * question mark.
     */
    private String helpUrl;
    ActionListener listener;

    public SubscribePriceView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly, so the bind
        // below finds them.
        View view = inflate(getContext(), R.layout.inc_sdp_subscribe_price, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Hides all nine bound views, the question mark included.
     */
    public void hideSubscribeViews() {
        subscribeSalesPriceText.setVisibility(View.GONE);
        subscribeUnitPriceText.setVisibility(View.GONE);
        subscribeDiscountText.setVisibility(View.GONE);
        subscribeCouponDiscountText.setVisibility(View.GONE);
        subscribeIcon.setVisibility(View.GONE);
        subscribeIcon2.setVisibility(View.GONE);
        plpSubscribableTextMessage.setVisibility(View.GONE);
        questionMark.setVisibility(View.GONE);
        subscribePromotionPageText.setVisibility(View.GONE);
    }

    /**
     * Picks one of two layouts from the discount rate. Example: rate "15" gives 15, so the sales
     * text shows the coupon-discounted price with the coupon line when a coupon applies, or the
     * regular price with the unit price otherwise. Rate "0", or a rate that fails the NumberUtil.e
     * check, gives 0, and only the subscribable message is shown. In both cases the question mark
     * is decided last, from descriptions.
     */
    public void setSubscribePrice(SubscribePriceInfoEntity priceInfo, String iconTextUrl, List<TextAttributeVO> descriptions, boolean oos) {
        String discountRate = priceInfo.getDiscountRate();
        int discountPercent = (NumberUtil.e(discountRate)) ? Integer.valueOf(discountRate) : 0;

        if (discountPercent > 0) {
            boolean couponDiscounted = priceInfo.hasCouponDiscount();
            // set discounted price
            showDiscountedPrice((couponDiscounted ? priceInfo.getCouponDiscountedPrice() : priceInfo.getPrice()),
                    discountRate, iconTextUrl, oos);

            // set unit price or coupon discounted price
            if (couponDiscounted) {
                showCouponDiscount(priceInfo.getCouponDiscountTitle(), priceInfo.getCouponUnitPrice(), oos);
            } else {
                showUnitPrice(priceInfo.getUnitPrice(), oos);
            }
        } else {
            // set subscribable message
            showSubscribeMessage(iconTextUrl, oos);
        }

        // set subscribe tooltip
        setSubscribeDescription(descriptions);
    }

    public void setSubscriptionPromotion(TextAttributeVO subscriptionPromotion) {
        // Builds a fresh LayoutParams sized from the icon's current width and height, so the rules
        // the icon had from the layout are replaced by the ones added below.
        final RelativeLayout.LayoutParams iconLayoutParams = new LayoutParams(subscribeIcon.getWidth(), subscribeIcon.getHeight());

        subscribePromotionPageText.setText(SpannedUtil.a(subscriptionPromotion));
        subscribePromotionPageText.setVisibility(View.VISIBLE);

        // Sums the three price texts, the promotion text just set, the icon width, the question
        // mark's layout width and a fixed WidgetUtil.a(65); the result depends on the texts set
        // before this call.
        float priceAreaWidth = 0;
        priceAreaWidth += subscribeSalesPriceText.getPaint().measureText(subscribeSalesPriceText.getText().toString())
                                + subscribeUnitPriceText.getPaint().measureText(subscribeUnitPriceText.getText().toString())
                                + subscribeDiscountText.getPaint().measureText(subscribeDiscountText.getText().toString())
                                + subscribePromotionPageText.getPaint().measureText(subscribePromotionPageText.getText().toString())
                                + subscribeIcon.getWidth()
                                + questionMark.getLayoutParams().width
                                + WidgetUtil.a(65);

        // move the icon below the price when the row does not fit the screen width
        if (DeviceInfoUtil.b(getContext()) < priceAreaWidth) {
            iconLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            iconLayoutParams.addRule(RelativeLayout.RIGHT_OF, -1);
            iconLayoutParams.addRule(RelativeLayout.BELOW, R.id.subscribe_sales_price_text);
        } else {
            // Wide case: the icon's bottom lines up with the sales price, and the icon follows the
            // unit price text on the same row.
            iconLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, subscribeSalesPriceText.getId());
            iconLayoutParams.addRule(RelativeLayout.RIGHT_OF, subscribeUnitPriceText.getId());
            iconLayoutParams.setMargins(0, 0, WidgetUtil.a(2), WidgetUtil.a(3));
        }

        subscribeIcon.setLayoutParams(iconLayoutParams);
    }

    @OnClick({R2.id.question_mark})
    void onClick(View view) {
        // Acts only when a listener is registered and helpUrl passes the StringUtil.d check, so a
        // click made before any description carried a help entry does nothing.
        if (view.getId() == R.id.question_mark) {
            if (listener != null && StringUtil.d(helpUrl)) {
                listener.onQuestionMarkClick(helpUrl);
            }
        }
    }

    private void setSubscribeDescription(List<TextAttributeVO> descriptions) {
        // Needs at least two entries with a non-null second one, and the first entry is not read.
        // Example: a one-entry list hides the question mark and leaves helpUrl unchanged.
        if (CollectionUtil.b(descriptions) && descriptions.size() > 1 && descriptions.get(1) != null) {
            helpUrl = descriptions.get(1).getHelpUrl();
            questionMark.setVisibility(View.VISIBLE);
        } else {
            questionMark.setVisibility(View.GONE);
        }
    }

    private void showDiscountedPrice(long price, String discountRate, String iconTextUrl, boolean oos) {
        // Runs first so the question mark follows the discount text and lines up with the first
        // icon.
        layoutQuestionMarkAfterDiscount();

        // Colour follows stock state, OOS_COLOR when out of stock and HIGHLIGHT_COLOR otherwise;
        // the same choice recurs for the unit price and the coupon line.
        SdpTextUtil.StyleBuilder.a(subscribeSalesPriceText)
                .a(price).a((oos) ? PriceView.OOS_COLOR : PriceView.HIGHLIGHT_COLOR).c();

        SdpTextUtil.StyleBuilder.a(subscribeDiscountText).a(R.string.sdp_subscribe_save_discount, discountRate)
                .b(10).d(2).a(PriceView.WHITE_COLOR).a(oos ? 0.5f : 1.0f).a().c();

        SdpUtil.a(subscribeIcon, iconTextUrl, 0, 0, oos);
    }

    /**
     * Formats the unit price with sdp_str_in_brackets and hides the coupon text, because the two
     * are alternatives.
     */
    private void showUnitPrice(String unitPrice, boolean oos) {
        SdpTextUtil.StyleBuilder.a(subscribeUnitPriceText).a(R.string.sdp_str_in_brackets, unitPrice)
                .a((oos) ? PriceView.OOS_COLOR : PriceView.HIGHLIGHT_COLOR).c();
        subscribeCouponDiscountText.setVisibility(GONE);
    }

    private void showCouponDiscount(String couponDiscountTitle, String unitPrice, boolean oos) {
        // Shows the title, a space, then the coupon unit price formatted with sdp_str_in_brackets;
        // the plain unit price text is hidden in return.
        SdpTextUtil.StyleBuilder.a(subscribeCouponDiscountText).a(couponDiscountTitle).a(" ")
                .a(R.string.sdp_str_in_brackets, unitPrice)
                .a((oos) ? PriceView.OOS_COLOR : PriceView.HIGHLIGHT_COLOR).c();
        subscribeUnitPriceText.setVisibility(GONE);
    }

    private void showSubscribeMessage(String iconTextUrl, boolean oos) {
        plpSubscribableTextMessage.setVisibility(View.VISIBLE);
        // Moves the question mark after the message text and aligns it with the second icon
        // instead of the discount row.
        layoutQuestionMarkAfterIcon2();
        SdpUtil.a(subscribeIcon2, iconTextUrl, 0, 0, oos);
    }

    private void layoutQuestionMarkAfterDiscount() {
        // Edits the button's existing params in place. Both layout helpers set the same two rules,
        // so whichever ran last decides where the question mark sits.
        LayoutParams helpButtonLayoutParams = (LayoutParams) questionMark.getLayoutParams();
        helpButtonLayoutParams.addRule(RIGHT_OF, R.id.subscribe_discount_text);
        helpButtonLayoutParams.addRule(ALIGN_BOTTOM, R.id.subscribe_icon);
        questionMark.setLayoutParams(helpButtonLayoutParams);
    }

    private void layoutQuestionMarkAfterIcon2() {
        LayoutParams helpButtonLayoutParams = (LayoutParams) questionMark.getLayoutParams();
        helpButtonLayoutParams.addRule(RIGHT_OF, R.id.plp_subscribeable_text_message);
        helpButtonLayoutParams.addRule(ALIGN_BOTTOM, R.id.subscribe_icon2);
        questionMark.setLayoutParams(helpButtonLayoutParams);
    }

    public void setListener(final ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onQuestionMarkClick(String helpUrl);
    }

    /**
     * Fills the discounted row from InitParams and always treats the product as in stock. A rate
     * of zero or below leaves every view untouched. Unlike showUnitPrice, the unit price is shown
     * as given, without brackets, and the question mark is not updated here.
     */
    public void bindInitParams(final InitParams initParams) {


        final int discountRate = (int) initParams.subscribeDiscountRate;
        if (discountRate > 0) {
            showDiscountedPrice(initParams.subscribeSalesPrice, String.valueOf(discountRate),
                    (initParams.subscriptionIconTextUrl == null ? "" : initParams.subscriptionIconTextUrl), false);
            SdpTextUtil.StyleBuilder.a(subscribeUnitPriceText).a(initParams.subscribeUnitPrice)
                    .a(PriceView.HIGHLIGHT_COLOR).c();
            subscribeCouponDiscountText.setVisibility(GONE);
        }


    }
}
