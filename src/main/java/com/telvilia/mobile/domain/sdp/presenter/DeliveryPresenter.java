/*
 * Shows the delivery date, delivery badge and shipping fee parts of a product detail screen. Login
 * and price updates lead to updateDelivery, which binds delivery info already cached in the model
 * or otherwise fetches it from the model's delivery URL. The fetch result comes back through
 * onPriceDeliveryDate, is stored in the model and is bound the same way, so later updates reuse
 * it. Binding sets visibility, chooses a badge, posts impression logs and announces the info with
 * DELIVERY_UPDATED, while the shipping fee toggle saves its state per delivery type in shared
 * preferences.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingConsolidationEntity;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.PriceInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.v3.DeliveryInfoInterface;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadResultVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class DeliveryPresenter extends SdpPresenter<DeliveryInfoInterface, SdpModel> implements PriceInteractor.Callback {

    private final PriceInteractor priceInteractor;

    public DeliveryPresenter(int instanceId, PriceInteractor priceInteractor) {
        super(instanceId);
        this.priceInteractor = priceInteractor;
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().hideDeliveryViews();
                view().setVisible(false);
            }
        });

        // On a login change, delivery is rebound only when price info exists, using its
        // out-of-stock flag.
        subscribe(Action.LOGIN_STATUS_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData ignored) {
                BrandPriceInfoEntity priceInfo = model().getPriceInfo();
                if (priceInfo != null) {
                    updateDelivery(priceInfo.isOos());
                }
            }
        });

        subscribe(Action.PRICE_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(BrandPriceInfoEntity brandPriceInfoEntity) {
                updateDelivery(brandPriceInfoEntity.isOos());
            }
        });
    }

    /**
     * Cached info avoids a network call; on the fetch path, oos is passed along so the callback
     * binds with the same flag.
     */
    private void updateDelivery(boolean oos) {
        DeliveryDateInfo deliveryDateInfo = model().getDeliveryDateInfo2();
        if (deliveryDateInfo != null) {
            bindDeliveryInfo(deliveryDateInfo, oos);
            return;
        }

        String deliveryUrl = model().getApiUrlInfo2().getDeliveryUrl();
        priceInteractor.fetchPriceDeliveryDate(deliveryUrl, oos, this);
    }

    @Override
    public void onPriceDeliveryDate(DeliveryDateInfo response, boolean oos) {
        // Storing before binding means the next updateDelivery or onDeliveryHelpClick finds the
        // info in the model.
        model().updateDeliveryDateInfo(response);
        bindDeliveryInfo(response, oos);
    }

    private void bindDeliveryInfo(DeliveryDateInfo info, boolean oos) {
        ResourceInfoVO badgeInfo = info.getDeliveryBadge();
        ResourceInfoVO typeBadgeInfo = info.getDeliveryTypeBadge();
        // When a delivery badge exists, its help link replaces the type badge's; the type badge's
        // link then decides whether the info icon shows and whether the badge-info impression is
        // posted.
        if (badgeInfo != null) {
            typeBadgeInfo.setHelpLink(badgeInfo.getHelpLink());
        }

        // Visibility starts as the inverse of oos; further down, a non-vendor delivery type on the
        // selected item turns it back on, even when out of stock.
        view().setVisible(!oos);
        boolean hasHelpLink = StringUtil.isNotEmpty(typeBadgeInfo.getHelpLink());
        view().setInfoIconVisible(hasHelpLink);

        // The view binding, badge choice and toggle logs run only when the selected vendor item
        // has price info; the view receives that entity's own oos flag, while the badges use the
        // oos argument.
        BrandPriceInfoEntity priceInfoEntity = model().getSelectedVendorItem().getPriceInfoEntity();
        if (priceInfoEntity != null) {
            view().bindDeliveryInfo(model().getSelectedVendorItem().getShippingFeeMessageAtf(),
                    info,
                    model().isV3DeliveryPending(),
                    model().isShippingFeeCollapsed(),
                    priceInfoEntity.isOos());

            // With no badge list, the badge follows the vendor item's delivery type; with more
            // than one, a combined badge is shown; with exactly one, no badge call is made here.
            if (CollectionUtil.isEmpty(info.getDeliveryTypeBadgeList())) {
                setDeliveryBadge(info.getVendorItemDeliveryType(), oos);
            } else if (info.getDeliveryTypeBadgeList().size() > 1) {
                view().setRocketPlus2Badge(oos);
            }

            if (ProductDeliveryDateType.VENDOR_DELIVERY != priceInfoEntity.getDeliveryType()) {
                view().setVisible(true);
            }

            if (model().isV3DeliveryPending()) {
                rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.SHIPPING_FEE_TOGGLE);
                rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.SHIPPING_FEE_TOGGLE));
            }
        }

        if (hasHelpLink) {
            rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.DELIVERY_BADGE_INFO);
        }

        // Posted whether or not price info was present, so listeners receive the info on every
        // bind.
        rxBus.post(getLogTag(), Action.DELIVERY_UPDATED, info);
    }

    /**
     * Vendor and direct delivery share the vendor badge; a null or other type sets no badge.
     */
    private void setDeliveryBadge(ProductDeliveryDateType deliveryType, boolean oos) {
        if (deliveryType == ProductDeliveryDateType.VENDOR_DELIVERY ||
                deliveryType == ProductDeliveryDateType.DIRECT_DELIVERY) {
            view().setVendorDeliveryBadge(oos);
        } else if (deliveryType == ProductDeliveryDateType.GLOBAL_DELIVERY) {
            view().setGlobalDeliveryBadge(oos);
        } else if (deliveryType == ProductDeliveryDateType.ROCKET_DELIVERY) {
            view().setRocketDeliveryBadge(oos);
        }
    }

    /**
     * Without cached info, the redirect is still posted with an empty string, and no event log is
     * sent.
     */
    public void onDeliveryHelpClick() {
        DeliveryDateInfo info = model().getDeliveryDateInfo2();
        String url = "";
        if (info != null) {
            url = info.getDeliveryTypeBadge().getHelpLink();
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.DELIVERY_BADGE_INFO);
        }

        rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.emptyIfNull(url));
    }

    /**
     * Saves the collapsed state under a separate preference key for each of three delivery types;
     * a missing or other type saves nothing, but the view is still updated and both logs are
     * posted.
     */
    public void onShippingFeeToggle(boolean collapsed) {
        BrandPriceInfoEntity priceInfo = model().getSelectedVendorItem().getPriceInfoEntity();
        boolean oos = priceInfo != null && priceInfo.isOos();
        DeliveryDateInfo deliveryDateInfo = model().getDeliveryDateInfo2();
        if (deliveryDateInfo != null && deliveryDateInfo.getVendorItemDeliveryType() != null) {
            if (deliveryDateInfo.getVendorItemDeliveryType() == ProductDeliveryDateType.VENDOR_DELIVERY) {
                SdpSharedPref.putBoolean("VENDOR_SHIPPING_FEE_COLLAPSED", collapsed);
            } else if (deliveryDateInfo.getVendorItemDeliveryType() == ProductDeliveryDateType.GLOBAL_DELIVERY) {
                SdpSharedPref.putBoolean("GLOBAL_SHIPPING_FEE_COLLAPSED", collapsed);
            } else if (deliveryDateInfo.getVendorItemDeliveryType() == ProductDeliveryDateType.ROCKET_DELIVERY) {
                SdpSharedPref.putBoolean("ROCKET_SHIPPING_FEE_COLLAPSED", collapsed);
            }
        }
        view().setExpanded(collapsed, oos);
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.SHIPPING_FEE_TOGGLE);
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.SHIPPING_FEE_TOGGLE_CLICK));
    }

    public boolean isOrderable() {
        return model().isBenefitDefault();
    }

    /**
     * This and the callbacks below have empty bodies; the presenter reacts only to the delivery
     * date result.
     */
    @Override
    public void onPriceInfo(BrandPriceInfoEntity response) {
    }

    @Override
    public void onCouponDownload(CouponDownloadEntity response, String vendorItemId) {
    }

    @Override
    public void onCouponDownloadResult(CouponDownloadResultVO vo, String code, int index) {
    }

    @Override
    public void onSubscriptionPromotion(String vendorItemId, SdpSubscriptionPromotionInfo promotionInfo) {
    }

    @Override
    public void onSubscriptionPromotionUpdate(String vendorItemId, SdpSubscriptionPromotionInfo promotionInfo) {
    }

    @Override
    public void onShippingConsolidation(ShippingConsolidationEntity response, String userId, List<TextAttributeVO> creditCards, boolean isOfficialRegisteredSeller) {
    }
}
