/*
 * Presenter for a shortcut bar where the user identifies a vehicle, either by typing a number and
 * owner or by choosing a model, and then gets its tire filters applied. onFilterDataChanged stores
 * incoming filter data in the model and chooses one of three paths: fetch a vehicle by id, show
 * the cached result, or show the input form. Each vehicle detail, whether selected, confirmed or
 * fetched, passes through applyVehicleDetail. That method caches the detail, selects tire filters,
 * reloads filters through the view controller and renders the result. Filter reloads and vehicleId
 * parameter updates take effect only after setViewController has supplied a controller.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.data.legacy.FindingVehicleByModelInteractor
import com.telvilia.mobile.common.domain.findingvechicle.ClearTireFiltersUseCase
import com.telvilia.mobile.common.domain.findingvechicle.CompareTireAndSelectedFiltersUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetTireNumberInputValidationUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetTireOwnerInputValidationUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetVehicleIdParameterUseCase
import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCase
import com.telvilia.mobile.common.domain.findingvechicle.SelectTireFiltersUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterFindingVehicleShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor.FindingVehicleShortcutBarLogInteractor
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

import io.reactivex.rxjava3.disposables.Disposable

class FindingVehicleShortcutBarPresenter(
    private val schedulerProvider: AppSchedulerProvider,
    private val vehicleDetailLocalDataSource: FindingVehicleDataSource,
    private val getTireNumberInputValidationUseCase: GetTireNumberInputValidationUseCase,
    private val getTireOwnerInputValidationUseCase: GetTireOwnerInputValidationUseCase,
    private val hasSharedFilterDataUseCase: HasSharedFilterDataUseCase,
    private val getVehicleIdParameterUseCase: GetVehicleIdParameterUseCase,
    private val isSameSelectedFiltersUseCase: CompareTireAndSelectedFiltersUseCase,
    private val selectTireFiltersUseCase: SelectTireFiltersUseCase,
    private val clearTireFiltersUseCase: ClearTireFiltersUseCase,
    private val findVehicleByModelInteractor: FindingVehicleByModelInteractor,
    private val logInteractor: FindingVehicleShortcutBarLogInteractor
) : MvpBasePresenterModel<FindingVehicleShortcutBarView, FindingVehicleShortcutBarModel>() {
    /**
     * Every call through this field is skipped while it is null, so filter reloads and vehicleId
     * parameter updates are silently dropped until setViewController runs.
     */
    private var viewController: FilterContract.ViewController? = null
    /**
     * Holds the one in-flight vehicle lookup. It is disposed before a new lookup starts and in
     * unbindView, so a late response cannot reach an unbound view.
     */
    private var disposable: Disposable? = null

    /**
     * Has the same body as onDetailConfirmed. A null detail only hides the common error.
     */
    fun onDetailSelected(vo: FindingVehicleDetailVO?) {
        view().visibleCommonErrorMessage(false)
        vo?.run {
            applyVehicleDetail(vo)
        }
    }

    fun onDetailConfirmed(vo: FindingVehicleDetailVO?) {
        view().visibleCommonErrorMessage(false)
        vo?.run {
            applyVehicleDetail(vo)
        }
    }

    override fun createModel(): FindingVehicleShortcutBarModel {
        return FindingVehicleShortcutBarModel()
    }

    /**
     * Disposes before super.unbindView so the subscription's callbacks stop while the view is
     * still bound.
     */
    override fun unbindView() {
        disposable?.dispose()
        super.unbindView()
    }

    /**
     * Clears the cached detail and the model, and removes the vehicleId parameter by passing null.
     * If the model has no view data afterwards, both views are hidden and no impression is logged.
     */
    private fun showInputState() {
        vehicleDetailLocalDataSource.clear()
        model().reset()
        viewController?.onUpdateExtraParameter("vehicleId", null)

        model().getViewData()?.let {
            view().bindInputView(it)
            view().visibleResultView(false)
            view().visibleInputView(true)
            logInteractor.logImpressionDrawByData(it)
        } ?: run {
            view().visibleInputView(false)
            view().visibleResultView(false)
        }
    }

    /**
     * The vehicleId parameter is published before findingVehicle is checked. When the cache is
     * empty or lacks findingVehicle, the fallback to showInputState clears both the cache and that
     * parameter.
     */
    private fun showCachedResult() {
        vehicleDetailLocalDataSource.getVehicleDetailInfo()?.run {
            viewController?.onUpdateExtraParameter("vehicleId", this.id)
            this.findingVehicle?.let { findingVehicle ->
                view().also {
                    it.bindResultView(findingVehicle)
                    it.visibleInputView(false)
                    it.visibleResultView(true)
                }

                logInteractor.logImpressionDrawByCache(findingVehicle)
            } ?: run {
                showInputState()
            }
        } ?: run {
            showInputState()
        }
    }

    /**
     * Does nothing unless view data, requestUris, the findByVehicleId uri and vehicleId are all
     * non-null. The cached id is a string compared through toLongOrNull. For example, with
     * checkCacheData true, a cached "123" and vehicleId 123 reuse the cache, while a cached "abc"
     * (null) triggers a fetch.
     */
    private fun findVehicleById(vehicleId: Long?, checkCacheData: Boolean) {
        model().run {
            getViewData()?.let { fvvo ->
                fvvo.requestUris?.let { uris ->
                    if (uris.findByVehicleId != null && vehicleId != null) {
                        // Reuse the cached detail when it already belongs to the requested vehicle
                        if (!checkCacheData || vehicleDetailLocalDataSource.getVehicleDetailInfo()?.id?.toLongOrNull() != vehicleId) {
                            // Cancels any earlier lookup so only the latest response is applied.
                            disposable?.dispose()
                            disposable = findVehicleByModelInteractor.find(uris.findByVehicleId!!, vehicleId)
                                    .subscribeOn(schedulerProvider.io())
                                    .observeOn(schedulerProvider.ui())
                                    .subscribe({
                                        // A response without vehicleDetail, like an error, ends in
                                        // showInputState, which also clears the cache.
                                        it.vehicleDetail?.run {
                                            applyVehicleDetail(this)
                                        } ?: run {
                                            showInputState()
                                        }
                                    }, {
                                        showInputState()
                                    })
                        } else {
                            // Re-applying the cached detail rewrites the cache, re-selects the
                            // tire filters and reloads filter data, just as a fresh response
                            // would.
                            applyVehicleDetail(vehicleDetailLocalDataSource.getVehicleDetailInfo())
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters here. The detail is cached before showCachedResult runs because that
     * method reads it back from the data source. Setting isDirty makes the next
     * onFilterDataChanged compare filters instead of falling to the input state.
     */
    private fun applyVehicleDetail(findingVehicleDetailVO: FindingVehicleDetailVO?) {
        findingVehicleDetailVO ?: return
        model().run {
            model().isDirty = true
            vehicleDetailLocalDataSource.setVehicleDetailInfo(findingVehicleDetailVO)
            applySelectedFilters()
            showCachedResult()
        }
    }

    /**
     * Writes the tire selections into the model's filter data, then reloads without resetting any
     * filters.
     */
    private fun applySelectedFilters() {
        selectTireFiltersUseCase.selectTireFilters(model().getFilterData())
        reloadFilterData(FilterResetType.NONE)
    }

    /**
     * isDirty is ORed, so once set it stays true until onLoadingStatusChanged sees INIT. When the
     * query carries a vehicle id, a fetch is started. Otherwise the routing is: not dirty gives
     * input; dirty with matching tire filters gives the cached result; dirty with mismatching
     * filters gives input, which drops the cache.
     */
    fun onFilterDataChanged(filterData: FilterData, fvvo: FilterShortcutBar?) {
        @Suppress("DEPRECATION") val schemeFilterQuery = filterData.schemeFilterQuery
        model().run {
            model().setFilterData(filterData)
            model().isDirty = (model().isDirty || hasSharedFilterDataUseCase(schemeFilterQuery))
            model().setId(getVehicleIdParameterUseCase.getVehicleId(schemeFilterQuery))

            // View data becomes null when fvvo is not a FilterFindingVehicleShortcutBarVO. That
            // suppresses both views in showInputState and blocks any lookup in findVehicleById.
            model().setViewData((fvvo as? FilterFindingVehicleShortcutBarVO)?.viewData)

            if (model().hasId()) {
                findVehicleById(getId(), true)
                // Clearing the id right after starting the lookup keeps the next filter change
                // from fetching again. The request itself completes asynchronously.
                clearId()
            } else {
                if (!model().isDirty) {
                    showInputState()
                } else {
                    if (isSameSelectedFiltersUseCase.compareTiresWithSelectedFilters(filterData)) {
                        showCachedResult()
                    } else {
                        showInputState()
                    }
                }
            }
        }
    }

    /**
     * Only the first failing rule matters. A rule without numberErrorMessage is rendered the same
     * as valid input.
     */
    fun validateNumberInput(text: CharSequence) {
        view().visibleCommonErrorMessage(false)
        getTireNumberInputValidationUseCase.findFirstInvalidNumberInput(model().getInputValidations(), text)?.run {
            this.numberErrorMessage?.let {
                view().updateNumberErrorMessage(it)
                view().updateNumberInputBackground(true)
                view().visibleNumberErrorMessage(true)
            } ?: run {
                view().updateNumberInputBackground(false)
                view().visibleNumberErrorMessage(false)
            }
        } ?: run {
            view().updateNumberInputBackground(false)
            view().visibleNumberErrorMessage(false)
        }
    }

    /**
     * Mirrors validateNumberInput, using the owner rule and the owner's error message.
     */
    fun validateOwnerInput(text: CharSequence) {
        view().visibleCommonErrorMessage(false)
        getTireOwnerInputValidationUseCase.findFirstInvalidOwnerInput(model().getInputValidations(), text)?.run {
            this.ownerErrorMessage?.let {
                view().updateOwnerErrorMessage(it)
                view().updateOwnerInputBackground(true)
                view().visibleOwnerErrorMessage(true)
            } ?: run {
                view().updateOwnerInputBackground(false)
                view().visibleOwnerErrorMessage(false)
            }
        } ?: run {
            view().updateOwnerInputBackground(false)
            view().visibleOwnerErrorMessage(false)
        }
    }

    /**
     * Both inputs are validated up front so both errors can appear together. Unlike the live
     * validators, this never clears a previous error state.
     */
    fun confirmFindByNumber(number: String, owner: String) {
        model().run {
            val validations = getInputValidations()
            val numberValidation = getTireNumberInputValidationUseCase.findFirstInvalidNumberInput(validations, number)
            val ownerValidation = getTireOwnerInputValidationUseCase.findFirstInvalidOwnerInput(validations, owner)

            numberValidation?.run {
                this.numberErrorMessage?.let {
                    view().updateNumberErrorMessage(it)
                    view().updateNumberInputBackground(true)
                    view().visibleNumberErrorMessage(true)
                }
            }

            ownerValidation?.run {
                this.ownerErrorMessage?.let {
                    view().updateOwnerErrorMessage(it)
                    view().updateOwnerInputBackground(true)
                    view().visibleOwnerErrorMessage(true)
                }
            }

            // Without view data, nothing is loaded or logged, although any error messages above
            // have already been shown.
            getViewData()?.let {
                if (numberValidation == null && ownerValidation == null) {
                    view().showFindByNumberLoading(it, number, owner)
                } else {
                    // The flags record which of the two inputs failed.
                    logInteractor.logClickConfirmError(numberValidation != null, ownerValidation != null)
                }

                // Logged on every confirm that has view data, whether or not validation passed.
                logInteractor.logClickConfirm(it)
            }
        }
    }

    /**
     * If the find-by-model data or either request uri is missing, the method returns silently.
     */
    fun onFindByModelClicked() {
        model().run {
            val findByModel = getFindByModel() ?: return
            val requestUris = getRequestUris() ?: return
            val getModelInfos = requestUris.getModelInfos ?: return
            val findByVehicleId = requestUris.findByVehicleId ?: return

            view().showFindByModel(
                getModelInfos, findByVehicleId, findByModel
            )
        }
    }

    /**
     * Resets the model and clears tire filters from its filter data and the cache. It then reloads
     * with SELECTED_FILTERS, unlike the NONE used after applying a vehicle.
     */
    fun onResetClicked(vehicleInfoVO: FindingVehicleInfoVO) {
        model().run {
            reset()
            clearTireFiltersUseCase.clearTireFilters(model().getFilterData())
            vehicleDetailLocalDataSource.clear()
            reloadFilterData(FilterResetType.SELECTED_FILTERS)
        }

        logInteractor.logClickReset(vehicleInfoVO)
    }

    /**
     * Has the same body as updateCommonError. A null message hides the error.
     */
    fun showCommonErrorMessage(message: String?) {
        message?.let {
            view().updateCommonErrorMessage(it)
            view().visibleCommonErrorMessage(true)
        } ?: run {
            view().visibleCommonErrorMessage(false)
        }
    }

    fun updateCommonError(message: String?) {
        message?.let {
            view().updateCommonErrorMessage(it)
            view().visibleCommonErrorMessage(true)
        } ?: run {
            view().visibleCommonErrorMessage(false)
        }
    }

    /**
     * Only INIT clears the dirty flag. Every other status leaves it as it is.
     */
    fun onLoadingStatusChanged(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.INIT -> model().isDirty = false
            else -> { }
        }
    }

    fun setViewController(vc: FilterContract.ViewController?) {
        viewController = vc
    }

    /**
     * Notifies the controller before asking it to load. Both steps are skipped when no controller
     * is set.
     */
    private fun reloadFilterData(type: FilterResetType) {
        viewController?.let {
            it.notifyFilterDataChanged()
            it.loadFilterData(null, null, type)
        }
    }
}
