/*
 * Presents follow and notification-subscription actions for a creator or a program. Each view
 * action records the target id in the model and hands the work to the interactor, passing itself
 * as the callback. The success callbacks update the view and save the new state to a push data
 * store built from the default shared preferences; a successful follow also updates the live
 * room's repository. Failures show a toast with a localized message, and unbindView cancels
 * requests still in flight once the view is detached.
 */
package com.telvilia.mobile.domain.livestream.widget.view.subscribe

import android.text.TextUtils
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.setFollowState
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class SubscribePresenter(private val interactor: CreatorSubscribeContract.Interactor) :
        MvpBasePresenterModel<CreatorSubscribeContract.View, SubscribeModel>(),
        CreatorSubscribeContract.Presenter<CreatorSubscribeContract.View>, CreatorSubscribeContract.CallBack {

    /**
     * Created on first use, which is the first successful callback, so shared preferences are not
     * touched until a request succeeds.
     */
    private val dataStore: RxPushDataStore by lazy {
        RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }

    // Finds the repository by room first, then by streamer, and updates its follow state
    // only when it shows the same streamer.
    private fun syncRepositoryState(follow: Boolean) {
        val roomId = model().roomId
        val streamerId = model().targetId
        // Because run is inline, the return inside it leaves syncRepositoryState entirely when
        // neither lookup finds a repository.
        val repository = run {
            var dr = DataRepository.findByBatchId(roomId)
            if (dr == null) {
                dr = DataRepository.findByStreamerId(streamerId)
                if (dr == null) {
                    return
                }
            }
            dr
        }
        val detailValue = repository.detailLoader.liveDetailData().value
        // Skips the update when no live detail is loaded yet or when it belongs to another
        // streamer; TextUtils.equals treats two nulls as equal.
        if (detailValue == null || !TextUtils.equals(detailValue.streamerUserId, streamerId)) {
            return
        }
        setFollowState(repository, follow)
    }

    override fun followCreator(streamerId: String, isFollow: Boolean) {
        model().targetId = streamerId
        interactor.followCreator(streamerId, isFollow, this)
    }

    override fun createModel(): SubscribeModel {
        return SubscribeModel()
    }

    /**
     * A null room id is stored as an empty string, which syncRepositoryState then uses for its
     * first lookup.
     */
    override fun keepRoomIdIfExist(roomId: String?) {
        model().roomId = roomId ?: ""
    }

    /**
     * Only a non-empty String is shown as it is; an empty string, null or an HttpNetworkError all
     * fall back to the generic error text.
     */
    override fun onFollowFailed(o: Any?) {
        val msg: String?
        if (o is String) {
            msg = if (o.isNotEmpty()) o else getLocalizedString(R.string.toast_error_message)
        } else {
            msg = getLocalizedString(R.string.toast_error_message)
        }
        view().showToast(msg, true)
    }

    override fun onFollowSuccess(streamerId: String, isSubscribed: Boolean) {
        // The repository is updated before the view is told, and the stored follow state is keyed
        // by the model's targetId, which followCreator set to this streamer.
        syncRepositoryState(isSubscribed)
        view().onFollowSuccess(isSubscribed)
        dataStore.saveStreamerFollow(model().targetId, isSubscribed)
    }

    /**
     * The error object is ignored and the text depends only on the attempted direction; for
     * example, a failed unsubscribe (false) shows the clear-failed message.
     */
    override fun onSubscribeCreatorFailed(o: Any?, streamerId: String, isNotificationReceiveEnabled: Boolean) {
        val msg: String?
        msg = if (isNotificationReceiveEnabled) {
            getLocalizedString(R.string.notification_set_failed_and_try_again)
        } else {
            getLocalizedString(R.string.notification_clear_failed_and_try_again)
        }
        view().showToast(msg, true)
    }

    override fun onSubscribeCreatorSuccess(streamerId: String, isNotificationReceiveEnabled: Boolean, isNightSendEnabled: Boolean, operateTime: String) {
        view().onSubscribeCreatorSuccess(streamerId, isNotificationReceiveEnabled, isNightSendEnabled, operateTime)
        dataStore.saveStreamerSubscription(streamerId, isNotificationReceiveEnabled, isNightSendEnabled)
    }

    /**
     * Shows one message for every program failure, whatever the direction or the error.
     */
    override fun onSubscribeProgramFailed(o: Any?, programId: String, isNotificationReceiveEnable: Boolean) {
        val msg: String?
        msg = getLocalizedString(R.string.program_notification_set_failed)
        view().showToast(msg, true)
    }

    override fun onSubscribeProgramSuccess(programId: String, isNotificationReceiveEnable: Boolean, isNightSendEnabled: Boolean, operateTime: String) {
        view().onSubscribeProgramSuccess(programId, isNotificationReceiveEnable, isNightSendEnabled, operateTime)
        dataStore.saveProgramSubscription(programId, isNotificationReceiveEnable, isNightSendEnabled)
    }

    override fun subscribeCreator(streamerId: String, isNightSendEnabled: Boolean, isNotificationReceiveEnable: Boolean) {
        model().targetId = streamerId
        interactor.subscribeCreator(streamerId, isNightSendEnabled, isNotificationReceiveEnable, this)
    }

    override fun subscribeProgram(programId: String, isNightSendEnabled: Boolean, isNotificationReceiveEnable: Boolean,
                                  sourcePagename: String, sourceType: String) {
        model().targetId = programId
        interactor.subscribeProgram(programId, isNightSendEnabled, isNotificationReceiveEnable, sourcePagename, sourceType, this)
    }

    /**
     * Cancels the interactor's pending requests once the view is unbound, because their callbacks
     * call view().
     */
    override fun unbindView() {
        super.unbindView()
        interactor.cancelRequests()
    }
}
