/*
 * Shows a product detail screen made of per-entity section views stacked in a custom scroll view,
 * plus a title bar, bottom bars, drawers, dialogs and fragments, all driven by SdpMainPresenter
 * through the SdpMainView callbacks. createPresenter turns the launching Intent's extras into
 * InitParams and wires the interactors. onCreate then builds the first sections, sets window flags
 * and registers the back stack listener. As data arrives, the presenter calls updateEntityTypes
 * and updateEntityTypesAt to add or remove sections, and countAddedViewsBefore keeps their order
 * by delay. Screens started for a result report back through onActivityResult, which dispatches on
 * the request code; per-instance state in InstanceManager is keyed by this activity's hashCode.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.requester.FacebookLogRequester;
import com.telvilia.mobile.common.logger.util.IdGenerator;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable;
import com.telvilia.mobile.commonui.share.DetailShareDialog;
import com.telvilia.mobile.commonui.share.ShareController;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.logger.viewable.VisibleItemInfo;
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.common.recommendation.IRecommendProvider;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRequestSource;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpResponseSource;
import com.telvilia.mobile.domain.sdp.common.marker.NewSDPActivityMarker;
import com.telvilia.mobile.domain.sdp.common.model.SdpCheckout;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAdultInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpLightningDealVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNavigationType;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNavigationVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWOWHomeFittingPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyNudge;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.common.util.DisplayUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpOneClickPurchaseLogUtil;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogData;
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDto;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDtoV2;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpMainInteractorImpl;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpMainPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;
import com.telvilia.mobile.domain.sdp.interstellar.widget.snackbar.SnackBarPrams;
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipFactory;
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTracker;
import com.telvilia.mobile.domain.sdp.sizeconversion.SizeConversionChartActivity;
import com.telvilia.mobile.domain.sdp.util.SDPMalfunctionUtil;
import com.telvilia.mobile.domain.sdp.util.SdpDialogHelper;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.addcart.AddCartAnimationHelper;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.CouponBar;
import com.telvilia.mobile.domain.sdp.view.SdpView;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.domain.sdp.widget.ProductTitleBar;
import com.telvilia.mobile.domain.sdp.widget.SdpScrollView;
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface;
import com.telvilia.mobile.domain.share.common.module.ShareModule;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tooltip;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class NewSdpActivity extends CommonActivity<SdpMainView, SdpMainPresenter>
        implements SdpMainView, CartCountMvpView, NewSDPActivityMarker, BundleSetOptionSelectFragment.Callback {
    /**
     * Request code for the share-with-option popup; onActivityResult sends results carrying this
     * code to handleNotificationPermissionResult.
     */
    public static final int
            POPUPWEB_SHARE_WITH_OPTION_REQ_CODE = 562;

    /**
     * One section view per entity type. initViews, applyMainInitParams, updateEntityTypes,
     * updateEntityTypesAt and hideBundleHandleBar fill it, and onDestroy clears it.
     * countAddedViewsBefore reads it to learn which types already have a view in the scroll view.
     */
    @NonNull
    private final EnumMap<SdpEntityType, SdpView> sdpViews = new EnumMap<>(SdpEntityType.class);

    /**
     * Module dependencies wrapped in ModuleLazy and read through get() at each use site.
     */
    @NonNull private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    @NonNull private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    @NonNull private final ModuleLazy<IRecommendProvider> recommendProviderLazy = new ModuleLazy<>(PlpModule.RECOMMEND_PROVIDER);
    @NonNull private final ModuleLazy<CoupangNetwork> networkLazy = new ModuleLazy<>(CommonModule.NETWORK);

    /**
     * Inflated once in initViews with the bottom button layout; the resulting view is kept in
     * bottomButtonView until showOptionSelector removes it.
     */
    @BindView(R.id.bottom_button)
    ViewStub bottomButtonViewStub;

    @BindView(R.id.root_layout)
    DrawerLayout rootLayout;
    @BindView(R.id.sdp_product_title_bar)
    ProductTitleBar productTitleBar;
    @BindView(R.id.snack_bar_container)
    FrameLayout snackBarContainer;
    @BindView(R.id.sdp_detail_scrollview)
    SdpScrollView scrollView;
    @BindView(R.id.tooltip_placeholder)
    View tooltipPlaceholder;

    @BindView(R.id.main_layout)
    ViewGroup mainLayout;
    /**
     * Built anew by each shareProduct call; any previous dialog is dismissed first.
     */
    @Nullable private DetailShareDialog shareDialog;
    @Nullable private View bottomButtonView;
    /**
     * Null until showDeliverySheet or setupOptionDrawer inflates the drawer stub; isDrawerOpened,
     * hideSizeChart and hideOptionState all depend on it.
     */
    @Nullable private View drawerView;
    @Nullable private SDPHandlerBarV2 handlerBar;
    @Nullable private SdpNudgeBarView nudgeBarView;
    @Nullable private SdpMultiNudgeBarView multiNudgeBarView;
    @Nullable private View tooltipAnchorView;
    @Nullable private BtfToolBar btfToolBar;
    /**
     * bottomBarShown, flagBarShown and nudgeBarShown are only ever set to true, by
     * hideOptionSelector, hideBuyButton and the nudge bar inflation paths. setLoadingVisible reads
     * them to pick the bottom margin of btfToolBar.
     */
    private boolean bottomBarShown = false;
    private boolean flagBarShown = false;
    private boolean nudgeBarShown;
    @Nullable private CoordinatorLayout snackBarLayout;
    /**
     * Assigned in initViews, so showTooltip and the other tooltip methods may only run after
     * onCreate has built the views.
     */
    @NonNull private TooltipFactory tooltipFactory;
    private boolean shouldSlideAnimation = false;
    /**
     * System UI flags captured by enableLightStatusBar and hideFittingPopup and written back by
     * hideWowBottomSheet, which undoes the light status bar bit.
     */
    private int savedUiVisibility;
    @Nullable private ShareController shareController;
    @Nullable private AddCartAnimationHelper addCartAnimationHelper;
    @Nullable private ProgressBarDialog progressDialog;
    @Nullable private CouponBar couponBar;
    /**
     * Set in markStartTime. createPresenter subtracts it from the current elapsed realtime to
     * report layoutCreateTime; while it is still 0 that difference equals the whole time since
     * boot.
     */
    private long startElapsedTime = 0L;

    /**
     * False whenever no drawer has been inflated yet, so callers can use it before
     * showDeliverySheet or setupOptionDrawer has run.
     */
    private boolean isDrawerOpened() {
        return drawerView != null && rootLayout.isDrawerOpen(drawerView);
    }

    /**
     * Saves the current flags into savedUiVisibility before adding the light status bar bit, so
     * hideWowBottomSheet can restore them. Each call overwrites the saved value, so a second call
     * in a row saves flags that already contain the light bit. It runs before every fragment is
     * shown and whenever an option drawer opens.
     */
    public void enableLightStatusBar() {
        if (VersionUtils.isStatusBarColorSupported() && getWindow() != null) {
            Window window = getWindow();
            savedUiVisibility = window.getDecorView().getSystemUiVisibility();
            int uiOptions = window.getDecorView().getSystemUiVisibility();
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Runs from finish(). It writes a result only when the screen was launched with
     * KEY_REQUEST_SOURCE set to CART_INTERSTITIAL; for any other source, or with no extras, the
     * activity's result is left as it was.
     */
    private void setCartInterstitialResult() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        SdpRequestSource requestSource = (SdpRequestSource) bundle.get("KEY_REQUEST_SOURCE");
        if (requestSource == null) {
            return;
        }

        switch (requestSource) {
            case CART_INTERSTITIAL:
                ArrayList<CartInterstitialItemVO> cartInterstitialItems = getPresenter().getCartInterstitialItems();
                int responseCode = SdpResponseSource.CART_INTERSTITIAL_ADD_TO_CART.getResponseCode();
                Intent cartInterstitialResultIntent = new Intent();
                cartInterstitialResultIntent.putExtra("KEY_PARAMS_CART_ITEMS", cartInterstitialItems);
                // The extra is true only when gotoOtherFlag exists and holds true, which per
                // updateGotoFlag needs onResume to have run at least twice.
                cartInterstitialResultIntent.putExtra("KEY_SDP_GOTO_OTHER", gotoOtherFlag != null && gotoOtherFlag.getValue());
                setResult(responseCode, cartInterstitialResultIntent);
                return;

            default:
                break;
        }
    }


    /**
     * Called from every onResume. The first call only creates the flag, with whatever initial
     * value Flag has; each later call sets it to true, which setCartInterstitialResult then
     * reports.
     */
    private void updateGotoFlag() {
        if (gotoOtherFlag == null) {
            gotoOtherFlag = new Flag();
        } else {
            gotoOtherFlag.setValue(true);
        }
    }

    /**
     * 스크롤뷰에 딜레이와 무관하게 추가된 SDP 아이템들 중 {@code entityType}보다 딜레이가 짧아 추가됐을 항목의 개수를 반환한다.
     * 단, 이후 조건에 따라 추가되지 않은 아이템은 포함하지 않는다.
     *
     * @param visibleTypes 현재까지 서버 응답을 통해 표시 여부가 결정된 타입들의 목록
     * @param entityType 삽입 위치 정보를 계산할 타입
     * @return {@code entityType}이 추가될 뷰폴더 안에서의 인덱스
     */
    private int countAddedViewsBefore(@NonNull List<SdpEntityType> visibleTypes, @NonNull SdpEntityType entityType) {
        // Worked example: visibleTypes [A(delay 0), B(delay 2), C(delay 0), D(delay 1)] and
        // entityType D. A counts (0 <= 1 and it has a view), B is skipped (2 > 1), C counts, and
        // the loop stops at D, giving 2. Types without an entry in sdpViews are never counted. If
        // entityType is missing from the list, every qualifying type is counted.
        int delay = entityType.getDelay();
        int count = 0;
        for (final SdpEntityType visibleType : visibleTypes) {
            if (visibleType == entityType) {
                break;
            }
            if (visibleType != null &&
                    visibleType.getDelay() <= delay &&
                    sdpViews.get(visibleType) != null) {
                count++;
            }
        }
        // Clamping to the number of children the scroll view has added keeps the insertion index
        // in range, even when sdpViews holds types whose views are not counted there.
        return Math.min(count, scrollView.getAddedViewCount());
    }

    /**
     * A logged-out user goes to login first, with request code 563. The landing info rides in the
     * extras under "sdpInterstitial", and handleInterstitialResult looks for that same key in the
     * result to open the landing afterwards.
     */
    @Override
    public void showInterstitial(@NonNull InterstitialLandingInfo interstitialLandingInfo) {
        if (!deviceUserLazy.get().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sdpInterstitial", interstitialLandingInfo);
            LoginRemoteIntentBuilder.intentBuilder()
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setFrom("SDP_TO_INTERSTITIAL")
                    .setExtras(bundle)
                    .startForResult(this, 563);
        } else {
            openInterstitialLanding(interstitialLandingInfo);
        }
    }

    private void openInterstitialLanding(@NonNull InterstitialLandingInfo interstitialLandingInfo) {
        InterstitialLandingHelper.INSTANCE.open(
                interstitialLandingInfo,
                this,
                0,
                null,
                interstitialLandingInfo.getSdpDirectPurchaseFallbackUrl()
        );
    }

    /**
     * The dialog's two callbacks forward to the presenter through selectAdditionalBundleItem and
     * selectBundleOption.
     */
    @Override
    public void showAdditionalBundleOption(@NonNull AdditionalBundleOptionVO additionalBundleOption) {
        BundleOptionDialog dialog = new BundleOptionDialog(this);
        dialog.setBundleOption(additionalBundleOption);
        dialog.setOnItemSelectedListener((bundleOptionVO, bundleOptionItemVO) -> selectAdditionalBundleItem(bundleOptionVO, bundleOptionItemVO));
        dialog.setOnInfoLinkClickListener((v, key) -> selectBundleOption(v, key));
        dialog.show();
    }

    @Override
    public void showBlockInfo(@NonNull SdpBlockInfoVO blockInfo) {
        // Uses the state-loss-tolerant commit, so the block screen can still be shown after the
        // activity's state has been saved.
        showFragmentAllowingStateLoss(SdpBlockFragment.newInstance(blockInfo), SdpBlockFragment.class.getName());
    }

    @Override
    public void hideBlockInfo() {
        // Resets the scroll view's title bar height to the title bar's real bottom position.
        scrollView.setTitleBarHeight(productTitleBar.getRealBottomPosition());
    }

    /**
     * The V1 intent carries a style, and V2 below carries a vendor item id and quantity instead;
     * both pass the two request URLs and the product id.
     */
    @Override
    public void showOneClickPurchase(@NonNull OneClickPurchaseEventDto event) {
        String checkoutRequestUrl = event.getCheckoutRequestUrl();
        String oneClickRequestUrl = event.getOneClickRequestUrl();
        OneClickPurchaseRemoteIntentBuilder.intentBuilder()
                .setCheckoutRequestUrl(checkoutRequestUrl)
                .setOneClickRequestUrl(oneClickRequestUrl)
                .setProductId(event.getProductId())
                .setStyle(event.getStyle())
                .start(this);
    }

    @Override
    public void showOneClickPurchaseV2(@NonNull OneClickPurchaseEventDtoV2 event) {
        String checkoutRequestUrl = event.getCheckoutRequestUrl();
        String oneClickRequestUrl = event.getOneClickRequestUrl();
        OneClickPurchaseRemoteIntentBuilder.intentBuilderV2()
                .setCheckoutRequestUrl(checkoutRequestUrl)
                .setOneClickRequestUrl(oneClickRequestUrl)
                .setProductId(event.getProductId())
                .setVendorItemId(event.getVendorItemId())
                .setQuantity(event.getQuantity())
                .start(this);
    }

    /**
     * Also re-reports viewable impressions on each scroll step. That report does nothing until
     * setupImpressionLogging has created the log manager.
     */
    @Override
    @RequiresApi
    public void updateScrollOffset(int scrollY, int maxOffset) {
        productTitleBar.onScroll(scrollY, maxOffset);
        reportViewableImpressions();
    }

    @Override
    public void showSnackBar(SnackBarPrams snackBarInfo) {
        // snackBarLayout is created in initViews, so this returns silently only if called before
        // then.
        if (snackBarLayout == null) {
            return;
        }
        // Null message or button text become empty strings, so the snack bar is never given null.
        String message = snackBarInfo.getMessage() != null ? snackBarInfo.getMessage() : "";
        String buttonTitle = snackBarInfo.getMoreButtonText() != null ? snackBarInfo.getMoreButtonText() : "";
        final Function0 buttonAction = snackBarInfo.getMoreAction();
        SnackBar snackBar = SnackBar.Companion.make(snackBarLayout, null);
        snackBar.setMessage(message);
        // The snack bar is dismissed only when an action exists; tapping the button of an
        // action-less snack bar leaves it on screen.
        snackBar.setAction(styleButtonText(buttonTitle), v -> {
                    if (buttonAction != null) {
                        buttonAction.invoke();
                        snackBar.dismiss();
                    }
                }
        );
        snackBar.show();
    }

    /**
     * Applies bold and a blue foreground span across the whole text; for an empty string both
     * spans have zero length.
     */
    @NonNull
    private CharSequence styleButtonText(@NonNull String text) {
        int actionTextLength = text.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                actionTextLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.telvilia.mobile.rds.elements.R.color.rds_blue_400)),
                0,
                actionTextLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spannableStringBuilder;
    }

    @Override
    public void showWowBenefit(@Nullable SdpWowBenefit wowBenefit, @Nullable LinkUrlVO linkUrl) {
        // The benefit is applied only when a NOTICE_BANNER_INFO section exists and is a
        // NoticeBannerInfoView; otherwise the call has no effect.
        SdpView view = sdpViews.get(SdpEntityType.NOTICE_BANNER_INFO);
        if (view instanceof NoticeBannerInfoView) {
            ((NoticeBannerInfoView) view).getPresenter().updateWowBenefit(wowBenefit, linkUrl);
        }
    }

    @Override
    public void showNavigation(SdpNavigationVO sdpNavigationVO) {
        productTitleBar.setNavigation(sdpNavigationVO);
    }

    @Override
    public void hideNavigation() {
        // handlerBar exists only after showHandlerBar has built it, so this does nothing before
        // then.
        if (handlerBar != null) {
            handlerBar.onSubscriptionCheckout();
        }
    }

    @Override
    public void showSelectedOption() {

    }

    @Override
    public void hideOptionSelector() {
        // The only effect is the flag; setLoadingVisible then lifts btfToolBar by 53dp on its next
        // call.
        bottomBarShown = true;
    }

    @Override
    public void hideSurvey() {
        // Impression logging for the top banner is set up at this point rather than in onCreate.
        setupImpressionLogging();
    }

    @Override
    public void showCartCount(long cartCount) {
        // setCartCount only stores the count, and updateCartBadge redraws the badge; the animated
        // variant below uses updateCartCount plus a badge animation instead.
        productTitleBar.setCartCount(cartCount);
        productTitleBar.updateCartBadge();
    }

    @Override
    public void showCartCountWithAnimation(long cartCount, String message) {
        productTitleBar.updateCartCount(cartCount, message);
        productTitleBar.playCartBadgeAnimation();
    }

    @Override
    public void updateStringMap(@NonNull StringMap map) {
        // Copies each non-null entry into a Bundle as a string pair and launches login with
        // request code 1. handleSelectExtraResult handles the result.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry == null) {
                continue;
            }
            bundle.putString(entry.getKey(), entry.getValue());
        }

        LoginRemoteIntentBuilder.intentBuilder().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFrom("FINISH_ANIMATION").setExtras(bundle).startForResult(this, 1);
    }

    @Override
    public void removePullListener() {
        scrollView.setOnPullListener(null);
    }

    @Override
    public void showCheckoutError() {
        // Scrolls back to the top and unlocks scrolling so the user can move through the page
        // again.
        scrollView.scrollTo(0, 0);
        scrollView.setScrollLocked(false);
    }

    @Override
    public void showTextMessage(@Nullable String message) {
        // Inflated without a parent, so the layout's root params are not applied.
        // CommonDialog.create may return null, and then nothing is shown.
        final ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.sdp_dialog_bundle_size_over_limit, null, false);
        final TextView messageText = container.findViewById(R.id.text_message);
        messageText.setText(message);

        final Dialog dialog = CommonDialog.create(this, container);
        if (dialog != null) {
            dialog.show();
            // The confirm listener is attached after show(), on the same container the dialog
            // displays.
            container.findViewById(R.id.button_confirm).setOnClickListener(v -> dialog.dismiss());
        }
    }

    @Override
    public void showMessage(@NonNull String url) {
        // Opens the given URL in a separate web view screen titled with the product-detail string.
        WebViewActivityMVP.intentBuilder().setUrl(url).setTitle(getString(com.telvilia.mobile.commonui.R.string.sdp_product_detail)).start(this);
    }

    @Override
    @SuppressLint("InflateParams")
    public void showWebDialog(@Nullable String title, @Nullable String url) {
        // An empty title or URL leaves the layout's default title and an unloaded web view. The
        // web view prefers cached content and goes to the network only when the cache misses.
        final ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.sdp_web_dialog, null, false);
        if (StringUtil.isNotEmpty(title)) {
            final TextView titleView = container.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        if (StringUtil.isNotEmpty(url)) {
            final CoupangWebView webView = container.findViewById(R.id.sdp_web_view);
            if (webView != null) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.loadUrl(url);
            }
        }
        // No dialog is created once the activity is finishing, but the web view inside the
        // container may already have started loading.
        if (!isFinishing()) {
            final Dialog dialog = CommonDialog.create(this, container);
            if (dialog == null) {
                return;
            }
            dialog.show();
            container.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        }
    }

    @Override
    public void showTitle(@NonNull String title) {
        // Hands the title to the recommendation provider as its category, with false as the second
        // argument.
        recommendProviderLazy.get().setCategory(title, false);
    }

    @Override
    public void playCartAnimation(@NonNull CartAnimationDialog.CartAnimAction action, @Nullable String url) {
        // The helper is created on the first call with that call's URL. Title bar visibility is
        // pushed to it here and again whenever setConfigVisible changes visibility.
        if (addCartAnimationHelper == null) {
            addCartAnimationHelper = AddCartAnimationHelper.create(this, url);
            addCartAnimationHelper.setTitleBarVisible(isTitleBarVisible());
        }
        switch (action.getState()) {
            // NONE only swaps the image. START swaps it and starts the animation. CANCEL cancels.
            // Any other state is ignored.
            case NONE:
                addCartAnimationHelper.setImageUrl(url);
                break;
            case START:
                addCartAnimationHelper.setImageUrl(url);
                addCartAnimationHelper.start();
                break;
            case COMPLETE: {
                final BundleSetListFragment bundleFragment = (BundleSetListFragment) getSupportFragmentManager().findFragmentByTag(BundleSetListFragment.class.getName());
                // When the action option is "keepShowPAC", keepShowCart is true. If the bundle
                // list fragment is visible, the helper is told not to show its own message (second
                // argument false), and the fragment shows its add-to-cart snack bar from the
                // completion callback instead.
                final boolean keepShowCart = "keepShowPAC".equals(action.getOption());
                final boolean showSnackBar = bundleFragment != null && bundleFragment.isVisible();
                addCartAnimationHelper.complete(keepShowCart, !showSnackBar, () -> {
                    if (showSnackBar) {
                        bundleFragment.showAddToCartSnackBar();
                    }
                });
                break;
            }
            case CANCEL:
                addCartAnimationHelper.cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissTooltip() {
        // Acts on the add-to-cart animation helper, not on the tooltips held by tooltipFactory;
        // before the helper exists it does nothing.
        if (addCartAnimationHelper != null) {
            addCartAnimationHelper.dismiss(true);
        }
    }

    @Override
    public void hideRestock() {
        productTitleBar.updateCartBadge();
    }

    @Override
    public void openScheme(@NonNull String scheme) {
        schemeHandlerLazy.get().handle(this, scheme);
    }

    @Override
    public void hideFittingPopup() {
        // Snapshots the current flags, so a later hideWowBottomSheet restores them rather than the
        // flags saved by an earlier enableLightStatusBar.
        if (VersionUtils.isStatusBarColorSupported() && getWindow() != null) {
            savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        }
    }

    @Override
    public void showBundleHandleBar(@NonNull BundleInfoVO bundleInfo, @NonNull BundleSetHandleBarInfoVO handleBarInfoVO) {
        // Slides the handle bar fragment in from the bottom and pushes it on the back stack.
        showBottomSlideFragment(
                BundleSetHandleBarFragment.newInstance(bundleInfo, handleBarInfoVO),
                BundleSetHandleBarFragment.class.getName()
        );
    }

    @Override
    public void hideBundleHandleBar() {
        // Swaps the existing WEB_VIEW section for a new SdpBtfView at the same place in the scroll
        // view. The map entry is updated too, so later lookups by type find the new view.
        final SdpView webViewEntity = sdpViews.get(SdpEntityType.WEB_VIEW);
        if (webViewEntity != null) {
            // replace webview with btf view
            final SdpBtfView btfView = (SdpBtfView) SdpEntityTypeView.create(this, SdpEntityType.WEB_VIEW);
            if (btfView != null) {
                scrollView.replaceChildView((View) webViewEntity, btfView);
                sdpViews.put(SdpEntityType.WEB_VIEW, btfView);
            }
        }
    }

    @Override
    public void logBundleEvent(@Nullable String subscriptionId, long offerId, long productId, long vendorItemId,
                               boolean isItemIncluded, @Nullable String pickType, @Nullable String pickKey,
                               @Nullable BundleAttributeLogData logData, int remaining) {
        // A null subscription id is sent as "-1"; the final argument is fixed to false.
        BundleProductAttributeFragment fragment = BundleProductAttributeFragment.newInstance(
                subscriptionId != null ? subscriptionId : "-1",
                offerId,
                productId,
                vendorItemId,
                isItemIncluded,
                pickType,
                pickKey,
                logData,
                remaining,
                false
        );
        showFragmentWithAnimation(fragment, BundleProductAttributeFragment.class.getName());
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The first call inflates the container stub and adds a new BtfToolBar; later calls reuse
        // it, because a ViewStub can be inflated only once.
        if (btfToolBar == null) {
            ViewStub viewStub = findViewById(R.id.btf_tool_bar_view_stub);
            viewStub.setLayoutResource(R.layout.container_layout);
            FrameLayout container = (FrameLayout) viewStub.inflate();
            btfToolBar = new BtfToolBar(this);
            container.addView(btfToolBar);
        }

        // The margin rules run in order and later ones override earlier ones. Example:
        // bottomBarShown and nudgeBarShown are true, flagBarShown is false, and a single nudge bar
        // is visible with a measured height of 120px, where 8dp is 24px. The 53dp margin is set
        // first and then replaced by 120 + 24 = 144px.
        if (bottomBarShown) {
            int margin = WidgetUtil.dpToPixel(53);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btfToolBar.getLayoutParams();
            layoutParams.bottomMargin = margin;
            btfToolBar.setLayoutParams(layoutParams);
        }
        if (flagBarShown) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btfToolBar.getLayoutParams();
            // With no bottom bar, the margin resets to 0 before the nudge bar container is
            // checked, so a hidden container leaves the tool bar flush at the bottom.
            if (!bottomBarShown) {
                layoutParams.bottomMargin = 0;
            }
            View nudgeBar = findViewById(R.id.container_nudge_bar);
            // getMeasuredHeight is 0 until the bar has been measured, so before its first layout
            // pass only the 8dp gap is applied.
            if (nudgeBar != null && nudgeBar.getVisibility() == View.VISIBLE) {
                layoutParams.bottomMargin = nudgeBar.getMeasuredHeight() + WidgetUtil.dpToPixel(8);
            }
            btfToolBar.setLayoutParams(layoutParams);
        }
        if (nudgeBarShown) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btfToolBar.getLayoutParams();
            if (!bottomBarShown && !flagBarShown) {
                layoutParams.bottomMargin = 0;
            }
            if (nudgeBarView != null && nudgeBarView.getVisibility() == View.VISIBLE) {
                layoutParams.bottomMargin = nudgeBarView.getMeasuredHeight() + WidgetUtil.dpToPixel(8);
            }
            // When both nudge bars are visible, the multi nudge bar is checked last, so its height
            // decides the margin.
            if (multiNudgeBarView != null && multiNudgeBarView.getVisibility() == View.VISIBLE) {
                layoutParams.bottomMargin = multiNudgeBarView.getMeasuredHeight() + WidgetUtil.dpToPixel(8);
            }
            btfToolBar.setLayoutParams(layoutParams);
        }
        // The slide flag comes from setShouldSlideAnimation and is reapplied on every call, before
        // visibility changes.
        btfToolBar.setShouldSlideAnimation(shouldSlideAnimation);
        btfToolBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBundleOption(@NonNull String entityId, @NonNull BundleInfoVO bundleInfo, @NonNull Long remaining) {
        // The selection comes back through onBundleListItemSelected, the fragment callback this
        // activity implements.
        BundleSetOptionSelectFragment fragment = BundleSetOptionSelectFragment.newInstance(entityId, bundleInfo, remaining);

        showFragmentWithAnimation(fragment, BundleSetOptionSelectFragment.class.getName());
    }

    @Override
    public void onBundleListItemSelected(@NonNull BundleSetListItem.BundleListItemVO item, long quantity) {
        // Callback from BundleSetOptionSelectFragment; the selected item and quantity go straight
        // to the presenter.
        getPresenter().selectBundleListItem(item, quantity);
    }

    @Override
    public void showETC(@NonNull StringMap map) {
        // A coupon bar is created only when the map has both a non-empty "url" and a non-empty
        // "channel"; otherwise nothing happens.
        if (!CollectionUtil.isEmptyMap(map)) {
            String url = map.get("url");
            if (!StringUtil.isEmpty(url)) {
                String channel = map.get("channel");
                if (!StringUtil.isEmpty(channel)) {
                    CouponBar.create(this, url, channel).show();
                }
            }
        }
    }

    @Override
    public void showAdultCheck(@NonNull SdpAdultInfoVO adultInfo) {
        // A missing status is reported as a landing malfunction against the current vendor item,
        // and no screen is opened.
        if (StringUtil.isEmpty(adultInfo.getAdultStatus())) {
            MalfunctionManager.reportWithUrl("SDP", "landingFail", MalfunctionReasonType.Native.toReasonWithExtra("errorAdultInfo"),
                    adultInfo.getMessage(), getPresenter().getSdpModel().getProductModel().getVendorItem());
            return;
        }
        // LOGIN_REQUIRE_ERROR opens adult login (request 100). ADULT_AUTH_ERROR opens the
        // verification web view (request 102). KIDS_ACCESS_ERROR shows a message and closes the
        // screen. Any other status does nothing.
        if ("LOGIN_REQUIRE_ERROR".equals(adultInfo.getAdultStatus())) {
            openLoginForAdult();
        } else if ("ADULT_AUTH_ERROR".equals(adultInfo.getAdultStatus())) {
            String accessToken = "";
            String targetUrl = "";
            try {
                accessToken = URLEncoder.encode(deviceUserLazy.get().getAccessToken(), "UTF-8");
                // The return scheme is encoded inside the target URL, and then the whole target
                // URL is encoded again, so it travels as one query value of the web login URL.
                // UTF-8 is a charset every Java platform must support, so the catch leaves the
                // values empty only in theory.
                targetUrl = "https://login.shop.example/login/adult.pang?isApp=Y&verifacation&returnUrl="
                        + URLEncoder.encode("shopapp://verificationResult?result=SUCCESS", "UTF-8");
                targetUrl = URLEncoder.encode(targetUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                L.d("NewSdpActivity", e);
            }

            String webServerUrl = networkLazy.get().getWebServerUrl();
            String verificationAdultUrl;
            // The v4 web login path gets only the encoded target URL; the v3 path also appends
            // values read from DeviceUser.
            if (CommonABTest.isAuthV4Enabled()) {
                verificationAdultUrl = webServerUrl + "/v4/auth/webViewLogin.pang"
                        + "?loginCheck=true&targetUrl=" + targetUrl;
            } else {
                verificationAdultUrl = webServerUrl + "/v3/auth/webViewLogin.pang"
                        + "?loginCheck=true&accessToken=" + accessToken
                        + "&accessTokenSecret=" + deviceUserLazy.get().getAccessTokenSecret()
                        + "&targetUrl=" + targetUrl
                        + "&sessionKey=" + deviceUserLazy.get().getSessionKey()
                        + "&updateToken=" + deviceUserLazy.get().getUpdateToken();
            }
            openAdultWebView(verificationAdultUrl);

        } else if ("KIDS_ACCESS_ERROR".equals(adultInfo.getAdultStatus())) {
            finishWithAdultError();
        }
    }

    public void openLoginForAdult() {
        // Result code 100 comes back to onActivityResult: OK retries the landing, and CANCELED
        // shows the adult message and finishes.
        LoginRemoteIntentBuilder.intentBuilder()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setFrom("adult")
                .setLoginType("adult")
                .startForResult(this, 100);
    }

    /**
     * Shows the adult notice message and closes the screen; it is also the KIDS_ACCESS_ERROR
     * branch of showAdultCheck.
     */
    public void finishWithAdultError() {
        Toast.makeText(this, com.telvilia.mobile.commonui.R.string.msg_adult_message02, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void openAdultWebView(@NonNull String url) {
        // The web view opens with no title bar or buttons, so it can only end by returning a
        // result for request 102; OK retries the landing and CANCELED finishes with an
        // auth-failure message.
        WebViewActivityMVP.intentBuilder()
                .setUrl(url)
                .setShowTitleBar(false)
                .setShowBackButton(false)
                .setShowCloseButton(false)
                .setShowShareButton(false)
                .startForResult(this, 102);
    }

    @Override
    public void showTextAtPosition(String message, int position) {
        String url = message + (message.contains("?") ? "&" : "?") + "requestCode=" + position;
        schemeHandlerLazy.get().handle(this, url);
    }

    @Override
    @SuppressLint("InflateParams")
    public void showPairEvent(@Nullable String message, @NonNull final Pair<String, Map<String, Object>> cartWithCheckout) {
        // Asks whether to overwrite. The negative button sends false and the positive button sends
        // true to presenter.onOverwriteCart, along with the same pair; both close the dialog.
        final ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.sdp_dialog_overwrite_confirm, null, false);
        final TextView messageText = container.findViewById(R.id.text_message);
        messageText.setText(message);
        final Dialog dialog = CommonDialog.create(this, container);
        if (dialog != null) {
            dialog.show();
            container.findViewById(R.id.button_negative).setOnClickListener(v -> onOverwriteCancel(cartWithCheckout, dialog, v));
            container.findViewById(R.id.button_positive).setOnClickListener(v -> onOverwriteConfirm(cartWithCheckout, dialog, v));
        }
    }

    private void onOverwriteCancel(Pair<String, Map<String, Object>> cartWithCheckout, Dialog dialog, View view) {
        // Declining still sends a START animation action along with false.
        getPresenter().onOverwriteCart(false, cartWithCheckout,
                new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.START));
        dialog.dismiss();
    }

    private void onOverwriteConfirm(Pair<String, Map<String, Object>> cartWithCheckout, Dialog dialog, View view) {
        // When a fragment is on the back stack, the animation state is NONE, which only updates
        // the image; with an empty stack it is START, which plays the add-to-cart animation.
        getPresenter().onOverwriteCart(true, cartWithCheckout,
                new CartAnimationDialog.CartAnimAction(getSupportFragmentManager().getBackStackEntryCount() > 0
                        ? CartAnimationDialog.CartAnimState.NONE : CartAnimationDialog.CartAnimState.START));
        dialog.dismiss();
    }

    @Override
    public void showTooltip(@NonNull TooltipParams.Display tooltipDisplayData) {
        // Tooltips are reused per tag through the factory. The tooltip stays invisible while it is
        // styled, so it does not show at a wrong place before showTooltipForNotice positions it.
        final Tooltip tooltip = tooltipFactory.getOrCreateTooltip(tooltipDisplayData.getTag(), tooltipDisplayData.isPersistent(), this);
        tooltip.setStyle(tooltipDisplayData.getStyle());
        tooltip.setText(tooltipDisplayData.getText());
        final Integer width = tooltipDisplayData.getWidth();
        if (width != null) {
            tooltip.setTextViewMaxWidth(width);
        }
        tooltip.setEndIcon(tooltipDisplayData.getEndIconPosition(), tooltipDisplayData.getEndIcon());
        tooltip.setVisibility(View.INVISIBLE);
        tooltip.setArrowPosition(tooltipDisplayData.getArrowPosition());
        // An absolute arrow offset takes precedence; the percentage offset is used only when no
        // absolute offset is given.
        if (tooltipDisplayData.getArrowOffset() != null) {
            tooltip.setArrowOffset(tooltipDisplayData.getArrowOffset());
        } else if (tooltipDisplayData.getArrowPercentageOffset() != null) {
            tooltip.setArrowPercentageOffset(tooltipDisplayData.getArrowPercentageOffset());
        }
        // timed tooltips appear after a short delay and hide themselves later
        final long duration = tooltipDisplayData.getDuration() != null ? tooltipDisplayData.getDuration() : 0L;
        if (duration > 0) {
            // The 400ms step calls showFor with the duration. A second delayed step then schedules
            // dismissAfter and tells the presenter: after 3200ms, or after 12000ms for the
            // E_GIFT2_TOP tag when the presenter reports it is not giftCard2.
            tooltip.postDelayed(() -> tooltip.showFor(tooltipDisplayData.getDuration()), 400);
            if ("E_GIFT2_TOP".equals(tooltipDisplayData.getTag())) {
                if (getPresenter().isGiftCard2()) {
                    tooltip.postDelayed(() -> startGiftTooltipTimer(tooltip, tooltipDisplayData), 3200);
                } else {
                    tooltip.postDelayed(() -> startGiftTooltipLongTimer(tooltip, tooltipDisplayData), 12000);
                }
            } else {
                tooltip.postDelayed(() -> startDefaultTooltipTimer(tooltip, tooltipDisplayData), 3200);
            }
        } else {
            // Untimed tooltips show at once and stay until clicked or hidden by
            // showTooltipDisplay.
            tooltip.setVisibility(View.VISIBLE);
        }
        tooltip.setOnClickListener(v -> onTooltipClicked(tooltipDisplayData, duration, tooltip, v));
    }

    @Override
    public void showAdFeedback(@NonNull SponsoredPropertiesVO sponsoredProperties,
                               @NonNull SurveyInfoModuleEntityVO surveyInfoModuleEntity,
                               @Nullable String productId,
                               @Nullable String vendorItemId,
                               @Nullable String adProductId,
                               @Nullable String adVendorItemId) {
        // Starts the feedback dialog activity with plain extras; no result is expected.
        Intent intent = new Intent(this, AdFeedbackDialogActivity.class);
        intent.putExtra("sponsoredProperties", sponsoredProperties);
        intent.putExtra("surveyInfoModuleEntity", surveyInfoModuleEntity);
        intent.putExtra("productId", productId);
        intent.putExtra("vendorItemId", vendorItemId);
        intent.putExtra("adProductId", adProductId);
        intent.putExtra("adVendorItemId", adVendorItemId);
        startActivity(intent);
    }

    @Override
    public void playVideo(@NonNull VideoConfigVO videoConfig) {
        // An empty URL is ignored. A video ratio of 1 or less asks the player for portrait. The
        // player returns to request 105, where onActivityResult rebuilds a VideoConfigVO from the
        // returned position, volume and autoplay extras.
        if (TextUtils.isEmpty(videoConfig.getVideoUrl())) {
            return;
        }
        FullScreenVideoRemoteIntentBuilder.intentBuilder().setVideoUri(Uri.parse(videoConfig.getVideoUrl()))
                .setAutoPlay(true)
                .setPortrait(videoConfig.getVideoRatio() <= 1)
                .setPlayPosition(videoConfig.getPlayPosition())
                .setVolume(videoConfig.getVolume())
                .startForResult(this, 105);
    }

    @Override
    public void setCheckoutEnabled(boolean enabled) {
        // The multi nudge bar stub is inflated once, on the first enable, and that also sets
        // nudgeBarShown. Disabling hides the view but keeps the field and the flag, so a later
        // enable does not inflate again.
        if (enabled) {
            if (multiNudgeBarView == null) {
                multiNudgeBarView = (SdpMultiNudgeBarView) ((ViewStub) findViewById(R.id.btf_multi_nudge_bar_view_stub)).inflate();
                nudgeBarShown = true;
            }
        } else {
            if (multiNudgeBarView != null) {
                multiNudgeBarView.hide();
            }
        }
    }

    @Override
    public void showRestock(@Nullable SdpRestockVO sdpRestockVO) {
        final ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.popup_restock_completed, null, false);
        final TextView title = container.findViewById(R.id.popup_title);
        final TextView message = container.findViewById(R.id.popup_text);
        // A missing style, title or content falls back to a generic notice and the network error
        // message in the same dialog.
        if (sdpRestockVO == null || StringUtil.isEmpty(sdpRestockVO.style) ||
                CollectionUtil.isEmptyList(sdpRestockVO.title) ||
                CollectionUtil.isEmptyList(sdpRestockVO.content)) {
            title.setText(com.telvilia.mobile.commonui.R.string.str_notice);
            message.setText(com.telvilia.mobile.commonui.R.string.msg_network_status_error);
        } else {
            // ENABLE_NOTIFICATION opens the permission popup instead and returns. REGISTER_SUCCESS
            // first records the vendor item with the presenter and then shows the normal dialog.
            if ("ENABLE_NOTIFICATION".equals(sdpRestockVO.style)) {
                showNotificationPermissionPopup(sdpRestockVO);
                return;
            }
            if ("REGISTER_SUCCESS".equals(sdpRestockVO.style)) {
                getPresenter().addOosRestock(sdpRestockVO.vendorItemId);
            }
            title.setText(SpannedUtil.toSpanned(sdpRestockVO.title));
            message.setText(SpannedUtil.toSpanned(sdpRestockVO.content));
        }

        if (!isFinishing()) {
            final Dialog dialog = CommonDialog.create(this, container);
            if (dialog != null) {
                dialog.show();
                container.findViewById(R.id.confirm).setOnClickListener(v -> dialog.dismiss());
            }
        }
    }

    /**
     * The confirm button goes to onRestockNotificationConfirm, which re-sends the restock request
     * with notifications enabled; the close button only dismisses.
     */
    private void showNotificationPermissionPopup(@NonNull SdpRestockVO sdpRestockVO) {
        final ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.popup_notifications_allow, null, false);
        final TextView title = container.findViewById(R.id.popup_title);
        final TextView message = container.findViewById(R.id.popup_text);

        title.setText(SpannedUtil.toSpanned(sdpRestockVO.title));
        message.setText(SpannedUtil.toSpanned(sdpRestockVO.content));

        if (!isFinishing()) {
            final Dialog dialog = CommonDialog.create(this, container);
            if (dialog != null) {
                dialog.show();
                container.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
                container.findViewById(R.id.confirm).setOnClickListener(v -> onRestockNotificationConfirm(sdpRestockVO, dialog, v));
            }
        }
    }

    @Override
    public void showSizeChart(@NonNull SdpSizeConversionChartVO chartVO) {
        // Opens the size conversion chart as its own screen, built from the given chart data.
        SizeConversionChartActivity.intentBuilder().setChart(chartVO).start(this);
    }

    @Override
    public void hideSizeChart() {
        // Closes the option drawer if one is inflated and open; onBackPressed uses this path too.
        if (isDrawerOpened()) {
            rootLayout.closeDrawer(drawerView);
        }
    }

    @Override
    public void setBuyButtonEnabled(boolean enabled) {
        // Mirrors setCheckoutEnabled for the single nudge bar: it is inflated once on the first
        // enable, and disabling calls hide(true) but keeps the view.
        if (enabled) {
            if (nudgeBarView == null) {
                nudgeBarView = (SdpNudgeBarView) ((ViewStub) findViewById(R.id.btf_nudge_bar_view_stub)).inflate();
                nudgeBarShown = true;
            }
        } else {
            if (nudgeBarView != null) {
                nudgeBarView.hide(true);
            }
        }
    }

    @Override
    public void hideBuyButton() {
        // Only sets flagBarShown, which setLoadingVisible uses to base the tool bar margin on the
        // nudge bar container.
        flagBarShown = true;
    }

    @Override
    public void showErrorDialog(@Nullable String title, @Nullable String content) {
        // The dialog title is always the fixed fitting-failure string. The incoming title fills
        // showMessageAlert's message slot and the content fills its actionUrl slot.
        showMessageAlert(
                getString(R.string.sdp_add_wow_home_fitting_cart_fail_title),
                title,
                content
        );
    }

    /**
     * Runs from the delayed step scheduled in showTooltip. It schedules the tooltip to hide after
     * its duration and tells the presenter right away; the two gift variants below do the same.
     */
    private void startDefaultTooltipTimer(final Tooltip tooltip, TooltipParams.Display tooltipDisplayData) {
        tooltip.dismissAfter(tooltipDisplayData.getDuration());
        getPresenter().hideTooltip();
    }

    private void startGiftTooltipTimer(final Tooltip tooltip, TooltipParams.Display tooltipDisplayData) {
        tooltip.dismissAfter(tooltipDisplayData.getDuration());
        getPresenter().hideTooltip();
    }

    private void startGiftTooltipLongTimer(final Tooltip tooltip, TooltipParams.Display tooltipDisplayData) {
        tooltip.dismissAfter(tooltipDisplayData.getDuration());
        getPresenter().hideTooltip();
    }

    private void onTooltipClicked(final TooltipParams.Display tooltipDisplayData, final long duration, final Tooltip tooltip, final View view) {

        // The optional click action runs first. Then a timed tooltip is dismissed after its
        // duration, an untimed one is hidden at once, and the presenter is told in both cases.
        if (tooltipDisplayData.getClickAction() != null) {
            tooltipDisplayData.getClickAction().run();
        }

        if (duration > 0) {
            tooltip.dismissAfter(duration);
        } else {
            tooltip.setVisibility(View.GONE);
        }
        getPresenter().hideTooltip();
    }

    @Override
    public void showBundleDialog(@NonNull final String optionId, @NonNull final String entityId, @NonNull final BundleInfoVO bundleInfo) {
        // Opens the bundle list fragment; playCartAnimation looks it up by this same class-name
        // tag.
        final Fragment fragment = BundleSetListFragment.newInstance(optionId, entityId, bundleInfo);
        showFragmentWithAnimation(fragment, BundleSetListFragment.class.getName());
    }

    @Override
    public void showProductBanner(@NonNull SdpProductBannerVO banner) {
        // The banner itself is not drawn here; only its admark is logged through the presenter.
        getPresenter().logTopBannerAdmark(banner);
    }

    @Override
    @RequiresApi
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews uses the bound view fields, so it must run after the views are bound during
        // creation.
        initViews();

        Intent intent = getIntent();
        // A launch with sdp.fallBack set to true skips the enter transition.
        if (intent != null && !intent.getBooleanExtra("sdp.fallBack", false)) {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        }
        // The right drawer is locked closed against user swipes; hideOptionState opens it from
        // code.
        rootLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        getPresenter().onStop();
        getPresenter().onLandingStarted();
        getPresenter().updateLoginTime();
        getPresenter().registerWebEvents();
        // The id generated for this activity becomes the presenter's current key.
        getPresenter().setCurrentKey(IdGenerator.generate(NewSdpActivity.this));
        setupSystemUiListener();

        // A transparent status bar with the layout-fullscreen and layout-stable flags lets the
        // content draw under the status bar.
        if (VersionUtils.isStatusBarColorSupported()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int uiOptions = window.getDecorView().getSystemUiVisibility();
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        }

        // When state is restored and the crash-fix test is off, the product id saved by
        // onSaveInstanceState is logged.
        if (savedInstanceState != null && !SdpABTest.isSdpCrashFix()) {
            long productId = savedInstanceState.getLong("productId");
            getPresenter().logProductIdMissing("onCreate restore productId=" + productId);
        }

        // Pairs with the pushFragment calls in the show-fragment helpers; the presenter hears
        // popFragment only when the back stack becomes empty.
        registerBackStackListener();
    }

    private void initViews() {
        // The bottom button is inflated first. If it listens for scroll changes, it is registered
        // with the scroll view, so it reacts to scrolling.
        bottomButtonViewStub.setLayoutResource(R.layout.sdp_view_stub_bottom_rds_btn);
        bottomButtonView = bottomButtonViewStub.inflate();
        // The dummy view is added before any section; updateDummyViewHeight later sizes it to the
        // title bar's bottom.
        scrollView.addDummyView();
        if (bottomButtonView instanceof OnScrollChangedListener) {
            scrollView.addOnScrollChangedListener((OnScrollChangedListener) bottomButtonView);
        }

        // The initial sections are appended in array order (images, base info, price);
        // SdpEntityTypeView.create must return a View for these types, given the cast.
        for (SdpEntityType type : initialEntityTypes) {
            SdpView view = SdpEntityTypeView.create(this, type);
            scrollView.addChildView((View) view, -1);
            sdpViews.put(type, view);
        }
        tooltipAnchorView = findViewById(R.id.over_title_bar_tooltip_placeholder);
        // tooltipAnchorView comes from the placeholder above the title bar; the factory gets the
        // main layout and both placeholders.
        tooltipFactory = new TooltipFactory(mainLayout, tooltipPlaceholder, tooltipAnchorView);
        // Title bar clicks and log events are forwarded to the presenter without change.
        productTitleBar.setListener(new ProductTitleBar.ProductTitleEventListener() {
            @Override
            public void onLoggingClicked(LoggingVO logging) {
                getPresenter().sendTitleBarLog(logging);
            }

            @Override
            public void onLogEvent(LogKey logKey, Map<String, String> options) {
                getPresenter().sendLogEvent(logKey, options);
            }
        });
        // The container's context is wrapped in the AppCompat theme, so views created inside the
        // snack bar layout resolve that theme's attributes.
        snackBarLayout = new CoordinatorLayout(
                new ContextThemeWrapper(
                        snackBarContainer.getContext(),
                        com.google.android.material.R.style.Theme_AppCompat
                )
        );
        snackBarContainer.addView(
                snackBarLayout,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_rw_new_sdp_layout;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // ButterKnife binding runs after the base class binding, filling the @BindView fields used
        // by initViews.
        ButterKnife.bind(this);
    }

    @Override
    protected void markStartTime() {
        // The start time is recorded before the base class handles its own timing; createPresenter
        // reads it.
        startElapsedTime = SystemClock.elapsedRealtime();
        super.markStartTime();
    }

    @Override
    @NonNull
    public SdpMainPresenter createPresenter() {
        // Every field starts from InitParams.build(). Without an Intent, only the defaults reach
        // the presenter.
        InitParams initialParams = InitParams.build();
        Intent intent = getIntent();
        if (intent != null) {
            ImageVO productImage = (ImageVO) intent.getParcelableExtra("KEY_THUMBNAIL_IMAGE");
            double ratingAverage = intent.getDoubleExtra("KEY_RATING_AVERAGE", 0);
            String ratingCount = intent.getStringExtra("KEY_RATING_COUNT");
            String cartVendorItemPackageId = intent.getStringExtra("KEY_VENDOR_ITEM_PACKAGE_ID");
            String vipId = intent.getStringExtra("KEY_VIP_ID");
            // A non-empty VIP id replaces the package id: package "10" with VIP "20" gives "20",
            // and VIP "" keeps "10".
            cartVendorItemPackageId = StringUtil.isNotEmpty(vipId) ? vipId : cartVendorItemPackageId;

            String productId = intent.getStringExtra("KEY_PRODUCT_ID");
            // instanceId is this activity's hashCode. onDestroy uses the same value to clear the
            // bus and remove the instance from InstanceManager.
            initialParams.setInstanceId(hashCode())
                    .setProductId(productId)
                    .setVendorItemId(intent.getStringExtra("KEY_VENDOR_ITEM_ID"))
                    .setCategoryId(intent.getStringExtra("KEY_CATEGORY_ID"))
                    .setVendorId(intent.getStringExtra("KEY_VENDOR_ID"))
                    .setItemId(intent.getStringExtra("KEY_ITEM_ID"))
                    .setItemProductId(intent.getStringExtra("KEY_ITEM_PRODUCT_ID"))
                    .setVendorItemPackageId(cartVendorItemPackageId)
                    .setOutboundShippingPlaceId(intent.getStringExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID"))
                    .setSearchId(intent.getStringExtra("KEY_SEARCH_ID"))
                    .setVipId(vipId)
                    .setSearchKeyword(intent.getStringExtra("KEY_SEARCH_KEYWORD"))
                    .setSearchCount(intent.getStringExtra("KEY_SEARCH_COUNT"))
                    .setRank(intent.getStringExtra("KEY_RANK"))
                    .setSourceType(intent.getStringExtra("KEY_SOURCE_TYPE"))
                    .setShareChannel(intent.getStringExtra("sdp.shareChannel"))
                    .setProductName(intent.getStringExtra("KEY_PRODUCT_NAME"))
                    .setThumbnailImage(productImage)
                    .setRatingAverage(ratingAverage)
                    .setRatingCountText(ratingCount)
                    .setContributionCode((ContributionVO) intent.getParcelableExtra("tracking_contribution"))
                    .setSalePrice(intent.getStringExtra("KEY_SALE_PRICE"))
                    .setCampaignId(intent.getStringExtra("KEY_CAMPAIGN_ID"))
                    .setSdpMvp(intent.getIntExtra("sdp.mvp", 0))
                    .setOriginalPrice(intent.getStringExtra("sdp.o.price"))
                    .setDiscountRate(intent.getStringExtra("sdp.discount"))
                    .setBenefitBadge(intent.getStringExtra("sdp.benefit.badge"))
                    .setUnitPrice(intent.getStringExtra("sdp.unit.price"))
                    .setSubscribeSalesPrice(intent.getLongExtra("sdp.sub.price", 0))
                    .setSubscribeDiscountRate(intent.getDoubleExtra("sdp.sub.discount", 0.0))
                    .setSubscribeUnitPrice(intent.getStringExtra("sdp.sub.unit.price"))
                    .setSubscriptionIconTextUrl(intent.getStringExtra("sdp.sub.icon.text.url"))
                    .setPreviousActivity(intent.getStringExtra("sdp.previousActivity"))
                    .setPromotionId(intent.getStringExtra("KEY_PROMOTION_ID"))
                    .setPickType(intent.getStringExtra("KEY_PICK_TYPE"))
                    .setCdpEntryType(intent.getStringExtra("sdp.cdpEntryType"))
                    .setNavigationType(intent.getStringExtra("sdp.navigationType"))
                    .setFilterKey(intent.getStringExtra("KEY_FILTER_KEY"))
                    .setClickEventId(intent.getStringExtra("sdp.clickEventId"))
                    .setKorePlacement(intent.getStringExtra("sdp.korePlacement"))
                    .setKoreSubPlacement(intent.getStringExtra("sdp.koreSubPlacement"))
                    .setTemplateId(intent.getStringExtra("sdp.templateId"))
                    .setIsEGiftPromotion(intent.getStringExtra("sdp.egiftPromotion"))
                    .setVehicleId(intent.getStringExtra("sdp.vehicleId"))
                    .setSelectedFilters(intent.getStringExtra("sdp.selectedFilters"))
                    .setSourceExtra((HashMap) intent.getSerializableExtra("sdp.sourceExtra"))
                    .setWebSchema(intent.getBooleanExtra("sdp.webSchema", false))
                    .setPreviousViewType(intent.getStringExtra("sdp.previousViewType"))
            ;
            // Without a discount rate, the original price is blanked.
            if (StringUtil.isEmpty(initialParams.discountRate)) {
                initialParams.setOriginalPrice("");
            }
        }
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        CartDataStore cartDataStore = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartDataStore();
        CartHandler cartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartHandler();
        AffiliateMarketingInterface affiliateMarketingModelProvider = ModuleManager.get(ShareModule.SHARE_MODEL_PROVIDER).createAffiliateMarketing(
                new NetworkProgressHandler<>(this, com.telvilia.mobile.commonui.R.string.str_loading, false));
        FindSimilarProductsAddToCartChecker addToCartChecker = ModuleManager.get(PlpModule.FSP_ADD_TO_CART_CHECKER);
        // The tracker comes from InstanceManager, keyed by instanceId; layoutCreateTime is written
        // into its latency log after the presenter is built.
        SdpLatencyTracker tracker = InstanceManager.getLatencyTracker(initialParams.instanceId);
        long elapsed = SystemClock.elapsedRealtime() - startElapsedTime;
        // The interactor gets two progress handlers: one that shows the loading string, and one
        // with no message and different flags.
        SdpMainPresenter presenter = new SdpMainPresenter(initialParams,
            new SdpMainInteractorImpl(
                initialParams.instanceId,
                new NetworkProgressHandler<>(this, com.telvilia.mobile.commonui.R.string.str_loading, false),
                new NetworkProgressHandler<>(this, null, true, true),
                new SdpDialogHelper(this),
                deviceUser),
            affiliateMarketingModelProvider,
            tracker,
            new AdFeedbackSurveyInfoInteractor(),
            new BundleSetInteractorImp(),
            deviceUser,
            cartDataStore,
            cartHandler,
            addToCartChecker
        );
        tracker.getLatencyLog().put("layoutCreateTime", String.valueOf(elapsed));
        return presenter;
    }

    @Override
    protected void registerObservers() {
        // The kill receiver and cart count observers are registered through the base class; the
        // cart count observer reports to this activity as a CartCountMvpView.
        addObserver(new KillReceiverObserver(this));
        addObserver(new CartCountObserver(this));
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down first. Then the bus and instance state keyed by hashCode are
        // removed, the share controller is released, and the section map is emptied before the
        // base class finishes.
        getPresenter().onDestroy();
        InstanceManager.getBus(hashCode()).clear();
        InstanceManager.removeInstance(hashCode());
        if (shareController != null) {
            shareController.release();
        }
        sdpViews.clear();
        super.onDestroy();
    }

    private void setupSystemUiListener() {
        // Every system UI visibility change is forwarded to the presenter as raw flags.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(flags -> handleSystemUiVisibility(flags));
    }

    private void handleSystemUiVisibility(int flags) {
        getPresenter().onSystemUiChanged(flags);
    }

    @Override
    public void setRequestContext(@NonNull RequestContextVO requestContext) {
        // A context without a URL is ignored; otherwise the recommendation fragment is shown as a
        // dialog tagged "attributeRecommendation".
        if (requestContext.getUrl() == null) {
            return;
        }
        AttributeRecommendationFragment.newInstance(requestContext.getUrl(), requestContext.getBypassParams())
                .show(getSupportFragmentManager(), "attributeRecommendation");
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
        // Impressions are reported once more when the screen is paused.
        reportViewableImpressions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onResume();
        // Advances gotoOtherFlag, so finish() can report whether the screen was resumed more than
        // once.
        updateGotoFlag();
    }

    @Override
    public String getPagePath() {
        // Fixed page path for this screen.
        return "/pdp";
    }

    @Override
    protected void onStop() {
        // After stopping, the presenter is told onBtfLoaded and notifyViewDisappear, in that
        // order.
        super.onStop();
        getPresenter().onBtfLoaded();
        getPresenter().notifyViewDisappear();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // With the crash-fix test on, this returns before the super call, so neither the product
        // id nor the base class state is written to outState; the lint suppression covers that
        // skipped super call.
        if (SdpABTest.isSdpCrashFix()) {
            return;
        }
        long productId = getPresenter().getSdpModel().getProductId();
        outState.putLong("productId", productId);
        getPresenter().logProductIdMissing("onSaveInstanceState productId=" + productId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored state is still handed to the base class; only the product id log depends on the
        // test flag.
        if (SdpABTest.isSdpCrashFix()) {
            return;
        }
        long productId = savedInstanceState.getLong("productId");
        getPresenter().logProductIdMissing("onRestoreInstanceState restore productId=" + productId);
    }

    @Override
    public void onBackPressed() {
        // The fragment in the fragment container gets first chance at back when it implements
        // BackPressable. If it does not consume the press, the default back handling runs.
        // Otherwise an open drawer is closed before the default runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        if (fragment instanceof BackPressable) {
            if (((BackPressable) fragment).handleBackPressed()) {
                return;
            }
            super.onBackPressed();
        } else if (isDrawerOpened()) {
            hideSizeChart();
        } else {
            super.onBackPressed();
        }
    }

    private void showWowPopupWithBitmap(SdpWOWHomeFittingPopupVO wowBanner, Bitmap bitmap) {
        // A failed image load that gives a null bitmap shows no popup.
        if (bitmap != null) {
            showWowHomeFittingPopup(bitmap, wowBanner);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share controller sees every result before the request-code switch.
        if (shareController != null) {
            shareController.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            case 1:
                handleSelectExtraResult(resultCode, data);
                break;
            // For requests 100, 102 and 107, only OK and CANCELED are handled; any other result
            // code does nothing.
            case 100:
                if (resultCode == RESULT_OK) {
                    getPresenter().retryLanding();
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, com.telvilia.mobile.commonui.R.string.msg_adult_message02, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    getPresenter().retryLanding();
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, com.telvilia.mobile.commonui.R.string.msg_adult_auth_fail, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 103:
                handleContactPicked(data);
                break;
            case 105:
                // The returned extras rebuild the video config: position defaults to 0, volume to
                // 0, and autoplay to true when absent.
                if (data != null && resultCode == RESULT_OK) {
                    final VideoConfigVO videoConfig = new VideoConfigVO(
                            data.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0),
                            data.getFloatExtra("VIDEO_VOLUME_EXTRA", 0F)
                    );
                    videoConfig.setPlaying(data.getBooleanExtra("VIDEO_AUTOPLAY_EXTRA", true));
                    getPresenter().updateVideoConfig(videoConfig);
                }
                break;
            case 107:
                if (resultCode == RESULT_OK) {
                    getPresenter().reloadLanding();
                } else if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
            // The affiliate landing is opened either way; only whether login succeeded is passed
            // on.
            case 230:
                getPresenter().openAffiliateLanding(resultCode == RESULT_OK);
                break;
            case 561:
                handleCheckoutResult(resultCode, data);
                break;
            case POPUPWEB_SHARE_WITH_OPTION_REQ_CODE:
                handleNotificationPermissionResult(resultCode, data);
                break;
            case 563:
                handleInterstitialResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void handleInterstitialResult(int resultCode, @Nullable Intent data) {
        // Reopens the interstitial landing only for an OK result whose extras still hold an
        // InterstitialLandingInfo under "sdpInterstitial".
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("sdpInterstitial")) {
                Serializable item = extras.getSerializable("sdpInterstitial");
                if (item instanceof InterstitialLandingInfo) {
                    openInterstitialLanding((InterstitialLandingInfo) item);
                }
            }
        }
    }

    private void handleCheckoutResult(int resultCode, @Nullable Intent data) {
        // Continues checkout only for an OK result whose extras still hold an SdpCheckout under
        // "sdpCheckout".
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("sdpCheckout")) {
                Serializable item = extras.getSerializable("sdpCheckout");
                if (item instanceof SdpCheckout) {
                    startDirectCheckout((SdpCheckout) item);
                }
            }
        }
    }

    private void startDirectCheckout(@NotNull SdpCheckout checkout) {
        // An empty checkout URL is reported as a malfunction against the selected vendor item, and
        // no checkout is started.
        if (StringUtil.isEmpty(checkout.getCheckoutUrl())) {
            MalfunctionManager.reportBasic("SDP", "directCheckoutFail",
                    MalfunctionReasonType.Native.toReasonWithExtra("noCheckoutUrl"), "vid=" + getPresenter().getSelectedVendorItemId());
            return;
        }
        String checkoutUrl = checkout.getCheckoutUrl();
        // A giftEntry query value in the checkout URL is copied to the builder only when present.
        String giftEntry = SchemeUtil.getQueryParameter(Uri.parse(checkoutUrl).toString(), "giftEntry");
        CheckoutRemoteIntentBuilder.IntentBuilder checkoutBuilder = CheckoutRemoteIntentBuilder.intentBuilder();
        if (StringUtil.isNotEmpty(giftEntry)) {
            checkoutBuilder.setGiftEntry(giftEntry);
        }
        // The requested vendor items are checked against the URL and the selected vendor item
        // before they are serialized to JSON for the checkout screen.
        SDPMalfunctionUtil.checkRequestVendorItems(checkout.getRequestVendorItems(), checkoutUrl, getPresenter().getSelectedVendorItemId());
        checkoutBuilder.setUrl(checkoutUrl)
                .setTitle(getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .setEntryType("direct")
                .setUserDefinedAttributes(getPresenter().getUserDefinedAttributesJson())
                .setRequestVendorItems(new Gson().toJson(checkout.getRequestVendorItems()))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(this);
    }

    private void handleSelectExtraResult(int resultCode, @Nullable final Intent data) {
        // The result code must literally be 1, not RESULT_OK; only a String under
        // KEY_SELECT_EXTRA_PARAM reaches the presenter.
        if (resultCode == 1) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("KEY_SELECT_EXTRA_PARAM")) {
                    Serializable selectedVendorItemId = bundle.getSerializable("KEY_SELECT_EXTRA_PARAM");
                    if (selectedVendorItemId instanceof String) {
                        getPresenter().onBtfLoaded((String) selectedVendorItemId);
                    }
                }
            }
        }
    }

    private void handleNotificationPermissionResult(int resultCode, @Nullable Intent data) {
        // On OK, the "data" extra is parsed as JSON and its isAccepted boolean is passed on. A
        // parse error or a non-boolean value sends false. A missing extra or missing key sends
        // nothing. CANCELED sends false.
        if (resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    final String notificationInfo = data.getStringExtra("data");
                    if (StringUtil.isNotEmpty(notificationInfo)) {
                        JsonObject notification = new JsonParser().parse(notificationInfo).getAsJsonObject();
                        if (notification != null && notification.has("isAccepted")) {
                            boolean isAccepted = notification.get("isAccepted").getAsBoolean();
                            getPresenter().openAffiliateShare(isAccepted);
                        }
                    }
                }
            } catch (final Exception ignored) {
                getPresenter().openAffiliateShare(false);
            }
        } else if (resultCode == RESULT_CANCELED) {
            getPresenter().openAffiliateShare(false);
        }
    }

    @Override
    public void showOptionDialog(int cartEntryPoint, @NonNull String title, @NonNull String message) {
        // The bar is built on the first call only. Later calls reshow it with the first call's
        // entry point and button texts. The title becomes the left button text and the message the
        // right.
        if (warrantyBar == null) {
            RecommendWarrantyBar.Builder builder = RecommendWarrantyBar.Builder.create(this);
            builder.setCancelable(true);
            builder.setHideable(true);
            builder.setLeftButtonClickListener((v, bottomSheet) -> onWarrantyBarConfirm(v, bottomSheet));
            builder.setRightButtonClickListener((v, bottomSheet) -> onWarrantyBarCancel(v, bottomSheet));
            builder.setLeftButtonText(title);
            builder.setRightButtonText(message);
            warrantyBar = builder.build();
            warrantyBar.setEntryPoint(cartEntryPoint);
            warrantyBar.setOnItemSelectedListener((v, item) -> selectWarrantyNudgeOption(v, item));
        }
        warrantyBar.show();
    }

    private void handleContactPicked(@Nullable Intent data) {
        if (data != null) {
            Cursor cursor = null;
            try {
                final Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // The first row's phone number and display name go to the presenter. An empty
                // cursor makes getString throw, which the catch logs. The cursor is closed in
                // every case.
                cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    final String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA));
                    final String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    getPresenter().onEmpty(name, number);
                }
            } catch (Exception e) {
                L.d("SDP", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 4: when the first permission is granted, the phone contact picker opens with
        // request 103; otherwise a denial message is shown.
        switch (requestCode) {
            case 4:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 103);
                } else {
                    Toast.makeText(this, com.telvilia.mobile.commonui.R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void showFragmentWithAnimation(@NonNull final Fragment fragment, @NonNull String tag) {
        // All three fragment helpers turn on the light status bar, replace the fragment container,
        // add the fragment to the back stack under its tag and notify the presenter with
        // pushFragment. This one slides horizontally.
        enableLightStatusBar();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        com.telvilia.mobile.commonui.R.anim.common_activity_left_open,
                        com.telvilia.mobile.commonui.R.anim.common_activity_left_close,
                        com.telvilia.mobile.commonui.R.anim.common_activity_right_open,
                        com.telvilia.mobile.commonui.R.anim.common_activity_right_close)
                .replace(R.id.layout_fragment, fragment, tag)
                .addToBackStack(tag)
                .commit();
        getPresenter().pushFragment();
    }

    private void showFragmentAllowingStateLoss(@NonNull final Fragment fragment, @NonNull String tag) {
        enableLightStatusBar();
        // No animations, and the commit is allowed after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_fragment, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
        getPresenter().pushFragment();
    }

    private void showBottomSlideFragment(@NonNull final Fragment fragment, @NonNull String tag) {
        enableLightStatusBar();
        // Uses the bottom open and close animations for both entering and popping.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        com.telvilia.mobile.commonui.R.anim.common_activity_bottom_open,
                        com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close,
                        com.telvilia.mobile.commonui.R.anim.common_activity_bottom_open,
                        com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close)
                .replace(R.id.layout_fragment, fragment, tag)
                .addToBackStack(tag)
                .commit();
        getPresenter().pushFragment();
    }

    @Override
    public void finish() {
        // The result must be set before super.finish(), or the caller would not receive it.
        setCartInterstitialResult();

        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void showTooltipDisplay(@NonNull TooltipParams.Display tooltipDisplayData) {
        // Acts only on a tooltip for this tag that is currently visible. A timed one is scheduled
        // to hide after its duration, an untimed one is hidden at once, and the presenter is told.
        final Tooltip tooltip = tooltipFactory.getTooltip(tooltipDisplayData.getTag());
        final long duration = tooltipDisplayData.getDuration() != null ? tooltipDisplayData.getDuration() : 0L;
        if (tooltip != null && tooltip.getVisibility() == View.VISIBLE) {
            if (duration > 0) {
                tooltip.dismissAfter(duration);
            } else {
                tooltip.setVisibility(View.GONE);
            }
            getPresenter().hideTooltip();
        }
    }

    @Override
    public void showProgress() {
        // A dialog that is already showing is kept, so repeated calls stack no dialogs; a new one
        // ignores touches outside it.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressBarDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideTooltipDisplay() {
        // Cancels the current progress dialog, if any, and clears the field so showProgress
        // creates a fresh one next time.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void hideOptionState() {
        // Opens the inflated drawer from code despite the locked-closed mode set in onCreate; with
        // no drawer inflated it does nothing.
        if (drawerView != null && !rootLayout.isDrawerOpen(drawerView)) {
            rootLayout.openDrawer(drawerView);
        }
    }

    @Override
    public void showMessageRes(@StringRes int resId) {
        ToastUtil.show(this, resId, false);
    }

    @Override
    public void hideWowBottomSheet() {
        if (VersionUtils.isStatusBarColorSupported() && getWindow() != null) {
            // Restores the flags saved by enableLightStatusBar or hideFittingPopup; both drawer
            // listeners call this when a drawer closes.
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
        }
    }

    @Override
    public void downloadCoupon(final long productId,
                               final long vendorItemId,
                               final long categoryId,
                               @Nullable final String callOnCouponDownLoad,
                               @NonNull final CouponDownloadDTO couponDownload) {
        // The coupon bar is created on the first call with the ids and the tracking string; later
        // calls only hand it the new download data, and it is shown every time.
        if (couponBar == null) {
            couponBar = CouponBar.createFromDownload(this,
                    couponDownload,
                    productId,
                    vendorItemId,
                    categoryId,
                    callOnCouponDownLoad,
                    SdpUtil.getStringOrEmpty(com.telvilia.mobile.common.R.string.tracking_sdp));
        } else {
            couponBar.showDownload(couponDownload);
        }
        couponBar.show();
    }

    @Override
    public void shareProduct(@NonNull ShareVO shareVO) {
        // The controller is reused across shares but cleared before each one; it also receives
        // every activity result and is released in onDestroy.
        if (shareController == null) {
            shareController = new ShareController(this);
        }
        shareController.clear();
        shareController.setShareInfo(shareVO);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        shareDialog = new DetailShareDialog(this, R.style.BottomSheetDialog);
        shareDialog.setShareController(shareController);
        shareDialog.setNoticeMessage(shareVO.getNoticeMessage());
        shareDialog.setOptions(shareVO.getOptions());
        shareDialog.show();
    }

    @Override
    public void showOptionSelector() {
        // Removes the bottom button and zeroes the scroll view's bottom margin. The margin is
        // changed in place, so requestLayout is needed for it to take effect.
        if (bottomButtonView != null) {
            mainLayout.removeView(bottomButtonView);
            bottomButtonView = null;
        }
        ((ViewGroup.MarginLayoutParams) scrollView.getLayoutParams()).bottomMargin = 0;
        scrollView.requestLayout();
    }

    @Override
    public void setConfigVisible(boolean sticky) {
        // An opaque title bar is left as it is.
        if (productTitleBar.isOpaque()) {
            return;
        }
        final int oldState = productTitleBar.getVisibility();
        final int newState;
        // A title bar that is not sticky and has alpha 0.05 or less becomes INVISIBLE; alpha 0.03
        // gives INVISIBLE and 0.5 gives VISIBLE, and sticky always gives VISIBLE. The animation
        // helper is updated only when visibility actually changes.
        if (!sticky && productTitleBar.getTitleBarAlpha() <= 0.05f) {
            newState = View.INVISIBLE;
        } else {
            newState = View.VISIBLE;
        }
        if (newState != oldState) {
            productTitleBar.setVisibility(newState);
            if (addCartAnimationHelper != null) {
                addCartAnimationHelper.setTitleBarVisible(isTitleBarVisible());
            }
        }

        productTitleBar.setFlagVideoShown(sticky);
    }

    @Override
    public void setShouldSlideAnimation(boolean shouldSlideAnimation) {
        this.shouldSlideAnimation = shouldSlideAnimation;
    }

    @Override
    public void showHandlerBar(int mode, boolean eGiftAvailable, boolean subscriptionAvailable) {
        // The bar is built once. The gift badge counter in shared preferences goes up on each
        // build that shows the badge, so counts 0, 1 and 2 show it and 3 or more do not.
        if (handlerBar == null) {
            SDPHandlerBarV2.Builder builder = SDPHandlerBarV2.Builder.create(this).setSelectedIndex(0);
            if (eGiftAvailable) {
                int shownCount = SdpSharedPref.getInt("HANDLEBAR_EGIFTING_SHOWN_COUNT", 0);
                // the gift badge is shown on the first three openings only
                if (shownCount < 3) {
                    builder.setShowGiftBadge(true);
                    SdpSharedPref.putInt("HANDLEBAR_EGIFTING_SHOWN_COUNT", shownCount + 1);
                }
            }
            if (subscriptionAvailable) {
                builder.enableSubscription();
            }
            builder.setCancelable(true);
            builder.setHideable(false);
            handlerBar = builder.build();
        }
        // Mode 0 shows the option header title with no handle; any other mode shows the handle
        // with an empty, hidden title.
        if (mode == 0) {
            handlerBar.setHandleVisible(false);
            handlerBar.setTitleVisible(true);
            handlerBar.setTitle(getResources().getString(R.string.fashion_option_header));
        } else {
            handlerBar.setHandleVisible(true);
            handlerBar.setTitleVisible(false);
            handlerBar.setTitle("");
        }
        handlerBar.setOptionBackground(R.drawable.background_sdp_delivery_radio_background_c);
        handlerBar.setMode(mode);
        handlerBar.show();
        // The checkout button impression is logged on every call, not only when the bar is first
        // built.
        SdpOneClickPurchaseLogUtil.INSTANCE.logEvent("checkout_btn_impression_v1");
    }

    private boolean isTitleBarVisible() {
        return productTitleBar.getVisibility() == View.VISIBLE;
    }

    private void onWarrantyBarConfirm(View view, BaseBottomSheetDialog dialog) {
        if (warrantyBar != null) {
            warrantyBar.cancel();
        }
    }

    private void selectWarrantyNudgeOption(WarrantyNudge v, AdditionalBundleOptionItemVO item) {
        // Forwards the warranty nudge and the chosen option item to the presenter.
        getPresenter().onWarrantyNudgeSelected(v, item);
    }

    private void onWarrantyBarCancel(View view, BaseBottomSheetDialog dialog) {
        if (warrantyBar != null) {
            warrantyBar.confirm();
        }
    }

    private void selectAdditionalBundleItem(AdditionalBundleOptionVO vo, AdditionalBundleOptionItemVO item) {
        // The bundle option dialog's item and info-link callbacks end here and in
        // selectBundleOption, forwarding to the presenter.
        getPresenter().addAdditionalBundleItem(vo, item);
    }

    private void selectBundleOption(AdditionalBundleOptionVO vo, String optionName) {
        getPresenter().onBundleOptionInfoLinkClick(vo, optionName);
    }

    @Override
    public void showFittingPopup(@Nullable SdpWOWHomeFittingPopupVO wowBanner) {
        if (wowBanner == null) {
            return;
        }

        // The stored timestamp is the end of the day on which "not today" was tapped. Until that
        // moment now is at most that value and the popup is skipped; the next day it can show
        // again.
        long lastShownDate = SdpSharedPref.getLong("SDP_WOW_HOME_FITTING_BOTTOM_SHEET_SHOW_TIMESTAMP", 0L);
        long todayMillis = System.currentTimeMillis();
        if (todayMillis <= lastShownDate) {
            return;
        }

        // stop showing once any of the counters reached three
        String[] countKeys = {"SDP_WOW_HOME_FITTING_BOTTOM_SHEET_CLOSE_COUNT",
                "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_NOT_SHOW_TODAY_COUNT",
                "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_LEARN_MORE_COUNT"};
        for (String key : countKeys) {
            int count = SdpSharedPref.getInt(key, 0);
            if (count >= 3) {
                return;
            }
        }

        // The popup needs a content image with a URL. The image is loaded at its dp size in
        // pixels, and the popup opens from the bitmap callback.
        if (wowBanner.getContentImage() != null && StringUtil.isNotEmpty(wowBanner.getContentImage().getUrl())) {
            ImageLoader.with(this).load(wowBanner.getContentImage().getUrl())
                    .resize(Dp.toPx(wowBanner.getContentImage().getWidth(), this),
                            Dp.toPx(wowBanner.getContentImage().getHeight(), this))
                    .intoBitmap(mBitmap -> showWowPopupWithBitmap(wowBanner, mBitmap));
        }
    }

    @Override
    public void showLightningDeal(@Nullable SdpLightningDealVO lightningDeal) {
        // The deal is applied only when a LIGHTNING_DEAL section exists as a LightningDealView;
        // otherwise it is dropped.
        SdpView lightningDealView = sdpViews.get(SdpEntityType.LIGHTNING_DEAL);
        if (lightningDealView instanceof LightningDealView) {
            ((LightningDealView) lightningDealView).getPresenter().updateLightningDeal(lightningDeal);
        }
    }

    private void showWowHomeFittingPopup(@NonNull final Bitmap bitmap, @NonNull final SdpWOWHomeFittingPopupVO wowBanner) {
        final BaseBottomSheetDialog.Builder builder = new BaseBottomSheetDialog.Builder(this)
                .setContentLayout(R.layout.sdp_view_wow_home_fitting_pop_up)
                .setCancelable(true)
                .setPeekHeight(0)
                .setShowTitle(false)
                .setShowHandle(false)
                .setShowButtonDivider(false);

        final BottomButtonVO leftBtn = wowBanner.getLeftBottomButton();
        final BottomButtonVO rightBtn = wowBanner.getRightBottomButton();
        // Set before the dialog is built. Any dismissal while it stays true counts as a close, and
        // the button handlers clear it first so their own dismissals are not counted.
        wowPopupShown = true;
        // A button without a label is left out of the sheet, along with its click handler.
        if (leftBtn != null && StringUtil.isNotEmpty(leftBtn.getLabel())) {
            builder.setLeftButtonText(leftBtn.getLabel());
            builder.setLeftButtonClickListener((v, baseBottomSheetDialog) -> onWowPopupLeftClicked(leftBtn, v, baseBottomSheetDialog));
        }
        if (rightBtn != null && StringUtil.isNotEmpty(rightBtn.getLabel())) {
            builder.setRightButtonText(rightBtn.getLabel());
            builder.setRightButtonClickListener((v, baseBottomSheetDialog) -> onWowPopupRightClicked(rightBtn, v, baseBottomSheetDialog));
        }
        final BaseBottomSheetDialog dialog = builder.build();
        dialog.setOnDismissListener(dialog1 -> onWowPopupDismissed(dialog1));

        final View dialogView = dialog.getContentView();
        // With no content view, the dialog is built but never shown.
        if (dialogView == null) {
            return;
        }
        final ImageView imageView = dialogView.findViewById(R.id.image);

        final View closeBtnView = dialogView.findViewById(R.id.close_btn);
        // The close button dismisses while wowPopupShown is true, so the dismiss listener counts
        // it as a close; it also logs the close click.
        closeBtnView.setOnClickListener(v -> {
            dialog.dismiss();
            ComponentLogFacade.logClick(wowBanner.getCloseLogging());
        });

        imageView.setImageBitmap(bitmap);

        dialog.show();
        ComponentLogFacade.logImpression(wowBanner.getLogging());
    }

    private void onWowPopupDismissed(final DialogInterface dialog1) {
        // Example: after the left button, the flag is false, so the listener counts nothing and
        // sets it back to true; the handler counts "not today" instead.
        if (wowPopupShown) {
            SdpSharedPref.incrementCount("SDP_WOW_HOME_FITTING_BOTTOM_SHEET_CLOSE_COUNT");
        } else {
            wowPopupShown = true;
        }
    }

    private void onWowPopupLeftClicked(final BottomButtonVO leftBtn, final View v, final BaseBottomSheetDialog baseBottomSheetDialog) {
        wowPopupShown = false;
        baseBottomSheetDialog.dismiss();
        // Besides counting, the end of today is stored, so showFittingPopup stays quiet for the
        // rest of the day.
        SdpSharedPref.incrementCount("SDP_WOW_HOME_FITTING_BOTTOM_SHEET_NOT_SHOW_TODAY_COUNT");
        SdpSharedPref.putLong("SDP_WOW_HOME_FITTING_BOTTOM_SHEET_SHOW_TIMESTAMP", SdpUtil.getTodayEndMillis());

        ComponentLogFacade.logClick(leftBtn.getLogging());
    }

    private void onWowPopupRightClicked(final BottomButtonVO rightBtn, final View v, final BaseBottomSheetDialog baseBottomSheetDialog) {
        wowPopupShown = false;
        baseBottomSheetDialog.dismiss();
        SdpSharedPref.incrementCount("SDP_WOW_HOME_FITTING_BOTTOM_SHEET_LEARN_MORE_COUNT");
        // The help link opens through the scheme handler only when it is non-empty.
        if (StringUtil.isNotEmpty(rightBtn.getHelpLink())) {
            schemeHandlerLazy.get().handle(this, rightBtn.getHelpLink());
        }

        ComponentLogFacade.logClick(rightBtn.getLogging());
    }

    private void showMessageAlert(@Nullable String title, @Nullable String message, @Nullable String actionUrl) {
        // Nothing is shown once the activity is finishing. The confirm button is always visible
        // with the fixed register label.
        if (isFinishing()) {
            return;
        }
        final ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.sdp_dialog_message_alert, null, false);
        final TextView titleView = container.findViewById(R.id.text_title);
        titleView.setText(title);
        final TextView bodyView = container.findViewById(R.id.text_message);
        bodyView.setText(message);
        final ContainerButton confirmBtn = container.findViewById(R.id.button_confirm);
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setText(getString(R.string.sdp_wow_register_text));
        final Dialog dialog = CommonDialog.create(this, container);
        if (dialog != null) {
            dialog.show();
            container.findViewById(R.id.button_close).setOnClickListener(v -> dialog.dismiss());
            confirmBtn.setOnClickListener(v -> dismissAndOpenUrl(dialog, actionUrl, v));
        }
    }

    private void dismissAndOpenUrl(final Dialog dialog, final String actionUrl, final View v) {
        dialog.dismiss();
        // A null action URL only closes the dialog.
        if (actionUrl != null) {
            openScheme(actionUrl);
        }
    }

    private void onRestockNotificationConfirm(@NonNull SdpRestockVO sdpRestockVO, Dialog dialog, View v) {
        String restockURL = sdpRestockVO.url;
        // Adds enableNotification=true to the restock URL's query, so a URL ending "?vid=1" ends
        // "?vid=1&enableNotification=true". An empty URL only closes the dialog.
        if (StringUtil.isNotEmpty(restockURL)) {
            Uri.Builder builder = Uri.parse(restockURL).buildUpon();
            builder.appendQueryParameter("enableNotification", "true");
            getPresenter().requestOosRestock(builder.toString());
        }
        dialog.dismiss();
    }

    @Override
    public void showTooltipForNotice(@NonNull TooltipParams.Position position) {
        final Tooltip tooltip = tooltipFactory.getTooltip(position.getTag());
        // Only a visible tooltip for the tag is moved. Positions are applied as translations, and
        // width and height are 0 until the tooltip has been laid out.
        if (tooltip != null && tooltip.getVisibility() == View.VISIBLE) {
            if (position.getX() != null) {
                // Horizontal example with x 500 and width 200: LEFT puts the left edge at 500,
                // RIGHT at 300 so the right edge meets x, and center at 400.
                final int horizontalGravity = position.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
                switch (horizontalGravity) {
                    case Gravity.LEFT: {
                        tooltip.setTranslationX(position.getX());
                        break;
                    }
                    case Gravity.RIGHT: {
                        if ("E_GIFT2_TOP".equals(position.getTag())) {
                            // For E_GIFT2_TOP, the right edge is held 16dp from the screen edge.
                            // With a 1080px screen, 48px for 16dp and a 300px width, the
                            // translation is 732. The arrow offset becomes 1080 - 48 - x, which is
                            // 132 for x 900.
                            int landingPageRight = DisplayUtil.INSTANCE.getScreenWidth(this) - Dp.toPx(16, this) - tooltip.getWidth();
                            tooltip.setArrowOffset(DisplayUtil.INSTANCE.getScreenWidth(this) - Dp.toPx(16, this) - position.getX());
                            tooltip.setTranslationX(landingPageRight);

                        } else {
                            tooltip.setTranslationX(position.getX() - tooltip.getWidth());
                        }
                        break;
                    }
                    case Gravity.CENTER_HORIZONTAL:
                    default: {
                        final int left = position.getX() - (int) (tooltip.getWidth() * 0.5);
                        tooltip.setTranslationX(left);
                        break;
                    }
                }
            }
            if (position.getY() != null) {
                final int verticalGravity = position.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
                switch (verticalGravity) {
                    case Gravity.TOP: {
                        // TOP puts the tooltip's bottom at y, BOTTOM puts its top at y, and center
                        // moves it up by half its height.
                        tooltip.setTranslationY(position.getY() - tooltip.getHeight());
                        break;
                    }
                    case Gravity.BOTTOM: {
                        tooltip.setTranslationY(position.getY());
                        break;
                    }
                    case Gravity.CENTER_VERTICAL:
                    default: {
                        final int top = position.getY() - (int) (tooltip.getHeight() * 0.5);
                        tooltip.setTranslationY(top);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void showLink(@NonNull String tag) {
        // Passes the tag as-is to the log requester; nothing on screen changes.
        FacebookLogRequester.newLogger().log(tag);
    }

    @Override
    public void openCheckout(@NonNull SdpCheckout item) {
        // A logged-out user logs in first with request 561. The checkout travels under
        // "sdpCheckout", and handleCheckoutResult resumes it; a logged-in user goes straight to
        // startDirectCheckout.
        if (!deviceUserLazy.get().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sdpCheckout", item);
            LoginRemoteIntentBuilder.intentBuilder()
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setFrom("SDP_TO_CHECKOUT")
                    .setExtras(bundle)
                    .startForResult(this, 561);
        } else {
            startDirectCheckout(item);
        }
    }

    @Override
    public void showDeliverySheet() {
        // Drawer opening turns on the light status bar. Closing tells the presenter and restores
        // the saved system UI flags. The scrim is transparent, so the page behind is not dimmed.
        rootLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@Nullable View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@Nullable View drawerView) {
                enableLightStatusBar();
            }

            @Override
            public void onDrawerClosed(@Nullable View drawerView) {
                getPresenter().onOptionDrawerClosed();
                hideWowBottomSheet();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        rootLayout.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        ViewStub viewStub = findViewById(R.id.view_stub);
        viewStub.setLayoutResource(R.layout.inc_rw_option_list_view);
        drawerView = viewStub.inflate();
    }

    @Override
    public void setupOptionDrawer(@NonNull SdpConfigVO config) {
        // Same listener and scrim as showDeliverySheet. The config chooses between the
        // button-style and list-style option page for the drawer stub.
        rootLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@Nullable View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@Nullable View drawerView) {
                enableLightStatusBar();
            }

            @Override
            public void onDrawerClosed(@Nullable View drawerView) {
                getPresenter().onOptionDrawerClosed();
                hideWowBottomSheet();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        rootLayout.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        ViewStub viewStub = findViewById(R.id.view_stub);
        viewStub.setLayoutResource(config.isFlexOptionButtonStyle()
                ? R.layout.sdp_view_stub_flexible_option_button_page
                : R.layout.sdp_view_stub_flexible_option_list_page);
        drawerView = viewStub.inflate();
    }

    @Override
    public void applyMainInitParams(@NonNull InitParams params) {

        // The navigation type is looked up by the name taken from the intent and applied with the
        // category id.
        SdpNavigationType naviType = SdpNavigationType.findByName(params.navigationType);
        productTitleBar.applyNavigationType(naviType, params.categoryId);
        // Every section that is a PreloadView gets the launch params before any server response.
        for (final SdpView sdpView : sdpViews.values()) {
            if (sdpView instanceof PreloadView) {
                ((PreloadView) sdpView).preload(params);
            }
        }
        // A positive subscribe price appends a subscription section at the end. The new view is
        // cast to PreloadView, so that type's view must implement it.
        if (params.subscribeSalesPrice > 0 ) {
            SdpEntityType type = SdpEntityType.SUBSCRIPTION_INFO;
            SdpView subscribeSdpView = SdpEntityTypeView.create(this, type);
            if (subscribeSdpView != null) {
                scrollView.addChildView((View) subscribeSdpView, -1);
                sdpViews.put(type, subscribeSdpView);
                ((PreloadView) subscribeSdpView).preload(params);
            }
        }
    }

    @Override
    public void updateEntityTypes(@Nullable List<SdpEntityType> entityTypes) {
        if (entityTypes == null) {
            return;
        }
        // The iterator's remove is used because removing from the map inside a for-each would
        // throw ConcurrentModificationException.
        final Iterator<Map.Entry<SdpEntityType, SdpView>> iterator = sdpViews.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<SdpEntityType, SdpView> entry = iterator.next();
            if (entry == null) {
                continue;
            }
            final SdpEntityType key = entry.getKey();
            final SdpView view = entry.getValue();
            // Only views that implement PreloadView and are Views are removed when their type is
            // missing from the new list; other sections stay.
            if (!containsEntityType(key, entityTypes) && (view instanceof PreloadView) && view instanceof View) {
                scrollView.removeChildView((View) view);
                iterator.remove();
            }
        }

        for (final SdpEntityType entityType : entityTypes) {
            if (entityType == null) {
                continue;
            }
            // Only zero-delay types without a view are created here; updateEntityTypesAt adds the
            // delayed ones later.
            if (entityType.getDelay() == 0 && sdpViews.get(entityType) == null) {
                SdpView sdpView = SdpEntityTypeView.create(this, entityType);
                if (sdpView != null) {
                    // The index is computed before the new view enters sdpViews, so the view does
                    // not count itself.
                    scrollView.addChildView((View) sdpView, countAddedViewsBefore(entityTypes, entityType));
                    sdpViews.put(entityType, sdpView);
                }
            }
        }
    }

    private boolean containsEntityType(@Nullable SdpEntityType key, @NonNull List<SdpEntityType> entityTypes) {
        // A null key counts as absent, so updateEntityTypes treats it as removable.
        if (key == null) {
            return false;
        }
        return entityTypes.contains(key);
    }


    @Override
    public void updateEntityTypesAt(@Nullable List<SdpEntityType> entityTypes, int delay) {
        if (entityTypes == null) {
            return;
        }
        for (final SdpEntityType entityType : entityTypes) {
            if (entityType == null) {
                continue;
            }
            // Creates and inserts every listed type whose delay equals the given delay. Each one
            // is placed after the already-added types that precede it in the list with a delay no
            // greater than its own.
            if (entityType.getDelay() == delay) {
                SdpView sdpView = SdpEntityTypeView.create(this, entityType);
                if (sdpView != null) {
                    scrollView.addChildView((View) sdpView, countAddedViewsBefore(entityTypes, entityType));
                    sdpViews.put(entityType, sdpView);
                }
            }
        }
    }

    /**
     * Initialized when the activity is constructed, before onCreate, so initViews can iterate it.
     */
    @NonNull
    private final SdpEntityType[] initialEntityTypes = new SdpEntityType[]{SdpEntityType.IMAGES, SdpEntityType.BASE_INFO_V2, SdpEntityType.PRICE_INFO};


    public void updateDummyViewHeight(boolean animated) {
        // The title bar is made opaque even when the dummy view is missing or already the right
        // height.
        productTitleBar.setOpaque();
        View view = scrollView.getDummyView();
        if (view == null) {
            return;
        }
        final int titleBarBottom = productTitleBar.getRealBottomPosition();
        // Nothing to do when the dummy view already matches the title bar's bottom.
        if (view.getLayoutParams().height == titleBarBottom) {
            return;
        }
        animateViewHeight(titleBarBottom, view, animated);
    }

    @Override
    public void refreshDummyViewHeight() {
        // Refreshes always animate.
        updateDummyViewHeight(true);
    }

    @Override
    public void refreshTitleBar() {
        productTitleBar.refresh();
    }


    private void registerBackStackListener() {
        final FragmentManager manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Reacts only when the stack becomes empty. Pushing two fragments calls
                // pushFragment twice but popFragment once, after both are gone.
                if (manager.getBackStackEntryCount() == 0) {
                    getPresenter().popFragment();
                }
            }
        });
    }

    private void animateViewHeight(int targetY, View view, boolean animated) {
        if (animated) {
            // The animated path grows the height from 0 to the target over 250ms instead of
            // starting from the current height.
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetY);
            valueAnimator.addUpdateListener(animation ->
                    view.getLayoutParams().height = (Integer) animation.getAnimatedValue()
            );
            valueAnimator.setDuration(250);
            valueAnimator.start();
        } else {
            view.getLayoutParams().height = targetY;
        }
    }

    private void reportViewableImpressions() {
        final TopBannerView topBannerView = findTopBannerView();
        // Does nothing without a TopBannerView section or before setupImpressionLogging has
        // created the manager.
        if (topBannerView == null || impressionLogManager == null) {
            return;
        }
        final ArrayList<VisibleItemInfo> visibleItemInfoList = new ArrayList<>();
        final String viewImpressionLog = topBannerView.getViewImpressionLog();
        // The banner itself is tracked only when it has an impression log. Its sub-creatives are
        // then added, and the manager logs the whole list.
        if (viewImpressionLog != null) {
            visibleItemInfoList.add(new VisibleItemInfo(scrollView, topBannerView, impressionViews, viewImpressionLog));
        }
        collectImpressionItems(topBannerView, visibleItemInfoList, topBannerView.getSubCreativeViewgroup(), topBannerView.getSubCreativeViewImpressionLog());
        impressionLogManager.logVisibleItems(visibleItemInfoList);
    }

    private TopBannerView findTopBannerView() {
        final SdpView requiredProductBannerView = sdpViews.get(SdpEntityType.TOP_BANNER);
        if (requiredProductBannerView instanceof TopBannerView) {
            return (TopBannerView) requiredProductBannerView;
        }
        return null;
    }

    private void collectImpressionItems(@NonNull TopBannerView topBannerView, @NonNull ArrayList<VisibleItemInfo> visibleItemInfoList, @Nullable ViewGroup viewGroup, @NonNull List<String> messageIds) {
        if (viewGroup == null) {
            return;
        }
        // The count is limited by the smaller of children and ids, and the image-only banner drops
        // one more. Example: 4 children and 3 ids give 3, or 2 for TOP_BPA_IMAGE_ONLY. A negative
        // count runs no iterations.
        final int itemCount = Math.min(viewGroup.getChildCount(), messageIds.size());
        final int count = ("TOP_BPA_IMAGE_ONLY".equals(topBannerView.getViewType())) ? itemCount - 1 : itemCount;
        for (int index = 0; index < count; index++) {
            final View childView = viewGroup.getChildAt(index);
            final String messageId = ListUtil.getOrDefault(messageIds, index, null);
            // A child is skipped when either the view or its message id is missing.
            if (childView != null && messageId != null) {
                final VisibleItemInfo visibleItemInfo = new VisibleItemInfo(scrollView, childView, impressionViews, messageId);
                visibleItemInfoList.add(visibleItemInfo);
            }
        }
    }

    private void setupImpressionLogging() {
        final TopBannerView topBannerView = findTopBannerView();
        // Starts only when a top banner exists and has a non-empty impression log.
        if (topBannerView == null || !StringUtil.isNotEmpty(topBannerView.getViewImpressionLog())) {
            return;
        }
        // The title bar goes into the list passed with every VisibleItemInfo.
        impressionViews = new ArrayList<>();
        impressionViews.add(productTitleBar);
        (impressionLogManager = new ViewableImpressionLogManager(this)).start();
        // The first report is posted to the banner's message queue, so it runs after the current
        // layout pass.
        topBannerView.post(this::reportViewableImpressions);
    }

    /**
     * Both stay null until setupImpressionLogging runs; reportViewableImpressions checks the
     * manager before using either.
     */
    private ArrayList<View> impressionViews;
    private ViewableImpressionLogManager impressionLogManager;

    /**
     * Created on the first onResume and set to true on each later one; read by
     * setCartInterstitialResult.
     */
    @Nullable private Flag gotoOtherFlag;

    /**
     * Built once by showOptionDialog and reused by every later call.
     */
    @Nullable private RecommendWarrantyBar warrantyBar;

    /**
     * True while the fitting popup can be dismissed by close, back or outside touch. The button
     * handlers clear it so onWowPopupDismissed counts their dismissals as something other than a
     * close.
     */
    private boolean wowPopupShown;
}
