/*
 * Turns navigation requests from the rest of the app into started screens. Each override picks an
 * intent builder, copies the request's fields onto it and starts it from the given Context,
 * Activity or Fragment. Builders come from an injected Provider, a Hilt entry point or a directly
 * injected instance. Builders behind Provider fields are fetched with get() at each use, while the
 * directly injected builders (home, category menu, eng mode, map, my page) are single instances
 * whose settings stay on them between calls. Checkout and one-click purchase paths validate their
 * request objects first and, with an Activity context, may start for a result with a fixed request
 * code.
 */
package com.telvilia.mobile.business.ecommerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.business.ecommerce.landing.DealListIntentHandler;
import com.telvilia.mobile.business.ecommerce.landing.TravelCommonIntentHandler;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.router.LandingRequestVO;
import com.telvilia.mobile.common.dto.router.MoveToCheckoutDataVO;
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseDataVO;
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseWithResultDataVO;
import com.telvilia.mobile.common.dto.router.MoveToSdpDataVO;
import com.telvilia.mobile.common.dto.router.MoveToTravelSdpDataVO;
import com.telvilia.mobile.common.dto.router.RedirectUrlInfoVO;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.BaseGlobalDispatcher;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.ContributionMvvmActivity;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.intro.IntroSharedPref;
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpGoldBoxTrafficInterceptor;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.SearchEntryPoint;
import com.telvilia.mobile.domain.search.common.deeplink.ImageSearchIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.MapFragmentRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.wish.common.WishEntryPoint;
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.payment.intent.PaymentWebViewIntentBuilderUtil;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import dagger.hilt.android.EntryPointAccessors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Every field below is filled by field injection, so no method may run before the injector has
 * populated the instance. Provider fields are resolved with get() inside each method rather than
 * held, unlike the plain builder fields, which are reused from call to call.
 */
public class GlobalDispatcherImpl extends BaseGlobalDispatcher {

    /**
     * Checkout builders for the landing-URL branch of moveToCheckout and for both
     * checkout-redirect methods.
     */
    @Inject
    Provider<CheckoutRemoteIntentBuilder> checkoutProvider;
    /**
     * Purchase builders for the redirect branch of moveToCheckout and for moveToPurchaseWebView.
     */
    @Inject
    Provider<PurchaseRemoteIntentBuilder> purchaseProvider;
    /**
     * One-click purchase builders for moveToDirectPurchase and moveToDirectPurchaseWithResult.
     */
    @Inject
    Provider<OneClickPurchaseRemoteIntentBuilder> oneClickPurchaseProvider;
    /**
     * Read only to obtain the management login URL in moveToRocketPayWebViewFromLogin.
     */
    @Inject
    RocketPayModelProvider rocketPayModelProvider;
    /**
     * Consulted by the three-argument moveToMyCoupang overload to decide between refreshing the
     * current screen in place and starting a new one.
     */
    @Inject
    ApplicationThemeProvider themeProvider;
    /**
     * Only used to build the login intent in getLoginIntent.
     */
    @Inject
    MemberManager memberManager;
    /**
     * Injected, but moveToRocketPayWebViewFromLogin assigns the payment web view builder it
     * creates to this field, so after that call the field no longer holds the injected instance.
     */
    @Inject
    ActivityIntentBuilder activityIntentBuilder;
    /**
     * SDP builders for moveToSdp and the three entity-based moveToDetail overloads that do not go
     * through the detail dispatcher.
     */
    @Inject
    Provider<SdpRemoteIntentBuilder> sdpProvider;
    /**
     * Handles entities that have a division type in the twelve-argument moveToDetail, and every
     * call to moveToDetailByDetailPageType.
     */
    @Inject
    ProductDetailPageDispatcher productDetailDispatcher;
    /**
     * One shared home builder. Flags, referrer, source intent and organic-start state set on it
     * stay on the instance between calls. This is why moveToHomeFromIntro with an intent resets
     * the source intent and the organic flag after starting.
     */
    @Inject
    MainRemoteIntentBuilder mainIntentBuilder;
    /**
     * Shared builder for the home category menu; moveToHomeCategoryMenu adds CLEAR_TOP to it on
     * every call.
     */
    @Inject
    CategoryMenuRemoteIntentBuilder categoryMenuIntentBuilder;
    @Inject
    EngModeMenuRemoteIntentBuilder engModeIntentBuilder;
    /**
     * Detail builders keyed by a string id, used by moveToDealDetailByUri and the seven-argument
     * moveToDetail.
     */
    @Inject
    Provider<CoupangDetailRemoteIntentBuilder> coupangDetailProvider;
    /**
     * Search builders for moveToSearch and moveToSearchResult; moveToSearchHome resolves its
     * builder through SearchEntryPoint instead.
     */
    @Inject
    Provider<SearchRenewRemoteIntentBuilder> searchRenewProvider;
    /**
     * Shared map builder; moveToMapView sets all four of latitude, longitude, title and pin on
     * every call, so no value from an earlier call is reused.
     */
    @Inject
    MapFragmentRemoteIntentBuilder mapIntentBuilder;
    /**
     * Shared builder for the my page screen; flags are added to it through addFlags on each start.
     */
    @Inject
    MyCoupangRemoteIntentBuilder myCoupangIntentBuilder;
    @Inject
    Provider<ImageSearchIntentBuilder> imageSearchProvider;
    @Inject
    Provider<TravelDetailRemoteIntentBuilder> travelDetailProvider;
    /**
     * Asked first by moveToDealList, by the non-travel branch of moveToProductListFromLink and by
     * moveToPromotionList. A true result from intercept ends the method without opening the
     * method's own screen.
     */
    @Inject
    Provider<MlpGoldBoxTrafficInterceptor> mlpGoldBoxInterceptorProvider;

