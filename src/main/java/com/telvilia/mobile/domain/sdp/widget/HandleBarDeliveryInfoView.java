/*
 * Shows the delivery-date description and a quantity stepper for one selected option. The
 * constructor inflates the layout, binds the child views and starts from quantity 1.
 * bindDeliveryInfo and bindQuantity then read the option's current quantity and remaining count to
 * fill the text and enable or disable the buttons.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

public class HandleBarDeliveryInfoView extends RelativeLayout {
    /**
     * Quantity text color: gray when the remaining count is zero or below, near-black otherwise.
     */
    private static final int grayColor = Color.parseColor("#888888");
    private static final int blackColor = Color.parseColor("#111111");

    @BindView(R.id.delivery_description)
    TextView deliveryDescription;

    @BindView(R.id.onetime_quantity_text)
    TextView quantityText;

    @BindView(R.id.onetime_increase_btn)
    ImageButton increaseBtn;

    @BindView(R.id.onetime_decrease_btn)
    ImageButton decreaseBtn;

    public HandleBarDeliveryInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Because this view is passed as the root, the layout's children are added here, so the
        // binding below finds them inside this view.
        View view = inflate(getContext(), R.layout.fashion_delivery_info_view, this);
        ButterKnife.bind(this, view);
        // Must come after the bind call, because resetQuantity writes to the bound fields, which
        // are still null before it.
        resetQuantity();
    }

    public void bindDeliveryInfo(final BrandOptionVO optionVO) {
        // The delivery info is looked up for the option's current quantity, so a quantity change
        // can change the description; a null result hides the description instead.
        DeliveryDateInfo deliveryDateInfo = optionVO.getDeliveryDateInfo(optionVO.getQuantity());

        if (deliveryDateInfo == null) {
            deliveryDescription.setVisibility(GONE);
            return;
        }

        // The last argument is true when the remaining count is zero or below, so a sold-out
        // option's description is dimmed.
        SdpTextUtil.setDimmableText(deliveryDescription, deliveryDateInfo.getDeliveryDateDescriptions(), (optionVO.getRemainCount() <= 0));
    }

    public void hideDeliveryInfo() {
        deliveryDescription.setVisibility(GONE);
    }

    public void bindQuantity(final BrandOptionVO optionVO) {
        int quantity = optionVO.getQuantity();
        // The decrease button is enabled only above 1, so the stepper cannot go below 1: quantity
        // 1 disables it and quantity 2 enables it.
        decreaseBtn.setEnabled(quantity > 1);
        // The increase button depends only on the remaining count being above zero.
        increaseBtn.setEnabled(optionVO.getRemainCount() > 0);
        quantityText.setText(String.valueOf(quantity));
        quantityText.setTextColor(optionVO.getRemainCount() > 0 ? blackColor : grayColor);
    }

    /**
     * Puts the view back in the quantity-1 state: text "1", decrease disabled, increase enabled
     * and the description emptied.
     */
    public void resetQuantity() {
        quantityText.setText("1");//NON-NLS
        decreaseBtn.setEnabled(false);
        increaseBtn.setEnabled(true);
        deliveryDescription.setText("");//NON-NLS
    }
}
