/*
 * Drives the main home screen: it loads the intro payload, builds the visible section list,
 * requests promotion and first-review splash nudges, and reacts to login, resume and incoming
 * intents. start() either shows content at once or requests the intro, and both intro callbacks
 * mark the intro as loaded in the home data store, which later gates section reloads. Section data
 * flows from the home data store through login filtering into the model and then the view. Nudge
 * requests fall back from promotion to first review to delivery feedback when one yields nothing,
 * and a loyalty web event id kept in the model links start, resume and destroy.
 */
package com.telvilia.mobile.domain.home.main.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.NudgingMetaVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.home.GuideSharedPref;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.main.dto.LiteConfigurationVO;
import com.telvilia.mobile.domain.home.main.model.MainModel;
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.LiteConfigurationInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.SectionInteractor;
import com.telvilia.mobile.domain.home.main.model.source.IMainSharedDataStore;
import com.telvilia.mobile.domain.home.main.model.source.MainIntentData;
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore;
import com.telvilia.mobile.domain.home.main.view.activity.MainMvpView;
import com.telvilia.mobile.domain.home.main.widget.splashnudge.DisplayedNudge;
import com.telvilia.mobile.domain.home.main.widget.splashnudge.SplashNudgeInteractor;
import com.telvilia.mobile.domain.home.main.widget.splashnudge.SplashNudgeRemoteInteractor;
import com.telvilia.mobile.domain.home.main.widget.splashnudge.SplashNudgeRepository;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.model.interactor.logger.IntroErrorLogger;
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.module.INotificationAppStateHandler;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.domain.plp.common.recommendation.IRecommendProvider;
import com.telvilia.mobile.domain.review.common.module.DeliveryFeedbackManager;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.FirstReviewNudgeItemCache;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Intro and nudge requests pass this presenter as their callback, so results arrive through the
 * overridden methods below.
 */
public class MainPresenter extends MvpBasePresenterModel<MainMvpView, MainModel> implements SectionInteractor.Callback, IIntroInteractor.Callback, SplashNudgeInteractor.Callback {

    @NonNull
    private final ResourceWrapper resourceWrapper;
    @NonNull
    private final IIntroInteractor introInteractor;
    @NonNull
    private final SectionInteractor sectionInteractor;
    @NonNull
    private final CartHandler cartHandler;
    @NonNull
    private final HomeDataStore homeDataStore;
    @NonNull
    private final IMainSharedDataStore sharedDataStore;
    /**
     * May be null; notifyCartCountChanged checks it before every use.
     */
    @Nullable
    private final CartCountObserver cartCountObserver;
    @NonNull
    private final PushBehavior pushBehavior;
    @NonNull
    private final IRecommendProvider recommendProvider;
    @NonNull
    private final DeliveryFeedbackManager deliveryFeedbackManager;
    @NonNull
    private final SplashNudgeInteractor splashNudgeInteractor;
    @NonNull
    private final SplashNudgeRepository splashNudgeRepository;
    @NonNull
    private final INotificationAppStateHandler notificationAppStateHandler;
    @NonNull
    private final IntroErrorLogger introErrorLogger;
    @NonNull
    private final LiteConfigurationInteractor liteConfigurationInteractor;

    /**
     * Accepts the concrete home section interactor and shared data store types but keeps them only
     * through their interfaces.
     */
    public MainPresenter(@NonNull ResourceWrapper resourceWrapper,
                         @NonNull IIntroInteractor introInteractor,
                         @NonNull HomeSectionInteractor sectionInteractor,
                         @NonNull CartHandler cartHandler,
                         @NonNull HomeDataStore homeDataStore,
                         @NonNull MainSharedDataStore sharedDataStore,
                         @Nullable CartCountObserver cartCountObserver,
                         @NonNull PushBehavior pushBehavior,
                         @NonNull IRecommendProvider recommendProvider,
                         @NonNull DeliveryFeedbackManager deliveryFeedbackManager,
                         @NonNull SplashNudgeInteractor splashNudgeInteractor,
                         @NonNull SplashNudgeRepository splashNudgeRepository,
                         @NonNull INotificationAppStateHandler notificationAppStateHandler,
                         @NonNull IntroErrorLogger introErrorLogger,
                         @NonNull LiteConfigurationInteractor liteConfigurationInteractor) {
        this.resourceWrapper = resourceWrapper;
        this.introInteractor = introInteractor;
        this.sectionInteractor = sectionInteractor;
        this.cartHandler = cartHandler;
        this.homeDataStore = homeDataStore;
        this.sharedDataStore = sharedDataStore;
        this.cartCountObserver = cartCountObserver;
        this.pushBehavior = pushBehavior;
        this.recommendProvider = recommendProvider;
        this.deliveryFeedbackManager = deliveryFeedbackManager;
        this.splashNudgeInteractor = splashNudgeInteractor;
        this.splashNudgeRepository = splashNudgeRepository;
        this.notificationAppStateHandler = notificationAppStateHandler;
        this.introErrorLogger = introErrorLogger;
        this.liteConfigurationInteractor = liteConfigurationInteractor;
    }

