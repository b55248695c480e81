/*
 * Shows the saved payment-method list in a RecyclerView and turns list actions into a result for
 * the hosting activity. All setup runs in onActivityCreated. It builds a PayBoxAdapter and a
 * PayBoxInteractor from the request model in the arguments, wires an Action callback object into
 * both, and asks for the first list load. The interactor reports selections, delete requests,
 * delete success and load errors through that Action, which shows popups or snackbars, logs events
 * and calls back into the interactor. Adding a method opens a web view with request code 1002, and
 * a RESULT_OK result reloads the list.
 */
package com.telvilia.mobile.payment.internal.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.configuration.ILogInteractor
import com.telvilia.mobile.payment.databinding.LibFragmentPayboxLayoutBinding
import com.telvilia.mobile.payment.internal.extention.isFragmentActive
import com.telvilia.mobile.payment.internal.interactor.PayBoxInteractor
import com.telvilia.mobile.payment.internal.network.PayboxApi
import com.telvilia.mobile.payment.internal.schema.PaymentPageView
import com.telvilia.mobile.payment.internal.util.Dp
import com.telvilia.mobile.payment.internal.webview.view.WebViewIntentBuilder
import com.telvilia.mobile.payment.internal.widget.MessageDialog
import com.telvilia.mobile.payment.internal.widget.PayBoxAdapter
import com.telvilia.mobile.payment.internal.widget.PayBoxItem
import com.telvilia.mobile.payment.vo.PayboxRequestModel
import com.telvilia.mobile.payment.vo.PaymentMethodVO
import com.telvilia.mobile.payment.vo.data.GpmtLinepayRemoveClick
import com.telvilia.mobile.payment.vo.data.GpmtLinepayRemoveConfirmClick
import com.telvilia.mobile.payment.vo.data.GpmtLinepayRemoveImpression
import com.telvilia.mobile.payment.vo.data.WowSinglePaymentRemoveRestrictionPopUpClick
import com.telvilia.mobile.payment.vo.data.WowSinglePaymentRemoveRestrictionPopUpImpression
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.android.material.snackbar.Snackbar

class PayBoxFragment : Fragment(), BackPressable
{
    // Bundle keys: DELETABLE and REQUEST_DATA are read from the arguments, UPDATE_METHOD tags the
    // result intent, and SAVED carries the argument bundle across recreation.
    object BundleKey {
        const val DELETABLE = "deletable"
        const val REQUEST_DATA = "request_data"
        const val UPDATE_METHOD = "update_method"
        const val SAVED = "saved"
    }

    // Horizontal margin of the app converted to pixels for the current activity
    private val marginLazy = lazy {
        Dp.toPx(CoupangPayment.getInstance().etcConfigProvider.appHorizontalMargin, activity)
    }

    // Resolved on first use, so the payment singleton is only asked for its logger when an event
    // is first logged.
    private val logInteractorLazy = lazy {
        CoupangPayment.getInstance().logInteractor
    }

    private lateinit var binding: LibFragmentPayboxLayoutBinding
    private lateinit var viewModel: PayBoxViewModel
    // Null until onActivityCreated finishes setup, so refreshList, onActivityResult and
    // onBackPressed do nothing before then.
    private var interactor: PayBoxInteractor? = null
    private val horizontalMargin by marginLazy
    private val logInteractor: ILogInteractor by logInteractorLazy
    // Set in onCreate from either the saved state or the fragment arguments, and written back in
    // onSaveInstanceState so a recreated fragment reads the same request.
    private var argumentBundle: Bundle? = null


    // Reloads the list through the interactor; a no-op if called before onActivityCreated has
    // stored the interactor.
    fun refreshList() {
        interactor?.requestPayBoxList()
    }

    // Relies on onCreate having set argumentBundle and onCreateView having set binding, both of
    // which the fragment lifecycle runs before this call.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null when there are no arguments or no REQUEST_DATA entry; it is still passed to the
        // interactor factory and read again in onDeleted.
        val requestModel = argumentBundle?.getParcelable<PayboxRequestModel>(BundleKey.REQUEST_DATA)

        // The same pixel margin sets both guidelines, so content is inset equally on each side.
        binding.guidelineLeft.setGuidelineBegin(horizontalMargin)
        binding.guidelineRight.setGuidelineEnd(horizontalMargin)

