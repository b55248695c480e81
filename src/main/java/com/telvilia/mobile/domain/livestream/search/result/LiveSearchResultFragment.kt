/*
 * Shows search results as a two-page pager, with streams at position 0 and creators at position 1,
 * under tab labels that carry result counts. onViewCreated sets the pager adapter, turns off
 * swiping, passes each selected page position to LiveSearchViewModel.setSessionId, and then builds
 * the tabs. setUpTabLayout has to run after the adapter is set, because TabLayoutMediator.attach
 * throws when the pager has no adapter. Each label starts with a count of 0 until updateTabCount
 * rewrites it, and selecting a tab bolds its label and hides the soft keyboard.
 */
package com.telvilia.mobile.domain.livestream.search.result

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentLiveSearchResultBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.search.LiveSearchViewModel
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveSearchResultFragment : Hilt_LiveSearchResultFragment() {
    companion object {
        const val TAG = "LiveSearchResultFragment"

        fun newInstance(): Fragment = LiveSearchResultFragment()
    }

    /**
     * Binds the inflated fragment layout, so it is usable only once onCreateView has produced the
     * view.
     */
    private val bindingProperties: FragmentLiveSearchResultBinding by FragmentViewBindingProperty {
        FragmentLiveSearchResultBinding.bind(it.findRootView())
    }

    private lateinit var tabLayout: TabLayout

    /**
     * Kept so that updateTabCount can rewrite the labels later; both stay null until
     * setUpTabLayout runs, or if the tab layout has no R.id.text_view.
     */
    private var streamTabView: TextView? = null
    private var creatorTabView: TextView? = null

    private fun hideSoftKeyboard() {
        SoftKeyboardManager.hideSoftInput(activity, bindingProperties.viewPagerView.windowToken)
    }

    /**
     * Inflates the custom tab view, sets its text, appends the tab and returns the label view, or
     * null when the layout lacks R.id.text_view.
     */
    private fun addTabWithLabel(@Suppress("SameParameterValue") label: String): TextView? {
        val tab = tabLayout.newTab()
        val tabCustomView = LayoutInflater.from(context).inflate(R.layout.view_live_home_tab, null, false)
        val textViewInTab = tabCustomView.findViewById<TextView>(R.id.text_view)
        textViewInTab?.text = label
        tab.customView = tabCustomView
        tabLayout.addTab(tab)
        return textViewInTab
    }

    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs are created manually in setUpTabLayout, nothing to configure here.
    }

    private fun setUpTabLayout() {
        tabLayout = bindingProperties.livePageTabLayout.root

        val onConfigureTabStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            onConfigureTab(tab, position)
        }
        // On attach, the mediator fills the tab layout with one tab per adapter item and keeps tab
        // selection and pager page in sync.
        TabLayoutMediator(tabLayout, bindingProperties.viewPagerView, onConfigureTabStrategy).attach()

        // Drops the tabs the mediator just created from the adapter count, so that only the two
        // custom tabs below remain, in the same order as the pages.
        tabLayout.removeAllTabs()
        // The count starts at 0; for example, a label format holding a number placeholder shows 0
        // until updateTabCount supplies the real total.
        val labelStream = String.format(getLocalizedString(R.string.search_result_stream_tab), 0)
        streamTabView = addTabWithLabel(labelStream)

        val labelCreator = String.format(getLocalizedString(R.string.search_result_creator_tab), 0)
        creatorTabView = addTabWithLabel(labelCreator)

        ClickHookDispatcher.addOnTabSelectedListener(tabLayout, object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {}

            // Puts the label of the tab being left back to normal weight, so only one label is
            // bold at a time.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val selectedTab: TabLayout.Tab = tab
                val customView: View? = selectedTab.customView
                if (customView != null) {
                    val textViewSelected = customView.findViewById<TextView>(R.id.text_view)
                    if (textViewSelected != null) {
                        textViewSelected.typeface = Typeface.DEFAULT
                    }
                }
            }

            // Bolds the new label and dismisses the keyboard, so moving between result pages hides
            // the search input keyboard.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedTab: TabLayout.Tab = tab
                val customView: View? = selectedTab.customView
                if (customView != null) {
                    val textViewSelected = customView.findViewById<TextView?>(R.id.text_view)
                    textViewSelected?.typeface = Typeface.DEFAULT_BOLD
                }
                hideSoftKeyboard()
            }
        })
    }

    private fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy {
        return InjectedImageLoadRequesterProxyImpl.createDefault()
    }

    /**
     * Registers factories for ExposureController and InjectedImageLoadRequesterProxy in this
     * fragment's scope.
     */
    override fun initOnAttach() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(ExposureController::class.java, ::createExposureController)
            .bind(InjectedImageLoadRequesterProxy::class.java, ::createImageLoadRequester)
    }

    /**
     * Ignores positions outside 0 until itemCount, and itemCount counts as 0 when no adapter is
     * set; for example, 2 returns at once because there are two pages. If the page is already
     * showing, setting currentItem would not fire onPageSelected, so the page view is logged
     * directly for page 0 or 1.
     */
    fun selectTabPosition(tabPosition: Int) {
        if (tabPosition < 0 || tabPosition >= (bindingProperties.viewPagerView.adapter?.itemCount ?: 0)) {
            return
        }

        if (bindingProperties.viewPagerView.currentItem == tabPosition) {
            when (bindingProperties.viewPagerView.currentItem) {
                0 -> StreamTracker.trackPageView("liveStreamSearchResult")
                1 -> StreamTracker.trackPageView("liveCreatorSearchResult")
            }
        } else {
            bindingProperties.viewPagerView.currentItem = tabPosition
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_live_search_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With only two pages, a limit of 1 keeps the page that is not showing alive as well.
        bindingProperties.viewPagerView.offscreenPageLimit = 1
        // Both result fragments are created once with the adapter, so repeat calls to
        // createFragment return the same instances; every position other than 1 maps to the stream
        // page.
        bindingProperties.viewPagerView.adapter = object : FragmentStateAdapter(this) {
            private val streamFragment = LiveStreamResultFragment.newInstance()
            private val creatorFragment = LiveCreatorResultFragment.newInstance()
            override fun createFragment(position: Int): Fragment = if (position == 1) {
                creatorFragment
            } else {
                streamFragment
            }

            override fun getItemCount(): Int = 2
        }

        // Swiping is off, so pages change only through the tabs or selectTabPosition.
        bindingProperties.viewPagerView.isUserInputEnabled = false
        bindingProperties.viewPagerView.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The selected page position, 0 or 1, is passed straight on as the session id.
                LiveSearchViewModel.setSessionId(position)
            }
        })

        setUpTabLayout()
    }

    /**
     * Rewrites only the label chosen by isForStream, and does nothing while that label view is
     * null.
     */
    fun updateTabCount(totalResults: Int, isForStream: Boolean) {
        if (isForStream) {
            streamTabView?.text = String.format(getLocalizedString(R.string.search_result_stream_tab), totalResults)
        } else {
            creatorTabView?.text = String.format(getLocalizedString(R.string.search_result_creator_tab), totalResults)
        }
    }
}
