/*
 * Presents the subscription price block of a product page, with its promotion text, help link and
 * logging, from bus events and the model looked up by instance hash code. View initialisation
 * enables subscription according to the model's benefit flag, and a reset clears and hides the
 * block. A price update either hides the block or binds the price and promotion and logs an
 * impression. A separate promotion event rebinds only the promotion text, sharing showSnsPromotion
 * with the price path. The view calls the public methods to open help and publish click and
 * impression logs.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.v3.SubscribePriceInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SubscribePricePresenter extends SdpPresenter<SubscribePriceInterface, SdpModel> {

    public SubscribePricePresenter(final int instanceHashCode) {
        super(instanceHashCode);
    }

    @Override
    protected SdpModel provideModel(final int instanceHashCode) {
        return InstanceManager.getModel(instanceHashCode);
    }

    @Override
    protected void initViews() {
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().setSubscribeEnabled(model().isBenefitDefault());
            }
        });
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().clearPrice();
                view().setVisible(false);
            }
        });
        subscribe(Action.PRICE_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(final BrandPriceInfoEntity priceInfo) {
                // Hidden when the price has no subscription price info or the item is out of
                // stock, and then neither binding nor the impression log happens.
                if (priceInfo.getSubscribePriceInfo() == null || priceInfo.isOos()) {
                    view().setVisible(false);
                } else {
                    view().setVisible(true);

                    // The collapsed state comes from the shared preference
                    // "SNS_PROMOTION_COLLAPSED", read as 0 when never stored, and is passed with
                    // the model's OOS alpha and showSnSPrice flag.
                    view().bindBrandPrice(
                            priceInfo
                            , model().getMiscellaneous().getOosAlpha()
                            , model().getMiscellaneous().showSnSPrice
                            , SdpSharedPref.getInt("SNS_PROMOTION_COLLAPSED", 0)
                    );
                    showSnsPromotion(priceInfo);
                    rxBus.publish(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.MAPLE_LINK);
                }
            }
        });

        subscribe(Action.SNS_PROMOTION_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(BrandPriceInfoEntity itemBrandPrice) {
                showSnsPromotion(itemBrandPrice);
            }
        });
    }

    /**
     * Leaves the current promotion text untouched when the entity has no promotion info.
     */
    private void showSnsPromotion(BrandPriceInfoEntity itemBrandPrice) {
        final SdpSubscriptionPromotionInfo promotionInfo = itemBrandPrice.getSdpSubscriptionPromotionInfo();
        if (promotionInfo == null) {
            return;
        }

        view().bindPromotionText(promotionInfo.getPromotionBriefDescription(), itemBrandPrice.isOos());
    }


    public void openHelpUrl() {
        // Needs at least two service descriptions because the help URL is read from index 1; a
        // null list or one with zero or one entry returns without effect.
        if (!CollectionUtil.isNotEmpty(model().getServiceDescriptions2()) || model().getServiceDescriptions2().size() <= 1) {
            return;
        }

        final TextAttributeVO welcomePoint = model().getServiceDescriptions2().get(1); // 해당 위치에 도움말 Url이 있기 때문에 사용

        if (welcomePoint == null) {
            return;
        }

        String url = welcomePoint.getHelpUrl();

        if (StringUtil.isNotEmpty(url)) {
            // The URL is passed to the view's showMessage rather than opened as a scheme.
            view().showMessage(url);
        }
    }

    public void logHandlebarClick() {
        // Publishes the handlebar open request before the click log.
        rxBus.publish(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, Integer.valueOf(2));
        rxBus.publish(getLogTag(), Action.SEND_EVENT_LOG, LogKey.MAPLE_LINK);
    }

    public void logArrowImpression() {
        rxBus.publish(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.SDP_SNS_ARROW);
    }
    public void logArrowCollapsedImpression() {
        rxBus.publish(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.SDP_SNS_ARROW_COLLAPSED);
    }

    /**
     * The log key follows the state passed in: expanded sends the arrow key and collapsed sends
     * the collapsed-arrow key, the same keys the two impression methods use.
     */
    public void logArrowToggle(boolean isArrowExpanded) {
        rxBus.publish(getLogTag(), Action.SEND_EVENT_LOG, isArrowExpanded ? LogKey.SDP_SNS_ARROW : LogKey.SDP_SNS_ARROW_COLLAPSED);
    }
}
