/*
 * Shows an offer list page in a web view under a title bar and a bottom tab menu, set up from the
 * intent extras KEY_URL, KEY_TITLE and KEY_TYPE. Page actions arrive through handleAction and go
 * to OfferListPresenter, which calls back through the OfferListView methods to load URLs, open
 * dialogs, images and progress, and switch the title bar. Coupon downloads take one of two paths:
 * members get a CouponBar at once, while guests first go to login with request code 1 and
 * onActivityResult opens the CouponBar from the returned bundle.
 */
package com.telvilia.mobile.domain.sdp.offerlist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.util.addcart.AddCartAnimationHelper;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.CouponBar;
import com.telvilia.mobile.domain.sdp.view.ProductDetailImageActivity;
import com.telvilia.mobile.domain.sdp.widget.BtfActionListener;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.List;
import java.util.Map;

public final class OfferListActivity extends CommonActivity<OfferListView, OfferListPresenter> implements OfferListView, BtfActionListener, CartCountMvpView {
    /**
     * Package-private rather than private so OfferListActivity_ViewBinding can assign it when
     * views are bound.
     */
    @BindView(R2.id.tab_menu)
    TabMenu tabMenu;
    @BindView(R2.id.webView)
    CoupangWebView webView;
    /**
     * Created lazily by setProgressVisible on first use.
     */
    @Nullable
    private AddCartAnimationHelper addCartHelper;
    /**
     * True until the first showCartCount call, which uses it to set the title bar's initial
     * visibility once.
     */
    private boolean firstLoad = true;

    @SuppressLint("JavascriptInterface")
    private void initContent() {
        // With no intent nothing is set up, so the title bar fragment is not added and the web
        // view loads nothing.
        if (getIntent() != null) {
            FragmentUtil.replaceFragment(this, R.id.title_container, createTitleBarFragment());

            webView.setWebViewClient(new OfferListWebClient(this, this));
            webView.loadUrl(getIntent().getStringExtra("KEY_URL"));

            tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.sdp));

