/*
 * Controls a widget showing the CCID info of a vendor item. Each vendor item update passes the
 * info and sold-out flag to the view and toggles visibility, and a tap follows the info badge's
 * help URL. A reset hides the widget until the next update that carries info. The model is fetched
 * by activity instance id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpCCIDInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.CCIDInfoViewInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CCIDInfoPresenter extends SdpPresenter<CCIDInfoViewInterface, SdpModel> {

    public CCIDInfoPresenter(int activityInstanceId) {
        super(activityInstanceId);
    }

    /**
     * Reads the info from the model's selected vendor item, not from the last update. Nothing
     * happens unless the info has a badge with a non-empty help URL; then the URL is posted for
     * scheme redirection and the click is logged with the widget name.
     */
    public void onCcidInfoClick() {
        final SdpCCIDInfoVO ccidInfoVO = getModel().getSelectedVendorItem().getCcidInfo();

        if (ccidInfoVO != null) {
            final SdpResourceVO badgeVO = ccidInfoVO.getBadge();

            // 배지와 관련된 랜딩 페이지가 있는 경우, 해당 랜딩 페이지 랜딩 요청
            if ((badgeVO != null)
                    && !StringUtil.isEmpty(badgeVO.getHelpUrl())) {
                rxBus.postWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(badgeVO.getHelpUrl()));
                sendLumberjackLogWithPairs(LogKey.SDP_BADGE_INFO_CLICK, "widgetName", SdpEntityType.CCID_INFO.name());
            }
        }
    }

    @NonNull
    @Override
    protected SdpModel createModel(int activityInstanceId) {
        return InstanceManager.getSdpModel(activityInstanceId);
    }

    @Override
    protected void bindActions() {
        // Hides the widget and marks it invisible so it stays hidden until a later update carries
        // info.
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hide();
                getView().setVisible(false);
            }
        });

        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO vo) {
                // The view always receives the info, even when null, together with the sold-out
                // flag. Only a non-null info makes the widget visible and sends an impression log,
                // once for each such update.
                final SdpCCIDInfoVO ccidInfoVO = vo.getCcidInfo();
                getView().setCcidInfo(ccidInfoVO, vo.isSoldOut());
                if (ccidInfoVO != null) {
                    getView().setVisible(true);
                    sendLumberjackLogWithPairs(LogKey.SDP_WIDGET_IMPRESSION, "widgetName", SdpEntityType.CCID_INFO.name());
                } else {
                    getView().setVisible(false);
                }
            }
        });
    }
}
