/*
 * Shows a guarantee banner badge for the current vendor item and opens its help link when tapped.
 * On VENDOR_ITEM_UPDATED it reads the "GUARANTEE_BANNER" entry of the posted item's badge map,
 * sets the icon and sends an impression log; RESET_STATUS hides the view. Clicks read the banner
 * from the SdpModel's selected vendor item, not from an event payload.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.GuaranteeBadgeInterface;
import com.telvilia.mobile.foundation.util.StringUtil;

public class GuaranteeBadgePresenter extends SdpPresenter<GuaranteeBadgeInterface, SdpModel> {
    public GuaranteeBadgePresenter(int instanceKey) {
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
                ResourceInfoVO guaranteeBanner = (ResourceInfoVO) data.getBadgeMap().get("GUARANTEE_BANNER");
                // The image and the impression log both need a non-empty icon URL; otherwise the
                // view is not touched.
                if (guaranteeBanner != null && StringUtil.isNotEmpty(guaranteeBanner.getIconUrl())) {
                    view().setImage(guaranteeBanner.getIconUrl());
                    rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.GUARANTEE_BANNER);
                }
            }
        });
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().setVisible(false);
            }
        });
    }

    public void onGuaranteeBannerClicked() {
        ResourceInfoVO guaranteeBanner = (ResourceInfoVO) model().getSelectedVendorItem().getBadgeMap().get("GUARANTEE_BANNER");
        // The redirect and the click log are sent only when a help link is present, with the
        // redirect first.
        if (guaranteeBanner != null && StringUtil.isNotEmpty(guaranteeBanner.getHelpLink())) {
            rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, guaranteeBanner.getHelpLink());
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.GUARANTEE_BANNER);
        }
    }
}
