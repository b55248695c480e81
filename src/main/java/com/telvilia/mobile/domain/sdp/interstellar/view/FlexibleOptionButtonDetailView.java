/*
 * Shows one product option as a row with its name, image, prices, stock, delivery, benefit,
 * applied discounts and a restock button for sold-out options. The bound fields exist only after
 * onFinishInflate has inflated the child layout into this view, so callers bind data after that
 * point. bindVendorItem first hides every optional section through resetViews, then fills each
 * section from the item. Invalid options go to bindInvalidOption instead, which shows only the
 * title, the image and the message given to setUnAvailableMsg. The listener passed to
 * setOnClickListener is stored rather than attached to the row, so only restock button taps reach
 * it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHeaderEntryListVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class FlexibleOptionButtonDetailView extends RelativeLayout implements FlexibleOptionButtonDetailInterface {

    /**
     * Text colors shared by the title, hint and restock button; the first is used for invalid
     * options and completed restock requests, the second for normal text.
     */
    static final int lightGrayColor = WidgetUtil.G("#cccccc");
    static final int darkGrayColor = WidgetUtil.G("#111111");

    /**
     * Receives restock button clicks through dispatchClick, with the button as the clicked view;
     * null means clicks are dropped.
     */
    @Nullable
    private OnClickListener clickListener;

    @BindView(R2.id.item_image) ImageView itemImage;
    @BindView(R2.id.item_title) TextView itemTitle;
    @BindView(R2.id.discount_rate_text) TextView discountRateText;
    @BindView(R2.id.original_price_text) TextView originalPriceText;
    @BindView(R2.id.final_price_text) TextView finalPriceText;
    @BindView(R2.id.final_price_description) TextView finalPriceDescription;
    @BindView(R2.id.delivery_img) ImageView deliveryImg;

    @BindView(R2.id.stock_text) TextView stockText;
    @BindView(R2.id.cash_promotion) TextView cashPromotion;
    @BindView(R2.id.delivery_description) TextView deliveryDescription;
    @BindView(R2.id.restock_btn) Button restockBtn;
    @BindView(R2.id.hint) TextView hint;
    @BindView(R2.id.flow_layout) FlowLayoutV2 flowLayout;
    @BindView(R2.id.text_benefit) TextView benefitText;
    @BindView(R2.id.applied_discount) ViewGroup appliedDiscountLayout;

    /**
     * Shown in the hint by bindInvalidOption when it passes the StringUtil check; set through
     * setUnAvailableMsg.
     */
    @NonNull
    private String unAvailableMsg = "";

    /**
     * Takes an AttributeSet, so the view is meant to be inflated from XML, which also triggers
     * onFinishInflate. The padding is 16 dp on every side, converted for this context.
     */
    public FlexibleOptionButtonDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setPadding(Dp.a(16, getContext()), Dp.a(16, getContext()), Dp.a(16, getContext()), Dp.a(16, getContext()));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void showAppliedDiscounts(@Nullable PriceExpressionDTO priceExpressionDTO, boolean isSoldOut) {
        // Old discount rows are removed before any early return, so a rebound view never keeps the
        // previous item's discounts.
        appliedDiscountLayout.removeAllViews();
        if (priceExpressionDTO == null) {
            appliedDiscountLayout.setVisibility(GONE);
            return;
        }

        List<SdpHeaderEntryListVO> appliedDiscountList = priceExpressionDTO.getAppliedDiscounts();
        if (CollectionUtil.t(appliedDiscountList)) {
            // Null entries are skipped, and so are entries whose contents fail the CollectionUtil
            // check. A null result from SdpUtil.b adds nothing, but the container is still made
            // visible.
            for (SdpHeaderEntryListVO discountList : appliedDiscountList) {
                if (discountList != null && !CollectionUtil.l(discountList.getContents())) {
                    FlowLayoutV2 discount = SdpUtil.b(discountList.getContents(), getContext(), isSoldOut, null);
                    if (discount != null) {
                        appliedDiscountLayout.addView(discount);
                    }
                }
            }
            appliedDiscountLayout.setVisibility(VISIBLE);
        } else {
            appliedDiscountLayout.setVisibility(GONE);
        }
    }

    private void showBenefit(@Nullable SdpWowBenefit pickerBenefit) {
        // A missing benefit passes a null label through, the same as a benefit without a label.
        String benefitStr = pickerBenefit != null ? pickerBenefit.getLabel() : null;
        SdpTextUtil.y(benefitText, benefitStr);
    }

    private void showDelivery(@NonNull SdpVendorItemVO item) {
        // With no delivery data the method returns at once, so the description stays INVISIBLE and
        // the badge image stays GONE as resetViews left them.
        if (item.getOptionListDelivery() == null) {
            return;
        }

        SdpTextUtil.y(deliveryDescription, item.getOptionListDelivery().getDeliveryDateDescriptions());

        SdpResourceVO deliveryBadge = null;
        // Only the first badge in the list is shown; any further badges are ignored.
        if (item.getOptionListDelivery() != null
                && CollectionUtil.t(item.getOptionListDelivery().getDeliveryBadgeList())) {
            deliveryBadge = item.getOptionListDelivery().getDeliveryBadgeList().get(0);
        }

        if (deliveryBadge != null) {
            SdpImageUtil.b(deliveryImg, deliveryBadge.getUrl(), deliveryBadge.getWidth(), deliveryBadge.getHeight(), item.isSoldOut());
        }
    }

    private void showItemImage(@Nullable String url) {
        // When the URL fails the check, the image view is left unchanged.
        if (StringUtil.t(url)) {
            ImageLoader.c().a(url).v(itemImage);
            itemImage.setVisibility(VISIBLE);
        }
    }

    private void showItemTitle(@Nullable String title, int itemTitleColor) {
        // A null title clears the text but keeps whatever text color was set last.
        if (title != null) {
            itemTitle.setText(title);
            itemTitle.setTextColor(itemTitleColor);
        } else {
            itemTitle.setText("");
        }
    }

    private void showPrice(@NonNull SdpVendorItemVO item, boolean isSoldOut, boolean isShowFinalPriceDescription) {
        // The item's price must be non-null here, because its getters are called directly.
        PriceExpressionDTO price = item.getOptionListPrice();

        SdpTextUtil.x(discountRateText, price.getDiscountRate(), isSoldOut);
        SdpTextUtil.x(originalPriceText, price.getOriginalPrice(), isSoldOut);
        SdpTextUtil.x(finalPriceText, price.getFinalPrice(), isSoldOut);

        SdpTextUtil.y(stockText, item.getOptionStockStatus());
        SdpTextUtil.y(cashPromotion, price.getCashPromotion());

        // When the flag is false, flowLayout is not touched and the description keeps the GONE
        // state from resetViews.
        if (isShowFinalPriceDescription) {
            List<TextAttributeVO> finalPriceDescriptions = price.getFinalPriceDescription();
            if (CollectionUtil.t(finalPriceDescriptions)) {
                // The description view's id goes to flowLayout through a different call depending
                // on whether there are descriptions, and then a new layout pass is requested.
                flowLayout.a(finalPriceDescription.getId());
                SdpTextUtil.x(finalPriceDescription, finalPriceDescriptions, isSoldOut);
            } else {
                flowLayout.g(finalPriceDescription.getId());
            }
            flowLayout.requestLayout();
        }
    }

    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Puts every optional section back to its hidden state so that nothing from an earlier bind
     * remains. The delivery description becomes INVISIBLE rather than GONE, so it still takes up
     * its space.
     */
    private void resetViews() {
        originalPriceText.setVisibility(GONE);
        discountRateText.setVisibility(GONE);
        finalPriceText.setVisibility(GONE);
        finalPriceDescription.setVisibility(GONE);
        deliveryImg.setVisibility(GONE);

        stockText.setVisibility(GONE);
        cashPromotion.setVisibility(GONE);
        hint.setVisibility(GONE);
        benefitText.setVisibility(GONE);
        deliveryDescription.setVisibility(INVISIBLE);
        appliedDiscountLayout.removeAllViews();
        appliedDiscountLayout.setVisibility(GONE);

        restockBtn.setVisibility(GONE);
        restockBtn.setEnabled(false);
    }

    public void bindVendorItem(@NonNull SdpVendorItemVO item, boolean isShowFinalPriceDescription) {
        // Returns without changing any view when there is no context.
        if (getContext() == null) {
            return;
        }

        resetViews();

        // bindInvalidOption calls resetViews again and then shows only the title, image and hint.
        if (item.isInvalidOption()) {
            bindInvalidOption(item);
            return;
        }

        boolean isSoldOut = item.isSoldOut();

        showItemTitle(item.getOptionName(), darkGrayColor);
        showItemImage(item.getOptionImageUrl());
        showPrice(item, isSoldOut, isShowFinalPriceDescription);
        showDelivery(item);
        showBenefit(item.getOptionPickerBenefit());

        // For items that are in stock, the restock button keeps the hidden, disabled state from
        // resetViews.
        if (isSoldOut) {
            showRestockState(item.getOosRestock());
        }

        // Applied discounts are built last and get the sold-out flag, like the price texts.
        showAppliedDiscounts(item.getOptionListPrice(), isSoldOut);
    }

    public void bindInvalidOption(@NonNull SdpVendorItemVO item) {
        resetViews();

        // The hint appears only when the message passes the check; otherwise it stays GONE from
        // resetViews.
        if (StringUtil.t(unAvailableMsg)) {
            hint.setVisibility(VISIBLE);
            // Keeps the hint's current font family but forces the normal style.
            hint.setTypeface(hint.getTypeface(), Typeface.NORMAL);
            hint.setText(unAvailableMsg);
            hint.setTextColor(darkGrayColor);
        }

        showItemTitle(item.getOptionName(), lightGrayColor);
        showItemImage(item.getOptionImageUrl());
    }

    /**
     * A value of 1 shows a disabled button with the submission-complete text in the light color. A
     * value of 2 shows an enabled button with the restock message in the dark color. Any other
     * value hides the button. The method is public, so the state can be updated without rebinding
     * the whole item.
     */
    public void showRestockState(int oosRestock) {
        if (oosRestock == 1) {
            restockBtn.setText(R.string.submission_complete);
            restockBtn.setTextColor(lightGrayColor);
            restockBtn.setEnabled(false);
            restockBtn.setVisibility(View.VISIBLE);
        } else if (oosRestock == 2) {
            restockBtn.setText(R.string.restock_message);
            restockBtn.setTextColor(darkGrayColor);
            restockBtn.setEnabled(true);
            restockBtn.setVisibility(View.VISIBLE);
        } else {
            restockBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child layout is inflated into this view before ButterKnife.bind, since binding looks
        // up the views by id inside it.
        View view = inflate(getContext(), R.layout.sdp_view_flexible_option_button_detail, this);
        ButterKnife.bind(this, view);
        restockBtn.setOnClickListener(view1 -> dispatchClick(view1));
    }

    /**
     * Does not call super, so tapping the row itself never reaches this listener; only the restock
     * button forwards to it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUnAvailableMsg(@NonNull final String unAvailableMsg) {
        this.unAvailableMsg = unAvailableMsg;
    }

}
