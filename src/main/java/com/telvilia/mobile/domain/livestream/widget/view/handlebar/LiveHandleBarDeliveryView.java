/*
 * Shows delivery, shipping-fee, price or benefit information for the selected vendor item, plus a
 * radio group of delivery options and a quantity picker. The constructor inflates the layout and
 * binds the child views. bindDelivery looks up the quantity-based info for the current quantity
 * and chooses one of four display cases by the size of the handlebar list. For source type 1 it
 * also shows the radio group and hands the list to the listener. renderRadioGroup either re-checks
 * an existing radio or rebuilds the buttons, and it posts onRadioDisplayed once the group has been
 * laid out.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.util.LiveTextUtil;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.QuantityPicker;

import java.util.ArrayList;
import java.util.List;

public class LiveHandleBarDeliveryView extends RelativeLayout {

    /**
     * These views are package-visible and filled by bindViews; they stay null until initView runs,
     * which the constructor does right after inflating.
     */
    TextView deliveryDescription;
    LinearLayout tagDescriptionLayout;
    ImageView tagImage;
    TextView tagDescription;
    RadioGroup loyaltyDeliveryGroup;
    View loyaltyDivider;
    QuantityPicker quantityPicker;

    /**
     * Kept from the first bindDelivery call that passes a listener, and not replaced afterwards.
     * Check changes and display notifications are dropped while it is null.
     */
    private LiveDeliveryChangeListener deliveryChangeListener;

    public LiveHandleBarDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view has to come before initView, because bindViews looks the
        // children up inside the inflated layout.
        inflate(getContext(), R.layout.live_fashion_delivery_info_view, this);
        initView();
    }

    /**
     * The handlebar type chooses which field of the delivery entry becomes the label, and the
     * default case shows the delivery date descriptions. Only price buttons can come out disabled,
     * when the item is sold out; every other type is enabled. handleBarType must be non-null for
     * the switch.
     */
    private RadioButton createRadioButton(SdpOtherHandleBarType handleBarType, SdpHandlebarDeliveryVO deliveryVO, boolean isSoldOut) {
        RadioButton button = new RadioButton(getContext());

        switch (handleBarType) {
            case SWITCH_PRICE:
                bindPriceButton(button, deliveryVO, isSoldOut);
                break;
            case SWITCH_PDD_SHIPPING_FEE:
                List<TextAttributeVO> shippingFee = deliveryVO.getShippingFee();
                button.setText(LiveTextUtil.buildSpannable(button.getContext(), shippingFee));
                button.setEnabled(true);
                break;
            case COMBINE_PDD_AND_SHIPPING_FEE:
                bindCombinedFeeButton(button, deliveryVO);
                break;
            case SWITCH_FREE_RETURN_BENEFIT:
                List<TextAttributeVO> freeReturnBenefit = deliveryVO.getBenefit();
                button.setText(LiveTextUtil.buildSpannable(button.getContext(), freeReturnBenefit));
                button.setEnabled(true);
                break;
            default:
                List<TextAttributeVO> deliveryDescriptions = deliveryVO.getDeliveryDateDescriptions();
                button.setText(LiveTextUtil.buildSpannable(button.getContext(), deliveryDescriptions));
                button.setEnabled(true);
                break;
        }

        return button;
    }

    private void bindViews() {
        deliveryDescription = findViewById(R.id.delivery_description);
        tagDescriptionLayout = findViewById(R.id.delivery_tag_description_layout);
        tagImage = findViewById(R.id.delivery_tag_image);
        tagDescription = findViewById(R.id.delivery_tag_description);
        loyaltyDeliveryGroup = findViewById(R.id.loyalty_delivery);
        loyaltyDivider = findViewById(R.id.loyalty_divider);
        quantityPicker = findViewById(R.id.rds_quantity_picker);
    }

    /**
     * Wraps the single coupon entry in a flow layout inside a full-width vertical LinearLayout.
     * Returns null when the entry is null or no flow layout could be built, and the caller then
     * adds nothing.
     */
    private View createCouponView(HeaderEntryVO entryVO) {
        if (entryVO == null) {
            return null;
        }

        List<HeaderEntryVO> list = new ArrayList<>();
        list.add(entryVO);
        FlowLayoutV2 flowLayout = LiveHandleBarUtil.createFlowLayout(list, getContext(), false, null);
        if (flowLayout == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(flowLayout);
        return layout;
    }

    private void notifyRadioDisplayed() {
        if (deliveryChangeListener != null) {
            deliveryChangeListener.onRadioDisplayed();
        }
    }

    /**
     * RadioGroup also calls this with isChecked false for the button it unchecks, so the listener
     * hears only about the button that became checked, and only through the listener registered on
     * that same button.
     */
    private void onRadioCheckedChanged(RadioButton button, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked && deliveryChangeListener != null && compoundButton == button) {
            deliveryChangeListener.onDeliveryChanged(compoundButton);
        }
    }

    private void notifyRadioDisplayedDeferred() {
        if (deliveryChangeListener != null) {
            deliveryChangeListener.onRadioDisplayed();
        }
    }

    /**
     * An empty URL hides the image and stops there. Sizes are applied only when both are positive
     * and layout params exist. With dpAdjusted true the values are used as given; otherwise each
     * goes through WidgetUtil.pxToDp first.
     */
    private void loadTagImage(ImageView imageView, String url, int width, int height, boolean isSoldOut, boolean dpAdjusted, ImageDownLoadListener listener) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(GONE);
            return;
        }

        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                if (dpAdjusted) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                } else {
                    layoutParams.width = WidgetUtil.pxToDp(width);
                    layoutParams.height = WidgetUtil.pxToDp(height);
                }
                imageView.setLayoutParams(layoutParams);
            }
        }

        // Sold-out items are drawn at 40% opacity, and the view is made visible once the load
        // request has started.
        imageView.setAlpha(isSoldOut ? 0.4f : 1f);
        ImageLoader.newRequester()
                .load(url)
                .into(imageView, listener);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * Copies the date descriptions into a new list before appending the shipping fee, so the
     * entry's own list is not modified.
     */
    private void bindCombinedFeeButton(RadioButton button, SdpHandlebarDeliveryVO deliveryVO) {
        List<TextAttributeVO> descriptionList;
        if (CollectionUtil.isEmpty(deliveryVO.getDeliveryDateDescriptions())) {
            descriptionList = new ArrayList<>();
        } else {
            descriptionList = new ArrayList<>(deliveryVO.getDeliveryDateDescriptions());
        }
        if (CollectionUtil.isNotEmpty(deliveryVO.getShippingFee()))
            descriptionList.addAll(deliveryVO.getShippingFee());
        int screenWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext());
        // The concatenated label is measured as one unbroken line. If it is wider than the screen
        // width minus pxToDp(44), the multiline flag is passed on to the text setter.
        boolean needMultilineOption = button.getPaint() != null && Layout.getDesiredWidth(LiveTextUtil.buildSpannable(button.getContext(), descriptionList), button.getPaint()) > (screenWidth - WidgetUtil.pxToDp(44));
        LiveTextUtil.setAttributedTextWithListener(button, descriptionList, null, false, needMultilineOption);
        button.setGravity(Gravity.TOP);
        button.setLineSpacing(WidgetUtil.pxToDp(4), 1f);
        button.setEnabled(true);
    }

    /**
     * A sold-out price is drawn in light grey and the button is disabled, so it cannot be checked.
     */
    private void bindPriceButton(RadioButton button, SdpHandlebarDeliveryVO deliveryVO, boolean isSoldOut) {
        button.setGravity(Gravity.TOP);
        button.setLineSpacing(Dp.toPixels(this, 4), 1f);

        List<TextAttributeVO> priceData = deliveryVO.getPrice();
        String soldOutPriceTextColor = "#cccccc";
        SpannableString spannableString = LiveTextUtil.buildSpannableWithColor(button.getContext(), priceData, isSoldOut ? soldOutPriceTextColor : null);
        button.setEnabled(!isSoldOut);
        button.setText(spannableString);
    }

    /**
     * 표시할 배송/할인/혜택 정보 라벨 및 옵션 선택 드롭다운 바인딩
     *
     * @param selectedVendorItem          현재 선택된 vendorItem 정보
     * @param deliveryChangeListener      배송비/할인/혜택 정보 선택 드롭다운 이를 위한  callback listener
     * @param quantityBasedInfoSourceType quantityChanged 이벤트인지 Initialize 바인딩 이벤트인지 등 callback 처리를 위해 source 정보 전송
     */
    public void bindDelivery(SdpVendorItemVO selectedVendorItem, LiveDeliveryChangeListener deliveryChangeListener, int quantityBasedInfoSourceType) {
        if (this.deliveryChangeListener == null) {
            this.deliveryChangeListener = deliveryChangeListener;
        }
        // selectedVendorItem must be non-null. The quantity is raised to at least 1 before the
        // lookup, so a quantity of 0 reads the info for quantity 1.
        SdpQuantityBaseVO quantityBasedInfo = selectedVendorItem.getQuantityBaseVO(Math.max(selectedVendorItem.getQuantity(), 1));
        List<TextAttributeVO> defaultDeliveryDescriptions = quantityBasedInfo == null ? null : quantityBasedInfo.getDeliveryDateDescriptions();
        List<SdpHandlebarDeliveryVO> handleBarList = quantityBasedInfo == null ? null : quantityBasedInfo.getHandleBarList();
        String handleBarType = quantityBasedInfo == null ? null : quantityBasedInfo.getOtherHandleBarType();
        boolean isForceUpdateType = quantityBasedInfo != null && quantityBasedInfo.isForceUpdate();

        // With neither default descriptions nor handlebar entries, every section is hidden and the
        // radio group is never reached.
        if (defaultDeliveryDescriptions == null && CollectionUtil.isEmpty(handleBarList)) {
            deliveryDescription.setVisibility(GONE);
            loyaltyDivider.setVisibility(GONE);
            loyaltyDeliveryGroup.setVisibility(GONE);
            tagDescriptionLayout.setVisibility(GONE);

            return;
        } else if (CollectionUtil.isEmpty(handleBarList)) {
            LiveTextUtil.setAttributedText(deliveryDescription, defaultDeliveryDescriptions, selectedVendorItem.isSoldOut());
            loyaltyDivider.setVisibility(GONE);
            loyaltyDeliveryGroup.setVisibility(GONE);
            tagDescriptionLayout.setVisibility(GONE);

            return;
        } else if (handleBarList != null && handleBarList.size() == 1) {
            loyaltyDivider.setVisibility(GONE);
            loyaltyDeliveryGroup.setVisibility(GONE);

            SdpHandlebarDeliveryVO deliveryVO = handleBarList.get(0);
            if (deliveryVO != null) {
                SdpResourceVO tagImageResource = deliveryVO.getDeliveryDateTagImage();
                if (tagImageResource != null) {
                    deliveryDescription.setVisibility(GONE);
                    tagDescriptionLayout.setVisibility(View.VISIBLE);

                    LiveTextUtil.setAttributedText(tagDescription, deliveryVO.getDeliveryDateDescriptions(), selectedVendorItem.isSoldOut());

                    //api image px to dp
                    loadTagImage(tagImage, tagImageResource.getUrl(), tagImageResource.getWidth(), tagImageResource.getHeight(), selectedVendorItem.isSoldOut(), false, null);
                } else {
                    tagDescriptionLayout.setVisibility(GONE);
                    LiveTextUtil.setAttributedText(deliveryDescription, deliveryVO.getDeliveryDateDescriptions(), selectedVendorItem.isSoldOut());
                }
            }
            return;
        } else if (handleBarList != null) {
            // With several entries, the header text comes from the entry at the vendor item's
            // selected speed index.
            SdpHandlebarDeliveryVO deliveryVO = handleBarList.get(selectedVendorItem.getSelectedSpeedTypeIndex());
            if (deliveryVO != null) {

                List<TextAttributeVO> deliveryDesc;
                // For the three switch types the radios carry the price, fee or benefit, so the
                // header shows delivery dates; the other types show the shipping fee instead. The
                // combined type hides the header, because its radios carry both parts.
                if (SdpOtherHandleBarType.SWITCH_PDD_SHIPPING_FEE.getValue().equals(handleBarType) || SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(handleBarType) || SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT.getValue().equals(handleBarType)) {
                    deliveryDesc = deliveryVO.getDeliveryDateDescriptions();
                } else {
                    deliveryDesc = deliveryVO.getShippingFee();
                }
                LiveTextUtil.setAttributedText(deliveryDescription, deliveryDesc, selectedVendorItem.isSoldOut());
                if (SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE.getValue().equals(handleBarType)) {
                    deliveryDescription.setVisibility(GONE);
                }
            }
        }

        // Only source type 1 shows the radio group. onRadioGroupShow fires only when the group
        // goes from hidden to shown, not on repeated binds. These calls use the listener passed to
        // this method, which must then be non-null.
        if (quantityBasedInfoSourceType == 1) {
            loyaltyDivider.setVisibility(VISIBLE);
            if (loyaltyDeliveryGroup.getVisibility() == GONE) {
                deliveryChangeListener.onRadioGroupShow(selectedVendorItem);
            }
            loyaltyDeliveryGroup.setVisibility(VISIBLE);
            if (handleBarList != null) {
                deliveryChangeListener.onProcessHandleBarTypeForRadioGroup(handleBarList, selectedVendorItem.getSelectedSpeedTypeIndex(), handleBarType, selectedVendorItem.isSoldOut(), isForceUpdateType);
            }
        } else {
            loyaltyDivider.setVisibility(GONE);
            loyaltyDeliveryGroup.setVisibility(GONE);
        }
    }

    public void renderRadioGroup(List<SdpHandlebarDeliveryVO> handleBarList, int selectedSpeedTypeIndex, SdpOtherHandleBarType handleBarType, boolean isForceUpdateType, boolean checkSoldOut) {
        if (getContext() == null) {
            return;
        }

        //기존 옵션 선택 유지 처리
        if (loyaltyDeliveryGroup.getChildCount() > 1 && !isForceUpdateType) {
            RadioButton radio = (RadioButton) loyaltyDeliveryGroup.getChildAt(selectedSpeedTypeIndex);
            if (radio != null) {
                radio.setChecked(true);
            }
            // Posting waits until the group's pending layout pass has run before reporting the
            // display.
            loyaltyDeliveryGroup.post(this::notifyRadioDisplayed);

            return;
        }

        // Rebuilding clears every child, coupon views included, before adding the new buttons.
        loyaltyDeliveryGroup.removeAllViews();

        // index counts only non-null entries and gives each added button its tag and a distinct id
        // based on its position.
        int index = 0;
        for (SdpHandlebarDeliveryVO deliveryVO : handleBarList) {
            if (deliveryVO == null) {
                continue;
            }

            RadioButton button = createRadioButton(handleBarType, deliveryVO, checkSoldOut);
            button.setButtonDrawable(com.telvilia.mobile.design.R.drawable.dc_btn_radio_small);
            button.setPadding(WidgetUtil.pxToDp(8), 0, 0, 0);
            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            radioParams.setMargins(0, WidgetUtil.pxToDp(8), 0, 0);
            button.setTag(index);
            button.setId(R.id.radio_button + index);

            // The checked state is compared with the entry's position in the full list, which
            // includes null entries. Checking before the listener is attached keeps the initial
            // selection from calling onDeliveryChanged.
            if (selectedSpeedTypeIndex == handleBarList.indexOf(deliveryVO)) {
                button.setChecked(true);
            }

            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(button,
                    (compoundButton, isChecked) -> onRadioCheckedChanged(button, compoundButton, isChecked));
            loyaltyDeliveryGroup.addView(button, radioParams);

            // A coupon view is added as an extra group child under its button, indented 28dp so it
            // lines up with the button's text.
            View couponView = createCouponView(deliveryVO.getAppliedCouponDescription());
            if (couponView != null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = Dp.toPixelSize(28, getContext());
                loyaltyDeliveryGroup.addView(couponView, layoutParams);
            }
            index++;
            // The counter reaches the list size at the final entry only when no entry was skipped;
            // the display notification is then posted once the last button is in place.
            if (index == handleBarList.size()) {
                button.post(this::notifyRadioDisplayedDeferred);
            }
        }
    }

    /**
     * Moves the picker to the vendor item's quantity; the picker listener is set separately by
     * setRdsQuantityPickerListener.
     */
    public void updateQuantity(SdpVendorItemVO vendorItemVO) {
        int qty = vendorItemVO.getQuantity();
        quantityPicker.setValue(qty);
    }

    /**
     * bindViews has to run first, because every following line uses the views it looks up. The
     * picker starts at 1 and the description starts empty.
     */
    public void initView() {
        bindViews();

        quantityPicker.setVisibility(VISIBLE);
        quantityPicker.setValue(1);
        quantityPicker.setStepValue(0);

        deliveryDescription.setText("");
    }

    public void setDeliveryDescriptions(List<TextAttributeVO> texts) {
        LiveTextUtil.setAttributedTextDefault(deliveryDescription, texts);
    }

    /**
     * A null listener is ignored, so any listener set earlier stays on the picker.
     */
    public void setRdsQuantityPickerListener(@Nullable QuantityPicker.QuantityPickerListener quantityPickerListener) {
        if (quantityPickerListener != null) {
            quantityPicker.setListener(quantityPickerListener);
        }
    }
}
