/*
 * Shows the gift card price whenever VENDOR_ITEM_UPDATED is posted. It reads the vendor item from
 * the gift card model, not from the event payload.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.view.GiftCardPriceInterface;

public class GiftCardPricePresenter extends SdpPresenter<GiftCardPriceInterface, SdpModel> {

    public GiftCardPricePresenter(int instanceKey) {
        super(instanceKey);
    }

    @Override
    protected SdpModel provideModel(int instanceKey) {
        return InstanceManager.getModel(instanceKey);
    }

    @Override
    protected void initViews() {
        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO data) {
                updatePrice();
            }
        });
    }

    private void updatePrice() {
        VendorItemVO vendorItem = model().getGiftCardModel().getVendorItem();
        // With no vendor item or no price expression the view is left unchanged, so an earlier
        // price stays on screen.
        if (vendorItem == null || vendorItem.getPriceExpression() == null) {
            return;
        }

        view().showPrice(vendorItem.getPriceExpression());
    }
}
