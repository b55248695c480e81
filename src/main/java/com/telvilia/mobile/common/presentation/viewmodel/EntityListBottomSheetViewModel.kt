/*
 * Turns view calls into use case streams and reports results back as one-shot ViewEvents on
 * events. Each stream is bound to the ViewModel's auto-dispose scope, and every error handler is
 * empty, so a failed use case posts no event. bindBottomSheetData stores the sheet VO and anchor
 * in the model, and updateSimilarProductsInfo later reads them back, so binding should happen
 * first. scheduleDisposable lets scheduleAnimateSimilarExpandableButton and manualDispose cancel a
 * pending button animation before it posts ExpandSimilarProductShortcut.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import autodispose2.AutoDispose
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductsUseCase
import com.telvilia.mobile.common.domain.similarproductshortcut.GetLastSimilarProductsUseCase
import com.telvilia.mobile.common.domain.similarproductshortcut.IncreaseSimilarButtonExpandCountUseCase
import com.telvilia.mobile.common.domain.similarproductshortcut.ScheduleAnimateSimilarExpandableButtonUseCase
import com.telvilia.mobile.common.domain.similarproductshortcut.UpdateSimilarProductsInfoUseCase
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.presentation.model.EntityListBottomSheetModel
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Component의 상태를 관리하며 데이터 처리를 위임하는 ViewModel ⭐️
 * - 상태: 모델 (EntityListBottomSheetModel) 하나만 가짐
 * - UI 이벤트를 생성해 LiveEvent로 공개
 * - 도메인 로직은 UseCase로 위임
 */
@HiltViewModel
class EntityListBottomSheetViewModel @Inject constructor(
    private val scheduleAnimateSimilarExpandableButtonUseCase: ScheduleAnimateSimilarExpandableButtonUseCase,
    private val updateSimilarProductsInfoUseCase: UpdateSimilarProductsInfoUseCase,
    private val increaseSimilarButtonExpandCountUseCase: IncreaseSimilarButtonExpandCountUseCase,
    private val getLastSimilarProductsUseCase: GetLastSimilarProductsUseCase,
    private val clearSimilarProductsUseCase: ClearSimilarProductsUseCase,
    private val model: EntityListBottomSheetModel,
) : AutoDisposeViewModel() {

    // 버튼 애니메이션 예약 구독; 재예약 및 manualDispose 시 해제
    private var scheduleDisposable: Disposable? = null

    /**
     * Events the view observes. Each delivered use case result is posted as exactly one of these
     * objects.
     */
    interface ViewEvent {
        data object EmptyLastSimilarProducts : ViewEvent

        // UseCase 이벤트
        data object ExpandSimilarProductShortcut : ViewEvent

        /**
         * Carries the fields of the use case's LastSimilarProducts result one-to-one. Because list
         * is List<*>, observers must check element types themselves.
         */
        data class LastSimilarProducts(
            val list: List<*>,
            val anchorEntity: CommonListEntity,
            val showRdsBottomSheetWithRemoteEntityListVO: ShowRdsBottomSheetWithRemoteEntityListVO,
            val isFirstStoredList: Boolean
        ) : ViewEvent
    }

    /**
     * Only this ViewModel posts to the mutable event. Observers get the read-only LiveEvent view
     * through events.
     */
    private val mutableEvent = MutableLiveEvent<ViewEvent>()
    val events: LiveEvent<ViewEvent> get() = mutableEvent

    /**
     * Each Result becomes the matching ViewEvent: stored products become LastSimilarProducts and
     * no products become EmptyLastSimilarProducts. Nothing is posted on error.
     */
    fun getLastSimilarProducts() {
        getLastSimilarProductsUseCase.invoke(VoidRequest)
            .map { result ->
                when (result) {
                    is GetLastSimilarProductsUseCase.Result.LastSimilarProducts -> {
                        ViewEvent.LastSimilarProducts(
                            result.list,
                            result.anchorEntity,
                            result.showRdsBottomSheetWithRemoteEntityListVO,
                            result.isFirstStoredList
                        )
                    }
                    is GetLastSimilarProductsUseCase.Result.EmptyLastSimilarProducts -> ViewEvent.EmptyLastSimilarProducts
                }
            }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { event -> mutableEvent.postEvent(event) },
                { /* no-op */ }
            )
    }

    /**
     * Subscribing is what runs the use case. The success callback is an empty hook and errors are
     * ignored.
     */
    fun increaseSimilarButtonExpandCount() {
        increaseSimilarButtonExpandCountUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
            .subscribe(
                { onExpandCountIncreased() },
                { /* no-op */ }
            )
    }

    /**
     * The pending animation is cancelled before the clear, so ExpandSimilarProductShortcut cannot
     * be posted once the similar products are cleared.
     */
    fun manualDispose() {
        dispose(scheduleDisposable)
        clearSimilarProductsUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
            .subscribe(
                { onManualDisposed() },
                { /* no-op */ }
            )
    }

    /**
     * Disposing the previous subscription first keeps at most one animation pending across
     * repeated calls. The new disposable is kept so the next call or manualDispose can cancel it.
     */
    fun scheduleAnimateSimilarExpandableButton() {
        dispose(scheduleDisposable)
        scheduleDisposable = scheduleAnimateSimilarExpandableButtonUseCase.invoke(VoidRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
            .subscribe(
                {
                    // Switched to the main thread just above, so the event is posted from the main
                    // thread.
                    mutableEvent.postEvent(ViewEvent.ExpandSimilarProductShortcut)
                },
                { /* no-op */ }
            )
    }

    /**
     * Either value may be null. Both stay in the model until the next bind and are passed along by
     * every later updateSimilarProductsInfo call.
     */
    fun bindBottomSheetData(vo: ShowRdsBottomSheetWithRemoteEntityListVO?, anchor: CommonListEntity?) {
        model.bottomSheet = vo
        model.listEntity = anchor
    }

    private fun onExpandCountIncreased() {}

    fun updateSimilarProductsInfo(dealListVO: DealListVO) {
        // The Param takes the model's current sheet and anchor, which are null if
        // bindBottomSheetData was never called or was called with nulls.
        updateSimilarProductsInfoUseCase.invoke(
            UpdateSimilarProductsInfoUseCase.Param(
                dealListVO, model.bottomSheet, model.listEntity
            )
        )
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
            .subscribe(
                {
                    onSimilarProductsUpdated()
                },
                { /* no-op */ }
            )
    }

    private fun onSimilarProductsUpdated() { }

    private fun onManualDisposed() {}
}
