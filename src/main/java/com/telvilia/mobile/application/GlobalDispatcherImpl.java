/*
 * Implements the app-wide navigation entry points declared by GlobalDispatcher, turning each
 * request (login, product detail, video popup, search, category, main screen, web view and others)
 * into the start of the matching screen. Most methods configure a remote intent builder with the
 * caller's values, applying optional ones only when present, and start it from the given Context,
 * Activity or Fragment. Others hand off to landing handlers such as DealListIntentHandler,
 * WebViewIntentHandler, TravelCommonIntentHandler or RocketpayIntentHandler. Short overloads pass
 * defaults into fuller variants, such as openProductDetail into openProductDetailWithIntent and
 * openMain into openMainWithReferer. The class holds no fields of its own; the install referrer
 * stored in IntroSharedPref is read and then cleared on the install path of the main-screen
 * launch.
 */
package com.telvilia.mobile.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.application.landing.DealListIntentHandler;
import com.telvilia.mobile.application.landing.TravelCommonIntentHandler;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.ProductWithVideoEntity;
import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.video.PopupVideoActivity;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.advertising.common.util.AdUriExtensionsKt;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.CategorySelectionRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.intro.IntroSharedPref;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.login.common.LoginHelper;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpayIntentHandler;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.MapFragmentRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.activity.TravelOverseasHotelDescriptionActivity;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class GlobalDispatcherImpl extends GlobalDispatcher {

    @Override
    public void openLogin(final Context context, final String returnUrl, @Nullable final String itemId) {
        // LoginHelper.prepareLogin runs before the login builder is created and started, so its
        // preparation is done before the login screen opens.
        LoginHelper.prepareLogin();
        LoginRemoteIntentBuilder.IntentBuilder builder = LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReturnUrl(returnUrl);
        // The item id is added only when the caller supplied one; a null itemId leaves the
        // builder's item id untouched.
        if (itemId != null) {
            builder.setItemId(itemId);
        }
        builder.start(context);
    }

    @Override
    public void openLoginForResult(Activity activity, String returnUrl, String handleType) {
        // Fixed request code 1 identifies this login result in the caller's onActivityResult, and
        // CLEAR_TOP brings an existing login screen in the task forward instead of stacking
        // another.
        LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReturnUrl(returnUrl)
                .setHandleType(handleType)
                .startForResult(activity, 1);
    }

    @Override
    public void openLoginFromFragment(Fragment fragment, String returnUrl, String handleType) {
        // Same setup as openLoginForResult, but the result goes to the fragment, again under
        // request code 1.
        LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReturnUrl(returnUrl)
                .setHandleType(handleType)
                .startForResultFromFragment(fragment, 1);
    }

    @Override
    public void openLoginWithRequestCode(Object object, String returnUrl, String handleType, int requestCode) {
        LoginHelper.prepareLogin();
        // The caller's handleType is stored through setActionType here, and the caller chooses the
        // request code.
        ActivityIntentBuilder builder = LoginRemoteIntentBuilder.create()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReturnUrl(returnUrl)
                .setActionType(handleType);

        // Dispatches on the caller's runtime type: an Activity or a Fragment receives the result
        // under requestCode, while any other object, including null, starts nothing.
        if (object instanceof Activity) {
            builder.startForResult((Activity) object, requestCode);
        } else if (object instanceof Fragment) {
            builder.startForResultFromFragment((Fragment) object, requestCode);
        }
    }

    @Override
    public void openMap(final Context context, final double latitude, final double longitude, final String address) {
        // Uses R.drawable.icon_pin as the default pin, so both map entry points share one builder
        // path.
        openMapWithPin(context, latitude, longitude, address, R.drawable.icon_pin);
    }

    @Override
    public void openMapWithPin(final Context context, final double latitude, final double longitude, final String address, final int pinResId) {
        MapFragmentRemoteIntentBuilder.create()
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setAddress(address)
                .setPinResId(pinResId)
                .start(context);
    }

    @Override
    public void openDealSection(Context context, final String sectionId, final String rankingType,
                  final int sectionPosition, final boolean isFreeShipping, final CategoryVO category) {
        DealListIntentHandler.openDealSection(context, sectionId, rankingType, sectionPosition, isFreeShipping, category);
    }

    @Override
    public void openVideoPopup(@NonNull Context context, @NonNull ProductWithVideoEntity productWithVideo, @Nullable String referId,
                  @Nullable View imageView, @NonNull String referEntryPoint, boolean popVideoActivity, @NonNull String sourceType,
                  @Nullable String backgroundColor, @Nullable String unselectedColor, @NonNull String referEntryPointKey,
                  @Nullable String logMeta, @Nullable String startPage, boolean isAutoPlay, int playTime) {

        // The product-detail intent is only built here, not started: its Intent becomes the
        // popup's detail intent. The caller's backgroundColor, unselectedColor, referEntryPointKey
        // and logMeta are stored under filter condition, referrer key, sub-category id and slot
        // status.
        BaseRemoteIntentBuilder sdpIntentBuilder = SdpRemoteIntentBuilder.fromDisplayItem(productWithVideo.getDisplayItem())
                .setReferId(referId)
                .setImageView(imageView)
                .setReferEntryPoint(referEntryPoint)
                .setCanPopTemplate(popVideoActivity)
                .setSourceType(sourceType)
                .setFilterCondition(backgroundColor)
                .setSubCategoryId(referEntryPointKey)
                .setReferrerKey(unselectedColor)
                .setSlotStatus(logMeta);

        // Wraps the display item once to read the product, vendor item and item ids handed to the
        // popup.
        DisplayItemData itemData = new DisplayItemData(productWithVideo.getDisplayItem());

        // Only the popup activity is started; autoplay, play time and start page go to the popup
        // alone, not into the detail intent.
        PopupVideoActivity.Companion.builder()
                .setAutoPlay(isAutoPlay)
                .setPlayTime(playTime)
                .setVideoUrl(productWithVideo.getVideoUrl())
                .setStartPage(startPage)
                .setReferEntryPointKey(referEntryPointKey)
                .setProductId(itemData.getProductId())
                .setVendorItemId(itemData.getVendorItemId())
                .setItemId(itemData.getItemId())
                .setDetailIntent(sdpIntentBuilder.build(context))
                .start(context);
    }

    @Override
    public void openVideoProductDetail(@NonNull final  Context context, @NonNull final ProductWithVideoEntity productWithVideo,
                  @Nullable final String referId, @Nullable final View imageView,
                  @NonNull final String referEntryPoint, final boolean popVideoActivity, @NonNull final String sourceType,
                  @Nullable final String backgroundColor, @Nullable final String unselectedColor, @NonNull final String referEntryPointKey,
                  @Nullable final String logMeta) {

        // Same parameter mapping as the detail builder in openVideoPopup, but the product page is
        // started directly, with no video popup in front.
        SdpRemoteIntentBuilder.fromDisplayItem(productWithVideo.getDisplayItem())
                .setReferId(referId)
                .setImageView(imageView)
                .setReferEntryPoint(referEntryPoint)
                .setCanPopTemplate(popVideoActivity)
                .setSourceType(sourceType)
                .setFilterCondition(backgroundColor)
                .setReferrerKey(unselectedColor)
                .setSubCategoryId(referEntryPointKey)
                .setSlotStatus(logMeta)
                .start(context);
    }

    @Override
    public void openProductDetail(Context context, ProductVitaminEntity productVitaminEntity, View imageView, String sourceType) {
        // Shorthand with no refer id, entry point, product id, filters or parent intent, and with
        // canPopTemplate fixed to true.
        openProductDetailWithIntent(context, productVitaminEntity, null, imageView, null, null, true, sourceType, null, null, null, null);
    }

    @Override
    public void openProductDetailWithIntent(Context context, final ProductVitaminEntity productVitaminEntity, final String referId, final View imageView, final String referEntryPoint, final String productId, final boolean canPopTemplate,
                  final String sourceType, final String filterCondition, final String referrerKey, final String subCategoryId, final Intent parentIntent) {

        // Ad logging is read from the display item; when the item carries no ad log, all four ad
        // values stay null and are passed to the builder as null.
        final DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity.getDisplayItem());
        final LoggingItemVO loggingVO = displayItemData.getLoggingVO().getAdLog();
        String eventId = null;
        String recoId = null;
        String itemId = null;
        String trackingUrl = null;

        // Ad click-log parameters are forwarded to the detail page
        if (loggingVO != null) {
            eventId = loggingVO.getEventId();
            // eventId comes from the ad log alone, while reco id, ad item id and tracking URL are
            // parsed from the click-log URI and taken only when that URI is non-empty. For
            // example, an ad log with an event id but an empty click-log URI forwards only the
            // event id.
            if (!StringUtil.isEmpty(loggingVO.getClickLogUri())) {
                Uri uri = Uri.parse(loggingVO.getClickLogUri());
                recoId = AdUriExtensionsKt.getRecoId(uri);
                itemId = AdUriExtensionsKt.getItemId(uri);
                trackingUrl = AdUriExtensionsKt.getTrackingUrl(uri);
            }
        }
        // The builder is created from the whole entity, not only its display item, and is started
        // right away from context.
        SdpRemoteIntentBuilder.fromEntity(productVitaminEntity)
                .setReferId(referId)
                .setImageView(imageView)
                .setReferEntryPoint(referEntryPoint)
                .setProductId(productId)
                .setCanPopTemplate(canPopTemplate)
                .setSourceType(sourceType)
                .setFilterCondition(filterCondition)
                .setReferrerKey(referrerKey)
                .setSubCategoryId(subCategoryId)
                .setParentIntent(parentIntent)
                .setEventId(eventId)
                .setRecoId(recoId)
                .setAdItemId(itemId)
                .setTrackingUrl(trackingUrl)
                .start(context);
    }

    @Override
    public void openProductDetailWithLocale(@NonNull Context context, @NonNull ProductVitaminEntity productVitaminEntity, @Nullable String referId,
                  @Nullable View imageView, @NonNull String referEntryPoint, @NonNull String productId,
                  boolean canPopTemplate ,@Nullable String sourceType, @Nullable String filterCondition,
                  @Nullable String referrerKey, @Nullable String subCategoryId, @Nullable String slotStatus,
                  @Nullable String locale, @Nullable Intent parentIntent) {

        // Same ad-log extraction as openProductDetailWithIntent; the two copies must change
        // together if the click-log parameters change.
        final DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity.getDisplayItem());
        final LoggingItemVO loggingVO = displayItemData.getLoggingVO().getAdLog();
        String eventId = null;
        String recoId = null;
        String itemId = null;
        String trackingUrl = null;

        if (loggingVO != null) {
            eventId = loggingVO.getEventId();
            if (!StringUtil.isEmpty(loggingVO.getClickLogUri())) {
                Uri uri = Uri.parse(loggingVO.getClickLogUri());
                recoId = AdUriExtensionsKt.getRecoId(uri);
                itemId = AdUriExtensionsKt.getItemId(uri);
                trackingUrl = AdUriExtensionsKt.getTrackingUrl(uri);
            }
        }

        // Differs from openProductDetailWithIntent only by also forwarding slotStatus and locale.
        SdpRemoteIntentBuilder.fromEntity(productVitaminEntity)
                .setReferId(referId)
                .setImageView(imageView)
                .setReferEntryPoint(referEntryPoint)
                .setProductId(productId)
                .setCanPopTemplate(canPopTemplate)
                .setSourceType(sourceType)
                .setFilterCondition(filterCondition)
                .setReferrerKey(referrerKey)
                .setSubCategoryId(subCategoryId)
                .setSlotStatus(slotStatus)
                .setLocale(locale)
                .setParentIntent(parentIntent)
                .setEventId(eventId)
                .setRecoId(recoId)
                .setAdItemId(itemId)
                .setTrackingUrl(trackingUrl)
                .start(context);
    }

    @Override
    public void openDirectPurchase(Fragment fragment, String redirectUrl) {
        // The title is read from the fragment's resources, so the fragment must be attached. Mode
        // "direct" and CLEAR_TOP are fixed, and the screen is started from the fragment.
        PurchaseRemoteIntentBuilder.create()
                .setRedirectUrl(redirectUrl)
                .setTitle(fragment.getResources().getString(R.string.title_text_14))
                .setMode("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startFromFragment(fragment);
    }

    @Override
    public void openCoupangDetail(Context context, String productId) {
        // Defaults that set nothing optional: null params, contribution and recommendation are
        // skipped, -1 marks no duration, and false adds no CLEAR_TOP flag.
        openCoupangDetailWithOptions(context, productId, null, null, null, -1, false);
    }

    @Override
    public void openCoupangDetailWithOptions(final Context context, final String productId, final String urlParams,
                  final ContributionVO contribution, final RecommendationVO recommendationVO,
                  final int duration, final boolean needClearTop) {
        final CoupangDetailRemoteIntentBuilder.IntentBuilder builder = CoupangDetailRemoteIntentBuilder.create()
                .setProductId(productId);

        // Each optional value is applied only when present. Duration uses -1 as its not-set value,
        // so a real -1 cannot be passed; for example, 30 calls setDuration(30), while -1 leaves
        // the builder untouched.
        if (urlParams != null) {
            builder.setUrlParams(urlParams);
        }
        if (contribution != null) {
            builder.setContribution(contribution);
        }
        if (recommendationVO != null) {
            builder.setRecommendation(recommendationVO);
        }
        if (duration != -1) {
            builder.setDuration(duration);
        }
        if (needClearTop) {
            builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        builder.start(context);
    }

    @Override
    public void openBrandShop(final Context context, @NonNull final String brandShopId) {

        BrandShopProductListRemoteIntentBuilder.create()
                .setPageType(BrandShopPageType.BRAND_SHOP)
                .setBrandShopId(brandShopId)
                .setCategoryId(null)
                .start(context);
    }

    @Override
    public void openCategorySelection(final Context context, final Object linkGroup) {
        // Only a LinkGroupEntity is accepted; any other type, or null, returns without opening
        // anything.
        if (!(linkGroup instanceof LinkGroupEntity)) {
            return;
        }

        LinkGroupEntity dragAndDropCategoryVO = (LinkGroupEntity) linkGroup;

        CategorySelectionRemoteIntentBuilder.IntentBuilder builder = CategorySelectionRemoteIntentBuilder.create()
                .setSelectorType(CategorySelectionRemoteIntentBuilder.IntentBuilder.SelectorType.DRAG_AND_DROP)
                .setLinks(dragAndDropCategoryVO.getLinks());

        // Min and max counts come from the group's style and are set only when a style exists;
        // otherwise neither is set.
        if (dragAndDropCategoryVO.getStyle() != null) {
            builder
                    .setMaxCount(dragAndDropCategoryVO.getStyle().getMaxCount())
                    .setMinCount(dragAndDropCategoryVO.getStyle().getMinCount());
        }

        // context is cast to Activity for startForResult with request code 0, so callers must pass
        // an Activity or a ClassCastException is thrown.
        builder.startForResult((Activity) context, 0);
    }

    @Override
    public void showMyCoupang(final Activity activity) {
        // Passes a null order type, so this opens with CLEAR_TOP just like
        // showMyCoupangWithOrderType.
        showMyCoupangWithOrderType(activity, null);
    }

    @Override
    public void showMyCoupangWithOrderType(final Activity activity, final String orderType) {
        openMyCoupang(activity, orderType, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void showMyCoupangWithoutHistory(final Activity activity, final String orderType) {
        // NO_HISTORY replaces CLEAR_TOP, so the opened activity is not kept in the back stack once
        // the user leaves it.
        openMyCoupang(activity, orderType, Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    @Override
    public void openMainWithInstallReferrer(final Context context) {
        // Install path: consumes the stored install referrer and makes no extra clear-top request.
        openMainWithReferer(context, true, false);
    }

    @Override
    public void openMain(Context context, boolean needClearTop) {
        openMainWithReferer(context, false, needClearTop);
    }

    private void openMainWithReferer(final Context context, final boolean isInstall, final boolean needClearTop) {
        // CLEAR_TOP is always added; needClearTop additionally calls setNeedClearTop on the
        // builder, which is a separate setting.
        MainRemoteIntentBuilder.IntentBuilder builder = MainRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isInstall) {
            // The referrer is forwarded with type "install_referer" only when it is stored and
            // non-empty, and in that case an exception carrying its value is logged through the
            // CRASHLYTICS module.
            final String installReferer = IntroSharedPref.getInstallReferrer();
            if (StringUtil.isNotEmpty(installReferer)) {
                builder.setReferrerType("install_referer")
                        .setReferrerValue(installReferer);

                ModuleManager.get(CommonModule.CRASHLYTICS).logException(new Exception("not install_referer : " + installReferer));
            }
            // Cleared on every install-path call, even when nothing was forwarded, so a later call
            // does not send the same referrer again.
            IntroSharedPref.setInstallReferrer("");
        }
        if (needClearTop) {
            builder.setNeedClearTop(true);
        }
        builder.start(context);
    }

    private void openMyCoupang(final Activity activity, final String orderType, final int flag) {
        // A null activity is logged as an exception and ignored instead of crashing. The order
        // type may be null and is passed through as is.
        if (activity == null) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new Exception("The activity should not be null"));
            return;
        }
        MyCoupangRemoteIntentBuilder.create()
                .setOrderType(orderType)
                .addFlags(flag)
                .startFromActivity(activity);
    }

    @Override
    public void openWebViewWithOption(Context context, String url, String title, boolean isOuterItem) {
        // Both web-view entry points hand off entirely to WebViewIntentHandler; isOuterItem is
        // only passed through.
        WebViewIntentHandler.openWithOption(context, url, title, isOuterItem);
    }

    @Override
    public void openWebView(Context context, String url, String title) {
        WebViewIntentHandler.open(context, url, title);
    }

    @Override
    public void openEngModeMenu(Context context) {
        EngModeMenuRemoteIntentBuilder.create()
                .start(context);
    }

    @Override
    public void openCategoryMenu(Context context) {
        CategoryMenuRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setAnimations(0, 0)
                .start(context);
    }

    @Override
    public void openDealList(Context context, String dealId) {
        DealListIntentHandler.openDealList(context, dealId);
    }

    @Override
    public void openCategory(Context context, CategoryVO category, String displayType) {
        // The travel-category check comes before the travel-landing check, so a category matching
        // both opens as a travel category with source "gnb". Everything else goes to the category
        // product list.
        if (CategoryHelper.isTravelCategory(category)) {
            TravelCommonIntentHandler.openTravelCategory(context, category, "gnb");

        } else if (CategoryHelper.isTravelLandingCategory(category)) {
            TravelCommonIntentHandler.openTravelLanding(context, category);

        } else {
            // A displayType equal to the SECTION name gives FLEXIBLE_CONTENTS, and any other value
            // gives CATEGORY. Comparing from the enum constant lets a null displayType fall to
            // CATEGORY without an exception.
            CategoryProductListRemoteIntentBuilder.create()
                    .setCategory(category)
                    .setPlpType(CategoryGroupType.SECTION.name().equals(displayType) ? PlpType.FLEXIBLE_CONTENTS : PlpType.CATEGORY)
                    .start(context);
        }
    }

    @Override
    public void openRocketpay(Activity activity) {
        // The landing URL is fetched from the ROCKETPAY_WRAPPER module on each call and passed
        // with false and null for the handler's remaining arguments.
        RocketpayIntentHandler.openRocketpay(activity, ModuleManager.get(RocketpayModule.ROCKETPAY_WRAPPER).getLandingUrl(), false, null);
    }

    @Override
    public void openSearch(@NonNull Context context, @Nullable LinkVO linkVO, @Nullable String keyword, @Nullable String previousPageName) {
        // Search starts in default mode; every other value is optional and is set only when
        // usable.
        final SearchRenewRemoteIntentBuilder.IntentBuilder builder = SearchRenewRemoteIntentBuilder.create()
                .setDefaultMode();

        if (linkVO != null) {
            // The link is turned into a category and becomes an in-category pre-selected filter
            // only when CategoryHelper finds it valid. An invalid one is dropped and no filter is
            // set.
            CategoryVO categoryVO = CategoryHelper.toCategoryVO(linkVO);
            if (CategoryHelper.isValid(categoryVO)) {
                PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
                preSelectedFilter.setCategory(categoryVO);

                builder.setPreSelectedFilters(ListUtil.toList(preSelectedFilter));
            }
        }

        // A null or empty keyword or page name is not set on the builder.
        if (StringUtil.isNotEmpty(keyword)) {
            builder.setKeyword(keyword);
        }

        if (StringUtil.isNotEmpty(previousPageName)) {
            builder.setPreviousPageName(previousPageName);
        }

        builder.start(context);
    }

    @Override
    public void openSearchInCategory(Context context, CategoryVO categoryVO) {
        // Unlike openSearch, setPreSelectedFilters is always called here; for an invalid category
        // the filter stays null, and that null is what goes to ListUtil.toList.
        PreSelectedFilter preSelectedFilter = null;
        if (CategoryHelper.isValid(categoryVO)) {
            preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            preSelectedFilter.setCategory(categoryVO);

        }

        SearchRenewRemoteIntentBuilder.create()
                .setPreSelectedFilters(ListUtil.toList(preSelectedFilter))
                .setDefaultMode()
                .start(context);
    }

    @Override
    public void openHotelDescription(Context context, String id, String hotelName) {
        // Always flagged as overseas and opened with the default transition.
        TravelOverseasHotelDescriptionActivity.intentBuilder()
                .setId(id)
                .setHotelName(hotelName)
                .setOverseas(true)
                .useDefaultTransition()
                .start(context);
    }

    @Override
    public void openWishList(Activity activity) {
        // Opens on the wish tab with a back button shown, started from the given activity.
        WishPagerRemoteIntentBuilder.create()
                .showWishTab()
                .showBackButton()
                .startFromActivity(activity);
    }
}
