/*
 * Hosts the shopping cart screen. It switches one container between a paginated main cart, a
 * subscription ("sns") cart and a wish list, and can push a substitute-item overlay on top,
 * finding each fragment by its tag. onCreate sets up the title bar, tab bar and app bar, reads the
 * intent extras and badge counts, and then picks the first tab from the "type" extra. Counts from
 * the presenter and from badge preferences feed the tab labels. A pause records the time and the
 * total count; on the next resume, pending web events, a pause longer than five minutes or a
 * changed count decide whether the visible fragment is refreshed and which source type is written
 * into the intent.
 */
package com.telvilia.mobile.domain.cart.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.RdsFixDialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.tti.touchdriven.TouchDrivenImageDownloadListenerBuilder;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartABTest;
import com.telvilia.mobile.domain.cart.common.CartConstants;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.marker.CartActivityMarker;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartTabVO;
import com.telvilia.mobile.domain.cart.model.CartModel;
import com.telvilia.mobile.domain.cart.model.interactor.CartInteractorImpl;
import com.telvilia.mobile.domain.cart.presenter.CartPresenter;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.wish.CartWishListFragment;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.rds.units.PopupFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class CartActivity extends CommonActivity<CartInterface, CartPresenter>
        implements CartActivityView, CartActivityMarker, TouchDrivenImageDownloadListenerBuilder.TargetActivityMarker, CartInterface {

    /**
     * Fragment tags are built from class simple names and are used both to add fragments and to
     * find them again. MAIN_TAG is the paginated cart; SUB_TAG is the substitute overlay that goes
     * on the back stack.
     */
    public static final String MAIN_TAG = CartPaginationFragment.class.getSimpleName();
    public static final String WISH_TAG = CartWishListFragment.class.getSimpleName();
    public static final String SUB_TAG = CartSubstituteFragment.class.getSimpleName();
    public static final String SNS_TAG = CartSnsFragment.class.getSimpleName();

    /**
     * Counts shown on the tab labels. normalCount plus snsCount is the total that the pause
     * snapshot records and later compares.
     */
    private long pendingCount;
    private long normalCount;
    private long snsCount;

    /**
     * Set by onNewIntent when a new intent arrives while the screen is not resumed, so that
     * onPostResume redoes the initial tab selection instead of checking events.
     */
    private boolean pendingRefresh = false;
    /**
     * Set to true only in onCreate and to false in every onPause; onPostResume reloads the badge
     * counts while it is false.
     */
    private boolean resumed;

    /**
     * Built in initTitleBar, which onCreate runs before anything uses the title or the confirm
     * button.
     */
    @NonNull
    private BaseTitleBar titleBar;
    private View loadingProgress;
    @NonNull
    private View dimView;
    /**
     * The tab dim view, tab container, tab layout and app bar may be missing from the layout, so
     * every use of them checks for null.
     */
    @Nullable
    private View tabDimView;
    @Nullable
    private View tabContainer;
    @Nullable
    private TabLayout tabLayout;
    @Nullable
    private AppBarLayout appBarLayout;

    /**
     * Confirm text view taken from the title bar; it serves as the manage button for the main
     * cart.
     */
    private TextView buttonConfirmText;

    /**
     * Created in onCreate, synced on each pause and released in onDestroy.
     */
    @Nullable
    private CartHandler cartHandler;
    @Nullable
    private String sourceType;
    /**
     * Item the main cart should scroll to, read from the "scroll_to_vendor_item_id" extra; it is 0
     * when the extra is absent.
     */
    private long scrollToVendorItemId;
    /**
     * Pause snapshot, where -1 and 0 mean that no snapshot exists. The ON_PAUSE observer sets both
     * values and the end of each onPostResume clears them.
     */
    private long snapshotCount = -1;
    private long pausedAtMillis = 0;
    /**
     * Created only when the layout has a tab layout; it renders the tabs and their counts.
     */
    @Nullable
    private CartFragmentManager cartFragmentManager;

    /**
     * True if any pending event is named "cart.refresh"; an empty list gives false.
     */
    private boolean hasCartRefresh(List<WebEvent> list) {
        for (WebEvent webEvent : list) {
            if ("cart.refresh".equals(webEvent.getEventName())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasLoyaltyRegisterSuccess(@NonNull List<WebEvent> eventList) {
        for (WebEvent webEvent : eventList) {
            if ("loyalty.register.success".equals(webEvent.getEventName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches both the required and the optional loyalty refresh event names.
     */
    private boolean hasLoyaltyRefresh(List<WebEvent> list) {
        for (WebEvent webEvent : list) {
            String name = webEvent.getEventName();
            if ("loyalty.refresh".equals(name) || "loyalty.refresh.optional".equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only meaningful after a pause, since -1 means no snapshot. Example: the snapshot held 5 at
     * pause, then normalCount 3 plus snsCount 3 gives 6, so the count has changed.
     */
    private boolean hasCountChanged() {
        return snapshotCount != -1 && snapshotCount != (normalCount + snsCount);
    }

    /**
     * elapsedRealtime counts milliseconds, so the limit is five minutes. Example: paused at
     * 1,000,000 and checked at 1,400,000 gives 400,000, which counts as expired; a stored 0 means
     * the screen never paused.
     */
    private boolean isSessionExpired() {
        return pausedAtMillis != 0 && (SystemClock.elapsedRealtime() - pausedAtMillis) > 300000L;
    }

    /**
     * Writes the reason into the current intent's "source_type" extra, so later readers of
     * getIntent see why the cart was reloaded; a null reason is ignored.
     */
    private void putSourceType(@Nullable String sourceType) {
        if (sourceType != null) {
            Intent intent = getIntent();
            if (intent != null) {
                intent.putExtra("source_type", sourceType);
            }
        }
    }

    /**
     * Chooses one refresh reason in a fixed order: loyalty refresh event, then cart refresh event,
     * then a pause over five minutes, then a changed count. It stores the first match and returns
     * true; with no match it leaves the intent alone and returns false, so the caller skips the
     * refresh.
     */
    private boolean applyRefreshSource(@NonNull List<WebEvent> eventList) {
        String sourceTypeName;
        if (hasLoyaltyRefresh(eventList)) {
            sourceTypeName = CartActivityRemoteIntentBuilder.SourceType.BACK_CART_LOYALTY.name();
        } else if (hasCartRefresh(eventList)) {
            sourceTypeName = CartActivityRemoteIntentBuilder.SourceType.CART_REFRESH_EVENT.name();
        } else if (isSessionExpired()) {
            sourceTypeName = CartActivityRemoteIntentBuilder.SourceType.BACK_CART_TIME_OUT.name();
        } else if (hasCountChanged()) {
            sourceTypeName = CartActivityRemoteIntentBuilder.SourceType.BACK_CART_COUNT_UPDATE.name();
        } else {
            return false;
        }
        putSourceType(sourceTypeName);
        return true;
    }

    /**
     * Runs in onCreate and onNewIntent; selectInitialTab uses both values, so this must run first.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        scrollToVendorItemId = intent.getLongExtra("scroll_to_vendor_item_id", 0L);
        sourceType = intent.getStringExtra("type");
    }

    /**
     * Seeds the counts from the badge preferences; setters called later overwrite them.
     */
    private void loadBadgeCounts() {
        normalCount = BadgeSharedPref.getCartCount();
        snsCount = BadgeSharedPref.getSubscriptionCartCount();
    }

    /**
     * With clear set to false, records the pause time and the current total. With clear set to
     * true, resets both sentinels, so nothing is compared until the next pause.
     */
    private void updateResumeSnapshot(boolean clear) {
        if (clear) {
            pausedAtMillis = 0;
            snapshotCount = -1;
        } else {
            pausedAtMillis = SystemClock.elapsedRealtime();
            snapshotCount = normalCount + snsCount;
        }
    }

    /**
     * A "sns" or "wish" type opens that tab. Any other value, including null, opens the main cart
     * scrolled to scrollToVendorItemId and refreshes it. refreshWishTabs runs first, while the old
     * fragment is still the visible one.
     */
    private void selectInitialTab() {
        refreshWishTabs();
        if ("sns".equals(sourceType)) {
            showSnsTab();
            selectTab("TAB_SNS");
        } else if ("wish".equals(sourceType)) {
            showWishTab();
            selectTab("TAB_WISH");
        } else {
            showMainFragment(scrollToVendorItemId, true);
            selectTab("TAB_NORMAL");
        }
    }

    /**
     * Only a visible paginated cart shows its loading state; any other visible fragment is left as
     * it is.
     */
    private void reloadCurrentPagination() {
        Fragment fragment = getVisibleFragment();
        if (fragment instanceof CartPaginationFragment) {
            ((CartPaginationFragment) fragment).showLoading();
        }
    }

    /**
     * refreshWishTabs first updates the hidden main and sns fragments if the wish list is showing.
     * Then the visible fragment refreshes itself through CartFragmentView.
     */
    private void refreshCurrentFragment() {
        refreshWishTabs();
        Fragment fragment = getVisibleFragment();
        if (fragment instanceof CartFragmentView) {
            ((CartFragmentView) fragment).refresh();
        }
    }

    /**
     * Acts only while the wish list is visible. It refreshes the hidden main and sns fragments so
     * that they are current when shown again.
     */
    private void refreshWishTabs() {
        if (!(getVisibleFragment() instanceof CartWishListFragment)) return;
        refreshFragmentByTag(MAIN_TAG);
        refreshFragmentByTag(SNS_TAG);
    }

    /**
     * The paginated cart needs the scroll target, so it gets refreshCart; any other cart fragment
     * uses the plain refresh. An unknown tag does nothing.
     */
    private void refreshFragmentByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof CartPaginationFragment) {
            ((CartPaginationFragment) fragment).refreshCart(scrollToVendorItemId, true);
        } else if (fragment instanceof CartFragmentView) {
            ((CartFragmentView) fragment).refresh();
        }
    }

    /**
     * Reloads the items of a main fragment that already exists, before showMainFragment shows it
     * again.
     */
    private void prepareMainFragment() {
        Fragment mainFragment = getSupportFragmentManager().findFragmentByTag(MAIN_TAG);
        if (mainFragment instanceof CartPaginationFragment) {
            ((CartPaginationFragment) mainFragment).reloadCartItems();
        }
    }

    /**
     * If there is exactly one pending item and the normal count is 0, pending is set to 0 and the
     * normal tab shows 0; otherwise the tab shows the pending count. Example: (1, 0) shows 0 and
     * (3, 2) shows 3.
     */
    public void setPendingCounts(long pendingCount, long normalCount) {
        this.pendingCount = pendingCount;
        this.normalCount = normalCount;

        if (this.pendingCount == 1L && this.normalCount == 0L) {
            this.pendingCount = 0L;
            if (cartFragmentManager != null) {
                cartFragmentManager.updateTabCount(0L, "TAB_NORMAL");
            }
        } else {
            if (cartFragmentManager != null) {
                cartFragmentManager.updateTabCount(pendingCount, "TAB_NORMAL");
            }
        }
    }

    /**
     * Also changes the total that the next pause snapshot records.
     */
    public void setNormalCount(long count) {
        this.normalCount = count;
        if (cartFragmentManager != null) {
            cartFragmentManager.updateTabCount(count, "TAB_NORMAL");
        }
    }

    /**
     * The int is stored as the long snsCount, which is part of the snapshot total.
     */
    public void setSnsCount(int count) {
        this.snsCount = count;
        if (cartFragmentManager != null) {
            cartFragmentManager.updateTabCount(this.snsCount, "TAB_SNS");
        }
    }

    /**
     * The wish count is not stored anywhere; it only updates the tab label.
     */
    public void setWishCount(int count) {
        if (cartFragmentManager != null) {
            cartFragmentManager.updateTabCount(count, "TAB_WISH");
        }
    }

    public void refreshTabs() {
        if (cartFragmentManager != null) {
            cartFragmentManager.refresh();
        }
    }

    /**
     * A null list leaves the current tabs unchanged.
     */
    @Override
    public void showTabs(@Nullable List<CartTabVO> tabList) {
        if (tabList == null) {
            return;
        }
        if (cartFragmentManager != null) {
            cartFragmentManager.renderTabs(tabList);
        }
    }

    public void selectTab(@NonNull String tag) {
        if (cartFragmentManager != null) {
            cartFragmentManager.setSelectedTab(tag);
        }
    }

    public void expandAppBar() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * Example: a pending count of 4 and a normal count of 2 return 4.
     */
    public long getMaxCount() {
        return Math.max(pendingCount, normalCount);
    }

    public long getSnsCount() {
        return snsCount;
    }

    /**
     * Returns the first fragment in the manager's list that is both shown and has its user-visible
     * hint set. Hidden tabs fail isVisible. Returns null when no fragment is showing.
     */
    @Nullable
    private Fragment getVisibleFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Hides the confirm button, pops the top back-stack entry if a substitute overlay exists, and
     * then shows the subscription cart; the 0 only matters for the paginated cart.
     */
    public void showSnsTab() {
        setConfirmVisible(false);
        FragmentManager fm = getSupportFragmentManager();
        Fragment subFragment = fm.findFragmentByTag(SUB_TAG);
        if (subFragment != null) {
            fm.popBackStack();
        }
        showFragment(fm, SNS_TAG, 0, true);
        setTitleMain();
    }

    /**
     * Works like showSnsTab, but for the wish list.
     */
    public void showWishTab() {
        setConfirmVisible(false);
        FragmentManager fm = getSupportFragmentManager();
        Fragment subFragment = fm.findFragmentByTag(SUB_TAG);
        if (subFragment != null) {
            fm.popBackStack();
        }
        showFragment(fm, WISH_TAG, 0, true);
        setTitleMain();
    }

    /**
     * Records the return from the subscription cart, then shows the main cart from the top and
     * refreshes it.
     */
    public void returnFromSns() {
        putSourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_SNS.name());
        showMainFragment(0, true);
    }

    /**
     * itemId is the scroll target and needRefresh is passed on. An existing main fragment reloads
     * its items before it is shown.
     */
    public void showMainFragment(long itemId, boolean needRefresh) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment subFragment = fm.findFragmentByTag(SUB_TAG);
        if (subFragment != null) {
            fm.popBackStack();
        }
        prepareMainFragment();
        showFragment(fm, MAIN_TAG, itemId, needRefresh);
        setTitleMain();
    }

    /**
     * Reuses the fragment under the tag or creates one; storeId and needRefresh only matter for a
     * new paginated cart or one that is already visible. If the target is already visible it is
     * refreshed and no transaction runs. Otherwise the visible fragment is hidden rather than
     * removed, so each tab keeps its state.
     */
    private void showFragment(@NonNull FragmentManager fm, @NonNull String tag, long storeId, boolean needRefresh) {
        Fragment newFragment = fm.findFragmentByTag(tag);
        if (newFragment == null) {
            if (SNS_TAG.equals(tag)) {
                newFragment = CartSnsFragment.newInstance();
            } else if (WISH_TAG.equals(tag)) {
                newFragment = CartWishListFragment.newInstance();
            } else {
                newFragment = CartPaginationFragment.newInstance(storeId, needRefresh);
            }
        }

        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment == newFragment) {
            if (visibleFragment instanceof CartPaginationFragment) {
                ((CartPaginationFragment) visibleFragment).refreshCart(storeId, needRefresh);
            } else if (visibleFragment instanceof CartFragmentView) {
                ((CartFragmentView) visibleFragment).refresh();
            }
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();
        if (visibleFragment != null) {
            ft.hide(visibleFragment);
        }
        if (!newFragment.isAdded()) {
            ft.add(R.id.fragment_container, newFragment, tag);
        } else {
            ft.show(newFragment);
        }
        // commit throws IllegalStateException after the state has been saved, so the state-loss
        // variant is used in that case.
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    /**
     * Click target for the dim views: it collapses the main cart's summary and refreshes the cart.
     */
    private void refreshCartPage(View view) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MAIN_TAG);
        if (fragment instanceof CartPaginationFragment) {
            ((CartPaginationFragment) fragment).collapseSummaryAndRefresh();
        }
    }

    /**
     * The substitute is added to its own container on the back stack, so back navigation removes
     * it; the title changes to match.
     */
    @Override
    public void showSubstitute(@NonNull CartProductItem item) {
        FragmentUtil.addWithBackStack(this, R.id.substitute_container, CartSubstituteFragment.newInstance(item), SUB_TAG);
        setTitleSubstitute();
    }

    private void setTitleMain() {
        titleBar.setTitleText(R.string.cart_title_main, 0);
    }

    private void setTitleSubstitute() {
        titleBar.setTitleText(com.telvilia.mobile.commonui.R.string.title_text_cart_substitute, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cart;
    }

    /**
     * INVISIBLE keeps the button's space in the title bar, unlike GONE.
     */
    private void setConfirmVisible(boolean visible) {
        buttonConfirmText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The button shows only when the first flag is set and the paginated main cart is the visible
     * fragment; the second flag only enables or disables it.
     */
    @Override
    public void setConfirmState(boolean progressVisible, boolean visible) {
        setConfirmVisible(progressVisible && getVisibleFragment() instanceof CartPaginationFragment);
        setConfirmEnabled(visible);
    }

    /**
     * An enabled button has blue text; a disabled one has grey text.
     */
    private void setConfirmEnabled(boolean enabled) {
        buttonConfirmText.setEnabled(enabled);
        buttonConfirmText.setTextColor(WidgetUtil.parseColor(enabled ? "#346aff" : "#aab5c0"));
    }

    /**
     * The anonymous observer takes the pause snapshot on every ON_PAUSE, and the next onPostResume
     * compares against it.
     */
    @Override
    protected void registerObservers() {
        addObserver(new KillReceiverObserver(this));
        addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
            void onPause() {
                updateResumeSnapshot(false);
            }
        });
    }

    @Override
    public void setLoadingVisible(boolean loadingVisible) {
        loadingProgress.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty or null message shows no toast.
     */
    @Override
    public void showMessage(@Nullable String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ToastUtil.show(this, message);
    }

    /**
     * Returning false means no options menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        return false;
    }

    /**
     * The order matters: views and the tab manager come first, the counts and intent extras must
     * be loaded before selectInitialTab, and the tabs are rendered before one is selected.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        initTitleBar();

        loadingProgress = findViewById(R.id.loading_progress);
        dimView = findViewById(R.id.dim_view);
        initTabViews();

        // Subscribes to the four event names that onPostResume checks later; onDestroy unregisters
        // the same id.
        WebEventManager.getInstance().register(CartConstants.webEventId,
                "loyalty.refresh",
                "loyalty.refresh.optional",
                "loyalty.register.success",
                "cart.refresh");
        cartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).createCartHandler();

        loadBadgeCounts();
        readIntentExtras();

        if (cartFragmentManager != null) {
            cartFragmentManager.renderTabs(CartModel.INSTANCE.getTabList());
        }

        selectInitialTab();
        resumed = true;

        // The header is requested only when this A/B test flag is on.
        if (CartABTest.isWishTabRequestEnabled()) {
            presenter.loadHeader();
        }

        showPopupFromIntent();
    }

    /**
     * CartModel.INSTANCE is shared, so it is reset when the screen is destroyed, after the handler
     * is released and the web events are unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cartHandler != null) {
            cartHandler.release();
        }
        WebEventManager.getInstance().unregister(CartConstants.webEventId);
        CartModel.INSTANCE.reset();
    }

    /**
     * The exit transition is set right after finish so that it applies to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    /**
     * Back first closes a visible substitute overlay and restores the main title; only when no
     * overlay is visible does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment subFragment = fm.findFragmentByTag(SUB_TAG);
        if (subFragment != null && subFragment.isVisible()) {
            fm.popBackStack();
            setTitleMain();
            return;
        }
        super.onBackPressed();
    }

    /**
     * setIntent makes later getIntent calls return the new extras. If the screen is not resumed,
     * pendingRefresh makes onPostResume select the initial tab again.
     */
    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pendingRefresh = !resumed;
        readIntentExtras();
        showPopupFromIntent();
    }

    /**
     * Syncs the handler with the stored session id on every pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (cartHandler != null) {
            cartHandler.sync(CartSharedPref.getSid());
        }
        resumed = false;
    }

    /**
     * Reloads the badge counts after a pause. A pending new intent selects the tab again.
     * Otherwise a loyalty registration reloads the main pagination, and failing that
     * applyRefreshSource decides whether to refresh. The snapshot is always cleared at the end.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (!resumed) {
            loadBadgeCounts();
        }

        if (pendingRefresh) {
            selectInitialTab();
        } else {
            List<WebEvent> eventList = WebEventManager.getInstance().getEvents(CartConstants.webEventId);
            if (hasLoyaltyRegisterSuccess(eventList)) {
                putSourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_LOYALTY.name());
                reloadCurrentPagination();
            } else if (applyRefreshSource(eventList)) {
                refreshCurrentFragment();
            }
        }
        // Cleared here so that the next resume takes the event path again.
        pendingRefresh = false;
        updateResumeSnapshot(true);
    }

    /**
     * Returning from the substitute overlay records the source and shows the main cart scrolled to
     * storeId, without a forced refresh.
     */
    @Override
    public void onSubstituteSelected(long storeId) {
        putSourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_SUBSTITUTE.name());
        showMainFragment(storeId, false);
    }

    @Override
    public void setDimVisible(boolean visible) {
        setupClickableView(dimView, visible);
        setupClickableView(tabDimView, visible);
    }

    /**
     * Every click on a dim view goes to refreshCartPage; a missing tab dim view is skipped.
     */
    private void setupClickableView(@Nullable View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(this::refreshCartPage);
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Compares "event_type" ignoring case. "nonWowMember" and "payLaterUnavailable" each show a
     * popup that cannot be cancelled; any other value shows nothing. It runs on create and on
     * every new intent, so the same extra can show the popup again.
     */
    private void showPopupFromIntent() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        String eventType = intent.getStringExtra("event_type");

        if (TextUtils.isEmpty(eventType)) {
            return;
        }

        if (eventType.equalsIgnoreCase("nonWowMember")) {
            String nonwowmemberPopupAction = intent.getStringExtra("nonwowmember_popup_action");

            // Inflated without a parent, since the popup fragment hosts the content view.
            View contentView = LayoutInflater.from(this).inflate(R.layout.cart_wardrobe_popup_layout, null);
            TextView title = contentView.findViewById(R.id.tv_title);
            TextView message = contentView.findViewById(R.id.tv_msg);
            title.setText(R.string.cart_nonwowmember_popup_msg);
            message.setText(R.string.cart_nonwowmember_popup_msg_sub);

            PopupFragment.Builder builder = new PopupFragment.Builder();
            RdsFixDialogFragment fragment = builder.showHeader(true)
                    .showCloseButton(true)
                    .contentView(contentView)
                    .buttonText(getString(R.string.cart_nonwowmember_popup_button))
                    .closeIconType(PopupFragment.CloseIconType.BLACK)
                    .footerType(PopupFragment.FooterType.SINGLE_DEFAULT)
                    .onButtonClick((view, dialog) -> onNonWowPopupConfirm(nonwowmemberPopupAction, view, dialog))
                    .onCloseClick((view, dialog) -> dialog.dismiss())
                    .showFooter(true)
                    .dimBackground(true)
                    .build();
            // Back and outside touches do not dismiss the popup; only its button or close icon
            // does.
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), null);

        } else if (eventType.equalsIgnoreCase("payLaterUnavailable")) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.cart_wardrobe_popup_layout, null);
            TextView title = contentView.findViewById(R.id.tv_title);
            TextView message = contentView.findViewById(R.id.tv_msg);
            title.setText(R.string.cart_paylaterunavailable_popup_msg);
            message.setText(R.string.cart_paylaterunavailable_popup_msg_sub);

            PopupFragment.Builder builder = new PopupFragment.Builder();
            RdsFixDialogFragment fragment = builder.showHeader(true)
                    .showCloseButton(true)
                    .contentView(contentView)
                    .buttonText(getString(R.string.cart_paylaterunavailable_popup_button))
                    .onButtonClick((view, dialog) -> dialog.dismiss())
                    .closeIconType(PopupFragment.CloseIconType.BLACK)
                    .footerType(PopupFragment.FooterType.SINGLE_DEFAULT)
                    .onCloseClick((view, dialog) -> dialog.dismiss())
                    .showFooter(true)
                    .dimBackground(true)
                    .build();
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Dismisses the popup, then passes the action extra to the main cart; if the main fragment is
     * missing, nothing else happens.
     */
    private void onNonWowPopupConfirm(String action, View view, PopupFragment dialog) {
        dialog.dismiss();

        Fragment mainFragment = getSupportFragmentManager().findFragmentByTag(MAIN_TAG);

        if (mainFragment instanceof CartPaginationFragment) {
            ((CartPaginationFragment) mainFragment).showTitle(action);
        }
    }

    /**
     * Built with back, title and confirm-text elements; initConfirmButton needs titleBar to be
     * set, so it runs last.
     */
    private void initTitleBar() {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_CONFIRM_TEXT);

        NewGnbUtils.applyStatusBar(this);
        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.cart));
        initConfirmButton();
    }

    /**
     * The tab manager exists only if the layout has a tab layout. The app bar listener forwards
     * every offset to the main cart.
     */
    private void initTabViews() {
        tabDimView = findViewById(R.id.cart_tab_dim_view);
        tabContainer = findViewById(R.id.cart_tab_container);
        tabLayout = findViewById(R.id.cart_tab_layout);

        if (tabLayout != null) {
            cartFragmentManager = new CartFragmentManager(tabLayout, new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getTag() instanceof String) {
                        String tag = (String) tab.getTag();
                        // Only the normal tab scrolls its container with the app bar and shows the
                        // confirm button; other tabs keep the container fixed and hide the button.
                        setTabScrollFlags("TAB_NORMAL".equals(tag));
                        setConfirmVisible("TAB_NORMAL".equals(tag));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            }, this);
        }

        appBarLayout = findViewById(R.id.cart_app_bar_layout);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                    onAppBarOffsetChanged(appBarLayout, verticalOffset));
        }
    }

    /**
     * 탭 컨테이너가 AppBar와 함께 스크롤될지 설정
     */
    private void setTabScrollFlags(boolean isScroll) {
        // The flags are applied only when the container's parameters are
        // AppBarLayout.LayoutParams; calling setLayoutParams applies the change.
        if (tabContainer != null && tabContainer.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tabContainer.getLayoutParams();
            params.setScrollFlags(isScroll ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
            tabContainer.setLayoutParams(params);
        }
    }

    /**
     * Looks the main cart up by tag, so it gets the offset even while another tab is shown.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MAIN_TAG);
        if (fragment instanceof CartPaginationFragment) {
            ((CartPaginationFragment) fragment).updateScrollOffset(verticalOffset);
        }
    }

    /**
     * Adds a 16 dp right margin when the parameters are RelativeLayout ones, sets 16 sp text and
     * binds a throttled click. If the title bar has no such view, the field stays null.
     */
    private void initConfirmButton() {
        buttonConfirmText = titleBar.getButtonConfirmText();

        if (buttonConfirmText != null) {
            ViewGroup.LayoutParams layoutParams = buttonConfirmText.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).rightMargin = Dp.toPx(16, this);
                buttonConfirmText.setLayoutParams(layoutParams);
            }

            buttonConfirmText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonConfirmText.setText(R.string.cart_manage_tab_button_text);
            CartUtil.bindThrottledClick(buttonConfirmText, this::onManageButtonClick);
        }
    }

    /**
     * The manage action only affects the paginated main cart.
     */
    private void onManageButtonClick(Object it) throws Exception {
        Fragment mainFragment = getSupportFragmentManager().findFragmentByTag(MAIN_TAG);
        if (mainFragment instanceof CartPaginationFragment) {
            ((CartPaginationFragment) mainFragment).refreshCartPage();
        }
    }

    /**
     * Each activity builds its own presenter with a new interactor.
     */
    @NonNull
    @Override
    public CartPresenter createPresenter() {
        return new CartPresenter(new CartInteractorImpl());
    }

    /**
     * Choosing the wish tab also asks the presenter for a fresh wish count; nothing runs when
     * there is no tab manager.
     */
    @Override
    public void selectTabByTag(@Nullable String tag) {
        if (cartFragmentManager != null) {
            if ("TAB_WISH".equals(tag)) {
                presenter.requestWishlistCount();
            }
            cartFragmentManager.refreshTabFragment(tag);
        }
    }
}
