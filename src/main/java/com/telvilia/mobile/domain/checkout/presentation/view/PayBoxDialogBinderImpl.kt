/*
 * Shows the PayBox bank list and card list as dialogs that share one installment-list layout. Each
 * path inflates the layout and builds a dialog that does not close on an outside tap. It then
 * fills the list adapter with the model's items and payTypeindex. A selection logs events and then
 * dismisses the dialog. The card path also sends an exposure log when the dialog is shown and two
 * click logs on selection. Nothing is shown when the context does not resolve to an Activity or
 * the dialog cannot be created.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.checkout.databinding.LayoutPaybaoxCardinstallmentListBinding
import com.telvilia.mobile.domain.checkout.dto.PayboxType
import com.telvilia.mobile.domain.checkout.presentation.view.widget.PayBoxBankListViewAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.widget.PayBoxCardListViewAdapter
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class PayBoxDialogBinderImpl : PayBoxDialogBinder {

    override fun toShowPayBoxBankListDialog(payBoxType: PayboxType, context: Context) {
        val activity = ActivityUtil.findActivity(context) ?: return
        val binding = LayoutPaybaoxCardinstallmentListBinding.inflate(activity.layoutInflater)
        // This may be null. The adapter is still built, but the dialog is never shown.
        val dialog = createDialog(activity, binding.getRoot())
        val listView = binding.installmentListView
        val adapter = PayBoxBankListViewAdapter()
        // The item list is null when the bank list model is missing.
        adapter.setData(payBoxType.payboxBankListModel?.bankItemList, payBoxType.payTypeindex)
        adapter.setOnSelectListener {
            // The lambda captures the dialog so that a selection can close it, and `it` is the
            // position that was picked.
            onBankItemSelected(payBoxType, dialog, it)
        }
        listView.adapter = adapter
        if (dialog != null) {
            TouchHookDispatcher.showDialog(dialog)
        }
    }

    override fun toShowPayBoxCardListDialog(payBoxType: PayboxType, context: Context) {
        val activity = ActivityUtil.findActivity(context) ?: return
        val binding = LayoutPaybaoxCardinstallmentListBinding.inflate(activity.layoutInflater)
        val dialog = createDialog(activity, binding.getRoot())
        val listView = binding.installmentListView
        val adapter = PayBoxCardListViewAdapter()
        adapter.setData(payBoxType.payboxCardListModel?.cardItemList, payBoxType.payTypeindex)
        adapter.setOnSelectListener {
            onCardItemSelected(payBoxType, dialog, it)
        }
        listView.adapter = adapter
        if (dialog != null) {
            TouchHookDispatcher.showDialog(dialog)
            // The exposure log is sent only when the dialog was actually shown.
            logCardListShown(payBoxType)
        }
    }

    private fun onBankItemSelected(payBoxType: PayboxType, dialog: Dialog?, position: Int) {
        // The event is logged before the dialog is dismissed.
        logBankOfferSelection(payBoxType, position)
        dialog?.dismiss()
    }

    private fun onCardItemSelected(payBoxType: PayboxType, dialog: Dialog?, position: Int) {
        logCardOfferSelection(payBoxType, position)
        // This sends two separate events: the offer event tagged with the card code, and the click
        // schema at the same index from the card list logging.
        logCardListSelection(payBoxType, position)
        dialog?.dismiss()
    }

    /**
     * Returns the configured dialog, or null when createViewDialog gives none. The return inside
     * run exits the whole function.
     */
    private fun createDialog(activity: Activity, layout: FrameLayout): Dialog? {
        CommonDialog.createViewDialog(activity, layout)
            ?.run {
                setCanceledOnTouchOutside(false)
                // Back or another cancel still dismisses the dialog, because only outside taps are
                // disabled.
                setOnCancelListener {
                    dismissDialog(it)
                }
                return this
            }
        return null
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    private fun logBankOfferSelection(payBoxType: PayboxType, position: Int) {
        // This picks the first logging entry whose id matches the fixed value. If none matches,
        // eventModel is null, the put is skipped, and null is passed to logEventModel.
        val eventModel = payBoxType.getLoggings()
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.id == "357" }
        // getOrNull yields null when the position is beyond the end of bankCode.
        eventModel?.mandatory?.put("selectedBetterOfferBankAccount", payBoxType.bankCode?.getOrNull(position))
        CheckoutUtils.logEventModel(eventModel)
    }

    private fun logCardOfferSelection(payBoxType: PayboxType, position: Int) {
        val eventModel = payBoxType.getLoggings()
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.id == "357" }
        // The position chosen in the card list indexes cardCode here.
        eventModel?.mandatory?.put("selectedBetterOfferCard", payBoxType.cardCode?.getOrNull(position))
        CheckoutUtils.logEventModel(eventModel)
    }

    private fun logCardListShown(payBoxType: PayboxType) {
        ComponentLogFacade.sendExposureLogs(payBoxType.payboxCardListLogging)
    }

    private fun logCardListSelection(payBoxType: PayboxType, position: Int) {
        // The selected position indexes clickSchemas directly.
        CheckoutUtils.logEventModel(payBoxType.payboxCardListLogging?.clickSchemas?.get(position))
    }
}
