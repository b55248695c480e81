/*
 * Shows one tab of the bundle attribute filter pager as a list. Each instance stores its tab index
 * in its arguments. While attached, it listens on the parent
 * BundleAttributeFilterTabPagerFragment's pipe, reduces every emitted list to the entry at that
 * index, and pushes the result into the adapter. onCreateView renders whatever attributes are
 * already held, which is null before the first emission.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.channel.Receiver
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeFooter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeGroups
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BundleAttributeFilterTabListFragment : BundleAttributeFilterTabListFragmentBase() {
    companion object {
        fun newInstance(
            index: Int
        ): BundleAttributeFilterTabListFragment {
            val bundle = Bundle().also {
                it.putInt("ARGUMENT_FILTER_TAB_INDEX", index)
            }
            return BundleAttributeFilterTabListFragment().apply { arguments = bundle }
        }
    }

    private var disposer : Disposer? = null

    private var attributeVos : List<SdpAttributeVO>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Disposes any subscription from an earlier attach so that re-attaching does not leave two
        // receivers feeding this fragment.
        disposer?.dispose()
        (parentFragment as? BundleAttributeFilterTabPagerFragment)?.let { pagerFragment ->
            val newDisposer = Disposer()
            // Keep only the tab at this fragment's index
            pagerFragment.pipe.subscribe(newDisposer, Receiver<List<SdpAttributeVO>> { list ->
                attributeVos = listOf(list[arguments?.getInt("ARGUMENT_FILTER_TAB_INDEX") ?: 0])
                updateView()
            })
            disposer = newDisposer
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops pipe updates once the fragment leaves its parent.
        disposer?.dispose()
    }

    private fun updateView() {
        // The footer text comes from the first filter of the single kept attribute; any null or
        // empty step in that chain leaves the description null.
        adapter.updateData(
            attrsDto = null,
            retryDto = null,
            groups = BundleAttributeGroups(attributeVos, callback),
            footer = BundleAttributeFooter(attributeVos?.getOrNull(0)?.filters?.getOrNull(0)?.description, false)
        )
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val (view, recycler) = inflateViews(inflater, container)
        recycler.apply {
            // A 20dp bottom padding with clipToPadding off lets the last row scroll clear of the
            // bottom edge, while rows still draw into the padded area.
            setPadding(0, 0, 0, Dp.fragmentToPixels(this@BundleAttributeFilterTabListFragment, 20))
            clipToPadding = false
            updateView()
        }
        return view
    }
}
