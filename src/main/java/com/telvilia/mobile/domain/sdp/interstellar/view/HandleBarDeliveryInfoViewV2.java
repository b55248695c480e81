/*
 * Renders a product handlebar's delivery section. It shows a delivery description, an optional
 * tag-image line, seller badges, a quantity picker and a radio group of delivery options.
 * bindVendorItem takes the price tier for the item's quantity and picks one mode: hide everything,
 * show a text description, show a single option, or show the option group. In the group mode it
 * only hands the options to the listener through requestDeliveryOptions. setDeliveryOptions is the
 * public call that fills the radio group, and it reports checks and layout completion back to the
 * same listener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.rds.BadgeUtil;
import com.telvilia.mobile.commonui.rds.VOUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowPromotion;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnLoyaltyDeliveryListener;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.parts.TextBadge;

import java.util.ArrayList;
import java.util.List;

public class HandleBarDeliveryInfoViewV2 extends RelativeLayout {

    /**
     * All bound fields are null until ButterKnife.bind runs in the constructor, so no member may
     * touch them before construction finishes.
     */
    @BindView(R2.id.delivery_description)
    TextView deliveryDescription;
    @BindView(R2.id.delivery_tag_description_layout)
    LinearLayout deliveryTagDescriptionLayout;
    @BindView(R2.id.delivery_tag_image)
    ImageView deliveryTagImage;
    @BindView(R2.id.delivery_tag_description)
    TextView deliveryTagDescription;
    @BindView(R2.id.loyalty_delivery)
    RadioGroup radioGroup;
    @BindView(R2.id.loyalty_divider)
    View loyaltyDivider;
    @BindView(R2.id.rds_quantity_picker)
    QuantityPicker rdsQuantityPicker;
    @BindView(R2.id.handlebar_nudge_layout)
    HandleBarNudgeView handleBarNudgeLayout;

    @BindView(R2.id.handlebar_all_wow_benefits_layout)
    HandlebarAllWowBenefitsView handlebarAllWowBenefitsLayout;

    /**
     * Assigned only by the first bindVendorItem call and never replaced after that. Until then it
     * is null, so the notify helpers and onRadioChecked check it before use.
     */
    @Nullable
    private OnLoyaltyDeliveryListener listener;

    @BindView(R2.id.delivery_group_layout)
    View deliveryGroupLayout;

    @BindView(R2.id.delivery_badge_layout)
    LinearLayout deliveryBadgeLayout;

    public HandleBarDeliveryInfoViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view before binding, and initQuantityPicker runs last
        // because it dereferences the bound fields.
        View view = inflate(getContext(), R.layout.fashion_delivery_info_view_v2, this);
        ButterKnife.bind(this, view);
        initQuantityPicker();
    }

    /**
     * Adds descriptions on a new line below the button's current text. For example, "Fri" becomes
     * "Fri\n" + descriptions, while text already ending in '\n' gets no second break and empty
     * text gets none at all.
     */
    private void appendDescription(@NonNull RadioButton radioButton, @NonNull CharSequence descriptions) {
        SpannableStringBuilder builder = new SpannableStringBuilder(radioButton.getText());
        if (!StringUtil.isEmpty(builder) && builder.charAt(builder.length() - 1) != '\n') {
            builder.append('\n');
        }
        // Adds 6dp of extra spacing so the appended lines do not crowd the original text.
        radioButton.setLineSpacing(Dp.toPxFromView(this, 6), 1);
        radioButton.setText(builder.append(descriptions));
    }

    /**
     * handlebarType must not be null, because a switch on a null enum throws NullPointerException.
     * Any type without its own case shows the option's delivery date descriptions.
     */
    @NonNull
    private RadioButton createRadioButton(SdpOtherHandleBarType handlebarType, @NonNull SdpHandlebarDeliveryVO handlebar,
                                          boolean isSoldOut) {
        RadioButton radioButton = new RadioButton(getContext());
        switch (handlebarType) {
            case SWITCH_PRICE:
                bindPrice(radioButton, handlebar, isSoldOut);
                break;
            case SWITCH_PDD_SHIPPING_FEE: {
                List<TextAttributeVO> shippingFee = handlebar.getShippingFee();
                // When VOUtil.matches reports a non-empty tag style on the shipping fee entries,
                // the styled text is applied and top-aligned. Otherwise the entries are flattened
                // into one spannable.
                if (VOUtil.matches(shippingFee, vo -> {
                    return StringUtil.isNotEmpty(vo.getTagStyle());
                })) {
                    SdpTextUtil.setAttributedText(radioButton, shippingFee);
                    radioButton.setGravity(Gravity.TOP);
                } else {
                    radioButton.setText(SdpTextUtil.toSpannable(shippingFee));
                }
                radioButton.setEnabled(true);
                break;
            }
            case COMBINE_PDD_AND_SHIPPING_FEE:
                bindPddAndShippingFee(radioButton, handlebar);
                break;
            case SWITCH_FREE_RETURN_BENEFIT:
                radioButton.setText(SdpTextUtil.toSpannable(handlebar.getBenefit()));
                radioButton.setEnabled(true);
                break;
            case COMBINE_SHIPPING_FEE_AND_PDD:
                bindShippingFeeAndPdd(radioButton, handlebar);
                break;
            default:
                radioButton.setText(SdpTextUtil.toSpannable(handlebar.getDeliveryDateDescriptions()));
                radioButton.setEnabled(true);
                break;
        }
        return radioButton;
    }

    @NonNull
    private TextBadge createBadge(@NonNull BadgeVO badgeVO) {
        TextBadge badge = new TextBadge(getContext());
        BadgeUtil.bindTextBadge(badge, badgeVO);
        return badge;
    }

    /**
     * When the seller has badges, the badge row is cleared and rebuilt, so repeated binds never
     * duplicate badges. Seller logging is sent only when sellerDisplayOption equals 1. A null
     * seller or an empty badge list hides the row and leaves its old children in place.
     */
    private void updateSellerBadges(@Nullable SdpSellerInfoVO sellerInfoVO, int sellerDisplayOption) {
        if (sellerInfoVO != null && CollectionUtil.isNotEmpty(sellerInfoVO.getSellerBadgeList())) {
            deliveryBadgeLayout.removeAllViews();
            for (BadgeVO badge : sellerInfoVO.getSellerBadgeList()) {
                deliveryBadgeLayout.addView(createBadge(badge));
            }
            deliveryBadgeLayout.setVisibility(VISIBLE);

            if (sellerDisplayOption == 1) {
                ComponentLogFacade.sendLog(sellerInfoVO.getHandleBarSellerLogging());
            }
        } else {
            deliveryBadgeLayout.setVisibility(GONE);
        }
    }

    /**
     * Wraps the single coupon in a list because SdpUtil.createHeaderEntryLayout takes a list. The
     * result is put in a full-width vertical container. It returns null when there is no coupon or
     * no layout could be built, and the caller then adds nothing.
     */
    @Nullable
    private View createCouponView(@Nullable HeaderEntryVO couponInfo) {
        if (couponInfo == null) {
            return null;
        }
        List<HeaderEntryVO> coupons = new ArrayList<>();
        coupons.add(couponInfo);
        FlowLayoutV2 coupon = SdpUtil.createHeaderEntryLayout(coupons, getContext(), false,null);
        if (coupon == null) {
            return null;
        }
        LinearLayout couponLayout = new LinearLayout(getContext());
        couponLayout.setOrientation(LinearLayout.VERTICAL);
        couponLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        couponLayout.addView(coupon);
        return couponLayout;
    }

    /**
     * Posted after an existing group is only re-checked, so the listener runs after the check
     * state has been applied.
     */
    private void notifyDeliveryChanged() {
        if (listener != null) {
            listener.onLoyaltyDeliveryUpdated();
        }
    }

    /**
     * Forwards only a check, never an uncheck, and only for the button this lambda was attached
     * to.
     */
    private void onRadioChecked(RadioButton radioButton, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked && listener != null && compoundButton == radioButton) {
            listener.onLoyaltyDeliveryChecked(compoundButton);
        }
    }

    /**
     * Posted from the last built button, so the listener runs after the rebuilt group has been
     * queued for layout.
     */
    private void notifyLayoutReady() {
        if (listener != null) {
            listener.onLoyaltyDeliveryUpdated();
        }
    }

    private void setExtraDescription(@NonNull RadioButton radioButton, @Nullable List<TextAttributeVO> extraDescription) {
        if (CollectionUtil.isEmpty(extraDescription)) {
            return;
        }
        appendDescription(radioButton, SdpTextUtil.toSpannable(extraDescription));
    }

    /**
     * Builds the tag text from the promotion title and tags with a plus icon. A null promotion or
     * one with no tags leaves the button unchanged.
     */
    private void setWowPromotion(@NonNull RadioButton radioButton, @Nullable SdpWowPromotion wowPromotion) {
        if (wowPromotion == null || CollectionUtil.isEmpty(wowPromotion.getTags())) {
            return;
        }
        final CharSequence description = SdpTextUtil.buildTagText(
            getContext(), wowPromotion.getTitle(), wowPromotion.getTags(), 2, R.drawable.ic_plus_circle_16);
        appendDescription(radioButton, description);
    }

    private void bindPddAndShippingFee(RadioButton radioButton, SdpHandlebarDeliveryVO handlebar) {
        final List<TextAttributeVO> descList;
        // The delivery dates are copied into a fresh list before the shipping fee is appended
        // after them, so the VO's own lists are never modified.
        if (CollectionUtil.isEmpty(handlebar.getDeliveryDateDescriptions())) {
            descList = new ArrayList<>();
        } else {
            descList = new ArrayList<>(handlebar.getDeliveryDateDescriptions());
        }
        if (CollectionUtil.isNotEmpty(handlebar.getShippingFee())) {
            descList.addAll(handlebar.getShippingFee());
        }
        boolean isMultiLine = false;
        TextPaint paint = radioButton.getPaint();
        // The text counts as multi-line when its single-line width exceeds the screen width minus
        // 44dp. On a 1080px screen at density 3, 44dp is 132px, so the limit is 948px, and a
        // 1000px-wide text is treated as multi-line.
        if (paint != null) {
            isMultiLine = Layout.getDesiredWidth(SdpTextUtil.toSpannable(descList), radioButton.getPaint())
                > DeviceInfoSharedPref.getScreenWidth() - WidgetUtil.dpToPx(44);
        }
        SdpTextUtil.setWrappedText(radioButton, descList, null, false, isMultiLine);
        radioButton.setGravity(Gravity.TOP);
        radioButton.setLineSpacing(WidgetUtil.dpToPx(4), 1);
        radioButton.setEnabled(true);
    }

    /**
     * 배송비 + 배송가능 날짜를 한 라디오버튼에 표시하는 메서드
     */
    private void bindShippingFeeAndPdd(@NonNull RadioButton radioButton, @NonNull SdpHandlebarDeliveryVO handlebar) {
        // Shipping fee comes first here and dates follow, the reverse of bindPddAndShippingFee. No
        // width check is made before the styled text is applied.
        final List<TextAttributeVO> descList;
        if (CollectionUtil.isEmpty(handlebar.getShippingFee())) {
            descList = new ArrayList<>();
        } else {
            descList = new ArrayList<>(handlebar.getShippingFee());
        }
        if (CollectionUtil.isNotEmpty(handlebar.getDeliveryDateDescriptions())) {
            descList.addAll(handlebar.getDeliveryDateDescriptions());
        }
        SdpTextUtil.setAttributedText(radioButton, descList);
        radioButton.setLineSpacing(Dp.toPxFromView(this, 4), 1);
        radioButton.setGravity(Gravity.TOP);
        radioButton.setEnabled(true);
    }

    private void bindPrice(RadioButton radioButton, SdpHandlebarDeliveryVO handlebar, boolean isSoldOut) {
        radioButton.setGravity(Gravity.TOP);
        radioButton.setLineSpacing(Dp.toPxFromView(this, 4), 1);
        SpannableString price;
        // For a sold-out item the price is drawn in grey and the button is disabled. Otherwise a
        // null color leaves buildPriceText's default.
        final String color = isSoldOut ? "#cccccc" : null;
        price = SdpTextUtil.buildPriceText(handlebar.getPrice(), color);
        radioButton.setEnabled(!isSoldOut);
        radioButton.setText(price);
    }

    /**
     * Selects one display mode from the item's quantity tier. The earlier modes return early and
     * leave the radio group hidden.
     */
    public void bindVendorItem(@NonNull SdpVendorItemVO vendorItemVO, @NonNull OnLoyaltyDeliveryListener listener,
                               int sellerDisplayOption) {
        if (this.listener == null) {
            this.listener = listener;
        }
        // A quantity of 0 or less is looked up as 1, so an empty cart still shows the single-unit
        // tier.
        SdpQuantityBaseVO quantityPrices = vendorItemVO.getQuantityBaseVO(Math.max(vendorItemVO.getQuantity(), 1));
        List<TextAttributeVO> description = quantityPrices == null? null: quantityPrices.getDeliveryDateDescriptions();
        List<SdpHandlebarDeliveryVO> handleBars = quantityPrices == null? new ArrayList<>(): quantityPrices.getHandleBarList();
        String otherHandleType = quantityPrices == null?null: quantityPrices.getOtherHandleBarType();
        boolean isForceUpdate = quantityPrices != null && quantityPrices.isForceUpdate();
        // With no tier, or with neither description nor handlebars, every delivery view is hidden.
        if (description == null && CollectionUtil.isEmpty(handleBars)) {
            deliveryDescription.setVisibility(GONE);
            radioGroup.setVisibility(GONE);
            deliveryGroupLayout.setVisibility(GONE);
            deliveryTagDescriptionLayout.setVisibility(GONE);
            return;
        }
        // With no handlebars, only the plain description is shown. Sold-out state is passed on to
        // style the text.
        if (CollectionUtil.isEmpty(handleBars)) {
            SdpTextUtil.bindDescription(deliveryDescription, description, vendorItemVO.isSoldOut());
            radioGroup.setVisibility(GONE);
            deliveryGroupLayout.setVisibility(GONE);
            deliveryTagDescriptionLayout.setVisibility(GONE);
            return;
        }
        if (handleBars.size() == 1) {
            radioGroup.setVisibility(GONE);
            deliveryGroupLayout.setVisibility(GONE);
            SdpHandlebarDeliveryVO handleBar = handleBars.get(0);
            // With a tag image, the description moves into the tag line next to the image. Without
            // one, the plain description and the seller badges are shown, so badges are refreshed
            // only in that branch.
            if (handleBar != null) {
                SdpResourceVO deliveryDateTagImage = handleBar.getDeliveryDateTagImage();
                if (deliveryDateTagImage!=null) {
                    deliveryDescription.setVisibility(GONE);
                    deliveryTagDescriptionLayout.setVisibility(VISIBLE);
                    SdpTextUtil.bindDescription(deliveryTagDescription, handleBar.getDeliveryDateDescriptions(), vendorItemVO.isSoldOut());
                    SdpImageUtil.loadImage(deliveryTagImage, deliveryDateTagImage.getUrl(),
                        deliveryDateTagImage.getWidth(), deliveryDateTagImage.getHeight(), vendorItemVO.isSoldOut());
                } else {
                    deliveryTagDescriptionLayout.setVisibility(GONE);
                    SdpTextUtil.bindDescription(deliveryDescription, handleBar.getDeliveryDateDescriptions(), vendorItemVO.isSoldOut());
                    updateSellerBadges(vendorItemVO.getSellerInfo(), sellerDisplayOption);
                }
            }
            return;
        }

        // getSelectedSpeedTypeIndex must lie within handleBars, otherwise get throws.
        SdpHandlebarDeliveryVO handleBar = handleBars.get(vendorItemVO.getSelectedSpeedTypeIndex());
        if (handleBar != null) {
            List<TextAttributeVO> displayList;
            // For the switch types, the buttons carry the varying value, so the top line shows
            // delivery dates. Every other type shows the shipping fee there.
            if (SdpOtherHandleBarType.SWITCH_PDD_SHIPPING_FEE.getCode().equals(otherHandleType) ||
                SdpOtherHandleBarType.SWITCH_PRICE.getCode().equals(otherHandleType) ||
                SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT.getCode().equals(otherHandleType)) {
                displayList = handleBar.getDeliveryDateDescriptions();
            } else {
                displayList = handleBar.getShippingFee();
            }

            SdpTextUtil.bindDescription(deliveryDescription, displayList, vendorItemVO.isSoldOut());

            // The combine types put both values inside each button, so the separate description is
            // hidden.
            if (SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE.getCode().equals(otherHandleType) || SdpOtherHandleBarType.COMBINE_SHIPPING_FEE_AND_PDD
                .getCode().equals(otherHandleType)) {
                deliveryDescription.setVisibility(GONE);
            }
        }

        // Only when sellerDisplayOption equals 1 is the option group shown and requested from the
        // listener. Any other value hides it.
        if (sellerDisplayOption == 1) {
            if (radioGroup.getVisibility() == View.GONE) {
                // 다시 숨겨졌다가 보여질때 (엄밀히 말하면 처음일때 GONE상태이다가 VISIBLE 상태로 되서 한번 호출되지만.)
                listener.onLoyaltyDeliveryShown(vendorItemVO);
            }

            radioGroup.setVisibility(View.VISIBLE);
            deliveryGroupLayout.setVisibility(VISIBLE);
            // The buttons are not built here. The listener receives the options, the selected
            // index, the type code, the sold-out flag and the force flag.
            listener.requestDeliveryOptions(handleBars, vendorItemVO.getSelectedSpeedTypeIndex(),otherHandleType, vendorItemVO.isSoldOut(), isForceUpdate);
        } else {
            radioGroup.setVisibility(View.GONE);
            deliveryGroupLayout.setVisibility(GONE);
        }
    }

    public void setAllWowBenefits(@NonNull SdpVendorItemVO vendorItemVO) {
        handlebarAllWowBenefitsLayout.bind(vendorItemVO);
    }

    public void setNudge(SdpVendorItemVO vendorItemVO) {
        handleBarNudgeLayout.bind(vendorItemVO);
    }

    /**
     * Returns at once without a context. When the group already has more than one child and
     * isForce is false, it only re-checks the button at index and posts notifyDeliveryChanged.
     * Otherwise it rebuilds every button from options.
     */
    public void setDeliveryOptions(@NonNull List<SdpHandlebarDeliveryVO> options, int index, SdpOtherHandleBarType otherHandleType, boolean isForce,
                                   boolean isSoldOut) {
        if (getContext() == null) {
            return;
        }

        if (radioGroup.getChildCount() > 1 && !isForce) {
            // getChildAt returns null for an index past the last child, and the null check then
            // skips the re-check.
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(index);
            if (radioButton != null) {
                radioButton.setChecked(true);
            }
            radioGroup.post(this::notifyDeliveryChanged);
            return;
        }

        // A rebuild drops the old buttons and coupons together, since coupons are added as
        // children of the same group.
        radioGroup.removeAllViews();
        int firstIdx = 0;
        // Null options are skipped without advancing firstIdx, so the tags and ids stay
        // consecutive over the buttons that are actually built.
        for (SdpHandlebarDeliveryVO handlebar : options) {
            if (handlebar == null) {
                continue;
            }
            RadioButton radioButton = createRadioButton(otherHandleType, handlebar, isSoldOut);
            // Only the first built button gets the extra description; every later one gets the wow
            // promotion line instead.
            if (firstIdx == 0) {
                setExtraDescription(radioButton, handlebar.getExtraDescription());
            } else {
                setWowPromotion(radioButton, handlebar.getWowPromotion());
            }
            radioButton.setButtonDrawable(com.telvilia.mobile.design.R.drawable.dc_btn_radio_small);
            radioButton.setPadding(WidgetUtil.dpToPx(8), 0, 0, 0);
            radioButton.setTag(firstIdx);
            // Ids run on from the radio_button resource id, so the third built button gets
            // radio_button + 2. The tag holds the same counter.
            radioButton.setId(R.id.radio_button + firstIdx);
            // The check compares index with the option's position in options, found by indexOf,
            // not with firstIdx.
            if (index == options.indexOf(handlebar)) {
                radioButton.setChecked(true);
            }

            radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onRadioChecked(radioButton, compoundButton, isChecked));

            RadioGroup.LayoutParams radioButtonParams = new RadioGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            radioButtonParams.setMargins(0, WidgetUtil.dpToPx(10), 0, 0);
            radioGroup.addView(radioButton, radioButtonParams);
            // The coupon sits directly under its button inside the group, indented 28dp so it
            // lines up with the button text.
            final View coupon = createCouponView(handlebar.getAppliedCouponDescription());
            if (coupon != null) {
                LinearLayout.LayoutParams couponParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
                couponParams.leftMargin = Dp.toPx(28, getContext());
                radioGroup.addView(coupon, couponParams);
            }
            firstIdx++;
            // Once the counter equals options.size(), layout completion is posted from that
            // button.
            if (firstIdx == options.size()) {
                radioButton.post(this::notifyLayoutReady);
            }
        }
    }

    public void updateQuantity(@NonNull SdpVendorItemVO vendorItemVO) {
        int quantity = vendorItemVO.getQuantity();
        rdsQuantityPicker.setValue(quantity);
    }

    /**
     * Resets the picker to value 1 with step value 0 and clears the description text. It is
     * public, so it can be called again to restore this state.
     */
    public void initQuantityPicker() {
        rdsQuantityPicker.setVisibility(VISIBLE);
        rdsQuantityPicker.setValue(1);
        rdsQuantityPicker.setStepValue(0);
        deliveryDescription.setText("");
    }

    /**
     * 로열티 배송 Layout 레이아웃 배경 세팅
     *
     * @param bgRes 배경 drawable resId
     */
    public void setDeliveryGroupLayoutBackground(int bgRes) {
        deliveryGroupLayout.setBackgroundResource(bgRes);
    }

    public void setDisplayOptionOnHandleBarAllWowBenefits(boolean isHide) {
        handlebarAllWowBenefitsLayout.setHide(isHide);
    }

    public void setDisplayOptionOnHandleBarHandleBarNudge(boolean isHide) {
        handleBarNudgeLayout.setHide(isHide);
    }

    /**
     * Set loyalty divider visible
     */
    public void setLoyaltyDividerVisible(boolean isVisible) {
        loyaltyDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * A null listener is ignored, so the picker keeps whatever listener it had before.
     */
    public void setRdsQuantityPickerListener(@Nullable QuantityPicker.QuantityPickerListener listener) {
        if (listener != null) {
            rdsQuantityPicker.setListener(listener);
        }
    }

    /**
     * Replaces the description text directly, bypassing the visibility choices made by
     * bindVendorItem.
     */
    public void setDeliveryDescription(List<TextAttributeVO> description){
        SdpTextUtil.setAttributedText(deliveryDescription, description);
    }
}
