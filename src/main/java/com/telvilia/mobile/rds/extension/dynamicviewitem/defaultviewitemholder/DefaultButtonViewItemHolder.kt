/*
 * Binds button VOs into a ButtonComponentView through applyButtonConfig. canBind accepts items
 * with a text expression, text or image. Action and logging come from the VO's data. At bind time
 * a feature-control flag chooses what is passed. With the flag on, the configuration's
 * clickListener and a service provider are passed. With the flag off, only the data is passed.
 * create() is the factory for configurations.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig

open class DefaultButtonViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<ButtonDynamicViewItemVO, ButtonComponentView, DefaultButtonViewItemHolder.ButtonConfiguration>
        (
        context,
        ButtonDynamicViewItemVO::class.java,
        ButtonComponentView::class.java,
        ButtonConfiguration::class.java
    ) {

    /**
     * Adds no members; the clickListener and serviceProvider that onBind reads come from
     * DynamicViewItemConfiguration.
     */
    class ButtonConfiguration : DynamicViewItemConfiguration()

    companion object {
        /**
         * Returns a fresh configuration with no listener or provider set until the caller assigns
         * them.
         */
        fun create(): ButtonConfiguration =
            ButtonConfiguration()

    }

    override fun onCreateView(context: Context): ButtonComponentView = ButtonComponentView(context)

    override fun onGetActionVO(vo: ButtonDynamicViewItemVO?) = vo?.data?.action

    override fun onGetLoggingVO(vo: ButtonDynamicViewItemVO?) = vo?.data?.logging

    /**
     * For example, data with empty text and textExpression but an image still binds; a null vo or
     * null data gives false.
     */
    override fun canBind(vo: ButtonDynamicViewItemVO?, configuration: ButtonConfiguration?) =
        !(vo?.data?.textExpression.isNullOrEmpty())
            || !(vo?.data?.text.isNullOrEmpty())
            || vo?.data?.image != null

    /**
     * Both branches bind the same data, and only the flag-on branch reads the
     * configuration.
     */
    override fun onBind(vo: ButtonDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: ButtonConfiguration?) {
        // 플래그가 켜져 있으면 configuration의 clickListener와 serviceProvider를 함께 전달한다.
        (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_FEATURE_CONTROL) as RdsFeatureControlService).run(
            "RDS-5128-FLEXBOX_PASS_EXTENSION_PROVIDER_INSIDE",
            {
                // Falls back to the shared singleton when there is no configuration or its
                // serviceProvider is null, so applyButtonConfig always gets a provider on this
                // branch.
                val provider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
                // A null configuration passes a null listener here.
                view.applyButtonConfig(
                    vo = vo?.data,
                    listener = configuration?.clickListener,
                    extensionServiceProvider = provider,
                )
            },
            {
                // listener and extensionServiceProvider are left at applyButtonConfig's defaults,
                // so a configured clickListener is not passed.
                view.applyButtonConfig(vo = vo?.data)
            }
        )
    }



}
