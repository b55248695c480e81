/*
 * Presents the home screen's recommendation section by extending the shared main-section presenter
 * and layering widgets on top of its list loading. Loaded deal lists pass through applyDealList
 * into the model and view, then go to the floating-category interactor and the gold-box widget.
 * The bind methods hand the model's single item list, together with the adapter, to each widget
 * handler. A refreshed flag in the model marks a load started by loadMoreIfNeeded; while it is
 * set, retry, load-end and action-click events only hide the footer instead of running the parent
 * behavior. Tooltip timing is stored per tooltip type in shared preferences, and ad-feedback
 * surveys arrive asynchronously through the survey callbacks.
 */
package com.telvilia.mobile.domain.home.main.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.AttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.fbi.common.module.FbiWidgetHandler;
import com.telvilia.mobile.domain.home.HomeSharedPref;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.main.model.TodayRecommendModel;
import com.telvilia.mobile.domain.home.main.model.interactor.FloatingBestCategoryInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.FloatingCategoryInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.GoldBoxWidgetInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.StarRatingInteractor;
import com.telvilia.mobile.domain.home.main.model.source.MainSectionIntentData;
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore;
import com.telvilia.mobile.domain.home.main.view.TodayRecommendView;
import com.telvilia.mobile.domain.home.main.view.handler.BenefitUsageWidgetHandler;
import com.telvilia.mobile.domain.home.main.view.handler.BenefitWidgetHandler;
import com.telvilia.mobile.domain.home.main.view.handler.RecommendationFeedWidgetHandler;
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendHandler;
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendListener;
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 메인 홈 Section :오늘의 추천
 */

