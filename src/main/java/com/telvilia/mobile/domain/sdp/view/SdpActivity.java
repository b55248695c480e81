/*
 * Runs a product detail screen. It reads the launch extras into InitParams, builds the presenter
 * and interactor from them, and then serves as the passive view that SdpMainPresenter drives.
 * Preload views are put into the scroll view at creation. showItems later replaces or removes them
 * using the server item list, and showItemsAt adds later-loaded items at positions computed by
 * countViewsBefore. Other callbacks manage the option drawer, banners, toolbar, share sheet and
 * popups, and launch login, web and contact-picker screens whose results return through
 * onActivityResult by request code. The per-instance bus and cached data are keyed by this
 * activity's hashCode and released in onDestroy.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.share.DetailShareDialog;
import com.telvilia.mobile.commonui.share.ShareController;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.commonui.web.view.CoupangWebView;
import com.telvilia.mobile.commonui.web.view.WebViewActivityMVP;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendationModule;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.RestockPopupVO;
import com.telvilia.mobile.domain.sdp.model.SdpMainInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.SdpMainPresenter;
import com.telvilia.mobile.domain.sdp.util.CreateSdpViewUtil;
import com.telvilia.mobile.domain.sdp.util.SdpDialogHelper;
import com.telvilia.mobile.domain.sdp.util.addcart.AddCartAnimationHelper;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.v3.NormalPriceView;
import com.telvilia.mobile.domain.sdp.view.v3.SubscribePriceView;
import com.telvilia.mobile.domain.sdp.vo.FlexiblePDPEntity;
import com.telvilia.mobile.domain.sdp.widget.ProductTitleBar;
import com.telvilia.mobile.domain.sdp.widget.SdpScrollView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.List;
import java.util.Map;

/**
 * Most lifecycle hooks forward to the presenter by casting getPresenter() to SdpMainPresenter, so
 * the presenter must be the one buildPresenter returns.
 */
