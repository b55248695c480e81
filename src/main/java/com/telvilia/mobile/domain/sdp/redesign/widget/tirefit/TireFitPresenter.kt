/*
 * Drives a product-page widget that shows whether tires fit a chosen vehicle. The presenter keeps
 * the widget data, the vehicle and the latest check result in its cached model. Setting the
 * widget, setting a vehicle or refreshing each calls requestTireFitCheck, which resolves a vehicle
 * id and, if the widget carries a check URI, asks the interactor for a result. The result is
 * rendered through showFitStatus. Without an id or URI, the widget's own fit info is shown. On a
 * failed check, or when no fit info exists, showDefaultError runs, which hides the view if no
 * default error is set.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tirefit

import com.telvilia.mobile.common.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.usecase.findingvechicle.CreateFindingVehicleSchemeUseCase
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO
import com.telvilia.mobile.domain.sdp.redesign.dto.TireFitInfoItemDTO
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMvpBasePresenterModel
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.rds.units.IconType

/**
 * The sharedViewModel may be null, and then no landing vehicle id or page key is available.
 */
class TireFitPresenter(
    instanceId: Int,
    private val checkTireFitInteractor: TireFitCheckInteractor,
    private val vehicleDetailLocalDataSource: FindingVehicleDataSource,
    private val createFindingVehicleSchemeUseCase: CreateFindingVehicleSchemeUseCase,
    private val sharedViewModel: ProductDetailSharedViewModel?
) : ProductDetailMvpBasePresenterModel<TireFitInterface, TireFitModel>(instanceId) {

    override fun attachView(view: TireFitInterface) {
        super.attachView(view)
        // Attaching renders from the widget's cached fit info only, without starting a check.
        loadTireFitData()
    }

    override fun createModel(): TireFitModel {
        return TireFitModel()
    }

    override fun loadTireFitData() {
        showFitStatus()
    }

    fun setTireFitWidget(tireFitWidgetVO: TireFitInfoItemDTO?) {
        // The widget is stored before the check because requestTireFitCheck reads requestUris from
        // cachedModel.infoItem.
        cachedModel.infoItem = tireFitWidgetVO
        requestTireFitCheck()
    }

    fun showFitInfoPopup() {
        // Nothing is shown when the widget, its fit info or its popup is missing.
        cachedModel.infoItem?.fitInfo?.popup?.run {
            getView().showFindingVehicle(
                this
            )
        }
    }

    fun refresh() {
        requestTireFitCheck()
    }

    fun onFitActionClick() {
        cachedModel.tireFitInfo?.getAction()?.run {
            // The keyword must be a String. An absent key or another type makes the click do
            // nothing, and ComponentLogFacade.b is not reached either.
            val keyWord = params?.get("keyword") as? String
            with(cachedModel) {
                keyWord?.run {
                    // The vehicle id passed to the scheme may be null when no vehicle is set.
                    getView().moveToSearch(
                        this,
                        createFindingVehicleSchemeUseCase.createScheme(this, vehicleDetail?.id)
                    )
                    ComponentLogFacade.b(logging)
                }
            }
        }
    }

    fun setVehicleData(vehicleData: FindingVehicleDetailVO?) {
        with (cachedModel) {
            vehicleDetail = vehicleData
        }
        // Setting a null vehicle makes resolveVehicleId fall back to the landing parameter or the
        // local data source.
        requestTireFitCheck()
    }

    private fun resolveVehicleId(): String? {
        // The id is taken first from the model, then from the landing parameter, then from the
        // local data source.
        var vehicleId = model.vehicleDetail?.id
        if (null == vehicleId) {
            vehicleId = sharedViewModel?.dataStore?.landingParam?.vehicleId
            if (null != vehicleId) {
                model.vehicleDetail = vehicleDetailLocalDataSource.vehicleDetail
                // Clearing the landing id lets it be used once, so later calls go through the
                // model or the local data source.
                sharedViewModel?.dataStore?.landingParam?.vehicleId = null
            } else {
                vehicleDetailLocalDataSource.vehicleDetail?.run {
                    // A stored detail whose id is null makes the whole method return null, so no
                    // check is made.
                    vehicleId = id ?: return null
                    model.vehicleDetail = vehicleDetailLocalDataSource.vehicleDetail
                }
            }
        }
        return vehicleId
    }

    private fun resolveProductId(): String? {
        return sharedViewModel?.dataStore?.pageKey
    }

    fun requestTireFitCheck() {
        resolveVehicleId()?.run {
            // If no check URI exists, the code falls through to render the cached fit info.
            cachedModel.infoItem?.requestUris?.tireFitCheck?.let {
                // The request URL combines the widget's URI with a metaData entry built from the
                // page key.
                checkTireFitInteractor.checkTireFit(
                    url = UrlUtil.u(UrlUtil.d(it), mapOf("metaData" to UrlUtil.e(resolveProductId()))),
                    vehicleId = this,
                    callback = object: TireFitCheckInteractor.TireFitCheckCallback{
                        override fun onSuccess(response: TireFitInfoVO?) {
                            // The cached response is where onFitActionClick later reads its
                            // action.
                            cachedModel.tireFitInfo = response
                            showFitStatus(response)
                        }

                        override fun onError() {
                            showDefaultError()
                        }
                    }
                )
                // Returning skips the fallback render, because the result arrives later through
                // the callback.
                return
            }
        }
        showFitStatus()
    }

    fun showFitStatus(vo: TireFitInfoVO? = null) {
        // A passed response wins over the widget's fit info. If neither exists, the default error
        // is shown instead.
        val fitInfoData: TireFitInfoVO = vo ?: cachedModel.infoItem?.fitInfo ?: run{
            showDefaultError()
            return
        }
        val view = getView()

        with(fitInfoData) {
            // An unlisted status leaves the header untouched but still makes the view visible.
            // Only "ERROR" gets a retry end button, and only "UNCHECK" gets a container button.
            when(status) {
                "FIT" -> {
                    view.setHeader(IconType.TEXT_BUTTON, TireFitInterface.StartIconType.CHECK, TireFitInterface.EndButtonIconType.ARROW, description?.title, description?.subtitle, action?.label)
                }
                "UNFIT" -> {
                    view.setHeader(IconType.TEXT_BUTTON, TireFitInterface.StartIconType.ATTENTION, TireFitInterface.EndButtonIconType.ARROW, description?.title, description?.subtitle, action?.label)
                }
                "UNCHECK" -> {
                    view.setHeader(IconType.CONTAINER_BUTTON, TireFitInterface.StartIconType.SEARCH, TireFitInterface.EndButtonIconType.ARROW, description?.title, description?.subtitle, action?.label)
                }
                "ERROR" -> {
                    view.setHeader(IconType.TEXT_BUTTON, TireFitInterface.StartIconType.ATTENTION, TireFitInterface.EndButtonIconType.RETRY, description?.title, description?.subtitle, action?.label)
                }
                "UNKNOWN" -> {
                    view.setHeader(IconType.TEXT_BUTTON, TireFitInterface.StartIconType.ATTENTION, TireFitInterface.EndButtonIconType.ARROW, description?.title, description?.subtitle, action?.label)
                }
            }
            view.setVisible(true)
            ComponentLogFacade.c(logging)
        }
    }

    /**
     * Renders the widget's default error with a retry button, or hides the widget when no default
     * error exists.
     */
    private fun showDefaultError() {
        val view = getView()

        cachedModel.infoItem?.run {
            this.defaultError?.run {
                view.setHeader(IconType.TEXT_BUTTON, TireFitInterface.StartIconType.ATTENTION, TireFitInterface.EndButtonIconType.RETRY, description?.title, description?.subtitle, action?.label)
                view.setVisible(true)
                ComponentLogFacade.c(logging)
                return
            }
        }
        view.setVisible(false)
    }

    companion object

}
