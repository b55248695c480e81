/*
 * A horizontal product section with a row of label tabs: each tab either filters the products
 * already held by its selection bit, or first fetches more products from its own request URI.
 * setData stores the group and calls setLabel. setLabel binds either a FillTab inflated from a
 * ViewStub or the ProductTabContainer, and both routes reach onSelectionChanged. That method
 * cancels any pending load, merges loaded products into the stored group and clears the tab's URI,
 * then hands off to showProducts. showProducts filters, binds the list and footer, and sets
 * logging. The stored productGroup is changed in place throughout: selected flags, request URIs,
 * exposure schema, product list and item counters.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tabproductlist

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.business.ecommerce.view.widget.tab.ProductTabContainer
import com.telvilia.mobile.business.ecommerce.view.widget.tab.TabSelectionListener
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.rds.FillTabUtil
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionMVPView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.domain.plp.monitoring.logger.HorizontalWidgetImpressionHandlerImpl
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.FillTab
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * Registers itself as the TabSelectionListener of the ProductTabContainer, and createPresenter
 * builds the presenter that loads tab products and sends logs.
 */
class HorizontalTabProductListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionMVPView<MvpView?, HorizontalTabProductListPresenter?>(
    context, attrs, defStyleAttr
), MvpView, TabSelectionListener {
    private var backgroundImage: ImageView? = null
    private var footerTextView: TextView? = null
    private val containerView: ViewGroup
    private val headerContainer: ViewGroup
    private val recyclerView: RecyclerView
    private val tabContainer: ProductTabContainer
    /**
     * Set by setData and then mutated in place; while it is null, onSelectionChanged returns at
     * once and nothing is shown.
     */
    private var productGroup: MixedProductGroupEntity? = null
    private val progressBar: View
    private val errorMessage: TextView

    /**
     * Inflated at most once, by setLabel; while non-null, getTabPosition reads the selected index
     * from it instead of from tabContainer.
     */
    private var fillTab: FillTab? = null
    private val sectionView: View
    private val tabHeight: Int //px

    init {
        tabHeight = dpToPxRounded(context, 38)
        // Inflated with attachToRoot true, so the findViewById calls below resolve the layout's
        // children on this view itself.
        LayoutInflater.from(context).inflate(R.layout.common_view_tab_product_list_layout, this, true)
        containerView = this
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.horizontal_recyclerView)
        tabContainer = findViewById(R.id.tab_container)
        progressBar = findViewById(R.id.progress_bar)
        errorMessage = findViewById(R.id.error_message)
        sectionView = findViewById(R.id.horizontal_section_view)
        setupViews()
    }

    override fun getContainerView(): ViewGroup {
        return containerView
    }

    override fun getBackgroundImage(): ImageView? {
        return backgroundImage
    }

    override fun getFooterTextView(): TextView? {
        return footerTextView
    }

    override fun getHeaderContainer(): ViewGroup? {
        return headerContainer
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    private fun bindListFooter(entity: MixedProductGroupEntity) {
        // The footer link comes from the label whose selected flag is set; for FillTab this flag
        // is kept current by tabSelectedListener.
        val selectedIndex: Int = entity.labelData?.labelList?.indexOfFirst { it.selected } ?: 0
        val lastLabel: LabelVO? = entity.labelData?.labelList?.get(selectedIndex)
        val listener: OnClickListener? = createMoreLinkListener(lastLabel)
        if (listener != null) {
            // A listener exists only when that label has a more-link URL; otherwise the previous
            // footer is cleared, so a tab without a link shows no footer.
            setListFooterVHFactory(CommonHorizontalFooterVHFactory(listener))
        } else {
            clearListFooter()
        }
    }

    /**
     * Returns null when there is no label or no URL. On click it sends the click log, resets the
     * activity's contribution to this link's logging, and then routes the URL: scheme URLs go to
     * the app's scheme handler, anything else opens the recommendation screen.
     */
    private fun createMoreLinkListener(label: LabelVO?): OnClickListener? {
        if (label == null) {
            return null
        }
        val logging: LoggingVO? = label.moreLink?.loggingVO
        val link: String = label.moreLink?.url ?: return null

        return OnClickListener {
            // If the context does not resolve to an Activity, the click does nothing and no click
            // log is sent.
            val activity: Activity = ActivityUtil.findActivity(context) ?: return@OnClickListener
            val schemeHandler = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint::class.java)
                .schemeHandler
            ComponentLogFacade.sendClickLogs(logging)
            (activity as? ContributionContext)
                ?.let { contributionContext ->
                    contributionContext.clearContribution()
                    // Cleared first, so only this link's logging is attributed, not a value left
                    // from an earlier click.
                    contributionContext.setContribution(logging)
                }

            if (SchemeUtil.isCoupangSchemeUrl(link)) {
                schemeHandler.handleUrl(activity, link)

            } else {
                val builder = EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint::class.java)
                    .recommendationRemoteIntentBuilder
                    .setRequestUrl(link)
                    .setFeedId(label.moreLink?.feedId)
                val attributedTitle = label.moreLink?.attributedTitle
                // An attributed title takes precedence; the plain title is used only when the
                // attributed list is null or empty.
                if (!attributedTitle.isNullOrEmpty()) {
                    builder.setAttributedTitle(SpannedUtil.buildSpannableList(context, attributedTitle))
                } else {
                    builder.setTitle(label.moreLink?.title)
                }
                builder.start(activity)
            }
        }
    }

    /**
     * This and the next three accessors share one rule: a missing label list or an out-of-range
     * index yields null, so callers must handle absent tabs.
     */
    private fun getErrorMessageAt(entity: MixedProductGroupEntity, index: Int): String? {
        val labelList = entity.labelData?.labelList
        return if (labelList != null && CollectionUtil.isValidIndex(labelList, index)) {
            labelList[index].errorMessage
        } else {
            null
        }
    }

    private fun getLoggingAt(entity: MixedProductGroupEntity, index: Int): LoggingVO? {
        val labelList = entity.labelData?.labelList
        return if (labelList != null && CollectionUtil.isValidIndex(labelList, index)) {
            labelList[index].logging
        } else {
            null
        }
    }

    private fun getRequestUriAt(entity: MixedProductGroupEntity, index: Int): String? {
        val labelList = entity.labelData?.labelList
        return if (labelList != null && CollectionUtil.isValidIndex(labelList, index)) {
            labelList[index].requestUri
        } else {
            null
        }
    }

    /**
     * A null result is treated as 0 by filterProductsBySelection, which then keeps every product.
     */
    private fun getSelectionBitAt(entity: MixedProductGroupEntity, index: Int): Int? {
        val labelList = entity.labelData?.labelList
        return if (labelList != null && CollectionUtil.isValidIndex(labelList, index)) {
            labelList[index].selectionBit
        } else {
            null
        }
    }

    /**
     * RDS FillTab 레이아웃 inflate
     *
     * @return FillTab 인스턴스, 실패 시 null
     */
    private fun inflateFillTab(): FillTab? {
        // Once inflated, the stub removes itself from the hierarchy, so a second lookup by this id
        // finds nothing; setLabel therefore caches the result in fillTab.
        val fillTabStub: ViewStub? = findViewById(R.id.fill_tab_stub)
        val fillTabView = fillTabStub?.inflate()
        return fillTabView as? FillTab
    }

    /**
     * RDS FillTab 렌더링 가능 여부 확인
     *
     * @param entity 상품 데이터
     * @return rdsComponent가 있고, labelList가 비어있지 않으면 true
     */
    private fun hasRdsLabels(entity: MixedProductGroupEntity): Boolean {
        return entity.labelData?.rdsComponent != null &&
                entity.labelData?.labelList?.isNotEmpty() == true
    }

    /**
     * RDS FillTab 초기 선택 처리
     *
     * <p>레이아웃 완료 후 선택된 탭으로 스크롤하고 해당 탭의 요청을 수행합니다.</p>
     */
    private fun selectTabAfterLayout() {
        // The listener removes itself on its first call, so it runs once per setLabel; each later
        // setData registers a fresh one.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed before the work below, so the layout changes caused by scrolling and
                    // binding cannot trigger it again.
                    CompatUtils.removeLayoutListener(this@HorizontalTabProductListView, this)

                    // 초기 선택된 탭의 위치 확인
                    val initialTabPosition = getTabPosition()
                    // 선택된 탭 위치로 스크롤
                    fillTab?.setScrollPosition(initialTabPosition, 0f, true)
                    // 초기 탭의 요청 수행
                    onSelectionChanged(initialTabPosition, false)
                }
            }
        )
    }


    /**
     * 현재 선택된 탭 위치 반환
     *
     * RDS/레거시 구분 없이 일관된 방식으로 선택된 탭 인덱스를 반환합니다.
     *
     * @return 선택된 탭 인덱스 (0부터 시작)
     */
    private fun getTabPosition(): Int = fillTab?.selectedTabPosition ?: tabContainer.curTabIndex


    /**
     * RDS FillTab 탭 선택 리스너
     */
    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Keeps the label's selected flag matched to the tab, so bindListFooter picks up the
        // footer link of the current tab.
        private fun setLabelSelected(index: Int, selected: Boolean) {
            productGroup?.labelData?.let { labelData ->
                val validIndex = CollectionUtil.validIndex(labelData.labelList, index)
                labelData.labelList?.get(validIndex)?.selected = selected
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.also {
                setLabelSelected(it.position, true)
                // Taps pass userSelected true; the initial selection made after layout passes
                // false, so only taps send the event log.
                onSelectionChanged(it.position, true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.also { setLabelSelected(it.position, false) }
        }

        // Left empty, so tapping the tab that is already selected neither reloads nor re-logs.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }


    /**
     * 현재 선택된 탭에 해당하는 상품만 필터링
     *
     * @param entity 원본 상품 데이터
     * @return 필터링된 상품 데이터
     */
    private fun filterProductsBySelection(entity: MixedProductGroupEntity): MixedProductGroupEntity {
        // The result carries only a product list; labels and other fields stay at their defaults,
        // which is why the footer is bound from the original entity.
        val filteredEntity = MixedProductGroupEntity()
        val selectionBit: Int = getSelectionBitAt(entity, getTabPosition()) ?: 0
        filteredEntity.productEntities = ArrayList()
        entity.productEntities?.forEach { productEntity ->
            if (productEntity is ProductVitaminEntity) {
                val resource = productEntity.resource
                // Example: a mask of 0b0110 with bit 0b0010 gives 2, so the product is kept; with
                // bit 0b1000 it is dropped; with bit 0 every ProductVitaminEntity is kept. Entries
                // of any other type are never added, and a missing resource counts as mask 0.
                if (((resource?.selectionMask ?: 0) and selectionBit) != 0 || selectionBit == 0) {
                    filteredEntity.productEntities.add(productEntity)
                }
            }
        }
        return filteredEntity
    }

    private fun showProducts(entity: MixedProductGroupEntity, userSelected: Boolean) {
        val filteredEntity = filterProductsBySelection(entity)
        // If nothing matches this tab, the tab's error message is shown and the list is not
        // rebound.
        if (CollectionUtil.isEmpty(filteredEntity.productEntities)) {
            updateListState(true, userSelected)
            return
        }

        bindSection(filteredEntity)
        recyclerView.scrollToPosition(0) // 탭을 바꾸면 스크롤 위치를 맨 왼쪽으로
        // Uses the unfiltered entity, because the label data needed for the more link exists only
        // there.
        bindListFooter(entity)
        showProgressBar(false)
        updateListState(false, userSelected)

        // 현재 탭의 로깅 정보 설정
        val group = productGroup
        // Logging is attached for the tab that is current now, read again through getTabPosition.
        presenter?.setEntityLogging(
            group, group?.let { getLoggingAt(it, getTabPosition()) }, userSelected
        )
    }

    /**
     * Clearing the URI marks the tab as loaded, so a later selection of it goes straight to
     * showProducts and its products are not appended a second time.
     */
    private fun clearRequestUriAt(entity: MixedProductGroupEntity, index: Int) {
        val labelList = entity.labelData?.labelList
        if (labelList == null || !CollectionUtil.isValidIndex(labelList, index)) {
            return
        }

        labelList[index].requestUri = null
    }

    /**
     * With hasError false it only hides the message. With true it hides the progress bar and shows
     * both the list (still holding the previous tab's items) and this tab's error text, then
     * updates logging.
     */
    private fun updateListState(hasError: Boolean, userSelected: Boolean) {
        if (!hasError) {
            errorMessage.visibility = GONE
            return
        }

        progressBar.visibility = GONE
        recyclerView.visibility = VISIBLE
        errorMessage.visibility = VISIBLE

        val index: Int = getTabPosition()
        val group = productGroup
        errorMessage.text = group?.let { getErrorMessageAt(it, index) }
        presenter?.setEntityLogging(group, group?.let { getLoggingAt(it, index) }, userSelected)
    }

    private fun setLabel(entity: MixedProductGroupEntity) {
        if (hasRdsLabels(entity)) {
            // RDS FillTab 초기화 및 설정
            if (fillTab == null) {
                fillTab = inflateFillTab()
            }

            fillTab?.let {
                FillTabUtil.bindTab(it, entity.labelData, tabSelectedListener)
            }

            // 레이아웃 완료 후 탭 선택 (초기 선택 요청 포함)
            selectTabAfterLayout()

            // 기존 탭 숨김
            tabContainer.visibility = GONE
        } else {
            // 기존 탭 사용
            tabContainer.setTabSelectionListener(this)
            tabContainer.setData(entity.labelData)
        }
    }


    /**
     * 프로그래스 바 상태 변경
     *
     * @param visible true면 프로그래스 바 표시, 상품 리스트 숨김
     */
    private fun showProgressBar(visible: Boolean) {
        if (visible) {
            progressBar.visibility = VISIBLE
            // INVISIBLE rather than GONE keeps the list's space in the layout while loading, so
            // the section height does not collapse.
            recyclerView.visibility = INVISIBLE
            errorMessage.visibility = GONE
        } else {
            progressBar.visibility = GONE
            recyclerView.visibility = VISIBLE
        }
    }

    /**
     * The count is measured in a post, after layout has placed the items. It keeps only the
     * highest value seen: with 10 entities and last visible position 3 it stores 4, and a later 2
     * does not lower it.
     */
    override fun onLoadStarted() {
        setLoading(true)

        // 뷰를 본 적이 있다는 상태 트리거
        recyclerView.post {
            val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
            val totalItemCount = productGroup?.entityList?.size ?: 0
            val numVisibleItems = minOf(totalItemCount, lm.findLastVisibleItemPosition() + 1)
            if ((productGroup?.numVisibleItems ?: 0) < numVisibleItems) {
                productGroup?.numVisibleItems = numVisibleItems // 가장 많이 본 아이템 갯수를 상태 변수에 저장
            }
        }
    }

    override fun createPresenter(): HorizontalTabProductListPresenter {
        // The screen height is passed as topY to the impression handler.
        val topY: Int = DisplayMetricsProvider.getScreenHeight(
            context
        )
        val logger = HorizontalWidgetImpressionHandlerImpl(topY)
        val network: CoupangNetwork = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .network
        return HorizontalTabProductListPresenter(logger, network)
    }

    fun sendImpressionLog(loggingVO: LoggingVO?) {
        presenter?.logImpression(loggingVO)
    }

    /**
     * Shared by both tab kinds. A tab with no request URI shows the held products; otherwise its
     * products are loaded, merged into the stored group and then shown.
     */
    override fun onSelectionChanged(index: Int, userSelected: Boolean) {
        val tempProductGroup = productGroup ?: return
        // Cancelled first, so a response still pending for the previous tab cannot render over
        // this one.
        presenter?.cancelRequest()

        val requestUri = getRequestUriAt(tempProductGroup, index)
        if (requestUri == null) {
            showProducts(tempProductGroup, userSelected)
        } else {
            showProgressBar(true)

            // If the presenter is null, the Elvis branch shows the products already held without
            // loading anything.
            presenter?.loadProducts(requestUri, success =  { mixedProductGroupEntity ->
                val exposureSchema = mixedProductGroupEntity.loggingVO?.loggingBypass?.exposureSchema

                if (exposureSchema != null) {
                    // The response's exposure schema is copied into this tab's logging, so later
                    // impression and event logs for the tab carry it.
                    getLoggingAt(tempProductGroup, index)?.loggingBypass?.exposureSchema = exposureSchema
                }

                clearRequestUriAt(tempProductGroup, index)

                if (mixedProductGroupEntity.entityList.isNullOrEmpty()) {
                    updateListState(true, userSelected)
                } else {
                    // Loaded products are appended to the shared list; filterProductsBySelection
                    // later separates each tab's products by bit.
                    tempProductGroup.productEntities?.addAll(mixedProductGroupEntity.entityList)
                    showProducts(tempProductGroup, userSelected)
                }
            }, fail = {
                updateListState(true, userSelected)
            }) ?: showProducts(tempProductGroup, userSelected)
        }

        // The event log is sent only for user selections and uses this tab's logging.
        if (userSelected) {
            presenter?.logEvent(getLoggingAt(tempProductGroup, index))
        }
    }

    /**
     * productGroup is assigned before setLabel, because the selection callbacks that setLabel
     * triggers read it.
     */
    fun setData(entity: MixedProductGroupEntity) {
        productGroup = entity

        setLabel(entity)

        (sectionView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The bottom margin is added only when there is no divider; with a divider, the margin
            // is 0.
            val marginBottom = if (entity.dividerVO == null)
                sectionView.resources.getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.horizontal_bottom_margin)
            else 0

            it.bottomMargin = marginBottom
        }
    }

    /**
     * The do/while(false) lets break leave early when the layout manager is not linear. The logic
     * matches onLoadStarted, but it raises numScrolledToItems and never lowers it.
     */
    override fun updateScrolledItemCount() {
        do {
            val lm = recyclerView.layoutManager as? LinearLayoutManager ?: break

            val totalItemCount = productGroup?.entityList?.size ?: 0

            val numVisibleItems = minOf(totalItemCount, lm.findLastVisibleItemPosition() + 1)
            if ((productGroup?.numScrolledToItems ?: 0) < numVisibleItems) {
                productGroup?.numScrolledToItems = numVisibleItems
            }
        } while (false)
    }
}
