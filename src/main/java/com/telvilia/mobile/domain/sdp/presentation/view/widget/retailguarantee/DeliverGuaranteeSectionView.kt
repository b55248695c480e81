/*
 * Renders the delivery-guarantee section of the product detail list, bound through IViewHolder
 * with a DeliverGuaranteeEntity. It shows a description, a row of BadgeOfImage badges, a policy
 * icon and, if present, a tooltip above the description. Tapping the section or the icon opens a
 * dialog built from DeliverGuaranteeDialogContentView. The tooltip is attached through a manager
 * held by the scoped module store, which bindScopedModuleStore must supply before the posted
 * tooltip code runs. Each bind sends exposure logs, and each tap sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRetailGuaranteeSectionBinding
import com.telvilia.mobile.domain.sdp.dto.DeliverGuaranteeEntity
import com.telvilia.mobile.domain.sdp.dto.DeliverGuaranteeItemDTO
import com.telvilia.mobile.domain.sdp.dto.DeliverGuaranteePolicy
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.TooltipV2

@CommonViewTypeInList(type = "PRODUCT_DETAIL_DIRECT_DELIVERY_GUARANTEE")
class DeliverGuaranteeSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IViewHolder<DeliverGuaranteeEntity>, ProductDetailScopedModuleStoreBinder {
    private val binding = ProductDetailViewRetailGuaranteeSectionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until bindScopedModuleStore is called. While it is null, showTooltip builds a
     * tooltip but never attaches it.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each tap builds a new content view and a new dialog, so no earlier dialog content is reused.
     * If no activity can be found, or the activity is finishing, the tap does nothing, and no logs
     * are sent either.
     */
    private fun setPolicyClickListener(v: View, policy: DeliverGuaranteePolicy?, logging: LoggingVO?) {
        ClickHookDispatcher.setOnClickListener(v) {
            if (context == null) {
                return@setOnClickListener
            }
            val activity = ActivityUtil.findActivity(context) ?: return@setOnClickListener

            if (activity.isFinishing) {
                return@setOnClickListener
            }

            with(DeliverGuaranteeDialogContentView(context)) {
                this.setData(policy)
                val dialog = CommonDialog.createViewDialog(activity, this)
                dialog?.run {
                    TouchHookDispatcher.showDialog(this)
                    // Here this@with is the content view and this is the dialog. The close button
                    // is looked up inside the content view, and it dismisses that dialog.
                    ClickHookDispatcher.setOnClickListener(this@with.findViewById<View>(R.id.product_detail_retail_guarantee_close)) {
                        this.dismiss()
                    }
                }
            }
            // Click logs are sent even when createViewDialog returned null and no dialog was
            // shown.
            ComponentLogFacade.sendClickLogs(logging)
            ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "PRICE_POLICY")
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * The data argument is ignored. Padding is always 16dp on the sides, 8dp on top and 0 at the
     * bottom.
     */
    override fun adjustStyle(data: DeliverGuaranteeEntity?) {
        val halfPadding = dpToPixels(16, context)
        setPadding(halfPadding, dpToPixels(8, context), halfPadding, 0)
    }

    /**
     * A null entity, or a null entity inside it, binds nothing, and the previously bound contents
     * stay.
     */
    override fun setData(data: DeliverGuaranteeEntity?) {
        data?.entity?.run {
            setData(this)
        }
    }

    /**
     * The public setData reaches this overload because its argument is a DeliverGuaranteeItemDTO.
     */
    private fun setData(data: DeliverGuaranteeItemDTO) {
        data.run {
            SdpTextUtil.setPlainText(binding.description, data.description)

            // Null badges only hide the container, and an empty list also removes the old badges.
            // A non-empty list appends new badges without removing the existing ones.
            data.badges?.run {
                if (isEmpty()) {
                    binding.badgeContainer.visibility = GONE
                    binding.badgeContainer.removeAllViews()
                } else {
                    binding.badgeContainer.visibility = VISIBLE
                    for (item in this) {
                        with(BadgeOfImage(context)) {
                            setData(item)
                            binding.badgeContainer.addView(this)
                        }
                    }
                }
            } ?: with(binding.badgeContainer) {
                visibility = GONE
            }

            showTooltip(data.tooltip)
            ProductDetailUtil.bindImageButton(binding.guaranteePolicyIcon, data.guaranteePolicyIcon, true, "PRICE_POLICY")
            // The whole section and the icon get the same listener, so a tap on either opens the
            // same policy dialog.
            setPolicyClickListener(binding.root, guaranteePolicy, logging)
            setPolicyClickListener(binding.guaranteePolicyIcon, guaranteePolicy, logging)

            // An exposure log is sent on every bind, including rebinding the same data.
            ComponentLogFacade.sendExposureLogs(logging)
        }
    }

    private fun showTooltip(tip: ToolTip?) {
        if (tip == null) {
            return
        }

        // Posting defers the work until after the current pass, so binding.description is in place
        // when the tooltip wrapper is attached to it.
        post {
            val v = TooltipV2(context).apply {
                text = SdpTextUtil.buildSpannable(context, tip.title)
                arrowPosition = TooltipV2.ArrowPosition.BOTTOM
                style = TooltipV2.Style.MEDIUM
                show(3000)
            }

            // If the store, its lazy manager or the wrapper is missing, the tooltip built above is
            // never attached.
            scopedModuleStore?.run {
                lazyToolTipManagerV2?.value?.createTooltipWrapper(context)?.apply {
                    setContent(v)
                    setAlignment(Align.Horizontal.CENTER, Align.Vertical.ABOVE)
                    attachTo(binding.description)
                }
            }
        }
    }
}
