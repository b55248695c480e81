/*
 * Shows a one-click purchase sheet and serves as the MVP view for OneClickPurchasePresenter, which
 * is built from the fragment arguments in createPresenter. onViewCreated asks the presenter to
 * load the purchase data, and the presenter pushes it back through the show* callbacks (order
 * button, price, details, terms, disclaimers and popups). Button taps, slide completion, link
 * clicks and popup buttons are forwarded to the presenter, which may then ask the fragment to open
 * a landing, payment, result page or scheme. The payment page is started for a result under
 * REQUEST_CODE_TO_PAY and its outcome returns through onActivityResult. binding and progressDialog
 * are set in onCreateView, so no show or loading callback may run before it, and close() finishes
 * the whole host activity.
 */
package com.telvilia.mobile.domain.order.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.databinding.FragmentOneClickPurchaseBinding
import com.telvilia.mobile.domain.order.contract.OneClickPurchaseContract
import com.telvilia.mobile.domain.order.dto.CheckoutCommonButton
import com.telvilia.mobile.domain.order.dto.LinkTextActionType
import com.telvilia.mobile.domain.order.dto.LinkTextVO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseIntentUtil
import com.telvilia.mobile.domain.order.dto.OrderButtonType
import com.telvilia.mobile.domain.order.dto.OrderButtonVO
import com.telvilia.mobile.domain.order.dto.PayResult
import com.telvilia.mobile.domain.order.dto.PopupDataVO
import com.telvilia.mobile.domain.order.dto.PurchaseDetailVO
import com.telvilia.mobile.domain.order.dto.PurchaseItemVO
import com.telvilia.mobile.domain.order.dto.SystemAlertVO
import com.telvilia.mobile.domain.order.model.interactor.OneClickLatencyTrackerInteractor
import com.telvilia.mobile.domain.order.model.interactor.OneClickPurchaseInteractorImp
import com.telvilia.mobile.domain.order.model.interactor.OneClickPurchaseLogInteractorImp
import com.telvilia.mobile.domain.order.presenter.OneClickPurchasePresenter
import com.telvilia.mobile.domain.order.util.CheckoutSharedPref
import com.telvilia.mobile.domain.order.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.webview.CheckoutWebPageActivity
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * Implements the contract's View; every presenter callback lands on one of the overrides below,
 * and most of them touch binding, so they assume the view exists.
 */
class OneClickPurchaseFragment : BaseMvpFragment<OneClickPurchaseContract.View, OneClickPurchasePresenter>(), OneClickPurchaseContract.View {

    /**
     * Resolved once at construction; the cast throws ClassCastException if the module registered
     * under SCHEME_HANDLER is not a SchemeHandler.
     */
    private val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOneClickPurchaseBinding
    /**
     * Created in onCreateView and read by showLoading and showComplete, including the showComplete
     * call in onDestroyView.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Switches to the slide control and hides the tap button; both controls share one slot, so
     * exactly one is left visible.
     */
    private fun showSlidePurchaseButton(orderButton: OrderButtonVO) {
        binding.purchaseSlideToAction.visibility = View.VISIBLE
        binding.purchaseButtonLayout.visibility = View.GONE
        binding.purchaseSlideToAction.slideToEnd(false)
        binding.purchaseSlideToAction.text = orderButton.getNormalText()

        // Replaces any earlier listener, so only the latest orderButton's URL, data and type are
        // used on completion.
        binding.purchaseSlideToAction.setOnStateChangeListener(object : SlideActionView.OnStateChangeListener {
            override fun onSlide(progress: Float) {
                // Runs on each onSlide callback, so the same logging object can be handed to
                // trackPendingEvent several times in one gesture.
                orderButton.getLogging()?.let { presenter.trackPendingEvent(it) }
            }

            override fun onReset() {
            }

            // Shows the in-progress label before the request so the user sees feedback while the
            // presenter works.
            override fun onComplete() {
                binding.purchaseSlideToAction.text = orderButton.getInProgressText()
                presenter.requestOrder(orderButton.getOrderRequestUrl(), orderButton.getOrderRequestData(), false, orderButton.type)
            }
        })
    }

