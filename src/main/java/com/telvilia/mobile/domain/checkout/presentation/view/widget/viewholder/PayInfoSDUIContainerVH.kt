/*
 * Renders a server-driven flexbox layout for a pay-info item. bind wires a new
 * CheckoutSDUIContainerActionHandler into an extension provider and combines it with the
 * application's Gson provider in DependenciesProviderImpl. It then binds sduiContent, queues
 * padding to run after the bind, and logs the item's events.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemFlexboxBinding
import com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutSDUIContainerActionHandler
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import dagger.hilt.android.EntryPointAccessors

class PayInfoSDUIContainerVH(private val binding: CheckoutViewItemFlexboxBinding) : PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING") {

    fun bind(data: PayInfoSDUIContainerVO) {
        val actionHandler = CheckoutSDUIContainerActionHandler()
        val extServiceProvider = RdsCustomExtensionServiceProvider().apply {
            putService(RDS_SERVICE_ACTION_HANDLE, actionHandler)
        }
        val entryPoint = EntryPointAccessors.fromApplication(
            getItemContext(),
            CommonUiModuleEntryPoint::class.java
        )
        val dependenciesProvider = DependenciesProviderImpl(
            commonGsonProvider = entryPoint.getCommonGsonProvider(),
            rdsCustomExtensionServiceProvider = extServiceProvider,
            unifiedProtocol = Protocol.UNIFIED_PROTOCOL
        )

        // Each bind replaces the provider, so action handling uses the handler created in this
        // call.
        binding.flexbox.bindFlexLayoutWithSize(data.sduiContent, dependenciesProvider, -1)
        data.templateStyle?.let {
            binding.flexbox.post {
                WidgetUtil.setPaddingFromVo(binding.root, data.templateStyle?.padding)
            }
        }
        // Queued after the templateStyle runnable, so data.padding wins when both are present.
        data.padding?.let {
            binding.flexbox.post {
                WidgetUtil.setPaddingFromVo(binding.root, data.padding)
            }
        }
        // Logging runs on each bind, so rebinding the same item logs again.
        CheckoutUtils.logEventModels(data.loggings)
    }
}
