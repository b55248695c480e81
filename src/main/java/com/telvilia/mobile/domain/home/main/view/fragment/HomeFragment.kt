/*
 * Shows one home section as a RecyclerView list and acts as the passive view for a presenter that
 * loads sections, tracks scrolling and writes logs. Arguments give sectionInfo. createPresenter
 * builds the presenter and its many interactors. onCreateView inflates the binding, and setupViews
 * wires the adapter, the floating category tab and the list event handlers. onActivityCreated then
 * asks for the first non-forced load. The presenter calls back into view methods such as
 * setProductList, showEmptyMode and showEmptyState, and the isLoadRequested flag allows only one
 * section load in flight. Scroll callbacks fan out to the presenter, an optional external listener
 * and the floating-tab controller; on tablets the first visible index is shifted past rows covered
 * by the floating tab. setupViews reads homeSectionLogInteractor, which only createPresenter
 * assigns, so the presenter must be created before the views are set up.
 */
package com.telvilia.mobile.domain.home.main.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.category.CategoryPool
import com.telvilia.mobile.common.domainmodel.category.CategoryType
import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository
import com.telvilia.mobile.common.domainmodel.category.ICategoryDataBridge
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.category.BestCategoryClickType
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.ClazzProvider
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.module.activityScope
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.IGnbManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionHelper
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ABTrackingOnBoundEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ContributionEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.MultiLinkBannerLandingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ProductReviewableItemEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.SponsoredBadgeEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.fbi.common.module.FbiModule
import com.telvilia.mobile.domain.fbi.common.module.FbiWidgetHandler
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.common.HomeABTest
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.HomeModule
import com.telvilia.mobile.domain.home.databinding.FragmentTodayRecommendNewBinding
import com.telvilia.mobile.domain.home.main.HomeContract
import com.telvilia.mobile.domain.home.main.IHomeLogManager
import com.telvilia.mobile.domain.home.main.activity.HomeActivityInterface
import com.telvilia.mobile.domain.home.main.goldbox.GoldBoxWidgetEventMediator
import com.telvilia.mobile.domain.home.main.goldbox.GoldBoxWidgetEventMediatorStore
import com.telvilia.mobile.domain.home.main.model.interactor.FloatingBestCategoryInteractor
import com.telvilia.mobile.domain.home.main.model.interactor.GoldBoxWidgetInteractorImpl
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor
import com.telvilia.mobile.domain.home.main.model.interactor.LoadBenefitUsageInteractorImpl
import com.telvilia.mobile.domain.home.main.model.interactor.ProductStarRatingInteractor
import com.telvilia.mobile.domain.home.main.model.source.MainSectionIntentData
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore
import com.telvilia.mobile.domain.home.main.presenter.HomePresenter
import com.telvilia.mobile.domain.home.main.util.DataCache
import com.telvilia.mobile.domain.home.main.view.common.RecyclerSectionFloatingViewScrollController
import com.telvilia.mobile.domain.home.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.home.main.view.handler.BenefitUsageWidgetHandlerImpl
import com.telvilia.mobile.domain.home.main.view.handler.BenefitWidgetHandler
import com.telvilia.mobile.domain.home.main.view.handler.RecommendationFeedWidgetHandler
import com.telvilia.mobile.domain.home.main.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.main.widget.GoldBoxNudgeView
import com.telvilia.mobile.domain.home.main.widget.WowBenefitUsageLandingEventHandler
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabListener
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView
import com.telvilia.mobile.domain.home.main.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.plp.common.module.PlpModule
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendHandler
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.RecycleUtils
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.rds.parts.util.colorStateListOf
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

/**
 * Implements the presenter's view contract and several host-facing interfaces: category tab
 * callbacks, GNB control, category data bridging and log management. Most overrides either forward
 * straight to the presenter or adjust the list, the floating tab view or the host activity.
 */
