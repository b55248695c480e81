/*
 * Shows a horizontal product section with a strip of label tabs above a product list, and filters
 * the products by the selected tab. setLabel builds the ProductSectionTab over the label list and
 * registers this view as its selection listener. setProducts keeps the group, filters it and sets
 * up the footer. Each later tab change re-filters that same group. setLabel must run before
 * setProducts or any selection change, because filtering reads the lateinit tab. Filtering
 * rewrites the group's productEntities in place from its master list.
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

class HorizontalSectionTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), TabSelectionListener, SelectedTab {
    /**
     * Assigned only by setLabel; reading it before that throws.
     */
    private lateinit var productSectionTab: ProductSectionTab
    /**
     * Stays null until setProducts, so tab changes before then do nothing.
     */
    private var mixedProductGroup: MixedProductGroupEntity? = null
    private val labelList: RecyclerView

    override val recyclerView: RecyclerView

    override var footerTextView: TextView? = null
        private set

    override val headerContainer: ViewGroup?

    override var backgroundImage: ImageView? = null
        private set

    override val containerView: ViewGroup

    init {
        // Inflating with attachToRoot true makes the layout's children findable on this view
        // straight away.
        LayoutInflater.from(context).inflate(R.layout.home_view_horizontal_section_tab, this, true)

        containerView = findViewById(R.id.horizontal_section_view)

        headerContainer = findViewById<ViewGroup>(R.id.header_container)

        recyclerView = findViewById(R.id.horizontal_recyclerView)

        labelList = findViewById(R.id.label_list)

        // Runs after every view property is assigned, so anything it reads from them is already
        // set.
        initViews()
    }

    override fun onSelectionChanged(index: Int) {
        mixedProductGroup?.let {
            val filteredGroup = filterProducts(it)
            setProductList(filteredGroup)
            // The filtered list replaces the old one, so the scroll offset is reset to the first
            // item.
            recyclerView.scrollToPosition(0)

            updateFooterVisibility(it)

            this.logViewItemCollectionImpression()

            // The click is logged with the newly selected label's logging data.
            ViewEventLogHelper.logClickAction(lazyTrackingLogger?.value, this, productSectionTab.selectedLabel?.logging)
        }
    }

    private fun updateFooterVisibility(mixedProductGroupEntity: MixedProductGroupEntity) {
        // The footer follows the label marked selected in the group's label data, not the tab
        // object.
        val index = mixedProductGroupEntity.labelData?.labelList?.indexOfFirst { it.selected } ?: 0
        val labelVO = mixedProductGroupEntity.labelData?.labelList?.get(index)
        val moreClickListener = createMoreClickListener(labelVO)

        // With a more link, the list gets a footer that opens it, and the tab strip is shown.
        if (moreClickListener != null) {
            listFooterVHFactory = CommonHorizontalFooterVHFactory(moreClickListener)
            labelList.visibility = View.VISIBLE
        } else {
            clearListFooter()
            // Without a more link, the footer is removed and the tab strip stays visible only if
            // the label asks for it.
            if (mixedProductGroupEntity.labelData?.labelList?.get(index)?.showSectionTabWhenNoMoreLink == true) {
                labelList.visibility = View.VISIBLE
            } else {
                labelList.visibility = View.GONE
            }
        }
    }

    override fun getSelectedTab(): LabelVO? = productSectionTab.selectedLabel

    fun setLabel(mixedProductGroupEntity: MixedProductGroupEntity) {
        // Replaces any earlier tab object and binds the group's labels into the label list.
        productSectionTab = ProductSectionTab(labelList, this).apply {
            this.bindData(mixedProductGroupEntity)
        }
    }

    fun setProducts(mixedProductGroupEntity: MixedProductGroupEntity) {
        mixedProductGroup = mixedProductGroupEntity

        val resultList = filterProducts(mixedProductGroupEntity)

        setProductList(resultList)

        updateFooterVisibility(mixedProductGroupEntity)
    }

    private fun createMoreClickListener(labelVO: LabelVO?): View.OnClickListener? {
        // Returns null when there is no label or no more link URL, which means no footer.
        if (labelVO == null) return null

        // Read when the listener is made, so each click uses this logging data.
        val loggingVO = labelVO.moreLink?.loggingVO

        return labelVO.moreLink?.url?.let { url ->
            View.OnClickListener {
                onMoreClick(this, loggingVO, url, labelVO, it)
            }
        }
    }

    // Keeps only products whose selection mask matches the selected tab; a zero selection bit keeps all.
    private fun filterProducts(mixedProductGroupEntity: MixedProductGroupEntity): MixedProductGroupEntity {
        // A label with no selection bit gives 0, and 0 keeps every product.
        val selectionMask = productSectionTab.selectedLabel?.selectionBit ?: 0
        // Clears the group's own list, then refills it from the master list below, so filtering
        // can be repeated.
        val resultList = mixedProductGroupEntity.productEntities.apply { clear() }

        mixedProductGroupEntity.productEntitiesMasterList?.forEach {
            // Items that are not ProductVitaminEntity are always dropped.
            if (it !is ProductVitaminEntity) return@forEach

            // Example: selection bit 4 with product mask 6 gives 6 and 4 = 4, so the product is
            // kept; mask 3 gives 0, so it is dropped.
            if (((it.resource?.selectionMask ?: 0) and selectionMask) != 0 || selectionMask == 0) {
                resultList.add(it)
            }
        }
        // Returns the same group, now changed in place.
        return mixedProductGroupEntity
    }

    companion object {
        /**
         * Gets the view as a parameter, so the click listener passes its owning view in.
         */
        private fun onMoreClick(
            view: HorizontalSectionTabView,
            loggingVO: LoggingVO?,
            url: String,
            labelVO: LabelVO,
            it: View
        ) {
            ViewEventLogHelper.logClickAction(view.lazyTrackingLogger?.value, view, loggingVO)

            // The click is logged even when no activity is found and nothing opens.
            val activity = ActivityUtil.findActivity(view.context) ?: return

            (activity as? ContributionContext)?.apply {
                // Clears the old contribution before setting this link's logging data.
                clearContribution()
                setContribution(loggingVO)
            }

            // Scheme URLs go to the scheme handler; other URLs open the recommendation screen.
            if (SchemeUtil.isSchemeUrl(url)) {
                EntryPointAccessors.b(activity, CommonModuleEntryPoint::class.java).schemeHandler.handleUrl(activity, url)
            } else {
                EntryPointAccessors.b(activity, PlpSingletonModuleEntryPoint::class.java)
                    .recommendationRemoteIntentBuilder
                    .setRequestUrl(url)
                    .setFeedId(labelVO.moreLink?.feedId)
                    .also { intentBuilder ->
                        val attributedTitle = labelVO.moreLink?.attributedTitle
                        // A non-empty attributed title is turned into styled text; otherwise the
                        // plain title is used.
                        if (attributedTitle.isNullOrEmpty()) {
                            intentBuilder.setTitle(labelVO.moreLink?.title)
                        } else {
                            intentBuilder.setAttributedTitle(SpannedUtil.buildSpannableList(view.context, attributedTitle))
                        }
                    }
                    .start(activity)
            }
        }
    }
}
