/*
 * Shows creator search results for the keyword held by the activity-scoped LiveSearchViewModel.
 * Each keyword the view model emits goes into the presenter, which reloads and answers through
 * setCreatorListData, showLoading and showToastMessage. Follow and subscribe events from
 * RxPushDataStore that arrive while the fragment is paused are patched into matching list rows in
 * place. A drag on the list asks the shared view model to hide the keyboard, and a
 * RecycleViewExposureHelper reports each visible row so its exposure schemas are sent. Push events
 * and keyword updates touch the binding, so they are wired only in onViewCreated.
 */
package com.telvilia.mobile.domain.livestream.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentCreatorResultBinding
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.domain.livestream.livehome.follow.list.FollowListInteractor
import com.telvilia.mobile.domain.livestream.livehome.follow.list.FollowListView
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.exposure.ExposureStateChangeListener
import com.telvilia.mobile.domain.livestream.log.exposure.RecycleViewExposureHelper
import com.telvilia.mobile.domain.livestream.search.LiveSearchViewModel
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class LiveCreatorResultFragment : Hilt_LiveCreatorResultFragment<SearchContract.View, SearchContract.Presenter<SearchContract.View>>(), SearchContract.View, FollowListView.ViewCallback {

    private val binding: FragmentCreatorResultBinding by viewBindingFragment(FragmentCreatorResultBinding::bind)
    /**
     * Lazy, so shared preferences are first read when subscribeToPushEvents runs.
     */
    private val pushDataStore by lazy { RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences) }
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Owned by the activity, so historyKeyword and searchAction are shared with the other search
     * fragments.
     */
    private val searchViewModel: LiveSearchViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * True from onPause until the next onResume; push updates are applied only while it is true.
     */
    private var paused: Boolean = false
    /**
     * Empty until the first historyKeyword emission; used for tracking and the no-results message.
     */
    private var keyword: String = ""

    private var exposureHelper: RecycleViewExposureHelper? = null

    /**
     * Returns quietly when no row exists at rank; otherwise it writes rank into each exposure
     * schema's mandatory map before sending, so the schema object itself keeps the last rank sent.
     */
    private fun logExposure(view: FollowListView, rank: Int, active: Boolean) {
        val data = view.getItem(rank) ?: return
        data.bypass?.exposureSchemas?.forEach { exposureModel ->
            exposureModel.mandatory["rank"] = rank
            StreamTracker.sendExposureEvent(exposureModel)
        }
    }

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Both interactors share the injected network instance.
     */
    override fun createPresenter(): SearchResultPresenter = SearchResultPresenter(
        SearchResultInteractor(coupangNetwork),
        FollowListInteractor(coupangNetwork),
        2
    )

    /**
     * A null result leaves the list as it is; only a clearing load updates the tab count, sends
     * result tracking and switches between the list and the empty view.
     */
    override fun setCreatorListData(newTotalCount: Int, result: List<FollowStreamerItemDTO>?, clearList: Boolean) {
        result?.let {
            binding.creatorResultList.updateData(it, "liveCreatorSearchResult")
        }

        if (clearList) {
            (parentFragment as? LiveSearchResultFragment)?.let { parent ->
                parent.updateTabCount(newTotalCount, false)

                StreamTracker.sendViewerSearchResult(
                    "liveCreatorSearchResult",
                    "creator", newTotalCount.toString(), keyword
                )
            }

            if (newTotalCount > 0) {
                binding.creatorResultList.setVisible(true)
                binding.emptyResult.setVisible(false)
            } else {
                binding.creatorResultList.setVisible(false)
                binding.emptyResult.setVisible(true)
                binding.errorDesc.text = getLocalizedString(R.string.search_creator_no_results).format(keyword)
            }
        }
    }

    /**
     * Has no effect here, and neither does onSubscribeLiveStreamSuccess; this fragment renders
     * only creators.
     */
    override fun setStreamListData(newTotalCount: Int, result: List<SearchStreamEntity>?, clearList: Boolean) {
    }

    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, success: Boolean) {
    }

    private fun subscribeToPushEvents() {
        disposables.add(pushDataStore.observeFollowState().subscribe {
            if (paused) {
                // Follow events carry a user id and a follow flag; the subscribe and night-push
                // flags are reset to false.
                updateFollowState(it.first, it.second, false, false)
            }
        })

        disposables.add(pushDataStore.observeStreamerSubscribe().subscribe {
            if (paused) {
                // Subscribe events carry the streamer id in value; follow is forced to true, and
                // isEnabled and isChecked become the subscribe and night-push flags.
                updateFollowState(it.value, true, it.isEnabled, it.isChecked)
            }
        })
    }

    /**
     * Scans every row, casting each to FollowStreamerItemDTO, which throws if the list holds
     * another type. It changes each matching row in place and redraws it, so duplicate ids are all
     * updated.
     */
    private fun updateFollowState(streamerUserId: String, userFollowFlag: Boolean, subscribeStreamerFlag: Boolean, nightPushFlag: Boolean) {
        binding.creatorResultList.listData?.forEachIndexed { index, creator ->
            val creatorData = creator as FollowStreamerItemDTO
            if (streamerUserId == creatorData.streamerUserId) {
                creatorData.apply {
                    followState = userFollowFlag
                    subscribeStreamerState = subscribeStreamerFlag
                    enableNightSend = nightPushFlag
                }
                binding.creatorResultList.changeItem(index, creatorData)
            }
        }
    }

    override fun changeItem(index: Int, entity: FollowStreamerItemDTO) {
        binding.creatorResultList.changeItem(index, entity)
    }

    override fun initOnAttach() {
        // Registers fragment-scoped implementations that the common list widget resolves for
        // exposure, carousel retention and image loading.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(CarouselLayoutManagerRetainer::class.java) { NoOpCarouselLayoutManagerRetainer }
            .bind(InjectedImageLoadRequesterProxy::class.java) { InjectedImageLoadRequesterProxyImpl.createDefault() }
    }

    override fun showLoading(loading: Boolean) {
        // INVISIBLE keeps the bar's layout space, so the list does not shift while loading.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    override fun showToastMessage(message: String?) {
        // The message is shown only when sessionId equals 1.
        if (LiveSearchViewModel.sessionId == 1) {
            SnackBar.make(binding.creatorResultList).withText(message).show()
        }
    }

    /**
     * List callbacks are forwarded to the presenter by position.
     */
    override fun onBindItem(position: Int, followStreamer: FollowStreamerItemDTO) {
        presenter.onBindItem(position)
    }

    override fun onNightPushChange(position: Int, followStreamer: FollowStreamerItemDTO) {
        presenter.updateNightPushStatus(position, followStreamer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_creator_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resultListView = binding.creatorResultList
        resultListView.setCallback(this)
        subscribeToPushEvents()

        // LiveData redelivers the latest keyword to each new view lifecycle, so a recreated view
        // reloads the same search.
        searchViewModel.historyKeyword.observe(viewLifecycleOwner) {
            keyword = it
            presenter.updateKeyword(keyword)
            presenter.updateView()
        }

        resultListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only when a drag starts, not to flings or programmatic scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    searchViewModel.searchAction = LiveSearchViewModel.SearchAction.HIDE_KEYBOARD
                }
            }
        })

        // Built after setCallback so it takes the list's current adapter; lifecycleOwner is the
        // fragment, not the view lifecycle.
        exposureHelper = RecycleViewExposureHelper(
            resultListView,
            resultListView.adapter,
            listener = ExposureStateChangeListener { position, active -> logExposure(resultListView, position, active) },
            lifecycleOwner = this
        )
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Cleared before tracking, so push events stop patching rows once the fragment is visible
        // again.
        paused = false

        // Sent on every resume with whatever keyword is current, which may still be empty on the
        // first resume.
        StreamTracker.sendPageViewEvent(
            "liveCreatorSearchResult",
            keyword = keyword,
            tab = "creator"
        )
    }

    override fun onDestroy() {
        disposables.a()
        super.onDestroy()
    }

    companion object {
        /**
         * Takes no arguments; the keyword arrives through the shared view model.
         */
        fun newInstance() = LiveCreatorResultFragment()
    }
}
