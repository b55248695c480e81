/*
 * Binds a quick-add-to-cart dynamic view item to a QatcView and picks the item's click behaviour.
 * When the action is an option-table bottom-sheet action with a payload and the configuration has
 * a widget entity, a click on the whole view opens that sheet through the module store. Otherwise
 * the view's own click binding adds the current product to the cart through the view model. The
 * view model comes in through setViewModel. Its cartUiState is observed on the view's lifecycle
 * owner, and observers are removed on reset, before each bind and when the view model changes, so
 * repeated binds do not stack them.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetActionVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

class QatcHolder(
    context: Context
) : LegoMVVMDynamicViewItemHolder<
        QatcDynamicViewItemVO,
        QatcView,
        QatcHolder.QatcConfiguration,
        ProductUnitViewModel
        >(context, QatcDynamicViewItemVO::class.java, QatcView::class.java, QatcHolder.QatcConfiguration::class.java) {

    // viewModel is read when the click happens, so the click uses whichever view model is set at
    // that moment and does nothing while it is null.
    private val clickListener = View.OnClickListener {
        viewModel?.addCurrentToCart()
    }

    // widgetEntity must be non-null for the bottom-sheet path. moduleStore may be null, in which
    // case that path's click does nothing.
    class QatcConfiguration(
        val moduleStore: ProductScopedModuleStore?,
        val widgetEntity: RdsProductUnitWidgetEntity?
    ) : DynamicViewItemConfiguration()

    private var viewModel: ProductUnitViewModel? = null

    override fun onReset() {
        unobserveViewModel(viewModel)
    }

    override fun onCreateView(context: Context): QatcView {
        return QatcView(context)
    }

    override fun onBind(
        vo: QatcDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: QatcConfiguration?
    ) {
        val type = vo?.data?.action?.type
        // The safe cast gives null for any other action class. So an action whose type string
        // matches but is not OpenOptionTableBottomSheetActionVO leaves openBottomSheet null and
        // falls through to the cart click binding.
        val optionTableAction = vo?.data?.action as? OpenOptionTableBottomSheetActionVO
        val openBottomSheet = optionTableAction?.data?.openBottomSheet
        val productInfo = optionTableAction?.data?.productInfo
        val logging = optionTableAction?.data?.logging

        // The whole view opens the option table bottom sheet when the action asks for it
        if (type == "OPEN_OPTION_TABLE_BOTTOM_SHEET" && openBottomSheet != null && productInfo != null && configuration?.widgetEntity != null) {
            // Every call in this chain is a safe call, so a missing module store, handler or
            // handler value makes the click a no-op. vo.data.logging is cast to a Map and becomes
            // null when it is not a map.
            WidgetUtil.setThrottledClickListener(view) {
                configuration.moduleStore?.reviewCountHandler
                    ?.value
                    ?.openOptionTableBottomSheetFromLego(
                        openBottomSheet,
                        productInfo,
                        logging,
                        DisplayItemExtractUtil.toLogging(vo?.data?.logging as? Map<String, Any>),
                        configuration.widgetEntity
                    )
            }
        } else {
            view.bindClickListener(vo?.data, clickListener)
        }

        // Clearing the observers first keeps a single cartUiState observer on this owner across
        // rebinds. No observer is added while viewModel is null.
        unobserveViewModel(viewModel)
        viewModel?.cartUiState?.observe(view.getOrCreateLifecycleOwner()) {
            view.bindCartUiState(it)
        }
    }

    // Neither logging nor an action is supplied to the base holder, because this holder sets up
    // its own clicks in onBind.
    override fun onGetLoggingVO(vo: QatcDynamicViewItemVO?): Any? = null

    override fun onGetActionVO(vo: QatcDynamicViewItemVO?): ActionVO<*>? = null

    // Items without data are refused, so onBind can rely on vo.data being there for the view
    // binding.
    override fun canBind(vo: QatcDynamicViewItemVO?, configuration: QatcConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun setViewModel(viewModel: ProductUnitViewModel?) {
        // Setting the same instance again keeps its observer. A new instance is stored without
        // being observed, and observation only starts at the next onBind.
        if (this.viewModel != viewModel) {
            unobserveViewModel(this.viewModel)
            this.viewModel = viewModel
        }
    }

    override fun getViewModel(): ProductUnitViewModel? = viewModel

    private fun unobserveViewModel(viewModel: ProductUnitViewModel?) {
        // removeObservers drops every observer registered on this owner for cartUiState, not only
        // the one added in onBind.
        viewModel?.cartUiState?.removeObservers(view.getOrCreateLifecycleOwner())
    }
}
