/*
 * Presents the top banner. A TOP_BANNER_UPDATED event stores the banner in the shared model,
 * inflates and animates the view, binds its data, sends ad tracking impressions and posts
 * TOP_BANNER_READY. When the height animation ends, it binds the main image, logs the component
 * impression and posts TOP_BANNER_SHOW_ANIMATION_END. The getters, logBannerClick and
 * openBannerLanding read the banner back from the model, so before that event they return defaults
 * such as null, false, an empty list or a height of 68. Click and landing methods log through the
 * component and ad tracking facades and redirect by posting REDIRECT_BY_SCHEME.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.ads.dco.model.DcoItem;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.sdp.common.model.dto.CreativeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.TopBannerViewInterface;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TopBannerPresenter extends SdpPresenter<TopBannerViewInterface, SdpModel> {
    public TopBannerPresenter(int hashKey) {
        super(hashKey);
    }

    @Override
    @NonNull
    protected SdpModel createModel(int hashKey) {
        return InstanceManager.getModel(hashKey);
    }

    @Override
    protected void bindActions() {
        addActionProcessor(Action.TOP_BANNER_UPDATED, new ActionProcessor<SdpProductBannerVO>() {
            @Override
            public void process(@NonNull SdpProductBannerVO sdpProductBannerVO) {
                // Stored first because collectBannerLoggingItems and the animation-end logging
                // read the banner from the model, not from this parameter.
                getModel().setProductBanner(sdpProductBannerVO);
                // The layout for the banner's view type is inflated before the height animation
                // and the data binding that follow.
                getView().inflateLayout(sdpProductBannerVO.getViewType());
                getView().animateHeight(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The main image binding and the component impression wait for the height
                        // animation to finish, whereas the ad tracking impressions below are sent
                        // immediately.
                        getView().bindMainImage();
                        logBannerImpression();

                        rxBus.post(getHashKey(), Action.TOP_BANNER_SHOW_ANIMATION_END);
                    }
                });
                getView().setTopBannerData(sdpProductBannerVO);

                sendAdzerkTracking(collectBannerLoggingItems());

                // READY is posted right after setup, while the animation-end event comes later
                // from the listener above.
                rxBus.post(getHashKey(), Action.TOP_BANNER_READY);
            }
        });
    }

    @NonNull
    private List<LoggingItemVO> collectBannerLoggingItems() {
        List<LoggingItemVO> loggingItemVOList = new ArrayList<>();
        // There is no null check on the banner; the only caller runs after process has stored one
        // in the model.
        SdpProductBannerVO sdpProductBannerVO = getModel().getProductBanner();

        // DCO banners contribute only their ad log, or nothing when it is null. Other banners use
        // the per-creative collection below.
        if (sdpProductBannerVO.isDcoBanner()) {
            if (sdpProductBannerVO.getAdLog() != null) {
                loggingItemVOList.add(sdpProductBannerVO.getAdLog());
            }
        } else {
            // Adzerk logs of non-DCO banners
            loggingItemVOList.addAll(collectAdzerkLogs(getModel().getProductBanner()));
        }
        return loggingItemVOList;
    }

    /**
     * Returns an empty list for a null banner. For BPA top banners it gathers the main creative's
     * ad log, then each sub creative's in list order, skipping any creative whose logging or ad
     * log is missing. Other banners take the single ad log from their display item wrapped in
     * DisplayItemData.
     */
    private List<LoggingItemVO> collectAdzerkLogs(@Nullable SdpProductBannerVO sdpProductBannerVO) {
        List<LoggingItemVO> loggingItemVOList = new ArrayList<>();
        if (sdpProductBannerVO == null) {
            return loggingItemVOList;
        }
        if (sdpProductBannerVO.isBpaTopBanner()) {
            CreativeVO mainCreative = sdpProductBannerVO.getMainCreative();
            if (mainCreative != null && mainCreative.getLogging() != null && mainCreative.getLogging().getAdzerkLog() != null) {
                loggingItemVOList.add(mainCreative.getLogging().getAdzerkLog());
            }

            List<CreativeVO> creativeVOList = sdpProductBannerVO.getSubCreatives();
            // A null sub-creative list still returns the main creative's log gathered above.
            if (creativeVOList == null) {
                return loggingItemVOList;
            }
            for (CreativeVO creativeVO : creativeVOList) {
                if (creativeVO != null && creativeVO.getLogging() != null && creativeVO.getLogging().getAdzerkLog() != null) {
                    loggingItemVOList.add(creativeVO.getLogging().getAdzerkLog());
                }
            }
        } else {
            LoggingItemVO loggingItemVO = new DisplayItemData(sdpProductBannerVO.getDisplayItem()).getLogging().getAdzerkLog();
            if (loggingItemVO != null) {
                loggingItemVOList.add(loggingItemVO);
            }
        }
        return loggingItemVOList;
    }

    @Nullable
    private LoggingVO getBannerLoggingVO() {
        SdpProductBannerVO sdpProductBannerVO = getModel().getProductBanner();
        if (sdpProductBannerVO == null) {
            return null;
        }
        return sdpProductBannerVO.getLoggingVO();
    }

    private void sendAdzerkTracking(@NonNull List<LoggingItemVO> loggingItemVOList) {
        AdzerkTrackingLogFacade.logImpressions(loggingItemVOList);
    }

    /**
     * The DCO item is checked before the tall flag. Example: no banner gives 68; a banner with a
     * DCO item returns that item's declared height even if it is also BPA tall; otherwise a BPA
     * tall banner gives 106 and any other banner 68.
     */
    public float getBannerHeight() {
        SdpProductBannerVO sdpProductBannerVO = getModel().getProductBanner();
        float height = 68.0F;
        if (sdpProductBannerVO == null) {
            return 68.0F;
        }

        DcoItem dcoItem = sdpProductBannerVO.getDcoItem();
        if (dcoItem != null) {
            return dcoItem.getProperty().getSize().getHeight();
        }

        if (sdpProductBannerVO.isBpaTallType()) {
            height = 106.0F;
        }

        return height;
    }

    private void logBannerImpression() {
        ComponentLogFacade.logImpression(getBannerLoggingVO());
    }

    /**
     * Collects sub-creative view-impression URLs in list order. Creatives without logging, an ad
     * log or a URL are skipped, and a missing banner or list gives an empty list, never null.
     */
    public ArrayList<String> getSubCreativeImpressionUrls() {
        ArrayList<String> subCreativeImpressionUrls = new ArrayList<>();

        SdpProductBannerVO productBanner = getModel().getProductBanner();
        if (productBanner == null || productBanner.getSubCreatives() == null) {
            return subCreativeImpressionUrls;
        }

        for (CreativeVO vo : productBanner.getSubCreatives()) {
            if (vo.getLogging() == null || vo.getLogging().getAdzerkLog() == null) {
                continue;
            }
            String impressionUrl = vo.getLogging().getAdzerkLog().getViewImpression();
            if (impressionUrl != null) {
                subCreativeImpressionUrls.add(impressionUrl);
            }
        }

        return subCreativeImpressionUrls;
    }

    /**
     * Returns the view-impression URL of the banner-level ad log, or null when the banner or its
     * ad log is absent.
     */
    @Nullable
    public String getAdImpressionUrl() {
        SdpProductBannerVO sdpProductBannerVO = getModel().getProductBanner();
        if (sdpProductBannerVO == null) {
            return null;
        }
        LoggingItemVO loggingItemVO = sdpProductBannerVO.getAdLog();
        if (loggingItemVO == null) {
            return null;
        }
        return loggingItemVO.getViewImpression();
    }

    @Nullable
    public String getBannerViewType() {
        SdpProductBannerVO sdpProductBannerVO = getModel().getProductBanner();
        if (sdpProductBannerVO == null) {
            return null;
        }
        return sdpProductBannerVO.getViewType();
    }

    /**
     * Does nothing before a banner is stored or when the banner has no logging. Otherwise it logs
     * both a component click and an ad tracking click from the banner's ad log.
     */
    public void logBannerClick() {
        LoggingVO loggingVO = getBannerLoggingVO();
        if (loggingVO == null) {
            return;
        }
        ComponentLogFacade.logClick(loggingVO);
        AdzerkTrackingLogFacade.logClick(loggingVO.getAdLog());
    }

    /**
     * Unlike logBannerClick, the ad tracking click comes from the creative's own per-creative ad
     * log item rather than the banner-level ad log.
     */
    public void logCreativeClick(@NonNull CreativeVO creative) {
        LoggingVO loggingVO = creative.getLogging();
        if (loggingVO == null) {
            return;
        }
        ComponentLogFacade.logClick(loggingVO);
        AdzerkTrackingLogFacade.logClick(loggingVO.getAdzerkLog());
    }

    /**
     * Forwards the given banner on the bus as TOP_BANNER_ADMARK_CLICK without reading or checking
     * the model.
     */
    public void onAdmarkClick(@NonNull SdpProductBannerVO sdpProductBannerVO) {
        rxBus.postWithData(getHashKey(), Action.TOP_BANNER_ADMARK_CLICK, sdpProductBannerVO);
    }

    /**
     * Returns true only when a redirect was posted, so the caller can tell whether the click was
     * handled.
     */
    public boolean openBannerLanding() {
        SdpProductBannerVO sdpProductBannerVO = getModel().getProductBanner();
        if (sdpProductBannerVO == null) {
            return false;
        }
        String landingUrl = sdpProductBannerVO.getLandingUrl();
        if (StringUtil.isEmpty(landingUrl)) {
            return false;
        }
        rxBus.postWithData(getHashKey(), Action.REDIRECT_BY_SCHEME, landingUrl);
        return true;
    }

    public void openCreativeLanding(CreativeVO creative) {
        // A null landing URL becomes an empty string, and surrounding whitespace is trimmed before
        // the scheme check. URLs that fail SchemeUtil.isValidScheme are dropped with no return
        // value to signal it.
        String landingUrl = StringUtil.defaultIfNull(creative.getLandingUrl(), "").trim();
        if (SchemeUtil.isValidScheme(landingUrl)) {
            rxBus.postWithData(getHashKey(), Action.REDIRECT_BY_SCHEME, landingUrl);
        }
    }
}
