/*
 * Renders a product-unit container button, created in the small filled blue style, from a dynamic
 * view item and routes its clicks. At bind time the feature control service runs one of two
 * lambdas for the "CHANGE_BUTTON_CLICK" key. One lambda binds a handler that takes over
 * up-rank-and-move-to-cart actions and passes every other action to the configured click listener.
 * The other binds the configured listener directly. The configuration's optional product store
 * supplies the bundle handler that receives the taken-over action.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.parts.ContainerButton

open class DefaultContainerButtonViewItemHolder (context: Context) : DynamicViewItemViewHolder<ContainerButtonDynamicViewItemVO, ContainerButton, DefaultContainerButtonViewItemHolder.ContainerButtonConfiguration>(context, ContainerButtonDynamicViewItemVO::class.java, ContainerButton::class.java, DefaultContainerButtonViewItemHolder.ContainerButtonConfiguration::class.java){
    override fun onCreateView(context: Context): ContainerButton {
        return ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_SMALL)
    }

    /**
     * Yields null when either the item or its data is null, so a missing payload means no action.
     */
    override fun onGetActionVO(vo: ContainerButtonDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    /**
     * Same null rule as the action: logging comes from the item's data or is null.
     */
    override fun onGetLoggingVO(vo: ContainerButtonDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    protected override fun onBind(vo: ContainerButtonDynamicViewItemVO?,
                                      dynamicViewItemProcessor: DynamicViewItemProcessor,
                                      configuration: ContainerButtonConfiguration?
    ) {
        // The `as` cast throws if the registry returns null or a different service type; it does
        // not fall back.
        val featureControlService = RdsExtensionServiceProvider.getInstance()[RDS_SERVICE_FEATURE_CONTROL] as RdsFeatureControlService
        // 기능 플래그에 따라 두 가지 버튼 바인딩 중 하나를 실행한다.
        featureControlService.run("CHANGE_BUTTON_CLICK",
            {
                runChangeButtonClick(this, vo, configuration)
            },
            {
                updateButtonFallback(this, vo, configuration)
            })
    }

    /**
     * The product store defaults to null, so a configuration from createConfiguration takes over
     * up-rank clicks without forwarding them anywhere.
     */
    class ContainerButtonConfiguration constructor(val productStore: ProductScopedModuleStore? = null) : DynamicViewItemConfiguration()

    companion object {
        fun createConfiguration(): ContainerButtonConfiguration {
            return ContainerButtonConfiguration()
        }

        private fun runChangeButtonClick(
            holder: DefaultContainerButtonViewItemHolder,
            vo: ContainerButtonDynamicViewItemVO?,
            configuration: ContainerButtonConfiguration?
        ) {
            // The service provider falls back to the singleton when the configuration or its own
            // provider is null.
            bindContainerButton(
                holder.view,
                vo?.data,
                onClickListener = { view, vo ->
                    handleButtonClick(holder, configuration, view, vo)
                },
                rdsExtensionServiceProvider = configuration?.serviceProvider
                    ?: RdsExtensionServiceProvider.getInstance()
            )
        }

        private fun handleButtonClick(
            holder: DefaultContainerButtonViewItemHolder,
            configuration: ContainerButtonConfiguration?,
            view: View,
            vo: ActionVO<*>?
        ): Boolean {
            // Up-rank actions stop here and never reach the configured click listener, even if one
            // is set.
            if (vo is UpRankProductAndMoveToCartActionVO) {
                return holder.upRankAndMoveToCart(vo, configuration)
            }
            // Comparing with true turns a missing configuration, missing listener or null result
            // into false.
            return configuration?.clickListener?.onClick(view, vo) == true
        }

        private fun updateButtonFallback(
            holder: DefaultContainerButtonViewItemHolder,
            vo: ContainerButtonDynamicViewItemVO?,
            configuration: ContainerButtonConfiguration?
        ) {
            bindContainerButton(
                holder.view,
                vo?.data,
                onClickListener = configuration?.clickListener,
                rdsExtensionServiceProvider = configuration?.serviceProvider
                    ?: RdsExtensionServiceProvider.getInstance()
            )
        }
    }

    private fun upRankAndMoveToCart(vo: UpRankProductAndMoveToCartActionVO, configuration: ContainerButtonConfiguration?): Boolean {
        // An action without data is reported as not handled.
        val containerButtonVO = vo.data ?: return false
        // A plain `let` runs on a possibly null value; the `is` check below filters null out.
        configuration?.productStore?.bundleHandler?.value.let {
            if (it is LegoActionProxy) {
                it.upRankProductAndMoveToCart(containerButtonVO)
            }
        }
        // Reports handled whenever data exists, even if no LegoActionProxy was found.
        return true
    }
    override fun canBind(vo: ContainerButtonDynamicViewItemVO?,
                               configuration: ContainerButtonConfiguration?): Boolean {
        // Binds when either text field is non-empty: text "" with a null textExpression gives
        // false, while text "Buy" gives true.
        return !(vo?.data?.textExpression.isNullOrEmpty() && vo?.data?.text.isNullOrEmpty())
    }
}
