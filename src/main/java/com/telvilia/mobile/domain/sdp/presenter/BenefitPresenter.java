/*
 * Manages the benefit panel, which shows a summary, an optional detail list, and a "new" indicator
 * that stays on until the user first picks a benefit type. updateView restores the last chosen
 * type and the new flag. PROMOTION_INFO_UPDATED then renders the panel from the coupon-download
 * entity and the price info. selectBenefitType records the user's choice in the model settings and
 * clears the new flag. RESET_STATUS hides the panel and re-arms the one-time impression log.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.sdp.common.model.dto.BenefitDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BenefitVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.BenefitViewInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class BenefitPresenter extends SdpPresenter<BenefitViewInterface, SdpModel> {

    /**
     * One key string, taken from the enum name, serves as both the preference key and the model
     * setting key; the new-status key appends "_IS_NEW" to it.
     */
    private static final String benefitViewType = ProductDetailEntityType.BENEFIT_VIEW.name();
    private boolean isNewBenefit;
    /**
     * Set when the detail list is first shown and cleared on RESET_STATUS, so the impression log
     * fires once per reset cycle.
     */
    private boolean impressionLogged;

    public BenefitPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void updateView() {
        super.updateView();
        // The type defaults to 0, which makes showBenefitList hide the details until a type is
        // stored; the new flag defaults to true.
        int benefitType = SdpSharedPref.getInt(benefitViewType, 0);
        model().putIntegerSetting(benefitViewType, benefitType);
        isNewBenefit = SdpSharedPref.getBoolean(newStatusKey(), true);
    }

    private String newStatusKey() {
        return benefitViewType + "_IS_NEW";
    }

    @Override
    protected void initViews() {
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().hideBenefit();
                impressionLogged = false;
            }
        });
        subscribe(Action.PROMOTION_INFO_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                showBenefit();
            }
        });
    }

    private void showBenefit() {
        CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
        BrandPriceInfoEntity priceInfo = model().getPriceInfo();
        // Rendering needs the coupon entity, its benefit and the price info; if any of them is
        // missing, the panel is left as it is.
        if (couponDownloadEntity == null) {
            return;
        }
        BenefitVO benefitVO = couponDownloadEntity.getBenefit();
        if (benefitVO == null || priceInfo == null) {
            return;
        }
        // The stored type, 0 by default, decides whether details open, and it is also passed to
        // the view along with the summary.
        int benefitIndex = model().getIntegerSetting(benefitViewType);
        List<TextAttributeVO> summaryVO = benefitVO.getSummary();
        List<TextAttributeVO> maxBenefit = benefitVO.getMaxBenefit();
        // the summary is shown only when there is no max benefit
        if (CollectionUtil.isNotEmpty(maxBenefit)) {
            summaryVO = null;
        }
        view().showSummary(summaryVO, maxBenefit, priceInfo.isOos(), benefitIndex);
        view().setNewIndicatorVisible(isNewBenefit);
        showBenefitList(benefitIndex, benefitVO);
    }

    /**
     * The view is updated before the type is stored, and the new indicator is turned off only on
     * the first selection.
     */
    public void selectBenefitType(int type) {
        CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
        if (couponDownloadEntity == null) {
            return;
        }
        BenefitVO benefitVO = couponDownloadEntity.getBenefit();
        if (benefitVO == null) {
            return;
        }
        showBenefitList(type, benefitVO);
        model().putIntegerSetting(benefitViewType, type);
        if (isNewBenefit) {
            isNewBenefit = false;
            view().setNewIndicatorVisible(false);
            // The cleared flag is written through the model settings, while updateView reads the
            // flag from SdpSharedPref.
            model().putBooleanSetting(newStatusKey(), false);
        }
    }

    private void showBenefitList(int type, BenefitVO benefitVO) {
        // Only type 1 shows details; any other value, such as 0 or 2, hides them.
        if (type == 1) {
            view().showBenefitDetails(benefitVO);
            if (!impressionLogged) {
                impressionLogged = true;
                rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG,
                        LumberJackLog.of(LogKey.BENEFIT_LIST_IMPRESSION).with("benefitTypes", benefitVO.getBenefitTypes()));
            }
        } else {
            view().hideDetails();
        }
    }

    public void onBenefitInfoClicked(BenefitDetailVO info) {
        // Nothing happens, not even logging, when info is null or has an empty URL.
        if (info != null) {
            String infoUrl = info.getInfoUrl();
            if (!StringUtil.isEmpty(infoUrl)) {
                rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG,
                        LumberJackLog.of(LogKey.BENEFIT_LIST_INFO_CLICK).with("benefitType", String.valueOf(info.getType())));
                // A URL that SchemeUtil accepts as a scheme is opened in-app; any other URL opens
                // as a web page.
                if (SchemeUtil.isValidScheme(infoUrl)) {
                    view().openScheme(infoUrl);
                } else {
                    view().openWebUrl(infoUrl);
                }
            }
        }
    }

    public boolean hasBenefitInfo() {
        // Delegates to the model's isBenefitDefault flag.
        return model().isBenefitDefault();
    }
}