    /**
     * Records a non-fatal exception when moveToSdp or moveToTDP receives no id, so the missing-id
     * case is reported instead of silently dropped.
     */
    @Inject
    CrashlyticsWrapper crashlytics;

    /**
     * Forwards the stored install referrer to the home builder together with the install_referer
     * flag, but only when the referrer is non-empty. It then clears the stored value in every
     * case. Only startHome calls this, and only when fromIntro is true, so the next intro launch
     * finds nothing to forward.
     */
    private void applyInstallReferer(MainRemoteIntentBuilder intentBuilder) {
        final String installReferer = IntroSharedPref.getInstallReferrer();
        if (StringUtil.isNotEmpty(installReferer)) {
            intentBuilder.inputFlag("install_referer").coupangSrl(installReferer);
        }
        // 한번 설치시 한번만 유입 정보로 사용.
        IntroSharedPref.setInstallReferrer("");
    }

    @Override
    public Intent getLoginIntent(Context context, LoginParam param) {
        return memberManager.getLoginIntent(context, param);
    }

    /**
     * Both request objects must exist and carry non-empty URLs, and the one-click request must
     * also have params. The checkout request's params are not checked and are wrapped as they are.
     * Example: two non-empty URLs with null one-click params gives false, and the caller opens
     * nothing.
     */
    private boolean isValidOneClickRequest(final LandingRequestVO oneClickPurchaseRequest, final LandingRequestVO checkoutRequest) {
        return oneClickPurchaseRequest != null &&
                checkoutRequest != null &&
                StringUtil.isNotEmpty(oneClickPurchaseRequest.getUrl()) &&
                StringUtil.isNotEmpty(checkoutRequest.getUrl()) && oneClickPurchaseRequest.getParams() != null;
    }

    /**
     * Only intents with the launcher category are changed; any other intent, or null, is left as
     * it is. On a launcher intent, a non-empty stored referrer is copied into the flag extra and a
     * second extra. The stored referrer is cleared, and is_organic_start is set to true even when
     * no referrer existed.
     */
    @Override
    public void initOrganicLaunchParams(Intent newIntent) {
        if (newIntent != null && newIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            final String installReferrer = IntroSharedPref.getInstallReferrer();
            if (!TextUtils.isEmpty(installReferrer)) {
                newIntent.putExtra("flag", "install_referer");
                newIntent.putExtra("coupangSrl", installReferrer);
            }
            // 한번 설치시 한번만 유입 정보로 사용.
            IntroSharedPref.setInstallReferrer("");
            newIntent.putExtra("is_organic_start", true);
        }
    }

    /**
     * The page type is always BRAND_SHOP and extra params are passed as null; shopName is
     * forwarded without any check.
     */
    @Override
    public void moveToBrandShop(Context context, String shopName) {
        BrandShopProductListRemoteIntentBuilder.newBuilder()
            .pageType(BrandShopPageType.BRAND_SHOP)
            .shopName(shopName)
            .extraParams(null)
            .start(context);
    }