        binding.topActionBar.setTitle(R.string.lib_coupay_paybox_mehtod_title)
        binding.topActionBar.setLeftButtonAction { navigateBack(this) }

        val list = binding.recyclerView
        val headerView = binding.payboxInfoMsgTop
        val topArea = binding.payboxInfoMsg
        // The top info message is shown and the other message area hidden; headerView is later
        // handed to the interactor.
        headerView.visibility = View.VISIBLE
        topArea.visibility = View.GONE

        val adapter = PayBoxAdapter()

        // This local interactor is the one captured by the Action callbacks below; the member
        // field is assigned only after setup.
        val interactor = PayBoxInteractor.Factory.create(requestModel, logInteractor)
        // Missing arguments and a missing key both give false.
        val deletable = argumentBundle?.getBoolean(BundleKey.DELETABLE) ?: false

        val action = object : PayBoxAdapter.Action {
            // Opens the item's openUrl in a web view for result with request code 1002, which
            // onActivityResult uses to reload the list on RESULT_OK.
            override fun onAddingButton(item: PayBoxItem?) {
                logInteractor.logPaymentReg()
                WebViewIntentBuilder()
                    .setWebUrl(item?.openUrl)
                    .setUseNewInstance(false)
                    .setDisableErrorMessageDialog(false)
                    .startFromFragmentForResult(this@PayBoxFragment, 1002)
            }

            // With isDefault the interactor is asked to make the item the default; otherwise a
            // non-null payment method ends the screen with that method as the result, and an item
            // with no method is ignored.
            override fun onSelected(item: PayBoxItem?, isDefault: Boolean) {
                if (item == null) {
                    return
                }
                if (isDefault) {
                    interactor.requestUpdateDefault(item)
                } else if (item.paymentMethod != null) {
                    finishWithMethod(item.paymentMethod)
                }
            }

            // Runs from the right button of the MessageDialog path: logs the confirm-click event
            // only when payType equals the checked literal, then asks the interactor to delete the
            // item.
            private fun confirmItemDelete(item:PayBoxItem, interactor: PayBoxInteractor, fragment: PayBoxFragment) {
                val paymentMethod = item.paymentMethod
                if(paymentMethod?.payType == "LINEPAY") {
                    val logModel = GpmtLinepayRemoveConfirmClick.Builder()
                            .build()
                    fragment.logInteractor.log(logModel)
                }

                interactor.requestDeleteItem(item)
            }

            // Ignored for a null item or an inactive fragment. When the adapter counts exactly one
            // deletable card and isWowMember is true, the restriction popup with the add-payment
            // URL replaces the delete prompt. Otherwise thirdCallback picks between an RdsPopup
            // and a MessageDialog, each of which can lead to interactor.requestDeleteItem.
            override fun onDeleted(item: PayBoxItem?) {
                if (item != null && isFragmentActive(this@PayBoxFragment)) {
                    // The last payment method of a WOW member cannot be removed directly
                    if (adapter.countDeletableCards() == 1 &&
                        requestModel?.isWowMember == true) {
                        val url = PayboxApi.getInstance().addPaymentUrl
                        this@PayBoxFragment.showWowRemoveDialog(url)
                        return
                    }

                    if (CoupangPayment.getInstance().thirdCallback.invoke()) {
                        RdsPopup.DefaultBuilder()
                            .setMessage(getString(R.string.lib_payment_delete_message_pii))
                            .setButtonLayoutOrientation(ButtonLayoutOrientation.VERTICAL)
                            .setTitle(getString(R.string.lib_credit_card_delete_for_title))
                            .setPositiveButtonText(getString(R.string.lib_credit_card_delete_for_positive_btn))
                            .setNegativeButtonText(getString(R.string.lib_credit_card_delete_for_negative_btn))
                            .setPositiveButtonClickListener { view, fragment ->
                                onDeleteCancel(view, fragment)
                            }
                            .setNegativeButtonClickListener{view, fragment ->
                                confirmLinepayDeleteWithPopup(item, interactor, this@PayBoxFragment, view, fragment)
                            }
                            .build()
                            .showWithDefaultTag(context)
                    } else {
                        TouchHookDispatcher.showDialog(MessageDialog.Builder(childFragmentManager)
                            .setMessageTextRes(R.string.lib_payment_delete_message)
                            .setLeftTextRes(R.string.lib_btn_cancel)
                            .setRightTextRes(R.string.lib_coupay_paybox_remove)
                            .setRightClickListener { confirmItemDelete(item, interactor, this@PayBoxFragment)}
                            .setCancelable4(false)
                            .build())
                    }

                    // The remove-click event is logged after the prompt is shown, and only for the
                    // checked pay type; the restriction-popup branch returns before reaching this.
                    val payType = item.paymentMethod?.payType
                    if (payType == "LINEPAY") {
                        val logModel = GpmtLinepayRemoveClick.Builder()
                                .build()
                        logInteractor.log(logModel)
                    }

                }
            }

            // Shows a long snackbar naming the removed method, with a separate message and an
            // extra impression log when payType equals the checked literal.
            override fun onDeletedSuccess(item: PayBoxItem?) {
                if (!isFragmentActive(this@PayBoxFragment)) {
                    return
                }
                val payType = item?.paymentMethod?.payType
                if (payType == "LINEPAY") {
                    showSnackbar(
                            String.format(getString(R.string.paymethod_has_been_remove, item?.paymentMethod?.paymentMethodName)))
                    val logModel = GpmtLinepayRemoveImpression.Builder()
                            .build()
                    logInteractor.log(logModel)
                } else {
                    showSnackbar(
                            String.format(getString(R.string.paymethod_card_has_been_remove, item?.paymentMethod?.paymentMethodName)))
                }
            }

            // Shows a non-cancelable network error dialog; its right button retries the list load
            // through the same interactor.
            override fun onShowingListError() {
                if (!isFragmentActive(this@PayBoxFragment)) {
                    return
                }
                TouchHookDispatcher.showDialog(MessageDialog.Builder(childFragmentManager)
                        .setMiddleTextRes(R.string.lib_network_error_msg1)
                        .setMessageTextRes(R.string.lib_network_error_msg2)
                        .setLeftTextRes(R.string.lib_network_previous)
                        .setRightTextRes(R.string.lib_ok)
                        .setRightClickListener {
                            interactor.requestPayBoxList()
                        }
                        .setCancelable4(false)
                        .build())
            }
        }

