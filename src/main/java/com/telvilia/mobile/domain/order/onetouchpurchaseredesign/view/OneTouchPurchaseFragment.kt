/*
 * Shows a one-touch purchase sheet that loads its content, lists it in a RecyclerView and sends
 * the buyer on to checkout, payment, result or scheme pages. createPresenter builds the presenter
 * from the fragment arguments. onCreateView wires the views, registers bus events and starts the
 * purchase API request. The contract's View methods then update the UI, show popups or launch
 * other activities. The payment page reports back through onActivityResult under
 * REQUEST_CODE_TO_PAY, and most dismiss or cancel paths end by finishing the host activity.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.databinding.FragmentOneTouchPurchaseBinding
import com.telvilia.mobile.domain.order.adapter.AdapterDelegatesManager
import com.telvilia.mobile.domain.order.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.order.dto.CheckoutCommonButton
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.PayResult
import com.telvilia.mobile.domain.order.dto.PopupDataVO
import com.telvilia.mobile.domain.order.dto.SystemAlertVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter.OneTouchPurchaseDetailsAdapterDelegate
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter.OneTouchPurchaseDisclaimerBottomAdapterDelegate
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter.OneTouchPurchaseDisclaimerTopAdapterDelegate
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter.OneTouchPurchaseDividerAdapterDelegate
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter.OneTouchPurchaseOrderButtonAdapterDelegate
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter.OneTouchPurchasePriceAdapterDelegate
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.contract.OneTouchPurchaseContract
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.cancelRequest
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.handlePopupDialogEvent
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.handlePayResult
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.registerLiveDataBusEvent
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.unRegisterLiveDataBusEvent
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.reportPayResult
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.reportPayResultFail
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendCancelLog
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendCompleteLog
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendLandingTrackEvents
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor.OneTouchPurchaseInteractorImpl
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor.OneTouchPurchaseLogInteractorImpl
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor.OneTouchPurchaseTTILoggerInteractorImpl
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.presenter.OneTouchPurchasePresenter
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.utils.OneTouchPurchaseIntentUtil
import com.telvilia.mobile.domain.order.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.CheckoutPaymentActivity
import com.telvilia.mobile.domain.order.view.CustomizeDialogView
import com.telvilia.mobile.domain.order.view.webview.CheckoutWebPageActivity

import java.util.HashMap

class OneTouchPurchaseFragment : BaseMvpFragment<OneTouchPurchaseContract.View, OneTouchPurchasePresenter>(), OneTouchPurchaseContract.View {

    private lateinit var binding: FragmentOneTouchPurchaseBinding
    /**
     * Assigned in setupRecyclerView; showItems and dismissDialog use safe calls, so they do
     * nothing if the list was never set up.
     */
    private var adapter: ListDelegatingRecylerViewAdapter<List<Data>>? = null
    private lateinit var adapterDelegatesManager: AdapterDelegatesManager<List<Data>>
    /**
     * Assigned in onCreateView; showLoading and hideLoading read it directly, so calling them
     * before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Resolved once when the fragment is constructed and used only by openScheme.
     */
    private val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is inflated without attaching; the fragment manager adds it to the container
        // itself.
        binding = FragmentOneTouchPurchaseBinding.inflate(inflater, container, false)
        // Tapping the area outside the sheet finishes the whole host activity, not just this
        // fragment.
        binding.outsideView.setOnClickListener { close() }
        // This blocking dialog is only used while the content layout is still hidden; see
        // showLoading.
        progressDialog = ModuleManager.get(CommonModule.DIALOG_WRAPPER).createProgressDialogFrameless(activity, true)
        setupRecyclerView()
        // Bus events are registered before the request starts and unregistered in onDestroyView.
        presenter.registerLiveDataBusEvent(this)
        presenter.requestOneClickPurchaseApi()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The request is cancelled at fragment destruction, which comes after onDestroyView, not
        // when the view goes away.
        presenter.cancelRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        presenter.unRegisterLiveDataBusEvent(this)
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when a payment or result activity covers this screen, so the cancel log
        // is sent in those cases too.
        presenter.sendCancelLog()
    }

    /**
     * If the arguments cannot be parsed, close() only asks the activity to finish; construction
     * goes on and the presenter still receives the null DTO.
     */
    override fun createPresenter(): OneTouchPurchasePresenter {
        val arguments: Bundle? = arguments
        val dto = OneTouchPurchaseIntentUtil.parseIntentDTO(arguments)
        if (dto == null) {
            close()
        }
        return OneTouchPurchasePresenter(
            OneTouchPurchaseTTILoggerInteractorImpl(),
            dto,
            OneTouchPurchaseInteractorImpl(),
            OneTouchPurchaseLogInteractorImpl(
                ModuleManager.get<ReferrerStore>(
                    CommonModule.REFERRER_STORE
                )
            )
        )
    }

    override fun openCheckoutPage(checkoutUrl: String, params: CheckoutLandingPostDataDTO?) {
        // With FLAG_ACTIVITY_CLEAR_TOP, if the checkout activity is already in the task, the
        // activities above it are cleared rather than a new copy being stacked.
        CheckoutRemoteIntentBuilder.create().url(checkoutUrl)
            .title(resources.getString(R.string.title_text_14)).postData(params).type("direct").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(activity)
    }

    /**
     * A null popup is ignored. Button taps go to onCustomDialogButtonClick with the button's link,
     * and back-press cancel goes to onDialogCancel, which finishes the activity.
     */
    override fun showPopup(popupData: PopupDataVO?) {
        if(popupData == null) {
            return
        }
        val customizeDialogView = CustomizeDialogView(context)
        customizeDialogView.setPopupData(popupData)
        customizeDialogView.renderPopup()

        // If no dialog could be created, nothing is shown and no listeners are attached.
        val dialog: Dialog? = CommonDialog.create(context, customizeDialogView.container)
        if (dialog != null) {
            customizeDialogView.setInteractor {
                onCustomDialogButtonClick(dialog, this, it)
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener {
                onDialogCancel(this, it)
            }
            // Showing a window on a finishing activity would fail, so the dialog is skipped in
            // that case.
            if (activity != null && !activity!!.isFinishing) {
                dialog.show()
            }
        }
    }

    override fun showResultPage(url: String, isSuccessPage: Boolean, extraData: HashMap<String, Any?>?) {
        val intent = Intent(activity, CheckoutWebPageActivity::class.java).apply {
            putExtra("web_url", url)
            putExtra("titlebar_show", true)
            putExtra("at_title", resources.getString(R.string.title_text_14))
            // A success page gets the to-home flag; any other page gets the white back-title bar
            // style instead.
            if (isSuccessPage) {
                putExtra("is_tohome_page", true)
            } else {
                putExtra("view_type", TitleBarStyle.WHITE_GNB_BACK_TITLE.value())
            }
            putExtra("extraData", extraData)
        }
        startActivity(intent)
    }

    /**
     * The first load, with the content hidden, shows the blocking dialog and returns. For example,
     * a first call with contentLayout GONE and the dialog hidden shows only the dialog. A second
     * call while still GONE finds the dialog showing and falls through to the inline loadingView.
     * Once content is visible, only the inline view is used.
     */
    override fun showLoading() {
        if (activity != null && !activity!!.isFinishing) {
            if (binding.contentLayout.visibility == View.GONE) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                    return
                }
            }
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs only while the content is hidden, so the reveal happens once. The animation moves
     * translationY from 0 to 1 pixel over 150 ms.
     */
    override fun showProgress() {
        if (binding.contentLayout.visibility == View.GONE) {
            val translationYAnimator = ObjectAnimator.ofFloat(binding.contentLayout, "translationY", 0f, 1f)
            translationYAnimator.setDuration(150)
            binding.contentLayout.visibility = View.VISIBLE
            translationYAnimator.start()
        }
    }

    /**
     * The whole list is replaced and fully redrawn; no item-level diffing is done.
     */
    override fun showItems(dataList: List<Data>) {
        adapter?.setItems(dataList)
        adapter?.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        // Every message is terminal: the toast is followed by finishing the activity.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        close()
    }

    /**
     * Despite the name, this only rebinds all rows with the current items. It is used after a
     * custom popup button and when the payment page asks for the button to be refreshed.
     */
    override fun dismissDialog() {
        adapter?.notifyDataSetChanged()
    }

    override fun openScheme(schemeUri: String) {
        schemeHandler.handle(context, schemeUri)
    }

    override fun hideLoading() {
        // When the activity is gone or finishing, only the inline view is hidden and the progress
        // dialog is left as is.
        if (activity == null || activity!!.isFinishing) {
            binding.loadingView.visibility = View.INVISIBLE
        } else {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            binding.loadingView.visibility = View.INVISIBLE
        }
    }

    override fun openPaymentPage(paymentUrl: String) {
        val intent = Intent(activity, CheckoutPaymentActivity::class.java).apply {
            putExtra("web_url", paymentUrl)
            putExtra("at_title", getString(R.string.title_text_14))
            putExtra("type", PAGE_TYPE)
        }
        // The outcome comes back in onActivityResult under this same request code.
        startActivityForResult(intent, REQUEST_CODE_TO_PAY)
    }

    override fun close() {
        // Null-safe when detached; every close path ends the host activity rather than popping the
        // fragment.
        activity?.finish()
    }

    override fun showSystemAlert(systemAlertVO: SystemAlertVO?) {
        // The alert is skipped when it is null or when both its title and its message are null.
        if (systemAlertVO == null || (systemAlertVO.title == null && systemAlertVO.message == null)) {
            return
        }
        val context: Context = context ?: return

        val builder = Popup.builder(context)
        // Replaces the two-character sequence backslash-n with a real line break, so a server text
        // "A\nB" shows on two lines.
        builder.title(CheckoutUtils.getStringFromVO(systemAlertVO.title, false).replace("\\n", "\n"))
        builder.message(CheckoutUtils.getStringFromVO(systemAlertVO.message, false).replace("\\n", "\n"))
        if (systemAlertVO.buttons != null) {
            for (button in systemAlertVO.buttons) {
                // Buttons without a gravity, or with one other than left, middle or right, are
                // left out.
                if (button.gravity == null) {
                    continue
                }
                when (button.gravity) {
                    "left" -> builder.leftButton(createDialogButton(button))
                    "middle" -> builder.middleButton(createDialogButton(button))
                    "right" -> builder.rightButton(createDialogButton(button))
                    else -> {
                    }
                }
            }
        }
        val dialog: Dialog = builder.create()
        // Any dismissal, including the one each button performs, finishes the activity, so a
        // system alert always ends this screen.
        dialog.setOnDismissListener(this::onPopupDismiss)
        dialog.show()
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        // The host activity, not the fragment, is returned here; it is null when the fragment is
        // detached.
        return activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The complete log is sent when the host activity's creation has finished.
        presenter.sendCompleteLog()
    }

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TO_PAY) {
                val result = data?.getSerializableExtra("payResult")
                // A missing intent or an extra of another type stops here, before the presenter
                // sees anything.
                if (result !is PayResult) {
                    return
                }
                presenter.handlePayResult(result!!)
                // When the flag is on, resultType "0" is reported as success and "1" as failure
                // with its message and redirect; any other value reports nothing.
                if (CommonABTest.isPayResultLogEnabled()) {
                    if ("0" == result.resultType) {
                        presenter.reportPayResult()
                    } else if ("1" == result.resultType) {
                        presenter.reportPayResultFail(result.resultMessage, result.redirect)
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE_TO_PAY) {
                // Each flag defaults to false when no intent comes back.
                val needSendPvLog = data?.getBooleanExtra(
                    "isNeedSendPvLog",
                    false
                ) ?: false
                val needRefreshBtn = data?.getBooleanExtra(
                    "isNeedRefreshPurcharseBtn",
                    false
                ) ?: false
                val backFromPageName = data?.getStringExtra("backFromPageName")
                if (needRefreshBtn) {
                    dismissDialog()
                }
                // The landing track event needs both the flag and a page name; either one alone
                // sends nothing.
                if (needSendPvLog && backFromPageName != null) {
                    presenter.sendLandingTrackEvents(backFromPageName)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // LinearLayoutManager gives a vertical list by default.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Every row type the sheet can show needs its delegate passed here; adding a row type
        // means adding a delegate.
        adapterDelegatesManager = AdapterDelegatesManager(
            OneTouchPurchasePriceAdapterDelegate(layoutInflater),
            OneTouchPurchaseDetailsAdapterDelegate(layoutInflater),
            OneTouchPurchaseDisclaimerTopAdapterDelegate(layoutInflater),
            OneTouchPurchaseDisclaimerBottomAdapterDelegate(layoutInflater),
            OneTouchPurchaseOrderButtonAdapterDelegate(layoutInflater),
            OneTouchPurchaseDividerAdapterDelegate(layoutInflater)
        )
        adapter = ListDelegatingRecylerViewAdapter(adapterDelegatesManager)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The button uses the VO title and primary text style. A click dismisses the dialog first and
     * then forwards the link, if any, to the presenter.
     */
    private fun createDialogButton(checkoutCommonButton: CheckoutCommonButton): DialogButtonInfo {
        return DialogButtonInfo.newDialogButton(
            CheckoutUtils.getStringFromVO(checkoutCommonButton.title, false),
            DialogButtonStyle.TEXT_PRIMARY
        ) { dialog, _ ->
            dialog.dismiss()
            val link = checkoutCommonButton.clickableInfo.link
            if (link != null) {
                presenter.handlePopupDialogEvent(link)
            }
        }
    }

    private fun onPopupDismiss(dialog: DialogInterface?) {
        // Used as the system alert's dismiss listener, so dismissing for any reason closes the
        // screen.
        close()
    }

    private fun onDialogCancel(fragment: OneTouchPurchaseFragment, d: DialogInterface?) {
        // Handles back-press cancel of the custom popup: the dialog is dismissed and the activity
        // finished.
        d?.dismiss()
        fragment.close()
    }

    private fun onCustomDialogButtonClick(dialog: Dialog?, fragment: OneTouchPurchaseFragment, link: String?) {
        // Order here: dismiss the popup, rebind the list, then forward the link to the presenter,
        // if there is one.
        dialog?.dismiss()
        fragment.dismissDialog()
        if (link != null) {
            fragment.presenter.handlePopupDialogEvent(link)
        }
    }

    companion object {
        /**
         * Public so that it is the same code both when the payment page is launched and when its
         * result is matched.
         */
        const val REQUEST_CODE_TO_PAY = 10001
        /**
         * Sent as the "type" extra to the payment activity.
         */
        private const val PAGE_TYPE = "direct"

        @JvmStatic
        fun newInstance(bundle: Bundle?): OneTouchPurchaseFragment {
            val fragment = OneTouchPurchaseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
