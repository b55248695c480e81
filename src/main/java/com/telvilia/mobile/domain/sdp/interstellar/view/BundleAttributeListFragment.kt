/*
 * Shows one page of bundle attribute options in a RecyclerView, built from a header, option
 * groups, a footer and an optional price footer group. When attached to a
 * BundleProductAttributeFragment parent, it subscribes to two of that parent's pipes. A pages
 * update picks this fragment's page by the index stored in its arguments and redraws the whole
 * list. A billing update replaces only the header description and the price footer. Both paths
 * share attributePage and billingDescription, and the header prefers the billing description.
 * Subscriptions are dropped before resubscribing and on detach.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.commonui.widget.RecyclerViewShadowHelper
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.UpdatableAttributePages
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeFooter
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeFooterGroup
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeGroupCallback
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeGroups
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeHeader
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeRecyclerViewAdapter
import com.telvilia.mobile.foundation.util.view.Dp

import kotlin.jvm.JvmStatic

open class BundleAttributeListFragment : Fragment() {
    /**
     * Set only when the parent implements BundleAttributeGroupCallback; it is handed to
     * BundleAttributeGroups on each render, so a render before attach passes null.
     */
    protected var callback: BundleAttributeGroupCallback? = null
    private var layoutManager: LinearLayoutManager? = null
    private var pagesDisposer: Disposer? = null
    private var billingDisposer: Disposer? = null
    private var attributePage: AttributePageVO? = null
    private var billingDescription: List<TextAttributeVO>? = null
    /**
     * Created once per fragment instance and kept across view recreation; inflateContentView
     * attaches it to each newly inflated RecyclerView.
     */
    protected val adapter = BundleAttributeRecyclerViewAdapter()

    companion object {
        private const val ARGUMENT_ATTRIBUTE_PAGE_INDEX = "ARGUMENT_ATTRIBUTE_PAGE_INDEX"

        @JvmStatic
        fun newInstance(pageIndex: Int): BundleAttributeListFragment {
            val args = Bundle().apply {
                putInt(ARGUMENT_ATTRIBUTE_PAGE_INDEX, pageIndex)
            }
            return BundleAttributeListFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val (contentView, recyclerView) = inflateContentView(inflater, container)

        // Looked up in the parent fragment's view; it is null if the parent has no view yet or
        // lacks that id.
        val titleShadow = parentFragment?.view?.findViewById<View?>(R.id.view_title_shadow)
        recyclerView.addOnScrollListener(RecyclerViewShadowHelper(titleShadow))
        recyclerView.setPadding(0, 0, 0, Dp.toPx(this, 24))
        // Renders whatever state is already held. -1 is passed as the scroll index, and
        // renderAttributes scrolls only when the adapter maps it to a position above 0.
        renderAttributes(scrollToGroupIndex = -1)

        return contentView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (parentFragment as? BundleAttributeGroupCallback)?.let {
            this.callback = it
        }

        // Drops any earlier subscriptions first so a repeated attach does not leave two active
        // listeners.
        releaseDisposers()
        (parentFragment as? BundleProductAttributeFragment)?.run {
            pagesDisposer = Disposer().also {
                attributePagesPipe.subscribe(it) { updatePages ->
                    onPagesUpdated(updatePages)
                }
            }
            billingDisposer = Disposer().also {
                billingPagesPipe.subscribe(it) { billingPage ->
                    onBillingUpdated(billingPage)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        releaseDisposers()
    }

    private fun onBillingUpdated(billingPage: BillingPageVO?) {
        // A null billing page clears billingDescription, so the header falls back to the attribute
        // page's own description.
        this.billingDescription = billingPage?.header?.description
        updateHeader()

        updateFooter(billingPage?.optionPriceFooter)
    }

    private fun onPagesUpdated(updatePages: UpdatableAttributePages) {
        // Missing arguments give index 0. getOrNull yields null when out of range, e.g. index 3
        // with 2 pages, and the list is then built from null header, groups and footer.
        val pageIndex = arguments?.getInt(ARGUMENT_ATTRIBUTE_PAGE_INDEX) ?: 0
        this.attributePage = updatePages.pages.getOrNull(pageIndex)

        renderAttributes(updatePages.needToScrollGroupIndex)
    }

    private fun renderAttributes(scrollToGroupIndex: Int) {
        adapter.setData(
                BundleAttributeHeader(attributePage?.header?.image, buildDescription()),
                BundleAttributeGroups(attributePage?.optionGroups, callback),
                BundleAttributeFooter(attributePage?.footer?.description, true)
        )
        // The whole data set is reported changed because all three sections were replaced.
        adapter.notifyDataSetChanged()

        val position = adapter.getGroupPosition(scrollToGroupIndex)
        // Positions of 0 or below leave the scroll alone. Before inflateContentView runs,
        // layoutManager is null, so no scroll happens.
        if (position > 0) {
            layoutManager?.scrollToPosition(position)
        }
    }

    // The billing page's description takes precedence over the attribute page header's own one
    private fun buildDescription() = billingDescription ?: attributePage?.header?.description

    private fun updateFooter(priceFooter: SdpAttributeVO?) {
        // A null price footer passes null, which the adapter receives as "no footer group".
        adapter.setFooterGroup(priceFooter?.let { BundleAttributeFooterGroup(it) })
    }

    private fun updateHeader() {
        adapter.setHeader(BundleAttributeHeader(attributePage?.header?.image, buildDescription()))
    }

    protected fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?): Pair<View, RecyclerView> {
        val contentView = inflater.inflate(R.layout.sdp_fragment_bundle_attribute_list, container, false)

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_attributes)
        // Kept in a field so renderAttributes can scroll to a group after later updates.
        layoutManager = LinearLayoutManager(container?.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())

        return Pair(contentView, recyclerView)
    }

    private fun releaseDisposers() {
        pagesDisposer?.dispose()
        pagesDisposer = null
        billingDisposer?.dispose()
        billingDisposer = null
    }
}
