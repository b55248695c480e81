/*
 * Shows a tab list of labels above a horizontal product list, and shows only the products whose
 * selection mask matches the selected tab. setLabel builds the tab strip. setProducts stores the
 * group, filters and binds its products, sets the footer, attaches a fresh ItemImpressionHandler
 * and writes tab details into each product's click logging. When the tab changes,
 * onSelectionChanged reruns that path from the stored group. setLabel must run before anything
 * that reads the selected tab, because productSectionTab is lateinit.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.tab.ProductSectionTab
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class HorizontalSectionTabWithEatsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), TabSelectionListener, SelectedTab {

    /**
     * Init blocks and property initializers run in textual order, so the layout has to be inflated
     * here, before the findViewById initializers below read it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.home_view_horizontal_section_tab, this, true)
    }

    override val containerView: ViewGroup = findViewById(R.id.horizontal_section_view)
    override val headerContainer: ViewGroup? = findViewById(R.id.header_container)
    override val recyclerView: RecyclerView = findViewById(R.id.horizontal_recyclerView)
    override val backgroundImage: ImageView? = null
    override val footerTextView: TextView? = null

    private val labelRecyclerView: RecyclerView = findViewById(R.id.label_list)
    private lateinit var productSectionTab: ProductSectionTab
    private var productGroup: MixedProductGroupEntity? = null
    private var impressionHandler: ItemImpressionHandler? = null

    /**
     * This runs after the view fields above are assigned.
     */
    init {
        initView()
    }

    /**
     * Before setLabel runs, this throws UninitializedPropertyAccessException.
     */
    override fun getSelectedTab(): LabelVO? = productSectionTab.getSelectedLabel()

    override fun onSelectionChanged(position: Int) {
        // Until setProducts has stored a group, tab changes do nothing.
        val mixedProductGroupEntity = productGroup ?: return

        // Filtering rewrites the stored group's productEntities in place, so the same group object
        // serves every tab.
        val filteredEntity = filterProductsByTab(mixedProductGroupEntity)
        bindItems(filteredEntity)
        recyclerView.scrollToPosition(0)

        updateLabelTabs(mixedProductGroupEntity)
        refreshLayout()
        // attachTo resets the handler's positions to NO_POSITION, so impressions for the new tab
        // start again from item 0.
        impressionHandler?.attachTo(recyclerView)
        applyTabRankLogging()

        val lazyTrackingLogger = this.lazyTrackingLogger
        ViewEventLogHelper.logClickActionWithParams(
            lazyTrackingLogger?.value,
            this,
            productSectionTab.getSelectedLabel()?.logging,
        )
    }

    fun setLabel(mixedProductGroupEntity: MixedProductGroupEntity) {
        // The tab gets this view as its selection listener, and that is how onSelectionChanged is
        // reached.
        productSectionTab = ProductSectionTab(labelRecyclerView, this).apply {
            bindData(mixedProductGroupEntity)
        }
    }

    fun setProducts(mixedProductGroupEntity: MixedProductGroupEntity) {
        productGroup = mixedProductGroupEntity

        val filteredEntity = filterProductsByTab(mixedProductGroupEntity)
        bindItems(filteredEntity)
        updateLabelTabs(mixedProductGroupEntity)

        // Each call builds a new handler that reads the selected tab lazily through the provider.
        impressionHandler = ItemImpressionHandler().apply {
            productGroup = mixedProductGroupEntity
            selectedTabProvider = { getSelectedTab() }
            attachTo(recyclerView)
        }
        applyTabRankLogging()
    }

    private fun applyTabRankLogging() {
        val group = productGroup ?: return
        val labelList = group.labelData?.labelList.orEmpty()
        // The result is -1 when no tab is selected or the tab is not in the list, which logs a
        // tabRank of 0. A tab third in the list has index 2 and is logged as 3.
        val tabRank = labelList.indexOfFirst { it == getSelectedTab() }

        // Only the first click schema's mandatory map of each product is updated. Products with no
        // loggingBypass are skipped.
        group.productEntities?.forEach { entity ->
            val env = entity.loggingVO?.loggingBypass ?: return@forEach
            env.clickSchemas?.firstOrNull()?.mandatory?.putAll(
                mapOf(
                    "tabDisplayedName" to getSelectedTab()?.title,
                    "tabRank" to tabRank + 1,
                )
            )
        }
    }

    private fun updateLabelTabs(entity: MixedProductGroupEntity) {
        val labelList = entity.labelData?.labelList
        // A footer is shown only when the first selected label has a more link with a url. In that
        // case the label list is forced visible and the method returns early.
        labelList?.firstOrNull { it.selected }?.let { selectedLabel: LabelVO ->
            createMoreLinkListener(selectedLabel)?.let {
                setListFooterVHFactory(CommonHorizontalFooterVHFactory(it))
                labelRecyclerView.visibility = View.VISIBLE
                return
            }
        }
        removeListFooter()
        // With no labels or one label the tab strip is hidden. With two or more it keeps its
        // current visibility.
        if ((labelList ?: emptyList()).size <= 1) {
            labelRecyclerView.visibility = View.GONE
        }
    }

    private fun createMoreLinkListener(label: LabelVO?): OnClickListener? {
        label ?: return null
        val loggingVO = label.moreLink?.loggingVO
        // Without a url no listener is built, so updateLabelTabs removes the footer.
        val url = label.moreLink?.url ?: return null
        return OnClickListener { view: View? ->
            onMoreLinkClicked(this, loggingVO, url, label, view)
        }
    }

    private fun filterProductsByTab(entity: MixedProductGroupEntity): MixedProductGroupEntity {
        // No tab or a zero selectionBit gives mask 0, and every product passes. With selectionBit
        // 0b0010, a product mask of 0b0110 passes (AND is 0b0010) but 0b1000 fails.
        val selectedMask = getSelectedTab()?.selectionBit ?: 0
        val productEntities = entity.productEntities
        // The master list is the source. Items that are not ProductVitaminEntity are always
        // dropped, and a null resource counts as mask 0, so it passes only when selectedMask is 0.
        productEntities.clear()
        entity.productEntitiesMasterList?.forEach { product ->
            if (product is ProductVitaminEntity) {
                val masterMask = product.resource?.selectionMask ?: 0
                if (((masterMask and selectedMask) != 0) || selectedMask == 0) {
                    productEntities.add(product)
                }
            }
        }
        return entity
    }

    companion object {
        private fun onMoreLinkClicked(
            view: HorizontalSectionTabWithEatsView,
            loggingVO: LoggingVO?,
            url: String,
            label: LabelVO,
            clickedView: View?
        ) {
            val lazyTrackingLogger = view.lazyTrackingLogger
            ViewEventLogHelper.logClickActionWithParams(lazyTrackingLogger?.value, view, loggingVO)
            // With no activity found, only the click log is sent.
            val activity = ActivityUtil.findActivity(view.context) ?: return
            (activity as? ContributionContext)?.apply {
                clearContribution()
                setContribution(loggingVO)
            }

            // URLs accepted by this check go to the common scheme handler. All other URLs open a
            // recommendation screen built from the link's url, feedId and title.
            if (SchemeUtil.isCoupangSchemeUrl(url)) {
                EntryPointAccessors.b(activity, CommonModuleEntryPoint::class.java)
                    .schemeHandler
                    .handleUrl(activity, url)
            } else {
                EntryPointAccessors.b(activity, PlpSingletonModuleEntryPoint::class.java)
                    .recommendationRemoteIntentBuilder
                    .setRequestUrl(url)
                    .setFeedId(label.moreLink?.feedId)
                    .apply {
                        val attributedTitle = label.moreLink?.attributedTitle
                        // A non-empty attributed title is preferred over the plain title.
                        if (!attributedTitle.isNullOrEmpty()) {
                            setAttributedTitle(
                                SpannedUtil.buildSpannableList(view.context, attributedTitle)
                            )
                        } else {
                            setTitle(label.moreLink?.title)
                        }
                    }
                    .start(activity)
            }
        }
    }
}
