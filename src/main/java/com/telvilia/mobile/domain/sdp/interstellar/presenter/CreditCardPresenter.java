/*
 * Drives the credit-card discount and installment section of a product screen by reacting to bus
 * actions for the screen and turning taps into scheme redirects. A reset action hides and clears
 * the section. A coupon-download update reveals it when either list has entries, binds each
 * non-empty list together with the model's sold-out flag, and logs one impression per bound list.
 * Help taps do not use the event payload: they read the coupon entity from the model's vendor
 * item, so they redirect only once the model holds that entity.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.CreditCardInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CreditCardPresenter extends SdpPresenter<CreditCardInterface, SdpModel> {

    public CreditCardPresenter(int screenHashCode) {
        super(screenHashCode);
    }

    @Override
    protected SdpModel createModel(int screenHashCode) {
        // The model is fetched by the screen hash code passed to the constructor rather than built
        // here.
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
        subscribe(Action.COUPON_DOWNLOAD_UPDATED, new ActionCallback<CouponDownloadEntity>() {
            @Override
            public void onAction(CouponDownloadEntity entity) {
                List<TextAttributeVO> creditCard = entity.getCreditCard();
                List<TextAttributeVO> installment = entity.getCreditCardInstallment();

                // Visibility is only ever switched on in this handler; an update with both lists
                // empty leaves the previous visibility in place until a reset action hides it.
                if (CollectionUtil.isNotEmpty(creditCard) || CollectionUtil.isNotEmpty(installment)) {
                    view().setVisible(true);
                }

                if (CollectionUtil.isNotEmpty(creditCard)) {
                    // The sold-out flag comes from the model's vendor item, not from the event
                    // entity.
                    view().bindDiscount(creditCard, model().getVendorItem().isSoldOut());
                    logEvent(LogKey.CREDIT_CARD_IMPRESSION);
                }

                if (CollectionUtil.isNotEmpty(installment)) {
                    view().bindInstallment(installment, model().getVendorItem().isSoldOut());
                    logEvent(LogKey.CREDIT_CARD_INSTALLMENT_IMPRESSION);
                }
            }
        });
    }

    /**
     * The id is a clicked view id. The section id and its icon id share one help URL but log
     * different keys, for example R.id.info_icon logs CREDIT_CARD_CLICK_ICON and R.id.info logs
     * CREDIT_CARD_CLICK_SECTION.
     */
    public void onHelpClick(int id) {
        String schemeUrl = "";
        LogKey logKey = null;

        if (id == R.id.info || id == R.id.info_icon) {
            CouponDownloadEntity entity = model().getVendorItem().getCouponDownloadEntity();
            if (entity != null && CollectionUtil.isNotEmpty(entity.getCreditCard())) {
                // Only the first entry's help URL is used; later entries are ignored.
                schemeUrl = entity.getCreditCard().get(0).getHelpUrl();
                // The log key is set only when a URL exists, so a tap on a row without a help URL
                // neither redirects nor logs.
                if (StringUtil.isNotEmpty(schemeUrl)) {
                    if (id == R.id.info_icon) {
                        logKey = LogKey.CREDIT_CARD_CLICK_ICON;
                    } else {
                        logKey = LogKey.CREDIT_CARD_CLICK_SECTION;
                    }
                }
            }
        } else if (id == R.id.installment || id == R.id.installment_icon) {
            CouponDownloadEntity entity = model().getVendorItem().getCouponDownloadEntity();
            if (entity != null && CollectionUtil.isNotEmpty(entity.getCreditCardInstallment())) {
                schemeUrl = entity.getCreditCardInstallment().get(0).getHelpUrl();
                if (StringUtil.isNotEmpty(schemeUrl)) {
                    if (id == R.id.installment_icon) {
                        logKey = LogKey.CREDIT_CARD_INSTALLMENT_CLICK_ICON;
                    } else {
                        logKey = LogKey.CREDIT_CARD_INSTALLMENT_CLICK_SECTION;
                    }
                }
            }
        }

        // An id matching neither branch leaves schemeUrl empty, so nothing is dispatched and
        // logKey stays null.
        if (StringUtil.isNotEmpty(schemeUrl)) {
            titleBar.dispatch(getContext(), Action.REDIRECT_BY_SCHEME, schemeUrl);
        }

        if (logKey != null) {
            logEvent(logKey);
        }
    }
}
