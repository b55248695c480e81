/*
 * Shows roulette popups for special widgets. handleWidget shows a regular roulette popup at once,
 * or stores an exit roulette for the back press. onBackPressed then asks the page-info API, built
 * lazily with a 2000 ms timeout, whether the coupon is still available. It either shows the exit
 * popup or posts Finish through the state LiveData. popupShown is set after the first popup and
 * nothing here clears it, so later popups and back handling are refused; the context is held
 * weakly, so no popup appears once it is gone.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.mlp.extension.handleSchemeAction
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSourceImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpPageInfoApiRepository
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestPageInfoUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestPageInfoUseCaseImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.common.RoulettePopup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

class SpecialWidgetHandlerImp(
    context: Context,
    network: CoupangNetwork,
    deviceUser: DeviceUser,
    private val entityNavigator: CommonListEntityNavigator,
    private val chronometer: Chronometer
) : SpecialWidgetHandler {
    companion object {
        /**
         * Passed to the remote data source as its timeout, in milliseconds.
         */
        const val API_TIMEOUT_MS = 2000

        private fun createPageInfoUseCase(network: CoupangNetwork, deviceUser: DeviceUser): RequestPageInfoUseCaseImpl {
            return RequestPageInfoUseCaseImpl(
                MlpPageInfoApiRepository(
                    MlpRemoteDataSourceImpl(network, deviceUser, API_TIMEOUT_MS)
                )
            )
        }
    }

    private val contextRef = WeakReference(context)
    /**
     * Lazy, so the repository and data source are built only when an exit roulette with an
     * extraDataUrl is handled.
     */
    private val pageInfoUseCase: RequestPageInfoUseCase by lazy { createPageInfoUseCase(network, deviceUser) }
    private val stateLiveData = MutableLiveData<WidgetListContract.ViewState>()
    private var pendingRequest: Disposable? = null
    /**
     * Set only by an EXIT_POPUP_ROULETTE entity; a later one replaces an earlier one.
     */
    private var pendingExitRoulette: RouletteEntity? = null
    private var popupShown = false

    /**
     * 상태 관찰
     */
    override val state: LiveData<WidgetListContract.ViewState>
        get() = stateLiveData

    /**
     * 스페셜 위젯 처리
     */
    override fun handleWidget(widget: CommonListEntity) {
        (widget as? RouletteEntity)?.let { handleRoulette(it) }
    }

    /**
     * 백 버튼 처리
     * 백 버튼을 처리하지 않으면 false 를 리턴
     */
    override fun onBackPressed(): Boolean {
        // false when no exit roulette is pending; otherwise requestExtraData's result, which is
        // true while a request is in flight or a popup was shown.
        return pendingExitRoulette?.run { requestExtraData(this) } ?: false
    }

    private fun postFinish() {
        stateLiveData.value = WidgetListContract.ViewState.Finish
    }

    private fun handleRoulette(entity: RouletteEntity) {
        when (entity.commonViewType) {
            CommonViewType.POPUP_ROULETTE -> showRoulettePopup(entity, false)
            CommonViewType.EXIT_POPUP_ROULETTE -> pendingExitRoulette = entity
            else -> {
                /* no-op */
            }
        }
    }

    private fun requestExtraData(entity: RouletteEntity): Boolean {
        if (popupShown) return false

        // Without a non-empty extraDataUrl the exit popup is shown at once, and its result tells
        // the caller whether back was consumed.
        val url = entity.extraDataUrl?.nullIfEmpty() ?: return showRoulettePopup(entity, true)
        // A request still running is disposed first, so only the newest response can show the
        // popup or finish.
        pendingRequest?.takeIf { !it.isDisposed }?.apply {
            dispose()
            pendingRequest = null
        }
        // 쿠폰이 유효할 때만 종료 룰렛 팝업 노출
        pendingRequest = pageInfoUseCase(RequestPageInfoUseCase.Param(url))
            .G(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A missing pageInfo or coupon flag counts as unavailable and finishes the
                    // screen, as does any error in the stream.
                    if (it.pageInfo?.isCouponAvailable == true) {
                        showRoulettePopup(entity, true)
                    } else {
                        postFinish()
                    }
                },
                {
                    postFinish()
                }
            )

        // Back is reported as consumed at once; the real outcome arrives later through the
        // subscription.
        return true
    }

    private fun showRoulettePopup(entity: RouletteEntity, exit: Boolean): Boolean {
        if (popupShown) return false
        // A cleared context returns false, so the back press is not consumed.
        val context = contextRef.get() ?: return false
        RoulettePopup(entity, entityNavigator, chronometer)
            .apply {
                // If handleSchemeAction accepts the action, the popup stays open and true is
                // returned. Otherwise the popup is dismissed, Finish is posted for the exit
                // variant, and the exit flag is returned.
                setSecondaryActionHandler { action, popup ->
                    when {
                        action != null && handleSchemeAction(action, context) -> true
                        else -> {
                            popup?.dismissPopup()
                            if (exit) postFinish()
                            exit
                        }
                    }
                }
            }
            .createPopup(context)
            .also { popupShown = true }

        return true
    }
}
