/*
 * Renders a server-driven flexbox layout for a pay-info item and lets callers read back the
 * layout's wrapper background. bind builds a fresh CheckoutSDUIContainerActionHandler and
 * dependency provider each time, hands sduiContent to the flexbox binder, then queues padding
 * updates to run after the layout is bound. getWrapperBackground walks the rendered template for
 * the node with id wrapperFlexbox.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import com.telvilia.front.datamodel.common.definition.lego.FlexBoxInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.findContainerView
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemFlexboxV2Binding
import com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerV2VO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutSDUIContainerActionHandler
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import dagger.hilt.android.EntryPointAccessors

class PayInfoSDUIContainerV2VH(
    private val binding: CheckoutViewItemFlexboxV2Binding
) : PayInfoSubItemViewHolder(
    binding.root, "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING"
) {

    /**
     * Set from applyWowCardBackground on each bind, and false when that value is null.
     */
    private var wowCardBackground = false

    fun bind(data: PayInfoSDUIContainerV2VO) {
        wowCardBackground = data.applyWowCardBackground ?: false
        val actionHandler = CheckoutSDUIContainerActionHandler()
        val extToolProvider = RdsCustomExtensionServiceProvider().apply {
            putService(RDS_SERVICE_ACTION_HANDLE, actionHandler)
        }
        // The Gson provider comes from the application-level Hilt entry point, not from the
        // holder.
        val entryPoint = EntryPointAccessors.fromApplication(
            getItemContext(),
            CommonUiModuleEntryPoint::class.java
        )
        val dependenciesProvider = DependenciesProviderImpl(
            commonGsonProvider = entryPoint.getCommonGsonProvider(),
            rdsCustomExtensionServiceProvider = extToolProvider,
            unifiedProtocol = Protocol.UNIFIED_PROTOCOL
        )

        binding.flexbox.bindFlexLayoutWithSize(data.sduiContent, dependenciesProvider, -1)
        data.templateStyle?.let {
            binding.flexbox.post {
                WidgetUtil.setPaddingFromVo(binding.root, data.templateStyle?.padding)
            }
        }
        // Runnables posted to the same view run in the order they were queued, so when both
        // templateStyle and padding are set, data.padding is applied last and replaces the
        // template padding.
        data.padding?.let {
            binding.flexbox.post {
                WidgetUtil.setPaddingFromVo(binding.root, data.padding)
            }
        }
    }

    /**
     * Returns null if the container, its view holder, the node or its style is missing. The node's
     * innerParams must be a FlexBoxInnerParamsVO, because any other type throws
     * ClassCastException.
     */
    fun getWrapperBackground(): BackgroundVO? {
        return binding.flexbox.findContainerView()?.viewHolder
            ?.findTemplateNodeById("wrapperFlexbox")
            ?.innerParams?.let { it as FlexBoxInnerParamsVO }
            ?.style?.background
    }

    fun getBinding() = binding
}