public final class SdpActivity extends CommonActivity implements CartCountMvpView, SdpMainView {
    @BindView(R2.id.product_title_bar)
    ProductTitleBar productTitleBar;
    @BindView(R2.id.scroll_view)
    SdpScrollView scrollView;
    @BindView(R2.id.main_layout)
    ViewGroup mainLayout;
    @BindView(R2.id.root_layout)
    DrawerLayout rootLayout;
    @BindView(R2.id.bottom_button)
    BottomButton bottomButton;
    @BindView(R2.id.bottom_button_divider)
    View bottomButtonDivider;
    /**
     * Preload views shown before the item list arrives. showItems sets a field to null once it
     * removes that view from the scroll view, so a null here means the preload view was dropped.
     */
    PreloadView imageView;
    PreloadView baseInfoView;
    PreloadView priceView;
    /**
     * Created only in showInitData, and only when the subscribe sales price is positive; otherwise
     * it stays null.
     */
    PreloadView subscribePriceView;
    /**
     * Created lazily by setEnabledFlag, each at most once; showEmpty only hides them and leaves
     * them in the scroll view.
     */
    VfpBannerView topBannerView;
    VfpBannerView bottomBannerView;
    private ProductHandleBar productHandleBar;
    private BtfToolBar btfToolBar;
    private AddCartAnimationHelper addCartAnimationHelper;
    private View drawerView;
    private ShareController shareController;
    private DetailShareDialog shareDialog;
    /**
     * Set by buildPresenter from the landing type. initSubViews reads it to pick the gift card
     * views, so it takes effect only if buildPresenter has already run.
     */
    private boolean isGiftCard;
    /**
     * Set by showItemsAt once a guarantee banner view has been added; setEnabledFlag then inserts
     * banners one slot further from the end.
     */
    private boolean hasGuaranteeBanner;
    /**
     * Resolves the scheme handler from the common module on first get(); only showError uses it.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    @Override
    public MvpPresenter createPresenter() {
        // All launch extras are read here, so the presenter's initial data depends entirely on the
        // starting intent.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSubViews adds views to scrollView, so it has to run after the ButterKnife bindings
        // from initView are in place.
        initSubViews();

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        // Locks the right-hand drawer closed, so a swipe cannot open the option list;
        // openOptionDrawer and isReady open and close it by code.
        rootLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        // stop trackers
        ((SdpMainPresenter) getPresenter()).stopTrackers();
        // prepare product option list
        ((SdpMainPresenter) getPresenter()).prepareOptionList();
        // login flag sync
        ((SdpMainPresenter) getPresenter()).syncLoginFlag();
        // Forwards later system UI visibility changes to the presenter.
        registerSystemUiListener();

        if (VersionUtils.isLollipopOrLater()) {
            Window window = getWindow();
            // clear the translucent status flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // OR-ing onto the current visibility keeps the flags already set and adds layout under
            // the now transparent status bar without the layout shifting as bars appear or hide.
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        }

    }

    private void registerSystemUiListener() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Below API 16 the change is dropped and the presenter is not told.
                if (Build.VERSION.SDK_INT < 16) {
                    return;
                }

                ((SdpMainPresenter) SdpActivity.this.getPresenter()).notifySystemUiChanged(visibility);
            }
        });
    }

    private void initSubViews() {
        // Gift card landings get gift card image and price views, and every other landing gets the
        // standard ones; the base info view is always the same type.
        if (isGiftCard) {
            imageView = new GiftCardImageView(this);
            priceView = new GiftCardPriceView(this);
        } else {
            imageView = new SdpImageView(this);
            priceView = new NormalPriceView(this);
        }

        baseInfoView = new BaseInfoView(this);

        // The three preload views are appended in the order image, base info, price. MATCH_PARENT
        // is -1, the same value setEnabledFlag passes to addItemView when it has no index.
        scrollView.addItemView(imageView.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.addItemView(baseInfoView.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.addItemView(priceView.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SdpMainPresenter) getPresenter()).refreshLoginState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SdpMainPresenter) getPresenter()).syncLoginFlag();
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the @BindView fields; any code that touches them must run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((SdpMainPresenter) getPresenter()).persistState();
    }

    /**
     * super is not called, so neither activity nor view hierarchy state goes into the bundle.
     * After a process restart the screen is rebuilt only from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // no state is saved
    }

    @Override
    protected void onDestroy() {
        // destroy rx-bus
        InstanceManager.getBus(this.hashCode()).destroy();

        // release details info.
        InstanceManager.release(this.hashCode());

        // destroy share controller
        if (shareController != null) {
            // The share controller exists only after showShareSheet has run once, hence the null
            // check.
            shareController.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void registerObservers() {
        addObserver(new KillReceiverObserver(this));
        // Registers this activity as the CartCountMvpView, whose showCartCount puts the count on
        // the title bar badge.
        addObserver(new CartCountObserver(this));
    }

    @Override
    public void showCartCount(long cartItemQuantity) {
        productTitleBar.setCartCount(cartItemQuantity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rw_sdp_layout;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the exit swipe mirrors the left-swipe enter transition set
        // in onCreate.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    public SdpMainPresenter buildPresenter() {
        // When the intent is null, the params stay as InitParams.build() leaves them and
        // isGiftCard stays false.
        InitParams initParams = InitParams.build();

        Intent intent = getIntent();
        if (intent != null) {
            // Missing string extras come back as null, and missing numeric extras fall back to the
            // given default of 0.
            ImageVO thumbnailImageVO = intent.getParcelableExtra("KEY_THUMBNAIL_IMAGE");
            double ratingAverage = intent.getDoubleExtra("KEY_RATING_AVERAGE", 0);
            String ratingCount = intent.getStringExtra("KEY_RATING_COUNT");
            String vendorItemPackageId = intent.getStringExtra("KEY_VENDOR_ITEM_PACKAGE_ID");
            String vipId = intent.getStringExtra("KEY_VIP_ID");
            String landingType = intent.getStringExtra("KEY_LANDING_TYPE");
            // A non-empty vipId overrides the package id. For example, vipId "V1" with package
            // "P2" gives "V1", and a null or empty vipId keeps "P2".
            vendorItemPackageId = StringUtil.isNotEmpty(vipId) ? vipId : vendorItemPackageId;
            String productId = intent.getStringExtra("KEY_PRODUCT_ID");

            // Calling equals on the constant makes a missing landing type give false rather than
            // throwing.
            isGiftCard = "GIFT_CARD".equals(landingType);

            // The instance id is this activity's hashCode, which ties the presenter, the
            // interactor, the latency tracker and the InstanceManager bus to this screen.
            initParams.setInstanceId(this.hashCode())
                      .setProductId(productId)
                      .setVendorItemId(intent.getStringExtra("KEY_VENDOR_ITEM_ID"))
                      .setCategoryId(intent.getStringExtra("KEY_CATEGORY_ID"))
                      .setVendorId(intent.getStringExtra("KEY_VENDOR_ID"))
                      .setItemId(intent.getStringExtra("KEY_ITEM_ID"))
                      .setItemProductId(intent.getStringExtra("KEY_ITEM_PRODUCT_ID"))
                      .setVendorItemPackageId(vendorItemPackageId)
                      .setOutboundShippingPlaceId(intent.getStringExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID"))
                      .setSearchId(intent.getStringExtra("KEY_SEARCH_ID"))
                      .setVipId(vipId)
                      .setSearchKeyword(intent.getStringExtra("KEY_SEARCH_KEYWORD"))
                      .setSearchFilterKey(intent.getStringExtra("KEY_SEARCH_FILTER"))
                      .setSearchCount(intent.getStringExtra("KEY_SEARCH_COUNT"))
                      .setRank(intent.getStringExtra("KEY_RANK"))
                      .setSourceType(intent.getStringExtra("KEY_SOURCE_TYPE"))
                      .setShareChannel(intent.getStringExtra("sdp.shareChannel"))
                      .setProductName(intent.getStringExtra("KEY_PRODUCT_NAME"))
                      .setThumbnailImage(thumbnailImageVO)
                      .setRatingAverage(ratingAverage)
                      .setRatingCountText(ratingCount)
                      .setContributionCode((ContributionVO) intent.getParcelableExtra("tracking_contribution"))
                      .setSalePrice(intent.getStringExtra("KEY_SALE_PRICE"))
                      .setCampaignId(intent.getStringExtra("KEY_CAMPAIGN_ID"))
                      .setSdpMvp(intent.getIntExtra("sdp.mvp", 0))
                      .setLandingType(landingType)
                      .setOriginalPrice(intent.getStringExtra("sdp.o.price"))
                      .setDiscountRate(intent.getStringExtra("sdp.discount"))
                      .setBenefitBadge(intent.getStringExtra("sdp.benefit.badge"))
                      .setUnitPrice(intent.getStringExtra("sdp.unit.price"))
                      .setSubscribeSalesPrice(intent.getLongExtra("sdp.sub.price", 0))
                      .setSubscribeDiscountRate(intent.getDoubleExtra("sdp.sub.discount", 0))
                      .setSubscribeUnitPrice(intent.getStringExtra("sdp.sub.unit.price"))
                      .setSubscriptionIconTextUrl(intent.getStringExtra("sdp.sub.icon.text.url"));
        }

        // The interactor gets a progress handler that shows the loading string and a dialog helper
        // bound to this activity, both keyed to the same instance id.
        SdpMainInteractorImpl interactor = new SdpMainInteractorImpl(initParams.instanceId,
                new NetworkProgressHandler<>(this, com.telvilia.mobile.commonui.R.string.str_loading, false),
                new SdpDialogHelper(this));
        // The latency tracker is looked up with the same instance id, and the remaining
        // collaborators come from ModuleManager.
        return new SdpMainPresenter(initParams, interactor, InstanceManager.getLatencyTracker(initParams.instanceId),
                ModuleManager.get(CommonModule.DEVICE_USER),
                ModuleManager.get(RecommendationModule.RECOMMEND_PROVIDER),
                ModuleManager.get(CommonModule.NETWORK));
    }

    @Override
    public void refreshView() {
        productTitleBar.refresh();
    }

    @Override
    public void showInitData(InitParams initParams) {

        // Each preload view is null-checked because showItems may already have removed it and
        // cleared the field.
        if (imageView != null) {
            imageView.initialize(initParams);
        }

        if (baseInfoView != null) {
            baseInfoView.initialize(initParams);
        }

        if (priceView != null) {
            priceView.initialize(initParams);
        }

        // The default of 0 for a missing extra means no subscribe price view. When the price is
        // positive, the view is appended after the three preload views and filled right away.
        if (initParams.subscribeSalesPrice > 0) {
            subscribePriceView = new SubscribePriceView(this);
            scrollView.addItemView(subscribePriceView.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT);
            subscribePriceView.initialize(initParams);
        }

    }

    @Override
    public void showItems(List<Object> items) {
        // A null list changes nothing, and the preload views stay on screen.
        if (items == null) {
            return;
        }

        SdpView sdpView;

        boolean hasImageView = false;
        boolean hasBaseInfoView = false;
        boolean hasPriceView = false;
        boolean hasSubscribePriceView = false;

        // make view
        for (FlexiblePDPEntity item : (List<FlexiblePDPEntity>) (List) items) {
            ProductDetailEntityType type = item.getDetailEntityType();
            if (type == null) {
                continue;
            }

            // Only loading type 0 is handled here; items of other loading types are added later
            // through showItemsAt.
            if (type.getViewLoadingType() != 0) {
                continue;
            }

            // Each branch pairs an item with its matching preload view. If createViewFor returns
            // null because the preload view rejects the type, the flag is still set, so that
            // preload view is kept rather than removed below.
            if (type.isAtfImage()) {
                sdpView = createViewFor(type, imageView);
                hasImageView = true;
            } else if (type.isBaseInfo()) {
                sdpView = createViewFor(type, baseInfoView);
                hasBaseInfoView = true;
            } else if (type.isPrice()) {
                sdpView = createViewFor(type, priceView);
                hasPriceView = true;
            } else if (type == ProductDetailEntityType.NORMAL_PRICE_VIEW_V3) {
                sdpView = createViewFor(type, priceView);
                hasPriceView = true;
            } else if (type == ProductDetailEntityType.SUBSCRIBE_PRICE_VIEW_V3) {
                // When showInitData created no subscribe view, the preload passed is null and
                // createViewFor simply builds the view.
                sdpView = createViewFor(type, subscribePriceView);
                hasSubscribePriceView = true;
            } else {
                // Types without a preload view are built directly and only inserted.
                sdpView = CreateSdpViewUtil.createView(type, this);
            }

            // The insert position comes from countViewsBefore, so the screen follows the server's
            // item order.
            if (sdpView != null) {
                // add view
                scrollView.addItemView((View) sdpView, countViewsBefore((List<Object>) (List<?>) items, type));
            }

            if (sdpView instanceof SdpServerDrivenView) {
                // Layout info is applied only to server-driven views, and only when the type
                // carries any.
                if (type.getLayoutInfo() != null) {
                    ((SdpServerDrivenView) sdpView).setLayoutInfo(type.getLayoutInfo());
                }
            }
        }

        // remove preload views for image, base info, price that were not replaced
        if (!hasImageView && imageView != null) {
            // Any preload view with no matching item is removed and its field nulled, so later
            // calls skip it.
            scrollView.removeItemView(imageView.getContentView());
            imageView = null;
        }

        if (!hasBaseInfoView && baseInfoView != null) {
            scrollView.removeItemView(baseInfoView.getContentView());
            baseInfoView = null;
        }

        if (!hasPriceView && priceView != null) {
            scrollView.removeItemView(priceView.getContentView());
            priceView = null;
        }

        if (!hasSubscribePriceView && subscribePriceView != null) {
            scrollView.removeItemView(subscribePriceView.getContentView());
            subscribePriceView = null;
        }
    }

    /**
     * If a preload view exists but does not support the type, returns null and leaves the preload
     * view on screen. Otherwise it builds the view and, when there is a preload view, removes that
     * view's content from the scroll view; the caller clears the field.
     */
    private SdpView createViewFor(ProductDetailEntityType type, PreloadView preloadView) {
        SdpView view = null;

        if (preloadView != null && !preloadView.isSupportedType(type)) {
            return view;
        }

        view = CreateSdpViewUtil.createView(type, this);

        if (preloadView != null) {
            scrollView.removeItemView(preloadView.getContentView());
        }

        return view;
    }

