/*
 * Turns a cart alternative-recommendation screen's actions into one-shot events that the screen
 * observes through LiveData. Each public action runs a use case from the injected provider and
 * ties the resulting stream to lifecycleScopeProvider through AutoDispose. Each Success or Fail
 * result is then written to one of the private MutableLiveData fields. The quickViewPending flag
 * is shared state: initialize clears it, while an add-to-cart request or a quick-view close that
 * changed data sets it, and callers read or overwrite it through the accessor pair. The callbacks
 * assign LiveData.value directly, so results must arrive on the main thread.
 */
package com.telvilia.mobile.domain.cart.business.alternative.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeAddItemToCartUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeGoToSdpUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeOpenQuickViewUseCase
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewstate.GoToSdpState
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewstate.OpenQuickViewState
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.FragmentResult
import com.telvilia.mobile.domain.cart.di.provider.MiveLioAlternativeUseCaseProvider
import com.telvilia.mobile.domain.cart.presentation.view.util.CartLifeCycleListener
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent

class MiveLioAlternativeViewModel(
    private val useCaseProvider: MiveLioAlternativeUseCaseProvider,
) : AutoDisposeViewModel(), CartLifeCycleListener {

    /**
     * Each private MutableLiveData is written only inside this class and exposed through its
     * LiveData-typed twin, so observers cannot push values themselves.
     */
    private val goToSdpData: MutableLiveData<Event<GoToSdpState>> = MutableLiveData()
    val goToSdp: LiveData<Event<GoToSdpState>> = goToSdpData

    private val cartCountData: MutableLiveData<Event<Int>> = MutableLiveData()
    val cartCount: LiveData<Event<Int>> = cartCountData

    private val limitReachedData: MutableLiveData<VoidEvent> = MutableLiveData()
    val limitReached: LiveData<VoidEvent> = limitReachedData

    private val errorData: MutableLiveData<Event<String>> = MutableLiveData()
    val error: LiveData<Event<String>> = errorData

    private val quickViewData: MutableLiveData<Event<OpenQuickViewState>> = MutableLiveData()
    val quickView: LiveData<Event<OpenQuickViewState>> = quickViewData

    private val quickViewFailData: MutableLiveData<VoidEvent> = MutableLiveData()
    val quickViewFail: LiveData<VoidEvent> = quickViewFailData

    /**
     * quickView에서 데이터가 변경된 then 데이터가 필요한 view를 갱신해야 함
     */
    private val quickViewClosedData: MutableLiveData<VoidEvent> = MutableLiveData()
    val quickViewClosed: LiveData<VoidEvent> = quickViewClosedData

    /**
     * Becomes true once an add-to-cart request starts or a quick view closes with changed data,
     * and initialize resets it to false. Nothing in this class clears it when an add request
     * finishes.
     */
    private var quickViewPending: Boolean = false

    fun isQuickViewPending() = quickViewPending

    fun setQuickViewPending(isPending: Boolean) {
        quickViewPending = isPending
    }

    fun addItemToCart(
        item: CommonListEntity,
        position: Int,
    ) {
        // Only product entities carry a local count to check; other CommonListEntity kinds skip
        // this pre-check and go straight to the use case.
        if (item is CartInterstitialProductEntity) {
            val cartCount = CartInterstitialDisplayItem.obtain(item).localEntity.count
            // Pre-check against the cap of 99: an item whose local count is already 99 fires
            // limitReached and returns before the flag is set or the use case runs. At 98 the
            // request goes ahead.
            if (cartCount >= 99) {
                limitReachedData.value = VoidEvent()
                return
            }
        }

        // Set before the request is issued, so the flag is already true even if the request then
        // fails or errors.
        quickViewPending = true
        useCaseProvider.addItemToCartUseCase.invoke(item, position)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // The returned total decides which event fires: an addCartCnt of 12 publishes
                    // Event(12) on cartCount, while 99 or more publishes limitReached and no
                    // count.
                    if (it is MiveLioAlternativeAddItemToCartUseCase.Result.Success) {
                        if (it.addCartCnt >= 99) {
                            limitReachedData.value = VoidEvent()
                        } else {
                            cartCountData.value = Event(it.addCartCnt)
                        }
                    }
                    if (it is MiveLioAlternativeAddItemToCartUseCase.Result.Fail) {
                        errorData.value = Event(it.message)
                    }
                },
                { errorData.value = Event("") }
            )
    }

    /**
     * Each lifecycle override forwards to the CartLifeCycleListener implementation; the qualified
     * super call names which supertype's version runs.
     */
    override fun onCreate() {
        super<CartLifeCycleListener>.onCreate()
    }

    override fun onDestroy() {
        super<CartLifeCycleListener>.onDestroy()
    }

    override fun onPause() {
        super<CartLifeCycleListener>.onPause()
    }

    override fun onResume() {
        super<CartLifeCycleListener>.onResume()
    }

    override fun onStart() {
        super<CartLifeCycleListener>.onStart()
    }

    override fun onStop() {
        super<CartLifeCycleListener>.onStop()
    }

    /**
     * Only a Success result is forwarded, with its six fields copied into a GoToSdpState; other
     * results and stream errors publish nothing.
     */
    fun goToSdp(item: CommonListEntity, position: Int) {
        useCaseProvider.goToSdpUseCase.invoke(item, position)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    if (it is MiveLioAlternativeGoToSdpUseCase.Result.Success) {
                        goToSdpData.value = Event(
                            GoToSdpState(
                                it.searchId,
                                it.productId,
                                it.vendorItemId,
                                it.image,
                                it.sourceType,
                                it.contribution
                            )
                        )
                    }
                },
                {}
            )
    }

    /**
     * Clears the pending flag before running the init use case for the given value, which may be
     * null. The stream is subscribed with no callbacks, so nothing is published from its result.
     */
    fun initialize(vo: CartFreshRecoVO?){
        quickViewPending = false
        useCaseProvider.initUseCase.invoke(vo)
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
            .subscribe()
    }

    /**
     * Like initialize, this subscribes without callbacks, so logging publishes nothing back to the
     * screen.
     */
    fun logImpression(){
        useCaseProvider.impressionLoggingUseCase.invoke()
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
            .subscribe()
    }

    fun openQuickView(entity: CommonListEntity?){
        useCaseProvider.openQuickViewUseCase.invoke(entity)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // Success and Fail each go to their own stream, so the screen can either open
                    // the quick view or report the failure; stream errors publish nothing.
                    when(it) {
                        is MiveLioAlternativeOpenQuickViewUseCase.Result.Success -> {
                            quickViewData.value =
                                Event(OpenQuickViewState(it.productDetail, it.landingParam))
                        }
                        is MiveLioAlternativeOpenQuickViewUseCase.Result.Fail -> {
                            quickViewFailData.value = VoidEvent()
                        }
                    }
                },
                {}
            )
    }

    fun onQuickViewClosed(itemList: List<CartInterstitialProductEntity>, result: FragmentResult){
        useCaseProvider.quickViewClosedUseCase.invoke(itemList, result)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // Only a close that changed data marks the state pending and tells observers
                    // to refresh; an unchanged close leaves both untouched.
                    if(it.isDataChanged){
                        setQuickViewPending(true)
                        quickViewClosedData.value = VoidEvent()
                    }
                },
                {}
            )
    }
}
