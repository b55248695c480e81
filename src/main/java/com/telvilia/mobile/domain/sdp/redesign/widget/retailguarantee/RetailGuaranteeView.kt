/*
 * Shows a retail guarantee row: a description and an optional policy icon. Tapping the row or the
 * icon opens a dialog with the policy's title and description. It works as a list view holder:
 * bindView passes the item's entity to setData, and bindStyle sets the outer padding. setData also
 * logs an impression on each call, and opening the popup logs a click.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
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
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRetailGuaranteeBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.GuaranteePolicy
import com.telvilia.mobile.domain.sdp.redesign.dto.RetailGuaranteeEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.RetailGuaranteeItemDTO
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class RetailGuaranteeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<RetailGuaranteeEntity>{

    private val binding = ProductDetailViewRetailGuaranteeBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Nothing is bound when either the item or its entity is null.
     */
    override fun bindView(item: RetailGuaranteeEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.let { setData(it) }
    }

    override fun bindStyle(item: RetailGuaranteeEntity?) {
        // The padding is 16dp on the left and right, 8dp on top and none at the bottom; the item
        // is not read.
        val padding = 16.dpToPx(context)
        setPadding(padding, 8.dpToPx(context), padding, 0)
    }

    /**
     * A null style does nothing. When the style has no border, a BorderVO with radius 4 is written
     * into the passed style object itself, so the caller's StyleVO changes too.
     */
    fun setAssuranceStyle(style: StyleVO?) {
        style?.apply {
            // Falls back to a rounded border when the style has none
            if (border == null) {
                val borderVO = BorderVO()
                borderVO.radius = 4
                border = borderVO
            }

            // The background drawable is built from the style after the border fallback has been
            // applied, so that it can use the rounded border.
            background = WidgetUtil.getBackgroundDrawable(this, context)

            setPadding(14.dpToPx(context), 10.dpToPx(context), 14.dpToPx(context), 10.dpToPx(context))
            // The margins of 16dp on the left, right and bottom go onto the existing
            // MarginLayoutParams object.
            layoutParams = (layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = 16.dpToPx(context)
                rightMargin = 16.dpToPx(context)
                bottomMargin = 16.dpToPx(context)
            }
        }
    }

    fun setData(item: RetailGuaranteeItemDTO) {
        SdpTextUtil.setTextAttributes(binding.guaranteeDescription, item.description)

        // The flag records whether an icon was given. Without an icon, the image button is hidden
        // below; with one, it is bound and its visibility is not changed here.
        var hasGuaranteePolicyIcon = true
        item.guaranteePolicyIcon?.let { guaranteePolicyIcon ->
            ProductDetailUtil.bindImageButton(binding.guaranteePolicyIcon, guaranteePolicyIcon)
        } ?: run {
            hasGuaranteePolicyIcon = false
        }

        if (!hasGuaranteePolicyIcon) {
            binding.guaranteePolicyIcon.visibility = GONE
        }

        // The root and the icon get identical listeners, so a tap on either one opens the same
        // popup with the same logging.
        bindPolicyClickListener(binding.root, item.guaranteePolicy, item.logging)
        bindPolicyClickListener(binding.guaranteePolicyIcon, item.guaranteePolicy, item.logging)

        // An impression is logged on every setData call, so binding the same item again logs it
        // again.
        ComponentLogFacade.logImpression(item.logging)
    }

    @SuppressLint("InflateParams")
    private fun bindPolicyClickListener(view: View, guaranteePolicy: GuaranteePolicy?, loggingVO: LoggingVO?) {
        view.setOnClickListener {
            // The popup is anchored to this whole view for its context, whichever view was tapped.
            showPolicyPopup(this@RetailGuaranteeView, guaranteePolicy, loggingVO, it)
        }
    }

    companion object {
        private fun showPolicyPopup(view: View, guaranteePolicy: GuaranteePolicy?, loggingVO: LoggingVO?, v: View) {
            // The host activity is found from the view's context. If there is none, or it is
            // finishing, no dialog is built and no click is logged.
            view.context?.let { context ->
                ActivityUtil.getActivity(context)?.let { activity ->
                    if (activity.isFinishing) {
                        return@let
                    }
                    // The popup layout is inflated with no parent because the dialog hosts it; if
                    // the root is not a ConstraintLayout, nothing is shown.
                    val layout = activity.layoutInflater.inflate(R.layout.product_detail_view_guarantee_policy_popup, null, false) as? ConstraintLayout

                    layout?.let {
                        val title = it.findViewById<TextView>(R.id.product_detail_retail_guarantee_title)
                        val description = it.findViewById<TextView>(R.id.product_detail_retail_guarantee_description)

                        // A null policy means no dialog and no click log.
                        guaranteePolicy?.let { policy ->
                            SdpTextUtil.setTextAttributes(title, policy.title)
                            SdpTextUtil.setTextAttributes(description, policy.description)

                            CommonDialog.createDialog(activity, it)?.let { dialog ->
                                dialog.show()
                                // The close button is wired only after the dialog exists, because
                                // its listener needs the dialog to dismiss it.
                                it.findViewById<View>(R.id.product_detail_retail_guarantee_close).setOnClickListener { view -> dismissPopup(dialog, view) }
                            }

                            // The click is logged whenever the policy is present, even if
                            // createDialog returned null.
                            ComponentLogFacade.logClick(loggingVO)

                        }
                    }
                }
            }
        }

        private fun dismissPopup(popup: Dialog, view: View) {
            popup.dismiss()
        }
    }
}
