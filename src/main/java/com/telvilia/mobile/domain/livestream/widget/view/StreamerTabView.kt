/*
 * Shows a two-tab strip and reports each tab selection to the live-stream proxy by the tab's
 * integer tag. The tabs and the listener are set up in init, but lazyLiveStreamProxy is read only
 * when a tab is selected, so selections made while it is null are dropped.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewStreamerTabBinding
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.google.android.material.tabs.TabLayout

class StreamerTabView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewStreamerTabBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    init {
        binding.tabLayout.apply {
            // TabLayout selects the first tab added to an empty layout; because the listener is
            // attached later, that initial selection of tag 1 is never reported.
            addTab(createTab(getLocalizedString(R.string.conditional_notice_popup_icon), 1))
            addTab(createTab(getLocalizedString(R.string.vendor_trends_item), 2))
            // Only a switch to a different tab is reported; reselecting a tab and leaving a tab
            // are ignored.
            ClickHookDispatcher.addOnTabSelectedListener(this, object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A tab with no Int tag reports -1; the tabs here carry tags 1 and 2.
                    lazyLiveStreamProxy?.value?.clickStreamerDetailTab(tab?.tag as? Int ?: -1)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // not used
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // not used
                }
            })
        }
    }

    private fun createTab(title: String, tag: Int) = binding.tabLayout.newTab().also {
        it.tag = tag
        it.text = title
    }
}
