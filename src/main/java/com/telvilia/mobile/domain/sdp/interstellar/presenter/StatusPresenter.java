/*
 * Shows the stock status line for the vendor item on VI_UPDATED and hides it on RESET_STATUS. An
 * invalid product overrides the stock data with its own message and badge. Otherwise the line is
 * visible only when the item is almost sold out or sold out.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.StatusInterface;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;

public class StatusPresenter extends SdpPresenter<StatusInterface, SdpModel> {
    public StatusPresenter(final int instanceId) {
        super(instanceId);
    }

    private boolean isInfoHidden(@NonNull SdpVendorItemVO vi) {
        return vi.isHideStatusInfo();
    }

    private void bindStatus(@NonNull SdpVendorItemVO vi) {
        boolean hasInvalidInfo = getModel().getProductVO().isInvalid();
        // An invalid product wins: its message goes in with a null second text, its badge is set,
        // the view is forced visible, and the top margin is applied only in this branch.
        if (hasInvalidInfo) {
            getView().setAttributeTexts(getModel().getProductVO().getInvalidMessage(), null);
            getView().setStatusIcon(getModel().getProductVO().getInvalidBadge());
            getView().setVisible(true);
            getView().applyTopMargin();
        } else {
            // Texts and icon are set even when hidden; an in-stock item still gets its stock
            // status bound but stays invisible.
            getView().setVisible(vi.isAlmostSoldOut() || vi.isSoldOut());
            getView().setAttributeTexts(vi.getStockStatus(), vi.getRemainStock());
            getView().setStatusIcon(vi.getStockBadge());
        }
    }

    @NonNull
    @Override
    protected SdpModel createModel(final int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData content) {
                getView().hideContents();
                getView().setVisible(false);
            }
        });
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull final SdpVendorItemVO vendorItem) {
                // The payload's hidden-status flag hides the view and skips binding, even for an
                // invalid product.
                if (isInfoHidden(vendorItem)) {
                    getView().setVisible(false);
                } else {
                    bindStatus(vendorItem);
                }
            }
        });
    }
}
