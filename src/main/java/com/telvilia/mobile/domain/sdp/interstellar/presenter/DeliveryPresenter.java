/*
 * Shows the above-the-fold delivery information for the current vendor item and handles the
 * delivery badge tap and the shipping-fee collapse toggle. A reset action hides the section. Each
 * vendor-item update decides visibility, binds fee, badges, collapse state and overnight flag, and
 * logs toggle and overnight impressions. The toggle stores the collapsed flag in shared
 * preferences under a key chosen by the vendor item's delivery type, then updates the view and
 * logs the click.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.DeliveryInfoInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class DeliveryPresenter extends SdpPresenter<DeliveryInfoInterface, SdpModel> {

    public DeliveryPresenter(int screenHashCode) {
        super(screenHashCode);
    }

    @Override
    protected SdpModel createModel(int screenHashCode) {
        return InstanceManager.getSdpModel(screenHashCode);
    }

    @Override
    protected void bindActions() {
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().hideAll();
                view().setVisible(false);
            }
        });
        subscribe(Action.VI_UPDATED, new ActionCallback<SdpVendorItemVO>() {
            @Override
            public void onAction(SdpVendorItemVO atf) {
                SdpDeliveryInfo deliveryInfo = atf.getAtfDelivery();
                // Delivery info comes from the event, but the delivery type and sold-out test read
                // the model's vendor item. For example, a sold-out VENDOR_DELIVERY item is hidden,
                // while a sold-out ROCKET_DELIVERY item with delivery info stays visible.
                if (deliveryInfo == null || (SdpDeliveryType.VENDOR_DELIVERY == model().getVendorItem().getDeliveryType() && model().getVendorItem().isSoldOut())) {
                    view().setVisible(false);
                    return;
                } else {
                    view().setVisible(true);
                }

                List<SdpResourceVO> badges = deliveryInfo.getDeliveryBadgeList();
                SdpResourceVO first;
                // With no badges the section stays visible but nothing is bound here; the
                // impression logging below still runs.
                if (CollectionUtil.isNotEmpty(badges)) {
                    first = badges.get(0);
                    // This sold-out flag is taken from the event payload, unlike the hide check
                    // above, which uses the model.
                    boolean soldout = atf.isSoldOut();

                    view().setInfoIconVisible(StringUtil.isNotEmpty(first.getHelpUrl()));
                    view().bindDeliveryInfo(atf.getShippingFee(), deliveryInfo, model().isShippingFeeCollapsed(deliveryInfo), model().getOvernightFlag(), soldout);
                    view().bindDeliveryIcon(first, soldout);

                    // At most two badges are shown; a third or later badge is ignored.
                    if (badges.size() > 1) {
                        view().bindSecondDeliveryIcon(badges.get(1), soldout);
                    }
                }
                // The toggle impression is logged only while the fee is in its collapsed state.
                if (model().isShippingFeeCollapsed(deliveryInfo)) {
                    logEvent(LogKey.SHIPPING_FEE_TOGGLE);
                }
                if (CollectionUtil.isNotEmpty(deliveryInfo.getDeliveryExtraInfo())) {
                    logEvent(LogKey.OVERNIGHT_DELIVERY_IMPRESSION);
                }
            }
        });
    }

    /**
     * The redirect is always dispatched, even when there is no delivery info or no badge; in that
     * case url stays empty, and a null help URL is turned into an empty string before dispatch.
     */
    public void onDeliveryBadgeClick() {
        String url = "";
        SdpDeliveryInfo delivery = model().getVendorItem().getAtfDelivery();
        List<SdpResourceVO> resourceList = null;
        // resourceList is assigned inside the condition and is read only when delivery was
        // non-null and the list was non-empty.
        if (delivery != null && CollectionUtil.isNotEmpty(resourceList = delivery.getDeliveryBadgeList())) {
            url = resourceList.get(0).getHelpUrl();
        }
        titleBar.dispatch(getContext(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(url));
    }

    /**
     * Each known delivery type has its own preference key. Any other type writes nothing, but the
     * view is still updated and the click is still logged.
     */
    public void toggleShippingFee(boolean collapsed) {
        SdpDeliveryType deliveryType = model().getVendorItem().getDeliveryType();
        if (deliveryType == SdpDeliveryType.VENDOR_DELIVERY) {
            SdpSharedPref.putBoolean("VENDOR_SHIPPING_FEE_COLLAPSED", collapsed);
        } else if (deliveryType == SdpDeliveryType.GLOBAL_DELIVERY) {
            SdpSharedPref.putBoolean("GLOBAL_SHIPPING_FEE_COLLAPSED", collapsed);
        } else if (deliveryType == SdpDeliveryType.ROCKET_DELIVERY) {
            SdpSharedPref.putBoolean("ROCKET_SHIPPING_FEE_COLLAPSED", collapsed);
        } else if (deliveryType == SdpDeliveryType.ROCKET_PLUS_2_DELIVERY) {
            SdpSharedPref.putBoolean("ROCKET_PLUS2_SHIPPING_FEE_COLLAPSED", collapsed);
        } else if (deliveryType == SdpDeliveryType.DIRECT_DELIVERY) {
            SdpSharedPref.putBoolean("DIRECT_SHIPPING_FEE_COLLAPSED", collapsed);
        } else if (deliveryType == SdpDeliveryType.ROCKET_INSTALL) {
            SdpSharedPref.putBoolean("ROCKET_INSTALL_SHIPPING_FEE_COLLAPSED", collapsed);
        }

        view().updateExpanded(collapsed, model().getVendorItem().isSoldOut());
        logEvent(LogKey.SHIPPING_FEE_TOGGLE_CLICK);
    }
}
