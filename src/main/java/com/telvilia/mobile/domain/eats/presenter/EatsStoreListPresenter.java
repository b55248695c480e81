/*
 * Drives a paged store list. bindView logs a page view and starts the first load through
 * ListLoadInteractor. Its callbacks fill the EatsStoreListModel and push entities, the section
 * header and the bottom button to the view. Further pages load when the adapter reports reaching
 * the end while a next-page key remains, and each request URL is rebuilt from that key. Pause and
 * appear callbacks toggle the model's paused flag, log store view counts and section exposure, and
 * pause or resume videos through the optional video controller manager.
 */
package com.telvilia.mobile.domain.eats.presenter;

import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreWidgetEntity;
import com.telvilia.mobile.domain.eats.model.EatsStoreListModel;
import com.telvilia.mobile.domain.eats.network.EatsUrlParamsBuilder;
import com.telvilia.mobile.domain.eats.schema.EatsCpCountViewStore;
import com.telvilia.mobile.domain.eats.schema.EatsCpPageviewEats;
import com.telvilia.mobile.domain.eats.utils.EatsVideoController;
import com.telvilia.mobile.domain.eats.utils.EatsVideoControllerManager;
import com.telvilia.mobile.domain.eats.view.EatsStoreListMvpView;
import com.telvilia.mobile.domain.eats.widget.EatsRecyclerExposeListener;
import com.telvilia.mobile.domain.eats.widget.EatsStoreAdapter;
import com.telvilia.mobile.domain.eats.widget.OnEatsWidgetClickListener;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class EatsStoreListPresenter extends MvpBasePresenterModel<EatsStoreListMvpView, EatsStoreListModel> implements ListLoadInteractor.Callback, OnEatsWidgetClickListener, EatsStoreAdapter.ItemLoadCallback, EatsRecyclerExposeListener {

    private ListLoadInteractor listLoadInteractor;
    private UrlParamsBuilderProvider urlParamsBuilderProvider;
    private String entryPoint;
    private EatsVideoControllerManager videoControllerManager;

    public EatsStoreListPresenter(final ListLoadInteractor listLoadInteractor,
                                  final UrlParamsBuilderProvider urlParamsBuilderProvider,
                                  final String entryPoint,
                                  final EatsVideoControllerManager videoControllerManager) {
        this.listLoadInteractor = listLoadInteractor;
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.entryPoint = entryPoint;
        this.videoControllerManager = videoControllerManager;
    }

    /**
     * An empty string still counts as a key; only null, taken from a response, stops paging.
     */
    private boolean hasPageKey() {
        return model().getNextPageKey() != null;
    }

    /**
     * On the first load the key is "", so addQuery adds nothing. Later keys are parsed as query
     * strings. The entry point is added last and overrides any entryPoint carried in the key.
     */
    private String buildRequestUrl() {
        return urlParamsBuilderProvider.newUrlParamsBuilder(EatsUrlParamsBuilder.class)
                .setPath("/modular/v1/endpoints/559/modular-eats/list")
                .addQuery(model().getNextPageKey())
                .withEntryPoint(entryPoint)
                .getUrl();
    }

    /**
     * A missing filter counts as position 0. For example, with the button's filter at position 5,
     * a first visible position of 6 shows the button and 5 hides it. The view is told only when
     * visibility actually changes.
     */
    private void updateBottomButtonForPosition(final int firstPosition) {
        final LinkVO bottomButton = model().getBottomButton();
        final FilterVO filter = bottomButton != null ? bottomButton.getFilter() : null;
        final int bottomButtonPosition = filter != null ? filter.getPosition() : 0;

        final boolean visible = bottomButton != null && firstPosition > bottomButtonPosition;

        if (model().isBottomButtonVisible() != visible) {
            model().setBottomButtonVisible(visible);
            view().updateBottomButtonVisibility(visible);
        }
    }

    /**
     * Keeps a running maximum of count plus one. From 0, a report of 3 stores 4; a second report
     * of 3 fails the check against 4 and is ignored; a report of 6 stores 7.
     */
    @Override
    public void exposeLastBiggestViewCount(final int lastBiggestViewCount) {
        if (lastBiggestViewCount >= model().getLastBiggestViewCount()) {
            model().setLastBiggestViewCount(lastBiggestViewCount + 1);
        }
    }

    /**
     * Setting the pending flag makes the first onListLoad that carries a section send its exposure
     * log.
     */
    @Override
    public void bindView(EatsStoreListMvpView setView) {
        super.bindView(setView);

        FluentLogger.getInstance().withData(EatsCpPageviewEats.builder()
                .entryPoint(entryPoint).build()).log();

        loadStores(true);
        model().setSectionLogPending(true);
    }

    @Override
    protected EatsStoreListModel createModel() {
        return new EatsStoreListModel();
    }

    /**
     * The spinner shown here is hidden by every list callback except onListStart. An initial load
     * resets the key to "" so the request has no page query.
     */
    public void loadStores(final boolean initial) {
        view().showLoading(true);
        if (initial) {
            model().setNextPageKey("");
            listLoadInteractor.loadData(buildRequestUrl(), this);
        } else {
            listLoadInteractor.loadNextData(buildRequestUrl(), this);
        }
    }

    /**
     * Without a button or a request URI the click does nothing, and no click log is sent.
     */
    public void handleSectionClick() {
        final LinkVO bottomButton = model().getBottomButton();
        final String schemeUrl = bottomButton != null ? bottomButton.getRequestUri() : null;

        if (bottomButton == null || schemeUrl == null) {
            return;
        }

        view().handleScheme(schemeUrl);
        ComponentLogFacade.sendClickLogs(bottomButton.getLogging());
    }

    /**
     * Proceeds only after a pause and once the first section log has gone out, so the first
     * appearance and repeated resumes are skipped.
     */
    public void onScreenAppeared() {
        if (model().isSectionLogPending() || !model().isPaused()) {
            return;
        }

        FluentLogger.getInstance().withData(EatsCpPageviewEats.builder()
                .build()).log();

        final LoggingVO sectionLogging = model().getSectionLogging();
        if (sectionLogging != null) {
            // Clears the sent mark on the stored logging before sending it again for this
            // reappearance.
            sectionLogging.setLogSent(false);
            ComponentLogFacade.sendExposureLogs(sectionLogging);
        }

        model().setPaused(false);

        view().requestVisiblePosition();

        if (videoControllerManager != null) {
            videoControllerManager.onResumeAll();
        }
    }

    /**
     * The paused flag must be set here for the next onScreenAppeared to do its work.
     */
    public void onScreenPaused(final boolean backButtonPressed) {
        model().setPaused(true);
        logStoreViewCount(backButtonPressed);

        pauseVideos();
    }

    public void pauseVideos() {
        if (videoControllerManager != null) {
            videoControllerManager.onPauseAll();
        }
    }

    @Override
    public void onClick(EatsSimplyEntity entity) {
        view().handleScheme(entity);
    }

    /**
     * Stores without a URL are ignored.
     */
    @Override
    public void onEatsStoreClick(EatsStoreWidgetEntity entity) {
        if (entity.getStore() != null &&
                entity.getStore().getUrl() != null) {
            view().handleScheme(entity.getStore().getUrl());
        }
    }

    @Override
    public void onInvalidCategoryError(final String invalidCategory, final String defUrl) {
        view().showLoading(false);
    }

    @Override
    public void onItemAtEndLoaded(final int position) {
        if (hasPageKey()) {
            loadStores(false);
        }
    }

    @Override
    public void onListCancel() {
        view().showLoading(false);
    }

    @Override
    public void onListError() {
        view().showLoading(false);
    }

    /**
     * The spinner is hidden even for a null response, which otherwise changes nothing.
     */
    @Override
    public void onListLoad(DealListVO dealListVO) {
        view().showLoading(false);

        if (dealListVO == null) {
            return;
        }

        model().setNextPageKey(dealListVO.getNextPageKey());

        model().addEntities(dealListVO.getEntityList());
        model().setBottomButton(dealListVO.getBottomButton());

        view().setEntityData(dealListVO.getEntityList(), true);
        view().updatePageSectionHeader(dealListVO.getSection());
        view().bindBottomButton(model().getBottomButton());
        view().requestVisiblePosition();

        // The pending flag is cleared whenever a section arrives, even one without logging, so
        // section exposure is sent at most once per bind.
        if (model().isSectionLogPending() && dealListVO.getSection() != null) {
            if (dealListVO.getSection().getLogging() != null) {
                model().setSectionLogging(dealListVO.getSection().getLogging());
                ComponentLogFacade.sendExposureLogs(dealListVO.getSection().getLogging());
            }

            model().setSectionLogPending(false);
        }
    }

    /**
     * Unlike onListLoad, the page entities here are passed only to the view; the model's entity
     * list, which feeds totalStoreViewCount and getPanoramaIndex, is not extended.
     */
    @Override
    public void onListLoadNext(DealListVO dealListVO) {
        view().showLoading(false);

        if (dealListVO != null) {
            model().setNextPageKey(dealListVO.getNextPageKey());

            view().setEntityData(dealListVO.getEntityList(), false);
        }
    }

    @Override
    public void onListStart() {

    }

    /**
     * Bottom button visibility depends on the first visible position alone.
     */
    @Override
    public void onVisiblePositionChanged(final int firstPosition, final int lastPosition) {
        updateBottomButtonForPosition(firstPosition);
    }

    public void releaseVideos() {
        if (videoControllerManager != null) {
            videoControllerManager.releaseAll();
        }
    }

    public void logStoreViewCount(final boolean backButtonPressed) {
        if (!backButtonPressed) {
            // When the screen is left other than by the back button, this overwrites the running
            // maximum with the current unscrolled visible count plus one.
            model().setLastBiggestViewCount(view().getUnScrolledVisibleViewCount() + 1);
        }

        // Stores seen after the panorama entity plus those seen inside product groups
        final long panoramaIndex = model().getPanoramaIndex();
        // With the count at 10, a panorama at index 2 and group counts totalling 3, the sum is (10
        // - 2) + 3 = 11. With no panorama, only the group counts are logged.
        final long viewCountSum = (panoramaIndex < 0 ? 0L : model().getLastBiggestViewCount() - panoramaIndex) + model().totalStoreViewCount();
        // A count of 0 with a panorama at index 4 and no groups gives -4, and no log is sent.
        if (viewCountSum < 0) {
            return;
        }

        FluentLogger.getInstance().withData(EatsCpCountViewStore.builder()
                .viewCount(viewCountSum).build()).log();

    }

    public void setVideoPosition(final int position) {
        model().setVideoPosition(position);
    }

    /**
     * The controller is looked up by the position stored in the model. The videoPosition argument
     * is only passed on to updateEatsVideo.
     */
    public void updateVideo(final int videoPosition, final boolean isVisible, final boolean isPlayable) {
        if (videoControllerManager != null) {
            final EatsVideoController videoController = videoControllerManager.getEatsVideoController(model().getVideoPosition());
            if (videoController != null) {
                videoController.updateEatsVideo(isVisible, isPlayable, videoPosition);
            }
        }
    }
}
