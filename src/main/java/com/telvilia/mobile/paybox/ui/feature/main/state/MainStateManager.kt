/*
 * Holds the main screen's state as observable flows: the mutable flows stay private and only
 * read-only views are exposed, so every change goes through this class's methods. Payment method
 * selection, result, loading flag and installment sheet are StateFlows that keep their latest
 * value for each new collector. Events and navigation events are SharedFlows with no replay, so an
 * emission made before anyone collects is not delivered later.
 */
package com.telvilia.mobile.paybox.ui.feature.main.state

import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.feature.main.NavigationEvent
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class MainStateManager {

    // 결제 수단 선택 상태 관리
    private val _paymethodSelectionState = MutableStateFlow(PaymethodSelection())
    val paymethodSelection = _paymethodSelectionState.asStateFlow()

    // 결과 상태
    private val _resultState = MutableStateFlow<Result>(Result.Init)
    val result = _resultState.asStateFlow()

    // 로딩 상태
    private val _loadingState = MutableStateFlow(false)
    val loading = _loadingState.asStateFlow()

    // 이벤트 처리
    private val _eventSharedFlow = MutableSharedFlow<MainEvent>()
    val events = _eventSharedFlow.asSharedFlow()

    // 할부 수단 리스트 bottomsheet 상태
    private val _installmentSheetState = MutableStateFlow(InstallmentSheetContent())
    val installmentSheet = _installmentSheetState.asStateFlow()

    // 네비게이션 이벤트 emit
    private val _navigationEventSharedFlow = MutableSharedFlow<NavigationEvent>()
    val navigationEvents = _navigationEventSharedFlow.asSharedFlow()

    /**
     * With the default SharedFlow settings, this suspends until every current collector has taken
     * the event; with no collectors the event is dropped.
     */
    suspend fun emitNavigationEvent(navigationEvent: NavigationEvent) {
        _navigationEventSharedFlow.emit(navigationEvent)
    }

    /**
     * The whole sheet state is replaced at once, so show and data never change separately.
     */
    fun showInstallmentSheet(data: CarouselMoreBottomSheet) {
        _installmentSheetState.value = InstallmentSheetContent(show = true, data = data)
    }

    fun hideInstallmentSheet() {
        // data is cleared together with show, so a hidden sheet keeps no old content.
        _installmentSheetState.value = InstallmentSheetContent(show = false, data = null)
    }

    fun setLoading(isLoading: Boolean) {
        _loadingState.value = isLoading
    }

    /**
     * update applies the lambda with compare-and-set and retries if another thread changed the
     * value in between, so the lambda may run more than once.
     */
    fun updateResult(update: Result.() -> Result) {
        _resultState.update(update)
    }

    fun updatePaymethodSelection(update: PaymethodSelection.() -> PaymethodSelection) {
        _paymethodSelectionState.update(update)
    }

    suspend fun emitEvent(event: MainEvent) {
        _eventSharedFlow.emit(event)
    }

}
