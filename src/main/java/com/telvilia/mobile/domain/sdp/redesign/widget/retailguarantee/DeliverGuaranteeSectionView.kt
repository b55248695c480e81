/*
 * Shows the delivery guarantee section of a product page as a list item. bind unpacks the entity,
 * and setData then fills the description, builds the badge row, schedules an optional tooltip, and
 * wires the section and its policy icon to open a policy dialog. The popup and tooltip helpers
 * live in the companion object and receive the section explicitly, reading its context and
 * binding. prepare sets the default padding. setAssuranceStyle is a separate public call that adds
 * a styled background, its own padding, and side and bottom margins.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRetailGuaranteeSectionBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliverGuaranteeEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliverGuaranteeItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliverGuaranteePolicy
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.ToolTipManager
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.TooltipV2

class DeliverGuaranteeSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),IViewHolder<DeliverGuaranteeEntity> {
    /**
     * The binding has no layoutParams, so this assignment sizes the section view itself.
     */
    private val binding = ProductDetailViewRetailGuaranteeSectionBinding.inflate(LayoutInflater.from(context), this).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("InflateParams")
    private fun setClickAction(view: View, policy: DeliverGuaranteePolicy?, logging: LoggingVO?) {
        // The policy and logging are captured at bind time, so each rebind replaces the listener
        // with the current data.
        view.setOnClickListener { showGuaranteePopup(this, policy, logging, it) }
    }

    private fun scheduleTooltip(info: ToolTip?) {
        info?.let {
            // post defers showing the tooltip to later work on the UI thread, after the current
            // bind has returned, rather than showing it during bind.
            post { showTooltip(this, it) }
        }
    }

    override fun bind(item: DeliverGuaranteeEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.let {
            setData(it)
        }
    }

    override fun prepare(item: DeliverGuaranteeEntity?) {
        val padding = dpToPx(16, context)
        setPadding(padding, dpToPx(8, context), padding, 0)
    }

    private fun setData(item: DeliverGuaranteeItemDTO) {
        SdpTextUtil.setTextAttributes(binding.description, item.description)
        // A null badge list only hides the row. An empty list hides the row and removes its old
        // children. A non-empty list shows the row and appends one BadgeOfImage per entry.
        item.badges?.let {
            if (it.isEmpty()) {
                binding.badgeContainer.visibility = GONE
                binding.badgeContainer.removeAllViews()
            } else {
                binding.badgeContainer.visibility = VISIBLE
                it.forEach { info ->
                    BadgeOfImage(context).let { view ->
                        view.setData(info)
                        binding.badgeContainer.addView(view)
                    }
                }
            }
        } ?: let { binding.badgeContainer.visibility = GONE }
        scheduleTooltip(item.tooltip)
        ProductDetailUtil.bindImageButton(binding.guaranteePolicyIcon, item.guaranteePolicyIcon)
        // The whole section and the policy icon open the same popup with the same logging.
        setClickAction(binding.root, item.guaranteePolicy, item.logging)
        setClickAction(binding.guaranteePolicyIcon, item.guaranteePolicy, item.logging)
        ComponentLogFacade.logImpression(item.logging)
    }

    fun setAssuranceStyle(style: StyleVO?) {
        style?.let {
            // The StyleVO passed in is changed in place. A missing border is replaced with one of
            // radius 4 before the background drawable is built from it.
            if (it.border == null) it.border = BorderVO().apply {
                setRadius(4)
            }
            background = WidgetUtil.createBackgroundDrawable(it, context)
            setPadding(dpToPx(14, context), dpToPx(10, context), dpToPx(14, context), dpToPx(10, context))
            (layoutParams as? MarginLayoutParams)?.let { p ->
                dpToPx(16, context).let { margin ->
                    p.leftMargin = margin
                    p.rightMargin = margin
                    p.bottomMargin = margin
                }
                p
            }.let {
                layoutParams = it
            }
        }
    }

    companion object {
        private fun showGuaranteePopup(
            section: DeliverGuaranteeSectionView,
            policy: DeliverGuaranteePolicy?,
            logging: LoggingVO?,
            it: View?
        ) {
            section.context?.let {
                ActivityUtil.findActivity(it).let { activity ->

                    if (activity == null || activity.isFinishing) return

                    val dialogContent = DeliverGuaranteeDialogContentView(section.context)
                    dialogContent.setData(policy)
                    val dialog = CommonDialog.createDialog(activity, dialogContent)
                    // The close button is wired only when a dialog was created. The click is
                    // logged in either case, once an activity was found.
                    if (dialog != null) {
                        dialog.show()
                        dialogContent.findViewById<View>(R.id.product_detail_retail_guarantee_close).setOnClickListener { view ->
                            dismissPopup(dialog, view)
                        }
                    }
                    ComponentLogFacade.logClick(logging)
                }
            }
        }

        private fun dismissPopup(popup: Dialog,view: View) {
            popup.dismiss()
        }

        private fun showTooltip(section: DeliverGuaranteeSectionView, tip: ToolTip) {
            // A new tooltip is built each time. The bottom arrow fits the ABOVE alignment below,
            // pointing down at the description.
            val v = TooltipV2(section.context).apply {
                setText(SdpTextUtil.buildText(tip.title))
                setArrowPosition(TooltipV2.ArrowPosition.BOTTOM)
                setStyle(TooltipV2.Style.MEDIUM)
                dismissAfter(3000L)
            }

            // The tooltip is centred horizontally above the section's description text and spans
            // the full content width.
            ToolTipManager.createTooltip(section.context)
                .setContentFullWidth(v)
                .align(Align.Horizontal.CENTER, Align.Vertical.ABOVE)
                .attachTarget(section.binding.description)
        }
    }
}
