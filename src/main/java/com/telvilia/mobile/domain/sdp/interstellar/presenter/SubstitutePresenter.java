/*
 * Drives a substitute-product card and its floating nudge bar from events on the shared bus. A
 * VI_UPDATED vendor item either fills the card or hides it. The nudge bar is then shown either by
 * that handler or, when a coupon download list URL exists, by the coupon download result handlers,
 * but only while isNudgeExpired allows it. Closing the nudge stores the close time in shared
 * preferences, and isNudgeExpired reads it back to keep the bar hidden for the substitute's expire
 * window. Item and nudge clicks post REDIRECT_BY_SCHEME with their action URLs and log clicks.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubstituteVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.SubstituteViewInterface;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class SubstitutePresenter extends SdpPresenter<SubstituteViewInterface, SdpModel> {

    /**
     * A single preference key holds the wall-clock millis of the last nudge close. It is not per
     * product, so one close hides the nudge for every item until the expire window passes.
     */
    private static final String SP_KEY_EXPIRED_TIME = "sp_key_expired_time";

    public SubstitutePresenter(int hashCode) {
        super(hashCode);
    }

    /**
     * Returns whether the nudge bar may be shown: never for the multi nudge bar B/C variants,
     * otherwise only once the expire time has passed since the nudge bar was last closed.
     */
    private boolean isNudgeExpired() {
        if (getModel().getAbTest().isMultiNudgeBarB() || getModel().getAbTest().isMultiNudgeBarC()) {
            return false;
        }

        SdpSubstituteVO substituteVO = getModel().getVendorItem().getSubstituteInfo();
        if (substituteVO == null) return false;

        // A missing key yields 0, so a user who never closed the nudge passes the check, because 0
        // plus the window is below any realistic current time.
        long expiredTime = CoupangSharedPref.getInstance().getPreferences().getLong(SP_KEY_EXPIRED_TIME, 0L);
        // The cast applies to expireTime before the multiplication, so the seconds-to-milliseconds
        // product is computed in long. For example, an expireTime of 86400 gives 86,400,000 ms.
        long nudgeExpiredTime = (long) substituteVO.expireTime * 1000L;

        // Example: a close at 1,000,000 ms with a 60 s window keeps the bar hidden until now
        // exceeds 1,060,000 ms. Exactly 1,060,000 still counts as not expired because the
        // comparison is strict.
        return expiredTime + nudgeExpiredTime < System.currentTimeMillis();
    }

    /**
     * Returns InstanceManager's model for the same hash key that the constructor passes to the
     * superclass.
     */
    @Override
    @NonNull
    protected SdpModel createModel(int hashCode) {
        return InstanceManager.getModel(hashCode);
    }

    /**
     * Installs the view click callbacks, then subscribes to bus actions. Both read the vendor item
     * from the model at event time.
     */
    @Override
    protected void bindActions() {
        setViewCallbacks();
        registerActionProcessors();
    }

    private void registerActionProcessors() {
        addActionProcessor(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO vendorItem) {
                final SdpSubstituteVO substituteVO = vendorItem.getSubstituteInfo();

                // A missing price-per-unit is treated like no substitute at all: the card and the
                // nudge are both hidden and nothing is logged.
                if (substituteVO == null || substituteVO.pricePerUnitInfo == null) {
                    getView().setVisible(false);
                    getView().setNudgeVisible(false);
                    return;
                }

                // The impression is logged on every vendor item update that carries valid
                // substitute data, so repeated VI_UPDATED events log repeatedly.
                if (substituteVO.recommendationLogging != null) {
                    ComponentLogFacade.logImpression(substituteVO.recommendationLogging);
                }
                getView().setVisible(true);
                getView().setTitle(substituteVO.title);
                getView().setTitleIcon(substituteVO.titleImage);
                getView().setImageInfo(substituteVO.image);
                getView().setProductName(substituteVO.name);
                getView().setDiscountInfo(substituteVO.discountInfo, substituteVO.discountInfoDescription);
                getView().setPriceInfo(substituteVO.priceInfo, substituteVO.pricePerUnitInfo);

                // Without a nudge title or nudge product info, the nudge visibility is left as it
                // was; it is neither shown nor hidden here.
                if (CollectionUtil.isEmpty(substituteVO.nudgeTitle) || CollectionUtil.isEmpty(substituteVO.nudgeProductInfo)) {
                    return;
                }

                // When a coupon download list URL exists, this handler hides the nudge. The
                // COUPON_DOWNLOAD_UPDATED and COUPON_DOWNLOAD_FAILURE processors below can show it
                // later.
                if (TextUtils.isEmpty(getModel().getVendorItem().getApiUrl().getCouponDownloadList()) && isNudgeExpired()) {
                    showNudgeBar(substituteVO.nudgeImage, substituteVO.nudgeTitle, substituteVO.nudgeProductInfo, substituteVO.nudgeLogging);
                } else {
                    getView().setNudgeVisible(false);
                }
            }
        });

        addActionProcessor(Action.COUPON_DOWNLOAD_UPDATED, new ActionProcessor<CouponDownloadDTO>() {
            @Override
            public void process(@NonNull CouponDownloadDTO couponDownloadDTO) {
                // Reads the substitute from the model rather than from the event, so it depends on
                // the model already holding a vendor item.
                final SdpSubstituteVO substituteVO = getModel().getVendorItem().getSubstituteInfo();
                if (substituteVO == null || CollectionUtil.isEmpty(substituteVO.nudgeTitle) || CollectionUtil.isEmpty(substituteVO.nudgeProductInfo)) {
                    return;
                }

                // The nudge is shown only when the coupon list reports zero coupons and the window
                // has expired. With one or more coupons it is hidden.
                if (couponDownloadDTO.getTotal() == 0 && isNudgeExpired()) {
                    showNudgeBar(substituteVO.nudgeImage, substituteVO.nudgeTitle, substituteVO.nudgeProductInfo, substituteVO.nudgeLogging);
                } else {
                    getView().setNudgeVisible(false);
                }
            }
        });

        addActionProcessor(Action.COUPON_DOWNLOAD_FAILURE, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                final SdpSubstituteVO substituteVO = getModel().getVendorItem().getSubstituteInfo();
                if (substituteVO == null || CollectionUtil.isEmpty(substituteVO.nudgeTitle) || CollectionUtil.isEmpty(substituteVO.nudgeProductInfo)) {
                    return;
                }

                // A failed coupon download is treated like an empty coupon list, so only the
                // expiry check decides.
                if (isNudgeExpired()) {
                    showNudgeBar(substituteVO.nudgeImage, substituteVO.nudgeTitle, substituteVO.nudgeProductInfo, substituteVO.nudgeLogging);
                } else {
                    getView().setNudgeVisible(false);
                }
            }
        });
    }

    /**
     * Order matters: nudge content is set, readiness is posted to other listeners for this hash
     * key, the view animates in, and the nudge impression is logged last if logging exists.
     */
    private void showNudgeBar(ImageVO image, List<TextAttributeVO> title, List<TextAttributeVO> nudgeProductInfo, LoggingVO nudgeLogging) {
        getView().setNudgeInfo(image, title, nudgeProductInfo);

        rxBus.post(getHashKey(), Action.ON_FLOATING_BETTER_VALUE_NUDGE_BAR_READY);
        getView().showNudgeAnimated(true);

        if (nudgeLogging != null) {
            ComponentLogFacade.logImpression(nudgeLogging);
        }
    }

    private void setViewCallbacks() {
        getView().setCallback(new SubstituteViewInterface.Callback() {
            @Override
            public void onItemClick() {
                final SdpSubstituteVO substituteVO = getModel().getVendorItem().getSubstituteInfo();

                if (substituteVO == null) {
                    return;
                }

                // An empty or null action URL makes the click a no-op, with no redirect and no
                // click log.
                if (!TextUtils.isEmpty(substituteVO.actionUrl)) {
                    rxBus.postWithData(getHashKey(), Action.REDIRECT_BY_SCHEME, substituteVO.actionUrl);
                    if (substituteVO.recommendationLogging != null) {
                        ComponentLogFacade.logClick(substituteVO.recommendationLogging);
                    }
                }
            }

            @Override
            public void onNudgeClick() {
                final SdpSubstituteVO substituteVO = getModel().getVendorItem().getSubstituteInfo();

                if (substituteVO == null) {
                    return;
                }

                // Same rule as onItemClick, but using the nudge URL and nudge logging.
                if (!TextUtils.isEmpty(substituteVO.nudgeActionUrl)) {
                    rxBus.postWithData(getHashKey(), Action.REDIRECT_BY_SCHEME, substituteVO.nudgeActionUrl);
                    if (substituteVO.nudgeLogging != null) {
                        ComponentLogFacade.logClick(substituteVO.nudgeLogging);
                    }
                }
            }

            @Override
            public void onNudgeCloseClick() {
                final SdpSubstituteVO substituteVO = getModel().getVendorItem().getSubstituteInfo();
                if (substituteVO == null) {
                    return;
                }

                if (substituteVO.closeLogging != null) {
                    ComponentLogFacade.logClick(substituteVO.closeLogging);
                }

                // apply() writes asynchronously. The stored current time restarts the expire
                // window that isNudgeExpired checks. This callback does not hide the nudge view
                // itself.
                CoupangSharedPref.getInstance().getPreferences().edit().putLong(SP_KEY_EXPIRED_TIME, System.currentTimeMillis()).apply();
            }
        });
    }
}