            // Only a KEY_TYPE of "list" triggers TabHelper.selectTab with a null argument; other
            // types leave the tab menu as it is.
            if ("list".equals(getIntent().getStringExtra("KEY_TYPE"))) {
                TabHelper.selectTab(tabMenu, null);
            }
        }
    }

    @NonNull
    private TitleBarFragment createTitleBarFragment() {
        // Title text comes from KEY_TITLE, the same extra that onBackPressed restores after going
        // back in the web view.
        return TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH_HOME_CART, getIntent().getStringExtra("KEY_TITLE"));
    }

    @NonNull
    @Override
    public OfferListPresenter createPresenter() {
        // All collaborators come from ModuleManager; the cart data store goes to the remote
        // interactor, while the cart handler goes to the presenter directly.
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        CartDataStore cartDataStore = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartDataStore();

        CartHandler cartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartHandler();
        return new OfferListPresenter(new OfferListRemoteInteractor(deviceUser, cartDataStore), deviceUser, resourceWrapper, cartHandler);
    }

    @Override
    public void finish() {
        // The exit transition is set right after super.finish so the screen leaves with the
        // right-swipe animation instead of the default.
        super.finish();
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    public void setLightStatusBar() {
        // The light status bar flag exists from Android 6.0 (Marshmallow); below that nothing
        // changes.
        if (VersionUtils.isMarshmallowOrAbove() && getWindow() != null && getWindow().getDecorView() != null) {
            Window window = getWindow();
            int flags = window.getDecorView().getSystemUiVisibility();
            // ORed into the existing flags so other system UI settings on the decor view stay in
            // place.
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    @Override
    public void handleAction(int action, @NonNull StringMap map) {
        presenter.handleAction(action, map);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Request code 1 is the one showGuestOffer passes to the login screen; a missing data
        // intent, KEY_PASSING_PARAM bundle, url or channel ends handling at once, before super is
        // called.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            if (data == null) {
                return;
            }

            Bundle passingParam = data.getBundleExtra("KEY_PASSING_PARAM");
            if (passingParam == null) {
                return;
            }

            String url = passingParam.getString("url");
            if (StringUtil.isEmpty(url)) {
                return;
            }

            String channel = passingParam.getString("channel");
            if (StringUtil.isEmpty(channel)) {
                return;
            }

            // url and channel are the same keys showGuestOffer copied into the bundle, so after
            // login the coupon bar opens as it would for a member.
            CouponBar.create(this, url, channel).show();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back navigation stays inside the web view while it has history; each step back restores
        // the KEY_TITLE title and switches to the tab-menu layout through setTitleVisible(false).
        // Only when the web view has no history does the activity finish.
        if (webView.canGoBack()) {
            webView.goBack();
            if (getIntent() != null) {
                setTitle(getIntent().getStringExtra("KEY_TITLE"));
            }
            setTitleVisible(false);
        } else {
            finish();
        }
    }

    @Override
    protected void registerObservers() {
        // CartCountObserver is given this activity as its CartCountMvpView.
        addObserver(new KillReceiverObserver(this));
        addObserver(new CartCountObserver(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offer_list;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initContent runs after super.onCreate, which must have set the layout and bound the
        // views, since it uses webView and tabMenu.
        initContent();

        NewGnbUtils.init(this);
        setLightStatusBar();

    }

    @Override
    public void openUrl(@NonNull String url) {
        webView.loadUrl(url);
    }

    @Override
    @SuppressLint("InflateParams")
    public void openLink(@Nullable String title, @Nullable String url) {
        // Inflated without a parent, so the dialog gets a fresh layout with its own web view,
        // separate from the activity's webView field.
        ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.sdp_web_dialog, null, false);
        final Dialog dialog = CommonDialog.create(this, container);
        // Title and URL are each optional; an empty one leaves that part of the dialog untouched.
        if (StringUtil.isNotEmpty(title)) {
            TextView titleView = container.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        if (StringUtil.isNotEmpty(url)) {
            CoupangWebView webView = container.findViewById(R.id.sdp_web_view);
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
        // The dialog is not shown while the activity is finishing, and the close button is wired
        // only when it is shown.
        if (!isFinishing()) {
            dialog.show();
            container.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());
        }
    }

    @Override
    public void hideMainTitle() {
        Fragment fragment = FragmentUtil.findFragmentById(this, R.id.title_container);
        // Each step of the title bar chain is null-checked, so if the fragment or main title view
        // is absent the call does nothing.
        if (fragment instanceof TitleBarFragment
                && ((TitleBarFragment) fragment).getTitleBar() != null
                && ((TitleBarFragment) fragment).getTitleBar().getTextMainTitle() != null) {
            ((TitleBarFragment) fragment).getTitleBar().getTextMainTitle().setVisibility(View.GONE);
        }
    }

    @Override
    public void showGuestOffer(@NonNull Map<String, String> couponDownloadMap) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : couponDownloadMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            bundle.putString(entry.getKey(), entry.getValue());
        }

        LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setAnimationType("FINISH_ANIMATION")
                .setPassingParam(bundle)
                .startForResult(this, 1);
    }

    @Override
    public void showMemberOffer(@NonNull Map<String, String> couponDownloadMap) {
        // An empty map, or a missing url or channel, ends the call without showing anything.
        if (CollectionUtil.isEmpty(couponDownloadMap)) {
            return;
        }

        String url = couponDownloadMap.get("url");
        if (StringUtil.isEmpty(url)) {
            return;
        }

        String channel = couponDownloadMap.get("channel");
        if (StringUtil.isEmpty(channel)) {
            return;
        }

        CouponBar.create(OfferListActivity.this, url, channel).show();

    }

    @Override
    public void showImageViewer(@NonNull List<String> srcImages, @NonNull List<String> thumbImages, int index) {
        ProductDetailImageActivity.builder().setSrcImages(srcImages).setThumbImages(thumbImages).setIndex(index).start(this);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The helper is created with an empty string on the first call and reused after, so
        // showing and hiding act on the same animation.
        if (addCartHelper == null) {
            addCartHelper = AddCartAnimationHelper.create(this, "");
        }

        if (visible) {
            addCartHelper.showAnimation();
        } else {
            addCartHelper.hideAnimation(false, true, null);
        }
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.setCartBadgeOnViews(this, cartCount);

        // On the first cart count only, title buttons are shown when KEY_TYPE is "detail" and the
        // tab menu otherwise.
        if (firstLoad) {
            firstLoad = false;
            setTitleVisible("detail".equals(getIntent().getStringExtra("KEY_TYPE")));
        }

        // The flag was just cleared above, so this block runs on every call including the first:
        // the badge is hidden whenever the cart button is gone.
        if (!firstLoad) {
            Fragment fragment = FragmentUtil.findFragmentById(this, R.id.title_container);
            if (fragment instanceof TitleBarFragment
                    && ((TitleBarFragment) fragment).getTitleBar() != null
                    && ((TitleBarFragment) fragment).getTitleBar().getTextCartBadge() != null
                    && ((TitleBarFragment) fragment).getTitleBar().getButtonCart() != null
                    && ((TitleBarFragment) fragment).getTitleBar().getButtonCart().getVisibility() == View.GONE) {
                ((TitleBarFragment) fragment).getTitleBar().getTextCartBadge().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTitleVisible(boolean visible) {
        // Title buttons and tab menu are opposites: true shows cart, search and home and hides the
        // tab menu; false does the reverse.
        int v = visible ? View.VISIBLE : View.GONE;
        Fragment fragment = FragmentUtil.findFragmentById(this, R.id.title_container);
        if (fragment instanceof TitleBarFragment
                && ((TitleBarFragment) fragment).getTitleBar() != null) {
            if (((TitleBarFragment) fragment).getTitleBar().getButtonCart() != null) {
                ((TitleBarFragment) fragment).getTitleBar().getButtonCart().setVisibility(v);
            }
            if (((TitleBarFragment) fragment).getTitleBar().getButtonSearch() != null) {
                ((TitleBarFragment) fragment).getTitleBar().getButtonSearch().setVisibility(v);
            }
            if (((TitleBarFragment) fragment).getTitleBar().getTextCartBadge() != null) {
                // The badge follows the other buttons only when the stored cart count is above
                // zero; with zero it stays hidden either way.
                int badgeVisible = BadgeSharedPref.getCartCount() > 0 ? v : View.GONE;
                ((TitleBarFragment) fragment).getTitleBar().getTextCartBadge().setVisibility(badgeVisible);
            }
            if (((TitleBarFragment) fragment).getTitleBar().getButtonHome() != null) {
                ((TitleBarFragment) fragment).getTitleBar().getButtonHome().setVisibility(v);
            }
        }

        tabMenu.setVisibility(visible ? View.GONE : View.VISIBLE);

        if (webView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            // With the title buttons hidden the tab menu shows, so the web view keeps a 44dp
            // bottom margin; otherwise the margin is 0.
            int bottomMargin = visible ? WidgetUtil.dpToPx(0) : WidgetUtil.dpToPx(44);
            ((RelativeLayout.LayoutParams) webView.getLayoutParams()).bottomMargin = bottomMargin;
        }
    }

    @Override
    public void setTitle(@NonNull String title) {
        // Nothing happens when the title container holds no TitleBarFragment or it has no title
        // bar.
        Fragment fragment = FragmentUtil.findFragmentById(this, R.id.title_container);
        if (fragment instanceof TitleBarFragment
                && ((TitleBarFragment) fragment).getTitleBar() != null) {
            ((TitleBarFragment) fragment).getTitleBar().setTitleText(title, null);
        }
    }
}
