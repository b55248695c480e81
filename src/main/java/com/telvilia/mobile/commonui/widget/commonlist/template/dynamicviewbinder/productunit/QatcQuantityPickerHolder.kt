/*
 * Connects a quick-add-to-cart quantity picker to a ProductUnitViewModel. Picker callbacks
 * installed in onCreateView go through three click listeners to the view model's add, increase and
 * decrease actions. onBind subscribes to the view model's cartUiState and redraws the picker from
 * each emitted state. Observers are tied to the view's lifecycle owner and are removed before
 * rebinding, on reset and when the view model is replaced, so only the current view model drives
 * the picker. The pendingExpand flag carries a first add-to-cart tap over to the later cart state
 * that confirms it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer

import com.telvilia.front.datamodel.common.definition.rds.business.QatcQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcQuantityPickerViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.commonui.rds.bussiness.RdsQatcQuantityPicker
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

/**
 * Quick Add To Cart 의 QuantityPicker 를 넣을 shell ViewBinder
 */
class QatcQuantityPickerHolder(context: Context) : LegoMVVMDynamicViewItemHolder<QatcQuantityPickerDynamicViewItemVO, RdsQatcQuantityPicker, QatcQuantityPickerHolder.QatcQuantityPickerConfiguration, ProductUnitViewModel>(context, QatcQuantityPickerDynamicViewItemVO::class.java, RdsQatcQuantityPicker::class.java, QatcQuantityPickerHolder.QatcQuantityPickerConfiguration::class.java) {
    class QatcQuantityPickerConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    /**
     * Each listener reads viewModel at click time, so clicks made while no view model is set do
     * nothing.
     */
    private val addToCartListener = View.OnClickListener {
        this.viewModel?.addCurrentToCart()
    }

    private val plusListener = View.OnClickListener {
        this.viewModel?.increaseQuantity()
    }

    private val minusListener = View.OnClickListener {
        this.viewModel?.decreaseQuantity()
    }

    // Set when the circular button adds the first item; the picker expands once the cart state reports it
    private var pendingExpand: Boolean = false

    fun setPendingExpand(pendingExpand: Boolean) {
        this.pendingExpand = pendingExpand
    }

    fun getAddToCartListener() = this.addToCartListener

    fun getMinusListener() = this.minusListener

    fun getPlusListener() = this.plusListener

    private var viewModel: ProductUnitViewModel? = null

    override fun getViewModel() = this.viewModel

    override fun setViewModel(viewModel: ProductUnitViewModel?) {
        // Observers are removed from the outgoing view model before the field changes; setting the
        // same instance again leaves its observer in place.
        if (this.viewModel != viewModel) {
            this.unobserveViewModel(this.viewModel)
            this.viewModel = viewModel
        }
    }

    override fun onBind(vo: QatcQuantityPickerDynamicViewItemVO?, processor: DynamicViewItemProcessor, configuration: QatcQuantityPickerConfiguration?) {
        // Clears any observer left by a previous bind, so one emission does not update the picker
        // twice or with an older vo.
        this.unobserveViewModel(this.getViewModel())

        // Nothing is observed while no view model is set; each emitted state is drawn with the vo
        // captured by this bind.
        this.getViewModel()?.cartUiState?.observe(this.view.getOrCreateLifecycleOwner(), Observer<ProductUnitCartUiStateVO?> {
            this.bindCartState(vo, it)
        })
    }

    /**
     * Binding goes ahead only when the item carries data.
     */
    override fun canBind(vo: QatcQuantityPickerDynamicViewItemVO?, configuration: QatcQuantityPickerConfiguration?) = vo?.data != null

    override fun onGetLoggingVO(vo: QatcQuantityPickerDynamicViewItemVO?) = null

    override fun onGetActionVO(vo: QatcQuantityPickerDynamicViewItemVO?) = null