public class TodayRecommendPresenter extends MainSectionPresenter<TodayRecommendView, TodayRecommendModel>
        implements FloatingCategoryInteractor.CallBack, RecommendListener, LifecycleObserver,
        AdFeedbackSurveyInfoInteractor.Callback, StarRatingInteractor.Callback {

    private final RecommendHandler recommendHandler;
    private final FbiWidgetHandler fbiWidgetHandler;
    private final RecommendationFeedWidgetHandler recommendationFeedWidgetHandler;
    /**
     * Typed by its callback interface, but the constructor only accepts the best-category
     * implementation, so that is the only kind stored here.
     */
    private final FloatingCategoryInteractor floatingCategoryInteractor;
    private final BenefitWidgetHandler benefitWidgetHandler;
    @NonNull
    private final BenefitUsageWidgetHandler benefitUsageWidgetHandler;
    private final AdFeedbackSurveyInfoInteractor adFeedbackSurveyInfoInteractor;
    private final GoldBoxWidgetInteractor goldBoxWidgetInteractor;
    @NonNull
    private final StarRatingInteractor starRatingInteractor;

    public TodayRecommendPresenter(@NonNull MainSectionIntentData intentData,
                                   @NonNull ResourceWrapper resourceWrapper,
                                   @NonNull RecommendHandler recommendationHandler,
                                   @NonNull FbiWidgetHandler fbiWidgetHandler,
                                   @NonNull RecommendationFeedWidgetHandler recommendationFeedWidgetHandler,
                                   @NonNull FloatingBestCategoryInteractor floatingCategoryInteractor,
                                   @NonNull ListLoadInteractor listLoadInteractor,
                                   @NonNull AttributeInteractor attributeInteractor,
                                   @NonNull LatencyTrackerInteractor latencyTrackerInteractor,
                                   @NonNull HomeSectionLogInteractor homeSectionLogInteractor,
                                   @NonNull LightCategoryInteractor lightCategoryInteractor,
                                   @NonNull AdFeedbackSurveyInfoInteractor adFeedbackSurveyInfoInteractor,
                                   @NonNull ProductListIntentDispatcher productListIntentDispatcher,
                                   @NonNull MainSharedDataStore mainSharedDataStore,
                                   @NonNull BenefitWidgetHandler benefitWidgetHandler,
                                   @NonNull BenefitUsageWidgetHandler benefitUsageWidgetHandler,
                                   @NonNull DeviceUser deviceUser,
                                   @NonNull GoldBoxWidgetInteractor goldBoxWidgetInteractor,
                                   @NonNull StarRatingInteractor starRatingInteractor) {
        // The parent receives the shared interactors, so listLoadInteractor, attributeInteractor
        // and homeSectionLogInteractor used below are its inherited fields, not fields of this
        // class.
        super(intentData, resourceWrapper, listLoadInteractor, attributeInteractor,
                latencyTrackerInteractor, homeSectionLogInteractor, lightCategoryInteractor, productListIntentDispatcher,
                mainSharedDataStore, deviceUser);
        this.recommendHandler = recommendationHandler;
        this.fbiWidgetHandler = fbiWidgetHandler;
        this.recommendationFeedWidgetHandler = recommendationFeedWidgetHandler;
        this.floatingCategoryInteractor = floatingCategoryInteractor;
        this.benefitWidgetHandler = benefitWidgetHandler;
        this.benefitUsageWidgetHandler = benefitUsageWidgetHandler;
        this.adFeedbackSurveyInfoInteractor = adFeedbackSurveyInfoInteractor;

        // Each loader and widget handler is given its starting value of zero here: no retries for
        // list and attribute loads, page zero for recommendations and the feed, and a benefit
        // usage count of zero.
        this.listLoadInteractor.setRetryCount(0);
        this.attributeInteractor.setRetryCount(0);
        recommendationHandler.setPage(0);
        recommendationFeedWidgetHandler.loadPage(0);
        benefitUsageWidgetHandler.updateCount(0);

        // List-load network exceptions are collected under the tag HOME.
        this.listLoadInteractor.setExceptionCollector(new CSPNetworkExceptionCollector<>("HOME"));
        this.goldBoxWidgetInteractor = goldBoxWidgetInteractor;
        this.starRatingInteractor = starRatingInteractor;
    }

    @Override
    protected TodayRecommendModel createModel() {
        // The model starts with an empty extra and takes its section and product request URL from
        // the intent data, so the first list request targets the URI this section was opened with.
        TodayRecommendModel model = new TodayRecommendModel();
        model.setExtra(new ExtraDTO(null, null));
        model.setSection(intentData.getSection());
        model.setUrl(ProductListUrl.PRODUCT, intentData.getRequestUri());
        return model;
    }

    @Override
    protected void attachListeners() {
        // The parent listeners are attached first; this presenter then registers itself as the
        // listener for both recommendation handlers and as the floating-category callback.
        super.attachListeners();
        recommendHandler.setListener(this);
        recommendationFeedWidgetHandler.setListener(this);
        floatingCategoryInteractor.setCallBack(this);
    }

    @Override
    public void onDetach() {
        // Pending widget requests are cancelled and impression state is cleared before the parent
        // detaches.
        cancelWidgetRequests();
        homeSectionLogInteractor.resetWidgetImpressions();
        super.onDetach();
    }

    @Override
    protected void applyCategoryList(DealListVO listEntity) {
        // After the parent applies the category list, the floating-category interactor is rebuilt
        // from the full item list so that it can find its anchor item again.
        super.applyCategoryList(listEntity);
        floatingCategoryInteractor.setItems(getModel().getItems());
    }

    @Override
    public void applyDealList(DealListVO listEntity) {
        super.applyDealList(listEntity);
        // The list's async refresh bundles are stored before the view is updated, because later
        // paging reads the feed refresh bundle from the model.
        getModel().setExtraData(listEntity.getAsyncRefreshBundles());
        getView().showRecommendList(listEntity.getEntityList());
        // A refreshed load came from loadMoreIfNeeded, and in that case the gold-box item is
        // hidden.
        if (getModel().isRefreshed()) {
            getView().hideVitamin();
        }
        homeSectionLogInteractor.logAdzerkList(listEntity.getEntityList());
        // Resolved only once: after the vitamin entity has been found, later lists skip this
        // block. Any exception goes to the crash-reporting module so that a gold-box failure
        // cannot interrupt the list already shown.
        try {
            if (StringUtil.isNotEmpty(getModel().getRequestUrl()) && goldBoxWidgetInteractor.getVitaminEntity() == null) {
                goldBoxWidgetInteractor.resolveVitaminEntity(getModel().getItems());
                loadGoldBoxWidget();
            }
        } catch (Exception e) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
        }
    }

    @Override
    protected void logListMetadata(DealListVO metadata) {
        // New list metadata means a new list, so the floating selection is reset and the top
        // banner is hidden.
        super.logListMetadata(metadata);
        floatingCategoryInteractor.reset();
        hideTopBanner();
    }

    private void loadGoldBoxWidget() {
        // Nothing is shown unless the interactor allows it for the current login state. After
        // that, the A/B flags choose among the inline item at the interactor's selection index, a
        // survey dialog, or nothing at all.
        if (goldBoxWidgetInteractor.shouldShow(isLoggedIn())){

            if (HomeABTest.isGoldBoxWidgetOnGwP2Enabled() || HomeABTest.isGoldBoxWidgetOnGwP2Overridden()) {
                getView().showVitaminItem(goldBoxWidgetInteractor.getVitaminEntity(), goldBoxWidgetInteractor.getSelectionIndex());
            } else if (HomeABTest.isGoldBoxWidgetOnGwP2Persisted()) {
                getView().showSurveyDialog();
            }
        }
    }

    @Override
    protected void loadMore() {
        // The parent's load-more path is a normal page load, so the refreshed mode set by
        // loadMoreIfNeeded is cleared first.
        getModel().setRefreshed(false);
        super.loadMore();
    }

    private void cancelWidgetRequests() {
        // Stops all five widget loaders; used on detach so that no handler reports back to a
        // detached view.
        recommendHandler.onCancel();
        fbiWidgetHandler.onCancel();
        recommendationFeedWidgetHandler.cancelLoading();
        benefitUsageWidgetHandler.onCancel();
        benefitWidgetHandler.cancelRequest();
    }

    @Override
    public void onLoadStarted() {
        // Each new load revalidates the floating-category selection against the current items.
        refreshFloatingCategory();
    }

    @Override
    public void onViewVisible() {
        // Collected widget impressions are sent before the parent handles visibility.
        homeSectionLogInteractor.sendWidgetImpressions();
        super.onViewVisible();
    }

    @Override
    public void onRetry() {

        // In refreshed mode a retry only hides the footer, and the parent retry is skipped.
        if (getModel().isRefreshed()) {
            getView().setFooterVisible(false);
        } else {
            super.onRetry();
        }
    }

    @Override
    public void onPageBottomReached() {
        // Shows the footer only in refreshed mode; otherwise this event does nothing.
        if (getModel().isRefreshed()) {
            getView().setFooterVisible(true);
        }
    }

    @Override
    public void onLoadEnded() {
        if (getModel().isRefreshed()) {
            getView().setFooterVisible(false);
        } else {
            super.onLoadEnded();
        }
    }

    @Override
    public void onIndexChanged(int updatedStartPosition) {
        getView().scrollToPosition(updatedStartPosition);
    }

    @Override
    public void onPositionChanged(int visiblePosition) {
        // The position is stored only while the feed bundle overrides the next URL, and it is
        // shifted back by two. For example, visible position 10 is stored as 8.
        if (hasOverrideNextUrl()) {
            getModel().setScrollPosition(visiblePosition - 2);
        }
    }

    @Override
    public void onFailure() {
        // Recommendation failure shows the empty state, and onLinksReindexed hides it again.
        getView().showEmptyState();
    }

    @Override
    public void onLoadFailed() {
        // A failed load drops pending widget impressions so that stale ones are not sent on the
        // next visibility.
        homeSectionLogInteractor.resetWidgetImpressions();
    }

    @Override
    public void onLinksReindexed() {
        getView().hideEmptyState();
    }

    @Override
    public void onSurveyInfoLoadFailed(@NonNull Throwable e) {
        getView().hideLoading();
        getView().showToast(R.string.request_fail);
    }

    public void applyDealListRefresh(DealListVO dealListVO) {
        // Runs only when a floating category is selected and the new list has entries. The
        // selected index is read after refreshFloatingCategory, which may reset the selection when
        // it no longer points at a preference category. Everything from that index to the end is
        // then removed. For example, with 10 items and selection 4, items 0 to 3 stay and the new
        // list is appended after them.
        if (floatingCategoryInteractor.hasSelection() && dealListVO != null && !CollectionUtil.isEmpty(dealListVO.getEntityList())) {
            refreshFloatingCategory();
            getModel().getItems()
                    .subList(floatingCategoryInteractor.getSelectedIndex(), getModel().getItems().size())
                    .clear();
            // The selection is reset before applyDealList so that the interactor is rebuilt from
            // the trimmed list plus the new entries.
            floatingCategoryInteractor.reset();
            applyDealList(dealListVO);
            getView().scrollToTop();
        }
    }

    private void refreshFloatingCategory() {
        int selectedIndex = floatingCategoryInteractor.getSelectedIndex();
        // The selection is kept only when the index is inside the list and points at a
        // LinkGroupEntity whose view type is one of the two preference-category types. In every
        // other case the interactor is reset and fed the current items.
        if (!(CollectionUtil.isValidIndex(getModel().getItems(), selectedIndex) &&
                getModel().getItems().get(selectedIndex) instanceof LinkGroupEntity &&
                (((CommonListEntity) getModel().getItems().get(selectedIndex)).getCommonViewType() == CommonViewType.PREFERENCE_CATEGORY ||
                        ((CommonListEntity) getModel().getItems().get(selectedIndex)).getCommonViewType() == CommonViewType.RDS_PREFERENCE_CATEGORY))) {
            floatingCategoryInteractor.reset();
            floatingCategoryInteractor.setItems(getModel().getItems());
        }
    }

    @Override
    public void onRecommendationsLoaded(List<CommonListEntity> entityList) {
        homeSectionLogInteractor.logAdzerkList(entityList);
    }

    public void handleItemWithExtra(ListItemEntity listItemEntity, ExtraDTO extra) {
        super.dispatchItemClick(listItemEntity, extra);
    }

    public void dismissToolTip() {
        // The next show time is set to the current moment, so shouldShowToolTip's time check
        // already passes for this type. The shown flag is cleared only when a tooltip is held in
        // the model.
        SpannedToolTipVO toolTipVO = getModel().getToolTip();
        if (toolTipVO != null) {
            getModel().setToolTipShown(false);
            Calendar cal = Calendar.getInstance();
            HomeSharedPref.setToolTipNextShowTime(toolTipVO.getType(), cal.getTimeInMillis());
        }
    }

    public void handleListItemClick(ListItemEntity entity, boolean hasLogging) {
        super.logItemClick(entity, hasLogging);
    }

    public void bindFbiWidget(CoupangBaseAdapter adapter) {
        fbiWidgetHandler.onItemsLoaded(getModel().getItems(), adapter);
    }

    public void handleLinkClick(LinkVO linkVO, CommonViewType commonViewType) {
        super.logLinkClick(linkVO, commonViewType);
    }

    public void loadMoreIfNeeded() {
        // A non-empty next URL starts a request in refreshed mode with the footer visible. Without
        // one, the footer is hidden and no request is made.
        if (StringUtil.isNotEmpty(getModel().getNextUrl())) {
            getView().setFooterVisible(true);
            getModel().setRefreshed(true);
            listLoadInteractor.requestList(buildRequestUrl(false), this);
        } else {
            getView().setFooterVisible(false);
        }
    }

    @Override
    public void loadList(boolean refreshing) {
        // A full reload leaves refreshed mode and resets the recommendation, feed and
        // benefit-usage handlers before the parent starts the request.
        getModel().setRefreshed(false);
        recommendHandler.reset();
        recommendationFeedWidgetHandler.resetLoading();
        benefitUsageWidgetHandler.reset();
        super.loadList(refreshing);
    }

    public void updateCurrentRecommendItem() {
        // The index is checked before refreshFloatingCategory, and the item is read again
        // afterwards at the possibly updated selected index. The cast assumes that item is a
        // CommonListEntity.
        if (CollectionUtil.isValidIndex(getModel().getItems(), floatingCategoryInteractor.getSelectedIndex())) {
            refreshFloatingCategory();
            getView().addEntity((CommonListEntity) getModel().getItems().get(floatingCategoryInteractor.getSelectedIndex()));
        }
    }

    public void bindRecommendation(CoupangBaseAdapter adapter) {
        recommendHandler.appendItems(getModel().getItems(), adapter);
    }

    public void refreshGoldBox() {
        // Delegates to the interactor to schedule the next gold-box showing; this presenter keeps
        // no timing of its own for it.
        goldBoxWidgetInteractor.scheduleNextShow();
    }

    @Override
    public void onPreferenceCategoryFound() {
        getView().onPreferenceCategoryFound();
    }

    public boolean containsHomeTitleTab(int startPosition, int depth) {
        // Scans items from startPosition up to, but not including, startPosition + depth. That end
        // must not exceed the item count, because no bounds check is done here.
        for (int i = startPosition; i < startPosition + depth; i++) {
            if (((CommonListEntity) getModel().getItems().get(i)).getCommonViewType() == CommonViewType.HOME_TITLE_TAB) {
                return true;
            }
        }
        return false;
    }

    public void bindBenefitWidget(CoupangBaseAdapter adapter) {
        benefitWidgetHandler.bind(getModel().getItems(), adapter);
    }

    public void bindBenefitUsage(@Nullable CoupangBaseAdapter baseAdapter) {
        benefitUsageWidgetHandler.update(getModel().getItems(), baseAdapter);
    }

    public void bindRecommendFeed(CoupangBaseAdapter adapter) {
        recommendationFeedWidgetHandler.update(getModel().getItems(), adapter);
    }

    public void updateRecommendFeed(List<CommonListEntity> items) {
        recommendationFeedWidgetHandler.addItems(items);
    }

    public void loadNextPage() {
        // The check order matters: hasOverrideNextUrl confirms the bundle is non-null before its
        // next page URL is read. When the URL is present, it becomes both the next page URL and
        // the product URL, and the page number restarts at "0".
        if (hasOverrideNextUrl() &&
                StringUtil.isNotEmpty(getModel().getFeedRefreshBundle().getNextPageUrl())) {
            getModel().setNextPageUrl(getModel().getFeedRefreshBundle().getNextPageUrl());
            getModel().setPageNumber("0");
            getModel().setUrl(ProductListUrl.PRODUCT, getModel().getFeedRefreshBundle().getNextPageUrl());
        }
    }

    public void trackLogging(@Nullable LoggingVO tracking) {
        // A null tracking object is ignored. Otherwise the component log and the ad tracking log
        // from the same object are both sent.
        if (tracking == null) {
            return;
        }
        ComponentLogFacade.sendLog(tracking);
        AdzerkTrackingLogFacade.sendTrackingLog(tracking.getAdLog());
    }

    public void showToolTip(@NonNull SpannedToolTipVO toolTip, @NonNull View anchor) {
        getModel().setToolTip(toolTip);
        // Marking the bundle loaded makes shouldShowToolTip return false until resetLoadingState
        // clears it, so only one tooltip is shown per load.
        getModel().setBundleLoaded(true);
        getView().showToolTip(toolTip, anchor);
    }

    public void resetLoadingState() {
        getModel().setBundleLoaded(false);
    }

    public boolean shouldShowToolTip(@NonNull SpannedToolTipVO toolTip) {
        // Rejected when there are no descriptions, no metadata, a tooltip already shown for this
        // load, or descriptions whose plain text is empty.
        if (CollectionUtil.isEmpty(toolTip.getDescriptions())
                || toolTip.getMetadata() == null
                || getModel().isBundleLoaded()) {
            return false;
        }
        if (StringUtil.isEmpty(SpannedUtil.getPlainText(toolTip.getDescriptions()))){
            return false;
        }

        // Shown once the stored time for this type has been reached. For example, marked at 10:00
        // with a 60-minute cycle, it returns false at 10:30 and true from 11:00.
        long resetTime = HomeSharedPref.getToolTipNextShowTime(toolTip.getType());
        return resetTime <= Calendar.getInstance().getTimeInMillis();
    }

    public void markToolTipShown() {
        // The shown flag is set even when no tooltip is held. The next show time moves forward by
        // the metadata's cycle minutes, and the impression is logged only for a held tooltip.
        getModel().setToolTipShown(true);
        SpannedToolTipVO toolTip = getModel().getToolTip();
        if (toolTip != null) {
            if (toolTip.getMetadata() != null) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MINUTE, toolTip.getMetadata().getCycleMinutes());
                HomeSharedPref.setToolTipNextShowTime(toolTip.getType(), cal.getTimeInMillis());
            }
            ComponentLogFacade.sendImpressionLog(toolTip.getLogging());
        }
    }

    private boolean hasOverrideNextUrl() {
        // A null-safe check used before any read of the feed refresh bundle.
        return getModel().getFeedRefreshBundle() != null
                && getModel().getFeedRefreshBundle().isOverrideNextUrl();
    }

    @Override
    public void onActionClick(String clickedId, String eventId) {
        // Refreshed mode only hides the footer here, as in onRetry and onLoadEnded.
        if (getModel().isRefreshed()) {
            getView().setFooterVisible(false);
        } else {
            super.onActionClick(clickedId, eventId);
        }
    }

    @Override
    public void onSuccess(@Nullable SnackBarMessageVO snackBar) {
        // A null snackbar after a rating submission shows nothing.
        if (snackBar != null) {
            getView().showSnackBar(snackBar);
        }
    }

    @NonNull
    private ArrayList<AdFeedbackCarouselItemVO> buildCarouselItems(@Nullable List<CommonListEntity> items) {
        // Never returns null: a null input gives an empty list. Only ProductVitaminEntity items
        // become carousel entries, each built from the product, item and vendor item ids, image,
        // title, sale price and landing URL of its display item.
        ArrayList<AdFeedbackCarouselItemVO> carouselItems = new ArrayList<>();
        if (items == null) {
            return carouselItems;
        }
        for (CommonListEntity item : items) {
            if (item instanceof ProductVitaminEntity) {
                ProductVitaminEntity product = (ProductVitaminEntity) item;
                DisplayItemData data = new DisplayItemData(product.getDisplayItem());
                carouselItems.add(new AdFeedbackCarouselItemVO(data.getProductId(), data.getItemId(), data.getVendorItemId(),
                        data.getImageUrl(), data.getTitle(), data.getSalePrice(), data.getLandingUrl()));
            }
        }
        return carouselItems;
    }

    private void showAdFeedbackSurvey(@Nullable SurveyInfoModuleEntityVO surveyInfoModule, @Nullable SponsoredPropertiesVO sponsoredProperties,
                                      @Nullable List<CommonListEntity> items) {
        // The carousel is shown only when both the survey module and the sponsored properties are
        // present.
        if (surveyInfoModule != null && sponsoredProperties != null) {
            getView().showAdCarousel(sponsoredProperties, surveyInfoModule, buildCarouselItems(items));
        }
    }

    private void handleSponsoredProducts(@Nullable SponsoredPropertiesVO sponsoredProperties, @Nullable List<CommonListEntity> items) {
        // No request is made without sponsored properties or with an empty product list.
        if (sponsoredProperties != null && CollectionUtil.isNotEmpty(items)) {
            loadAdFeedbackSurvey(sponsoredProperties, items);
        }
    }

    public void handleMixedProductGroup(@Nullable MixedProductGroupEntity entity) {
        // Each step of the footer chain is null-checked before the sponsored products are handed
        // on.
        if (entity != null && entity.getFooter() != null && entity.getFooter().getSponsoredProperties() != null) {
            handleSponsoredProducts(entity.getFooter().getSponsoredProperties(), entity.getProductEntities());
        }
    }

    private void loadAdFeedbackSurvey(SponsoredPropertiesVO sponsoredPropertiesVO, List<CommonListEntity> items) {
        // A loading indicator is shown and any earlier survey request is cancelled before the new
        // one. Both survey callbacks hide the indicator again.
        getView().showLoading();
        adFeedbackSurveyInfoInteractor.cancelRequest();
        adFeedbackSurveyInfoInteractor.requestSurveyInfo(sponsoredPropertiesVO, items, this);
    }

    /**
     * Runs on the ON_PAUSE event of any lifecycle that this observer is added to, hiding the
     * pinned top banner and the survey.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPauseAction() {
        getView().hidePinnedTopBanner();
        getView().hideSurvey();
    }

    public void refreshPresentation() {
        getView().hideAdFeedback();
    }

    public boolean isLoadingActive() {
        return getModel().isToolTipShown();
    }

    public boolean wasImpressionLogged(@Nullable LoggingVO logging) {
        // Checks the given logging against the impression_instant key of the section log
        // interactor.
        return homeSectionLogInteractor.checkImpressionLogged("impression_instant", logging);
    }

    public void setGoldBoxVisible(boolean visible) {
        // Hands visibility to the interactor, which decides in loadGoldBoxWidget whether the
        // widget should show.
        goldBoxWidgetInteractor.setActive(visible);
    }

    @Override
    public void checkLoadMore(int currentScrollPosition, int topListCount, int bottomListCount) {
        // Any open survey is hidden on every load-more scroll check, after the parent has
        // evaluated paging.
        super.checkLoadMore(currentScrollPosition, topListCount, bottomListCount);
        getView().hideSurvey();
    }

    @Override
    public void onSurveyInfoLoaded(@NonNull SurveyInfoModuleEntityVO surveyInfo, @NonNull SponsoredPropertiesVO spProperties,
                                   @Nullable String atfImageUrl, @Nullable String btfImageUrl, @Nullable String title,
                                   @Nullable String metricsUrl, @Nullable List<? extends CommonListEntity> items) {
        getView().hideLoading();
        // The items come back typed as a wildcard list and are cast so that they can be passed to
        // carousel building.
        showAdFeedbackSurvey(surveyInfo, spProperties, (List<CommonListEntity>) items);
    }

    @Override
    public void onDealListLoaded(DealListVO listEntity) {
        // In addition to the parent handling, the loaded entities are logged for ad tracking and
        // the progress indicator is hidden.
        super.onDealListLoaded(listEntity);
        homeSectionLogInteractor.logAdzerkList(listEntity.getEntityList());
        getView().hideProgress();
    }

    @Override
    public void hideTopBanner() {
        getView().hideTopBanner();
    }

    public void submitStarRating(@NonNull ReviewableProductEntity product) {
        // The submit URL is read through the product's review chain, and this presenter receives
        // the result in onSuccess.
        starRatingInteractor.submitRating(product.getAdditionalProductReview().getReviewStarRating().getSubmitUrl(), product, this);
    }
}
