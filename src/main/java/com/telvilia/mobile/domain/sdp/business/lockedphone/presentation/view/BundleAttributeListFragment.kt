/*
 * Shows one page of bundle attribute options as a list of header, product info, option groups and
 * footer. When attached under a BundleProductAttributeFragment, it subscribes to that parent's
 * pages and billing pipes. A pages update picks this fragment's page by the index stored in its
 * arguments and rebuilds the whole adapter, possibly scrolling to a group. A billing update
 * replaces only the header description. Subscriptions are released before each re-subscribe in
 * onAttach and again in onDetach, so only one pair is ever active.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.channel.Receiver
import com.telvilia.mobile.commonui.widget.RecyclerViewShadowHelper
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeFooter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeGroups
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeHeader
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeProductInfo
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeRecyclerViewAdapter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeGroupCallback
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UpdatableAttributePages
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BundleAttributeListFragment : Hilt_BundleAttributeListFragment() {

    companion object {
        /**
         * The index is kept in the arguments so it survives fragment recreation; applyPages reads
         * it back under the same key.
         */
        fun newInstance(pageIndex: Int): BundleAttributeListFragment {

            val bundle = Bundle().apply { putInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX", pageIndex) }
            return BundleAttributeListFragment().apply { arguments = bundle }
        }

        /**
         * getOrNull turns an out-of-range index into a null page, so product info is left out and
         * the header falls back to headerDescription alone, rather than throwing.
         */
        private fun applyPages(fragment: BundleAttributeListFragment, pages: UpdatableAttributePages) {
            val pageIndex = fragment.arguments?.getInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX") ?: 0
            fragment.currentPage = pages.pages.getOrNull(pageIndex)
            fragment.refreshAdapter(pages.needToScrollGroupIndex)
        }

        /**
         * A null billing page clears the override, so the header falls back to the page's own
         * description; only the header item is refreshed, with no scroll.
         */
        private fun applyBillingHeader(fragment: BundleAttributeListFragment, vo: BillingPageVO?) {
            fragment.headerDescription = vo?.header?.description
            fragment.updateHeader()
        }
    }

    /**
     * Stays null until inflateViews runs, so updates that arrive before the view exists change the
     * adapter but skip the scroll.
     */
    private var layoutManager: LinearLayoutManager? = null

    private val adapter = BundleAttributeRecyclerViewAdapter()
    private var callback: BundleAttributeGroupCallback? = null
    /**
     * Each disposer owns one pipe subscription; disposing it stops delivery to this fragment.
     */
    private var pagesDisposer: Disposer? = null
    private var billingDisposer: Disposer? = null

    private var currentPage: AttributePageVO? = null
    // When set, takes precedence over the current page's own header description
    private var headerDescription: List<TextAttributeVO>? = null

    /**
     * Nulling after dispose makes repeated calls harmless, which lets onAttach and onDetach both
     * call this.
     */
    private fun releaseDisposers() {
        pagesDisposer?.dispose()
        pagesDisposer = null

        billingDisposer?.dispose()
        billingDisposer = null
    }

    /**
     * The override wins even when it is an empty list: the Elvis operator only falls back on null.
     * With an empty override and no image, this returns null and no header is shown, even if the
     * page has its own description.
     */
    private fun createHeader(): BundleAttributeHeader? {
        val image = currentPage?.header?.image
        val description = headerDescription ?: currentPage?.header?.description
        return if (image != null || !description.isNullOrEmpty()) {
            BundleAttributeHeader(image, description)
        } else {
            null
        }
    }

    /**
     * The callback is passed into the groups item, so it should be set in onAttach before the
     * first refresh. The scroll runs only when the adapter maps the group index to a position
     * above 0; onCreateView passes -1 to avoid scrolling.
     */
    private fun refreshAdapter(scrollGroupIndex: Int) {
        adapter.updateData(createHeader(),
            currentPage?.productInfo?.let { BundleAttributeProductInfo(it) },
            BundleAttributeGroups(currentPage?.optionGroups, callback),
            BundleAttributeFooter(currentPage?.footer?.description, true))
        adapter.notifyDataSetChanged()

        val position = adapter.toItemPosition(scrollGroupIndex)

        if (position > 0) {
            layoutManager?.scrollToPosition(position)
        }
    }

    private fun updateHeader() {
        adapter.updateHeader(createHeader())
    }

    /**
     * Protected so subclasses can build the same list and then add their own setup to the returned
     * RecyclerView.
     */
    protected fun inflateViews(inflater: LayoutInflater, container: ViewGroup?): Pair<View, RecyclerView> {
        val view = inflater.inflate(R.layout.sdp_fragment_bundle_attribute_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_attributes)

        layoutManager = LinearLayoutManager(container?.context).also {
            recyclerView.layoutManager = it
        }

        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        return view to recyclerView
    }

    protected fun getAdapter(): BundleAttributeRecyclerViewAdapter = adapter
    protected fun getCallback(): BundleAttributeGroupCallback? = callback

    /**
     * The callback is kept only if the parent implements it. Releasing first prevents double
     * subscriptions when the fragment is attached again. A parent of any other type leaves both
     * pipes unsubscribed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? BundleAttributeGroupCallback)?.let { callback = it }
        releaseDisposers()

        (parentFragment as? BundleProductAttributeFragment)?.apply {
            pagesDisposer = Disposer().also {
                pagesPipe.subscribe(it, Receiver { pages ->
                    applyPages(this@BundleAttributeListFragment, pages)
                })
            }

            billingDisposer = Disposer().also {
                billingPipe.subscribe(it, Receiver { vo ->
                    applyBillingHeader(this@BundleAttributeListFragment, vo)
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val (view, recyclerView) = inflateViews(inflater, container)
        // The shadow view is looked up in the parent's view, so it is null when the parent has no
        // view yet or no such id.
        recyclerView.addOnScrollListener(RecyclerViewShadowHelper(parentFragment?.view?.findViewById(R.id.view_title_shadow)))
        // Adds 24dp of bottom padding, converted to pixels for this fragment's display.
        recyclerView.setPadding(0, 0, 0, (Dp.fragmentToPixels(this, 24)))
        // Draws whatever page data has already arrived, with -1 so no group is scrolled to.
        refreshAdapter(-1)
        return view
    }

    /**
     * Ends both subscriptions so the pipes stop calling into a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        releaseDisposers()
    }
}
