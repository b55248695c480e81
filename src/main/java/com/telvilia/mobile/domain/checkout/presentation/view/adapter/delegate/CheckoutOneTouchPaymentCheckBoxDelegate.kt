/*
 * Renders a checkout list row that holds a checkbox and a server-driven flexbox, and reports
 * changes to the checkbox. The delegate claims CheckoutOneTouchPaymentCheckBox items and inflates
 * a row whose holder exposes its container. On bind it fills in the margins, restores the checked
 * state, and lays out the flexbox with a service provider that intercepts popup actions. A click
 * writes the new state back into the model, posts it on the activity-scoped CheckoutBizEvent,
 * records it as "isOptIn" in the first click log schema, and sends click logs. Popup actions open
 * a dialog built from the action's title and rich-text message.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.PopupActionVO
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutOneTouchPaymentCheckBox
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.setFontWeight
import com.google.android.flexbox.FlexboxLayout

/**
 * The annotation ties this delegate to the dto class and to the type string
 * "CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX".
 */
@CheckoutDelegate(
    dataClass = CheckoutOneTouchPaymentCheckBox::class,
    type = "CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX")
class CheckoutOneTouchPaymentCheckBoxDelegate(context: Context) :
    BaseCheckoutDelegate(context) {
    override fun isForItem(items: MutableList<*>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutOneTouchPaymentCheckBox
    }

    override fun onBindViewHolder(
        items: MutableList<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // Binding runs only for holders created by this delegate; any other holder is left as it
        // is.
        if (items.size >= position && holder is PurchaseBtnTemplateViewHolder) {
            val model = items[position] as CheckoutOneTouchPaymentCheckBox?
            val style = model?.templateStyle?.margin
            holder.container.layoutParams?.apply {
                // Unset margins default to 0
                style?.apply {
                    // Inside style?.apply these names resolve to the model's margin object, so
                    // null margins in the model become 0.
                    left = left ?: 0
                    right = right ?: 0
                    bottom = bottom ?: 0
                    top = top ?: 0
                }
                // Reassigning layoutParams makes the container request a fresh layout pass.
                holder.container.layoutParams = this
            }

            holder.container.findViewById<RdsCheckBoxV2>(R.id.payment_check_box).apply {
                // A null model or a null flag shows the box unchecked. Rows are recycled, so the
                // model's flag is what keeps the state across rebinds.
                this.isChecked = model?.checkboxSelected ?: false
                // The listener is set again on every bind and captures the current model, so a
                // recycled row reports to the item it now shows.
                ClickHookDispatcher.setOnClickListener(this) {
                    onCheckBoxClicked(model, this@CheckoutOneTouchPaymentCheckBoxDelegate, it)
                }
            }

            // A PopupActionVO opens an in-app dialog for this row. Every other action goes to the
            // shared handler registered under RDS_SERVICE_ACTION_HANDLE.
            val actionHandleService = object : ActionHandleService {
                override fun handleAction(context: Context?, actionVO: ActionVO) {
                    if (actionVO is PopupActionVO) {
                        showPopup((holder as PurchaseBtnTemplateViewHolder).container, actionVO)
                    } else {
                        RdsExtensionServiceProvider.getInstance()
                            .get(RDS_SERVICE_ACTION_HANDLE)
                            .handleAction(context, actionVO)
                    }
                }
            }
            // A new provider is built on each bind and holds only this override. It is passed to
            // applyDataModel so that actions from the flexbox reach it.
            val customService = RdsCustomExtensionServiceProvider()
                .apply { this.putService(RDS_SERVICE_ACTION_HANDLE, actionHandleService) }

            val root = holder.container.findViewById<FlexboxLayout>(R.id.payment_flexbox)
            root.applyDataModel(
                model?.flexbox,
                servicesProvider = customService,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                enableActions = true
            )

            // Exposure logs are sent on every bind, so rebinding the same item sends them again.
            ComponentLogFacade.sendExposureLogs(model?.bypassLog)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves attaching the view to RecyclerView.
        return PurchaseBtnTemplateViewHolder(getLayoutInflater().inflate(R.layout.checkout_one_touch_payment_check_box_layout, parent, false))
    }

    private fun showPopup(
        container: LinearLayout,
        vo: PopupActionVO
    ) {
        // The container serves only as the inflation parent for layout params; the popup view is
        // not added to it.
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.checkout_one_touch_payment_dialog_layout, container, false)

        popupView.findViewById<TextView>(R.id.dialog_title).apply {
            text = vo.data?.title
            this.setFontWeight(RdsFontWeight.BOLD)
        }
        popupView.findViewById<TextView>(R.id.dialog_message).apply {
            this.renderRichTextWithFlag(vo.data?.messageExpression)
        }

        // If createViewDialog returns null, nothing is shown. The close button is optional, and
        // without it no dismiss listener is set.
        CommonDialog.createViewDialog(context, popupView)?.let { dialog ->
            popupView.findViewById<View?>(R.id.dialog_close_button)?.let { closeButton ->
                ClickHookDispatcher.setOnClickListener(closeButton) { dismissDialog(dialog, it) }
            }
            TouchHookDispatcher.showDialog(dialog)
        }
    }

    class PurchaseBtnTemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        StyleViewHolder {
        val container: LinearLayout =
            itemView.findViewById(R.id.checkout_one_touch_payment_check_box_container)

        override fun getViewHolderRootView(): View? = container
        /**
         * Returning false keeps the row's background from being reset.
         */
        override fun resetBackground(): Boolean = false
    }

    companion object {
        private fun onCheckBoxClicked(
            model: CheckoutOneTouchPaymentCheckBox?,
            delegate: CheckoutOneTouchPaymentCheckBoxDelegate,
            view: View
        ) {
            if (view is RdsCheckBoxV2) {
                // The listener runs after the toggle, so this is the new state.
                val isChecked = view.isChecked
                model?.checkboxSelected = isChecked
                // The event is looked up by the activity's hash code, so each activity has its own
                // instance. The cast assumes the bus returns a CheckoutBizEvent for that class.
                val bizEvent = LiveDataBus.getInstance()
                    .getEvent(
                        CheckoutBizEvent::class.java,
                        ActivityUtil.getActivityHashCode(delegate.context)
                    ) as CheckoutBizEvent
                bizEvent.updateCheckoutOneTouchCheckBoxStatus().postValue(isChecked)

                // Each step is null-safe. If there is no schema or no mandatory map, the click log
                // is sent without the flag.
                model?.bypassLog?.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.put("isOptIn", isChecked)

                ComponentLogFacade.sendClickLogs(model?.bypassLog)
            }
        }

        /**
         * Closes the popup opened by showPopup.
         */
        private fun dismissDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
