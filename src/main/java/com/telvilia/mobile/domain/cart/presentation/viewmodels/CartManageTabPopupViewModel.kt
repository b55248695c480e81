/*
 * Runs a cart popup where items are selected and deleted, exposing LiveData streams that the view
 * observes. Each user action goes to a use case built on the shared repository. The action's Rx
 * result is bound to this view model's scope, and each emitted ManageTabListViewState is written
 * to manageTabState, with failures routed to handleError. setup stores the list key, logger and
 * listener that later calls read; until then they are null, so logging and listener calls are
 * skipped. Selection lives in the repository, so counts, deletes and the reload flag are all read
 * from it.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ManageTabPopupRepository
import com.telvilia.mobile.domain.cart.domain.impl.managetab.CheckManageTabHeaderUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.managetab.CheckManageTabItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.managetab.RequestManageTabDeleteUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.managetab.RequestManageTabListUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.managetab.ToggleManageTabUseCaseImpl
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.CartManageTabPopupListener
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent

import io.reactivex.rxjava3.functions.Consumer

class CartManageTabPopupViewModel(private val repository: ManageTabPopupRepository) :
    AutoDisposeViewModel() {

    /**
     * Set to true when a confirmed delete starts, and to false when a list load or delete
     * succeeds.
     */
    private val deleteProgress = MutableLiveData<Event<Boolean>>()
    private val manageTabState = MutableLiveData<ManageTabListViewState>()
    private val messageEvent = MutableLiveData<VoidEvent>()
    /**
     * Holds the number of selected ids captured at the moment delete is clicked.
     */
    private val selectedCount = MutableLiveData<Event<Int>>()
    private val dismissEvent = MutableLiveData<VoidEvent>()

    /**
     * These three are null until setup runs; every use of them goes through a safe call or a
     * nullable parameter.
     */
    private var listKey: String? = null
    private var loggingInteractor: CartLoggingInteractor? = null
    private var listener: CartManageTabPopupListener? = null

    /**
     * Each use case is built on first use and then reused; all five wrap the same repository
     * instance.
     */
    private val requestListUseCase by lazy {
        createListUseCase()
    }
    private val requestDeleteUseCase by lazy {
        createDeleteUseCase()
    }
    private val checkItemUseCase by lazy {
        createCheckItemUseCase()
    }
    private val checkHeaderUseCase by lazy {
        createCheckHeaderUseCase()
    }
    private val toggleUseCase by lazy {
        createToggleUseCase()
    }

    fun getDeleteProgressLive(): LiveData<Event<Boolean>> = deleteProgress
    fun getManageTabStateLive(): LiveData<ManageTabListViewState> = manageTabState
    fun getMessageEventLive(): LiveData<VoidEvent> = messageEvent
    fun getSelectedCountLive(): LiveData<Event<Int>> = selectedCount
    fun getDismissEventLive(): LiveData<VoidEvent> = dismissEvent

    private fun createListUseCase(): RequestManageTabListUseCaseImpl {
        return RequestManageTabListUseCaseImpl(repository)
    }

    private fun createDeleteUseCase(): RequestManageTabDeleteUseCaseImpl {
        return RequestManageTabDeleteUseCaseImpl(repository)
    }

    private fun createToggleUseCase(): ToggleManageTabUseCaseImpl {
        return ToggleManageTabUseCaseImpl(repository)
    }

    private fun createCheckHeaderUseCase(): CheckManageTabHeaderUseCaseImpl {
        return CheckManageTabHeaderUseCaseImpl(repository)
    }

    private fun createCheckItemUseCase(): CheckManageTabItemUseCaseImpl {
        return CheckManageTabItemUseCaseImpl(repository)
    }

    fun setup(
        listKey: String?,
        cartLoggingInteractor: CartLoggingInteractor?,
        listener: CartManageTabPopupListener?
    ) {
        this.listKey = listKey
        this.loggingInteractor = cartLoggingInteractor
        this.listener = listener
        loadTabList()
    }

    /**
     * Passes the listKey stored by setup, which is still null if setup has not run.
     */
    fun loadTabList() {
        requestListUseCase.invoke(listKey)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                Consumer<ManageTabListViewState> {
                    // A successful load also clears the delete progress, so a reload ends any
                    // spinner left over from a delete.
                    deleteProgress.value = Event(false)
                    manageTabState.value = it
                },
                Consumer<Throwable> {
                    handleError(it)
                }
            )
    }

    /**
     * The checked flag and the logger go to the toggle use case, and its resulting state replaces
     * the whole list state.
     */
    fun toggleManageTab(isChecked: Boolean) {
        toggleUseCase.invoke(isChecked, loggingInteractor)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                Consumer<ManageTabListViewState> {
                    manageTabState.value = it
                },
                Consumer<Throwable> {
                    handleError(it)
                }
            )
    }

    /**
     * The row's item and the logger go to the use case, and the view gets a full new state rather
     * than a change to one position.
     */
    fun checkItem(item: CartProductItem, position: Int) {
        checkItemUseCase.invoke(item, loggingInteractor)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                Consumer<ManageTabListViewState> {
                    manageTabState.value = it
                },
                Consumer<Throwable> {
                    handleError(it)
                }
            )
    }

    fun checkHeader(item: ProductSection) {
        checkHeaderUseCase.invoke(item, loggingInteractor)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                Consumer<ManageTabListViewState> {
                    manageTabState.value = it
                },
                Consumer<Throwable> {
                    handleError(it)
                }
            )
    }

    fun onDeleteClicked() {
        // Logs the selected vendor item ids before the count is published.
        loggingInteractor?.logClickManageDeleteButton(repository.getSelectedVendorItemIds())
        // With three selected ids the view receives Event(3).
        selectedCount.value = Event(repository.getSelectedIds().size)
    }

    /**
     * Logs the confirmation, shows progress, then deletes; on success it publishes the new state,
     * hides progress and emits a message event.
     */
    fun onConfirmDeleteSelectedPopup() {
        loggingInteractor?.logClickManageDeleteConfirm(true)
        deleteProgress.value = Event(true)
        requestDeleteUseCase.invoke()
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                Consumer<ManageTabListViewState> {
                    manageTabState.value = it
                    deleteProgress.value = Event(false)
                    messageEvent.value = VoidEvent()
                },
                Consumer<Throwable> {
                    handleError(it)
                }
            )
    }

    /**
     * Logs the same confirm event with false, mirroring the true sent on confirm.
     */
    fun logDeleteCancel() {
        loggingInteractor?.logClickManageDeleteConfirm(false)
    }

    /**
     * A CartInvalidateError also asks the listener to reload the cart, passing the error along;
     * every error, including that one, emits a message event.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is CartApiError.CartInvalidateError) {
            listener?.onReloadCart(throwable)
        }
        messageEvent.value = VoidEvent()
    }

    /**
     * The listener receives the repository's need-reload flag when the popup closes.
     */
    fun dismiss() {
        listener?.onDismiss(repository.getNeedReload())
    }
}
