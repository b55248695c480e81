/*
 * Shows a tire-fit header for the user's chosen vehicle, picking icons and buttons from the fit
 * status. loadTireFit finds a vehicle id in the model, the init params or the local data source.
 * It runs the fit check on the IO scheduler and hands the result back on the main thread to
 * showFitInfo, or to showFitError on failure. The SdpModel keeps the chosen vehicle and the last
 * loaded TireFitInfoVO, which openKeywordSearch reads later. One Disposable holds the pending
 * request; each new load and onDestroy dispose it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.common.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.usecase.findingvechicle.CreateFindingVehicleSchemeUseCase
import com.telvilia.mobile.common.usecase.schedulers.AppSchedulerProvider
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.FindingVehicleFitInterface
import com.telvilia.mobile.domain.sdp.model.CheckTireFitInteractor
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.rds.units.IconType
import io.reactivex.disposables.Disposable

class FindingVehicleFitPresenter(
        instanceId: Int,
        private val schedulerProvider: AppSchedulerProvider,
        private val checkTireFitInteractor: CheckTireFitInteractor,
        private val vehicleDetailLocalDataSource: FindingVehicleDataSource,
        private val createFindingVehicleSchemeUseCase: CreateFindingVehicleSchemeUseCase
) : SdpPresenter<FindingVehicleFitInterface, SdpModel>(instanceId) {

    /**
     * Holds only the latest fit-check subscription, so a result for an earlier vehicle cannot
     * reach the view after a new load starts.
     */
    private var disposable: Disposable? = null


    /**
     * Falls back to the widget's defaultError content; when none is configured the whole header is
     * hidden instead of showing an empty error.
     */
    private fun showFitError() {
        val fitWidget = model().tireFitWidget2?.defaultError
        if (fitWidget == null) {
            view().setVisible(false)
        } else {

            // Same layout as the "ERROR" status in showFitInfo: attention icon with a retry end
            // button.
            view().bindHeader(
                    leftButtonType = IconType.TEXT_BUTTON,
                    startIconType = FindingVehicleFitInterface.StartIconType.ATTENTION,
                    endButtonType = FindingVehicleFitInterface.EndButtonIconType.RETRY,
                    title = fitWidget.description?.title,
                    subTitle = fitWidget.description?.subtitle,
                    leftButtonText = fitWidget.action?.label
            )
            view().setVisible(true)
            sendBypassImpressionLog(fitWidget.logging)
        }
    }

    fun showFitInfo(info: TireFitInfoVO? = null) {
        // Precedence is the explicit argument, then the widget's preloaded fitInfo, and only when
        // both are null the error path. For example, showFitInfo(null) from loadTireFit with no
        // vehicle id still shows the preloaded fitInfo if the widget has one.
        val fitInfo = info ?: model().tireFitWidget2?.fitInfo ?: return showFitError()

        // A status outside these five binds nothing new, but the view is still made visible and
        // the impression logged below.
        when (fitInfo.status) {

            "UNCHECK" -> {
                // "UNCHECK" is the only status that uses a container button and the search icon.
                view().bindHeader(
                        leftButtonType = IconType.CONTAINER_BUTTON,
                        startIconType = FindingVehicleFitInterface.StartIconType.SEARCH,
                        endButtonType = FindingVehicleFitInterface.EndButtonIconType.ARROW,
                        title = fitInfo.description?.title,
                        subTitle = fitInfo.description?.subtitle,
                        leftButtonText = fitInfo.action?.label
                )
            }

            "FIT" -> {
                view().bindHeader(
                        leftButtonType = IconType.TEXT_BUTTON,
                        startIconType = FindingVehicleFitInterface.StartIconType.CHECK,
                        endButtonType = FindingVehicleFitInterface.EndButtonIconType.ARROW,
                        title = fitInfo.description?.title,
                        subTitle = fitInfo.description?.subtitle,
                        leftButtonText = fitInfo.action?.label
                )
            }

            "UNFIT" -> {
                view().bindHeader(
                        leftButtonType = IconType.TEXT_BUTTON,
                        startIconType = FindingVehicleFitInterface.StartIconType.ATTENTION,
                        endButtonType = FindingVehicleFitInterface.EndButtonIconType.ARROW,
                        title = fitInfo.description?.title,
                        subTitle = fitInfo.description?.subtitle,
                        leftButtonText = fitInfo.action?.label
                )
            }

            "ERROR" -> {
                // "ERROR" differs from "UNFIT" and "UNKNOWN" only by its retry end button.
                view().bindHeader(
                        leftButtonType = IconType.TEXT_BUTTON,
                        startIconType = FindingVehicleFitInterface.StartIconType.ATTENTION,
                        endButtonType = FindingVehicleFitInterface.EndButtonIconType.RETRY,
                        title = fitInfo.description?.title,
                        subTitle = fitInfo.description?.subtitle,
                        leftButtonText = fitInfo.action?.label
                )
            }

            "UNKNOWN" -> {
                view().bindHeader(
                        leftButtonType = IconType.TEXT_BUTTON,
                        startIconType = FindingVehicleFitInterface.StartIconType.ATTENTION,
                        endButtonType = FindingVehicleFitInterface.EndButtonIconType.ARROW,
                        title = fitInfo.description?.title,
                        subTitle = fitInfo.description?.subtitle,
                        leftButtonText = fitInfo.action?.label
                )
            }
        }

        view().setVisible(true)
        sendBypassImpressionLog(fitInfo.logging)
    }

    override fun onDestroy() {
        // Disposed before super so a pending fit check cannot call back into a view being torn
        // down.
        disposable?.dispose()
        super.onDestroy()
    }

    fun showPopup() {
        // Reads the popup from the widget's preloaded fitInfo, not from model().tireFitInfo set by
        // loadTireFit; nothing happens when it is absent.
        val popupViewData = model().tireFitWidget2?.fitInfo?.popup
        if (popupViewData != null) {
            view().bindViewData(popupViewData)
        }
    }


    fun refresh() {
        loadTireFit()
    }

    fun openKeywordSearch() {
        // Depends on the fit info stored by handleFitInfoLoaded, so this does nothing until a
        // check has succeeded; a missing info, action or String "keyword" param each returns
        // silently.
        val fitInfo = model().tireFitInfo ?: return
        val findingVehicleSearchAction = fitInfo.action ?: return
        val keyword = (findingVehicleSearchAction.params?.get("keyword") as? String) ?: return

        val vehicleId = model().findingVehicleDetail?.id
        // The scheme is built from the keyword and the current vehicle id, which may be null.
        view().navigateToSearch(keyword, createFindingVehicleSchemeUseCase.createScheme(keyword, vehicleId))

        sendBypassClickLog(findingVehicleSearchAction.logging)
    }

    fun setVehicleData(vehicleData: FindingVehicleDetailVO?) {
      // A null vehicle is ignored and the current vehicle and fit result are kept; otherwise it
      // becomes the model's vehicle and a new check starts.
      vehicleData?.let {
          model().findingVehicleDetail = vehicleData
          loadTireFit()
      }
    }

    private fun loadTireFit() {
        val model = model()
        // Id lookup order: the vehicle already in the model; then initParams.vehicleId, which also
        // loads the stored vehicle into the model and clears the param so it is used once; then
        // the stored vehicle's id. In the second case the id sent is the init param, even if the
        // stored vehicle has another id. When all are null, the preloaded widget info is shown.
        val vehicleId = model.findingVehicleDetail?.id
                ?: model.initParams.vehicleId?.also {
                    model.findingVehicleDetail = vehicleDetailLocalDataSource.getVehicleDetail()
                    model.initParams.vehicleId = null
                }
                ?:  vehicleDetailLocalDataSource.getVehicleDetail()?.id?.also{
                    model.findingVehicleDetail = vehicleDetailLocalDataSource.getVehicleDetail()
                }
                ?: return showFitInfo(null)

        // Without a fit-check URI no request is made and the preloaded info is shown.
        val requestUri = model.tireFitWidget2?.requestUris?.tireFitCheck ?: return showFitInfo(null)
        // Cancels any earlier request so only the latest vehicle's result is bound.
        disposable?.dispose()
        disposable = checkTireFitInteractor.checkTireFit(requestUri = requestUri, vehicleId = vehicleId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe({
                    // model is the instance captured when the load started, and this is the
                    // presenter.
                    handleFitInfoLoaded(model, this, it)
                }, {
                    handleFitInfoError(this,it)
                })
    }

    /**
     * Obtains the model from InstanceManager for this instanceId.
     */
    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    companion object {

        @JvmStatic
        private fun handleFitInfoLoaded(model: SdpModel, presenter: FindingVehicleFitPresenter, vo: TireFitInfoVO?) {
            // A null result is stored too, which turns openKeywordSearch into a no-op, and
            // showFitInfo(null) then falls back to the preloaded info.
            model.tireFitInfo = vo
            presenter.showFitInfo(vo)
        }


        @JvmStatic
        private fun handleFitInfoError(presenter: FindingVehicleFitPresenter, e: Throwable) {
            // The throwable is not inspected; every failure shows the same default error.
            presenter.showFitError()
        }
    }

    override fun bindActions() {
        // Each VI_UPDATED action reruns the fit check; the vendor item payload is not used.
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(vo: SdpVendorItemVO) {
                loadTireFit()
            }
        })
    }
}
