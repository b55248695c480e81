/*
 * Binds one product-unit slot that shows either an add-to-cart CTA or a delete button, never both,
 * chosen from the current cart quantity. onBind renders once from the configuration's cart state,
 * then observes the view model's cartUiState so that each later change repeats the same choice.
 * Observers are removed on reset, on every bind and when a different view model is set, so a
 * reused view stops following the previous state. Button clicks call back into the view model to
 * add or remove the current item.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

internal class QatcCtaDeleteHolder(context: Context) : LegoMVVMDynamicViewItemHolder<
        QatcCtaDeleteDynamicViewItemVO,
        QatcCtaDeleteView,
        QatcCtaDeleteHolder.QatcCtaDeleteConfiguration,
        ProductUnitViewModel
        >(
    context,
    QatcCtaDeleteDynamicViewItemVO::class.java,
    QatcCtaDeleteView::class.java,
    QatcCtaDeleteHolder.QatcCtaDeleteConfiguration::class.java
) {
    // Removes the cartUiState observers so a reset holder no longer reacts to cart changes.
    override fun onReset() {
        clearViewModelObservers(viewModel)
    }

    private var viewModel: ProductUnitViewModel? = null

    override fun getViewModel(): ProductUnitViewModel? = viewModel

    // Observers on the outgoing model are cleared before the swap, and setting the same instance
    // again does nothing. The new model is observed only at the next onBind.
    override fun setViewModel(value: ProductUnitViewModel?) {
        if (viewModel != value) {
            clearViewModelObservers(viewModel)
            viewModel = value
        }
    }

    // No action object is supplied; clicks go through the listeners below, and the view sends the
    // button logging.
    override fun onGetActionVO(viewItemVO: QatcCtaDeleteDynamicViewItemVO?): ActionVO<*>? = null

    override fun onGetLoggingVO(dynamicViewItemVO: QatcCtaDeleteDynamicViewItemVO?): Any? = null

    /**
     * [QatcCtaDeleteViewItemVO] 의 속성들을 뷰에 반영한다
     * cartUiState 를 통해 cta 와 delete 중 한개만 반영된다
     */
    override fun onBind(
        item: QatcCtaDeleteDynamicViewItemVO?,
        processor: DynamicViewItemProcessor,
        configuration: QatcCtaDeleteConfiguration?
    ) {
        // Clearing first keeps observers from piling up when the same holder is bound again.
        clearViewModelObservers(viewModel)

        // The configuration's snapshot makes the buttons correct before any observer callback
        // arrives.
        updateButtons(view, item?.data, configuration?.cartUiState)

        // 장바구니 상태가 바뀔 때마다 버튼을 다시 결정한다
        viewModel?.cartUiState?.observe(view.getOrCreateLifecycleOwner()) { cartUiState ->
            onCartStateChanged(this, item?.data, cartUiState)
        }
    }

    // Only the item data is required. A null configuration or cart state still binds and shows the
    // CTA.
    override fun canBind(item: QatcCtaDeleteDynamicViewItemVO?, configuration: QatcCtaDeleteConfiguration?): Boolean {
        return item?.data != null
    }

    /**
     * [ProductUnitViewModel.cartUiState] 와 [QatcCtaDeleteViewItemVO] 를 이용해
     * cta 버튼 혹은 delete 버튼을 결정하고 바인딩한다
     */
    private fun onCartStateChanged(holder: QatcCtaDeleteHolder, data: QatcCtaDeleteViewItemVO?, cartUiState: ProductUnitCartUiStateVO?) {
        updateButtons(holder.view, data, cartUiState)
    }

    override fun onCreateView(context: Context): QatcCtaDeleteView = QatcCtaDeleteView(context)

    // Created once per holder and reused across binds. The listener reads viewModel when clicked,
    // so it acts on whichever model is current at that time.
    private val ctaClickListener = View.OnClickListener {
        viewModel?.addCurrentToCart()
    }

    private val deleteClickListener = View.OnClickListener {
        viewModel?.removeCurrentFromCart()
    }

    /**
     * cta 버튼이나 delete 버튼을 결정하고 바인딩 하는 부분
     * 담긴 수량이 있으면 delete, cartState 가 널이거나 수량이 없으면 cta 를 보여준다
     */
    private fun updateButtons(view: QatcCtaDeleteView, data: QatcCtaDeleteViewItemVO?, cartUiState: ProductUnitCartUiStateVO?) {
        // Hiding the other button first also clears its click listener, so only the visible button
        // can fire. For example, a quantity of 2 shows delete, while a quantity of 0 or a null
        // state falls back to 0 and shows the CTA.
        if ((cartUiState?.currentQuantity ?: 0) > 0) {
            view.hideCtaButton()
            view.bindDeleteButton(data?.delete, deleteClickListener)
        } else {
            view.hideDeleteButton()
            view.bindCtaButton(data?.cta, ctaClickListener)
        }
    }

    /**
     * [QatcCtaDeleteConfiguration] 클래스는 [ProductUnitCartUiStateVO] 를 담는다
     */
    class QatcCtaDeleteConfiguration(val cartUiState: ProductUnitCartUiStateVO?) : DynamicViewItemConfiguration()

    // Removes the observers registered with this view's lifecycle owner, the same owner onBind
    // observes with.
    private fun clearViewModelObservers(viewModel: ProductUnitViewModel?) {
        viewModel?.cartUiState?.removeObservers(view.getOrCreateLifecycleOwner())
    }
}
