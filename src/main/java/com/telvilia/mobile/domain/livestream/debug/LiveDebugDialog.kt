/*
 * Shows a transparent, undimmed debug dialog whose pager has a "service" tab holding
 * LiveDebugServiceSettings and an empty "other" tab. tabFragments supplies both the pager pages
 * and the tab labels, so the adapter and TabLayoutMediator match by index. The layout is inflated
 * in onCreateView and wired up in onViewCreated through the binding delegate. The window is
 * restyled and resized in onStart, once the dialog exists.
 */
package com.telvilia.mobile.domain.livestream.debug

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentDebugDialogBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.domain.sdp.common.util.DisplayUtil
import com.google.android.material.tabs.TabLayoutMediator

class LiveDebugDialog : DialogFragment() {
    companion object {
        /**
         * showNow commits the transaction synchronously, so the dialog is attached by the time
         * this returns.
         */
        fun show(fm: FragmentManager) {
            LiveDebugDialog().showNow(fm, "LiveDebugDialog")
        }
    }
    private val viewBindingDelegate = DialogFragmentViewBindingProperty<LiveDebugDialog, FragmentDebugDialogBinding> { binding ->
        FragmentDebugDialogBinding.bind(requireRootView(binding))
    }
    private val binding: FragmentDebugDialogBinding by viewBindingDelegate

    /**
     * Each fragment is created once per dialog and handed to the adapter as is. Position 0 is the
     * settings page and position 1 an empty placeholder.
     */
    private val tabFragments = listOf(
            "service" to LiveDebugServiceSettings(),
            "other" to Fragment()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_debug_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is three quarters of the screen width, e.g. a 1080 px screen gives 810 px.
            attributes?.width = (DisplayUtil.getScreenWidth(requireContext()) * 0.75f).toInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.run {
            // Using childFragmentManager and the dialog's lifecycle ties the pages to this dialog
            // rather than to the host activity.
            adapter = LiveDebugFragmentAdapter(childFragmentManager, lifecycle, tabFragments)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position in 0..tabFragments.size-1)  tabFragments[position].first else ""
        }.attach()
    }

    private class LiveDebugFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val fragments: List<Pair<CharSequence, Fragment>>)
        : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int = fragments.size
        /**
         * Returns the prebuilt instance for the position instead of creating a new fragment.
         */
        override fun createFragment(position: Int): Fragment = fragments[position].second
    }
}