        val progressView = binding.progressView

        // The interactor receives the views, adapter and Action before the first request, so its
        // results have somewhere to go.
        interactor.setUpView(deletable, list, adapter, action, progressView, headerView)
        // The true argument is passed only on this first load; later reloads use the no-argument
        // call.
        interactor.requestPayBoxList(true)
        // Stored last, so the member stays null while setup is still running.
        this@PayBoxFragment.interactor = interactor
    }

    private fun onDeleteCancel(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
    }

    // Called from the RdsPopup button: logs the confirm-click event for the checked pay type, asks
    // for the delete, then dismisses the popup. Same steps as confirmItemDelete, plus the
    // dismissal.
    private fun confirmLinepayDeleteWithPopup(item: PayBoxItem, interactor: PayBoxInteractor, fragment: PayBoxFragment, view: View?, popup: RdsPopupFragment) {
        val paymentMethod = item.paymentMethod
        if(paymentMethod?.payType == "LINEPAY") {
            val logModel = GpmtLinepayRemoveConfirmClick.Builder()
                .build()
            fragment.logInteractor.log(logModel)
        }
        interactor.requestDeleteItem(item)
        popup.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1002 comes from both onAddingButton and onWowAddPaymentClick; only
        // RESULT_OK reloads, so a canceled web view leaves the list unchanged.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                interactor?.requestPayBoxList()
            }
        }
    }

    // Returns true and finishes with the method of the interactor's backRefreshablePayBoxItem when
    // there is one; false leaves back handling to the caller.
    override fun onBackPressed(): Boolean {
        val updatedItem = interactor?.backRefreshablePayBoxItem
        val paymentMethod:PaymentMethodVO? = updatedItem?.paymentMethod
        if (paymentMethod != null) {
            finishWithMethod(paymentMethod)
            return true
        }
        return false
    }

    // Shows the restriction popup without a close icon: the positive button opens the given URL
    // for result 1002, the negative one only dismisses and logs. The impression event is logged
    // right after the popup is shown.
    private fun showWowRemoveDialog(url: String) {
        RdsPopup.DefaultBuilder()
            .setTitle(getString(R.string.lib_payment_delete_for_wow_message_title))
            .setMessage(getString(R.string.lib_payment_delete_for_wow_message_content))
            .setPositiveButtonText(getString(R.string.lib_payment_delete_for_wow_positive_btn))
            .setPositiveButtonClickListener { view, fragment ->
                onWowAddPaymentClick(url, this, view, fragment)
            }
            .setCloseIconType(CloseIconType.NONE)
            .setNegativeButtonText(getString(R.string.lib_btn_cancel))
            .setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            .setNegativeButtonClickListener { view, fragment ->
                onWowCancelClick(this, view, fragment)
            }
            .build()
            .show(childFragmentManager)

        val logModel = WowSinglePaymentRemoveRestrictionPopUpImpression.Builder()
            .build()
        logInteractor.log(logModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelProvider(this)
        viewModel = factory.get(PayBoxViewModel::class.java)
        // Saved state takes priority: after recreation argumentBundle comes from the SAVED entry,
        // not from getArguments.
        argumentBundle = if (savedInstanceState != null) {
            savedInstanceState.getBundle(BundleKey.SAVED)
        } else {
            getArguments()
        }
    }

    // Inflates with an inflater built from the fragment's context rather than the one passed in,
    // and does not attach to the container.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LibFragmentPayboxLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    // Logs a page-view event with domain payment on every resume, before the super call.
    override fun onResume() {
        logInteractor.logWithAddress(PaymentPageView.Builder()
                .withDomain("payment")
                .build())
        super.onResume()
    }

    // Nothing is stored when argumentBundle is null, and a recreated fragment then gets null from
    // getBundle.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = argumentBundle
        if (bundle != null) {
            outState.putBundle(BundleKey.SAVED, bundle)
        }
    }

    companion object {

        /**
         * Goes back only when the fragment's context is a PayBoxActivity; with any other host the
         * left action button does nothing.
         */
        private fun navigateBack(fragment: PayBoxFragment) {
            (fragment.context as? PayBoxActivity)?.onBackPressed()
        }

        /**
         * Dismisses the popup first, logs the add-payment click, then opens the URL with request
         * code 1002 so a successful add reloads the list.
         */
        private fun onWowAddPaymentClick(url: String,
                                         fragment: PayBoxFragment,
                                         view: View?,
                                         popup: RdsPopupFragment) {
            popup.dismiss()
            val logModel = WowSinglePaymentRemoveRestrictionPopUpClick.Builder("Add payment")
                .build()
            fragment.logInteractor.log(logModel)

            WebViewIntentBuilder()
                .setWebUrl(url)
                .setUseNewInstance(false)
                .setDisableErrorMessageDialog(false)
                .startFromFragmentForResult(fragment, 1002)
        }

        /**
         * Dismisses and logs the cancel click; the list and the item are left untouched.
         */
        private fun onWowCancelClick(fragment: PayBoxFragment,
                                     view: View?,
                                     popup: RdsPopupFragment) {
            popup.dismiss()
            val logModel = WowSinglePaymentRemoveRestrictionPopUpClick.Builder("Cancel")
                .build()
            fragment.logInteractor.log(logModel)
        }

        /**
         * The arguments become argumentBundle in onCreate, so DELETABLE and REQUEST_DATA must be
         * stored under the BundleKey names.
         */
        fun newInstance(args: Bundle?): PayBoxFragment {
            val fragment = PayBoxFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Puts the method, which may be null, under UPDATE_METHOD with RESULT_OK and finishes the
    // activity; does nothing while detached.
    private fun finishWithMethod(paymentMethod: PaymentMethodVO?) {
        activity?.let {
            it.setResult(Activity.RESULT_OK, Intent().apply { putExtra(BundleKey.UPDATE_METHOD, paymentMethod) })
            it.finish()
        }
    }

    // Needs binding, so it only works after onCreateView; its callers check isFragmentActive
    // first.
    private fun showSnackbar(message: String) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show()
    }
}
