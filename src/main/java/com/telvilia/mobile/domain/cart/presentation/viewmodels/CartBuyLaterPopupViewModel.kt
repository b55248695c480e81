/*
 * Drives a cart "buy later" popup by running use cases against a shared repository and publishing
 * their results through LiveData for the view. Most actions follow one path: start a use case,
 * show loading, and on success call updateView, which re-reads the repository and pushes title,
 * count, item list, empty state and scroll events. bindViewState must run first, because it seeds
 * the repository and sets the logging interactor that several lazily built use cases capture.
 * Errors are dropped unless they are cart invalidation errors, which go to invalidateError.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.domain.cart.domain.contract.buylater.MoveChosenItemsToCartUseCase
import com.telvilia.mobile.domain.cart.domain.contract.buylater.RequestDeleteBuyLaterItemsUseCase
import com.telvilia.mobile.domain.cart.domain.contract.buylater.RequestMoveToCartUseCase
import com.telvilia.mobile.domain.cart.domain.impl.buylater.CheckAllBuyLaterItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.CheckSingleBuyLaterItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.InitBuyLaterDataUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.MoveChosenItemsToCartUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.RequestDeleteBuyLaterItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.RequestMoveToCartUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.SendBuyLaterResultUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.UpdateBuyLaterDataUseCaseImpl
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.CartLifeCycleListener
import com.telvilia.mobile.domain.cart.presentation.viewstate.SendBuyLaterResultViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent

/**
 * Use case subscriptions go through autoDisposable(scopeProvider()), so they end when the view
 * model's scope does.
 */
