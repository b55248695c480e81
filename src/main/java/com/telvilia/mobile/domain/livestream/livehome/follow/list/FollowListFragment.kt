/*
 * Shows the streamers the user follows, along with a master push toggle, and connects user actions
 * to FollowListPresenter and the presenter's results back to FollowListView and the toggle. Data
 * is loaded through presenter.updateView() when the view is created, on swipe refresh, and when
 * the error tip's retry is pressed. Push changes made elsewhere arrive through RxPushDataStore
 * streams backed by the default shared preferences, and the paused flag decides whether those
 * changes patch list items in place. Turning the toggle off asks for confirmation before
 * presenter.closeAllPush(), and changeAllNotificationStatus(true) shows a board dialog whose
 * confirm button clears every item's push flags.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.databinding.FragmentFollowListBinding
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class FollowListFragment : Hilt_FollowListFragment<FollowListContract.View, FollowListPresenter>(), SwipeRefreshLayout.OnRefreshListener, FollowListContract.View,
    FollowListView.ViewCallback {

    /**
     * The binding wraps the view inflated in onCreateView, so it is usable only from onViewCreated
     * onward.
     */
    private val binding by viewBindingFragment(FragmentFollowListBinding::bind)

    /**
     * Both the push store and the disposables are created lazily, on their first use in
     * bindPushStores().
     */
    private val pushDataStore by lazy { createPushDataStore() }
    private val disposables by lazy { createDisposables() }
    /**
     * This flag becomes false in onResume and true in onPause, and the push-store subscribers read
     * it to decide whether to patch list rows.
     */
    private var paused: Boolean = false

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_follow_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is set before the first load so that item binds and night-push changes
        // reach the presenter.
        binding.followListView.callback = this
        bindPushStores()
        binding.pushToggle.onToggleStatusChanged = { isChecked -> toggleChanged(isChecked) }
        presenter.updateView()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        StreamTracker.logPageView("followList")
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onRefresh() {
        presenter.updateView()
    }

    override fun createPresenter(): FollowListPresenter {
        return FollowListPresenter(FollowListInteractor(coupangNetwork))
    }

    override fun onDestroy() {
        disposables.a()
        super.onDestroy()
    }

    private fun bindPushStores() {
        // List items are only synced while the fragment is paused
        disposables.add(
            pushDataStore.observeFollowState().subscribe { pair ->
                if (!paused) return@subscribe
                // The pair holds the streamer id and the follow state; both push flags are forced
                // to false. For example, ("123", true) marks streamer 123 as followed with its
                // subscription and night push off.
                updateStreamerStatus(pair.first, pair.second, false, false)
            }
        )

        disposables.add(
            pushDataStore.observeStreamerSubscribe().subscribe { bean ->
                if (paused) {
                    // Passing a null follow state leaves followState unchanged while the two push
                    // flags are taken from the bean.
                    updateStreamerStatus(bean.value, null, bean.isEnabled, bean.isChecked)
                }
                // The toggle is switched on whenever an enabled bean arrives, whether or not the
                // fragment is paused.
                if (bean.isEnabled) {
                    binding.pushToggle.isEnabled = true
                    binding.pushToggle.isSelected = true
                }
            }
        )
    }

    private fun updateStreamerStatus(streamerId: String?, isFollow: Boolean?, subscribeStreamerState: Boolean, enableNightSend: Boolean) {
        // Every item whose streamerUserId equals the id is updated and redrawn at its index; with
        // no match, or with null listData, nothing changes.
        binding.followListView.listData?.forEachIndexed { index, streamerDTO ->
            if (streamerId == streamerDTO.streamerUserId) {
                isFollow?.let { streamerDTO.followState = it }
                streamerDTO.subscribeStreamerState = subscribeStreamerState
                streamerDTO.enableNightSend = enableNightSend
                binding.followListView.changeItem(index, streamerDTO)
            }
        }
    }

    override fun setListData(streamers: List<FollowStreamerItemDTO>?, isNotificationOn: Boolean, needShowAnim: Boolean) {
        binding.followListView.updateData(streamers, "followList")
        binding.pushToggle.isSelected = isNotificationOn
        // The toggle is enabled only when notifications are on, so a master switch that is off
        // also shows as disabled.
        binding.pushToggle.isEnabled = binding.pushToggle.isSelected

        if (needShowAnim) {
            // The listener removes itself on the first layout pass, so it runs at most once for
            // each call.
            binding.followListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.followListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun showToast(message: String?) {
        // A null message shows nothing.
        message?.let {
            SnackBar.obtain(binding.followListView)?.withText(it)?.withIcon(R.drawable.rds_ic_attention_filled_red)?.show()
        }
    }

    override fun changeAllNotificationStatus(subscribed: Boolean) {
        if (subscribed) {
            SubscribeBoardDialog.show(fragmentManager, 6, object : SubscribeBoardDialog.BoardCallBack {
                override fun onConfirm() {
                    // The local flags are cleared only after the user confirms the board dialog.
                    resetAllNotificationStates()
                    SnackBar.obtain(binding.pushToggle)?.withTextRes(R.string.all_notification_has_been_clear)?.show()
                }
            })
        } else {
            // A false value flips the toggle back to its other state.
            binding.pushToggle.toggle()
        }
    }

    override fun onBindItem(position: Int, followStreamer: FollowStreamerItemDTO) {
        presenter.onStreamerScrolled(position, followStreamer)
    }

    override fun onNightPushChange(position: Int, followStreamer: FollowStreamerItemDTO) {
        presenter.updateNightPushStatus(position, followStreamer)
    }

    override fun changeItem(position: Int, entity: FollowStreamerItemDTO) {
        binding.followListView.changeItem(position, entity)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the progress bar's layout space, so the surrounding views do not
            // shift.
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun landingErrorTip(e: Throwable?) {
        // The method returns without effect when the fragment has no context, for example after it
        // has been detached.
        val context = context ?: return
        val errorTipLiveData = BlockRepository.getRepository(context).errorTipLiveData
        val model = ErrorTipModel(
            if ((e is TimeoutError) || (e is HttpNetworkError && e.statusCode == -1)) {
                ErrorTipType.NO_NETWORK
            } else ErrorTipType.SERVER,
            refreshCallback = {
                presenter.updateView()
                true
            }
        )
        // postValue lets this run off the main thread, and LiveData delivers the value on the main
        // thread.
        errorTipLiveData.postValue(model)
    }

    private fun toggleChanged(isChecked: Boolean) {
        if (isChecked) {
            binding.pushToggle.isEnabled = true
        } else {
            // The toggle stays disabled while the dialog is open: the positive button closes all
            // push, the neutral button restores the toggle to enabled and selected, and any other
            // outcome leaves it disabled.
            binding.pushToggle.isEnabled = false
            TouchHookDispatcher.showDialog(
                CommonDialog.createAlert(
                    context,
                    resources.getString(R.string.turn_off_all_push),
                    resources.getString(R.string.turn_off_creator_notification_desc),
                    resources.getString(R.string.notification_release),
                    resources.getString(R.string.str_close),
                    "",
                    DialogInterface.OnClickListener { _, i ->
                        if (DialogInterface.BUTTON_POSITIVE == i) {
                            presenter.closeAllPush()
                        }
                        if (DialogInterface.BUTTON_NEUTRAL == i) {
                            binding.pushToggle.isEnabled = true
                            binding.pushToggle.isSelected = true
                        }
                    }
                ))
        }
    }

    private fun resetAllNotificationStates() {
        val streamers = ArrayList<FollowStreamerItemDTO>()
        binding.followListView.listData?.forEach {
            // Both push flags are cleared on the shared item objects before the list is handed
            // back to the view.
            it.subscribeStreamerState = false
            it.enableNightSend = false
        }
        streamers.addAll(binding.followListView.listData ?: ArrayList())
        // A copy of the list is passed to updateData so that the view rebinds every row with the
        // cleared flags.
        binding.followListView.updateData(binding.followListView.listData?.toList(), "followList")
    }

    companion object {
        /**
         * The store reads from the default shared preferences instance.
         */
        private fun createPushDataStore(): RxPushDataStore =
            RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)

        private fun createDisposables(): CompositeDisposable = CompositeDisposable()
    }
}
