/*
 * Decides whether a logged-out user should see a sign-up coupon bar and drives a FloatingBarBanner
 * with a coupon fetched from a URL stored in NetworkSharedPref. The coupon sits in a static holder
 * shared by every instance, so a coupon loaded by one handler is reused by later ones until it is
 * cleared. The constructor and refresh() run isCouponValid(), which also re-enables the banner
 * once its dismissal window has passed. They then either show the banner from the held coupon or
 * request one. Dismissing the bar records the time and disables the banner through the view
 * interactor. Exposure and clicks are logged with the current screen location written into their
 * schemas.
 */
package com.telvilia.mobile.commonui.widget.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CouponSimpleDTO;
import com.telvilia.mobile.common.dto.widget.JsonCouponSimple;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class SignUpCouponHandler {
    private static final String logTag = SignUpCouponHandler.class.getSimpleName();

    private final Context context;
    private final ReferrerStore referrerStore;
    private final CoupangNetwork network;
    private final SchemeHandler schemeHandler;
    private final DeviceUser deviceUser;
    private final ViewInteractorGlue viewInteractor;

    /**
     * Read once at construction and used as the request URL in fetchCoupon().
     */
    private String cachedBannerUrl;

    private ViewGroup container;
    private View anchorView;
    /**
     * Created lazily and never set back to null; only its inner coupon is cleared, and clearing it
     * affects all instances.
     */
    private static CouponSimpleDTO coupon;
    private FloatingBarBanner banner;

    /**
     * Non-null while a fetch is in flight; both response callbacks reset it.
     */
    private IRequest<JsonCouponSimple> request;

    public SignUpCouponHandler(Context context, ViewGroup container, View anchorView) {
        this.context = context;
        this.container = container;
        this.anchorView = anchorView;

        this.referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        this.network = ModuleManager.get(CommonModule.NETWORK);
        this.schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
        this.deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        this.viewInteractor = ModuleManager.get(CommonUiModule.VIEW_INTERACTOR_GLUE);

        this.cachedBannerUrl = NetworkSharedPref.getInstance().getFloatingBarBanner();

        // Must precede isCouponValid() and hasValidCoupon(), which dereference the holder.
        ensureCouponInstance();

        if (!isCouponValid()) {
            return;
        }

        showBannerIfValid();
    }

    private static void ensureCouponInstance() {
        // Locking on the class keeps two constructors on different threads from creating separate
        // holders.
        synchronized (SignUpCouponHandler.class) {
            if (coupon == null) {
                coupon = new CouponSimpleDTO();
            }
        }
    }

    private void showBannerIfValid() {
        // The banner is created before any fetch so showBanner() in the response callback has one
        // to show.
        ensureBanner();

        if (hasValidCoupon()) {
            showBanner();
        } else {
            fetchCoupon();
        }
    }

    private void ensureBanner() {
        if (banner == null) {
            banner = FloatingBarBanner.create(context, container, anchorView)
                    .setOnBannerClickListener(new FloatingBarBanner.OnBannerClickListener() {
                        @Override
                        public void onDescriptionClick() {
                            // The link at index 1 is the description target; logging errors are
                            // caught so navigation to its URI still happens, and the bar is
                            // dismissed even when the coupon is no longer valid.
                            if (hasValidCoupon()) {
                                try {
                                    LoggingVO loggingVO = ((LinkVO) coupon.getCoupon().getLinkGroup().getLinks().get(1)).getLoggingVO();
                                    if (loggingVO != null) {
                                        applyLocation(loggingVO);
                                        saveReferrer(loggingVO);
                                        ComponentLogFacade.logClick(loggingVO);
                                    }
                                } catch (Exception e) {
                                    L.e(logTag, e);
                                }
                                schemeHandler.handle(context, ((LinkVO) coupon.getCoupon().getLinkGroup().getLinks().get(1)).getRequestUri());
                            }
                            dismissBanner();
                        }

                        @Override
                        public void onCloseClick() {
                            // The close action dismisses first and logs against the link at index
                            // 0.
                            dismissBanner();
                            if (hasValidCoupon()) {
                                LoggingVO loggingVO = ((LinkVO) coupon.getCoupon().getLinkGroup().getLinks().get(0)).getLoggingVO();
                                applyLocation(loggingVO);
                                ComponentLogFacade.logClick(loggingVO);
                            }
                        }
                    });
        }
    }

    public void refresh() {
        refreshCoupon();
    }

    private void dismissBanner() {
        if (banner != null) {
            banner.hide();
        }
        // This timestamp starts the window that isCouponValid() measures; disabling keeps the bar
        // hidden until that window passes.
        viewInteractor.setCouponBannerStartTime(System.currentTimeMillis());
        viewInteractor.setCouponBannerEnabled(false);
    }

    // Re-enables the banner once the stored expire duration has passed since it was dismissed.
    private boolean isCouponValid() {
        // Eligible only while logged out and CommonABTest.isSignUpCouponHidden() returns true.
        if (deviceUser.isLoggedIn() || !CommonABTest.isSignUpCouponHidden()) {
            return false;
        }

        long startTime = viewInteractor.getCouponBannerStartTime();
        L.debug(logTag, "expire startTime : " + startTime);
        boolean isExpired = false;

        // A start time of 0 means no pending dismissal. Example: dismissed at 1,000,000 ms with a
        // duration of 86,400,000 ms, the banner is re-enabled and the start reset to 0 once the
        // clock passes 87,400,000 ms.
        if (startTime != 0) {
            long duration = viewInteractor.getCouponBannerExpireDuration();

            if (System.currentTimeMillis() > (startTime + duration)) {
                isExpired = true;
            }

            L.debug(logTag, "expire duration : " + duration);

            if (isExpired) {
                L.debug(logTag, "Expire Cache");
                viewInteractor.setCouponBannerEnabled(true);
                viewInteractor.setCouponBannerStartTime(0L);
            }
        }

        // Without an expiry the stored flag is returned as is, which stays false after a
        // dismissal.
        return viewInteractor.isCouponBannerEnabled();
    }

    private void refreshCoupon() {
        if (!isCouponValid()) {
            // An ineligible user also clears the shared coupon, so other instances will not reuse
            // it.
            clearCoupon();
        } else {
            showBannerIfValid();
        }
    }

    private void clearCoupon() {
        SignUpCouponHandler.coupon.setCoupon(null);
        if (banner != null && banner.isShowing()) {
            banner.hide();
        }
    }

    private void showBanner() {
        if (banner == null || !hasValidCoupon()) return;

        // Exposure is logged only when the bar goes from hidden to shown, while the description is
        // refreshed on every call.
        if (!banner.isShowing()) {
            banner.show();
            LoggingVO loggingVO = coupon.getCoupon().getLinkGroup().getLoggingVO();
            applyLocation(loggingVO);
            ComponentLogFacade.logExposure(loggingVO);
        }

        banner.setDescription(SpannedUtil.createSpannable(coupon.getCoupon().getDescription()));
    }

    private boolean hasValidCoupon() {
        // Requires a description, a link group and at least two links, since indexes 0 and 1 serve
        // the close and description actions.
        return coupon.getCoupon() != null
                && CollectionUtil.isNotEmpty(coupon.getCoupon().getDescription())
                && coupon.getCoupon().getLinkGroup() != null
                && CollectionUtil.hasIndex(coupon.getCoupon().getLinkGroup().getLinks(), 1);
    }

    private void saveReferrer(LoggingVO loggingVO) {
        // The referrer is the eventName entry of the first click schema; a missing schema throws
        // and is caught in the description-click handler.
        String utmReferrer = (String) ((EventModel) loggingVO.getLoggingBypass().getClickSchemas().get(0)).getMandatory().get("eventName");
        if (StringUtil.isNotEmpty(utmReferrer)) {
            referrerStore.setReferrer(utmReferrer);
        }
    }

    /**
     * Only overwrites location keys already present in the exposure schema and the first click
     * schema, never adds them, and swallows any error so logging cannot stop the click handling.
     */
    private void applyLocation(LoggingVO loggingVO) {
        try {
            if (loggingVO != null) {
                if (loggingVO.getLoggingBypass() != null) {
                    String location = viewInteractor.getLocation(context);
                    EventModel eventModel = loggingVO.getLoggingBypass().getExposureSchema();
                    if (eventModel != null
                            && CollectionUtil.isNotEmptyMap(eventModel.getMandatory())
                            && eventModel.getMandatory().containsKey("location")) {
                        eventModel.getMandatory().put("location", location);
                    }
                    if (loggingVO.getLoggingBypass().getClickSchemas() != null) {
                        EventModel clickModel = (EventModel) loggingVO.getLoggingBypass().getClickSchemas().get(0);

                        if (clickModel != null
                                && CollectionUtil.isNotEmptyMap(clickModel.getMandatory())
                                && clickModel.getMandatory().containsKey("location")) {
                            clickModel.getMandatory().put("location", location);
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    private void fetchCoupon() {
        // An in-flight request suppresses a new fetch when the stored URL is non-empty.
        if (request != null && StringUtil.isNotEmpty(cachedBannerUrl)) {
            return;
        }

        request = network.createRequestBuilder(cachedBannerUrl, JsonCouponSimple.class).build();
        request.execute(new HttpResponseCallback<JsonCouponSimple>() {
            @Override
            public void onSuccess(JsonCouponSimple response) {
                // Reset first so a later refresh can start a new fetch whatever the outcome.
                request = null;
                if (response != null && response.getRdata() != null
                        && "RET0000".equals(response.getrCode())) {
                    coupon.setCoupon(response.getRdata());

                    if (hasValidCoupon()) {
                        // The coupon's expire time becomes the dismissal window that
                        // isCouponValid() applies after the next dismissal.
                        viewInteractor.setCouponBannerExpireDuration(coupon.getCoupon().getExpireTime());
                        showBanner();
                    } else {
                        clearCoupon();
                    }
                } else {
                    clearCoupon();
                }
            }

            @Override
            public void onFailure(HttpNetworkError error) {
                request = null;
                // A failed request clears the shared coupon and hides any visible bar.
                clearCoupon();
            }
        });
    }
}