    override fun onCreateView(context: Context) = RdsQatcQuantityPicker(context).also {
        it.listener = (object : RdsQatcQuantityPicker.QatcQuantityPickerListener {
            override fun onPickerPlusButtonClick(qatcQuantityPicker: RdsQatcQuantityPicker) {
                this@QatcQuantityPickerHolder.getPlusListener().onClick(qatcQuantityPicker)
                // After a plus or minus tap, the picker is kept in its expanded picker state.
                qatcQuantityPicker.transitionToState(RdsQatcQuantityPicker.QataQuantityPickerState.QUANTITY_PICKER, false)
            }

            override fun onQuantityPickerCollapsing(qatcQuantityPicker: RdsQatcQuantityPicker) { }

            override fun onPickerMinusButtonClick(qatcQuantityPicker: RdsQatcQuantityPicker) {
                this@QatcQuantityPickerHolder.getMinusListener().onClick(qatcQuantityPicker)
                qatcQuantityPicker.transitionToState(RdsQatcQuantityPicker.QataQuantityPickerState.QUANTITY_PICKER, false)
            }

            // At value 0 the tap starts an add to cart and leaves expansion to updatePicker, which
            // expands once the cart state shows a quantity; if items are already in the cart, for
            // example value 2, it switches straight to the picker.
            override fun onCircularButtonClick(qatcQuantityPicker: RdsQatcQuantityPicker) {
                if (qatcQuantityPicker.value == 0) {
                    this@QatcQuantityPickerHolder.setPendingExpand(true)
                    this@QatcQuantityPickerHolder.getAddToCartListener().onClick(qatcQuantityPicker)
                } else {
                    qatcQuantityPicker.transitionToState(RdsQatcQuantityPicker.QataQuantityPickerState.QUANTITY_PICKER, true)
                }
            }

            override fun onValueChange(qatcQuantityPicker: RdsQatcQuantityPicker, value: Int) { }
        })
    }

    private fun unobserveViewModel(viewModel: ProductUnitViewModel?) {
        // Removes every observer registered on cartUiState for this view's lifecycle owner, not
        // just the one added by onBind.
        viewModel?.cartUiState?.removeObservers(this.view.getOrCreateLifecycleOwner())
    }

    override fun onReset() {
        this.unobserveViewModel(this.getViewModel())
    }

    private fun bindCartState(vo: QatcQuantityPickerDynamicViewItemVO?, cartUiState: ProductUnitCartUiStateVO?) {
        this.view.let { qatcQuantityPicker ->
            this.updatePicker(
                qatcQuantityPicker,
                vo?.data,
                cartUiState,
                true
            )
        }
    }

    /**
     * Redraws the picker from a cart state; the only caller passes disableListeners as true, so
     * the transitions below depend only on their other conditions.
     */
    private fun updatePicker(
        qatcQuantityPicker: RdsQatcQuantityPicker,
        vo: QatcQuantityPickerViewItemVO?,
        cartUiState: ProductUnitCartUiStateVO?,
        disableListeners: Boolean
    ) {

        // Without a cart state the picker is reset to 0 and shows the circular button, set
        // directly rather than through transitionToState.
        if (cartUiState == null) {
            qatcQuantityPicker.apply {
                this.value = 0
                this.quantityPickerState = RdsQatcQuantityPicker.QataQuantityPickerState.CIRCULAR_BUTTON
            }

            return
        }

        val currentQuantity = cartUiState.currentQuantity

        qatcQuantityPicker.apply {
            // The maximum comes from the cart state; the minimum comes from the item's picker
            // settings and defaults to 0.
            this.maximumValue = cartUiState.maxQuantity
            this.minimumValue = vo?.quantityPicker?.minValue ?: 0

            // The value is assigned only when it differs, which avoids a redundant update of the
            // picker.
            if (this.value != currentQuantity) {
                this.value = currentQuantity
            }

            if (currentQuantity > 0) {
                // Expands only for a pending first add. For example, tapping the circular button
                // at 0 sets pendingExpand; the view model then reports quantity 1, the value
                // becomes 1 and the picker moves from circular to picker state. A quantity that
                // arrives without that tap leaves the state unchanged.
                if (disableListeners && pendingExpand && this.quantityPickerState == RdsQatcQuantityPicker.QataQuantityPickerState.CIRCULAR_BUTTON) {

                    this.transitionToState(RdsQatcQuantityPicker.QataQuantityPickerState.QUANTITY_PICKER, true)

                    // Cleared so that later emissions do not expand the picker again.
                    pendingExpand = false
                }
            } else if (disableListeners && this.quantityPickerState != RdsQatcQuantityPicker.QataQuantityPickerState.CIRCULAR_BUTTON) {
                // When the quantity drops to 0 or below, an expanded picker goes back to the
                // circular button.
                this.transitionToState(RdsQatcQuantityPicker.QataQuantityPickerState.CIRCULAR_BUTTON, true)
            }
        }
    }
}
