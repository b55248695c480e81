/*
 * Shows a horizontal product section with a row of label tabs, and switches its product list
 * whenever a tab is chosen. setData stores the group entity and binds the tabs in one of two ways:
 * to a FillTab inflated from a ViewStub when the labels carry an rds component, or else to the
 * ProductTabContainer. Both paths end in onTabSelected2. That method either fetches the tab's
 * products through the presenter or filters the products already held, then shows the list, an
 * error text or a spinner. The group entity is shared mutable state: loads append products to it,
 * clear the per-label request URI, and update selected flags and scroll counters.
 */
package com.telvilia.mobile.application.viewtype.item.tabproductlist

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

import com.telvilia.mobile.application.R
import com.telvilia.mobile.application.viewtype.item.tab.ProductTabContainer
import com.telvilia.mobile.application.viewtype.item.tab.TabSelectionListener
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.rds.FillTabUtil
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionMVPView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.units.FillTab
import com.google.android.material.tabs.TabLayout

class HorizontalTabProductListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHorizontalSectionMVPView<MvpView, HorizontalTabProductListPresenter>(context, attrs, defStyleAttr),
        MvpView, TabSelectionListener {
    /**
     * Set only by setData; while it is null, tab selection and filtering do nothing.
     */
    private var productGroup: MixedProductGroupEntity? = null
    /**
     * Stays null unless the labels carry an rds component; once inflated it also decides
     * tabPosition.
     */
    private var fillTab: FillTab? = null

    private val basePadding: Int
    /**
     * Passed to FillTabUtil.bindTabs; it writes the label's selected flag before loading the tab.
     */
    private val tabSelectedListener: TabLayout.OnTabSelectedListener
    private val progressBar: View
    private val errorMessage: TextView

    override val containerView: ViewGroup
    override val backgroundImage: ImageView? = null
    override val headerContainer: ViewGroup?
    override val recyclerView: RecyclerView

    override val footerTextView: TextView? = null

    private val tabContainer: ProductTabContainer
    private val sectionView: View

    /**
     * Returns null when the label or its more-link URL is missing, and setFooterFactory then
     * removes the footer. On click it sends the label's log and resets the contribution when the
     * context is a ContributionContext. Scheme URLs then go to the SchemeHandler; any other URL
     * opens the recommendation screen with the feed id and a title.
     */
    private fun createMoreClickListener(label: LabelVO?): View.OnClickListener? {
        if (label == null) return null

        val url = label.moreLink?.url ?: return null
        val loggingVO = label.moreLink?.loggingVO
        return View.OnClickListener { v ->
            val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)
            ComponentLogFacade.sendLog(loggingVO)
            (context as? ContributionContext)?.let {
                it.clearContribution()
                it.setContribution(loggingVO)
            }

            if (SchemeUtil.isSchemeUrl(url)) {
                schemeHandler.handle(context, url)
            } else {
                RecommendationRemoteIntentBuilder.create()
                        .url(url)
                        .feedId(label?.moreLink?.feedId)
                        .also {
                            // A non-empty attributed title wins over the plain title and is
                            // converted to styled text.
                            val attributedTitle = label?.moreLink?.attributedTitle
                            if (!attributedTitle.isNullOrEmpty()) {
                                it.spannedTitle(SpannedUtil.toSpanned(attributedTitle))
                            } else {
                                it.title(label?.moreLink?.title)
                            }
                        }
                        .start(context)
            }
        }
    }

    /**
     * Waits for one layout pass so the FillTab has measured its tabs, and unregisters itself so it
     * runs once per registration. It scrolls to the current tab and loads it with userFlag false,
     * so no click log is sent for this initial selection.
     */
    private fun registerTabScrollOnLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                CompatUtils.removeOnGlobalLayoutListener(this@HorizontalTabProductListView, this)
                val targetTabIndex = tabPosition
                fillTab?.setScrollPosition(targetTabIndex, 0f, true)
                onTabSelected2(targetTabIndex, false)
            }
        })
    }

    /**
     * Returns null when position is outside the label list, which filterEntityForTab treats as bit
     * 0.
     */
    private fun getSelectionBit2(target: MixedProductGroupEntity?, position: Int): Int? {
        val labelVO: LabelVO? = target?.labelData?.labelList?.takeIf { CollectionUtil.isValidIndex(it, position) }?.get(position)
        return labelVO?.selectionBit
    }

    /**
     * Keeps only ProductVitaminEntity items whose selectionMask shares a bit with the tab's
     * selectionBit; bit 0 keeps all of them. For example, with tab bit 4, a mask of 6 gives 6 and
     * 4 = 4, so the item is kept, while a mask of 3 gives 0, so it is dropped. It returns a new
     * entity holding only productEntities and leaves target unchanged.
     */
    private fun filterEntityForTab(target: MixedProductGroupEntity): MixedProductGroupEntity {
        val newValue = MixedProductGroupEntity()
        val currentTabSelectionBit: Int = getSelectionBit2(target, tabPosition) ?: 0

        newValue.productEntities = ArrayList()
        target.productEntities?.forEach {
            if (it is ProductVitaminEntity) {
                if (((it.resource?.selectionMask ?: 0) and currentTabSelectionBit) != 0 || currentTabSelectionBit == 0) {
                    newValue.productEntities.add(it)
                }
            }
        }

        return newValue
    }

    /**
     * An empty result after filtering shows the tab's error text instead of replacing the list, so
     * the previously bound items stay visible underneath it.
     */
    private fun applyEntityToView(entity: MixedProductGroupEntity, fromClick: Boolean) {
        val newValue = filterEntityForTab(entity)

        if (CollectionUtil.isEmpty(newValue.productEntities)) {
            updateErrorMessage(true, fromClick)
        } else {
            setItemData(newValue)
            recyclerView.scrollToPosition(0)

            // Uses the unfiltered entity because only it carries the label data that the footer's
            // more-link comes from.
            setFooterFactory(entity)
            setLoadingState(false)
            updateErrorMessage(false, fromClick)

            presenter?.bindLogging(productGroup, productGroup?.getLoggingAt(tabPosition), fromClick)
        }
    }

    /**
     * Once inflated, a ViewStub leaves the hierarchy, so a second lookup returns null; setLabel
     * therefore inflates only while fillTab is null.
     */
    private fun inflateFillTab() = findViewById<ViewStub>(R.id.fill_tab_stub)?.inflate() as? FillTab

    private fun getErrorMessageAt(target: MixedProductGroupEntity?, position: Int): String? {
        val labelVO: LabelVO? = target?.labelData?.labelList?.takeIf { CollectionUtil.isValidIndex(it, position) }?.get(position)
        return labelVO?.errorMessage
    }

    /**
     * Reads the FillTab's selection when it exists, otherwise the tab container's current index.
     */
    private val tabPosition: Int
        private get() = fillTab?.selectedTabPosition ?: tabContainer.curTabIndex

    /**
     * Clearing the URI marks the tab as loaded, so later selections reuse the products already
     * appended instead of requesting them again.
     */
    private fun clearRequestUri(target: MixedProductGroupEntity, position: Int) {
        target.labelData?.labelList?.let { labels ->
            if (CollectionUtil.isValidIndex<LabelVO>(labels, position)) {
                labels[position].requestUri = null
            }
        }
    }

    private fun hasRdsLabel(target: MixedProductGroupEntity): Boolean {
        return target.labelData?.rdsComponent != null && target.labelData?.labelList?.isNotEmpty() == true
    }

    override fun createPresenter() = HorizontalTabProductListPresenter()

    fun updateLogging(loggingVO: LoggingVO?) {
        presenter?.logImpressionLog(loggingVO)
    }

    /**
     * Counts min(list size, last visible index + 1) and only ever raises the stored value. For
     * example, with 10 items and index 3 last visible the count is 4; a stored 6 stays 6.
     */
    override fun updateNumScrolledItems() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val itemCount: Int = minOf(productGroup?.entityList?.size ?: 0, layoutManager.findLastVisibleItemPosition() + 1)
            if ((productGroup?.numScrolledToItems ?: 0) < itemCount) {
                productGroup?.numScrolledToItems = itemCount
            }
        }
    }

    /**
     * Hiding only removes the text and leaves the spinner to the caller. Showing it also stops the
     * spinner, keeps the list visible and binds the tab's logging.
     */
    private fun updateErrorMessage(showError: Boolean, fromClick: Boolean) {
        if (!showError) {
            errorMessage.visibility = GONE
            return
        }
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        errorMessage.visibility = View.VISIBLE

        val tabPosition: Int = tabPosition
        errorMessage.text = getErrorMessageAt(productGroup, tabPosition)
        presenter?.bindLogging(productGroup, productGroup?.getLoggingAt(tabPosition), fromClick)
    }

    private fun MixedProductGroupEntity.getLoggingAt(position: Int): LoggingVO? {
        val labelVO: LabelVO? = labelData?.labelList?.takeIf { CollectionUtil.isValidIndex(it, position) }?.get(position)
        return labelVO?.logging
    }

    private fun getRequestUriAt(target: MixedProductGroupEntity?, position: Int): String? {
        val labelVO: LabelVO? = target?.labelData?.labelList?.takeIf { CollectionUtil.isValidIndex(it, position) }?.get(position)
        return labelVO?.requestUri
    }

    /**
     * Same bounded, only-increasing count as updateNumScrolledItems, but kept in numVisibleItems.
     */
    private fun updateNumVisibleItems() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val size = minOf((productGroup?.entityList?.size ?: 0), layoutManager.findLastVisibleItemPosition() + 1)
            if ((productGroup?.numVisibleItems ?: 0) < size) {
                productGroup?.numVisibleItems = size
            }
        }
    }

    /**
     * Posted so the layout manager has laid out its children before the last visible position is
     * read.
     */
    override fun onDataBound() {
        refreshList(true)
        recyclerView.post { updateNumVisibleItems() }
    }

    /**
     * With rds labels the FillTab is bound and the container is hidden, and the first load waits
     * for layout. Otherwise the container receives this view as its listener together with the
     * label data.
     */
    private fun setLabel(target: MixedProductGroupEntity) {
        if (hasRdsLabel(target)) {
            if (fillTab == null) {
                fillTab = inflateFillTab()
            }
            fillTab?.let {
                FillTabUtil.bindTabs(it, target.labelData, tabSelectedListener)
            }
            registerTabScrollOnLayout()
            tabContainer.visibility = GONE
        } else {
            tabContainer.setTabSelectionListener(this)
            tabContainer.setData(target.labelData)
        }
    }

    /**
     * Picks the first label flagged selected, which the FillTab listener keeps current.
     */
    private fun setFooterFactory(target: MixedProductGroupEntity) {
        val currentLabelIndex = target.labelData ?.labelList ?.indexOfFirst { it.selected } ?: 0
        val currentLabelVo = target.labelData?.labelList?.get(currentLabelIndex)

        val clickListener = createMoreClickListener(currentLabelVo)
        if (clickListener != null) {
            setListFooterVHFactory(CommonHorizontalFooterVHFactory(clickListener))
        } else {
            clearListFooterVHFactory()
        }
    }

    /**
     * Loading uses INVISIBLE rather than GONE, so the list keeps its space and the section height
     * does not jump.
     */
    private fun setLoadingState(showProgressBar: Boolean) {
        if (showProgressBar) {
            progressBar.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
            errorMessage.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels any request in flight first, so a response for an earlier tab cannot overwrite the
     * new one.
     */
    override fun onTabSelected2(curTabIndex: Int, userFlag: Boolean) {
        productGroup?.let{ entity ->
            presenter?.cancelProductRequest()

            // Falls back to the already loaded products when there is no request or no presenter
            getRequestUriAt(entity, curTabIndex)?.let {
                // On success the response's exposure schema is copied into this tab's logging and
                // the URI is cleared. Non-empty products are appended to the shared entity, while
                // an empty result or a failure shows the error text.
                setLoadingState(true)
                presenter?.loadProductList(it, { newValue ->
                    newValue.loggingVO?.loggingBypass?.exposureSchema?.let { exposureSchema ->
                        entity.getLoggingAt(curTabIndex)?.loggingBypass?.exposureSchema = exposureSchema
                    }
                    clearRequestUri(entity, curTabIndex)
                    if (newValue.entityList?.isNotEmpty() == true) {
                        // Products from every loaded tab build up in one list; filterEntityForTab
                        // separates them again by selection mask.
                        entity.productEntities?.addAll(newValue.entityList)
                        applyEntityToView(entity, userFlag)
                    } else {
                        updateErrorMessage(true, userFlag)
                    }
                }) {
                    updateErrorMessage(true, userFlag)
                }
            } ?: applyEntityToView(entity, userFlag)

            // Only selections marked as user actions send a click log.
            if (userFlag) {
                presenter?.logClickLog(entity.getLoggingAt(curTabIndex))
            }
        }
    }

    /**
     * The bottom margin is applied only when there is no divider, and is reset to 0 otherwise.
     */
    fun setData(target: MixedProductGroupEntity) {
        productGroup = target
        setLabel(target)

        val params = sectionView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            val bottom = if (target.dividerVO == null) sectionView.resources.getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.horizontal_bottom_margin) else 0
            params.bottomMargin = bottom
        }
    }

    /**
     * The layout is inflated into this view first, so the findViewById lookups below resolve
     * against it.
     */
    init {
        basePadding = dpToPx(context, 38)

        LayoutInflater.from(context).inflate(R.layout.common_view_tab_product_list_layout, this, true)

        containerView = this
        headerContainer = findViewById(R.id.header_container)

        recyclerView = findViewById(R.id.horizontal_recyclerView)

        tabContainer = findViewById(R.id.tab_container)
        progressBar = findViewById(R.id.progress_bar)
        errorMessage = findViewById(R.id.error_message)
        sectionView = findViewById(R.id.horizontal_section_view)

        initView()

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Writes the selected flag that setFooterFactory later reads, at the index returned by
            // CollectionUtil.getValidIndex.
            private fun updateSelectedState(tabPosition: Int, isSelected: Boolean) {
                this@HorizontalTabProductListView.productGroup?.labelData?.let { labelData ->
                    val labelIndex = CollectionUtil.getValidIndex(labelData.labelList, tabPosition)
                    labelData.labelList?.get(labelIndex)?.selected = isSelected
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    updateSelectedState(tab.position, true)
                    onTabSelected2(tab.position, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateSelectedState(it.position, false)
                }
            }

            // Reselecting the current tab does nothing, so no reload or log is triggered.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }
    }
}
