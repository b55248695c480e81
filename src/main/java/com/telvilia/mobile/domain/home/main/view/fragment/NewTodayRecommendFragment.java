/*
 * Runs one home-page section as a recycler list of entities with a floating title tab,
 * quick-category tooltips, a gold-box nudge overlay, review snack bars and an ad-feedback carousel
 * launcher. The presenter built in createPresenter drives the screen through the
 * TodayRecommendView callbacks below. User actions come back as ViewEvents through the sender
 * built in initializeViews, which hands them to local handlers such as handleLandingEvent as well
 * as shared ones. toolTipPopup, goldBoxNudgeView, goldBoxAnchorView and floatingTitleTab are
 * shared across many callbacks. homeSectionLogInteractor is only assigned in createPresenter, and
 * initializeViews passes it on, so the presenter has to exist before views are initialized.
 */
package com.telvilia.mobile.domain.home.main.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.BestCategoryClickType;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductReviewableWidgetVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.dto.widget.SubmitButtonVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.ActivityModuleExporter;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.FragmentActivityModuleExtKt;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout;
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionHelper;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ABTrackingOnBoundEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.MultiLinkBannerLandingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ProductReviewableItemEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.SponsoredBadgeEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog;
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.fbi.common.module.FbiModule;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.HomeModule;
import com.telvilia.mobile.domain.home.main.activity.MainActivity;
import com.telvilia.mobile.domain.home.main.goldbox.GoldBoxWidgetEventMediator;
import com.telvilia.mobile.domain.home.main.goldbox.GoldBoxWidgetEventMediatorStore;
import com.telvilia.mobile.domain.home.main.model.TodayRecommendModel;
import com.telvilia.mobile.domain.home.main.model.interactor.FloatingBestCategoryInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.GoldBoxWidgetInteractorImpl;
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.LoadBenefitUsageInteractorImpl;
import com.telvilia.mobile.domain.home.main.model.interactor.ProductStarRatingInteractor;
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore;
import com.telvilia.mobile.domain.home.main.presenter.TodayRecommendPresenter;
import com.telvilia.mobile.domain.home.main.util.DataCache;
import com.telvilia.mobile.domain.home.main.view.TodayRecommendView;
import com.telvilia.mobile.domain.home.main.view.common.RecyclerSectionFloatingViewScrollController;
import com.telvilia.mobile.domain.home.main.view.common.RecyclerSectionViewPagerFragment;
import com.telvilia.mobile.domain.home.main.view.handler.BenefitUsageWidgetHandlerImpl;
import com.telvilia.mobile.domain.home.main.view.handler.BenefitWidgetHandler;
import com.telvilia.mobile.domain.home.main.view.handler.RecommendationFeedWidgetHandler;
import com.telvilia.mobile.domain.home.main.widget.FloatingTitleTabView;
import com.telvilia.mobile.domain.home.main.widget.GoldBoxNudgeView;
import com.telvilia.mobile.domain.home.main.widget.GoldBoxToolTipPopup;
import com.telvilia.mobile.domain.home.main.widget.WowBenefitUsageLandingEventHandler;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabListener;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView;
import com.telvilia.mobile.domain.home.main.widget.viewtype.QuickCategoryView;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public class NewTodayRecommendFragment extends RecyclerSectionViewPagerFragment<TodayRecommendView, TodayRecommendPresenter, TodayRecommendModel>
        implements TodayRecommendView, CategoryTabListener {
    /**
     * Created by refresh and cancelled and set to null by showProgress; refresh will not open a
     * second one while this one is showing.
     */
    private ProgressBarDialog progressBarDialog;
    /**
     * Holds the most recent popup built by showToolTip; hideTopBanner, hideToolTip and
     * dismissToolTip act on it, and the promotion-header listener moves its anchor.
     */
    private ToolTipPopup toolTipPopup;
    /**
     * Stays null until showVitaminItem runs; after that it refers to the most recently added nudge
     * view.
     */
    @Nullable
    private GoldBoxNudgeView goldBoxNudgeView;
    /**
     * Set while quick-category links are bound, from the child view of a link whose id is GOLD_BOX
     * and which has no tooltip; showSurveyDialog does nothing while it is null.
     */
    @Nullable
    private View goldBoxAnchorView;
    /**
     * Used only by addEntity to pass an entity on to the common dispatcher.
     */
    @NonNull
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Created only when the viewable-impression A/B flag is on; otherwise it stays null.
     */
    private ViewableImpressionLogManager viewableImpressionLogManager;
    /**
     * Assigned in createPresenter and shared by the presenter, the TrackingEventHandler built in
     * initializeViews, and getTrackingAction.
     */
    private HomeSectionLogInteractor homeSectionLogInteractor;

    /**
     * Null until initializeViews builds it; the floating title tab is given the same sender.
     */
    @Nullable
    ViewEventSender viewEventSender;
    /**
     * Collects the gold-box show-state subscription so that onDestroyView can act on it with the
     * view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Exposed to the activity's module container by initHomeModel and cleared by
     * hideTopBannerAlias, which onDetach calls.
     */
    @NonNull
    private HorizontalSectionViewScrollPositionHelper scrollPositionHelper = new HorizontalSectionViewScrollPositionHelper(true);

    /**
     * Found in bindViews; initContent, hideVitamin, setFooterVisible, hideEmptyState and
     * getFloatingHeightAt use it without a null check, so they require bindViews to have run
     * first.
     */
    private FloatingTitleTabView floatingTitleTab;
    @Nullable
    private CoordinatorLayout snackBarContainer;
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    /**
     * Declared non-null but assigned only in initializeViews, so the review handlers and landing
     * events that use it must not run before then.
     */
    @NonNull
    private ReviewNavigator reviewNavigator;

    /**
     * Passes the section index and section data to the pager base class, then calls two base-class
     * hooks during construction, before any view has been created.
     */
    public NewTodayRecommendFragment(int sectionIndex, SectionVO section){
        super(sectionIndex, section);
        allowPreload();
        onSelectionChanged(true);
    }

    /**
     * Shared by showSnackBar, which uses a yellow star, and showEmptyState, which uses a red
     * attention icon; the bar is built on snackBarContainer, which is found in bindViews.
     */
    private void showIconSnackBar(@DrawableRes int drawable, @NonNull ColorStateList color, @NonNull String message) {
        SnackBar.Companion.make(snackBarContainer).setMessage(message).setIcon(drawable, color).show();
    }

    /**
     * Returns false in every case, including after tooltips are bound, so a BOUND event is never
     * reported as consumed here.
     */
    private boolean handleBoundEvent(ViewEvent event) {
        if (event.action != ViewEvent.Action.BOUND) {
            return false;
        }
        CommonListEntity entity = event.entity;
        if (entity instanceof LinkGroupEntity) {
            View view = event.view;
            if (view instanceof QuickCategoryView) {
                bindQuickCategoryTooltips((LinkGroupEntity) entity, (QuickCategoryView) view);
            }
        }

        return false;
    }

    /**
     * Sorts the collected tooltips by metadata priority, ascending. A tooltip without metadata
     * counts as Integer.MAX_VALUE, so priorities 3, none and 1 come out in the order 1, 3, none.
     * The sort changes the caller's list.
     */
    private void showFirstTooltip(@NonNull List<Pair<SpannedToolTipVO, Integer>> toolTips, @NonNull QuickCategoryView quickCategoryView) {
        Collections.sort(toolTips, (o1, o2) -> {
            int o1MetaPriority = Integer.MAX_VALUE;
            int o2MetaPriority = Integer.MAX_VALUE;

            if (o1.getFirst().getMetadata() != null) {
                o1MetaPriority = o1.getFirst().getMetadata().getPriority();
            }

            if (o2.getFirst().getMetadata() != null) {
                o2MetaPriority = o2.getFirst().getMetadata().getPriority();
            }

            return o1MetaPriority - o2MetaPriority;
        });

        // Stops after the first tooltip the presenter accepts, whether it is shown now or
        // deferred, so at most one tooltip is requested for each bind.
        for (Pair<SpannedToolTipVO, Integer> p : toolTips) {
            SpannedToolTipVO toolTip = p.getFirst();
            int position = p.getSecond();

            if (!presenter.canShowToolTip(toolTip)) {
                continue;
            }

            // The child at that position may not be laid out yet; in that case the request waits
            // until the view reports the item as ready.
            final View anchor = quickCategoryView.getChildAtPosition(position);
            if (anchor != null) {
                presenter.requestToolTip(toolTip, anchor);
            } else {
                showTooltipWhenReady(quickCategoryView, position, toolTip);
            }

            break;
        }
    }

    /**
     * Scrolls to one past the target, so target 4 lands on adapter position 5 at the bottom
     * offset, then hides the nudge and logs the click. goldBoxNudgeView is not null here because
     * the only listener is attached right after it is created.
     */
    private void onGoldBoxNudgeClick(int targetPosition, View view) {
        layoutManager.scrollToPositionWithOffset(targetPosition + 1, getBottomOffset());
        goldBoxNudgeView.hide();
        goldBoxNudgeView.logClick();
    }

    /**
     * Maps the CUSTOM event's tag to a best-category click type; an unknown tag maps to null and
     * the event is left unhandled.
     */
    private boolean handleBestCategoryClick(ViewEvent event) {
        if (event.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        final BestCategoryClickType type = BestCategoryClickType.findClickType(event.tag);
        if (type == null) {
            return false;
        }
        switch (type) {
            case REQUEST_NEXT_BEST_CATEGORY:
                presenter.loadMoreIfNeeded();
                return true;
            case MOVE_TO_SETTING:
                presenter.updateCurrentRecommendItem();
                return true;
            case MOVE_TO_SCROLL:
                presenter.moveToScroll();
                return true;
            default:
                return false;
        }
    }

    /**
     * Subscribes only when the host activity provides a mediator; each emitted show state is
     * forwarded to the presenter, and errors reach an empty consumer and are dropped.
     */
    private void subscribeGoldBoxWidgetEvents() {
        final GoldBoxWidgetEventMediator goldBoxWidgetEventMediator = findGoldBoxWidgetEventMediator();
        if (goldBoxWidgetEventMediator != null) {
            disposables.add(goldBoxWidgetEventMediator.observeShowState()
                    .subscribe(this::applyGoldBoxVisibility, e -> { }));
        }
    }

    /**
     * The reviewable-product check comes first, so such an entity opens the review screen and
     * returns before the generic list-item landing below.
     */
    private boolean handleLandingEvent(ViewEvent event) {
        if (event.action == ViewEvent.Action.LANDING && event.entity instanceof ReviewableProductEntity) {
            final ReviewableProductEntity reviewableProductEntity = (ReviewableProductEntity) event.entity;
            reviewNavigator.openReview(new DisplayItemData(reviewableProductEntity.getDisplayItem()).getReviewTarget());
            return true;
        }

        // Records the contribution for the item, builds landing extras tagged with the
        // "today_recommend" source type and the clicked view, and logs the landing. Link entities
        // then land on their link; every other list item lands as an item.
        if (event.action == ViewEvent.Action.LANDING && event.entity instanceof ListItemEntity) {
            final ListItemEntity entity = (ListItemEntity) event.entity;
            logItemClick(entity);
            final ExtraDTO extraDTO = new ExtraDTO(null, null, event.view);
            extraDTO.setHighQuality(false);
            extraDTO.setClickedView(event.view);
            extraDTO.setSourceType("today_recommend");
            presenter.logLanding(entity, extraDTO);
            if (entity instanceof LinkEntity) {
                presenter.landLink(((LinkEntity) entity).getLink(),
                        entity.getCommonViewType());
            } else {
                presenter.landItem(entity, true);
            }
            return true;
        }

        // Logs the brand-ad click before passing the main creative's landing URL to the scheme
        // handler.
        if (event.action == ViewEvent.Action.LANDING && event.entity instanceof BrandProductAdEntity) {
            presenter.logBrandAdClick(((BrandProductAdEntity) event.entity).getMainCreative().getLoggingVO());

            schemeHandler.get().handle(getContext(), (((BrandProductAdEntity) event.entity).getMainCreative().getLandingUrl()));

            return true;
        }

        return false;
    }

    private void resetFloatingTabScroll() {
        if (floatingTitleTab != null) {
            floatingTitleTab.scrollTo(0, 0);
        }
    }

    @NonNull
    private ViewEventHandler createBoundEventHandler() {
        return NewTodayRecommendFragment.this::handleBoundEvent;
    }

    @NonNull
    private ViewEventHandler createCustomEventHandler() {
        return NewTodayRecommendFragment.this::handleBestCategoryClick;
    }

    private void onTooltipDismissed() {
        presenter.onToolTipClosed();
    }

    /**
     * Returns Unit as a function-type callback for the reviewable-item handler; returning null
     * satisfies the Java signature.
     */
    private Unit submitReviewableProduct(ReviewableProductEntity reviewableProductEntity) {
        getPresenter().submitReview(reviewableProductEntity);
        return null;
    }

    /**
     * Closes the review with the CLOSE behavior name. The review id and submit URL are each null
     * when the additional-review widget or its submit button is missing.
     */
    private Unit closeAdditionalReview(ReviewableProductEntity reviewableProductEntity) {
        ProductReviewableWidgetVO widget = reviewableProductEntity.getAdditionalProductReview();
        SubmitButtonVO submitButtonVO = widget != null ? widget.getSubmitButton() : null;

        reviewNavigator.closeReview(ReviewConstants.CloseBehavior.CLOSE.name(),
                (widget != null ? widget.getReviewId() : null),
                (submitButtonVO != null ? submitButtonVO.getSubmitUrl() : null));
        return null;
    }

    /**
     * Returns the floating tab's content height only while the tab is visible and the presenter
     * reports that the header is not visible. It returns 0 in every other case, including when the
     * presenter throws.
     */
    private int getFloatingHeightAt(int first, int total) {
        int height = 0;

        if (floatingTitleTab.getVisibility() != View.VISIBLE) {
            return height;
        }

        try {
            final boolean isHeaderVisibleInternal = getPresenter().isHeaderVisible(first, total);
            height = isHeaderVisibleInternal ? 0 : floatingTitleTab.getContentHeight();
        } catch (Exception e) {
        }

        return height;
    }

    /**
     * Returns the first child whose bottom lies below the top offset plus the floating tab height.
     * With a top offset of 100 and a floating height of 50, the threshold is 150, so child bottoms
     * of 120 and 300 give index 1. If no child qualifies it returns 0.
     */
    private int findVisibleChildIndex(int first, int childCount) {
        final int offset = getTopOffset() + getFloatingHeightAt(first, childCount);

        for (int i = 0; i < childCount; i++) {
            final View childView = recyclerView.getChildAt(i);
            if (childView != null && offset < childView.getBottom()) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Declared to throw Exception so that it fits the Rx consumer used in
     * subscribeGoldBoxWidgetEvents.
     */
    private void applyGoldBoxVisibility(Boolean visible) throws Exception {
        getPresenter().setGoldBoxVisible(visible);
    }

    @NonNull
    private ViewEventHandler createLandingEventHandler() {
        return NewTodayRecommendFragment.this::handleLandingEvent;
    }

    /**
     * Wires the submit, close and dismiss review callbacks into the shared reviewable-item
     * handler.
     */
    @NonNull
    private ProductReviewableItemEventHandler createReviewableItemEventHandler() {
        return new ProductReviewableItemEventHandler(this::submitReviewableProduct,
                this::closeAdditionalReview,
                this::dismissReviewDialog);
    }

    @NonNull
    private HorizontalSectionViewScrollPositionHelper getScrollPositionHelper() {
        return scrollPositionHelper;
    }

    /**
     * Returns null when the fragment is detached or the host activity does not implement the
     * mediator store.
     */
    @Nullable
    private GoldBoxWidgetEventMediator findGoldBoxWidgetEventMediator() {
        if (getActivity() instanceof GoldBoxWidgetEventMediatorStore) {
            return ((GoldBoxWidgetEventMediatorStore) getActivity()).getGoldBoxWidgetEventMediator();
        }

        return null;
    }

    private Unit dismissReviewDialog(ReviewableProductEntity reviewableProductEntity) {
        reviewNavigator.dismissReview();
        return null;
    }

    private ViewEventHandler createSponsoredBadgeEventHandler() {
        return NewTodayRecommendFragment.this::handleSponsoredBadgeClick;
    }

    /**
     * Handles the event only when its tag equals the localized sponsored-badge label. It then
     * returns true even if the entity is not a mixed product group, in which case the presenter is
     * not called. With no context the label is null and the event passes through.
     */
    private boolean handleSponsoredBadgeClick(ViewEvent event) {
        if (event.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        final String sponsoredLabel = getContext() != null ? getContext().getString(R.string.sponsored_badge_layout) : null;
        if (StringUtil.isNotEmpty(sponsoredLabel) && event.tag.equals(sponsoredLabel)) {
            if (event.entity instanceof MixedProductGroupEntity) {
                presenter.onSponsoredBadgeClick((MixedProductGroupEntity) event.entity);
            }

            return true;
        }
        return false;
    }

    /**
     * Must run after the base class has created recyclerView, because the manager attaches to it.
     */
    private void setupViewableImpressionLog() {
        if (HomeABTest.isViewableImpressionLogEnabled()) {
            viewableImpressionLogManager = new ViewableImpressionLogManager(this);
            viewableImpressionLogManager.attach(recyclerView);
        }
    }

    /**
     * Walks the links by index. A link of the matching category type sets the gold-box widget
     * visible only while the presenter is not loading. A link with a tooltip has that tooltip
     * tagged with its category type and collected along with its position. Otherwise a link with
     * the GOLD_BOX id supplies the survey anchor view.
     */
    private void bindQuickCategoryTooltips(@NonNull LinkGroupEntity linkGroupEntity, @NonNull QuickCategoryView quickCategoryView) {
        List<Pair<SpannedToolTipVO, Integer>> toolTips = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(linkGroupEntity.getLinks())) {
            for (int i = 0; i < linkGroupEntity.getLinks().size(); i++) {
                // Each link is cast to LinkVO, so a link group holding any other element type
                // fails here.
                final LinkVO linkVO = (LinkVO) linkGroupEntity.getLinks().get(i);

                if (linkVO != null && "ROCKET_FRESH".equals(linkVO.getCategoryType())) {
                    GoldBoxWidgetEventMediator goldBoxWidgetEventMediator = findGoldBoxWidgetEventMediator();
                    if (goldBoxWidgetEventMediator != null) {
                        goldBoxWidgetEventMediator.setVisible(!getPresenter().isLoadingActive());
                    }
                }

                if (linkVO != null && linkVO.getTooltip() != null) {
                    final SpannedToolTipVO toolTipVO = linkVO.getTooltip();
                    toolTipVO.setType(linkVO.getCategoryType());
                    toolTips.add(new Pair<>(toolTipVO, i));
                } else if (linkVO != null && "GOLD_BOX".equals(linkVO.getId())) {
                    goldBoxAnchorView = quickCategoryView.getChildAtPosition(i);
                }
            }
        }

        showFirstTooltip(toolTips, quickCategoryView);
    }

    /**
     * When a promotion header is shown, the current tooltip is moved to the quick-category item
     * once that item is ready, and PromotionHeaderUtil.clear is then called if the fragment still
     * has a context.
     */
    private void showPromotionHeaderTooltip(@NonNull QuickCategoryView quickCategoryView, int targetViewPosition) {
        if (getContext() == null) {
            return;
        }

        PromotionHeaderUtil.observe(requireContext(), new PromotionHeaderAttachableLayout.Listener() {
            @Override
            public void onHidden(int autoCloseDurationInMs) { }

            @Override
            public void onShown(int autoCloseDurationInMs, int partImpressionId) {
                quickCategoryView.whenItemReady(targetViewPosition, view -> {
                    if (toolTipPopup != null && view != null) {
                        toolTipPopup.updateAnchor(view);
                    }

                    return null;
                });

                Context context = getContext();
                if (context != null) {
                    PromotionHeaderUtil.clear(context);
                }
            }

        });
    }

    /**
     * Used only when the anchor child did not exist yet; the tooltip request waits for the
     * item-ready callback.
     */
    private void showTooltipWhenReady(@NonNull QuickCategoryView quickCategoryView, int targetViewPosition, @NonNull SpannedToolTipVO toolTipVO) {
        quickCategoryView.whenItemReady(targetViewPosition, view -> attachTooltipAndPromotion(toolTipVO, quickCategoryView, targetViewPosition, view));
    }

    /**
     * Returns Unit for the item-ready callback. A null view skips both the tooltip request and the
     * promotion-header re-anchoring.
     */
    private Unit attachTooltipAndPromotion(SpannedToolTipVO tooltip, QuickCategoryView quickCategoryView, int targetViewPosition, View view) {
        if (view != null) {
            presenter.requestToolTip(tooltip, view);
            showPromotionHeaderTooltip(quickCategoryView, targetViewPosition);
        }

        return null;
    }

    /**
     * Needs a context that implements ContributionContext. The contribution is always cleared
     * first, then set for products, vitamin items and banners, or from a link's logging data. Any
     * other entity type, or a link entity without a link, leaves it empty.
     */
    private void logItemClick(ListItemEntity entity) {
        final Context context = getContext();
        if (entity == null || !(context instanceof ContributionContext)) {
            return;
        }
        final ContributionContext contributionContext = (ContributionContext) context;

        contributionContext.clearContribution();
        if (entity instanceof ProductEntity || entity instanceof ProductVitaminEntity || entity instanceof BannerEntity) {
            contributionContext.setContribution(entity.getLoggingVO());
        } else if (entity instanceof LinkEntity) {
            LinkEntity linkEntity = (LinkEntity) entity;
            if (linkEntity.getLink() != null) {
                contributionContext.setContribution(linkEntity.getLink().getLoggingVO());
            }
        }
    }
    /**
     * Shows the gold-box tooltip popup at the anchor found during quick-category binding, then
     * asks the presenter to refresh the gold box.
     */
    @Override
    public void showSurveyDialog() {
        if (goldBoxAnchorView == null) {
            return;
        }
        new GoldBoxToolTipPopup(goldBoxAnchorView).show();
        getPresenter().refreshGoldBox();
    }

    /**
     * Adds a new nudge view over the content, centered at the bottom with a 16 dp margin. Its
     * click scrolls relative to targetPosition, and the presenter refreshes the gold box
     * afterwards.
     */
    @Override
    public void showVitaminItem(ProductVitaminEntity entity, final int targetPosition) {
        goldBoxNudgeView = new GoldBoxNudgeView(getContext());
        goldBoxNudgeView.bind(entity);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = Dp.toPx(16, getContext());
        contentContainer.addView(goldBoxNudgeView, params);
        goldBoxNudgeView.setOnClickListener(v -> onGoldBoxNudgeClick(targetPosition, v));
        getPresenter().refreshGoldBox();
    }

    public void handleTodayRecommendTap() {
        presenter.onTodayRecommendTap();
    }

    /**
     * Refreshes the floating title tab and scrolls the floating category tab to its end when that
     * tab exists.
     */
    @Override
    public void hideVitamin() {
        floatingTitleTab.refresh();
        final CategoryTabTitleView catTab = floatingViewScrollController.getFloatingCategoryTab();
        if (catTab != null) {
            catTab.scrollToEnd();
        }
    }

    /**
     * Pins the floating tab to the top offset, then updates the floating views with the first
     * visible position adjusted by computeScrollOffset.
     */
    @Override
    protected void onPageChanged() {
        if (floatingTitleTab != null) {
            floatingTitleTab.setY(getTopOffset());
        }

        if (floatingViewScrollController != null) {
            final int firstVisible = layoutManager.findFirstVisibleItemPosition();
            floatingViewScrollController.updateFloatingView(recyclerView, computeScrollOffset(firstVisible, recyclerView.getChildCount()), true);
        }
    }

    /**
     * Redraws the whole list first, then shows a yellow-star snack bar with the message and
     * reports the message's logging data to the presenter.
     */
    @Override
    public void showSnackBar(@NonNull SnackBarMessageVO messageVO) {
        getAdapter().notifyDataSetChanged();

        showIconSnackBar(com.telvilia.mobile.domain.home.R.drawable.rds_ic_star_filled,
                ContextExtensionKt.getColorStateListCompat(getContext(), com.telvilia.mobile.domain.home.R.color.rds_yellow_600),
                messageVO.getMessage());
        getPresenter().wasImpressionLogged(messageVO.getLogging());
    }

    /**
     * After the base refresh, repositions the floating views and scrolls the floating tab back to
     * its start.
     */
    @Override
    public void refreshData() {
        super.refreshData();

        onPageChanged();

        resetFloatingTabScroll();
    }

    @Override
    public void hideTopBanner() {
        if (this.toolTipPopup != null) {
            this.toolTipPopup.dismiss();
        }
    }

    @Override
    public void addEntity(CommonListEntity entity) {
        globalDispatcher.get().dispatch(getContext(), entity);
    }

    /**
     * Besides building the presenter, this assigns homeSectionLogInteractor, which initializeViews
     * and getTrackingAction depend on.
     */
    @NonNull
    @Override
    public TodayRecommendPresenter createPresenter() {
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);

        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        HomeDataStore homeDataStore = ModuleManager.get(HomeModule.HOME_DATA_STORE);

        homeSectionLogInteractor = new HomeSectionLogInteractor(getSectionInfo(), referrerStore, homeDataStore);
        CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        final TodayRecommendPresenter todayRecommendPresenter = new TodayRecommendPresenter(buildIntentData(),
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                ModuleManager.get(PlpModule.PLP_MODEL_PROVIDER).provideModel(getSectionInfo()),
                ModuleManager.get(FbiModule.FBI_MODEL_PROVIDER).provideModel(),
                new RecommendationFeedWidgetHandler(),
                new FloatingBestCategoryInteractor(),
                new ProductListLoadInteractor(null, deviceUser),
                new ProductAttributeInteractor(),
                new LatencyTrackerInteractor("home"),
                homeSectionLogInteractor,
                new LightCategoryInteractor(),
                new AdFeedbackSurveyInfoInteractor(),
                new TodayRecommendIntentDispatcher(getActivity()),
                new MainSharedDataStore(deviceUser),
                new BenefitWidgetHandler(),
                new BenefitUsageWidgetHandlerImpl(new LoadBenefitUsageInteractorImpl(ModuleManager.get(CommonModule.NETWORK))),
                deviceUser,
                new GoldBoxWidgetInteractorImpl(),
                new ProductStarRatingInteractor(coupangNetwork)
        );

        // Registered on the fragment lifecycle so the presenter receives the fragment's lifecycle
        // events.
        getLifecycle().addObserver(todayRecommendPresenter);
        return todayRecommendPresenter;
    }

    /**
     * Clears the shared horizontal scroll positions; onDetach also calls this.
     */
    @Override
    public void hideTopBannerAlias() {
        scrollPositionHelper.clear();
    }

    /**
     * A tab change scrolls to the selected best-category link through showAdFeedback.
     */
    @Override
    public void onTabChanged() {
        showAdFeedback();
    }

    public void hideToolTip() {
        if (toolTipPopup != null) {
            toolTipPopup.hide();
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.home.R.layout.fragment_today_recommend_new;
    }

    /**
     * After the base class shows the list, the presenter binds its recommendation and FBI widgets
     * to the same adapter.
     */
    @Override
    public void showEntities(List<CommonListEntity> entityList) {
        super.showEntities(entityList);
        getPresenter().bindRecommendation(getAdapter());
        getPresenter().bindFbiWidget(getAdapter());
    }

    /**
     * Does nothing when no best-category link is selected. Any exception while scrolling is caught
     * and logged.
     */
    @Override
    public void showAdFeedback() {
        try {
            LinkVO linkVO = HomeBestCategoryRepository.getSelectedLink();
            if (linkVO != null) {
                int index = linkVO.getIndex();

                recyclerView.smoothScrollBy(0, 0);
                final FragmentActivity activity = getActivity();
                // offsetY < headerOffSet 이면, 강제로 headerOffset만큼 내려주도록
                if (activity instanceof MainActivity && ((MainActivity) activity).getScrollY() < getHeaderOffset()) {
                    ((MainActivity) activity).setScrollY(getHeaderOffset());
                }
                // Places the item after the link's index at the top offset, so link index 2 goes
                // to adapter position 3; onPageChanged then repositions the floating views.
                layoutManager.scrollToPositionWithOffset(index + 1, getTopOffset());
                onPageChanged();
            }
        } catch (Exception e) {
            L.d(e.getMessage());
        }
    }

    @Override
    public void onTabRefresh() {
        getPresenter().loadMoreIfNeeded();
    }

    @Override
    public void hideAdFeedback() {
        if (floatingTitleTab != null) {
            floatingTitleTab.reset();
        }
    }

    /**
     * Updates the floating tab's state and the floating category tab's loading indicator for the
     * same visibility.
     */
    @Override
    public void setFooterVisible(boolean visible) {
        floatingTitleTab.updateTabState(visible);
        final CategoryTabTitleView catTab = floatingViewScrollController.getFloatingCategoryTab();
        if (catTab != null) {
            catTab.showMoreProgress(visible);
        }
    }

    @Override
    public void showToast(int msgId) {
        ToastUtil.show(getActivity(), msgId, false);
    }

    /**
     * Opens the ad-feedback dialog activity and passes the properties, survey and product list as
     * extras under fixed keys.
     */
    @Override
    public void showAdCarousel(@NonNull SponsoredPropertiesVO properties,
                               @NonNull SurveyInfoModuleEntityVO survey,
                               @NonNull ArrayList<AdFeedbackCarouselItemVO> products) {
        final Intent intent = new Intent(getContext(), AdFeedbackDialogActivity.class);
        intent.putExtra("sponsoredProperties", properties);
        intent.putExtra("surveyInfoModuleEntity", survey);
        intent.putParcelableArrayListExtra("productList", products);
        startActivity(intent);
    }

    /**
     * Returns early when no nudge exists or the nudge is not currently visible.
     */
    @Override
    public void hideSurvey() {
        if (goldBoxNudgeView == null || !goldBoxNudgeView.isVisibleNow()) {
            return;
        }
        goldBoxNudgeView.hide();
    }

    @Override
    public void showEmptyState() {
        showIconSnackBar(
                com.telvilia.mobile.domain.home.R.drawable.rds_ic_attention_filled,
                ContextExtensionKt.getColorStateListCompat(getContext(), com.telvilia.mobile.domain.home.R.color.rds_red_500),
                getString(com.telvilia.mobile.domain.home.R.string.home_review_widget_error));
    }

    /**
     * The floating tab starts out invisible, so getFloatingHeightAt returns 0 until it is shown.
     * The scroll controller is created around the tab and attached to the list.
     */
    @Override
    protected void initContent() {
        floatingTitleTab.setVisibility(View.INVISIBLE);
        floatingTitleTab.setCategoryTabListener(this);

        floatingViewScrollController = new RecyclerSectionFloatingViewScrollController(getContext(), floatingTitleTab);
        floatingViewScrollController.setRecyclerView(recyclerView);
    }

    @Override
    public void hideEmptyState() {
        floatingTitleTab.updateCategories();
    }

    /**
     * The order matters: the review navigator, item decoration and impression logging need the
     * views from super, and the event sender needs homeSectionLogInteractor from createPresenter.
     * The tab can only receive the sender once it has been built.
     */
    @Override
    protected void initializeViews() {
        super.initializeViews();

        reviewNavigator = reviewModelProvider.get().createNavigator(getContext());

        if (getContext() != null) {
            recyclerView.addItemDecoration(new ProductListItemDecoration(getContext()));
        }

        setupViewableImpressionLog();

        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
                .createSender(this, (CommonListAdapter) getAdapter(),
                        createLandingEventHandler(),
                        createBoundEventHandler(),
                        createCustomEventHandler(),
                        createSponsoredBadgeEventHandler(),
                        new MultiLinkBannerLandingEventHandler(this::getActivity),
                        new SponsoredBadgeEventHandler(this),
                        exposureEventHandler,
                        new TrackingEventHandler(homeSectionLogInteractor),
                        new ABTrackingOnBoundEventHandler((CommonListAdapter) getAdapter()),
                        new WowBenefitUsageLandingEventHandler(requireContext()),
                        createReviewableItemEventHandler());

        floatingTitleTab.setViewEventSender(viewEventSender);
        subscribeGoldBoxWidgetEvents();
    }

    /**
     * Scrolls the list back to the category area, using the bottom offset.
     */
    @Override
    public void scrollToTop() {
        floatingViewScrollController.scrollToCategory(getBottomOffset());
    }

    @Override
    @Nullable
    public TrackingEventHandler.TrackingAction getTrackingAction() {
        return homeSectionLogInteractor;
    }

    public void dismissToolTip() {
        if (this.toolTipPopup != null) {
            this.toolTipPopup.close();
        }
    }

    /**
     * Adjusts the position only on tablets, by adding the index of the first child below the
     * floating area. For example, first 10 with an index of 2 gives 12. On other devices, or when
     * the index is 0, first is returned unchanged.
     */
    @Override
    public int computeScrollOffset(int first, int childCount) {
        if (getContext() != null && DeviceInfoUtil.isTablet(getContext())) {
            final int offset = findVisibleChildIndex(first, childCount);
            if (offset > 0) {
                first += offset;
            }
        }

        return first;
    }

    /**
     * Acts only on a successful result for request code 0. It takes the cached deal-list request
     * stored under "preference_category" and applies it; a failed cast or any other exception is
     * logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            try {
                final DealListVO dealListSearchRequestVO = (DealListVO) DataCache.getInstance().takeValue("preference_category");
                getPresenter().applyDealListRefresh(dealListSearchRequestVO);
            } catch (Exception e) {
                L.error(getContext(), "onActivityResult Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onDestroyView() {
        disposables.d();

        super.onDestroyView();
    }

    /**
     * Clears the shared scroll positions before the base class detaches.
     */
    @Override
    public void onDetach() {
        hideTopBannerAlias();
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each resume rebinds the presenter's widgets to the adapter and asks for the next page.
     */
    @Override
    public void onResume() {
        super.onResume();

        getPresenter().bindRecommendation(getAdapter());
        getPresenter().bindFbiWidget(getAdapter());
        getPresenter().loadNextPage();

        getPresenter().bindRecommendFeed(getAdapter());
        getPresenter().bindBenefitWidget(getAdapter());
        getPresenter().bindBenefitUsage(getAdapter());
    }

    @Override
    public void onTabHidden() {
        getPresenter().updateCurrentRecommendItem();
    }

    /**
     * Binds the benefit widget, then tells the section callback, if one is set, that this section
     * is ready.
     */
    @Override
    public void hideProgress() {
        getPresenter().bindBenefitWidget(getAdapter());
        if (getSectionCallback() != null) {
            getSectionCallback().onSectionReady(this);
        }
    }

    /**
     * Shows tooltips only under the main activity marker. An anchor whose screen x is negative
     * reports the tooltip as closed. A showing cover or dialog skips the tooltip without telling
     * the presenter.
     */
    @Override
    public void showToolTip(@NonNull SpannedToolTipVO spannedToolTipVO, @NonNull View v) {
        if (!(getActivity() instanceof MainActivityMarker)) {
            return;
        }
        MainActivityMarker activity = (MainActivityMarker) getActivity();

        int anchorViewLocation[] = new int[2];
        v.getLocationOnScreen(anchorViewLocation);
        if (anchorViewLocation[0] < 0) {
            presenter.onToolTipClosed();
            return;
        } else if (activity.isCoverShowing() || activity.isDialogShowing()) {
            return;
        }

        this.toolTipPopup = new ToolTipPopup(spannedToolTipVO, v);
        this.toolTipPopup.show();
        // The dismiss listener reports the close to the presenter, which pairs with the
        // onToolTipShown call below.
        this.toolTipPopup.setOnDismissListener(this::onTooltipDismissed);
        presenter.onToolTipShown();
    }

    /**
     * Cancels and drops the progress dialog opened by refresh; if none exists, nothing happens.
     */
    @Override
    public void showProgress() {
        if (this.progressBarDialog != null) {
            this.progressBarDialog.cancel();
            this.progressBarDialog = null;
        }
    }

    /**
     * Passes the entities to the presenter's recommendation feed and changes nothing in the view
     * directly.
     */
    @Override
    public void showRecommendList(List<CommonListEntity> entities) {
        ((TodayRecommendPresenter) getPresenter()).updateRecommendFeed(entities);
    }

    /**
     * Finds the floating tab and snack-bar container after the base binding, before initContent
     * and initializeViews use them.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        floatingTitleTab = view.findViewById(com.telvilia.mobile.domain.home.R.id.floating_layout);
        snackBarContainer = view.findViewById(com.telvilia.mobile.domain.home.R.id.today_snack_bar_container);
    }

    /**
     * Opens a progress dialog that touches outside cannot cancel, unless one is already showing.
     */
    @Override
    public void refresh() {
        if (progressBarDialog != null && progressBarDialog.isShowing()){
            return;
        }

        progressBarDialog = new ProgressBarDialog(getContext());
        progressBarDialog.setCanceledOnTouchOutside(false);
        progressBarDialog.show();
    }

    /**
     * Forwards the position to the floating scroll controller created in initContent.
     */
    @Override
    public void scrollToPosition(int position) {
        floatingViewScrollController.setVisiblePosition(position);
    }

    /**
     * Registers this fragment's scroll-position helper in the activity container under its class
     * key, so lookups there get this same instance.
     */
    @Override
    public void initHomeModel() {
        new ActivityModuleExporter(this, FragmentActivityModuleExtKt.activityContainer(this))
                .registerProvider(HorizontalSectionViewScrollPositionHelper.class, this::getScrollPositionHelper);
    }

    /**
     * Uses the floating tab's content height, or 0 before bindViews has found the tab.
     */
    @Override
    protected int getItemHeight() {
        return floatingTitleTab != null ? floatingTitleTab.getContentHeight() : 0;
    }
}