    @Override
    public void hideContent() {

        // Despite its name, this sets up the option drawer. When the drawer closes, the presenter
        // is told that the option list is closed.
        rootLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                ((SdpMainPresenter) SdpActivity.this.getPresenter()).notifyOptionListClosed();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // remove shadow
        rootLayout.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

        // A ViewStub leaves the hierarchy once inflated, so this setup works only once per screen.
        ViewStub viewStub = findViewById(R.id.view_stub);
        viewStub.setLayoutResource(R.layout.inc_rw_brand_option_list_view);
        drawerView = viewStub.inflate();
    }

    @Override
    public void openOptionDrawer() {
        // Does nothing until hideContent has inflated drawerView, or while the drawer is already
        // open.
        if (drawerView != null && !rootLayout.isDrawerOpen(drawerView)) {
            rootLayout.openDrawer(drawerView);
        }
    }

    @Override
    public boolean isReady() {
        // Closes the option drawer if it is open and returns true, which lets onBackPressed spend
        // the back press on closing the drawer.
        if (drawerView != null && rootLayout.isDrawerOpen(drawerView)) {
            rootLayout.closeDrawer(drawerView);
            return true;
        }
        return false;
    }

    @Override
    public void setFlag(boolean isFlagOn) {
        // The toolbar is added to mainLayout once, in the bottom-right corner 90dp above the
        // bottom and 10dp from the right edge; later calls only toggle it.
        if (btfToolBar == null) {
            btfToolBar = new BtfToolBar(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            layoutParams.bottomMargin = WidgetUtil.dpToPx(90);
            layoutParams.rightMargin = WidgetUtil.dpToPx(10);
            mainLayout.addView(btfToolBar, layoutParams);
        }

        // GONE rather than INVISIBLE, so the hidden toolbar takes no layout space.
        btfToolBar.setVisibility(isFlagOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void playCartAnimation(CartAnimationDialog.CartAnimAction action) {
        if (addCartAnimationHelper == null) {
            // The helper is created on first use and reused for every later action.
            addCartAnimationHelper = AddCartAnimationHelper.create(this, null);
        }

        switch (action) {
            case START:
                addCartAnimationHelper.start();
                break;
            case COMPLETE:
                addCartAnimationHelper.complete();
                break;
            case CANCEL:
                addCartAnimationHelper.cancel();
                break;
            // Any other action is ignored.
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // Posting defers the scroll until after pending layout passes, and the flag marks the move
        // as not made by the user.
        scrollView.post(this::scrollContentToTop);
        scrollView.setScrolledByUser(false);
    }

    private void scrollContentToTop() {
        // fullScroll and then an explicit scrollTo(0, 0) leave the view exactly at the top even if
        // focus handling stops short.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void showShareSheet(ShareVO shareVO) {
        // One controller is kept and re-initialised on each call, and onActivityResult and
        // onDestroy use the same instance.
        if (shareController == null) {
            shareController = new ShareController(this);
        }

        shareController.init();
        shareController.setShareVO(shareVO);

        // Any share dialog still open is dismissed first, so at most one is shown.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        shareDialog = new DetailShareDialog(this);
        shareDialog.setShareController(shareController);
        shareDialog.show();
    }

    @Override
    public void scrollToTop() {
        // Despite its name, this removes the bottom button and its divider. Nulling the field
        // makes repeated calls skip the removal.
        if (bottomButton != null) {
            mainLayout.removeView(bottomButton);
            mainLayout.removeView(bottomButtonDivider);
            bottomButton = null;
        }

        ((ViewGroup.MarginLayoutParams) scrollView.getLayoutParams()).bottomMargin = 0;
        scrollView.requestLayout();
    }

    @Override
    public void setEnabledFlag(boolean isFrom) {
        // Banners go before the last two added views, or the last three when a guarantee banner
        // exists. For example, 10 added views and no guarantee banner give index 8, and with a
        // guarantee banner index 7. With 2 or fewer views (3 or fewer with one), -1 is passed.
        int offset = hasGuaranteeBanner ? 3 : 2;

        if (isFrom) {
            // true places the top banner and false the bottom one. Each is created and inserted
            // once; later calls only make it visible again.
            if (topBannerView == null) {
                topBannerView = new VfpBannerView(this, true);
                int addView = scrollView.getAddedViewCount() > offset ? scrollView.getAddedViewCount() - offset : -1;
                scrollView.addItemView(topBannerView, addView);
            }
            topBannerView.setVisibility(View.VISIBLE);
        } else {
            if (bottomBannerView == null) {
                bottomBannerView = new VfpBannerView(this, false);
                int addView = scrollView.getAddedViewCount() > offset ? scrollView.getAddedViewCount() - offset : -1;
                scrollView.addItemView(bottomBannerView, addView);
            }
            bottomBannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        // Hides both banners but keeps them in the scroll view, so setEnabledFlag can show them
        // again without re-inserting.
        if (topBannerView != null) {
            topBannerView.setVisibility(View.GONE);
        }

        if (bottomBannerView != null) {
            bottomBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRange(int position, int totalSize) {
        productTitleBar.setRange(position, totalSize);
    }

    @Override
    public void showMessage(String landingUrl) {
        // Opens the given URL in the in-app web screen under the product detail title.
        WebViewActivityMVP.builder()
                .url(landingUrl)
                .title(getString(com.telvilia.mobile.commonui.R.string.sdp_product_detail))
                .start(this);
    }

    @Override
    public void showItemsAt(List<Object> items, int loadType) {
        // Unlike showItems, there is no preload view handling here; views are only added.
        if (items == null) {
            return;
        }

        // make view
        for (FlexiblePDPEntity item : (List<FlexiblePDPEntity>) (List) items) {
            ProductDetailEntityType type = item.getDetailEntityType();
            if (type == null) {
                continue;
            }

            // Only items whose loading type equals loadType are added, so each batch adds only its
            // own stage.
            if (type.getViewLoadingType() != loadType) {
                continue;
            }

            SdpView sdpView = CreateSdpViewUtil.createView(type, this);
            if (sdpView != null) {
                scrollView.addItemView((View) sdpView, countViewsBefore((List<Object>) (List<?>) items, type));
                // The flag is set only when the banner view was actually created, which moves
                // later setEnabledFlag inserts one slot earlier.
                if (type.isGuaranteeBanner()) {
                    hasGuaranteeBanner = true;
                }
            }
        }
    }

    /**
     * Counts the items before the first item of this type whose loading type is less than or equal
     * to this type's. For example, loading types 0, 1, 0, 2 before a type with loading type 1 give
     * 3, since the 2 is skipped. Later items of the same type get the same count as the first.
     */
    private int countViewsBefore(List<Object> items, ProductDetailEntityType type) {
        int typeLoadType = type.getViewLoadingType();
        int beforeTypeCount = 0;

        for (FlexiblePDPEntity item : (List<FlexiblePDPEntity>) (List) items) {
            ProductDetailEntityType viewType = item.getDetailEntityType();
            // Types are compared by identity, so the loop stops at the first entry of this exact
            // type.
            if (viewType == type) {
                break;
            }

            // Entries with no type are skipped and not counted.
            if (viewType == null) {
                continue;
            }

            if (viewType.getViewLoadingType() <= typeLoadType) {
                ++beforeTypeCount;
            }
        }

        // The cap keeps the index within the views already added. For example, a count of 3 with
        // only 2 views added gives index 2.
        return Math.min(beforeTypeCount, scrollView.getAddedViewCount());
    }

    @Override
    public void setCountBadge(int cartItemQuantity) {
        if (productHandleBar == null) {
            // The handle bar is built once with quantity 0; after that, each call sets its state
            // from the given quantity and shows it.
            productHandleBar = ProductHandleBar.Builder.from(this).setQuantity(0).build();
        }

        productHandleBar.setViewState(cartItemQuantity);
        productHandleBar.show();
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open option drawer and goes back only when none is open.
        if (isReady()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void updateBadge() {
        // Starts the login flow for adult verification with request code 100; onActivityResult
        // handles the result.
        LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setAction("adult")
                .setLoginType("adult")
                .startForResult(this, 100);
    }

    @Override
    public void showWarning(String landingUrl) {
        // Opens the URL full screen with no title, bottom or share bar, closing on back. Request
        // code 102 routes its result to the matching case.
        WebViewActivityMVP
                .builder()
                .url(landingUrl)
                .setTitleBarVisible(false)
                .setBottomBarVisible(false)
                .setShareVisible(false)
                .setCloseOnBack(true)
                .startForResult(this, 102);
    }

    @Override
    public void hideProgress() {
        // Shows the same message and finishes just as the cancelled case of request code 100 does.
        Toast.makeText(this, com.telvilia.mobile.commonui.R.string.msg_adult_message02, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share controller sees every result before the switch below.
        if (shareController != null) {
            shareController.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            case 100:
                // RESULT_OK reloads the page, RESULT_CANCELED shows a message and closes the
                // screen, and any other result code is ignored.
                if (resultCode == RESULT_OK) { // LOGIN SUCCESS
                    ((SdpMainPresenter) getPresenter()).reload();
                } else if (resultCode == RESULT_CANCELED) { // CANCELED
                    Toast.makeText(this, com.telvilia.mobile.commonui.R.string.msg_adult_message02, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 102:
                // The same handling as request code 100, but a cancel shows the authentication
                // failure message.
                if (resultCode == RESULT_OK) { // SUCCESS
                    ((SdpMainPresenter) getPresenter()).reload();
                } else if (resultCode == RESULT_CANCELED) { // CANCELED
                    Toast.makeText(this, com.telvilia.mobile.commonui.R.string.msg_adult_auth_fail, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 103:
                // The result of the contact picker that onRequestPermissionsResult launches with
                // code 103. A null intent or URI ends quietly, and finally still runs with no
                // cursor to close.
                Cursor contactPicker = null;
                try {
                    if (data != null) {
                        Uri result = data.getData();
                        if (result == null) {
                            return;
                        }

                        contactPicker = getContentResolver().query(result, null, null, null, null);
                        if (contactPicker != null) {
                            // Reads only the first row. An empty result makes getString throw, and
                            // the catch below logs it.
                            contactPicker.moveToFirst();
                            // The phone number and display name of the picked contact go to the
                            // presenter.
                            String normalizedPhoneNo = contactPicker.getString(contactPicker.getColumnIndex(Phone.NUMBER));
                            String name = contactPicker.getString(contactPicker.getColumnIndex(Contacts.DISPLAY_NAME));
                            ((SdpMainPresenter) getPresenter()).notifyContactPicked(name, normalizedPhoneNo);
                        }
                    }
                } catch (Exception e) {
                    L.e("SDP", e);
                } finally {
                    // The cursor is closed on every path, including after an exception.
                    if (contactPicker != null) {
                        contactPicker.close();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4:
                // An empty grant array, as with a cancelled request, is treated as denied. On a
                // grant, the picker opens on phone entries with code 103 and the selection is
                // logged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentPickContact = new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI);
                    startActivityForResult(intentPickContact, 103);
                    ((SdpMainPresenter) getPresenter()).logSelectEvent();
                } else {
                    Toast.makeText(this, com.telvilia.mobile.commonui.R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;
            // Other permission request codes are ignored.
            default:
                break;
        }
    }

    @Override
    public void resetState() {
        // Delegates to the scroll view's own state reset.
        scrollView.resetState();
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Falls back to the main layout's window token when no view has focus, so the keyboard can
        // still be hidden.
        SoftKeyboardManager.hideKeyboard(this, view == null ? mainLayout.getWindowToken() : view.getWindowToken());
    }

    @Override
    public void setOffset(int offset) {
        // Scrolls so the offset sits at the vertical middle. For example, offset 1200 with a
        // measured height of 800 scrolls to 800; before measurement the height is 0 and the scroll
        // goes to the offset itself.
        scrollView.scrollTo(0, offset - scrollView.getMeasuredHeight() / 2);
        scrollView.setScrolledByUser(false);
    }

    @Override
    public void showRestockPopup(RestockPopupVO restockPopupVO) {
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.popup_restock_completed, null, false);
        TextView title = root.findViewById(R.id.popup_title);
        TextView text = root.findViewById(R.id.popup_text);

        // A null popup, or one with no style, title or content, falls back to a generic notice
        // with the network error text.
        if (restockPopupVO == null ||
                StringUtil.isEmpty(restockPopupVO.style) ||
                CollectionUtil.isEmpty(restockPopupVO.title) ||
                CollectionUtil.isEmpty(restockPopupVO.content)) {
            title.setText(com.telvilia.mobile.commonui.R.string.str_notice);
            text.setText(com.telvilia.mobile.commonui.R.string.msg_network_status_error);
        } else if ("ENABLE_NOTIFICATION".equals(restockPopupVO.style)) {
            // The notification style uses its own popup and returns before the generic dialog is
            // built.
            showEnableNotificationPopup(restockPopupVO);
            return;
        } else {
            // A successful registration also records the subscription for the item's vendor item
            // id before the server text is shown.
            if ("REGISTER_SUCCESS".equals(restockPopupVO.style)) {
                ((SdpMainPresenter) presenter).addRestockSubscription(restockPopupVO.vendorItemId);
            }

            title.setText(SpannedUtil.toSpanned(restockPopupVO.title));
            text.setText(SpannedUtil.toSpanned(restockPopupVO.content));
        }

        // The dialog is shown only while the activity is not finishing, and the confirm button
        // just dismisses it.
        if (!isFinishing()) {

            final Dialog dialog = CommonDialog.create(this, root);
            dialog.show();

            root.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the server title and content with close and confirm buttons; this code assumes title
     * and content are present, which showRestockPopup has already checked.
     */
    private void showEnableNotificationPopup(final RestockPopupVO restockPopupVO) {
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.popup_notifications_allow, null, false);
        TextView title = root.findViewById(R.id.popup_title);
        TextView text = root.findViewById(R.id.popup_text);
        title.setText(SpannedUtil.toSpanned(restockPopupVO.title));
        text.setText(SpannedUtil.toSpanned(restockPopupVO.content));

        if (!isFinishing()) {

            final Dialog dialog = CommonDialog.create(this, root);
            dialog.show();

            root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            root.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = restockPopupVO.url;
                    if (StringUtil.isNotEmpty(url)) {
                        // The URL is cut at the first "enableNotification" and the parameter is
                        // forced to true. For example, "a?id=5&enableNotification=false&s=1"
                        // becomes "a?id=5&enableNotification=true", dropping everything after it.
                        // A URL without the word is sent unchanged.
                        int index = url.contains("enableNotification") ? url.indexOf("enableNotification") : -1;
                        if (index != -1) {
                            url = url.substring(0, index) + "enableNotification=true";
                        }
                        ((SdpMainPresenter) SdpActivity.this.presenter).requestOosRestock(url);
                    }
                    // The dialog is dismissed whether or not a request was sent; an empty URL
                    // sends nothing.
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showMessagePair(final String titleText, final String url) {
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.sdp_web_dialog, null, false);
        // The title and web content are each set only when given, so either can stay empty.
        if (StringUtil.isNotEmpty(titleText)) {
            TextView title = root.findViewById(R.id.title);
            if (title != null) {
                title.setText(titleText);
            }
        }

        if (StringUtil.isNotEmpty(url)) {
            CoupangWebView webView = root.findViewById(R.id.sdp_web_view);
            if (webView != null) {
                // Prefers a cached copy of the page and loads from the network only when there is
                // none.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.loadUrl(url);
            }
        }

        if (!isFinishing()) {

            final Dialog dialog = CommonDialog.create(this, root);
            dialog.show();

            root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showError(String url) {
        // The URL is handed to the scheme handler, which decides where it leads.
        schemeHandler.get().handle(this, url);
    }

    @Override
    public void setStringMap(StringMap map) {
        Bundle bundle = new Bundle();
        // Each map entry is copied into the bundle as a string extra; null entries are skipped.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry == null) {
                continue;
            }
            bundle.putString(entry.getKey(), entry.getValue());
        }

        // Starts the login flow with the FINISH_ANIMATION action, the copied extras and request
        // code 1.
        LoginRemoteIntentBuilder.create()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setAction("FINISH_ANIMATION")
                .setExtras(bundle)
                .startForResult(this, 1);
    }

    @Override
    public void updateStringMap(StringMap map) {
        // The coupon bar appears only when the map holds both a non-empty url and a non-empty
        // channel; otherwise nothing happens.
        if (CollectionUtil.isEmpty(map)) {
            return;
        }

        String url = map.get("url");
        if (StringUtil.isEmpty(url)) {
            return;
        }

        String channel = map.get("channel");
        if (StringUtil.isEmpty(channel)) {
            return;
        }

        CouponBar.create(this, url, channel).show();
    }
}
