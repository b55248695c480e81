/*
 * Renders the second version of the retail guarantee row. setData shows an optional title, a
 * guarantee icon and a policy icon, and wires a tap on the whole row to either a guarantee popup
 * or a plain policy dialog. The time taken by setData is measured, joined with the creation time
 * set by RetailGuaranteeViewV2Factory, and attached to the item's logging before exposure logs go
 * out. adjustStyle takes the row's margins from the item's style. The dialog helpers live in the
 * companion object and work only from the view passed to them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.renderengine.utils.DataBindTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRetailGuaranteeV2Binding
import com.telvilia.mobile.domain.sdp.dto.GuaranteePolicy
import com.telvilia.mobile.domain.sdp.dto.GuaranteePopup
import com.telvilia.mobile.domain.sdp.dto.RetailGuaranteeItemV2DTO
import com.telvilia.mobile.domain.sdp.dto.RetailGuaranteeV2Entity
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.attachTimeMetrics
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

@CommonViewTypeInList(
    holderFactory = RetailGuaranteeViewV2Factory::class,
    type = "PRODUCT_DETAIL_RETAIL_GUARANTEE_V2"
)
class RetailGuaranteeViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<RetailGuaranteeV2Entity> {

    private val binding =
        ProductDetailViewRetailGuaranteeV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the start and end of the latest setData call and is overwritten on every bind.
     */
    private val dataBindTime = DataBindTime()
    /**
     * Public so the factory can assign an instance whose range covers construction; a view built
     * any other way keeps the instance created here.
     */
    var viewCreateTime = ViewCreateTime()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * The cast succeeds for the LinearLayout.LayoutParams set in init, because that class extends
     * MarginLayoutParams. If a parent has replaced them with params that have no margins, nothing
     * changes.
     */
    override fun adjustStyle(item: RetailGuaranteeV2Entity?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            val style = item?.entity?.style
            // Without a style, only the top margin is set, to 16dp, and the other margins keep
            // their earlier values. With a style, all four sides come from its dp values; for
            // example, leftSpace 12 gives a left margin of dpToPixels(12).
            if (style == null) {
                topMargin = dpToPixels(16, context)
            } else {
                leftMargin = dpToPixels(style.leftSpace, context)
                rightMargin = dpToPixels(style.rightSpace, context)
                topMargin = dpToPixels(style.topSpace, context)
                bottomMargin = dpToPixels(style.bottomSpace, context)
            }
        }
    }

    /**
     * A null entity or null inner item skips binding entirely, including the timing step and the
     * exposure logs.
     */
    override fun setData(entity: RetailGuaranteeV2Entity?) {
        entity?.entity?.let { setData(it) }
    }

    fun setData(item: RetailGuaranteeItemV2DTO) {
        // The start time is read before any binding step, so the range closed at the end covers
        // all the work this method does directly.
        SystemClockProvider.currentTime().let { startTime ->
            val builder = SpannedUtil.SpannableBuilder(this.context)
            item.title?.let { text ->
                binding.guaranteeTitle.setVisible()
                builder.appendList(text)
                binding.guaranteeTitle.text = builder.build()
            }

            item.guaranteeIcon?.let { icon ->
                binding.guaranteeIcon.setVisible()
                ImageLoader.requesterFromContext(context)
                    .load(icon.url)
                    .size(viewToPixels(icon.width), viewToPixels(icon.height))
                    .let { loader ->
                        binding.guaranteeIcon.alpha = if (icon.alpha > 0) icon.alpha else 1.0f
                        loader.into(binding.guaranteeIcon)
                    }
            }
            // The policy click is bound whenever a policy icon entry exists, even if it has no
            // image. The icon view itself is shown only when that image is present.
            item.guaranteePolicyIcon?.let {
                it.image?.let { image ->
                    binding.guaranteePolicyIcon.setVisible()
                    ProductDetailUtil.loadImage(binding.guaranteePolicyIcon, image, null)
                }
                bindPolicyClick(binding.root, item.guaranteePolicy, item.logging)
            }
            // Replaces the policy click listener on the root when a popup is present
            bindPopupClick(item)

            // The range closes once all binding steps are done; a start of 1000 and an end of 1012
            // records a span of 12 in SystemClockProvider's units.
            startTime.apply { dataBindTime.setRange(this, SystemClockProvider.currentTime()) }
            // Both metrics must be attached before sendExposureLogs runs, so that the exposure log
            // carries them.
            item.logging.attachTimeMetrics(viewCreateTime, dataBindTime)
            ComponentLogFacade.sendExposureLogs(item.logging)
        }
    }

    /**
     * With no popup, the root keeps whatever listener bindPolicyClick set, or none at all.
     */
    private fun bindPopupClick(dto: RetailGuaranteeItemV2DTO) {
        dto.guaranteePopup?.run {
            ClickHookDispatcher.setOnClickListener(binding.root) {
                showGuaranteePopup(this@run, dto, this@RetailGuaranteeViewV2)
            }
        }
    }

    private fun bindPolicyClick(view: View, policy: GuaranteePolicy?, vo: LoggingVO?) {
        ClickHookDispatcher.setOnClickListener(view) {
            showPolicyDialog(policy, vo, this)
        }
    }

    companion object {
        /**
         * Follows the same path as the first version's dialog but uses the v2 layout. It needs an
         * activity that is not finishing, found from the clicked view's context, a
         * ConstraintLayout popup root and a non-null policy. Click logs are sent whenever the
         * policy is non-null, even if createViewDialog returns null.
         */
        @JvmStatic
        private fun showPolicyDialog(
            policy: GuaranteePolicy?, vo: LoggingVO?, v: View
        ) {
            // The activity lookup uses the fully qualified commonui ActivityUtil because the
            // imported ActivityUtil name refers to the foundation class used by
            // isContextActivityAlive below.
            v.context?.let { context ->
                com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.findActivity(context)?.let { activity ->
                    if (!activity.isFinishing) {
                        (activity.layoutInflater.inflate(
                            R.layout.product_detail_view_guarantee_policy_popup_v2, null, false
                        ) as? ConstraintLayout)?.also {
                            val title =
                                it.findViewById<View>(R.id.product_detail_retail_guarantee_title)
                            val description =
                                it.findViewById<View>(R.id.product_detail_retail_guarantee_description)
                            policy?.let { policy ->
                                SdpTextUtil.setPlainText(title as TextView, policy.title)
                                SdpTextUtil.setPlainText(description as TextView, policy.description)
                                CommonDialog.createViewDialog(activity, it)?.let { dialog ->
                                    TouchHookDispatcher.showDialog(dialog)
                                    it.findViewById<View>(R.id.product_detail_retail_guarantee_close)
                                        .let { view ->
                                            ClickHookDispatcher.setOnClickListener(view) {
                                                dismissDialog(
                                                    dialog, it
                                                )
                                            }
                                        }
                                }
                                ComponentLogFacade.sendClickLogs(vo)
                                ImplicitLoggingUtil.logClickEvent(v, emptyArray(), "guaranteePolicy")
                            }

                        }
                    }
                }
            }

        }

        /**
         * Builds and binds the popup content before checking whether the activity is alive. It
         * then shows a fixed dialog with a black close icon and a bottom button, using a fixed
         * default title when the popup has none. The row's click logs are sent even when the
         * activity is gone and no dialog is shown.
         */
        @JvmStatic
        private fun showGuaranteePopup(
            guaranteePopup: GuaranteePopup, dto: RetailGuaranteeItemV2DTO, v: View
        ) {
            val popupView = RetailGuaranteePopupView(v.context)
                .apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                .apply {
                    bindData(guaranteePopup)
                }

            v.context?.takeIf { ActivityUtil.isContextActivityAlive(it) }?.let { _ ->
                RdsFixDialogFragment.show(
                    RdsPopup.DefaultBuilder(
                        guaranteePopup.title ?: "도착 예정일 보장 로켓직구 상품",
                        CloseIconType.BLACK,
                        { dialogView, popup ->
                            onPopupClose(guaranteePopup, v, dialogView, popup)
                        },
                        isShowBottomButton = true,
                        contentView = popupView
                    ).build(), v.context
                )
            }
            ComponentLogFacade.sendClickLogs(dto.logging)
            ImplicitLoggingUtil.logClickEvent(v, emptyArray(), "guaranteePolicy")
        }

        /**
         * Runs from the popup's close callback. It dismisses the fragment and then logs the
         * popup's own close event, which is separate from the row click log sent when the popup
         * opened.
         */
        @JvmStatic
        private fun onPopupClose(
            guaranteePopup: GuaranteePopup,
            v: View,
            view: View,
            popup: RdsPopupFragment
        ) {
            popup.dismiss()
            ComponentLogFacade.sendClickLogs(guaranteePopup.logging)
            ImplicitLoggingUtil.logClickEvent(v, emptyArray(), "guaranteePopupClose")
        }

        @JvmStatic
        private fun dismissDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