    /**
     * Reloads without a forced refresh, and only once the home data store reports the intro as
     * loaded.
     */
    private void reloadSectionsIfNeeded() {
        if (homeDataStore.isIntroLoaded()) {
            loadSections(false);
        }
    }

    /**
     * Stores a new loyalty-refresh event under a fresh id and keeps the id in the model.
     * checkLoyaltyRefresh reads the events under that id on resume, and onDestroy removes them.
     */
    private void sendLoyaltyRefreshEvent() {
        IWebEventStore webEventStore = WebEventManager.getStore();
        IWebEventId id = webEventStore.createId();
        webEventStore.putEvent(id, LoyaltyWebEventType.LOYALTY_REFRESH.getEventName());
        getModel().setWebEventId(id);
    }

    private boolean hasHomeFlag() {
        return sharedDataStore.isHomeFlagSet();
    }

    /**
     * The null returned here is never used; the lambdas in loadLiteConfiguration return their own
     * null as the Unit result.
     */
    private Unit applyLiteConfiguration(LiteConfigurationVO config) {
        applyLiteHeader(config);
        return null;
    }

    private Unit resetHeaderViews() {
        hideHeaderLogoAndSearch();
        return null;
    }

    /**
     * On success the logo and search bar are set from the configuration. On failure the header
     * falls back to showBanner and hideSection. Each lambda returns null as its Kotlin Unit
     * result.
     */
    private void loadLiteConfiguration() {
        liteConfigurationInteractor.fetch(
                config -> {
                    applyLiteConfiguration(config);
                    return null;
                },
                () -> {
                    resetHeaderViews();
                    return null;
                }
        );
    }

    /**
     * The index can be null when the model has no sections, the id is not found, or the section
     * needs login while the user is logged out; the view receives that null unchanged.
     */
    private void openSectionWithIntent(String sectionId, Intent intent) {
        Integer index = findSectionIndex(sectionId);
        getView().handleActivityResult(index, intent);
    }

    private void showMainContent() {
        getView().showNotice();
        getView().setBannerVisible(false);
    }

    private void hideHeaderLogoAndSearch() {
        getView().showBanner();
        getView().hideSection();
    }

    /**
     * Each header part is decided on its own. A logo symbol shows the image, otherwise the banner.
     * A search bar option sets the view alpha from its text opacity, otherwise the section is
     * hidden. For example, a config with a logo but no search option shows the image and hides the
     * section.
     */
    private void applyLiteHeader(@NonNull LiteConfigurationVO config) {
        if (config.getExpandLogoSymbol() != null) {
            getView().showImage(config.getExpandLogoSymbol());
        } else {
            getView().showBanner();
        }

        if (config.getSearchBarOption() != null) {
            getView().setAlpha(config.getSearchBarOption().getTextOpacityPercentage());
        } else {
            getView().hideSection();
        }
    }

    /**
     * Requests first-review nudges only when a request URI is configured and the repository
     * reports a request as due. The request time is saved before the fetch starts, so it is
     * recorded even if the fetch later fails. The return value says whether a request was started,
     * not whether a nudge appears.
     */
    private boolean showFirstReviewNudge() {
        String requestUrl = NetworkSharedPref.getServiceRequestUris().getFirstReviewNudging();
        if (!StringUtil.isEmpty(requestUrl) && splashNudgeRepository.isFirstReviewRequestDue()) {
            splashNudgeRepository.saveFirstReviewRequestTime();
            splashNudgeInteractor.fetchFirstReviewNudges(requestUrl, splashNudgeRepository.getFirstReviewNudges(), this);
            return true;
        }

        return false;
    }

    private void clearPromotionHeader() {
        PromotionHeaderUtil.setPromotionHeader(null);
    }

