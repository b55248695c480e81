/*
 * Shows the wow cash-back information of the vendor item and turns taps on its badge or action
 * button into scheme redirects. A reset action clears and hides the section. Each vendor-item
 * update passes the info, which may be null, to the view with the update's sold-out flag. When
 * info is present, the update shows the section and logs widget, badge and action-button
 * impressions, each tagged with the same widget name. Taps read the info from the model's vendor
 * item and log a click only when a redirect was dispatched.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBenefitActionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowCashBackInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.WowCashBackInfoInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class WowCashBackPresenter extends SdpPresenter<WowCashBackInfoInterface, SdpModel> {

    public WowCashBackPresenter(int screenHashCode) {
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
                view().resetCashBackInfo();
                view().setVisible(false);
            }
        });

        subscribe(Action.VI_UPDATED, new ActionCallback<SdpVendorItemVO>() {
            @Override
            public void onAction(SdpVendorItemVO atf) {
                SdpWowCashBackInfoVO info = atf.getWowCashBackInfo();
                // The view receives the info even when it is null. Visibility is only switched on
                // here, so a null update after a non-null one leaves the section visible until a
                // reset.
                view().showCashBackInfo(info, atf.isSoldOut());

                if (info != null) {
                    view().setVisible(true);
                    logEvent(LogKey.SDP_WIDGET_IMPRESSION, "widgetName", SdpEntityType.WOW_CASHBACK_INFO.name());

                    // The badge impression uses the same condition under which onBadgeClick
                    // redirects: a badge with a non-empty help URL.
                    if (info.getBadge() != null && StringUtil.isNotEmpty(info.getBadge().getHelpUrl())) {
                        logEvent(LogKey.SDP_BADGE_INFO, "widgetName", SdpEntityType.WOW_CASHBACK_INFO.name());
                    }

                    // The action-button impression depends on the action text, while
                    // onActionButtonClick depends on the action URL, so the two conditions check
                    // different fields.
                    if (info.getBenefitAction() != null && CollectionUtil.isNotEmpty(info.getBenefitAction().getActionText())) {
                        logEvent(LogKey.SDP_ACTION_BUTTON_IMPRESSION, "widgetName", SdpEntityType.WOW_CASHBACK_INFO.name());
                    }
                }
            }
        });
    }

    public void onBadgeClick() {
        // Get CashBack Info from model then check and redirect to url showed as schema
        SdpWowCashBackInfoVO info = model().getVendorItem().getWowCashBackInfo();

        if (info != null) {
            SdpResourceVO badge = info.getBadge();
            if (badge != null && !StringUtil.isEmpty(badge.getHelpUrl())) {
                titleBar.dispatch(getContext(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(badge.getHelpUrl()));
                logEvent(LogKey.SDP_BADGE_INFO_CLICK, "widgetName", SdpEntityType.WOW_CASHBACK_INFO.name());
            }
        }
    }

    public void onActionButtonClick() {
        // Get CashBack Info from model then check and redirect to url showed as schema
        SdpWowCashBackInfoVO info = model().getVendorItem().getWowCashBackInfo();

        if (info != null) {
            SdpBenefitActionVO action = info.getBenefitAction();

            // Without an action URL the tap does nothing: no redirect and no click log.
            if (action != null && !StringUtil.isEmpty(action.getActionUrl())) {
                titleBar.dispatch(getContext(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(action.getActionUrl()));
                logEvent(LogKey.SDP_ACTION_BUTTON_CLICK, "widgetName", SdpEntityType.WOW_CASHBACK_INFO.name());
            }
        }
    }
}
