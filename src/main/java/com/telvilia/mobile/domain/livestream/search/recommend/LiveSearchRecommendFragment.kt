/*
 * Shows the search screen's recommendations: a search-history view and a recommended-streamer
 * view, added into two containers of the inflated layout. It talks to the rest of the screen only
 * through the activity-scoped LiveSearchViewModel. It observes historyKeyword to record new
 * keywords in the history view and streamerData to fill the streamer view, then starts the
 * streamer fetch. As the history view's click callback, it writes the chosen keyword or a
 * hide-keyboard action back to the model. Page views are tracked on resume and when the fragment
 * is shown again.
 */
package com.telvilia.mobile.domain.livestream.search.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentLiveSearchRecommendBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.search.LiveSearchViewModel
import com.telvilia.mobile.domain.livestream.search.recommend.history.HistoryClickCallback
import com.telvilia.mobile.domain.livestream.search.recommend.history.HistoryClickMode
import com.telvilia.mobile.domain.livestream.search.recommend.history.LiveSearchHistoryStore
import com.telvilia.mobile.domain.livestream.search.recommend.history.LiveSearchHistoryView
import com.telvilia.mobile.domain.livestream.search.recommend.streamer.LiveSearchStreamerView
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveSearchRecommendFragment : Hilt_LiveSearchRecommendFragment(), HistoryClickCallback {
    private var historyView: LiveSearchHistoryView? = null
    private var streamerView: LiveSearchStreamerView? = null
    /**
     * The binding is made from the fragment's root view, so it works only after onCreateView has
     * returned a view.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentLiveSearchRecommendBinding.bind(findRootView(fragment))
    }

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    // Shared with the hosting activity
    private val viewModel by viewModels<LiveSearchViewModel>({ requireActivity() })

    /**
     * Covers show and hide through fragment transactions, which do not call onResume, so both ways
     * of becoming visible are tracked.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            StreamTracker.trackPageView("liveSearch")
        }
    }

    override fun onResume() {
        super.onResume()
        StreamTracker.trackPageView("liveSearch")
    }

    override fun initOnAttach() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bindNamed(
                ExposureController::class.java,
                {
                    DefaultExposureController()
                }
            )
            .bindNamed(
                InjectedImageLoadRequesterProxy::class.java,
                {
                    InjectedImageLoadRequesterProxyImpl.createDefault()
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_search_recommend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addHistoryView()
        addStreamerView()

        // Observers use the view lifecycle, so they detach when the view is destroyed and a
        // recreated view gets no duplicates. Because the model belongs to the activity, a
        // recreated view is handed the last streamer list again.
        viewModel.historyKeyword1.observe(
            getViewLifecycleOwner(),
            Observer { keyword ->
                if (keyword == null) {
                    return@Observer
                }
                historyView?.saveSearchKeyword(keyword)
            })

        viewModel.streamerData1.observe(getViewLifecycleOwner(), Observer { dto ->
            streamerView?.setData(dto)
        })

        // Runs on every view creation, so each recreation sends another request; an empty or null
        // reply keeps the list already shown.
        viewModel.fetchRecommendedStreamers(coupangNetwork)
    }

    private fun addHistoryView() {
        // Without a context the field stays null, and the observers' ?. calls then skip it.
        if (context == null) {
            return
        }
        val container = binding.liveSearchHistoryContainer
        // Passes this fragment as the HistoryClickCallback, so the view's clicks come back through
        // onClick and onMenuClick.
        historyView = LiveSearchHistoryView(requireContext(), null, 0, this)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view takes the container's full width
        // and the height of its content.
        historyView!!.layoutParams = FrameLayout.LayoutParams(-1, -2)
        container.addView(historyView)
    }

    private fun addStreamerView() {
        if (context == null) {
            return
        }
        val container = binding.liveSearchStreamersContainer
        streamerView = LiveSearchStreamerView(requireContext())
        streamerView!!.layoutParams = FrameLayout.LayoutParams(-1, -2)
        container.addView(streamerView)
    }

    /**
     * Only the keyword is used; position and click mode are ignored. The keyword goes to observers
     * of searchKeyword in the shared model.
     */
    override fun onClick(
        position: Int,
        history: LiveSearchHistoryStore.History,
        historyClickMode: HistoryClickMode
    ) {
        viewModel.setSearchKeyword(history.keyword)
    }

    override fun onMenuClick() {
        viewModel.setSearchAction(LiveSearchViewModel.SearchAction.HIDE_KEYBOARD)
    }

    companion object {
        const val TAG = "LiveSearchRecommendFragment"

        fun createInstance(): Fragment {
            return LiveSearchRecommendFragment()
        }
    }
}