    /**
     * Hides the view for a null link; otherwise it installs clickable spans. A click opens the
     * scheme first, then logs, and only then closes when afterAction is CLOSE_ALL, so the scheme
     * is launched before the activity finishes.
     */
    private fun bindLinkText(textView: TextView, linkText: LinkTextVO?) {
        val listener = object : ClickableSpanListener {
            override fun onClick(scheme: String) {
                openScheme(scheme)
                linkText?.logging?.let {
                    presenter.logEvent(it)
                }
                if (linkText?.afterAction === LinkTextActionType.CLOSE_ALL) {
                    close()
                }
            }

            override fun onLongClick(scheme: String) {
            }
        }

        // showDisclaimer and showDisclaimerNotice read the visibility set here to decide whether
        // to add the view.
        if (linkText == null) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            // Without LinkMovementMethod the ClickableSpans built below would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = SpannedUtil.buildLinkText(listener, linkText.text, false)
        }
    }

    /**
     * Builds a popup button that dismisses first and then passes the link, if any, to the
     * presenter; a button with a null link only dismisses. In showSystemAlert the dismissal also
     * triggers close().
     */
    private fun createPopupButton(checkoutCommonButton: CheckoutCommonButton): DialogButtonInfo {
        return DialogButtonInfo.newDialogButton(CheckoutUtils.getStringFromVO(checkoutCommonButton.title, false), DialogButtonStyle.TEXT_PRIMARY) { dialog, i ->
            dialog.dismiss()
            checkoutCommonButton.clickableInfo.link?.let {
                presenter.handlePopupDialogEvent(it)
            }
        }
    }

    /**
     * Tap variant of the order button; each call sets a fresh click listener bound to this
     * orderButton. The order is requested before the logging event is sent.
     */
    private fun showClickPurchaseButton(orderButton: OrderButtonVO) {
        binding.purchaseButtonLayout.visibility = View.VISIBLE
        binding.purchaseSlideToAction.visibility = View.GONE
        binding.purchaseButtonText.text = orderButton.normalText
        binding.purchaseButton.setOnClickListener {
            presenter.requestOrder(orderButton.orderRequestUrl, orderButton.orderRequestData, false, orderButton.type)
            orderButton.logging?.let {
                presenter.logEvent(it)
            }
        }
    }

    /**
     * Asks for payment agreement before ordering. Both buttons set the agree-alert flag to false,
     * so the choice is saved either way. Cancel restores the order button, while confirm resends
     * the order with a null button type. The popup is not cancelable, so one of the two buttons
     * must be chosen. With no context, the method returns and nothing is shown.
     */
    override fun requestWithParams(requestUrl: String, requestParam: Map<String, Any>?) {
        val context = context ?: return

        Popup.with(context)
                .message(getString(com.telvilia.mobile.domain.checkout.R.string.msg_one_click_payment_agree))
                .leftButton(DialogButtonInfo.newDialogButton(getString(R.string.str_cancel), DialogButtonStyle.TEXT_PRIMARY) { dialog, i ->
                    dialog.dismiss()
                    CheckoutSharedPref.setShowOneClickPurchaseAgreeAlert(false)
                    presenter.restoreOrderButton()
                })
                .rightButton(DialogButtonInfo.newDialogButton(getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY) { dialog, i ->
                    dialog.dismiss()
                    CheckoutSharedPref.setShowOneClickPurchaseAgreeAlert(false)
                    presenter.requestOrder(requestUrl, requestParam, false, null)
                })
                .cancelable(false)
                .create()
                .show()
    }

    /**
     * Starts the checkout landing with CLEAR_TOP, so an existing instance of the target activity
     * in the task is brought forward instead of stacked.
     */
    override fun openCheckoutLanding(checkoutUrl: String, params: CheckoutLandingPostDataDTO?) {
        CheckoutRemoteIntentBuilder.create().checkoutUrl(checkoutUrl).title(resources.getString(R.string.title_text_14)).type("direct").postData(params).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(activity)
    }

    /**
     * A success page is flagged is_tohome_page, while any other page gets the white back-title bar
     * style instead; extraData travels as a Serializable HashMap.
     */
    override fun openResultPage(url: String, isSuccessPage: Boolean, extraData: HashMap<String, Any>?) {
        val intent = Intent(activity, CheckoutWebPageActivity::class.java)
        intent.putExtra("web_url", url)
        intent.putExtra("titlebar_show", true)
        intent.putExtra("at_title", resources.getString(R.string.title_text_14))
        if (isSuccessPage) {
            intent.putExtra("is_tohome_page", true)
        } else {
            intent.putExtra("view_type", TitleBarStyle.WHITE_GNB_BACK_TITLE.toViewType())
        }
        intent.putExtra("extraData", extraData)

        startActivity(intent)
    }

    /**
     * A null popupData shows nothing. A dialog button dismisses, restores the order button and,
     * for a non-null url, routes it to the presenter. Outside touches are ignored, but the back
     * key cancels and closes the activity.
     */
    override fun showPopup(popupData: PopupDataVO?) {
        if (popupData == null) {
            return
        }

        val customizeDialogView = CustomizeDialogView(context)
        customizeDialogView.setPopupData(popupData)
        customizeDialogView.renderPopup()

        // If createDialog returns null, no interactor is wired and nothing is shown.
        val dialog = CommonDialog.createDialog(context, customizeDialogView.container)
        if (dialog != null) {
            customizeDialogView.interactor = DialogButtonInteractor { url ->
                dialog.dismiss()
                presenter.restoreOrderButton()
                if (url != null) {
                    presenter.handlePopupDialogEvent(url)
                }
            }

            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener {
                it.dismiss()
                close()
            }

            val activity = activity
            // Showing a dialog for a finishing activity can fail, so the show is skipped in that
            // case.
            if (activity != null && !activity.isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * Reads the intent DTO from the fragment arguments. When it is null, close() only starts
     * finishing the activity, and construction continues with the value as returned.
     */
    override fun createPresenter(): OneClickPurchasePresenter {
        val bundle = arguments
        val intentDTO = OneClickPurchaseIntentUtil.fromBundle(bundle)

        if (intentDTO == null) {
            close()
        }

        return OneClickPurchasePresenter(
                OneClickLatencyTrackerInteractor(),
                intentDTO,
                OneClickPurchaseInteractorImp(),
                OneClickPurchaseLogInteractorImp(ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore))
    }

    /**
     * A null list hides the container, and an empty list leaves it visible but empty. Old rows are
     * removed first, so three details always give exactly three rows. A detail with a schemeUri
     * opens it and closes the activity, and its logging event is still sent afterwards.
     */
    override fun showPurchaseDetails(purchaseDetails: List<PurchaseDetailVO>?) {
        val context = context ?: return
        if (purchaseDetails != null) {
            binding.purchaseInfoContainer.visibility = View.VISIBLE
            binding.purchaseInfoContainer.removeAllViews()
            for (detail in purchaseDetails) {
                val component = OneClickPurchaseInformationView(context)
                component.bindDetail(detail) { purchaseDetailVO ->
                    purchaseDetailVO.schemeUri?.let {
                        openScheme(it)
                        close()
                    }

                    purchaseDetailVO.logging?.let { presenter.logEvent(it) }
                }
                binding.purchaseInfoContainer.addView(component, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            }
        } else {
            binding.purchaseInfoContainer.visibility = View.GONE
        }
    }

    /**
     * While the content container is still GONE, the first call shows the full-screen dialog and
     * returns. If that dialog is already showing, execution falls through and the inline bar is
     * shown as well. After reload makes the container visible, only the inline bar is used.
     */
    override fun showLoading() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            // While the content is still hidden, a full-screen progress dialog is used instead of the inline bar
            if (binding.container.visibility == View.GONE) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                    return
                }
            }

            binding.loadingProgressbar.visibility = View.VISIBLE
        }
    }

    /**
     * The toast is shown before close(), so it stays on screen after the activity finishes.
     */
    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        close()
    }

    override fun openScheme(schemeUri: String) {
        schemeHandler.handleScheme(context, schemeUri)
    }

    /**
     * The dialog is dismissed only while the activity is alive, but the inline bar is hidden in
     * every case.
     */
    override fun showComplete() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        binding.loadingProgressbar.visibility = View.GONE
    }

    /**
     * The result of this page comes back through onActivityResult under REQUEST_CODE_TO_PAY.
     */
    override fun openPaymentUrl(paymentUrl: String) {
        val intent = Intent(activity, CheckoutPaymentActivity::class.java)
        intent.putExtra("web_url", paymentUrl)
        intent.putExtra("at_title", getString(R.string.title_text_14))
        intent.putExtra("type", "direct")
        startActivityForResult(intent, REQUEST_CODE_TO_PAY)
    }

    override fun showTerms(terms: LinkTextVO?) {
        bindLinkText(binding.purchaseTerms, terms)
    }

    /**
     * Finishes the host activity rather than popping the fragment; it does nothing while the
     * fragment is detached.
     */
    override fun close() {
        val activity = activity
        activity?.finish()
    }

    /**
     * Returns when the alert is null or has neither a title nor a message. Buttons are placed by
     * their gravity string, and any value other than middle, left or right is not added. Because
     * the dismiss listener calls close(), any button or dismissal ends the screen.
     */
    override fun showSystemAlert(systemAlertVO: SystemAlertVO?) {
        if (systemAlertVO == null || (systemAlertVO.title == null && systemAlertVO.message == null)) {
            return
        }

        val context = context
        // The replace turns the two characters backslash and n into a real newline, so
        // "Line1\\nLine2" shows on two lines.
        if (context != null) {
            // Server texts carry escaped line breaks
            val popup = Popup.with(context)
                    .title(CheckoutUtils.getStringFromVO(systemAlertVO.title, false)!!.replace("\\n", "\n"))
                    .message(CheckoutUtils.getStringFromVO(systemAlertVO.message, false)!!.replace("\\n", "\n"))

            if (systemAlertVO.buttons != null) {
                for (button in systemAlertVO.buttons!!) {
                    when (button.gravity) {
                        "middle" -> popup.middleButton(createPopupButton(button))
                        "left" -> popup.leftButton(createPopupButton(button))
                        "right" -> popup.rightButton(createPopupButton(button))
                    }
                }
            }

            val dialog = popup.create()
            dialog.setOnDismissListener { close() }
            dialog.show()
        }
    }

    override fun showCashReceipt(cashReceipt: LinkTextVO?) {
        bindLinkText(binding.purchaseCashReceipt, cashReceipt)
    }

    /**
     * The style argument defaults to "A" when the key is missing, and null is passed when the
     * fragment has no arguments.
     */
    override fun showPurchaseItem(purchaseItemVO: PurchaseItemVO?) {
        if (purchaseItemVO == null) {
            binding.priceView.visibility = View.GONE
            return
        }

        binding.priceView.visibility = View.VISIBLE
        binding.priceView.bindPurchaseItem(purchaseItemVO, arguments?.getString("style", "A"))
    }

    /**
     * onViewCreated has already issued the API request by now, so measuring starts after that
     * call; onStop ends it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.startLatencyMeasure()
    }

    /**
     * Only results for REQUEST_CODE_TO_PAY are acted on. A result that is OK but has no usable
     * PayResult returns early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == REQUEST_CODE_TO_PAY) {
                val payResult = data?.getSerializableExtra("payResult") as? PayResult ?: return
                presenter.handlePayResult(payResult)

                // Reporting happens only behind the A/B switch: resultType "0" reports success,
                // "1" reports failure with its message and redirect, and other values are only
                // passed to handlePayResult.
                if (CommonABTest.isOneClickPayResultEnabled()) {
                    if ("0" == payResult.resultType) {
                        presenter.reportPayResult()
                    } else if ("1" == payResult.resultType) {
                        presenter.reportPayFailure(payResult.resultMessage, payResult.redirect)
                    }
                }
            }

            // Returned from the payment page without completing the payment
            Activity.RESULT_CANCELED -> if (requestCode == REQUEST_CODE_TO_PAY) {
                // Both flags default to false when the result carries no data.
                val isNeedSendLog = data?.getBooleanExtra("isNeedSendPvLog", false) ?: false
                val isNeedRefreshPurcharseBtn = data?.getBooleanExtra("isNeedRefreshPurcharseBtn", false)
                        ?: false
                val backFromPageName = data?.getStringExtra("backFromPageName")

                if (isNeedRefreshPurcharseBtn) {
                    presenter.restoreOrderButton()
                }

                // A page-return event needs both the flag and a page name.
                if (isNeedSendLog && backFromPageName != null) {
                    presenter.trackPageReturn(backFromPageName)
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent. The top handle closes the activity. The progress
     * dialog is created here, so showLoading and showComplete depend on this having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOneClickPurchaseBinding.inflate(inflater, container, false)
        binding.topOpenHandleView.setOnClickListener {
            close()
        }

        progressDialog = ModuleManager.get(CommonModule.DIALOG_WRAPPER)
                .createProgressDialogFrameless(activity, true)!!
        return binding.root
    }

    /**
     * Pending presenter requests are cancelled only when the fragment itself is destroyed, not
     * when its view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.cancelRequests()
    }

    /**
     * Hides any loading dialog or bar so neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showComplete()
    }

    override fun onStop() {
        super.onStop()
        presenter.stopLatencyMeasure()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the data load that drives all of the show* callbacks.
        presenter.requestOneClickPurchaseApi()
    }

    /**
     * A null button or a type other than CLICK or SWIPE leaves the current button unchanged.
     */
    override fun showOrderButton(orderButton: OrderButtonVO?) {
        if (orderButton == null) {
            return
        }

        when (orderButton.type) {
            OrderButtonType.CLICK -> showClickPurchaseButton(orderButton)
            OrderButtonType.SWIPE -> showSlidePurchaseButton(orderButton)
            else -> {
            }
        }
    }

    /**
     * Clears the old entries first. A null list hides the area, while an empty list leaves its
     * visibility as it was, so a previously shown area stays visible but empty. The list elements
     * are non-null, so bindLinkText makes each view visible and each one is added with 6 dp bottom
     * padding.
     */
    override fun showDisclaimer(disclaimerArea: List<LinkTextVO>?) {
        binding.disclaimerAreaOnTop.removeAllViews()

        if (disclaimerArea == null) {
            binding.disclaimerAreaOnTop.visibility = View.GONE
        } else {
            for (linkText in disclaimerArea) {
                binding.disclaimerAreaOnTop.visibility = View.VISIBLE
                val disclaimerTextView = TextView(context)
                disclaimerTextView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                disclaimerTextView.setPadding(0, 0, 0, Dp.toPx(6, disclaimerTextView.context))
                disclaimerTextView.gravity = Gravity.LEFT
                bindLinkText(disclaimerTextView, linkText)
                if (disclaimerTextView.visibility == View.VISIBLE) {
                    binding.disclaimerAreaOnTop.addView(disclaimerTextView)
                }
            }
        }
    }

    /**
     * Runs only on the first reveal. The container becomes visible and translationY animates from
     * 0 to 1 pixel over 150 ms. After this, showLoading uses the inline bar instead of the dialog.
     */
    override fun reload() {
        if (binding.container.visibility == View.GONE) {
            val animator = ObjectAnimator.ofFloat(binding.container, "translationY", 0f, 1f)
            animator.duration = 150L
            binding.container.visibility = View.VISIBLE
            animator.start()
        }
    }

    /**
     * Same logic as showDisclaimer, but it fills the lower disclaimer area.
     */
    override fun showDisclaimerNotice(disclaimerArea: List<LinkTextVO>?) {
        binding.disclaimerArea.removeAllViews()

        if (disclaimerArea == null) {
            binding.disclaimerArea.visibility = View.GONE
        } else {
            for (linkText in disclaimerArea) {
                binding.disclaimerArea.visibility = View.VISIBLE
                val disclaimerTextView = TextView(context)
                disclaimerTextView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                disclaimerTextView.setPadding(0, 0, 0, Dp.toPx(6, disclaimerTextView.context))
                disclaimerTextView.gravity = Gravity.LEFT
                bindLinkText(disclaimerTextView, linkText)
                if (disclaimerTextView.visibility == View.VISIBLE) {
                    binding.disclaimerArea.addView(disclaimerTextView)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by openPaymentUrl and onActivityResult to tell the payment result apart from
         * other results.
         */
        const val REQUEST_CODE_TO_PAY = 10001

        /**
         * The bundle becomes the fragment arguments, which createPresenter parses into the intent
         * DTO and showPurchaseItem reads for "style".
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): OneClickPurchaseFragment {
            val fragment = OneClickPurchaseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