class HomeFragment : BaseMvpFragment<HomeContract.View, HomeContract.Presenter>(), HomeContract.View, HomeFragmentInterface, CategoryTabListener, IGnbManager, ICategoryDataBridge, IHomeLogManager {
    /**
     * Filled from the fragment arguments in initArguments and null when no section was passed. It
     * feeds the presenter's intent data, the section log interactor, the recommend handler and the
     * header type given to the section view handler.
     */
    private var sectionInfo: SectionVO? = null
    private lateinit var binding: FragmentTodayRecommendNewBinding
    /**
     * Guards setForcedRefresh so that loadSections runs at most once until the flag is cleared.
     * showEmptyMode clears it for any mode except LOADING, and showEmptyState clears it on its
     * first call after a load. onResume also reads it to decide whether to end the refresh.
     */
    private var isLoadRequested: Boolean = false
    private lateinit var adapter: CommonListAdapter
    /**
     * Only showQuickCategoryTooltip assigns this field, so the dismiss, resume and pause calls are
     * null-safe no-ops until a tooltip has been shown.
     */
    private var tooltipPopup: ToolTipPopup? = null
    /**
     * Created by showDialog and cancelled and cleared by hideFloatingBar. Keeping the reference
     * lets showDialog skip creating a second dialog while one is still on screen.
     */
    private var progressDialog: ProgressBarDialog? = null
    private lateinit var homeSectionLogInteractor: HomeSectionLogInteractor
    private lateinit var viewEventSender: ViewEventSender
    /**
     * Assigned by showGoldBox. hideEmptyState hides it only while it reports that it is showing.
     */
    private var goldBoxNudgeView: GoldBoxNudgeView? = null
    private lateinit var reviewNavigator: ReviewNavigator
    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler
    private lateinit var floatingViewScrollController: RecyclerSectionFloatingViewScrollController
    private lateinit var viewEventExposureTrackingHandler: ExposureTrackingEventHandler
    /**
     * Set through setScrollListener. recyclerScrollListener forwards both scroll callbacks to it
     * when it is non-null.
     */
    private var externalScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Holds the gold box show-state subscription made in observeGoldBoxState.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * One instance per fragment, exposed to the activity scope in registerActivityModules and
     * cleared by clearProducts when the fragment detaches.
     */
    private val scrollPositionHelper: HorizontalSectionViewScrollPositionHelper = HorizontalSectionViewScrollPositionHelper(true)
    private val referrerStore: ReferrerStore = ModuleManager.get(CommonModule.REFERRER_STORE)
    /**
     * The only scroll listener this fragment adds to the list (in setupRecyclerView). It
     * multiplexes each event to the presenter, the external listener and the floating-tab
     * controller.
     */
    private val recyclerScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            externalScrollListener?.onScrollStateChanged(recyclerView, newState)
            // floatingViewScrollController is lateinit and is created in setupFloatingTab. It is
            // in place before the list can scroll, because setupViews calls both setup methods
            // back to back.
            floatingViewScrollController.setScrollState(newState)
        }

        // The presenter receives the raw first visible position, while the floating controller
        // receives the version adjusted for the floating tab. For example, with raw position 10 on
        // a tablet where two rows sit under the tab, the presenter sees 10 and the controller sees
        // 12.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstVisibleItemPosition: Int = CompatListViewUtil.getFirstVisiblePosition(recyclerView)
            val visibleItemCount: Int = recyclerView.getChildCount()
            presenter.onScrolled(firstVisibleItemPosition, visibleItemCount)
            // Reports the last visible adapter position separately, apart from the first position
            // and child count sent just above.
            presenter.onLastItemVisible(CompatListViewUtil.getLastVisiblePosition(recyclerView))
            externalScrollListener?.onScrolled(recyclerView, dx, dy)
            val firstVisibleItem: Int = adjustFirstVisibleItem(firstVisibleItemPosition, visibleItemCount)
            floatingViewScrollController.onScrolled(recyclerView, firstVisibleItem)
        }
    }
    /**
     * Takes this fragment at construction, but it is attached to the list only when the
     * viewable-logging A/B flag is on (see setupViewableImpressionLog).
     */
    private val viewableImpressionLogManager: ViewableImpressionLogManager = ViewableImpressionLogManager(this)

    /**
     * Falls back to 0 when the host is missing or does not implement HomeActivityInterface, so
     * offset arithmetic still works after detach.
     */
    private fun getMinScrollOffset(): Int {
        val activity: HomeActivityInterface? = getHomeActivity()
        return if (activity == null) 0 else activity.getMinScroll()
    }

    private fun getMaxScrollOffset(): Int {
        val activity: HomeActivityInterface? = getHomeActivity()
        return if (activity == null) 0 else activity.getMaxScroll()
    }

    /**
     * Returns null both while detached and when the host activity is of another type. Every caller
     * null-checks the result.
     */
    private fun getHomeActivity(): HomeActivityInterface? {
        val activity: FragmentActivity? = getActivity()
        return if (activity is HomeActivityInterface) activity else null
    }

    /**
     * Only acts on BOUND events whose entity is a LinkGroupEntity rendered by a QuickCategoryView,
     * passing both to the presenter. It returns false on every path, unlike the custom and landing
     * handlers, which return true once they act.
     */
    private fun onBoundEvent(event: ViewEvent): Boolean {
        if (event.action !== ViewEvent.Action.BOUND) {
            return false
        }

        val dataItem: CommonListEntity? = event.entity
        if (dataItem is LinkGroupEntity) {
            val view: View? = event.view
            if (view is QuickCategoryView) {
                presenter.onQuickCategoryBound(dataItem, view)
            }
        }

        return false
    }

    /**
     * Maps the event tag to a best-category click type. A tag with no matching type, or a type not
     * listed below, yields false; each of the three listed types calls the presenter and yields
     * true.
     */
    private fun onCustomEvent(event: ViewEvent): Boolean {
        if (event.action !== ViewEvent.Action.CUSTOM) {
            return false
        }

        val type: BestCategoryClickType = BestCategoryClickType.findClickType(event.tag) ?: return false
        when (type) {
            BestCategoryClickType.MOVE_TO_SETTING -> presenter.openCategorySetting()
            BestCategoryClickType.MOVE_TO_SCROLL -> presenter.scrollToBestCategory()
            BestCategoryClickType.REQUEST_NEXT_BEST_CATEGORY -> presenter.requestNextBestCategory()
            else -> return false
        }

        return true
    }

    /**
     * Three LANDING checks run in order: reviewable products open the review detail, generic list
     * items go through the presenter, and brand ads go to the scheme handler. The first matching
     * branch returns true, so an entity that matches an earlier check never reaches a later one.
     * Non-LANDING events and other entity types return false.
     */
    private fun onLandingEvent(event: ViewEvent): Boolean {
        if (event.action === ViewEvent.Action.LANDING) {
            if (event.entity is ReviewableProductEntity) {
                val reviewable: ReviewableProductEntity = event.entity as ReviewableProductEntity
                reviewNavigator.openReviewDetail(DisplayItemData(reviewable.getDisplayItem()).getItemId())
                return true
            }
        }

        if (event.action === ViewEvent.Action.LANDING) {
            if (event.entity is ListItemEntity) {
                val data: ListItemEntity = event.entity as ListItemEntity
                // The contribution context is reset and filled before the presenter handles the
                // landing, so the contribution is already set when the landing is processed.
                updateContributionContext(data)
                val extraData: ExtraDTO = ExtraDTO(null, null, event.view)
                extraData.setHighQuality(false)
                extraData.setClickedView(event.view)
                extraData.setSourceType("today_recommend")
                presenter.onItemLanding(data, extraData)
                // Link rows are logged with their link and view type. Every other list item is
                // logged through logItemClick with the flag true.
                if (data is LinkEntity) {
                    val link: LinkVO? = data.getLink()
                    presenter.logLinkClick(link, data.getCommonViewType())
                } else {
                    presenter.logItemClick(data, true)
                }

                return true
            }
        }

        if (event.action === ViewEvent.Action.LANDING) {
            if (event.entity is BrandProductAdEntity) {
                val adBrand: BrandProductAdEntity = event.entity as BrandProductAdEntity
                // The main creative is always logged. Of the sub-creatives only the first is
                // logged, and only when the list is non-empty. Navigation then uses the main
                // creative's landing URL alone.
                presenter.logAdClick(adBrand.getMainCreative().getLoggingVO())
                if (!adBrand.getSubCreatives().isEmpty()) {
                    presenter.logAdClick((adBrand.getSubCreatives().get(0) as CreativeEntity).getLoggingVO())
                }

                ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(getContext(), adBrand.getMainCreative().getLandingUrl())
                return true
            }
        }

        return false
    }

    /**
     * Recognises a sponsored-badge CUSTOM event by comparing its tag with a localized string
     * resource. With no context the message is null, StringUtil reports it as empty, and the
     * method returns false. A matching tag returns true even when the entity is not a
     * MixedProductGroupEntity, in which case the presenter is not called.
     */
    private fun onSponsoredBadgeEvent(event: ViewEvent): Boolean {
        if (event.action !== ViewEvent.Action.CUSTOM) return false
        val context: Context? = getContext()
        val message: String? = context?.getString(R.string.sponsored_badge_layout)
        if (StringUtil.isNotEmpty(message) && event.tag == message) {
            val entity: CommonListEntity? = event.entity
            if (entity is MixedProductGroupEntity) {
                presenter.onSponsoredBadgeClick(entity)
            }
            return true
        }
        return false
    }

    /**
     * Returns the index among the attached children of the first child whose bottom edge lies
     * below the floating area, or 0 when no child qualifies. Example: min offset 100 plus floating
     * height 120 gives 220; with child bottoms 150, 210 and 400 the result is 2.
     */
    private fun findVisibleIndexBelowFloating(firstVisibleItem: Int, visibleItemCount: Int): Int {
        val minHeight: Int = getMinScrollOffset() + calculateFloatingHeight(firstVisibleItem, visibleItemCount)
        if (visibleItemCount > 0) {
            for (i in 0 until visibleItemCount) {
                val item: View? = binding.contentList.getChildAt(i)
                if (item != null && minHeight < item.getBottom()) {
                    return i
                }
            }
        }

        return 0
    }

    /**
     * Moves the floating tab to the host's minimum scroll offset, then asks the controller to
     * redraw it for the tab-adjusted first visible item. Nothing is redrawn when the layout
     * manager is not a LinearLayoutManager.
     */
    private fun updateFloatingViewPosition() {
        binding.floatingTabView.setY(getMinScrollOffset().toFloat())
        val layoutManager: LinearLayoutManager? = binding.contentList.getLayoutManager() as? LinearLayoutManager
        if (layoutManager != null) {
            floatingViewScrollController.updateFloatingView(binding.contentList, adjustFirstVisibleItem(layoutManager.findFirstVisibleItemPosition(), binding.contentList.getChildCount()), true)
        }
    }

    /**
     * Sends the presenter the same first-position and child-count pair that onScrolled sends, for
     * use when the data changes without any scroll.
     */
    private fun notifyScrolled() {
        val firstVisibleItemPosition: Int = CompatListViewUtil.getFirstVisiblePosition(binding.contentList)
        val visibleItemCount: Int = binding.contentList.getChildCount()
        presenter.onScrolled(firstVisibleItemPosition, visibleItemCount)
    }

    /**
     * Wraps only the section info. A null sectionInfo is passed to the builder unchanged.
     */
    private fun createSectionIntentData(): MainSectionIntentData {
        return MainSectionIntentData.Builder()
                .setSectionVO(sectionInfo)
                .build()
    }

    private fun landingHandler(): ViewEventHandler {
        return ViewEventHandler { onLandingEvent(it) }
    }

    /**
     * Wires three reviewable-item callbacks: a plain click goes to the presenter, the
     * additional-review action opens the review editor, and the third opens the user's review
     * list. The additional review's id and submit URL are read through safe calls, so either may
     * reach the navigator as null.
     */
    private fun createProductReviewableHandler(): ProductReviewableItemEventHandler {
        return ProductReviewableItemEventHandler({ reviewable: ReviewableProductEntity ->
            presenter.onReviewableProductClick(reviewable)
        }, { reviewable: ReviewableProductEntity ->
            reviewNavigator.openAdditionalReview(
                    ReviewConstants.CloseBehavior.CLOSE.name,
                    reviewable.getAdditionalProductReview()?.getReviewId(),
                    reviewable.getAdditionalProductReview()?.getSubmitButton()?.getSubmitUrl())
        }, { _: ReviewableProductEntity -> reviewNavigator.openMyReviews() })
    }

    // 플로팅 탭에 가려진 아이템을 건너뛴 첫 번째 위치를 반환
    private fun adjustFirstVisibleItem(firstVisibleItem: Int, visibleItemCount: Int): Int {
        var firstVisibleItem = firstVisibleItem
        // On non-tablets, or while detached, the position is returned unchanged. On a tablet with
        // first = 7 and findVisibleIndexBelowFloating returning 3, the result is 10; a returned
        // index of 0 leaves 7.
        if (getContext() != null
                && DeviceInfoUtil.isTablet(getContext())) {
            val visibleIndex: Int = findVisibleIndexBelowFloating(firstVisibleItem, visibleItemCount)
            if (visibleIndex > 0) {
                firstVisibleItem += visibleIndex
            }
        }

        return firstVisibleItem
    }

    private fun sponsoredBadgeHandler(): ViewEventHandler {
        return ViewEventHandler { onSponsoredBadgeEvent(it) }
    }

    /**
     * The tab starts INVISIBLE and only the controller changes it later. calculateFloatingHeight
     * treats anything but VISIBLE as zero height.
     */
    private fun setupFloatingTab() {
        binding.floatingTabView.setVisibility(View.INVISIBLE)
        binding.floatingTabView.setCategoryTabListener(this)
        floatingViewScrollController = RecyclerSectionFloatingViewScrollController(getContext(), binding.floatingTabView)
        floatingViewScrollController.setRecyclerView(binding.contentList)
    }

    /**
     * Returns null unless the host activity implements GoldBoxWidgetEventMediatorStore. Gold box
     * observation and tooltip visibility then become no-ops.
     */
    private fun getGoldBoxEventMediator(): GoldBoxWidgetEventMediator? {
        val activity: FragmentActivity? = getActivity()
        val mediatorStore: GoldBoxWidgetEventMediatorStore? = if (activity is GoldBoxWidgetEventMediatorStore) activity else null
        return mediatorStore?.getEventMediator()
    }

    private fun clearRecyclerContent() {
        clearViewChildren(binding.contentList)
    }

    /**
     * Builds the adapter first, because the section view handler and the exposure tracking handler
     * both take it. The retry listener goes through setForcedRefresh(true), so a retry while a
     * load is already requested is ignored.
     */
    private fun setupRecyclerView() {
        adapter = CommonListAdapter()
        adapter.setCategoryType(CategoryType.DEFAULT.name)
        // The header type and the host's max scroll offset are read once here, at view creation.
        // Later changes to either do not reach the section view handler.
        sectionListCreateHandler = RecyclerSectionViewCreateHandler(binding.containerLayout, binding.contentList, adapter, sectionInfo?.getHeaderType(), getMaxScrollOffset())
        sectionListCreateHandler.setOnRetryListener {
            setForcedRefresh(true)
        }
        binding.contentList.setLayoutManager(LinearLayoutManager(getContext()))
        binding.contentList.setAdapter(adapter)
        binding.contentList.addOnScrollListener(recyclerScrollListener)
        binding.contentList.addOnItemTouchListener(SmoothCrossTouchListener())
        viewEventExposureTrackingHandler = ExposureTrackingEventHandler(this, adapter)
    }

    /**
     * Publishes this fragment's scroll position helper in the activity scope, so lookups of
     * HorizontalSectionViewScrollPositionHelper within that scope receive this same instance.
     */
    override fun registerActivityModules() {
        activityScope {
            register(HorizontalSectionViewScrollPositionHelper::class.java, ClazzProvider { scrollPositionHelper }, null)
        }
    }

    /**
     * Recycles the view tree first. Only when the view is a ViewGroup are its children then
     * removed with removeAllViewsInLayout, which does not request a new layout pass.
     */
    private fun clearViewChildren(childChild: View) {
        RecycleUtils.recycle(childChild)
        val viewGroup: ViewGroup? = if (childChild is ViewGroup) childChild else null
        viewGroup?.removeAllViewsInLayout()
    }

    /**
     * Registers a one-shot listener. On the first promotion state change it re-anchors the current
     * tooltip to the quick category item once that item is ready, then removes itself. Height-only
     * changes are ignored.
     */
    private fun registerPromotionHeaderListener(
            quickCategoryView: QuickCategoryView, index: Int) {
        if (getContext() == null) {
            return
        }
        PromotionHeaderUtil.setListener(requireContext(), object : PromotionHeaderAttachableLayout.Listener {
            override fun onPromotionStateChanged(totalLayoutHeight: Int, promotionAreaHeight: Int) {
                quickCategoryView.whenItemReady(index) { view ->
                    if (view != null) {
                        tooltipPopup?.updateAnchor(view)
                    }
                }
                val context: Context? = getContext()
                if (context != null) {
                    PromotionHeaderUtil.clearListener(context)
                }
            }

            override fun onPromotionAreaHeightChanged(promotionAreaHeight: Int) {
                // no-op
            }
        })
    }

    override fun initArguments() {
        super.initArguments()
        // The cast tolerates a missing bundle or key and yields null. A serializable of another
        // type would fail the cast.
        sectionInfo = getArguments()?.getSerializable(ARG_SECTION) as SectionVO?
    }

    /**
     * Order matters: setupRecyclerView creates the adapter and exposure handler that initReceiver
     * takes, and the sender it returns is handed to the floating tab. requireContext throws if
     * this runs while detached.
     */
    private fun setupViews() {
        setupRecyclerView()
        setupFloatingTab()
        reviewNavigator = ModuleManager.get(ReviewModule.REVIEW_MODEL_PROVIDER).newReviewNavigator(getContext())
        val context: Context? = getContext()
        if (context != null) {
            binding.contentList.addItemDecoration(ProductListItemDecoration(context))
        }
        setupViewableImpressionLog()

        // Registers thirteen handlers with the view event manager: the four local handlers
        // followed by shared ones for banners, sponsored badges, exposure, tracking, A/B binding,
        // benefit usage and reviewable items.
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).initReceiver(this, adapter, landingHandler(), boundHandler(), bestCategoryHandler(), sponsoredBadgeHandler(),
                MultiLinkBannerLandingEventHandler(ContributionEventHandler.ContextProvider { getActivity() }), SponsoredBadgeEventHandler(this), viewEventExposureTrackingHandler, TrackingEventHandler(homeSectionLogInteractor), ABTrackingOnBoundEventHandler(adapter), WowBenefitUsageLandingEventHandler(requireContext()), createProductReviewableHandler())
        binding.floatingTabView.setViewEventSender(viewEventSender)
        observeGoldBoxState()
        val headerContext: Context? = getContext()
        if (headerContext != null) {
            PromotionHeaderUtil.attachScrollView(headerContext, binding.contentList)
        }
    }

    /**
     * Viewable impression logging is attached only when the home A/B flag is on. Otherwise the
     * manager built at construction is never attached.
     */
    private fun setupViewableImpressionLog() {
        if (HomeABTest.isViewableLoggingGatewayEnabled()) {
            viewableImpressionLogManager.attach(binding.contentList)
        }
    }

    /**
     * Acts only when the context implements ContributionContext. The contribution is always reset
     * first, so a LinkEntity without a link, or any other entity type, leaves it empty.
     */
    private fun updateContributionContext(data: ListItemEntity) {
        val context: Context? = getContext()
        if (context is ContributionContext) {
            val contributionContext: ContributionContext = context
            contributionContext.resetContribution()
            if (data is ProductEntity
                    || data is ProductVitaminEntity
                    || data is BannerEntity) {
                contributionContext.setContribution(data.getLoggingVO())
            } else if (data is LinkEntity) {
                val linkVO: LinkVO? = data.getLink()
                if (linkVO != null) {
                    contributionContext.setContribution(linkVO.getLoggingVO())
                }
            }
        }
    }

    override fun showMessage(messageId: Int) {
        ToastUtil.show(getActivity(), messageId, false)
    }

    /**
     * Rebinds every row before showing a star-icon snackbar, then logs the snackbar's logging data
     * through the presenter.
     */
    override fun showSnackBar(snackBarVO: SnackBarMessageVO) {
        adapter.notifyDataSetChanged()
        showSnackBarMessage(R.drawable.rds_ic_star_filled, colorStateListOf(getContext(), R.color.rds_yellow_600), snackBarVO.getMessage())
        presenter.logSnackBar(snackBarVO.getLogging())
    }

    private fun showSnackBarMessage(@DrawableRes resId: Int, tintColor: ColorStateList?, message: String?) {
        SnackBar.make(binding.todaySnackBarContainer)
                .setMessage(message)
                .setIcon(resId, tintColor)
                .show()
    }

    /**
     * Loading state is left to the presenter. This view shows nothing itself.
     */
    override fun showLoading() {
        presenter.onLoadingRequested()
    }

    /**
     * Jumps the list back to position 0 and shows a short deal-list-updated toast.
     */
    override fun hideLoading() {
        binding.contentList.getLayoutManager()?.scrollToPosition(0)
        Toast.makeText(getContext(), R.string.msg_deal_list_update, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts the ad feedback dialog activity, packing the sponsored properties, survey info and
     * product carousel under three string keys.
     */
    override fun showAdFeedback(sponsoredProperties: SponsoredPropertiesVO, surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO, productList: ArrayList<AdFeedbackCarouselItemVO>) {
        val intent = Intent(getContext(), AdFeedbackDialogActivity::class.java)
        intent.putExtra("sponsoredProperties", sponsoredProperties)
        intent.putExtra("surveyInfoModuleEntity", surveyInfoModuleEntityVO)
        intent.putParcelableArrayListExtra("productList", productList)
        startActivity(intent)
    }

    /**
     * Any mode other than LOADING ends the pending request, so the next setForcedRefresh can load
     * again. The list is hidden only for FAIL and shown for every other mode.
     */
    override fun showEmptyMode(emptyMode: SectionListEmptyView.EmptyMode) {
        if (emptyMode !== SectionListEmptyView.EmptyMode.LOADING) {
            isLoadRequested = false
        }
        sectionListCreateHandler.setEmptyMode(emptyMode)
        binding.contentList.setVisibility(if (emptyMode === SectionListEmptyView.EmptyMode.FAIL) View.GONE else View.VISIBLE)
    }

    /**
     * Example: the first call with isLoadRequested false sets it and loads. A second call before
     * showEmptyMode or showEmptyState clears the flag does nothing, whatever force is. Calls while
     * detached are dropped without setting the flag.
     */
    override fun setForcedRefresh(force: Boolean) {
        if (getActivity() != null && !isLoadRequested) {
            isLoadRequested = true
            presenter.loadSections(force)
        }
    }

    override fun setScrollListener(scrollListener: RecyclerView.OnScrollListener?) {
        externalScrollListener = scrollListener
    }

    /**
     * Skips creation while the previous dialog is still showing. A dismissed or cancelled one is
     * replaced.
     */
    override fun showDialog() {
        val currentDialog: ProgressBarDialog? = progressDialog
        if (currentDialog != null && currentDialog.isShowing()) {
            return
        }

        val dialog = ProgressBarDialog(getContext())
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        progressDialog = dialog
    }

    /**
     * Only rebinds every row; the dialog stays open here and is cancelled in hideFloatingBar.
     */
    override fun hideDialog() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Re-runs the presenter's view-created step only while the fragment is added to an activity.
     */
    override fun flush() {
        if (isAdded()) {
            presenter.onViewCreated()
        }
    }

    /**
     * After a requested load, the first call clears the flag, expands the host and ends the
     * presenter's refresh without notifying the adapter. Every later call instead rebinds all rows
     * and reports the current scroll position. setProductList calls this on every list update.
     */
    override fun showEmptyState() {
        if (isLoadRequested) {
            isLoadRequested = false
            val activity: HomeActivityInterface? = getHomeActivity()
            if (activity != null) {
                activity.expand()
            }
            stopPresenter()
        } else {
            adapter.notifyDataSetChanged()
            notifyScrolled()
        }
    }

    override fun hideEmptyState() {
        val nudgeView: GoldBoxNudgeView? = goldBoxNudgeView
        if (nudgeView != null && nudgeView.isShowing()) {
            nudgeView.hide()
        }
    }

    override fun showErrorState() {
        showSnackBarMessage(R.drawable.rds_ic_attention_filled, colorStateListOf(getContext(), R.color.rds_red_500), getString(R.string.home_review_widget_error))
    }

    override fun hideErrorState() {
        sectionListCreateHandler.hideErrorView()
    }

    override fun clearSectionViews() {
        sectionListCreateHandler.clearSectionViews()
    }

    /**
     * Refreshes the widgets through the presenter, then collapses the host activity when it is a
     * HomeActivityInterface.
     */
    override fun showFloatingBar() {
        presenter.refreshWidgets(adapter)
        val activity: HomeActivityInterface? = getHomeActivity()
        activity?.collapse()
    }

    /**
     * Clearing the reference after cancel lets the next showDialog build a fresh dialog.
     */
    override fun hideFloatingBar() {
        progressDialog?.cancel()
        progressDialog = null
    }

    /**
     * Reloads the floating tab's categories.
     */
    override fun showTopButton() {
        binding.floatingTabView.updateCategories()
    }

    /**
     * Scrolls the floating controller to its category using the host's max scroll offset, which is
     * 0 when there is no home activity.
     */
    override fun hideTopButton() {
        floatingViewScrollController.scrollToCategory(getMaxScrollOffset())
    }

    /**
     * The section log interactor serves as the tracking action, so it exists only after
     * createPresenter has run.
     */
    override fun getTrackingAction(): TrackingEventHandler.TrackingAction {
        return homeSectionLogInteractor
    }

    /**
     * Both arguments are ignored. Every host scroll change notifies the presenter and re-places
     * the floating tab.
     */
    override fun onScrollChanged(scrollY: Float, scrollState: Int) {
        scrollToTop()
        updateFloatingViewPosition()
    }

    /**
     * A tab change scrolls the list to the selected best category through showBottomSheet.
     */
    override fun onTabChanged() {
        showBottomSheet()
    }

    override fun onTabRefresh() {
        presenter.requestNextBestCategory()
    }

    override fun onTabHidden() {
        presenter.openCategorySetting()
    }

    private fun boundHandler(): ViewEventHandler {
        return ViewEventHandler { event: ViewEvent -> onBoundEvent(event) }
    }

    private fun bestCategoryHandler(): ViewEventHandler {
        return ViewEventHandler { event: ViewEvent -> onCustomEvent(event) }
    }

    /**
     * Subscribes only when the host provides a mediator. Each emitted show state goes to the
     * presenter, and errors are passed to ignoreError.
     */
    private fun observeGoldBoxState() {
        val eventMediator: GoldBoxWidgetEventMediator? = getGoldBoxEventMediator()
        if (eventMediator != null) {
            disposables.add(eventMediator.observeShowState().subscribe({ value -> presenter.onGoldBoxShowStateChanged(value) }, { e -> ignoreError(e) }))
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.contentList
    }

    override fun scrollToTop() {
        presenter.onScrollToTop()
    }

    /**
     * Adds a new nudge view at the bottom centre of the container, 16 dp above the edge. Tapping
     * it scrolls to position + 1 with the max scroll offset; for example, position 4 scrolls
     * adapter item 5 to that offset, then hides the nudge and logs the click.
     */
    override fun showGoldBox(data: ProductVitaminEntity?, position: Int) {
        val nudgeView = GoldBoxNudgeView(getContext())
        nudgeView.bind(data)
        val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp.bottomMargin = Dp.toPx(16, nudgeView.getContext())
        binding.containerLayout.addView(nudgeView, lp)
        nudgeView.setOnClickListener { _ ->
            val layoutManager: LinearLayoutManager? = binding.contentList.getLayoutManager() as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(position + 1, getMaxScrollOffset())
            nudgeView.hide()
            nudgeView.logClick()
        }
        // Overwrites any earlier reference, so hideEmptyState controls only the latest nudge
        // added.
        goldBoxNudgeView = nudgeView
        presenter.onGoldBoxNudgeShown()
    }

    private fun ignoreError(e: Throwable) {
        // no-op
    }

    /**
     * Public so that code outside this class can end the presenter's refresh. onResume and
     * showEmptyState use it after expanding the host.
     */
    fun stopPresenter() {
        presenter.onRefreshCompleted()
    }

    /**
     * Returns true while the presenter is loading, without measuring. When idle, it returns the
     * section view handler's space check against the current item count and the given scroll
     * range.
     */
    override fun hasEnoughSpace(scrollRange: Int): Boolean {
        if (!presenter.isLoading()
                && !sectionListCreateHandler.checkEnoughSpace(binding.contentList, null,
                adapter.getItemCount(), scrollRange)) {
            return false
        }

        return true
    }

    override fun scrollToPosition(position: Int) {
        floatingViewScrollController.setVisiblePosition(position)
    }

    /**
     * Updates the floating tab's state and the controller's floating category tab progress, when
     * that tab exists, with the same flag.
     */
    override fun setProgressVisible(visible: Boolean) {
        binding.floatingTabView.updateTabState(visible)
        val view: CategoryTabTitleView? = floatingViewScrollController.getFloatingCategoryTab()
        view?.showMoreProgress(visible)
    }

    /**
     * Clears the shared horizontal scroll positions. onDetach calls it, so positions do not
     * outlive the fragment's attachment.
     */
    override fun clearProducts() {
        scrollPositionHelper.clear()
    }

    /**
     * Refreshes the floating tab and, when the controller has a floating category tab, scrolls
     * that tab to its end.
     */
    override fun hideGoldBox() {
        binding.floatingTabView.refresh()
        val categoryTabTitleView: CategoryTabTitleView? = floatingViewScrollController.getFloatingCategoryTab()
        if (categoryTabTitleView != null) {
            categoryTabTitleView.scrollToEnd()
        }
    }

    override fun setTooltipVisible(visible: Boolean) {
        val eventMediator: GoldBoxWidgetEventMediator? = getGoldBoxEventMediator()
        eventMediator?.setTooltipVisible(visible)
    }

    /**
     * The adapter gets the items before the floating controller, and the controller gets the
     * content height before showEmptyState runs. The presenter's item and widget updates run last,
     * against the adapter's new contents.
     */
    override fun setProductList(productList: List<CommonListEntity>) {
        adapter.setItems(productList)
        adapter.notifyDataSetChanged()
        floatingViewScrollController.setItems(productList)
        floatingViewScrollController.setContentHeight(getFloatingContentHeight())
        showEmptyState()
        presenter.updateItems(adapter)
        presenter.updateWidgets(adapter)
    }

    /**
     * Besides building the presenter, this assigns homeSectionLogInteractor, which setupViews and
     * getTrackingAction read. requireActivity throws if it is called while detached.
     */
    override fun createPresenter(): HomeContract.Presenter {
        val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER)
        val homeStore: HomeDataStore = ModuleManager.get(HomeModule.HOME_DATA_STORE)
        // The same interactor instance is passed to the presenter as its tracking action and later
        // wrapped by TrackingEventHandler in setupViews.
        homeSectionLogInteractor = HomeSectionLogInteractor(sectionInfo, referrerStore, homeStore)
        val network: CoupangNetwork = ModuleManager.get(CommonModule.NETWORK)
        val data: MainSectionIntentData = createSectionIntentData()
        val resources: ResourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER)
        val wordRecommendHandler: RecommendHandler = ModuleManager.get(PlpModule.PLP_MODEL_PROVIDER).newRecommendHandler(sectionInfo)
        val fbiWidgetHandler: FbiWidgetHandler = ModuleManager.get(FbiModule.FBI_MODEL_PROVIDER).newWidgetHandler()
        val recommendationFeedWidgetHandler: RecommendationFeedWidgetHandler = RecommendationFeedWidgetHandler()
        val floatingBestCategoryInteractor: FloatingBestCategoryInteractor = FloatingBestCategoryInteractor()
        val productListInteractor: ProductListLoadInteractor = ProductListLoadInteractor(null, deviceUser)
        val attributeInteractor: ProductAttributeInteractor = ProductAttributeInteractor()
        val latencyTrackerInteractor: LatencyTrackerInteractor = LatencyTrackerInteractor("home")
        val trackingAction: HomeSectionLogInteractor = homeSectionLogInteractor
        val lightCategoryInteractor: LightCategoryInteractor = LightCategoryInteractor()
        val adFeedbackSurveyInfoInteractor: AdFeedbackSurveyInfoInteractor = AdFeedbackSurveyInfoInteractor()
        val navigator: TodayRecommendIntentDispatcher = TodayRecommendIntentDispatcher(requireActivity())
        val sectionStore: MainSharedDataStore = MainSharedDataStore(deviceUser)
        val homeBenefitSectionInteractor: BenefitWidgetHandler = BenefitWidgetHandler()
        val benefitNetwork: CoupangNetwork = ModuleManager.get(CommonModule.NETWORK)
        val benefitUsageInteractor: LoadBenefitUsageInteractorImpl = LoadBenefitUsageInteractorImpl(benefitNetwork)
        val benefitUsageWidgetHandler: BenefitUsageWidgetHandlerImpl = BenefitUsageWidgetHandlerImpl(benefitUsageInteractor)
        val goldBoxWidgetInteractor: GoldBoxWidgetInteractorImpl = GoldBoxWidgetInteractorImpl()
        val productStarRatingInteractor: ProductStarRatingInteractor = ProductStarRatingInteractor(network)
        return HomePresenter(data, resources, wordRecommendHandler, fbiWidgetHandler, recommendationFeedWidgetHandler, floatingBestCategoryInteractor, productListInteractor,
                attributeInteractor, latencyTrackerInteractor, trackingAction, lightCategoryInteractor, adFeedbackSurveyInfoInteractor, navigator, sectionStore, homeBenefitSectionInteractor,
                benefitUsageWidgetHandler, deviceUser, goldBoxWidgetInteractor, productStarRatingInteractor)
    }

    /**
     * Only an OK result for request code 0 is handled. The cached preference category is taken
     * from DataCache; a missing value or one of another type throws inside the try and is logged
     * instead of propagating.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                try {
                    presenter.onPreferenceCategoryChanged(DataCache.getInstance().takeValue("preference_category") as DealListVO)
                } catch (ex: Exception) {
                    L.error(getContext(), "onActivityResult Exception: " + ex.message)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent container; the root is returned for the framework to attach.
        binding = FragmentTodayRecommendNewBinding.inflate(inflater)
        setupViews()
        return binding.root
    }

    /**
     * Starts the presenter's refresh and sets a fresh log id, then issues the first non-forced
     * load, which is ignored if a load is already requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onStartRefresh()
        presenter.setLogId(IdGenerator.generate(getContext()))
        setForcedRefresh(false)
    }

    override fun onDestroyView() {
        disposables.d()
        super.onDestroyView()
    }

    /**
     * The presenter's destroy action runs before the list views are recycled and cleared.
     */
    override fun onDestroy() {
        presenter.onDestroyAction()
        clearRecyclerContent()
        super.onDestroy()
    }

    override fun onDetach() {
        clearProducts()
        super.onDetach()
    }

    /**
     * The section end log is written after the presenter's pause action on every pause.
     */
    override fun onPause() {
        super.onPause()
        presenter.onPauseAction()
        presenter.logSectionEnd()
    }

    /**
     * With no load pending, the host is expanded and the refresh ends. Every resume then asks the
     * presenter for the next page if needed and updates and refreshes items, widgets, section data
     * and exposure against the current adapter.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoadRequested) {
            val activity: HomeActivityInterface? = getHomeActivity()
            activity?.expand()
            stopPresenter()
        }

        presenter.loadNextPageIfNeeded()
        presenter.updateItems(adapter)
        presenter.updateWidgets(adapter)
        presenter.refreshSectionData()
        presenter.refreshItems(adapter)
        presenter.refreshWidgets(adapter)
        presenter.refreshExposure(adapter)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStopAction()
    }

    /**
     * Resets the floating tab view.
     */
    override fun hideBottomSheet() {
        binding.floatingTabView.reset()
    }

    /**
     * Scrolls the list so that the selected best-category link sits at the host's minimum scroll
     * offset. Nothing happens when no link is selected, and any exception is only logged at debug
     * level.
     */
    override fun showBottomSheet() {
        try {
            val linkVO: LinkVO? = HomeBestCategoryRepository.getSelectedLink()
            if (linkVO != null) {
                val selectedIndex: Int = linkVO.getIndex()
                binding.contentList.smoothScrollBy(0, 0)
                val activity: HomeActivityInterface? = getHomeActivity()
                if (activity != null) {
                    // If the host is scrolled above its top offset, for example scrollY 40 against
                    // top offset 120, it is set to 120 first. The list then places item
                    // selectedIndex + 1 at the min scroll offset.
                    if (activity.getScrollY() < activity.getTopOffset()) {
                        activity.setScrollY(activity.getTopOffset())
                    }

                    val layoutManager: LinearLayoutManager? = binding.contentList.getLayoutManager() as? LinearLayoutManager
                    layoutManager?.scrollToPositionWithOffset(selectedIndex + 1, activity.getMinScroll())
                }

                updateFloatingViewPosition()
            }
        } catch (e: Exception) {
            L.d(e.message)
        }
    }

    override fun moveToFirstPosition() {
        binding.contentList.scrollToPosition(0)
    }

    /**
     * The entity is handed to the global dispatcher with the current context, not added to this
     * fragment's adapter.
     */
    override fun appendListItem(commonListEntity: CommonListEntity?) {
        ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).dispatch(getContext(), commonListEntity)
    }

    /**
     * The category pool comes from the presenter.
     */
    override fun getCategoryPool(): CategoryPool {
        return presenter.getCategoryPool()
    }

    /**
     * The loggingValue argument is not used. A global layout listener waits until the last visible
     * item is past index 1 and the list has children, then removes itself, attaches the
     * presenter's TTI logger and reports the first layout once.
     */
    override fun logValue(loggingValue: String?) {
        binding.contentList.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutManager: LinearLayoutManager? = binding.contentList.getLayoutManager() as? LinearLayoutManager
                if (layoutManager != null) {
                    if (layoutManager.findLastVisibleItemPosition() > 1) {
                        if (binding.contentList.getChildCount() > 0) {
                            CompatUtils.removeOnGlobalLayoutListener(binding.contentList, this)
                            val logger: TtiLogger = presenter.getTtiLogger()
                            ListViewSupportUtil.attachTtiLogger(logger, binding.contentList)
                            presenter.onFirstLayoutCompleted()
                        }
                    }
                }
            }
        })
    }

    override fun dismissToolTip() {
        tooltipPopup?.dismiss()
    }

    override fun resumeToolTip() {
        tooltipPopup?.resume()
    }

    /**
     * Pauses the current tooltip, if any.
     */
    override fun resetScroll() {
        tooltipPopup?.pause()
    }

    /**
     * Waits for the quick category item to be ready. An item with a negative screen x is reported
     * to the presenter as a dismissed tooltip. Otherwise the tooltip is shown only when the home
     * activity is neither expanded nor scrolling; if it is, or if the host is not a home activity,
     * nothing is shown and the presenter is not told.
     */
    override fun showQuickCategoryTooltip(quickCategoryView: QuickCategoryView,
                                          index: Int,
                                          toolTipVO: SpannedToolTipVO) {
        quickCategoryView.whenItemReady(index) { view ->
            if (view == null) {
                return@whenItemReady
            }
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            if (location[0] < 0) {
                // 좌측 경계선 침범 시 실패 처리
                presenter.onToolTipDismissed()
            } else {
                getHomeActivity()?.let { homeActivity ->
                    if (!homeActivity.isExpanded() && !homeActivity.isScrolling()) {
                        val quickCategoryTooltip = ToolTipPopup(toolTipVO, view)
                        quickCategoryTooltip.showPopup()
                        // The dismiss listener is attached after showPopup, and the new popup
                        // replaces any earlier one held in tooltipPopup.
                        quickCategoryTooltip.setOnDismissListener { presenter.onToolTipDismissed() }
                        this.tooltipPopup = quickCategoryTooltip

                        presenter.onToolTipShown()
                        // Registers the one-shot promotion header listener so the tooltip can be
                        // re-anchored after the header's layout changes.
                        registerPromotionHeaderListener(quickCategoryView, index)
                    }
                }
            }
        }
    }

    private fun getFloatingContentHeight(): Int {
        return binding.floatingTabView.getContentHeight()
    }

    /**
     * Returns the tab's content height only while the floating tab is VISIBLE and the presenter
     * says the tab is not inside the visible row range. Otherwise, or if that check throws, it
     * returns 0, which leaves findVisibleIndexBelowFloating with the bare min offset.
     */
    private fun calculateFloatingHeight(firstVisibleItem: Int, visibleItemCount: Int): Int {
        var ret = 0

        if (binding.floatingTabView.getVisibility() == View.VISIBLE) {
            try {
                if (!presenter.isFloatingTabInList(firstVisibleItem, visibleItemCount)) {
                    ret = getFloatingContentHeight()
                }
            } catch (ignored: Exception) {
            }
        }
        return ret
    }

    /**
     * newInstance stores the section under the same key that initArguments reads back.
     */
    companion object {
        private const val ARG_SECTION: String = "section_info"

        @JvmStatic
        fun newInstance(sectionInfo: SectionVO): Fragment {
            val args: Bundle = Bundle()
            args.putSerializable(ARG_SECTION, sectionInfo)
            val fragment: HomeFragment = HomeFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
