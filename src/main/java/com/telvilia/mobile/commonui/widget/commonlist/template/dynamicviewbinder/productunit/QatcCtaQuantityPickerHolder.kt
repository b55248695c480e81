/*
 * Shows a call-to-action button or a quantity picker for one product unit, chosen by the cart
 * quantity in ProductUnitCartUiStateVO. onBind draws once from the configuration's cartUiState,
 * then observes the view model's cartUiState so each later change goes through onCartStateChanged
 * into renderState. Button, plus and minus clicks are forwarded to the current view model's
 * addCurrentToCart, increaseQuantity and decreaseQuantity. Observers are removed when the view
 * model changes, before each new observation and in onReset, so rebinding does not stack
 * observers.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.parts.QuantityPicker

class QatcCtaQuantityPickerHolder(context: Context) :
    LegoMVVMDynamicViewItemHolder<QatcCtaQuantityPickerDynamicViewItemVO, QatcCtaQuantityPickerView, QatcCtaQuantityPickerHolder.QatcCtaQuantityPickerConfiguration, ProductUnitViewModel>(
        context,
        QatcCtaQuantityPickerDynamicViewItemVO::class.java,
        QatcCtaQuantityPickerView::class.java,
        QatcCtaQuantityPickerHolder.QatcCtaQuantityPickerConfiguration::class.java
    ) {

    /**
     * [개요]
     * QatcCtaQuantityPickerHolder에서 사용하는 설정 정보입니다.
     *
     * @param [cartUiState] 카트 UI 상태 정보
     */
    class QatcCtaQuantityPickerConfiguration(
        val cartUiState: ProductUnitCartUiStateVO?
    ) : DynamicViewItemConfiguration()

    private var viewModel: ProductUnitViewModel? = null

    override fun getViewModel(): ProductUnitViewModel? {
        return viewModel
    }

    /**
     * Drops observers on the old view model but does not observe the new one; that only starts at
     * the next onBind.
     */
    override fun setViewModel(viewModel: ProductUnitViewModel?) {
        if (this.viewModel != viewModel) {
            unobserveViewModel(this.viewModel)
            this.viewModel = viewModel
        }
    }

    private fun unobserveViewModel(viewModel: ProductUnitViewModel?) {
        // LiveData.removeObservers clears every observer tied to this lifecycle owner, not just
        // the one added in onBind.
        viewModel?.cartUiState
            ?.removeObservers(view.getOrCreateLifecycleOwner())
    }

    /**
     * The listeners are created once and reused on every bind, and each reads holder.viewModel at
     * click time, so a view model set after binding still receives the clicks.
     */
    private val ctaClickListener: View.OnClickListener = View.OnClickListener { view ->
        onCtaClick(this, view)
    }

    private val increaseClickListener: View.OnClickListener = View.OnClickListener { view ->
        onIncreaseClick(this, view)
    }

    private val decreaseClickListener: View.OnClickListener = View.OnClickListener { view ->
        onDecreaseClick(this, view)
    }

    /**
     * QATC CTA 클릭 동작으로, ProductUnitViewModel#addCurrentToCart로 연결합니다.
     */
    private fun onCtaClick(holder: QatcCtaQuantityPickerHolder, view: View) {
        val viewModel = holder.viewModel
        // With no view model set, the click does nothing.
        viewModel?.addCurrentToCart()
    }

    /**
     * QuantityPicker 증가(+) 클릭 동작으로, ProductUnitViewModel#increaseQuantity로 연결합니다.
     */
    private fun onIncreaseClick(holder: QatcCtaQuantityPickerHolder, view: View) {
        val viewModel = holder.viewModel
        viewModel?.increaseQuantity()
    }

    /**
     * QuantityPicker 감소(-) 클릭 동작으로, ProductUnitViewModel#decreaseQuantity로 연결합니다.
     */
    private fun onDecreaseClick(holder: QatcCtaQuantityPickerHolder, view: View) {
        val viewModel = holder.viewModel
        viewModel?.decreaseQuantity()
    }

    /**
     * cartUiState 변경 시 화면을 다시 그립니다.
     *
     * @param [holder] QatcCtaQuantityPickerHolder
     * @param [viewItemVO] QatcCtaQuantityPickerDynamicViewItemVO
     * @param [cartState] ProductUnitCartUiStateVO
     */
    private fun onCartStateChanged(
        holder: QatcCtaQuantityPickerHolder,
        viewItemVO: QatcCtaQuantityPickerDynamicViewItemVO?,
        cartState: ProductUnitCartUiStateVO?
    ) {
        holder.renderState(holder.view, viewItemVO?.data, cartState)
    }

    override fun onCreateView(context: Context): QatcCtaQuantityPickerView {
        return QatcCtaQuantityPickerView(context)
    }

    /**
     * 화면을 다시 그려야 할 때 처리입니다.
     * 담긴 수량이 있으면 Quantity Picker를, 없으면 CTA 버튼을 보여줍니다.
     */
    private fun renderState(
        view: QatcCtaQuantityPickerView,
        viewItemVO: QatcCtaQuantityPickerViewItemVO?,
        cartState: ProductUnitCartUiStateVO?
    ) {
        // A null state or null quantity counts as 0, and any value of 0 or below shows the CTA
        // button instead of the picker.
        val currentQuantity = cartState?.currentQuantity ?: 0
        if (currentQuantity > 0) {
            view.hideCtaButton()
            // Max falls back from cart state to the view item's maxValue, then to
            // QuantityPicker.getDefaultMaximumValue(). For example, a null maxQuantity and a maxValue of
            // 10 give 10.
            view.bindQuantityPicker(
                viewItemVO?.quantityPicker,
                currentQuantity,
                cartState?.maxQuantity ?: viewItemVO?.quantityPicker?.maxValue ?: QuantityPicker.getDefaultMaximumValue(),
                increaseClickListener,
                decreaseClickListener
            )
        } else {
            view.hideQuantityPicker()
            // The CTA item may be null here, because canBind only checks that data is present.
            view.bindCtaButton(viewItemVO?.cta, ctaClickListener)
        }
    }

    override fun onBind(
        vo: QatcCtaQuantityPickerDynamicViewItemVO?,
        processor: DynamicViewItemProcessor,
        configuration: QatcCtaQuantityPickerConfiguration?
    ) {
        // The first draw uses the configuration's state, not the view model's. If the LiveData
        // already holds a value, observing delivers it once the owner is active, and the view is
        // redrawn from that value.
        renderState(view, vo?.data, configuration?.cartUiState)

        // Clearing first keeps a rebound holder from running two observers, each drawing with a
        // different VO.
        unobserveViewModel(viewModel)
        // The observer captures this bind's vo, so state changes redraw with the item bound here.
        // Nothing is observed while viewModel is null.
        viewModel?.cartUiState?.observe(
            view.getOrCreateLifecycleOwner()
        ) { cartState: ProductUnitCartUiStateVO? -> onCartStateChanged(this, vo, cartState) }
    }

    /**
     * QatcCtaQuantityPickerDynamicViewItemVO가 빈 값이 아니어야 바인드 할 수 있도록 조건입니다.
     */
    override fun canBind(
        vo: QatcCtaQuantityPickerDynamicViewItemVO?,
        configuration: QatcCtaQuantityPickerConfiguration?
    ): Boolean {
        return vo?.data != null
    }

    override fun onGetActionVO(vo: QatcCtaQuantityPickerDynamicViewItemVO?): ActionVO<*>? {
        // No action or logging VO is exposed. Clicks go straight to the view model, and no click
        // is logged here.
        return null
    }

    override fun onGetLoggingVO(vo: QatcCtaQuantityPickerDynamicViewItemVO?): Any? {
        return null
    }

    override fun onReset() {
        // Only the observers are released here; the viewModel field keeps its value until
        // setViewModel replaces it.
        unobserveViewModel(viewModel)
    }
}
