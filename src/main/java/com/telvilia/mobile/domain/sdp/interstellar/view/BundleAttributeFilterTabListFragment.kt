/*
 * Shows one tab of the bundle attribute filter pager. On attach it subscribes to the parent pager
 * fragment's attribute list stream, keeps only the attribute at its own tab index, and rebuilds
 * the inherited adapter with groups and a footer. The subscription lives in a Disposer that is
 * disposed on detach and before any new subscription. onCreateView renders whatever attributes are
 * cached, possibly null, so a list that arrived earlier shows right away.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeFooter
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeGroups
import com.telvilia.mobile.foundation.util.view.Dp

class BundleAttributeFilterTabListFragment : BundleAttributeListFragment() {

    private var disposer: Disposer? = null
    private var attributes: List<SdpAttributeVO>? = null

    private fun applyFilterTab(list: List<SdpAttributeVO>) {
        // The index comes from newInstance's arguments, or 0 without arguments. For example, tab 2
        // with a five-item list keeps only list[2], wrapped in a one-element list.
        attributes = listOf(list[arguments?.getInt("ARGUMENT_FILTER_TAB_INDEX") ?: 0])
        refreshAttributeList()
    }

    private fun refreshAttributeList() {
        val adapterModelWithFilter = BundleAttributeGroups(attributes, callback)
        // The footer text is the first filter's description of that single attribute, or null when
        // any level is missing.
        val description = attributes?.getOrNull(0)?.filters?.getOrNull(0)?.description
        adapter.setData(null, adapterModelWithFilter, BundleAttributeFooter(description, false))
        // A full data-set change is signalled because groups and footer are both replaced.
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Disposing any earlier subscription keeps a reattached fragment from receiving each list
        // twice.
        disposer?.dispose()
        (parentFragment as? BundleAttributeFilterTabPagerFragment)?.let {
            disposer = Disposer().also { disposer: Disposer? ->
                it.attributeListPipe.subscribe(disposer) { list: List<SdpAttributeVO> ->
                    applyFilterTab(list)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val (view, recycleView) = inflateContentView(inflater, container)

        recycleView.apply {
            // A 20 bottom padding with clipToPadding off lets the last rows scroll up past the
            // padded area.
            setPadding(0, 0, 0, Dp.toPxInFragment(this@BundleAttributeFilterTabListFragment, 20))
            clipToPadding = false
        }

        refreshAttributeList()

        return view
    }

    override fun onDetach() {
        super.onDetach()
        disposer?.dispose()
    }

    companion object {
        @JvmStatic
        fun newInstance(tabIndex: Int): BundleAttributeFilterTabListFragment {
            val bundle = Bundle().apply {
                // This key must match the one read in applyFilterTab.
                putInt("ARGUMENT_FILTER_TAB_INDEX", tabIndex)
            }

            return BundleAttributeFilterTabListFragment().apply {
                arguments = bundle
            }
        }
    }
}
