/*
 * Presenter that sits between the program-list view and two interactors. It loads the program
 * list, subscribes a single program through the creator-subscribe interactor, and subscribes a
 * batch through the program-list interactor. For the list load and the batch subscribe it passes
 * itself as the callback, so results come back to its own Callback methods, which hide loading,
 * forward data to the view or show a failure toast. A successful single-program subscription is
 * also saved to a shared-preferences push store.
 */
package com.telvilia.mobile.domain.livestream.streamer

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.ProgramListDTO
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class ProgramListPresenter(
    private val interactor: ProgramListContract.Interactor,
    private val subscribeInteractor: CreatorSubscribeContract.Interactor
) : MvpBasePresenterModel<ProgramListContract.View, StreamerDetailModel>(),
    ProgramListContract.Presenter<ProgramListContract.View>, ProgramListContract.Callback {

    /**
     * Created lazily, so the default shared preferences are only read when the first
     * single-program subscription succeeds.
     */
    private val dataStore: RxPushDataStore by lazy {
        RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }

    override fun createModel() = StreamerDetailModel()

    /**
     * A failed load only hides the spinner and shows no message, so whatever list the view already
     * had stays on screen.
     */
    override fun onProgramListError(errorInfo: Any?) {
        view.hideLoading()
    }

    override fun onProgramListSuccess(programListDTO: ProgramListDTO) {
        view.hideLoading()
        view.setListData(programListDTO)
    }

    /**
     * The ids, names and night-push flag are ignored here, and the user only sees a generic
     * failure toast.
     */
    override fun onSubscribeProgramsError(errorInfo: Any?, programIdList: MutableList<Long>, programNameList: MutableList<String>, receivePushInNight: Boolean) {
        val message = getLocalizedString(R.string.program_notification_set_failed)
        view.showToastMessage(message, true)
    }

    override fun onSubscribeProgramsSuccess(programIdList: MutableList<Long>, programNameList: MutableList<String>, receivePushInNight: Boolean) {
        view.onSubscribeProgramsSuccess(programIdList, programNameList, receivePushInNight)
    }

    override fun requestData() {
        // Passing this presenter as the callback routes the result to onProgramListSuccess or
        // onProgramListError.
        interactor.requestProgramList(this)
    }

    override fun subscribeProgram(
        programId: String,
        programName: String,
        push: Boolean,
        nightPush: Boolean,
        sourcePagename: String,
        sourceType: String
    ) {
        // Only the two program callbacks do anything, and the creator and follow callbacks are
        // left empty on purpose.
        subscribeInteractor.subscribeProgram(programId, push, nightPush, sourcePagename, sourceType, object : CreatorSubscribeContract.CallBack {
            override fun onFollowFailed(errorInfo: Any?) {}
            override fun onFollowSuccess(streamerId: String, follow: Boolean) {}
            override fun onSubscribeCreatorFailed(errorInfo: Any?, streamerId: String, push: Boolean) {}
            override fun onSubscribeCreatorSuccess(streamerId: String, push: Boolean, nightPush: Boolean, operateTime: String) {}
            override fun onSubscribeProgramFailed(errorInfo: Any?, programId: String, push: Boolean) {
                val message = getLocalizedString(R.string.program_notification_set_failed)
                view.showToastMessage(message, true)
            }

            override fun onSubscribeProgramSuccess(programId: String, push: Boolean, nightPush: Boolean, operateTime: String) {
                // The program name comes from the captured outer parameter because the success
                // callback does not carry it, while push, nightPush and operateTime come from the
                // callback.
                view.onSubscribeProgramSuccess(programId, programName, push, nightPush, operateTime)
                // The view is updated before the subscription state is saved.
                dataStore.saveProgramSubscription(programId, push, nightPush)
            }
        })
    }

    override fun subscribePrograms(
        programIdList: MutableList<Long>,
        programNameList: MutableList<String>,
        receivePushInNight: Boolean
    ) {
        interactor.subscribePrograms(programIdList, programNameList, receivePushInNight, this)
    }

    override fun unbindView() {
        // The base unbinding runs first, and then any outstanding interactor requests are
        // cancelled.
        super.unbindView()
        interactor.cancelRequests()
    }
}
