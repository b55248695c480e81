/*
 * Controls the coupon info section from the vendor item's CouponDownloadEntity.
 * COUPON_DOWNLOAD_UPDATED decides visibility, while onCouponClick either opens the coupon bar for
 * a logged-in user or posts a login request. LOGIN_SUCCESS opens the bar only when the stored
 * login source is coupon_info, and RESET_STATUS clears and hides the section.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.CouponInfoInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class CouponPresenter extends SdpPresenter<CouponInfoInterface, SdpModel> {
    public CouponPresenter(final int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel createModel(final int instanceId) {
        return InstanceManager.getSdpModel(instanceId);
    }

    @Override
    protected void subscribeActions() {
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData param) {
                view().clearCoupon();
                view().setVisible(false);
            }
        });

        subscribe(Action.COUPON_DOWNLOAD_UPDATED, new ActionCallback<CouponDownloadEntity>() {
            @Override
            public void onAction(final CouponDownloadEntity entity) {
                // The section is hidden first and shown again only for a positive total when the
                // coupon-info A/B check passes. The current vendor item's sold-out flag is passed
                // along with the entity.
                view().setVisible(false);
                if (entity.getTotal() > 0) {
                    if (SdpABTest.isCouponInfoVisible()) {
                        view().setVisible(true);
                        log(LogKey.SDP_WIDGET_IMPRESSION, "widgetName", SdpEntityType.COUPON_INFO.name());
                        view().showCouponDownloadResult(entity, model().getVendorItem().isSoldOut());
                        log(LogKey.COUPON_DOWNLOAD_BTN);
                    }
                }
            }
        });

        subscribe(Action.LOGIN_SUCCESS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData param) {
                // 쿠폰 정보 영역에서 로그인한 경우
                if ("coupon_info".equals(model().getLoginSource())) {
                    // Requires a positive total, a non-empty coupon list and a non-empty promotion
                    // list, the same checks onCouponClick makes across its branches.
                    final CouponDownloadEntity entity = model().getVendorItem().getCouponDownloadEntity();
                    // 쿠폰 받기
                    if (entity != null && entity.getTotal() > 0 && !CollectionUtil.isEmpty(entity.getCouponList()) && CollectionUtil.isNotEmpty(entity.getPromotionList())) {
                        titleBar.post(getInstanceId(), Action.OPEN_COUPON_BAR, entity);
                        log(LogKey.COUPON_DOWNLOAD_BTN_CLICK);
                    }
                }
            }
        });
    }

    public void onCouponClick() {
        final CouponDownloadEntity entity = model().getVendorItem().getCouponDownloadEntity();

        // A null entity, a zero total or an empty coupon list makes the click a no-op. Logged-in
        // users also need a non-empty promotion list, or nothing happens. Logged-out users get a
        // LOGIN action, and the login source is set to normal_price.
        if (entity != null && entity.getTotal() > 0 && !CollectionUtil.isEmpty(entity.getCouponList())) {
            if (ModuleManager.get(CommonModule.DEVICE_USER).isLoggedIn()) {
                if (CollectionUtil.isNotEmpty(entity.getPromotionList())) {
                    titleBar.post(getInstanceId(), Action.OPEN_COUPON_BAR, entity);
                    log(LogKey.COUPON_DOWNLOAD_BTN_CLICK);
                }
            } else {
                titleBar.post(getInstanceId(), Action.LOGIN, StringMap.EMPTY);
                model().setLoginSource("normal_price");
            }
        }
    }
}
