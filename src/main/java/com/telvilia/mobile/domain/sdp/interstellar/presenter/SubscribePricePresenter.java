/*
 * Shows subscription pricing for the vendor item on VI_UPDATED. It logs the fold arrow's
 * impression on INIT_VIEW and logs its clicks. The fold state is read from shared preferences
 * under "SNS_PROMOTION_COLLAPSED" with default 1, and the same key feeds both the binding and the
 * impression log.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSnsInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.SubscribePriceInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SubscribePricePresenter extends SdpPresenter<SubscribePriceInterface, SdpModel> {

    public SubscribePricePresenter(final int instanceId) {
        super(instanceId);
    }

    private void bindSubscribe(@NonNull SdpVendorItemVO vi) {
        SdpSnsInfoVO subscribeInfo = vi.getSubscribeInfo();
        // Hidden when there is no subscribe info or the payload item is sold out. The sold-out
        // flags passed to the view come from the model's selected vendor item.
        if (subscribeInfo == null || vi.isSoldOut()) {
            getView().setVisible(false);
        } else {
            getView().setVisible(true);
            // An absent preference yields 1.
            final int subscribeGuideState = SdpSharedPref.getInt("SNS_PROMOTION_COLLAPSED", 1);
            getView().setSnsInfo(subscribeInfo, subscribeGuideState, getModel().getSelectedVendorItem().isSoldOut());
            getView().setAttributes(subscribeInfo.getPromotion(), getModel().getSelectedVendorItem().isSoldOut());
        }
    }

    public void onSnsArrowClick(boolean isCollapsed) {
        // Logs the negated argument: onSnsArrowClick(true) sends isCollapsed "false".
        sendLumberjackLogWithPairs(LogKey.SDP_SNS_ARROW_CLICK, "isCollapsed", String.valueOf(!isCollapsed));
    }

    public void onSubscribeInfoClick() {
        SdpSnsInfoVO subscribeInfo = getModel().getSelectedVendorItem().getSubscribeInfo();
        if (subscribeInfo != null) {
            final String message = subscribeInfo.getInfoHelpLink();
            // Only a non-empty info help link is passed to setNotice and logged.
            if (StringUtil.isNotEmpty(message)) {
                getView().setNotice(message);
                sendLumberjackLog(LogKey.SDP_SUBSCRIBE_INFO_CLICK);
            }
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

        subscribeAction(Action.INIT_VIEW, new ActionProcessor<EmptyData>() {
            @Override
            @SuppressLint("StringFormatMatches")
            public void process(@NonNull final EmptyData data) {
                final int subscribeGuideState = SdpSharedPref.getInt("SNS_PROMOTION_COLLAPSED", 1);
                // A stored value of 1, or no stored value, logs "false"; any other value logs
                // "true".
                sendLumberjackLogWithPairs(LogKey.SDP_SNS_ARROW_IMPRESSION, "isCollapsed", String.valueOf(subscribeGuideState != 1));
            }
        });

        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            @SuppressLint("StringFormatMatches")
            public void process(@NonNull final SdpVendorItemVO vi) {
                // Binds from the payload item rather than the model.
                bindSubscribe(vi);
            }
        });
    }
}
