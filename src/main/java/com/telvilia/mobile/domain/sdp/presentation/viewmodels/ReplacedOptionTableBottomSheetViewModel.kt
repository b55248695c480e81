/*
 * Drives an add-to-cart bottom sheet and reports every outcome through one LiveData of
 * ReplacedOptionTablePopupViewState. addToCart runs the lazily built quick add-to-cart use case. A
 * successful add that returns a cart result goes to fetchOptionTablePopup, which either shows an
 * option table popup or falls back to a quantity-based snack bar. Block and Fail responses go
 * straight to snack bars. replaceCart sends a replace request built from an add-to-cart result and
 * shows the snack bar the server returns. Each Rx subscription is bound to lifecycleScopeProvider,
 * so a pending call is disposed with the view model's scope.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartResultSnackBarVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartUseCase
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetOptionTablePopupUseCase
import com.telvilia.mobile.domain.sdp.presentation.viewstate.OptionTablePopupViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.ReplacedOptionTablePopupViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReplacedOptionTableBottomSheetViewModel @Inject constructor(
    private val getOptionTableUseCase: GetOptionTablePopupUseCase,
    private val replaceCartUsercase: ReplaceCartUseCase,
    private val qatcUseCaseProvider: QATCUseCaseProvider,
    private val cartModelProvider: CartModelProvider,
    private val plpModelProvider: PlpModelProvider,
    private val stringResourceProvider: StringResourceProvider,
    private val cartService: ICartService

) : AutoDisposeViewModel() {


    /**
     * This is the only place state is written; every outcome is set through value, which LiveData
     * only accepts on the main thread. The field is exposed read-only as liveData.
     */
    private val viewState: MutableLiveData<ReplacedOptionTablePopupViewState> = MutableLiveData()
    val liveData: LiveData<ReplacedOptionTablePopupViewState> = viewState

    /**
     * The use case is lazy, so it is built on the first addToCart call and then reused. It is
     * given its own new AppSchedulerProvider.
     */
    val singleUseCase: SingleUseCase by lazy {
        qatcUseCaseProvider.createQATCUseCase(cartModelProvider.cartDataStore, plpModelProvider.newAddCartInteractor(), cartModelProvider.newCartHandler(), cartService, AppSchedulerProvider()) }

    /**
     * Posts ClearState so an observer can reset what it last showed.
     */
    fun clear(){
        viewState.value = ReplacedOptionTablePopupViewState.ClearState
    }

    fun addToCart(
        optionTableUrl: String?,
        id: String?,
        itemId: String?,
        vendorItemId: String?,
        showAtcSnackBar: Boolean
    ) {
        // Null ids become empty strings rather than failing. The entity is an empty
        // ProductVitaminEntity, and the source is always MYCOUPANG.
        val addToCartParam = AddToCartUseCase.Params(
            id ?: "",
            itemId ?: "",
            vendorItemId ?: "",
            ProductVitaminEntity(),
            null,
            "",
            "",
            AddToCartUseCase.Source.MYCOUPANG,
            null,
            null,
            null
        )

        // The error callback is empty, so a failed stream posts no state at all.
        singleUseCase.executeOnSchedulers(addToCartParam)
            .to(AutoDispose.autoDisposable(this.lifecycleScopeProvider))
            .subscribe( {
                when(it){
                    is AddToCartUseCase.Response.Success -> {
                         // A success without a cart result shows a plain snack bar with an empty
                         // message and skips the popup fetch, even when showAtcSnackBar is true.
                         if(it.addToCartVO == null) {
                             viewState.value = ReplacedOptionTablePopupViewState.ShowSnakeBar("")
                         }else{
                             fetchOptionTablePopup(optionTableUrl, it.addToCartVO, showAtcSnackBar )
                         }
                    }
                    is AddToCartUseCase.Response.Block -> {
                        showBlockSnackBar(it, showAtcSnackBar)
                    }
                    is AddToCartUseCase.Response.Fail -> {
                        showFailSnackBar(it, showAtcSnackBar)
                    }
                    else -> {

                        OptionTablePopupViewState.ShowAtcSnakeBar("")
                    }
                }
            }
                ,{ })
    }

    /**
     * The branches are checked in order, so the maximum check wins over the others. For example,
     * current 1 with max 1 gives LimitOfMaximum("1"), current 0 with max 0 gives NoMore, current 1
     * with max 10 gives FirstTime, current 99 with max 200 gives LimitOfHundred, and current 3
     * with max 10 gives AdditionalAdded. A null result gives FirstTime.
     */
    fun getSnackBarMessage(addToCartVO: ListAddToCartVO?) : String? {
        return when {
            addToCartVO == null -> {
                stringResourceProvider.getAddToCartSnackBarMessageFirstTime()
            }
            addToCartVO.currentQuantity >= addToCartVO.maxQuantity -> {
                if (addToCartVO.maxQuantity == 0) {
                    stringResourceProvider.getAddToCartSnackBarMessageNoMore()
                } else {
                    stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(
                        addToCartVO.maxQuantity.toString()
                    ) //maxQuantity 기입하면 됨
                }
            }
            addToCartVO.currentQuantity == 1 -> {
                stringResourceProvider.getAddToCartSnackBarMessageFirstTime()
            }
            addToCartVO.currentQuantity >= 99 -> {
                stringResourceProvider.getAddToCartSnackBarMessageLimitOfHundred()
            }
            else -> {
                stringResourceProvider.getAddToCartSnackBarMessageAdditionalAdded()
            }
        }
    }

    /**
     * The flag picks the ShowAtcSnakeBar state over ShowSnakeBar. With no cart result, the chosen
     * variant carries an empty message.
     */
    fun showAddToCartSnackBar(addToCartVO: ListAddToCartVO?, showAtcSnackBar: Boolean){
        addToCartVO?.let{
            val snackBarMessage = getSnackBarMessage(it)
            if(showAtcSnackBar){
             viewState.value =  ReplacedOptionTablePopupViewState.ShowAtcSnakeBar(snackBarMessage.orEmpty())
            }else{
                viewState.value =  ReplacedOptionTablePopupViewState.ShowSnakeBar(snackBarMessage.orEmpty())
            }
        } ?: run{
            if(showAtcSnackBar){
            viewState.value =  ReplacedOptionTablePopupViewState.ShowAtcSnakeBar("")
        }else{
                viewState.value =  ReplacedOptionTablePopupViewState.ShowSnakeBar("")
            }

        }
    }

    /**
     * A blocked add still shows the quantity message built from the response's cart result. A null
     * result there gives the first-time message.
     */
    fun showBlockSnackBar(response: AddToCartUseCase.Response.Block, showAtcSnackBar: Boolean){
        val snackBarMessage = getSnackBarMessage(response.addToCartVO)

        if(showAtcSnackBar){
            viewState.value =  ReplacedOptionTablePopupViewState.ShowAtcSnakeBar(snackBarMessage.orEmpty())
        }else{
            viewState.value =  ReplacedOptionTablePopupViewState.ShowSnakeBar(snackBarMessage.orEmpty())
        }
    }

    /**
     * The server's failure message is shown as is; a null message becomes an empty string.
     */
    fun showFailSnackBar(response: AddToCartUseCase.Response.Fail, showAtcSnackBar: Boolean) {
        if(showAtcSnackBar){
            viewState.value =  ReplacedOptionTablePopupViewState.ShowAtcSnakeBar(response.message.orEmpty())
        }else{
            viewState.value =  ReplacedOptionTablePopupViewState.ShowSnakeBar(response.message.orEmpty())
        }
    }

    /**
     * A null or empty url returns without posting anything, so the caller then gets neither a
     * popup nor a snack bar.
     */
    fun fetchOptionTablePopup(url: String?, addToCartVO: ListAddToCartVO?, showAtcSnackbar: Boolean) {
        if (!url.isNullOrEmpty()) {
            getOptionTableUseCase.invoke(url)
                .to(AutoDispose.autoDisposable(this.lifecycleScopeProvider))
                .subscribe(
                    { dto ->
                        val optionTablePopupEntityList = dto.entityList
                        // Both the header and the entity list must be present before a popup is
                        // shown. Otherwise the call falls back to the add-to-cart snack bar.
                        if (dto.header != null && optionTablePopupEntityList != null) {
                            // Each list element's entity is collected into a new ArrayList for the
                            // popup state. The cart result rides along in ShowPopup.
                            val optionTablePopupItemModel = optionTablePopupEntityList.mapTo(ArrayList()) { it.entity }
                            viewState.value = ReplacedOptionTablePopupViewState.ShowPopup(dto.header, dto.titleExpression, optionTablePopupItemModel, dto.logging, addToCartVO)
                        }else{
                            // Without popup data, fall back to the add-to-cart snack bar
                            showAddToCartSnackBar(addToCartVO, showAtcSnackbar)
                        }
                    },
                    { t ->
                        t?.let {
                            // A failed fetch also degrades to the add-to-cart snack bar instead of
                            // leaving the sheet silent.
                            showAddToCartSnackBar(addToCartVO, showAtcSnackbar)
                        }
                    }
                )
        }
    }

    /**
     * The replace request needs a non-null request with a non-empty replace url and vendor item
     * id; otherwise nothing happens.
     */
    fun replaceCart(requestItem: OptionTableReplaceCartVO?, listAddToCartVO: ListAddToCartVO) {
        val replaceUrl = requestItem?.replaceCartUrl

        if(requestItem != null && !replaceUrl.isNullOrEmpty() && !requestItem.vendorItemId.isNullOrEmpty()) {
            // The quantity is always 1. A missing cartItemId becomes 0L, and the current quantity
            // of the replaced item is passed along.
            val request = ReplaceCartUseCase.ReplaceCartRequest(
                replaceUrl, requestItem.vendorItemId ?: "", 1, listAddToCartVO.cartItemId ?: 0L,
                listAddToCartVO.currentQuantity
            )
            // Only a ReplaceCartResponse that carries a snack bar posts state. Any other result,
            // or a response with no snack bar, changes nothing.
            replaceCartUsercase.invoke(request)
                .to(AutoDispose.autoDisposable(this.lifecycleScopeProvider))
                .subscribe(
                { result ->
                    when (result) {
                        is ReplaceCartUseCase.Result.ReplaceCartResponse -> {
                            result.replaceCartResult.snackBar?.let {
                                val snackBarModel: ReplaceCartResultSnackBarVO = it
                                viewState.value = ReplacedOptionTablePopupViewState.ShowSnakeBar(snackBarModel.message ?: "")
                            }
                        }

                        else -> {
                        }
                    }
                }
            )
        }
    }

    companion object
}
