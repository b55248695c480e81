/*
 * Connects the popup view to its model and to logging: the constructor binds the landing params
 * into the model, the send methods pass model values to the injected PopupVideoLog, and syncModel
 * pushes the values to the view.
 */
package com.telvilia.mobile.commonui.video.presenter

import com.telvilia.mobile.commonui.video.PopupVideoContract
import com.telvilia.mobile.commonui.video.interactor.PopupVideoLog
import com.telvilia.mobile.commonui.video.model.PopupVideoModel
import com.telvilia.mobile.commonui.video.view.PopupVideoFragment
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class PopupVideoPresenter(
    landingParams: PopupVideoFragment.LandingParams,
    private val logInteractor: PopupVideoLog
) : MvpBasePresenterModel<PopupVideoContract.Interface, PopupVideoModel>(), PopupVideoContract.Presenter {

    /**
     * Runs at construction, so the model is filled before any send or sync call reads it.
     */
    init {
        getModel().bindLandingParams(landingParams)
    }

    override fun createModel(): PopupVideoModel {
        return PopupVideoModel()
    }

    fun sendGoToSdpLog() {
        logInteractor.logGoToSdp(getModel().getItemId(), getModel().getSearchId())
    }

    fun sendImpressionLog() {
        logInteractor.logImpression(getModel().getItemId(), getModel().getSearchId())
    }

    fun syncModel() {
        // Calls startPlayback before initView, and both calls take getTitle() as their first
        // argument.
        getView().startPlayback(getModel().getTitle(), getModel().getPosition(), getModel().isVisible())

        getView().initView(getModel().getTitle(), getModel().getVideoUrl(), getModel().isAutoPlay())
    }
}