    /**
     * Starts a promotion request whenever a URI is configured. It appends the push permission
     * state, for example pushAllows=true when push is enabled, and passes the nudges already
     * displayed. Returning true means a request is in flight, so callers hold back the
     * first-review request; the deal callbacks fall through to it later.
     */
    private boolean showTargetPromotionNudge() {
        String requestUrl = NetworkSharedPref.getServiceRequestUris().getTargetPromotionNudging();
        if (StringUtil.isEmpty(requestUrl)) {
            return false;
        }
        requestUrl = UrlUtil.appendParameter(requestUrl, "pushAllows", String.valueOf(pushBehavior.isPushEnabled()));
        splashNudgeInteractor.fetchPromotionNudges(requestUrl, splashNudgeRepository.getDisplayedNudges(), this);
        return true;
    }

    /**
     * True when any entry equals LOGIN exactly. A null or empty list means no login requirement.
     */
    private boolean hasLoginRequirement(List<String> requires) {
        if (CollectionUtil.isNotEmpty(requires)) {
            for (String require : requires) {
                if ("LOGIN".equals(require)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows only the first stored section and skips it entirely if it needs login while the user
     * is logged out. It is used by loadSections when the view pager is removed and by
     * refreshOnLogin in every case. With no stored sections it asks the interactor for a refresh
     * instead. In every case refresh is disabled and the first-tab flag is cleared first.
     */
    private void showFirstSectionOnly() {
        getView().setRefreshEnabled(false);
        sharedDataStore.saveFirstTabFlag(false);

        List<SectionVO> sections = homeDataStore.getSections();
        if (CollectionUtil.isEmpty(sections)) {
            sectionInteractor.refreshSections();
            return;
        }

        SectionVO section = sections.get(0);
        if (!hasLoginRequirement(section.getRequires()) || sharedDataStore.isLoggedIn()) {
            getView().showSection(section);
        }
    }

    private void updateTabTitles() {
        getView().showLocalNotify(homeDataStore.getLocalNotify());
    }

    /**
     * Logged-out users get their badge count reset to zero; logged-in users get the floating
     * button instead.
     */
    private void refreshTabState() {
        if (sharedDataStore.isLoggedIn()) {
            getView().showFloatingButton();
        } else {
            sharedDataStore.updateBadgeCount(0);
        }
    }

    private void startNotificationHandler() {
        notificationAppStateHandler.start();
    }

    private void cancelIntro() {
        introInteractor.cancel();
    }

    private void cancelCart() {
        cartHandler.cancel();
    }

    private void cancelSectionLoad() {
        sectionInteractor.onCancel();
    }

    private void notifyCartCountChanged() {
        if (cartCountObserver != null) {
            cartCountObserver.observeCartCount();
        }
    }

    /**
     * Rebuilds the displayed-nudge history. Stored entries survive only if they are still among
     * the target nudges, and the nudge just shown is added with its expose duration and the
     * current time. The zeroed placeholder entries serve only as match keys for retainAll.
     * Example: stored A, B, C with targets B, C, D and current D keeps B and C, then appends a
     * fresh D.
     */
    private void saveDisplayedPromotionNudges(DealListVO dealListVO) {
        NudgingMetaVO nudgingMeta = dealListVO.getNudgingMeta();
        Set<DisplayedNudge> updatedDisplayNudges = new LinkedHashSet<>();
        // keep only nudges that are still targeted, leaving out the current one
        for (String shippedCoupangSrl : dealListVO.getTargetNudges()) {
            if (StringUtil.isEqual(shippedCoupangSrl, nudgingMeta.getId())) {
                continue;
            }
            updatedDisplayNudges.add(new DisplayedNudge(shippedCoupangSrl, 0, 0L));
        }

        Set<DisplayedNudge> displayedNudges = new LinkedHashSet<>();
        List<DisplayedNudge> currentList = splashNudgeRepository.getDisplayedNudges();
        if (currentList != null) {
            displayedNudges.addAll(currentList);
        }
        // Because the current id was left out of the placeholders, a stored entry matching it is
        // dropped here. The add below then inserts the fresh entry at the end instead of being
        // ignored as a duplicate by the set.
        displayedNudges.retainAll(updatedDisplayNudges);
        displayedNudges.add(new DisplayedNudge(nudgingMeta.getId(), nudgingMeta.getExposeDuration(), Calendar.getInstance().getTimeInMillis()));
        splashNudgeRepository.saveDisplayedNudges(new ArrayList<>(displayedNudges));
    }

    /**
     * Keeps cached first-review items whose expiry is still in the future, then adds the current
     * nudge with an expiry that many days from now. A duration of zero counts as seven days: a
     * meta with duration 0 expires in a week, one with 3 in three days.
     */
    private void saveFirstReviewNudge(DealListVO dealListVO) {
        NudgingMetaVO nudgingMeta = dealListVO.getNudgingMeta();
        Set<FirstReviewNudgeItemCache> updatedItems = new LinkedHashSet<>();
        List<FirstReviewNudgeItemCache> currentList = splashNudgeRepository.getFirstReviewNudges();
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentList != null) {
            for (FirstReviewNudgeItemCache item : currentList) {
                if (currentTime < item.getExpiredTimeInMillis()) {
                    updatedItems.add(item);
                }
            }
        }
        int exposeDuration = nudgingMeta.getExposeDuration() == 0 ? 7 : nudgingMeta.getExposeDuration();
        Calendar expiredDate = Calendar.getInstance();
        expiredDate.add(Calendar.DATE, exposeDuration);
        // A null id adds nothing, but expired items are still pruned and the rest saved.
        if (nudgingMeta.getId() != null) {
            updatedItems.add(new FirstReviewNudgeItemCache(nudgingMeta.getId(), expiredDate.getTimeInMillis()));
        }
        splashNudgeRepository.saveFirstReviewNudges(new ArrayList<FirstReviewNudgeItemCache>(updatedItems));
    }

    private void removeLoyaltyWebEvents() {
        WebEventManager.getStore().removeEvents(getModel().getWebEventId());
    }

    /**
     * Looks for a loyalty-refresh event under the id that sendLoyaltyRefreshEvent stored during
     * start. If one is found, sections reload with refresh, the promotion header is cleared and
     * the lite configuration is fetched again.
     */
    private void checkLoyaltyRefresh() {
        boolean isLoyaltyRefresh = false;
        for (WebEvent event : WebEventManager.getStore().getEvents(getModel().getWebEventId())) {
            if (LoyaltyWebEventType.LOYALTY_REFRESH.getEventName().equals(event.getEventName())) {
                isLoyaltyRefresh = true;
                break;
            }
        }
        if (isLoyaltyRefresh) {
            loadSections(true);
            clearPromotionHeader();
            loadLiteConfiguration();
        }
    }

    /**
     * Returns the position in the model's filtered list, not the stored section index. It returns
     * null when the list is empty, the id is absent, or the match needs login while the user is
     * logged out. That last check matters when the model was filled while the user was still
     * logged in.
     */
    private Integer findSectionIndex(String sectionId) {
        List<SectionVO> sections = getModel().getSections();
        if (CollectionUtil.isEmpty(sections)) {
            return null;
        }
        for (int i = 0; i < sections.size(); i++) {
            SectionVO section = sections.get(i);
            if (StringUtil.isEqual(section.getId(), sectionId)) {
                if (!sharedDataStore.isLoggedIn()) {
                    if (hasLoginRequirement(section.getRequires())) {
                        return null;
                    }
                }

                return i;
            }
        }

        return null;
    }

    /**
     * Runs on every start whether or not the intro has loaded yet; the section reload inside it is
     * skipped until the intro is loaded.
     */
    private void initializeScreen() {
        updateTabTitles();
        refreshTabState();
        reloadSectionsIfNeeded();
        startNotificationHandler();
        sendLoyaltyRefreshEvent();
        loadLiteConfiguration();
    }

    @Override
    protected MainModel createModel() {
        return new MainModel();
    }

    /**
     * When the intro is already loaded the notice shows at once. Otherwise the intro request runs,
     * and onIntroLoaded or onIntroError completes that branch. Initialisation runs immediately in
     * both cases rather than waiting for the intro.
     */
    public void start() {
        if (homeDataStore.isIntroLoaded()) {
            getView().showNotice();
        } else {
            introInteractor.loadIntro(this);
        }
        initializeScreen();
    }

    /**
     * Delegates to the repository's request interval check.
     */
    public boolean isNudgeShown() {
        return splashNudgeRepository.isRequestIntervalElapsed();
    }

    /**
     * Cancels in-flight section, intro, cart and configuration work and removes the loyalty events
     * registered at start. It also resets the push badge and refreshes recommendations before the
     * base class runs its own destroy handling.
     */
    @Override
    public void onDestroy() {
        cancelSectionLoad();
        cancelIntro();
        cancelCart();
        removeLoyaltyWebEvents();
        pushBehavior.resetBadge();
        recommendProvider.refresh();
        liteConfigurationInteractor.cancel();
        super.onDestroy();
    }

    /**
     * With the home flag set, the deal list is hidden and only the first section is shown even
     * without the view pager test, then the header data reloads. Without the flag, only the
     * floating button is hidden.
     */
    public void refreshOnLogin() {
        if (hasHomeFlag()) {
            getView().hideDealList();
            showFirstSectionOnly();
            clearPromotionHeader();
            loadLiteConfiguration();
        } else {
            getView().hideFloatingButton();
        }
    }

    /**
     * Records the expanded state in the model for later nudge callbacks, then stops unless
     * permission was accepted and the tab is not visible. A promotion request takes priority.
     * First review is tried only when no promotion URI is set, and delivery feedback shows only if
     * neither request started and the home is collapsed.
     */
    public void onHomeVisibilityChanged(boolean isExpanded) {
        getModel().setExpanded(isExpanded);
        if (!GuideSharedPref.isAcceptPermission()) {
            return;
        } else if (getView().isTabVisible()) {
            return;
        }

        boolean isShowNudge = showTargetPromotionNudge() || showFirstReviewNudge();
        if (!isShowNudge && !isExpanded) {
            deliveryFeedbackManager.showFeedback();
        }
    }

    @Override
    public void onSectionsChanged(boolean isFirstSection) {
        getView().setBannerVisible(isFirstSection);
    }

    /**
     * Requests cart items for the current user with no error callback. On any response the cart
     * count observer is notified. The tab bar is shown only for a cart item whose tooltip, or the
     * tooltip's cut-off date, is missing.
     */
    public void fetchCartItems() {
        cartHandler.requestCartItems(
                sharedDataStore.getUserId(),
                new HttpResponseCallback() {
                    @Override
                    public void onResponse(Object content) {
                        notifyCartCountChanged();
                        if (content instanceof JsonCartItemVO) {
                            JsonCartItemVO cartItem = (JsonCartItemVO) content;
                            if (cartItem.getTooltipInfo() == null || cartItem.getTooltipInfo().getCutOffDate() == null) {
                                getView().showTabBar();
                            }
                        }
                    }
                },
                null);
    }

    /**
     * Marks the intro as loaded even on failure, so reloadSectionsIfNeeded no longer skips. It
     * then logs the error impression and hides the splash.
     */
    @Override
    public void onIntroError(JsonResponse response) {
        homeDataStore.setIntroLoaded();
        introErrorLogger.logImpression();
        getView().hideSplash();
    }

    /**
     * Logs the retry click and reloads the intro, with this presenter again receiving the result.
     */
    public void restartIntro() {
        introErrorLogger.logRefreshClick();
        introInteractor.reloadIntro(this);
    }

    public void saveHomeSelection(String regionId, String deviceId) {
        homeDataStore.setRegionId(regionId);
        homeDataStore.setDeviceId(deviceId);
    }

    @Override
    public void onIntroLoaded(IntroVO introVO) {
        homeDataStore.setIntroLoaded();
        showMainContent();
    }

    /**
     * With the view pager removed, this delegates to showFirstSectionOnly. Otherwise each stored
     * section gets its position in the full list as its index before login filtering, so a hidden
     * login-only section leaves a gap: A, B (login), C get 0, 1, 2 but a logged-out model holds
     * only A and C. Empty storage triggers a refresh instead, and any exception is logged and
     * shown as a network status error.
     */
    public void loadSections(boolean shouldRefresh) {
        if (HomeABTest.isRemoveViewPagerEnabled()) {
            showFirstSectionOnly();
            return;
        }

        getView().setRefreshEnabled(false);
        sharedDataStore.saveFirstTabFlag(false);

        try {
            List<SectionVO> sections = homeDataStore.getSections();
            if (CollectionUtil.isEmpty(sections)) {
                sectionInteractor.refreshSections();
                return;
            }

            getView().hideTabBar();
            // Cleared before refilling, so sections from an earlier load never remain.
            getModel().clearSections();
            for (int i = 0; i < sections.size(); i++) {
                SectionVO section = sections.get(i);
                section.setIndex(i);
                if (hasLoginRequirement(section.getRequires())) {
                    if (sharedDataStore.isLoggedIn()) {
                        getModel().addSection(section);
                    }
                } else {
                    getModel().addSection(section);
                }
            }
            getView().showSections(getModel().getSections(), shouldRefresh);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage());
            getView().showTitle(resourceWrapper.getString3(R.string.msg_network_status_error));
        }
    }

    /**
     * The home flag takes precedence: the deal list is hidden, sections reload with refresh and
     * the header data is fetched again, and the intent is ignored. A first-tab intent only shows
     * the splash. Any other intent passes its rebuilt Intent to the section matching its id.
     */
    public void handleIntentData(MainIntentData intentData) {
        if (hasHomeFlag()) {
            getView().hideDealList();
            loadSections(true);
            clearPromotionHeader();
            loadLiteConfiguration();
            return;
        }

        if (intentData.isFirstTab()) {
            getView().showSplash();
            return;
        }

        openSectionWithIntent(intentData.getSectionId(), intentData.buildIntent());
    }

    /**
     * Null or empty ids are ignored. Matching entries are removed in place through the list
     * iterator, so the repository must return a non-null, modifiable list, which is then saved
     * back.
     */
    public void removeDisplayedNudge(@Nullable String nudgeId) {
        if (!StringUtil.isNotEmpty(nudgeId)) {
            return;
        }
        List<DisplayedNudge> currentList = splashNudgeRepository.getDisplayedNudges();
        Iterator<DisplayedNudge> iterator = currentList.listIterator();
        while (iterator.hasNext()) {
            DisplayedNudge item = iterator.next();
            if (nudgeId.equals(item.getId())) {
                iterator.remove();
            }
        }
        splashNudgeRepository.saveDisplayedNudges(currentList);
    }

    /**
     * Only promotion responses update the request time. An empty promotion result falls through to
     * the first-review request, then to delivery feedback when the home is collapsed. An empty
     * first-review result does nothing more. A non-empty result is saved to the matching history
     * before the deal list is shown.
     */
    @Override
    public void onDealsLoaded(DealListVO dealListVO, SplashNudgeRemoteInteractor.NudgeType nudgeType) {
        if (nudgeType == SplashNudgeRemoteInteractor.NudgeType.PROMOTION) {
            splashNudgeRepository.markRequestTime();
        }
        if (CollectionUtil.isEmpty(dealListVO.getEntityList())) {
            if (nudgeType == SplashNudgeRemoteInteractor.NudgeType.PROMOTION) {
                if (!showFirstReviewNudge()) {
                    if (!getModel().isExpanded()) {
                        deliveryFeedbackManager.showFeedback();
                    }
                }
            }
            return;
        }
        switch (nudgeType) {
            case PROMOTION:
                saveDisplayedPromotionNudges(dealListVO);
                break;
            case FIRST_REVIEW:
                saveFirstReviewNudge(dealListVO);
                break;
        }
        getView().showDealList(dealListVO);
    }

    /**
     * Follows the same fallback as an empty result, except feedback shows here regardless of the
     * expanded state.
     */
    @Override
    public void onNudgeFailed(SplashNudgeRemoteInteractor.NudgeType nudgeType) {
        switch (nudgeType) {
            case PROMOTION:
                if (!showFirstReviewNudge()) {
                    deliveryFeedbackManager.showFeedback();
                }
                break;
            case FIRST_REVIEW:
                deliveryFeedbackManager.showFeedback();
                break;
        }
    }

    public void onPause() {
        getView().showErrorPage();
        getView().hideTabs();
        // Pending nudge requests are cancelled along with hiding parts of the screen.
        splashNudgeInteractor.cancel();
        getView().hideDialog();
    }

    /**
     * The loyalty check runs first. The dialog is shown only when the home flag is unset and the
     * view pager is still in use.
     */
    public void onResume() {
        checkLoyaltyRefresh();
        if (hasHomeFlag()) {
            loadSections(true);
            clearPromotionHeader();
            loadLiteConfiguration();
        } else if (!HomeABTest.isRemoveViewPagerEnabled()) {
            getView().showDialog();
        }
    }

    public void showDeliveryFeedback() {
        deliveryFeedbackManager.refreshFeedback();
    }

    /**
     * Logs the close click and finishes; the loyalty events are removed in onDestroy, not here.
     */
    public void removeLoyaltyWebEventsAndFinish() {
        introErrorLogger.logDialogCloseClick();
        getView().onFinish();
    }

    public void finishMainScreen() {
        introErrorLogger.logGoWebClick();
        getView().hideErrorPage();
        getView().onFinish();
    }

}
