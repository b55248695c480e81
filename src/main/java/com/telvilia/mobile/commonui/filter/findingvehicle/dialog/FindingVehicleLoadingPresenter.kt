/*
 * Runs a vehicle lookup behind a loading dialog. Using the view data and a vehicle number and
 * owner, it sends a find request and keeps polling while the server answers PROCESSING. It ends in
 * a result popup, an error popup or a retry state. A feature flag chooses between the keyword
 * endpoint and the number endpoint, and both paths go through the same model fields and view
 * calls. startFinding must run before retry, because the search methods read the view data it
 * stores in the model. A timer sized by the model's loading timeout runs beside each search and,
 * if it fires first, cancels the request and shows the retry state.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.data.legacy.FindingVehicleByKeywordInteractor
import com.telvilia.mobile.common.data.legacy.FindingVehicleByNumberInteractor
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleLoadingPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor.FindingVehicleLoadingLogInteractor
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class FindingVehicleLoadingPresenter(
    private val schedulerProvider: AppSchedulerProvider,
    private val findByNumberInteractor: FindingVehicleByNumberInteractor,
    private val findByKeywordInteractor: FindingVehicleByKeywordInteractor,
    private val logInteractor: FindingVehicleLoadingLogInteractor
) : MvpBasePresenterModel<FindingVehicleLoadingView, FindingVehicleLoadingModel>() {
    /**
     * Each field holds the live subscription of its kind, so starting a new request or timer can
     * dispose the previous one, and unbindView can cancel all three.
     */
    private var numberRequestDisposable: Disposable? = null
    private var keywordRequestDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null

    override fun createModel(): FindingVehicleLoadingModel {
        return FindingVehicleLoadingModel()
    }

    fun startFinding(
        viewData: FindingVehicleViewDataVO?,
        keyword: String?,
        vehicleNumber: String?,
        vehicleOwner: String?
    ) {
        // Stored on the model because the search methods and every later retry read the view data
        // from there, not from these parameters.
        model.viewData = viewData
        model.keyword = keyword

        // The same flag check appears in retry, so a retry always uses the same endpoint as the
        // first search.
        if (CommonFeatureFlag.isFindingVehicleChangeApiGetToPostEnabled) {
            searchByKeyword(vehicleNumber, vehicleOwner)
        } else {
            searchByNumber(vehicleNumber, vehicleOwner)
        }
    }

    /**
     * The disposables are cancelled before super.unbindView so that no pending timer, delayed
     * response or poll can reach a detached view.
     */
    override fun unbindView() {
        numberRequestDisposable?.dispose()
        keywordRequestDisposable?.dispose()
        timerDisposable?.dispose()
        numberRequestDisposable = null
        keywordRequestDisposable = null
        timerDisposable = null
        super.unbindView()
    }

    fun close() {
        // progressEnabled is true only while the loading widgets are shown, so this logs a loading
        // impression, with the last flag set, only when the dialog is closed in the middle of a
        // search.
        if (model.progressEnabled) {
            logInteractor.logImpressionLoading(
                model.loadingPopup,
                model.loadingTimeout,
                model.startTime,
                model.expiryTimeMillis,
                false,
                true
            )
        }
        view.close()
    }

    fun onCloseErrorClicked(errorPopup: FindingVehicleErrorPopupVO) {
        logInteractor.logClickCloseError(errorPopup)
    }

    fun onConfirmErrorClicked(errorPopup: FindingVehicleErrorPopupVO) {
        logInteractor.logClickConfirmError(errorPopup)
    }

    fun onFindByModelClicked() {
        // The find-by-model popup needs all three values; if any one is missing the click does
        // nothing.
        val requestUrl = model.requestUris ?: return
        val getModelInfos = requestUrl.getModelInfos
        val findByVehicleId = requestUrl.findByVehicleId
        val findByModel = model.findByModel
        if (getModelInfos == null || findByVehicleId == null || findByModel == null) {
            return
        }
        view.showFindByModelPopup(getModelInfos, findByVehicleId, findByModel)
    }

    fun retry(vehicleNumber: String?, vehicleOwner: String?) {
        if (CommonFeatureFlag.isFindingVehicleChangeApiGetToPostEnabled) {
            searchByKeyword(vehicleNumber, vehicleOwner)
        } else {
            searchByNumber(vehicleNumber, vehicleOwner)
        }
        // The retry click is logged after the new search has started, using the model's retry
        // popup data.
        logInteractor.logClickRetry(model.retryPopup)
    }

    private fun searchByNumber(vehicleNumber: String?, vehicleOwner: String?) {
        // Any missing input ends the search at once in the retry state. No timer or request is
        // started and no log entry is written.
        val viewData = model.viewData
        if (viewData == null) {
            showRetryState()
            return
        }

        val loadingPopup = viewData.findByNumber?.loadingPopup
        val requestUris = viewData.requestUris
        val findByNumberUri = requestUris?.findByNumber
        if (loadingPopup == null || findByNumberUri == null) {
            showRetryState()
            return
        }

        if (vehicleNumber == null) {
            showRetryState()
            return
        }

        if (vehicleOwner == null) {
            showRetryState()
            return
        }

        // The start time is saved on the model so that the timeout log and the close log can
        // report it.
        val startTime = System.currentTimeMillis()
        model.startTime = startTime
        val timeout = model.loadingTimeout
        val apiTimeout = model.apiTimeout
        updateLoadingPopup(loadingPopup, startTime, timeout, model.expiryTimeMillis)

        // initialRequest is "true" only for the first call; polling sets it to "false" on a copy
        // of this map.
        val requestParams = hashMapOf(
            "vehicleNumber" to vehicleNumber,
            "vehicleOwner" to vehicleOwner,
            "initialRequest" to "true"
        )

        // One timer covers the whole search, including all polls, because polls do not restart it.
        // When it fires it disposes the request chain, which stops any poll in progress, and then
        // shows the retry state.
        timerDisposable?.dispose()
        timerDisposable = Observable.timer(timeout, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                numberRequestDisposable?.dispose()
                logInteractor.logImpressionLoading(
                    model.loadingPopup,
                    model.loadingTimeout,
                    model.startTime,
                    model.expiryTimeMillis,
                    false,
                    false
                )
                showRetryState()
                logInteractor.logImpressionError(model.retryPopup)
            }, {})

        // The request starts after the timer, so the timer handle already exists when the
        // request's SUCCESS or error path disposes it.
        startFindByNumberRequest(findByNumberUri, apiTimeout, requestParams)
    }

    /**
     * Works like searchByNumber but uses the findByKeyword URI and the keyword disposable. It
     * still reads the loading popup from findByNumber.
     */
    private fun searchByKeyword(vehicleNumber: String?, vehicleOwner: String?) {
        val viewData = model.viewData
        if (viewData == null) {
            showRetryState()
            return
        }

        val loadingPopup = viewData.findByNumber?.loadingPopup
        val requestUris = viewData.requestUris
        val findByKeywordUri = requestUris?.findByKeyword
        if (loadingPopup == null || findByKeywordUri == null) {
            showRetryState()
            return
        }

        if (vehicleNumber == null) {
            showRetryState()
            return
        }

        if (vehicleOwner == null) {
            showRetryState()
            return
        }

        val startTime = System.currentTimeMillis()
        model.startTime = startTime
        val timeout = model.loadingTimeout
        val apiTimeout = model.apiTimeout
        updateLoadingPopup(loadingPopup, startTime, timeout, model.expiryTimeMillis)

        val requestParams = hashMapOf(
            "vehicleNumber" to vehicleNumber,
            "vehicleOwner" to vehicleOwner,
            "initialRequest" to "true"
        )

        timerDisposable?.dispose()
        timerDisposable = Observable.timer(timeout, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                keywordRequestDisposable?.dispose()
                logInteractor.logImpressionLoading(
                    model.loadingPopup,
                    model.loadingTimeout,
                    model.startTime,
                    model.expiryTimeMillis,
                    false,
                    false
                )
                showRetryState()
                logInteractor.logImpressionError(model.retryPopup)
            }, {})

        startFindByKeywordRequest(findByKeywordUri, apiTimeout, requestParams)
    }

    private fun updateLoadingPopup(
        vo: FindingVehicleLoadingPopupVO?,
        currentTime: Long,
        loadingTimeout: Long,
        expiryTime: Long
    ) {
        // Marks loading as visible; close reads this flag to decide whether to log an interrupted
        // loading.
        model.progressEnabled = true

        view.updateTitle(vo?.title)

        // Example: loadingTimeout 10000, expiryTime 7000 ms after currentTime gives delta 7000,
        // timeLeft 3000, and a progress of 30.
        val delta = expiryTime - currentTime
        val timeLeft = loadingTimeout - delta
        view.updateProgress(((timeLeft.toFloat() / loadingTimeout) * 100).toInt())

        // Picks the first entry whose endTime is above timeLeft, and falls back to the last entry.
        // A null endTime counts as 0, so that entry matches only when timeLeft is negative.
        // Example: endTimes 2000, 5000 and 9000 with timeLeft 3000 select the 5000 entry.
        val targetLoadingText = vo?.loadingTextList?.firstOrNull { timeLeft < (it.endTime ?: 0) }
            ?: vo?.loadingTextList?.lastOrNull()
        view.updateSubtitle(targetLoadingText?.text)

        view.visibleTitle(true)
        view.visibleProgress(true)
        view.visibleSubtitle(true)
        view.visibleFindFromModelTitle(false)
        view.visibleFindFromModel(false)
        view.visibleRetryButton(false)
    }

    private fun showRetryState() {
        // Clearing the flag means a later close logs no interrupted loading.
        model.progressEnabled = false
        val vo = model.retryPopup
        val title = vo?.title
        val subtitle = vo?.subtitle
        val text = vo?.retryButton?.text
        view.updateFindFromModelTitle(title)
        view.updateFindFromCarModel(subtitle)
        view.updateRetryButton(text)
        view.visibleTitle(false)
        view.visibleProgress(false)
        view.visibleSubtitle(false)
        // Each retry widget is shown only when its text is present; the find-from-model row also
        // needs a non-empty description and a button text.
        view.visibleFindFromModelTitle(title.isNullOrEmpty().not())
        view.visibleFindFromModel(subtitle?.description.isNullOrEmpty().not() && subtitle?.button?.text != null)
        view.visibleRetryButton(text != null)
    }

    private fun startFindByNumberRequest(url: String, timeout: Long?, params: MutableMap<String, String>) {
        numberRequestDisposable?.dispose()
        // delay holds back a successful response by the retry interval stored from the last
        // PROCESSING answer, or by 0 if none. This is what spaces the polls apart. Errors are not
        // delayed by this operator.
        numberRequestDisposable = findByNumberInteractor.loadData(url, timeout, params)
            .subscribeOn(schedulerProvider.io())
            .delay(model.retryDelay ?: 0, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe({ vo ->
                val status = vo.status
                // A PROCESSING answer stores the server's retry interval and API timeout for the
                // next round, then polls with a copy of the params so this map stays unchanged.
                if (status == "PROCESSING") {
                    model.retryDelay = vo.retryTimeInterval
                    model.requestTimeout = vo.apiTimeout
                    pollFindByNumber(url, vo.apiTimeout, params.toMutableMap())
                } else if (status == "SUCCESS") {
                    // Success cancels the timeout timer so it cannot replace the result with the
                    // retry state. The retry delay is reset so the next search's first response is
                    // not held back.
                    timerDisposable?.dispose()
                    logInteractor.logImpressionLoading(
                        model.loadingPopup,
                        model.loadingTimeout,
                        model.startTime,
                        model.expiryTimeMillis,
                        true,
                        false
                    )
                    model.retryDelay = 0
                    showResultPopup(vo)
                } else {
                    model.retryDelay = 0
                    val error = vo.errorPopup
                    // Any status other than PROCESSING or SUCCESS ends polling. A server error
                    // popup closes this dialog, and without one the dialog switches to its retry
                    // state, logging the response's retry popup and process code.
                    if (error != null) {
                        view.showErrorPopup(error)
                        view.close()
                        logInteractor.logImpressionError(error, vo.processCode)
                    } else {
                        logInteractor.logImpressionLoading(
                            model.loadingPopup,
                            model.loadingTimeout,
                            model.startTime,
                            model.expiryTimeMillis,
                            true,
                            false
                        )
                        showRetryState()
                        logInteractor.logImpressionError(vo.retryPopup, vo.processCode)
                    }
                }
            }, {
                // A failed request cancels the timer and ends in the same retry state as a
                // timeout, with the same loading log flags.
                timerDisposable?.dispose()
                logInteractor.logImpressionLoading(
                    model.loadingPopup,
                    model.loadingTimeout,
                    model.startTime,
                    model.expiryTimeMillis,
                    false,
                    false
                )
                showRetryState()
                logInteractor.logImpressionError(model.retryPopup)
            })
    }

    private fun startFindByKeywordRequest(url: String, timeout: Long?, params: MutableMap<String, String>) {
        // Same flow as startFindByNumberRequest, but it calls the keyword interactor and stores
        // the keyword disposable. The timer in searchByKeyword cancels this disposable on timeout.
        keywordRequestDisposable?.dispose()
        keywordRequestDisposable = findByKeywordInteractor.loadData(url, timeout, params)
            .subscribeOn(schedulerProvider.io())
            .delay(model.retryDelay ?: 0, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe({ vo ->
                val status = vo.status
                if (status == "PROCESSING") {
                    model.retryDelay = vo.retryTimeInterval
                    model.requestTimeout = vo.apiTimeout
                    pollFindByKeyword(url, vo.apiTimeout, params.toMutableMap())
                } else if (status == "SUCCESS") {
                    timerDisposable?.dispose()
                    logInteractor.logImpressionLoading(
                        model.loadingPopup,
                        model.loadingTimeout,
                        model.startTime,
                        model.expiryTimeMillis,
                        true,
                        false
                    )
                    model.retryDelay = 0
                    showResultPopup(vo)
                } else {
                    model.retryDelay = 0
                    val error = vo.errorPopup
                    if (error != null) {
                        view.showErrorPopup(error)
                        view.close()
                        logInteractor.logImpressionError(error, vo.processCode)
                    } else {
                        logInteractor.logImpressionLoading(
                            model.loadingPopup,
                            model.loadingTimeout,
                            model.startTime,
                            model.expiryTimeMillis,
                            true,
                            false
                        )
                        showRetryState()
                        logInteractor.logImpressionError(vo.retryPopup, vo.processCode)
                    }
                }
            }, {
                timerDisposable?.dispose()
                logInteractor.logImpressionLoading(
                    model.loadingPopup,
                    model.loadingTimeout,
                    model.startTime,
                    model.expiryTimeMillis,
                    false,
                    false
                )
                showRetryState()
                logInteractor.logImpressionError(model.retryPopup)
            })
    }

    private fun pollFindByNumber(url: String, timeout: Long?, params: MutableMap<String, String>) {
        val currentTime = System.currentTimeMillis()
        val loadingTimeout = model.loadingTimeout
        val expiryTime = model.expiryTimeMillis

        // Past the model's expiry time, polling stops: the start time is cleared and the retry
        // state is shown without another request.
        if (currentTime > expiryTime) {
            model.startTime = null
            showRetryState()
            logInteractor.logImpressionError(model.retryPopup)
        } else {
            updateLoadingPopup(model.loadingPopup, currentTime, loadingTimeout, expiryTime)
            // Updating the progress first keeps the bar and subtitle in step with elapsed time on
            // each poll. The follow-up request is then marked as non-initial.
            params["initialRequest"] = "false"
            startFindByNumberRequest(url, timeout, params)
        }
    }

    private fun pollFindByKeyword(url: String, timeout: Long?, params: MutableMap<String, String>) {
        val currentTime = System.currentTimeMillis()
        val loadingTimeout = model.loadingTimeout
        val expiryTime = model.expiryTimeMillis

        // Same expiry check and follow-up as pollFindByNumber, for the keyword endpoint.
        if (currentTime > expiryTime) {
            model.startTime = null
            showRetryState()
            logInteractor.logImpressionError(model.retryPopup)
        } else {
            updateLoadingPopup(model.loadingPopup, currentTime, loadingTimeout, expiryTime)
            params["initialRequest"] = "false"
            startFindByKeywordRequest(url, timeout, params)
        }
    }

    private fun showResultPopup(vo: FindingVehicleProcessingVO) {
        // A SUCCESS answer without a result popup leaves the loading widgets on screen with the
        // timer already cancelled.
        val result = vo.resultPopup ?: return
        view.showDropdownResultPopup(result, vo.vehicleDetail)
    }
}