class CartBuyLaterPopupViewModel(private val repository: CartBuyLaterPopupRepository,
                                 private val accountService: DeviceUser,
                                 private val modelProvider: CartModelProvider) : AutoDisposeViewModel(), CartLifeCycleListener {

    /**
     * The handler is made once per view model and is used only to refresh cart and subscription
     * counts after items move to the cart.
     */
    private var cartHandler: CartHandler = modelProvider.newCartHandler()

    private val _dismissEvent = MutableLiveData<VoidEvent>()
    val dismissEvent : LiveData<VoidEvent> = _dismissEvent

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading : LiveData<Event<Boolean>> = _loading

    private val _items = MutableLiveData<Collection<CartBuyLaterPopupItem>>()
    val availableItems : LiveData<Collection<CartBuyLaterPopupItem>> = _items

    /**
     * The field names differ from their public names: this one backs items and receives the update
     * result's titleText.
     */
    private val _titleText = MutableLiveData<List<CartBuyLaterPopupItem>>()
    val items : LiveData<List<CartBuyLaterPopupItem>> = _titleText

    /**
     * Backs selectedItems and receives the update result's buyLaterCountText.
     */
    private val _buyLaterCountText = MutableLiveData<List<CartBuyLaterPopupItem>>()
    val selectedItems : LiveData<List<CartBuyLaterPopupItem>> = _buyLaterCountText

    private val _isCheckBoxChecked = MutableLiveData<Boolean>()
    val checkedState : LiveData<Boolean> = _isCheckBoxChecked

    private val _isEmptyView = MutableLiveData<Boolean>()
    val emptyState : LiveData<Boolean> = _isEmptyView

    /**
     * Backs scrollEvent and fires from updateView when the update result asks for a delayed
     * dismiss.
     */
    private val _dismissDelay = MutableLiveData<VoidEvent>()
    val scrollEvent: LiveData<VoidEvent> = _dismissDelay

    private val _message = MutableLiveData<Event<String>>()
    val message : LiveData<Event<String>> = _message

    private val _emptyChosen = MutableLiveData<VoidEvent>()
    val emptyChosen : LiveData<VoidEvent> = _emptyChosen

    private val _sendBuyLaterResult = MutableLiveData<Event<SendBuyLaterResultViewState>>()
    val sendResult : LiveData<Event<SendBuyLaterResultViewState>> = _sendBuyLaterResult

    /**
     * Carries only CartApiError.CartInvalidateError; see checkInvalidateError.
     */
    private val _throwable = MutableLiveData<Event<Throwable>>()
    val invalidateError : LiveData<Event<Throwable>> = _throwable

    /**
     * Set in bindViewState; logging calls are skipped while it is null.
     */
    private var loggingInteractor : CartLoggingInteractor? = null
    private var logSource : String? = null

    /**
     * Each use case is built on first access. The ones given loggingInteractor read its value at
     * that moment, so if they are used before bindViewState they keep null for the life of the
     * view model.
     */
    private val initBuyLaterUseCase : InitBuyLaterDataUseCaseImpl by lazy { InitBuyLaterDataUseCaseImpl(repository) }
    private val updateBuyLaterDataUseCase : UpdateBuyLaterDataUseCaseImpl by lazy { UpdateBuyLaterDataUseCaseImpl(repository) }
    private val requestDeleteBuyLaterItemsUseCase : RequestDeleteBuyLaterItemsUseCaseImpl by lazy { RequestDeleteBuyLaterItemsUseCaseImpl(repository, loggingInteractor) }
    private val checkAllBuyLaterItemsUseCase : CheckAllBuyLaterItemsUseCaseImpl by lazy { CheckAllBuyLaterItemsUseCaseImpl(repository, loggingInteractor) }
    private val checkSingleBuyLaterItemUseCase : CheckSingleBuyLaterItemUseCaseImpl by lazy { CheckSingleBuyLaterItemUseCaseImpl(repository) }
    private val requestMoveToCartUseCase : RequestMoveToCartUseCaseImpl by lazy { RequestMoveToCartUseCaseImpl(repository) }
    private val moveChosenItemsToCartUseCase : MoveChosenItemsToCartUseCaseImpl by lazy { MoveChosenItemsToCartUseCaseImpl(repository, loggingInteractor) }
    private val sendBuyLaterResultUseCase : SendBuyLaterResultUseCaseImpl by lazy { SendBuyLaterResultUseCaseImpl(repository) }


    /**
     * The dismissDelay flag controls the dismiss event: when it is false, a successful move closes
     * the popup, and when it is true, the popup stays open.
     */
    fun moveItemsToCart(moveSourceItems : List<CartBuyLaterPopupItem>, dismissDelay : Boolean){
        _loading.value = Event(true)
        requestMoveToCartUseCase(moveSourceItems).to(AutoDispose.autoDisposable(scopeProvider())).subscribe({
            when(it){
                is RequestMoveToCartUseCase.Result.Success -> {
                    // After a move, the cart badge counts have to be fetched again for the current
                    // session id.
                    cartHandler.requestCartCountAndSubscriptionCount(CartSharedPref.getSID())
                    _message.value = Event(it.response.managerAllMoveBackText)
                    updateView()
                    if(!dismissDelay) {
                        _dismissEvent.value = VoidEvent()
                    }
                }
            }
            // Loading is cleared for every result type, not only for Success.
            _loading.value = Event(false)
        },{
            _loading.value = Event(false)
            checkInvalidateError(it)
        })
    }

    /**
     * 전체 체크
     */
    fun checkAllItems(isChecked: Boolean) {
        // Toggles every item's check through the repository and then redraws from the repository
        // state.
        checkAllBuyLaterItemsUseCase(isChecked).subscribe({
            updateView()
        },{

        })
    }

    /**
     * 선택삭제 등록
     */
    fun deleteSelectedItems(){
        _loading.value = Event(true)
        // EmptyChosen and Success are handled separately. Any other result only clears loading.
        requestDeleteBuyLaterItemsUseCase().to(AutoDispose.autoDisposable(scopeProvider())).subscribe({
            if(it is RequestDeleteBuyLaterItemsUseCase.Result.EmptyChosen){
                _emptyChosen.value = VoidEvent()
            }
            if(it is RequestDeleteBuyLaterItemsUseCase.Result.Success){
                _message.value = Event(it.response.deleteText)
                // The use case reports whether all remaining items are still checked, so the
                // select-all box stays in step after a deletion.
                _isCheckBoxChecked.value = it.isCheckedAll
                updateView()
            }
            _loading.value = Event(false)
        },{
            _loading.value = Event(false)
            checkInvalidateError(it)
        })
    }

    /**
     * Other error types, and null, are ignored without any signal to the view.
     */
    private fun checkInvalidateError(e : Throwable?){
        if(e is CartApiError.CartInvalidateError){
            _throwable.value = Event(e)
        }
    }

    /**
     * 개별 체크
     */
    fun handleItemCheck(item: CartBuyLaterPopupItem){
        updateView()
        // The use case emits whether all items are now checked, and that value is forwarded to the
        // select-all state.
        checkSingleBuyLaterItemUseCase(item).to(AutoDispose.autoDisposable(scopeProvider())).subscribe({ checkAll ->
            _isCheckBoxChecked.value = checkAll
        },{
        })
    }

    /**
     * A null viewState skips seeding the repository and clears logSource, but the interactor is
     * still stored and the view is still redrawn from whatever the repository already holds.
     */
    fun bindViewState(viewState: ShowBuyLaterPopupViewState?, interactor: CartLoggingInteractor?){
        viewState?.let { initBuyLaterUseCase(it) }
        loggingInteractor = interactor
        // The group id is used as the source label in every logging call below.
        logSource = viewState?.groupId
        updateView()
    }

    // Logging
    fun reportBottomSheetDown() {
        loggingInteractor?.logBottomSheetDown(logSource)
    }

    fun logPopupItemCheck(isChecked: Boolean, itemId: Long) {
        loggingInteractor?.logClickBuyLaterPopupItemCheck(isChecked, logSource, itemId, "bottom_sheet")
    }

    fun logAddToCart(item: CartBuyLaterPopupItem) {
        // The account type comes from the injected device user at the time of the click.
        loggingInteractor?.onLogAddToCart(item, "cart_bottom_sheet", logSource, accountService.accountType)
    }

    fun onRefresh() {
        updateView()
    }

    /**
     * 결과 반환
     */
    fun sendBuyLaterResult(){
        // Publishes the use case's result so the caller of the popup can react. Errors produce no
        // event.
        sendBuyLaterResultUseCase().to(AutoDispose.autoDisposable(scopeProvider())).subscribe ({
            _sendBuyLaterResult.value = Event(it)
        },{

        })
    }

    fun addChosenItemsToCart() {
        // Turns the repository's current selection into a move request. When nothing is selected,
        // emptyChosen fires and nothing is sent.
        moveChosenItemsToCartUseCase().to(AutoDispose.autoDisposable(scopeProvider())).subscribe({
            when(it){
                is MoveChosenItemsToCartUseCase.Result.EmptyChosen -> {
                    _emptyChosen.value = VoidEvent()
                }
                is MoveChosenItemsToCartUseCase.Result.Success -> {
                    // Passing false means the popup dismisses itself once the move succeeds.
                    moveItemsToCart(it.chosenList, false)
                }
            }

        }, {

        })
    }

    fun updateView(){
        // Every successful action ends here. Each emission re-reads the full popup state from the
        // repository.
        updateBuyLaterDataUseCase().to(AutoDispose.autoDisposable(scopeProvider())).subscribe({
            // Clears loading even when updateView is called on its own, for example from
            // onRefresh.
            _loading.value = Event(false)

            // A null title or count leaves the previous LiveData value unchanged.
            it.titleText?.let { titleText -> _titleText.value = titleText }

            it.buyLaterCountText?.let { countText -> _buyLaterCountText.value = countText }

            // For a null or empty list, only emptyState changes: availableItems keeps its last
            // list and no scroll event fires.
            if(it.buyLaterItemList == null || it.buyLaterItemList.isEmpty()){
                _isEmptyView.value = true
            }else{
                _items.value = it.buyLaterItemList
                _isEmptyView.value = false

                // Only an explicit true triggers the event, so both null and false are treated as
                // no delay.
                if(it.dismissDelay == true){
                    _dismissDelay.value = VoidEvent()
                }
            }
        },{

        })
    }
}
