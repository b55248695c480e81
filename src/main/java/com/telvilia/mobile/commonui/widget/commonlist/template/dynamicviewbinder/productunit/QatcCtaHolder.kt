package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import com.telvilia.mobile.rds.extension.bindContainerButton
import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetActionVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.parts.ContainerButton

class QatcCtaHolder(context: Context) :
    LegoMVVMDynamicViewItemHolder<ContainerButtonDynamicViewItemVO, ContainerButton, QatcCtaHolder.QatcCtaConfiguration, ProductUnitViewModel>(
        context,
        ContainerButtonDynamicViewItemVO::class.java,
        ContainerButton::class.java,
        QatcCtaHolder.QatcCtaConfiguration::class.java
    ) {

    /**
     * [개요]
     * QatcCtaHolder에서 사용하는 설정 정보입니다.
     *
     * @param [store] 모듈 별 Store 모음
     * @param [widgetEntity] 레고 위젯 정보
     */
    class QatcCtaConfiguration(
        val store: ProductScopedModuleStore?,
        val widgetEntity: RdsProductUnitWidgetEntity?
    ) : DynamicViewItemConfiguration()

    private var viewModel: ProductUnitViewModel? = null

    override fun getViewModel(): ProductUnitViewModel? {
        return viewModel
    }

    override fun setViewModel(viewModel: ProductUnitViewModel?) {
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
        }
    }

    /**
     * Reads viewModel at click time, so a later setViewModel takes effect without rebinding. With
     * no view model the click does nothing.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        onCtaClick(this, view)
    }

    /**
     * QATC CTA 클릭 동작으로, ProductUnitViewModel#addCurrentToCart로 연결합니다.
     */
    private fun onCtaClick(holder: QatcCtaHolder, view: View) {
        val viewModel = holder.viewModel
        viewModel?.addCurrentToCart()
    }

    override fun onCreateView(context: Context): ContainerButton {
        return ContainerButton.create(context, ContainerButton.Style.OUTLINE_BLUE_MEDIUM)
    }

    override fun onBind(
        vo: ContainerButtonDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: QatcCtaConfiguration?
    ) {
        val button = view
        bindContainerButton(button, vo?.data)

        // The safe cast yields null for any other action class, which leaves all three values
        // below null and rules out the option table branch.
        val optionTableAction = vo?.data?.action as? OpenOptionTableBottomSheetActionVO
        val openBottomSheet = optionTableAction?.data?.openBottomSheet
        val productInfo = optionTableAction?.data?.productInfo
        val logging = optionTableAction?.data?.logging
        // The values above are read once per bind and captured by the listener, so a click uses
        // the VO bound at that time. A type of OPEN_OPTION_TABLE_BOTTOM_SHEET with a missing field
        // or widget entity falls through to the last branch, which adds to cart and calls
        // trackClick.
        WidgetUtil.setThrottledClickListener(view) { _ ->
            // 옵션 테이블 바텀시트 열기
            if (vo?.data?.action?.type == "OPEN_OPTION_TABLE_BOTTOM_SHEET" &&
                openBottomSheet != null &&
                productInfo != null &&
                configuration?.widgetEntity != null
            ) {
                configuration.store?.reviewCountHandler?.value?.openOptionTableBottomSheetFromLego(
                    openBottomSheet,
                    productInfo,
                    logging,
                    DisplayItemExtractUtil.toLogging(vo?.data?.logging as? Map<*, *>),
                    configuration.widgetEntity
                )
            } else if (vo?.data?.action?.type == "ADD_TO_CART_BY_CART_ID") {
                // The cart add runs first. Logging then goes through logByPassManually instead of
                // trackClick. When the store or tracker is null the logging is skipped, but the
                // cart add still happens.
                clickListener.onClick(view)
                configuration
                    ?.store
                    ?.analyticsTracker
                    ?.value
                    ?.logByPassManually(vo?.data?.logging)
            } else {
                // 그 외 액션은 장바구니 담기 후 로깅을 전송합니다.
                clickListener.onClick(view)
                trackClick(vo?.data?.logging)
            }
        }
    }

    /**
     * ContainerButtonDynamicViewItemVO가 빈 값이 아니어야 바인드 할 수 있도록 조건입니다.
     */
    override fun canBind(
        vo: ContainerButtonDynamicViewItemVO?,
        configuration: QatcCtaConfiguration?
    ): Boolean {
        return vo?.data != null
    }

    /**
     * The action and logging handed to the base class come straight from the VO data. Both are
     * null when data is null.
     */
    override fun onGetActionVO(vo: ContainerButtonDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: ContainerButtonDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }
}
