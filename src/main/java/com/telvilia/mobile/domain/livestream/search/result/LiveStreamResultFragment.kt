/*
 * Shows the stream tab of a live search as a RecyclerView of list entities, fed by a presenter
 * through the SearchContract view callbacks. The keyword comes from a view model shared with the
 * host activity, and each new keyword is handed to the presenter, which answers through
 * setStreamListData. Scoped modules bound on attach let list cells request the next page and
 * toggle live-start reminders through the same presenter. Reminder changes from a
 * preference-backed push store are applied to matching rows only while this fragment is paused.
 */
package com.telvilia.mobile.domain.livestream.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentStreamResultBinding
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.exposure.ExposureStateChangeListener
import com.telvilia.mobile.domain.livestream.log.exposure.RecycleViewExposureHelper
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.search.LiveSearchViewModel
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.highlightNotificationText
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class LiveStreamResultFragment : Hilt_LiveStreamResultFragment<SearchContract.View, SearchResultPresenter>(),
    SearchContract.View {

    companion object {
        fun create(): LiveStreamResultFragment {
            return LiveStreamResultFragment()
        }
    }

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Built lazily on the default shared preferences, so the store is created only when push data
     * is first observed.
     */
    private val pushDataStore: RxPushDataStore by lazy {
        RxPushDataStore(CoupangSharedPref.getDefaultInstance().preferences)
    }
    /**
     * Holds the push-store subscription and is cleared in onDestroyView, so a recreated view
     * subscribes again without stacking observers.
     */
    private val disposables by lazy { CompositeDisposable() }
    private var exposureHelper: RecycleViewExposureHelper? = null
    /**
     * Binds to the already inflated root view instead of inflating, so it can only be read after
     * onCreateView has returned.
     */
    private val binding: FragmentStreamResultBinding by FragmentViewBindingProperty { frag ->
        FragmentStreamResultBinding.bind(frag.findRootView())
    }
    /**
     * Created on first use, after the view exists; the helper sets up streamResultList with the
     * adapter and returns it.
     */
    private val listAdapter: CommonListAdapter by lazy {
        CommonListHelper.initAndGetAdapter(binding.streamResultList)
    }

    /**
     * Scoped to the activity, so this fragment receives the keyword entered on the hosting search
     * screen.
     */
    private val viewModel: LiveSearchViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Holds the last received keyword, which is reused in the page-view and result logs and in the
     * empty-result text; it stays empty until the view model emits.
     */
    private var keyword: String = ""
    /**
     * True between onPause and onResume, and gates the push-store updates in subscribePushData.
     */
    private var paused = false

    /**
     * Passed to the bound controller, which calls it to ask the presenter for the next page key.
     */
    private val loadNextPageAction = {
        presenter.requestNextPageKey()
    }

    /**
     * The adapter is passed as a supplier, so the controller reads it lazily once the view is
     * ready.
     */
    private fun createBoundController(): BoundController {
        return LiveBoundController({ listAdapter }, loadNextPageAction)
    }

    private fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    private fun createCarouselRetainer(): CarouselLayoutManagerRetainer {
        return NoOpCarouselLayoutManagerRetainer
    }

    /**
     * The callback's first argument is ignored, and only the batch id and subscribe flag reach the
     * presenter.
     */
    private fun createLiveStreamProxy(): LiveStreamProxy {
        return LiveStreamProxyImpl({ _, liveRoomBatchId, isSubscribe ->
            presenter.subscribeLiveStream(liveRoomBatchId, isSubscribe)
        })
    }

    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy {
        return InjectedImageLoadRequesterProxyImpl.createDefault()
    }

    private fun subscribePushData() {
        disposables.add(
            pushDataStore.observeLiveBatchSubscribe().subscribe {
                // Events that arrive while resumed are dropped here, and only events seen while
                // paused update the matching row.
                if (paused) {
                    onSubscribeLiveStreamSuccess(it.first, it.second)
                }
            }
        )
    }

    /**
     * Looks up the entity at the adapter position, and only LiveWidgetEntity rows that carry
     * exposure schemas produce logs.
     */
    private fun reportExposure(position: Int, exposed: Boolean) {
        val entity = listAdapter.getEntity(position)
        if (entity is LiveWidgetEntity) {
            // Each schema is stamped with the adapter position as its rank before it is sent, so
            // the first row logs rank 0.
            entity.bypass?.exposureSchemas?.forEach { model ->
                model.mandatory["rank"] = position
                StreamTracker.sendExposureLog(model)
            }
        }
    }

    /**
     * Registers one factory per interface for this fragment, and it runs on attach so the
     * factories exist before the view and its rows are created.
     */
    override fun initOnAttach() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, { createBoundController() })
            .bind(ExposureController::class.java, { createExposureController() })
            .bind(CarouselLayoutManagerRetainer::class.java, { createCarouselRetainer() })
            .bind(LiveStreamProxy::class.java, { createLiveStreamProxy() })
            .bind(InjectedImageLoadRequesterProxy::class.java, { createImageLoadRequester() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_stream_result, container, false)
    }

    /**
     * Clears subscriptions before the base teardown, so no push event reaches a binding whose view
     * is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Logs a page view on every resume with the current keyword, which is empty before the first
     * emission.
     */
    override fun onResume() {
        super.onResume()
        paused = false

        StreamTracker.sendPageView("liveStreamSearchResult", keyword = keyword, tabName = "stream")
    }

    override fun createPresenter(): SearchResultPresenter {
        return SearchResultPresenter(SearchResultInteractor(coupangNetwork))
    }

    /**
     * Scans every row, skips null entities and stops at the first row whose batch id matches. Any
     * later row with the same id keeps its old switch state.
     */
    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, isSubscribe: Boolean) {
        for (i in 0 until listAdapter.itemCount) {
            val entity = listAdapter.getEntity(i) ?: continue
            if (entity is LiveWidgetEntity && liveRoomBatchId == entity.liveRoomBatchId) {
                entity.liveStartPushSwitchOpen = isSubscribe
                listAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribePushData()
        // Each emission stores the keyword, passes it to the presenter and asks for a view update;
        // LiveData replays its latest value to a new observer, so a recreated view loads again.
        viewModel.historyKeyword.observe(viewLifecycleOwner) {
            keyword = it
            presenter.updateKeyword(it)
            presenter.updateView()
        }

        // Starting a drag hides the keyboard through the shared view model, while the settling and
        // idle states do nothing.
        binding.streamResultList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewModel.sendSearchAction(LiveSearchViewModel.SearchAction.HIDE_KEYBOARD)
                }
            }
        })

        // The helper is tied to the fragment's lifecycle rather than the view's, and it routes
        // each position's exposure change to reportExposure.
        exposureHelper = RecycleViewExposureHelper(
            binding.streamResultList,
            listAdapter,
            exposureStateChangeListener = ExposureStateChangeListener { pos, exposed ->
                reportExposure(pos, exposed)
            },
            lifecycleOwner = this
        )
    }

    /**
     * A null list keeps the items already shown, and the refresh handling below still runs.
     */
    override fun setStreamListData(totalStream: Int, list: MutableList<out CommonListEntity?>?, isRefresh: Boolean) {
        if (list != null) {
            listAdapter.setItemList(list)
            listAdapter.notifyDataSetChanged()
        }

        // Only a refresh updates the parent tab count, sends the result log and chooses between
        // the list and the empty state; other pages leave these as they are.
        if (isRefresh) {
            (parentFragment as? LiveSearchResultFragment)?.let {
                it.updateTabCount(totalStream, true)
                StreamTracker.sendViewerSearchResult("liveStreamSearchResult", "stream", totalStream.toString(), keyword)
            }
            // For example, a totalStream of 0 hides the list, shows the empty view and fills the
            // localized no-results format with the keyword.
            if (totalStream > 0) {
                binding.streamResultList.setVisible(true)
                binding.emptyResult.setVisible(false)
            } else {
                binding.streamResultList.setVisible(false)
                binding.emptyResult.setVisible(true)
                binding.errorDesc.text = String.format(getLocalizedString(R.string.search_stream_no_results), keyword)
            }
        }
    }

    /**
     * Creator results are not used by this tab.
     */
    override fun setCreatorListData(totalCreator: Int, list: MutableList<out CommonListEntity?>?, isRefresh: Boolean) {}

    override fun showLoading(isShow: Boolean) {
        binding.loadingProgressbar.setVisible(isShow)
    }

    /**
     * Shown as a snack bar on the list, with the message passed through the notification
     * highlighter.
     */
    override fun showToastMessage(message: String?) {
        val view = binding.streamResultList
        // Shown only when the shared sessionId is 0, and dropped otherwise.
        if (LiveSearchViewModel.sessionId == 0) {
            SnackBar.make(view).withText(message.highlightNotificationText(view.context)).show()
        }
    }

    /**
     * Changes to followed-streamer items are not used by this tab.
     */
    override fun changeItem(position: Int, entity: FollowStreamerItemDTO) {}
}
