/*
 * Renders the installment block of a product detail list: a rich-text subtitle, a disclaimer and
 * one FlexboxLayout per installment item. setData is the entry point. It hides the view when the
 * entity carries no data. Otherwise it binds the server-driven disclaimer and list when present
 * and falls back to the FlexBoxVO ones. Both list binders clear and refill the same container, so
 * a repeated setData replaces the items instead of appending them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.installment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInstallmentListBinding
import com.telvilia.mobile.domain.sdp.dto.InstallmentListEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_INSTALLMENT_LIST")
class InstallmentListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<InstallmentListEntity>, ContextEventHelper {

    /**
     * Inflating with this as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: ProductDetailViewInstallmentListBinding =
        ProductDetailViewInstallmentListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the logging payload of the last non-null entity; a later null entity hides the view
     * but leaves this value as it was.
     */
    private var logging: LoggingVO? = null

    init {
        // Full width and content height are set here so the view has layout params even before a
        // parent assigns its own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * No style changes are applied; the interface requires this override.
     */
    override fun adjustStyle(entity: InstallmentListEntity?) {
    }

    override fun setData(entity: InstallmentListEntity?) {
        val data = entity?.entity
        when (data) {
            null -> {
                // GONE rather than INVISIBLE, so a missing entity takes no space in the list.
                visibility = GONE
            }
            else -> {
                visibility = VISIBLE
                logging = data.logging

                this.binding.subTitle.renderRichTextWithFlag(data.subTitle)

                // When the server-driven disclaimer exists it is bound with hideIfEmpty and its
                // padding is then zeroed; otherwise the FlexBoxVO disclaimer is bound.
                data.sduiDisclaimer?.let {
                    this.binding.disclaimer.bindFlexLayoutWithSize(it, DependenciesProviderImpl.createCommonProvider(context), 0, hideIfEmpty = true)
                    this.binding.disclaimer.setPadding(0, 0, 0, 0)
                } ?: this.binding.disclaimer.bindFlexBox(data.disclaimer)
                // The server-driven list takes priority; the FlexBoxVO list is used only when it
                // is null.
                if (data.sduiInstallmentList != null) {
                    bindSduiInstallmentList(data.sduiInstallmentList)
                } else {
                    bindInstallmentList(data.installmentList)
                }
                // Exposure logs are sent on every bind with data, so binding the same entity twice
                // logs twice.
                ComponentLogFacade.sendExposureLogs(data.logging)
            }
        }

    }

    private fun bindInstallmentList(data: List<*>?) {
        // When hasItems is false the container is only hidden, not cleared, so earlier children
        // remain attached but unseen.
        if (data.hasItems()) {
            this.binding.installList.removeAllViews()
            // Each element is cast to FlexBoxVO, so an element of any other type throws
            // ClassCastException.
            data?.forEachIndexed { idx, installmentItem ->
                val installmentItemData = installmentItem as FlexBoxVO
                val flex = FlexboxLayout(context).also {
                    // Width WRAP_CONTENT with weight 1 makes the items split the container's spare
                    // space evenly, e.g. three items each get a third of it.
                    it.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                }
                flex.bindFlexBox(
                    installmentItemData, actionServiceProvider = getActionServiceProvider()
                )
                // Inserting at idx keeps child order equal to list order after removeAllViews.
                this.binding.installList.addView(flex, idx)
            }
            this.binding.installList.setVisible()
        } else {
            this.binding.installList.setGone()
        }
    }

    private fun bindSduiInstallmentList(data: List<*>?) {
        if (data.hasItems()) {
            this.binding.installList.removeAllViews()
            // Same flow as bindInstallmentList, but elements are cast to UDynamicLayoutVO.
            data?.forEachIndexed { idx, installmentItem ->
                val installmentItemData = installmentItem as UDynamicLayoutVO
                val flex = FlexboxLayout(context).also {
                    it.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                }
                // The Gson provider comes from the application's Hilt entry point, fetched again
                // for each item, and feeds a provider that uses the unified protocol.
                EntryPointAccessors.fromApplication(
                    context,
                    CommonUiModuleEntryPoint::class.java
                ).commonGsonProvider.let {
                    flex.bindFlexLayoutWithSize(
                        installmentItemData,
                        DependenciesProviderImpl(
                            it,
                            actionServiceProvider = getActionServiceProvider(),
                            protocol = Protocol.UNIFIED_PROTOCOL
                        ),
                    )
                }

                this.binding.installList.addView(flex, idx)
            }
            // Shown only after at least one item has been added.
            this.binding.installList.setVisible()
        } else {
            this.binding.installList.setGone()
        }
    }

}