    /**
     * A non-empty landing URL takes priority and opens checkout with that URL and the VO's post
     * data. The redirect info is only used when the landing URL is null or empty. In that case
     * both its request URL and cart item ids must be non-null, or nothing starts. The VO itself
     * must be non-null, because its getter is called first.
     */
    @Override
    public void moveToCheckout(Context context, MoveToCheckoutDataVO moveToCheckoutDataVO) {
        if (StringUtil.isNotEmpty(moveToCheckoutDataVO.getLandingUrl())) {
            checkoutProvider.get()
                    .setWebUrl(moveToCheckoutDataVO.getLandingUrl())
                    .setAtTitle(context.getString(R.string.title_text_14))
                    .setCheckoutLandingDTO(new CheckoutLandingDTO(moveToCheckoutDataVO.getLandingUrl(), moveToCheckoutDataVO.getPostData(), null))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start(context);
        } else if (moveToCheckoutDataVO.getRedirectUrl() != null) {
            // The cart item ids string is sent as the POST params, and isDirectUrl is passed to
            // setIsWebUrl. The native-cart flag is always true on this branch.
            RedirectUrlInfoVO redirectUrlInfo = moveToCheckoutDataVO.getRedirectUrl();
            String requestUrl = redirectUrlInfo.getRequestUrl();
            String postData = redirectUrlInfo.getCartItemIds();

            if (requestUrl != null && postData != null) {
                purchaseProvider.get()
                        .setWebUrl(requestUrl)
                        .setPostParams(postData)
                        .setAtTitle(context.getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                        .setFromNativeCart(true)
                        .setIsWebUrl(redirectUrlInfo.isDirectUrl())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .start(context);
            }
        }
    }

    @Override
    public void moveToCheckoutRedirect(Context context, LandingRequestVO landingRequestVO) {
        // A null or empty URL does nothing. Otherwise UrlParamsHandler.appendSid edits the URL
        // inside the StringBuilder, and the edited string is what the checkout builder receives.
        if (StringUtil.isNotEmpty(landingRequestVO.getUrl())) {
            String tempstringfinalurl = landingRequestVO.getUrl();
            StringBuilder sb = new StringBuilder(tempstringfinalurl);
            UrlParamsHandler.appendSid(sb);
            String finalUrl = sb.toString();
            // The URL is parsed and turned back into a string only so the giftWrappingSelect query
            // value can be read; the builder is still given finalUrl itself.
            Uri finalUri = Uri.parse(finalUrl);

            String finalUrlString = finalUri.toString();

            // A non-empty giftWrappingSelect value is passed on as the gift entry, and an absent
            // or empty one sets nothing. It has to go on the same builder instance that is
            // configured and started below.
            String entry = SchemeUtil.getQueryParameter2(finalUrlString, "giftWrappingSelect");
            CheckoutRemoteIntentBuilder intentBuilder = checkoutProvider.get();
            if (StringUtil.isNotEmpty(entry)) {
                intentBuilder.setGiftEntry(entry);
            }
            // Every redirect carries type "direct" and the request params as post data. CLEAR_TOP
            // makes Android close the activities above an existing checkout activity in the task
            // instead of stacking a second one.
            intentBuilder.setWebUrl(finalUrl)
                    .setAtTitle(context.getString(R.string.title_text_14))
                    .setType("direct")
                    .setPostData(new CheckoutLandingPostDataDTO(landingRequestVO.getParams()))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start(context);
        }
    }

    /**
     * Uses the same URL preparation and gift-entry handling as moveToCheckoutRedirect and differs
     * only in how the screen is started. The landing request must be non-null.
     */
    @Override
    public void moveToCheckoutRedirectWithResult(Context context, LandingRequestVO landingRequestVO) {
        String tempstringfinalurl = landingRequestVO.getUrl();
        if (tempstringfinalurl != null && !tempstringfinalurl.isEmpty()) {
            StringBuilder sb = new StringBuilder(tempstringfinalurl);
            UrlParamsHandler.appendSid(sb);
            String finalUrl = sb.toString();
            Uri finalUri = Uri.parse(finalUrl);

            String finalUrlString = finalUri.toString();
            String entry = SchemeUtil.getQueryParameter2(finalUrlString, "giftWrappingSelect");
            CheckoutRemoteIntentBuilder intentBuilder = checkoutProvider.get();
            if (!StringExtentionsKt.isNullOrEmpty(entry)) {
                intentBuilder.setGiftEntry(entry);
            }

            intentBuilder.setWebUrl(finalUrl)
                    .setAtTitle(context.getString(R.string.title_text_14))
                    .setType("direct")
                    .setPostData(new CheckoutLandingPostDataDTO(landingRequestVO.getParams()))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Only an Activity can receive onActivityResult, so an Activity context starts for a
            // result with request code 114. Any other context starts normally, and no result comes
            // back.
            if (context instanceof Activity) {
                intentBuilder.startForResult((Activity) context, 114);
            } else {
                intentBuilder.start(context);
            }
        }
    }

    @Override
    public void moveToDealDetailByUri(Context context, Uri uri) {
        // Acts only on URIs that SchemeUtil recognises as the app scheme with host detail and that
        // yield a non-empty id; any other URI is ignored without feedback.
        if (SchemeUtil.isCoupangSchemeHost(uri, "detail")) {
            String coupangSrl = SchemeUtil.getCoupangSrl(uri);
            if (StringUtil.isNotEmpty(coupangSrl)) {
                coupangDetailProvider.get()
                        .coupangSrl(coupangSrl)
                        .start(context);
            }
        }
    }

    @Override
    public void moveToDealList(Context context, String url, String title, int dealYn, boolean keepPage, CategoryVO categoryVO, boolean uriIntercept) {
        // The interceptor sees the category before DealListIntentHandler does, and a true result
        // means the deal list is never opened.
        if (mlpGoldBoxInterceptorProvider.get().intercept(context, categoryVO)) {
            return;
        }
        DealListIntentHandler.openCategoryVo(context, url, title, dealYn, keepPage, categoryVO, uriIntercept);
    }

    @Override
    public void moveToDetail(Context context, String coupangSrl) {
        // -1 is the value the full overload treats as "no item id", and false means no CLEAR_TOP
        // flag; null category, contribution and recommendation are skipped there.
        moveToDetail(context, coupangSrl, null, null, null, -1, false);
    }

    @Override
    public void moveToDetailByDetailPageType(Context context, ProductVitaminEntity entity, ExtraDTO eventDTO) {
        productDetailDispatcher.moveToDetailByEntity(context, entity, eventDTO);
    }

    @Override
    public void moveToDirectPurchase(Context context, MoveToDirectPurchaseDataVO moveToDirectPurchaseDataVO) {
        // A null VO returns at once. convertType selects one of three paths, and any other type
        // falls through to default and does nothing.
        if (moveToDirectPurchaseDataVO == null) {
            return;
        }

        LandingRequestVO requestToCheckout;
        LandingRequestVO requestToPurchase;
        OneClickPurchaseRemoteIntentBuilder intentBuilder;

        switch(moveToDirectPurchaseDataVO.convertType()) {
            // Delegates to moveToCheckoutRedirect, which starts without a result and does nothing
            // when the checkout request URL is empty.
            case CHECK_OUT:
                requestToCheckout = moveToDirectPurchaseDataVO.getRequestCheckout();
                if (requestToCheckout != null) {
                    moveToCheckoutRedirect(context, requestToCheckout);
                }
                break;
            // Requires both requests to pass isValidOneClickRequest, then starts without a result
            // whatever kind of context was given.
            case ONE_CLICK_PURCHASE:
                LandingRequestVO oneClickPurchaseRequest = moveToDirectPurchaseDataVO.getRequestOneClickPurchase();
                LandingRequestVO checkoutRequest = moveToDirectPurchaseDataVO.getRequestCheckout();
                if (isValidOneClickRequest(oneClickPurchaseRequest, checkoutRequest)) {
                    oneClickPurchaseProvider.get()
                            .oneClickPurchaseRequestUrl(oneClickPurchaseRequest.getUrl())
                            .oneClickPurchasePostData(new CheckoutLandingPostDataDTO(oneClickPurchaseRequest.getParams()))
                            .checkoutRequestUrl(checkoutRequest.getUrl())
                            .checkoutPostData(new CheckoutLandingPostDataDTO(checkoutRequest.getParams()))
                            .start(context);
                }
                break;
            // Needs only the one-click request with a non-empty URL and non-null params; its
            // fallback info is passed along as it is. The screen opens only from an Activity
            // context, with request code 10004490, and a non-Activity context does nothing here.
            case ONE_CLICK_PURCHASE_WITH_FALLBACK:
                requestToPurchase = moveToDirectPurchaseDataVO.getRequestOneClickPurchase();
                if (requestToPurchase != null &&
                        !TextUtils.isEmpty(requestToPurchase.getUrl()) &&
                        requestToPurchase.getParams() != null) {
                    if (context instanceof Activity) {
                        intentBuilder = oneClickPurchaseProvider
                                .get()
                                .fallback(requestToPurchase.getFallbackInfo())
                                .oneClickPurchaseRequestUrl(requestToPurchase.getUrl())
                                .oneClickPurchasePostData(new CheckoutLandingPostDataDTO(requestToPurchase.getParams()));

                        intentBuilder.startForResult((Activity) context, 10004490);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void moveToDirectPurchaseWithResult(Context context, MoveToDirectPurchaseWithResultDataVO moveToDirectPurchaseDataVO) {
        // Only ONE_CLICK_PURCHASE is handled, and every other type does nothing. The VO is used
        // without a null check, so callers must pass a non-null one.
        switch(moveToDirectPurchaseDataVO.convertType()) {
            case ONE_CLICK_PURCHASE:
                LandingRequestVO oneClickPurchaseRequest = moveToDirectPurchaseDataVO.getRequestOneClickPurchase();
                LandingRequestVO checkoutRequest = moveToDirectPurchaseDataVO.getRequestCheckout();
                if (isValidOneClickRequest(oneClickPurchaseRequest, checkoutRequest)) {
                    ActivityIntentBuilderInterface intentBuilder = oneClickPurchaseProvider.get()
                            .oneClickPurchaseRequestUrl(oneClickPurchaseRequest.getUrl())
                            .oneClickPurchasePostData(new CheckoutLandingPostDataDTO(oneClickPurchaseRequest.getParams()))
                            .checkoutRequestUrl(checkoutRequest.getUrl())
                            .checkoutPostData(new CheckoutLandingPostDataDTO(checkoutRequest.getParams()));

                    // An Activity gets the result under request code 120; other contexts start
                    // without a result.
                    if (context instanceof Activity) {
                        intentBuilder.startForResult((Activity) context, 120);
                    } else {
                        intentBuilder.start(context);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void moveToEngMode(Context context) {
        engModeIntentBuilder.start(context);
    }

    @Override
    public void moveToEventPage(final Context context, final String landingUrl,
                                String title) {
        // Forwards to moveToEventPage3; the four-argument overload below uses moveToEventPage2
        // instead.
        WebViewIntentHandler.moveToEventPage3(context, landingUrl, title);
    }

    @Override
    public void moveToHome(Context context, boolean fromCategoryMenu) {
        // Not from intro, so the stored referrer is neither read nor cleared and organic start is
        // false; fromCategoryMenu decides whether the first tab is requested.
        startHome(context, false, fromCategoryMenu, false);
    }

    @Override
    public void moveToHomeCategoryMenu(Context context) {
        // The menu starts with CLEAR_TOP and with both pending-transition animation resources set
        // to 0.
        categoryMenuIntentBuilder
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .overridePendingTransition(0, 0)
            .start(context);
    }

    @Override
    public void moveToHomeFromIntro(Context context) {
        // Treats the launch as both from intro and organic, so the stored referrer is consumed on
        // this start.
        startHome(context, true, false, true);
    }

    @Override
    public void moveToMapView(Context context, double lat, double lng, String venueName) {
        // Uses icon_pin as the pin when the caller has none of its own.
        moveToMapView(context, lat, lng, venueName, R.drawable.icon_pin);
    }

    @Override
    public void moveToMyCoupang(Activity activity) {
        moveToMyCoupang(activity, null);
    }

    @Override
    public void moveToMyCoupangNoHistory(Activity activity, String uri) {
        // FLAG_ACTIVITY_NO_HISTORY keeps the opened screen off the back stack once the user leaves
        // it, unlike the CLEAR_TOP used by moveToMyCoupang(activity, uri).
        startMyCoupangUri(activity, uri, Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    @Override
    public void moveToProductListFromLink(Context context, CategoryVO categoryVO, String targetType) {
        // The checks run in a fixed order: travel categories, then culture categories, then the
        // interceptor, and only then the plain product list. The interceptor is never asked for
        // travel or culture categories.
        if (CategoryHelper.isTravel(categoryVO)) {
            TravelCommonIntentHandler.handleTravelCategory(context, categoryVO, "gnb");
        } else if (CategoryHelper.isCultureCategory(categoryVO)) {
            TravelCommonIntentHandler.handleTravelSection(context, categoryVO);
        } else {
            if (mlpGoldBoxInterceptorProvider.get().intercept(context, categoryVO)) {
                return;
            }

            // keepPage is false when the category, or its section, is null. A missing activity
            // ends the call, because the builder is resolved from and started with an Activity.
            // Example: targetType "SECTION" gives FLEXIBLE_CONTENTS, and any other value,
            // including null, gives CATEGORY.
            boolean keepPage = categoryVO != null && categoryVO.getSection() != null && categoryVO.getSection().isKeepPage();
            Activity activity = ActivityUtil.findActivity(context);
            if (activity == null) return;
            EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint.class)
                    .getCategoryProductListRemoteIntentBuilder()
                    .singleTop(keepPage)
                    .category(categoryVO)
                    .plpType(CategoryGroupType.SECTION.name().equals(targetType) ? PlpType.FLEXIBLE_CONTENTS : PlpType.CATEGORY)
                    .start(activity);
        }
    }

    @Override
    public void moveToPromotionList(Context context, String url) {
        // A null context skips the interceptor and still reaches openPromotion, which always
        // receives guest access as true.
        if (context != null && mlpGoldBoxInterceptorProvider.get().intercept(context, url)) {
            return;
        }

        boolean guestAvailable = true;
        DealListIntentHandler.openPromotion(context, url, guestAvailable);
    }

    @Override
    public void moveToPurchaseWebView(Fragment fragment, String landingUrl) {
        // The title is read from the fragment's resources, so the fragment must be attached when
        // this runs. The start goes through the fragment rather than an activity.
        purchaseProvider.get()
                .setWebUrl(landingUrl)
                .setAtTitle(fragment.getResources().getString(R.string.title_text_14))
                .setType("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startFromFragment(fragment);
    }

    @Override
    public void moveToRocketPayWebViewFromLogin(Activity activity) {
        // The management login URL is the first argument; the remaining ones are positional
        // options of PaymentWebViewIntentBuilderUtil.createIntentBuilder and are passed unchanged.
        activityIntentBuilder = PaymentWebViewIntentBuilderUtil.createIntentBuilder(
                rocketPayModelProvider.getRocketpayWrapper().getRocketpayManagementLoginUrl(),
                null,
                true,
                true,
                true,
                true,
                false);
        activityIntentBuilder.start(activity);
        // On Android, overridePendingTransition takes effect only when called right after the
        // activity is started, so this line must stay after start.
        activity.overridePendingTransition(R.anim.common_activity_left_open, R.anim.common_activity_left_close);
    }

    @Override
    public void moveToSdp(Context context, MoveToSdpDataVO moveToSdpDataVO) {
        // A null product id is logged as a non-fatal exception and ends the call; an empty string
        // is not caught here and goes on to the builder.
        String productId = moveToSdpDataVO.getProductId();
        if (productId == null) {
            crashlytics.logException(new Exception("No productId when move to SDP"));
            return;
        }
        // The thumbnail is rebuilt only when the VO has an image. Width and height go through
        // dpToPx for this context and are truncated by the int cast, so a result such as 262.5
        // becomes 262.
        ImageVO imageVO = null;
        if (moveToSdpDataVO.getImage() != null) {
            imageVO = new ImageVO();
            imageVO.setUrl(moveToSdpDataVO.getImage().getUrl());
            imageVO.setWidth((int) ContextExtensionKt.dpToPx(context, moveToSdpDataVO.getImage().getWidth()));
            imageVO.setHeight((int) ContextExtensionKt.dpToPx(context, moveToSdpDataVO.getImage().getHeight()));
        }

        // The contribution is attached to the current activity only when the flag is exactly TRUE
        // (null counts as false), a contribution exists and the activity is a
        // ContributionMvvmActivity. The builder receives the contribution either way.
        if (Boolean.TRUE.equals(moveToSdpDataVO.getAttachContributionToContext())) {
            Activity activity = ActivityUtil.findActivity(context);
            if (moveToSdpDataVO.getContribution() != null && activity instanceof ContributionMvvmActivity) {
                ((ContributionMvvmActivity) activity).setContribution(moveToSdpDataVO.getContribution());
            }
        }

        // The builder is keyed by product id and vendor item id. Every other field is copied as it
        // is, including nulls.
        sdpProvider.get()
            .from(productId, moveToSdpDataVO.getVendorItemId())
                .setItemId(moveToSdpDataVO.getItemId())
                .setSourceType(moveToSdpDataVO.getSourceType())
                .setFeedId(moveToSdpDataVO.getFeedId())
                .setSearchId(moveToSdpDataVO.getSearchId())
                .setContribution(moveToSdpDataVO.getContribution())
                .setCategoryId(moveToSdpDataVO.getCategoryId())
                .setThumbnailImage(imageVO)
                .setTheme(moveToSdpDataVO.getTheme())
                .setProductName(moveToSdpDataVO.getProductName())
                .setSalePrice(moveToSdpDataVO.getSalePrice())
                .setCampaignId(moveToSdpDataVO.getCampaignId())
                .setSubSourceType(moveToSdpDataVO.getSubSourceType())
                .setFeedId(moveToSdpDataVO.getFeedId())
            .start(context);
    }

    @Override
    public void moveToSearch(Context context, LinkVO linkVO, String searchKeyword, String reference) {
        // blockContribution is applied first on every search started here, whatever else is set.
        SearchRenewRemoteIntentBuilder intentBuilder = searchRenewProvider.get()
                .blockContribution();

        if (linkVO != null) {
            // The category filter is added only when the link converts to a searchable category; a
            // null link or an unsearchable category leaves the builder without a preselected
            // filter.
            CategoryVO categoryVO = CategoryHelper.convertLinkToCategory(linkVO);
            if (CategoryHelper.isSearchable(categoryVO)) {
                PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
                preSelectedFilter.setCategory(categoryVO);
                intentBuilder.preselectedFilterList(ListUtil.singletonListOrEmpty(preSelectedFilter));
            }
        }
        // Keyword and reference are set only when non-empty, so an empty keyword opens search with
        // none.
        if (StringUtil.isNotEmpty(searchKeyword)) {
            intentBuilder.keyword(searchKeyword);
        }
        if (StringUtil.isNotEmpty(reference)) {
            intentBuilder.reference(reference);
        }
        intentBuilder.start(context);
    }

    @Override
    public void moveToSearchHome(Context context, CategoryVO categoryVO,
                                 String searchWord, String searchEntryPoint, String innerSearchEntryPoint) {
        // preSelectedFilter stays null for an unsearchable category, and that null is handed to
        // singletonListOrEmpty as it is.
        PreSelectedFilter preSelectedFilter = null;
        if (CategoryHelper.isSearchable(categoryVO)) {
            preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            preSelectedFilter.setCategory(categoryVO);
        }

        // The builder is resolved through the Hilt entry point from the application instead of the
        // injected provider. The two entry-point strings become the builder's source and
        // sub-source types.
        SearchEntryPoint searchEntryPoints = EntryPointAccessors.fromApplication(context, SearchEntryPoint.class);
        searchEntryPoints.getSearchRenewRemoteIntentBuilder().get()
                .preselectedFilterList(ListUtil.singletonListOrEmpty(preSelectedFilter))
                .blockContribution()
                .setSourceType(searchEntryPoint)
                .setSubSourceType(innerSearchEntryPoint)
                .start(context);
    }

    @Override
    public void moveToSearchResult(Context context, String keyword, String filterQuery, String showFilter) {
        // All three values are forwarded without checks, and showFilter is stored as the
        // reference.
        searchRenewProvider.get()
                .keyword(keyword)
                .reference(showFilter)
                .filterQuery(filterQuery)
                .start(context);
    }

    @Override
    public void moveToTDP(Context context, MoveToTravelSdpDataVO moveToTravelSdpDataVO) {
        // A null id is logged with the same message as the SDP path and ends the call.
        String id = moveToTravelSdpDataVO.getId();
        if (id == null) {
            crashlytics.logException(new Exception("No productId when move to SDP"));
            return;
        }

        // Unlike moveToSdp, no flag is checked: any non-null contribution is attached to a
        // ContributionMvvmActivity found from the context.
        if (moveToTravelSdpDataVO.getContribution() != null) {
            Activity activity = ActivityUtil.findActivity(context);
            if (activity instanceof ContributionMvvmActivity) {
                ((ContributionMvvmActivity) activity).setContribution(moveToTravelSdpDataVO.getContribution());
            }
        }

        // Every value from the VO is copied as it is, nulls included; item id and product image
        // are set on the same builder before the start.
        TravelDetailRemoteIntentBuilder intentBuilder = travelDetailProvider.get()
                .coupangSrl(id)
                .categoryId(moveToTravelSdpDataVO.getCategoryId())
                .contribution(moveToTravelSdpDataVO.getContribution())
                .searchCount(moveToTravelSdpDataVO.getSearchCount())
                .searchId(moveToTravelSdpDataVO.getSearchId())
                .searchKeyword(moveToTravelSdpDataVO.getSearchKeyword())
                .searchKeywordType(moveToTravelSdpDataVO.getSearchKeywordType())
                .sourceType(moveToTravelSdpDataVO.getSourceType())
                .subSourceType(moveToTravelSdpDataVO.getSubSourceType())
                .vendorItemId(moveToTravelSdpDataVO.getVendorItemId());

        intentBuilder.itemId(moveToTravelSdpDataVO.getItemId());
        intentBuilder.productImage(moveToTravelSdpDataVO.getProductImage());
        intentBuilder.start(context);
    }

    @Override
    public void moveToWebView(Activity activity, String webUrl, final String title) {
        // A null activity or URL does nothing. The cast back to WebViewActivityMVP.IntentBuilder
        // lets the chain continue with the web-view setters after overridePendingTransition, and
        // the finish animations mirror the opening ones.
        if (activity != null && webUrl != null) {
            ((WebViewActivityMVP.IntentBuilder) WebViewActivityMVP.intentBuilder()
                .overridePendingTransition(R.anim.common_activity_left_open, R.anim.common_activity_left_close))
                .setFinishAnimations(R.anim.common_activity_right_open, R.anim.common_activity_right_close)
                .setWebUrl(webUrl)
                .setAtTitle(title)
                .setViewType(TitleBarStyle.WHITE_GNB_BACK_TITLE.getCode()) // 타이틀바 스타일 결정
                .setTabMenuShow(true)
                .setAccessType(TabType.CATEGORY2.name())
                .start(activity);
        }
    }

    @Override
    public void moveToWishListView(Activity activity) {
        // A null activity does nothing; the wish pager opens with clearTop and contribution
        // blocked, and no source page.
        if (activity != null) {
            WishEntryPoint wishEntryPoint = EntryPointAccessors.fromApplication(activity, WishEntryPoint.class);
            wishEntryPoint
                .getWishPagerRemoteIntentBuilderProvider()
                .get()
                .clearTop()
                .blockContribution()
                .start(activity);
        }
    }

    @Override
    public void onCameraSearchClicked(Context context) {
        imageSearchProvider.get().start(context);
    }

    @Override
    public void moveToDetail(Context context, String coupangSrl, String categoryId, ContributionVO contribution,
                             RecommendationVO recommendation, int itemId, boolean startWithFlagClearTop) {
        // Only the id is always set. Category, contribution and recommendation are skipped when
        // null, the item id is skipped when it is -1, and CLEAR_TOP is added only on request.
        final CoupangDetailRemoteIntentBuilder intentBuilder = coupangDetailProvider.get()
                .coupangSrl(coupangSrl);

        if (categoryId != null) {
            intentBuilder.categoryId(categoryId);
        }
        if (contribution != null) {
            intentBuilder.contribution(contribution);
        }
        if (recommendation != null) {
            intentBuilder.recommendation(recommendation);
        }
        if (itemId != -1) {
            intentBuilder.mabItemId(itemId);
        }
        if (startWithFlagClearTop) {
            intentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        intentBuilder.start(context);
    }

    @Override
    public void moveToEventPage(final Context context, final String landingUrl,
                                final String titleText, boolean fromWelcome) {
        // Forwards to moveToEventPage2 with the fromWelcome flag, unlike the three-argument
        // overload, which uses moveToEventPage3.
        WebViewIntentHandler.moveToEventPage2(context, landingUrl, titleText, fromWelcome);
    }

    @Override
    public void moveToHomeFromIntro(Context context, Intent intent, boolean isOrganicStart) {
        // The source intent has to be on the shared builder before startHome runs and is reset to
        // null right after. Without the reset, a later home start would carry this intent.
        mainIntentBuilder.setSourceIntent(intent);

        // 설치 직후 실행시 referer 적용
        L.log(GlobalDispatcherImpl.class.getSimpleName(), "organic start " + isOrganicStart);
        startHome(context, true, false, isOrganicStart);

        // 한번 진입시 한번만 적용.
        mainIntentBuilder.setSourceIntent(null);
        // startHome sets the organic flag again on each start, and this resets the shared builder
        // to false between starts.
        mainIntentBuilder.setIsOrganicStart(false);
    }

    @Override
    public void moveToMapView(Context context, double lat, double lng, String venueName, int defaultPinResId) {
        mapIntentBuilder
                .lat(lat)
                .lng(lng)
                .title(venueName)
                .pinRes(defaultPinResId)
                .start(context);
    }

    @Override
    public void moveToMyCoupang(Activity activity, String uri) {
        startMyCoupangUri(activity, uri, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void moveToMyCoupang(Activity activity, String uri, boolean newTask) {
        if (activity == null) return;

        // An activity that implements the marker interface refreshes in place with the new URI,
        // but only under the RLUX theme and when newTask is false. Every other case starts the
        // screen with CLEAR_TOP, and a null activity does nothing.
        if (activity instanceof MyCoupangActivityMarker && themeProvider.getTheme() == Theme.RLUX && !newTask) {
            ((MyCoupangActivityMarker) activity).refreshByNewUrl(uri);
        } else {
            myCoupangIntentBuilder
                    .uri(uri)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start(activity);
        }
    }

    private void startHome(Context context,
                           boolean fromIntro,
                           boolean fromMenu,
                           boolean isOrganicStart) {
        // The steps run in a fixed order on the shared builder: CLEAR_TOP, referrer only from
        // intro, first tab only from the menu, the organic flag, then start. Example:
        // moveToHome(context, true) reaches here with fromIntro false, fromMenu true and organic
        // false.
        mainIntentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (fromIntro) {
            applyInstallReferer(mainIntentBuilder);
        }
        if (fromMenu) {
            mainIntentBuilder.firstTab(true);
        }
        mainIntentBuilder.setIsOrganicStart(isOrganicStart);
        mainIntentBuilder.start(context);
    }

    /**
     * Shared by both my-page entry points, which differ only in the flag passed in; a null
     * activity is ignored.
     */
    private void startMyCoupangUri(Activity activity, String url, int flag) {
        if (activity == null) return;

        myCoupangIntentBuilder
                .uri(url)
                .addFlags(flag)
                .start(activity);
    }

    @Override
    public void moveToWishListView(Activity activity, ProductWishListSourceType fromPage) {
        // Same as the one-argument overload, but it also passes the page the request came from.
        if (activity != null) {
            WishEntryPoint wishEntryPoint = EntryPointAccessors.fromApplication(activity, WishEntryPoint.class);
            wishEntryPoint
                .getWishPagerRemoteIntentBuilderProvider()
                .get()
                .clearTop()
                .blockContribution()
                .fromPage(fromPage)
                .start(activity);
        }
    }

    @Override
    public void moveToDetail(Context context, ProductVitaminEntity entity, View clickedView, String searchKeyword) {
        // Passes null for category, recommend id, rank, promotion, campaign, search id and extra
        // intent, and highQuality true. The keyword goes into the sourceType position of the
        // twelve-argument overload.
        moveToDetail(context, entity, null, clickedView, null, null, true, searchKeyword,
                null, null, null, null);
    }

    @Override
    public void moveToDetail(Context context, ProductVitaminEntity entity, String categoryId, View clickedView,
                             String recommendId, String rank, boolean highQuality, String sourceType, String promotionId,
                             String campaignId, String searchId, Intent extraIntent) {
        String clickEventId = null;
        String korePlacement = null;
        String koreSubPlacement = null;
        String templateId = null;

        // The theme is read null-safely because the division-type check below may still need it
        // when the entity has no display item.
        String theme = (entity != null && entity.getDisplayItemVO() != null) ? entity.getDisplayItemVO().getTheme() : null;

        // Entities with a division type go to the detail dispatcher with an ExtraDTO and never
        // reach the SDP builder. That DTO carries neither recommendId nor extraIntent.
        if (ListItemEntityUtil.hasDivisionType(entity)) {
            final ExtraDTO extraDTO = new ExtraDTO.Builder().withCategoryId(categoryId).withClickedView(clickedView)
                    .withRank(rank).withHighQuality(highQuality).withSourceType(sourceType).withPromotionId(promotionId)
                    .withCampaignId(campaignId).withSearchId(searchId).withTheme(theme).build();
            productDetailDispatcher.moveToDetailByEntity(context, entity, extraDTO);
            return;
        }

        // From here on the entity must be non-null, since its display item is read without a
        // check.
        LoggingItemVO loggingItemVO = new DisplayItemData(entity.getDisplayItem()).getLogging().getAdLog();
        if (loggingItemVO != null) {
            clickEventId = loggingItemVO.getEventId();
            // Placement, sub placement and template id come from the click log URI's query.
            // Example: "...?korePlacement=a&templateId=t" gives a, null and t. Without an ad log,
            // or with an empty URI, all of them stay null.
            if (!StringUtil.isEmpty(loggingItemVO.getClickLogUri())) {
                Uri uri = Uri.parse(loggingItemVO.getClickLogUri());
                korePlacement = uri.getQueryParameter("korePlacement");
                koreSubPlacement = uri.getQueryParameter("koreSubPlacement");
                templateId = uri.getQueryParameter("templateId");
            }
        }

        SdpRemoteIntentBuilder intentBuilder = sdpProvider.get()
                .from(entity)
                .setCategoryId(categoryId)
                .setClickedView(clickedView)
                .setRecommendId(recommendId)
                .setRank(rank)
                .setHighQuality(highQuality)
                .setSourceType(sourceType)
                .setPromotionId(promotionId)
                .setCampaignId(campaignId)
                .setSearchId(searchId)
                .setExtraIntent(extraIntent)
                .setClickEventId(clickEventId)
                .setKorePlacement(korePlacement)
                .setKoreSubPlacement(koreSubPlacement)
                .setTemplateId(templateId);

        // The theme is set only when non-null, so a missing theme leaves the builder's own
        // default.
        if (theme != null) {
            intentBuilder.setTheme(theme);
        }

        intentBuilder.start(context);
    }

    @Override
    public void moveToDetail(Context context, ProductVitaminEntity entity, String categoryId, View clickedView, String
            recommendId, String rank, boolean highQuality, String sourceType, String promotionId, String campaignId,
                             String searchId, String searchKeyword, String selectedFilters, Intent extraIntent,
                             String subSourceType, String scaleType, String imageModes) {

        // This overload has no division-type check and always opens the SDP builder. The entity
        // must be non-null, since its display item is read at once.
        String clickEventId = null;
        String korePlacement = null;
        String koreSubPlacement = null;
        String templateId = null;

        LoggingItemVO loggingItemVO = new DisplayItemData(entity.getDisplayItem()).getLogging().getAdLog();
        if (loggingItemVO != null) {
            clickEventId = loggingItemVO.getEventId();
            if (!StringUtil.isEmpty(loggingItemVO.getClickLogUri())) {
                Uri uri = Uri.parse(loggingItemVO.getClickLogUri());
                korePlacement = uri.getQueryParameter("korePlacement");
                koreSubPlacement = uri.getQueryParameter("koreSubPlacement");
                templateId = uri.getQueryParameter("templateId");
            }
        }

        // Beyond the twelve-argument overload it adds search keyword, selected filters, sub-source
        // type, scale type and image modes; no theme is set here.
        SdpRemoteIntentBuilder intentBuilder = sdpProvider.get()
                .from(entity)
                .setCategoryId(categoryId)
                .setClickedView(clickedView)
                .setRecommendId(recommendId)
                .setRank(rank)
                .setHighQuality(highQuality)
                .setSourceType(sourceType)
                .setPromotionId(promotionId)
                .setCampaignId(campaignId)
                .setSearchId(searchId)
                .setSearchKeyword(searchKeyword)
                .setSelectedFilters(selectedFilters)
                .setExtraIntent(extraIntent)
                .setClickEventId(clickEventId)
                .setKorePlacement(korePlacement)
                .setKoreSubPlacement(koreSubPlacement)
                .setTemplateId(templateId)
                .setSubSourceType(subSourceType)
                .setScaleType(scaleType)
                .setImageModes(imageModes);

        intentBuilder.start(context);
    }

    @Override
    public void moveToDetail(Context context, ProductVitaminEntity entity, String categoryId, View clickedView, String
            recommendId, String rank, boolean highQuality, String sourceType, String promotionId, String campaignId,
                             String searchId, String searchKeyword, String selectedFilters, String style, Intent
                                     extraIntent) {

        // Same ad-log parsing and non-null entity requirement as the overloads above.
        String clickEventId = null;
        String korePlacement = null;
        String koreSubPlacement = null;
        String templateId = null;

        LoggingItemVO loggingItemVO = new DisplayItemData(entity.getDisplayItem()).getLogging().getAdLog();
        if (loggingItemVO != null) {
            clickEventId = loggingItemVO.getEventId();
            if (!StringUtil.isEmpty(loggingItemVO.getClickLogUri())) {
                Uri uri = Uri.parse(loggingItemVO.getClickLogUri());
                korePlacement = uri.getQueryParameter("korePlacement");
                koreSubPlacement = uri.getQueryParameter("koreSubPlacement");
                templateId = uri.getQueryParameter("templateId");
            }
        }

        // Like the seventeen-argument overload, but it carries style in place of sub-source type,
        // scale type and image modes.
        SdpRemoteIntentBuilder intentBuilder = sdpProvider.get()
                .from(entity)
                .setCategoryId(categoryId)
                .setClickedView(clickedView)
                .setRecommendId(recommendId)
                .setRank(rank)
                .setHighQuality(highQuality)
                .setSourceType(sourceType)
                .setPromotionId(promotionId)
                .setCampaignId(campaignId)
                .setSearchId(searchId)
                .setSearchKeyword(searchKeyword)
                .setSelectedFilters(selectedFilters)
                .setExtraIntent(extraIntent)
                .setClickEventId(clickEventId)
                .setKorePlacement(korePlacement)
                .setKoreSubPlacement(koreSubPlacement)
                .setTemplateId(templateId)
                .setStyle(style);

        intentBuilder.start(context);
    }
}
