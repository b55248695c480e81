/*
 * Shows a product's key specs in one of three layouts held by a view switcher: compact (child 0),
 * a paged expanded view (child 1) or an in-line expanded view (child 2). bind passes the specs and
 * the item's display state to setProductSpecs, which picks the layout from the item's stored
 * expanded flag and hides the whole view when there is nothing to show. Tapping a layout's root
 * toggles between compact and expanded, sends an event log and writes the new flag back to the
 * display item. In paged mode a page-change callback, registered on attach and removed on detach,
 * stores the selected page on the display item so a later bind can restore it.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductKeyAttributesVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupKeyProductSpecsBinding
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitEventSender
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitLogSender
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.kpspager.KpsViewPagerAdapter
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.pagination.PageIndicator
import com.telvilia.mobile.foundation.util.view.visible

class KeyProductSpecsGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductUnitGroup, LogSupportedGroup, View.OnClickListener {

    private var keyAttributes: ProductKeyAttributesVO? = null
    private var displayItem: DisplayItemData? = null
    private val logSupportedHelper = LogSupportedGroupImpl()
    /**
     * The generated layout is inflated directly into this view, so the switcher and its three
     * child layouts live inside it.
     */
    private val binding: ProductUnitGroupKeyProductSpecsBinding = ProductUnitGroupKeyProductSpecsBinding.inflate(LayoutInflater.from(context), this)
    private val expandClickedText: String = resources.getString(R.string.kps_expand_clicked)
    private val compactClickedText: String = resources.getString(R.string.kps_compact_clicked)
    private val pageSwipedText: String = resources.getString(R.string.kps_page_swiped)

    /**
     * One adapter instance is created on first use and reused by every later expansion, which
     * repaginates it.
     */
    private val adapter: KpsViewPagerAdapter by lazy {
        KpsViewPagerAdapter()
    }

    // Stored page of the item, falling back to 0 when it is outside the page range
    private val currentPage: Int
        get() {
            val keyAttributes = this.keyAttributes ?: return 0

            val attributeSize = keyAttributes.attributes?.size ?: 0
            val numAttributesPerPage = keyAttributes.numAttributesPerPage?.takeIf { it > 0} ?: 5
            // Ceiling division gives the page count, e.g. 12 attributes at 5 per page gives (12 +
            // 4) / 5 = 3 pages, so a stored page of 3 falls back to 0.
            val pageCount = (attributeSize + numAttributesPerPage - 1) / numAttributesPerPage

            val current = displayItem?.getKpsPage() ?: 0
            return if (current in 0 until pageCount) current else 0
        }

    private val expandAttributesInLine: Boolean
        get() = keyAttributes?.expandInLine == true

    private val viewPagerCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            /**
             * Keeps the indicator in step with the pager, stores the page so a rebind restores it,
             * logs the swipe and refreshes the selected page in the adapter.
             */
            override fun onPageSelected(position: Int) {
                val page = binding.expandedPagerChild.viewPager.currentItem
                binding.expandedPagerChild.pageIndicator.setCurrentPage(page)

                displayItem?.let {
                    it.setKpsPage(page)
                }

                eventSender?.sendEventLog(pageSwipedText, this@KeyProductSpecsGroupView, true)

                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Both senders come from the helper that bindLogData fills in, so event logging depends on
     * that call.
     */
    override fun getEventSender(): ProductUnitEventSender? = logSupportedHelper.eventSender()

    override fun getLogSender(): ProductUnitLogSender? = logSupportedHelper.logSender()

    /**
     * Expanding from a tap passes reset = true, so the pager always opens on page 0 rather than on
     * the stored page.
     */
    private fun onExpandToggled(expand: Boolean) {
        val message = if (expand) expandClickedText else compactClickedText
        eventSender?.sendEventLog(message, this@KeyProductSpecsGroupView, true)
        displayItem?.setKpsExpanded(expand)

        if (expand) {
            setExpandedContent(true)
        } else {
            showCompactContent()
        }
    }

    /**
     * The click listener on the compact root makes the whole card the tap target; onClick
     * recognises it by its id.
     */
    private fun showCompactContent() {
        binding.compactChild.root.setOnClickListener(this)
        binding.switcher.displayedChild = 0

        keyAttributes?.attributes?.let {
            KeyAttributeHelper.buildKeyAttributes(
                binding.compactChild.properties,
                it
            )
        }
    }

    private fun bindExpandedInLineContent() {
        keyAttributes?.let { keyAttributes ->
            binding.expandedInLineChild.title.text = SpannedUtil.z(keyAttributes.title)

            keyAttributes.attributes?.let {
                KeyAttributeHelper.buildKeyAttributes(
                    binding.expandedInLineChild.properties,
                    it
                )
            }
        }
    }

    /**
     * The page count is set before the dots are populated, and the current page is set only after
     * they exist.
     */
    private fun setupPageIndicator(pageIndicator: PageIndicator, totalPages: Int, initialPage: Int) {
        pageIndicator.setPageCount(totalPages)
        pageIndicator.setIndicatorStyle(1)
        pageIndicator.visibility = View.VISIBLE
        pageIndicator.populateDots()
        pageIndicator.setCurrentPage(initialPage)
    }

    /**
     * reset is true for a user tap, which starts at page 0, and false when binding, which restores
     * the stored page through currentPage.
     */
    private fun setExpandedContent(reset: Boolean) {
        if (expandAttributesInLine) {
            binding.switcher.displayedChild = 2
            binding.expandedInLineChild.root.setOnClickListener(this)
            bindExpandedInLineContent()
        } else {
            binding.switcher.displayedChild = 1
            binding.expandedPagerChild.root.setOnClickListener(this)
            // The adapter is attached before paginating so the pager displays the pages computed
            // below.
            binding.expandedPagerChild.viewPager.adapter = adapter

            val targetPage = if (reset) 0 else {
                currentPage
            }
            setExpandedPagerContent(targetPage)
        }
    }

    private fun setExpandedPagerContent(initialPage: Int) {
        val keyAttributes = this.keyAttributes ?: return

        binding.expandedPagerChild.apply {
            val numAttributesPerPage = keyAttributes.numAttributesPerPage?.takeIf { it > 0 } ?: 5
            // paginate returns the page count; the indicator is shown only when there is more than
            // one page.
            val totalPages = adapter.paginate(keyAttributes.attributes, numAttributesPerPage)

            title.text = SpannedUtil.z(keyAttributes.title)

            pageIndicator.visible(totalPages > 1)

            if (totalPages > 1) {
                setupPageIndicator(pageIndicator, totalPages, initialPage)
            }

            // smoothScroll is false, so the pager jumps straight to the restored page without
            // animating.
            viewPager.setCurrentItem(initialPage, false)
        }
    }

    /**
     * When no style is set, no tint call is made and whatever tint the background already has
     * stays in place.
     */
    private fun applyStyleTint() {
        keyAttributes?.let {
            it.style?.let { style ->
                binding.switcher.background.setTint(WidgetUtil.parseColor(style.background))
            }
        }
    }

    override fun bind(
        rootUnit: ProductBaseEntity,
        currentData: ProductUnitVO?,
        eventSender: ViewEventSender?,
        rootPosition: Int
    ) {
        // Both values are null-safe reads, so a missing unit data or display item leads to the
        // hidden state below.
        val productSpecsParam = currentData?.data?.displayItemVO?.keyProductSpecs
        val displayItemDataParam = currentData?.data?.displayItemVO?.displayItem

        setProductSpecs(productSpecsParam, displayItemDataParam)
    }

    fun setProductSpecs(productSpecsParam: ProductKeyAttributesVO?, displayItemDataParam: DisplayItemData?) {
        // Both fields are replaced on every call, so no state from a previous product survives a
        // rebind.
        this.keyAttributes = productSpecsParam
        this.displayItem = displayItemDataParam

        // Shown unless the attribute list is present but empty
        val hasAttributes = keyAttributes?.let {
            // A null attribute list still counts as present, because isEmpty() then yields null,
            // which is not true; a null specs object hides the view.
            it.attributes?.isEmpty() != true
        } ?: false

        if (hasAttributes ) {
            // A missing display item means compact.
            val expand = displayItem?.isKpsExpanded() ?: false
            applyStyleTint()

            if (expand) {
                setExpandedContent(false)
            } else {
                showCompactContent()
            }

            visible(true)
        } else {
            visible(false)
        }
    }

    /**
     * Passes the log data to the helper that supplies getEventSender and getLogSender.
     */
    override fun bindLogData(groupData: ProductBaseEntity?, eventSender: ViewEventSender?, rootPosition: Int) {
        logSupportedHelper.bindLogData(groupData, eventSender, rootPosition)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback is only needed in paged mode; the mode is read at attach time, so it must
        // be set before the view is attached.
        if (!expandAttributesInLine) {
            binding.expandedPagerChild.viewPager.registerOnPageChangeCallback(viewPagerCallback)
        }
    }

    /**
     * Dispatches on the id of the tapped root: the compact root expands, and either expanded root
     * collapses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.compact_child -> onExpandToggled(true)
            R.id.expanded_in_line_child,
            R.id.expanded_pager_child -> onExpandToggled(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The same mode check as on attach decides whether there is a callback to remove.
        if (!expandAttributesInLine) {
            binding.expandedPagerChild.viewPager.unregisterOnPageChangeCallback(viewPagerCallback)
        }
    }
}
