/*
 * Drives the screen state of a dynamic carousel widget. bind stores the widget entity, saves the
 * action of the selected fill tab and publishes the missed-coupon UI state. selectImageTab and
 * selectTab then record the chosen position on the tab section, log an impression and ask the use
 * case provider for an updated carousel. Observers read the results through LiveData for the
 * loading flag, the update result and the missed-coupon state, plus countEvents from the
 * count-down use case. bind must run before either select method, because both return early while
 * no entity is stored.
 */
package com.telvilia.mobile.commonui.rds.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.MissedCouponProgressViewUiStateVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.widget.legowidget.DefaultLegoWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.MissedCouponWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsFillTabWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsFixedFillTabWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsImageTabWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductListWidgetEntity
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.logging.RdsLoggingProcessor
import com.telvilia.mobile.commonui.rds.mvvm.usecase.CarouselUseCaseProvider
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedImageTabItemCustomizer
import com.telvilia.mobile.commonui.rds.unit.tab.SquareImageTextTabItemCustomizer
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.rds.extension.ImageTabVOItem
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

import io.reactivex.rxjava3.disposables.Disposable

class CarouselViewModel(
    private val carouselUseCaseProvider: CarouselUseCaseProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val loggingProcessor: RdsLoggingProcessor
) : AutoDisposeViewModel() {

    /**
     * Set by bind and read by every select path; it stays null until bind runs, and again whenever
     * bind receives null.
     */
    private var widgetEntity: DynamicCarouselWidgetEntity<*>? = null
    /**
     * Holds only the subscription started by requestUpdate, so a newer request from that path can
     * dispose the one still running.
     */
    private var updateDisposable: Disposable? = null

    private val missedCouponData = MutableLiveData<MissedCouponProgressViewUiStateVO?>()
    val missedCouponLiveData: LiveData<MissedCouponProgressViewUiStateVO?> get() = missedCouponData

    private val updateResultData = MutableLiveData<CarouselUpdateResult>()
    val updateResultLiveData: LiveData<CarouselUpdateResult> get() = updateResultData

    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = loadingData

    /**
     * Each read calls getCountEventUseCase and toLiveData again instead of reusing a stored value,
     * so an observer should keep the instance it got.
     */
    val countEvents get() = carouselUseCaseProvider.getCountEventUseCase().observeOn(schedulers.mainThread).toLiveData()

    fun startCountDown(interval: Int) {
        carouselUseCaseProvider.startCountDownUseCase(interval)
    }

    fun stopCountDown(interval: Int) {
        carouselUseCaseProvider.stopCountDownUseCase(interval)
    }

    /**
     * The super call runs first; then the count-down use case driven by startCountDown and
     * stopCountDown is destroyed along with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        carouselUseCaseProvider.destroyCountDownUseCase()
    }

    fun bind(widgetEntity: DynamicCarouselWidgetEntity<*>?) {
        // The field must be stored before handleFillTab runs, because that method reads it and
        // returns when it is null.
        this.widgetEntity = widgetEntity

        // Only a tabSection child of type RdsFillTabWidgetEntity is handled here; a fixed fill tab
        // or an image tab becomes null through the safe cast, and nothing is saved.
        handleFillTab(widgetEntity?.getChild("tabSection") as? RdsFillTabWidgetEntity)
        // update missed coupon
        updateMissedCoupon(widgetEntity?.getChild("dynamicSection") as? MissedCouponWidgetEntity)

        // Under this FeatureControl feature, bind ends by clearing the loading flag and posting
        // CarouselUpdateResult.Unit.
        FeatureControl.createFeature("PEQA-58570") {
            setLoadingDone()
        }
    }

    fun selectImageTab(imageTabItemVO: ImageTabItem, position: Int) {
        // Copying the field into a local lets the compiler treat it as non-null and keeps the same
        // entity for the whole call, including the subscribe lambdas.
        val widgetEntity = widgetEntity ?: return

        loggingProcessor.logImpression(widgetEntity)

        (widgetEntity.getChild("tabSection") as? RdsImageTabWidgetEntity)?.also { carouselTabWidget ->
            carouselTabWidget.setImageTabPosition(position)
        }

        // The three item types are tried in this order. For any other item, or one without an
        // action, the method returns after the position is stored and the impression is logged.
        val action = (imageTabItemVO as? RoundedImageTabItemCustomizer.RoundedImageTabItem)?.data?.action
            ?: (imageTabItemVO as? SquareImageTextTabItemCustomizer.SquareImageTextTabItem)?.data?.action
            ?: (imageTabItemVO as? ImageTabVOItem)?.imageTabItemDataVO?.action
            ?: return

        // FeatureControl chooses between requestUpdate, which disposes the previous request, and
        // the inline subscription below.
        FeatureControl.runFeatureOrDefault("RDS-5873", {
            requestUpdate(widgetEntity, action)
        }) {
            // The subscription here is not kept, so an earlier request is not cancelled
            loadingData.value = true
            carouselUseCaseProvider.carouselUpdateUseCase(widgetEntity, action)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    {
                        loadingData.value = false
                        updateResultData.value = it
                    },
                    {
                        loadingData.value = false
                        // The error result carries errorMessage only when the action is a
                        // SendFilterRequestActionVO; for any other action it carries null.
                        updateResultData.value = CarouselUpdateResult.Error((action as? SendFilterRequestActionVO)?.data?.errorMessage)
                        crashlyticsWrapper.logException(it)
                    }
                )
        }
    }

    fun selectTab(fillTabItemVO: FillTabItemVO<*>, position: Int) {
        val widgetEntity = widgetEntity ?: return

        loggingProcessor.logImpression(widgetEntity)

        // Both fill tab kinds store the position; any other child type is left unchanged.
        when (val tabSection = widgetEntity.getChild("tabSection")) {
            is RdsFillTabWidgetEntity -> {
                tabSection.setFillTabPosition(position)
            }
            is RdsFixedFillTabWidgetEntity -> {
                tabSection.setFillTabPosition(position)
            }
        }

        // Only a DefaultFillTabItemVO supplies an action; any other item stops after the position
        // update, so no update is requested.
        val action = (fillTabItemVO as? DefaultFillTabItemVO)?.data?.action ?: return
        FeatureControl.runFeatureOrDefault("RDS-5873", {
            requestUpdate(widgetEntity, action)
        }) {
            // The subscription here is not kept, so an earlier request is not cancelled
            loadingData.value = true
            carouselUseCaseProvider.carouselUpdateUseCase(widgetEntity, action)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    {
                        loadingData.value = false
                        updateResultData.value = it
                    },
                    {
                        loadingData.value = false
                        updateResultData.value = CarouselUpdateResult.Error((action as? SendFilterRequestActionVO)?.data?.errorMessage)
                        crashlyticsWrapper.logException(it)
                    }
                )
        }
    }

    private fun updateMissedCoupon(missedCoupon: MissedCouponWidgetEntity?) {
        // A null entity, data or uiState publishes null, which replaces any earlier state seen by
        // observers.
        missedCouponData.value = missedCoupon?.data?.uiState
    }

    private fun handleFillTab(fillTab: RdsFillTabWidgetEntity?) {
        val widgetEntity = widgetEntity ?: return
        // Picks the tab at selectedTabPosition, or at 0 when that position is null. getOrNull
        // turns an out-of-range index into null, so with three tabs and position 5 nothing is
        // saved.
        fillTab?.data?.tabItems?.getOrNull(fillTab?.data?.selectedTabPosition ?: 0)?.let { tabItem ->
            if(tabItem is DefaultFillTabItemVO) {
                tabItem.data?.action?.let action@{ action ->
                    FeatureControl.runFeatureOrFallback("RDS-5910", {
                        val productList = widgetEntity.getChild("productListSection") as? RdsProductListWidgetEntity
                        // Do not save the state if error.
                        val isError = productList?.getState<Boolean>(StateKey.IS_ERROR)
                        if (isError != true) {
                            carouselUseCaseProvider.carouselSaveUseCase(widgetEntity, action)
                        }
                    }) {
                        carouselUseCaseProvider.carouselSaveUseCase(widgetEntity, action)
                    }
                }
            }
        }
    }

    private fun requestUpdate(widgetData: DynamicCarouselWidgetEntity<*>, action: ActionVO<*>) {
        // Disposing the previous subscription first means only the latest choice made through this
        // path can publish a result; a late response to an earlier choice is dropped.
        if (updateDisposable != null) {
            updateDisposable?.dispose()
        }

        // Success and failure both set the flag back to false before publishing, so the loading
        // indicator ends in either case.
        loadingData.value = true
        updateDisposable = carouselUseCaseProvider.carouselUpdateUseCase(widgetData, action)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    loadingData.value = false
                    updateResultData.value = it
                },
                {
                    loadingData.value = false
                    updateResultData.value = CarouselUpdateResult.Error((action as? SendFilterRequestActionVO)?.data?.errorMessage)
                    crashlyticsWrapper.logException(it)
                }
            )
    }

    /**
     * Publishes a settled state with no carousel change: loading is off and the result is
     * CarouselUpdateResult.Unit.
     */
    private fun setLoadingDone() {
        loadingData.value = false
        updateResultData.value = CarouselUpdateResult.Unit
    }

    /**
     * Casting the receiver lets one extension serve both fill tab types. For any other type it
     * does nothing, and a null data skips the write.
     */
    private fun DefaultLegoWidgetEntity<*>.setFillTabPosition(position: Int) {
        (this as? RdsFillTabWidgetEntity)?.also { fillTab ->
            fillTab.data?.selectedTabPosition = position
        }
        (this as? RdsFixedFillTabWidgetEntity)?.also { fixedFillTab ->
            fixedFillTab.data?.selectedTabPosition = position
        }
    }

    private fun RdsImageTabWidgetEntity.setImageTabPosition(position: Int) {
        // A null data leaves the position unrecorded, without an error.
        data?.selectedTabPosition = position
    }
}
