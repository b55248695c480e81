/*
 * Shows market tabs for the review list and reports which market the user picks. Each tab carries
 * its ReviewMarketTabVO as its tag, and the selection listeners read that tag back and pass it to
 * the callback set through setMarketTabSelectListener. With the revamp A/B flag on, showTabForType
 * chooses the text tab or the fill tab as the active layout and addTab writes into it, so
 * showTabForType must run before tabs are added; with the flag off only the fill tab is used.
 * clearTabs empties the layouts but keeps the active choice.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMarketTabVO
import com.telvilia.mobile.domain.review.databinding.ReviewMarketTabViewBinding
import com.telvilia.mobile.domain.review.presentation.view.widget.util.isReviewRevamp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.BasicFillTabItem
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.telvilia.mobile.rds.units.TextTab
import com.telvilia.mobile.rds.units.TextTabItem
import com.google.android.material.tabs.TabLayout

class ReviewMarketTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating through an AppCompat-themed context gives the Material TabLayout widgets the theme
     * they need, whatever theme the host uses.
     */
    private val binding = ReviewMarketTabViewBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(
            context,
            com.google.android.material.R.style.Theme_AppCompat
        )),
        this
    )
    /**
     * Stays null until showTabForType runs with the flag on.
     */
    private var currentTabLayout: TabLayout? = null
    /**
     * Read at selection time, so a listener set after tabs exist still receives later selections.
     */
    private var marketTabSelectListener: ((ReviewMarketTabVO) -> Unit)? = null

    init {
        orientation = VERTICAL
        // Always registered because the fill tab is used with and without the flag; reselecting a
        // tab does not fire the callback.
        ClickHookDispatcher.addOnTabSelectedListener(binding.reviewMarketFilltab, object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? ReviewMarketTabVO)?.let {
                    marketTabSelectListener?.invoke(it)
                }
            }
        })
        // The text tab is styled and listened to only under the flag, the same condition under
        // which showTabForType can show it.
        if (CommonABTest.isReviewRevampEnabled) {
            binding.reviewMarketTexttab.setColor(TextTab.Color.BLUEGRAY)
            ClickHookDispatcher.addOnTabSelectedListener(binding.reviewMarketTexttab, object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? ReviewMarketTabVO)?.let {
                        marketTabSelectListener?.invoke(it)
                    }
                }
            })
        }
    }

    private fun addFillTab(tabLayout: FillTab, item: FillTabItem, tag: Any?) {
        tabLayout.addFillTabItem(item)
        // Tags the tab at the last index, which is the item just added when addFillTabItem
        // appends; on an empty layout getTabAt returns null and no tag is set.
        tabLayout.getTabAt(tabLayout.tabCount - 1)?.tag = tag
    }

    private fun addTextTab(tabLayout: TextTab, item: TextTabItem, tag: Any?) {
        tabLayout.addTextTabItem(item)
        tabLayout.getTabAt(tabLayout.tabCount - 1)?.tag = tag
    }

    fun addTab(marketTab: ReviewMarketTabVO) {
        if (CommonABTest.isReviewRevampEnabled) {
            // If showTabForType has not set a layout, neither branch matches and the tab is not
            // added anywhere.
            when (currentTabLayout) {
                is TextTab -> addTextTab(
                    currentTabLayout as TextTab,
                    object : TextTabItem {
                        override fun getName() = marketTab.title
                        override fun isSelected() = marketTab.selected
                        override fun getBadgePadding() = 0
                        override fun getLeftIcon() = null
                        override fun getRightIcon() = null
                    },
                    marketTab
                )
                is FillTab -> addFillTab(
                    currentTabLayout as FillTab,
                    object : BasicFillTabItem() {
                        override fun getName() = marketTab.title
                        override fun isSelected() = marketTab.selected
                    },
                    marketTab
                )
            }
            return
        }

        // Without the flag every tab goes to the fill tab.
        addFillTab(
            binding.reviewMarketFilltab,
            object : BasicFillTabItem() {
                override fun getName() = marketTab.title
                override fun isSelected() = marketTab.selected
            },
            marketTab
        )
    }

    /**
     * Does nothing when the flag is off, leaving the layouts' default visibility.
     */
    fun showTabForType(type: String?) {
        if (!CommonABTest.isReviewRevampEnabled) {
            return
        }

        if (type.isReviewRevamp) {
            binding.reviewMarketFilltab.setGone()
            binding.reviewMarketTexttab.setVisible()
            // The divider is shown only together with the fill tab.
            binding.divider.setGone()
            currentTabLayout = binding.reviewMarketTexttab
        } else {
            binding.reviewMarketFilltab.setVisible()
            binding.reviewMarketTexttab.setGone()
            binding.divider.setVisible()
            currentTabLayout = binding.reviewMarketFilltab
        }
    }

    /**
     * The text tab is cleared only under the flag; currentTabLayout is left unchanged.
     */
    fun clearTabs() {
        binding.reviewMarketFilltab.removeAllTabs()
        if (CommonABTest.isReviewRevampEnabled) {
            binding.reviewMarketTexttab.removeAllTabs()
        }
    }

    /**
     * Passing null stops forwarding selections.
     */
    fun setMarketTabSelectListener(listener: ((ReviewMarketTabVO) -> Unit)?) {
        this.marketTabSelectListener = listener
    }
}
