/*
 * Shows the credit card benefit and installment blocks of a product detail screen from the
 * promotion entity held in the model. On PROMOTION_INFO_UPDATED, the section becomes visible if
 * either list has entries, and each non-empty list is bound with an out-of-stock flag taken from
 * the model's price info and posts its own impression; RESET_STATUS clears and hides the section.
 * Tapping an info row or icon opens the help link of the first entry of the matching list through
 * the bus and logs whether the row or the icon was tapped.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.CreditCardInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CreditCardPresenter extends SdpPresenter<CreditCardInterface, SdpModel> {

    public CreditCardPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        // A reset hides the section; only a later promotion update with card data makes it visible
        // again.
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().clearCards();
                view().setVisible(false);
            }
        });

        subscribe(Action.PROMOTION_INFO_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
                if (couponDownloadEntity == null) {
                    return;
                }

                // Price info may be null, in which case both lists are bound as in stock.
                BrandPriceInfoEntity entity = model().getPriceInfo();

                List<TextAttributeVO> creditCard = couponDownloadEntity.getCreditCard();
                List<TextAttributeVO> creditCardInstallment = couponDownloadEntity.getCreditCardInstallment();

                // Visibility is only turned on here; if both lists are empty, the section keeps
                // its current visibility, which after a reset is hidden.
                if (CollectionUtil.isNotEmpty(creditCard) || CollectionUtil.isNotEmpty(creditCardInstallment)) {
                    view().setVisible(true);
                }

                if (CollectionUtil.isNotEmpty(creditCard)) {
                    view().showCreditCards(creditCard, entity != null && entity.isOos());
                    rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.CREDIT_CARD_IMPRESSION));
                }

                if (CollectionUtil.isNotEmpty(creditCardInstallment)) {
                    view().showCardBenefits(creditCardInstallment, entity != null && entity.isOos());
                    // Installments post a plain impression log key, while the card list above
                    // posts a lumberjack log.
                    rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.CREDIT_CARD_INSTALLMENT_IMPRESSION);
                }
            }
        });
    }

    /**
     * Ids other than the four handled views do nothing. Each branch reads the help URL from the
     * first entry of its list on the selected vendor item's entity, and a missing or empty URL
     * means no redirect and no log.
     */
    public void onInfoClick(int id) {
        if (id == R.id.info || id == R.id.info_icon) {
            String helpUrl = null;
            CouponDownloadEntity couponDownloadEntity = model().getSelectedVendorItem().getCouponDownloadEntity();
            if (couponDownloadEntity != null && !CollectionUtil.isEmpty(couponDownloadEntity.getCreditCard())) {
                helpUrl = couponDownloadEntity.getCreditCard().get(0).getHelpUrl();
            }

            if (StringUtil.isEmpty(helpUrl)) {
                return;
            }

            rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, helpUrl);

            // Row and icon share the redirect but log different keys; installment clicks, below,
            // go out as event logs rather than lumberjack logs.
            if (id == R.id.info_icon) {
                rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.CREDIT_CARD_CLICK_ICON));
            } else {
                rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.CREDIT_CARD_CLICK_SECTION));
            }
        } else if (id == R.id.installment || id == R.id.installment_icon) {
            String helpUrl = null;
            CouponDownloadEntity couponDownloadEntity = model().getSelectedVendorItem().getCouponDownloadEntity();
            if (couponDownloadEntity != null && !CollectionUtil.isEmpty(couponDownloadEntity.getCreditCardInstallment())) {
                helpUrl = couponDownloadEntity.getCreditCardInstallment().get(0).getHelpUrl();
            }

            if (StringUtil.isEmpty(helpUrl)) {
                return;
            }

            rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, helpUrl);

            if (id == R.id.installment_icon) {
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CREDIT_CARD_INSTALLMENT_CLICK_ICON);
            } else {
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CREDIT_CARD_INSTALLMENT_CLICK_SECTION);
            }
        }
    }
}
