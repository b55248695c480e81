/*
 * Shows a one-touch purchase sheet inside its host activity. A Hilt-injected fragment builds
 * OneTouchPurchaseViewModel from its launch arguments and starts a request. From then on it mostly
 * reacts to events the view model emits: navigation, popups, snackbars, tooltips, loading state
 * and theme. The main list is drawn by a RecyclerView through an AdapterDelegatesManager, and
 * sub-landing items are inflated by the same delegates straight into a plain container. User
 * actions go back as view model calls or as LiveDataBus posts keyed by the host activity's
 * hashCode. Activity results are set at once or, with the pending-result test on, kept in
 * pendingResult until finishWithResult writes them.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.DialogWrapper
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTestMap
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.databinding.FragmentOneTouchPurchaseBinding
import com.telvilia.mobile.domain.checkout.di.factory.OneTouchPurchaseViewModelFactory
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.UseCaseParam
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton
import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData
import com.telvilia.mobile.domain.checkout.dto.PayResult
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO
import com.telvilia.mobile.domain.checkout.log.CheckoutAnalyticsLogConvertor
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutPaymentMVVMActivity
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegatesManager
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutAgreementTextWithBtnDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDefaultDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDividerV2AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutMergeDeliveryBundleDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutWowFeeBulletListDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutWowFeeChangeDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseAddCartSuccessMessageAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseAddCartSuccessTitleAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseCartSectionAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseCoupangCashAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseDetailsAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseDisclaimerBottomAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseDisclaimerTopAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseDividerAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseOrderButtonAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseOrderButtonSafeV3AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseOrderButtonV3AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseOrderButtonV4AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchasePriceAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseRecoWidgetSectionAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase.OneTouchPurchaseWowSignupNudgeAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.StartCheckoutActivityDTO
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.StartCheckoutWebViewDTO
import com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild.CheckoutWebPageNewActivity
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CustomizeDialogView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RluxCustomizeDialogView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseCoupangCashView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseDetailView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.OneTouchPurchaseViewModel
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.MapConverter
import com.telvilia.mobile.domain.checkout.util.OneTouchPurchaseIntentUtil
import com.telvilia.mobile.domain.order.view.util.removeFromParent
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindSnackbarVO
import com.telvilia.mobile.rds.extension.bindTooltipWithDefaults
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.telvilia.mobile.rds.units.snackbar.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class OneTouchPurchaseFragment : Hilt_OneTouchPurchaseFragment(), FragmentResultListener {

    /**
     * Most injected collaborators are only forwarded into OneTouchPurchaseViewModelFactory. Four
     * are used directly here: schemeHandler, dialogWrapper, quickViewProvider and the
     * checkoutRemoteIntentBuilder Provider.
     */
    @Inject lateinit var schemeHandler: SchemeHandler
    @Inject lateinit var network: CoupangNetwork
    @Inject lateinit var referrerStore: ReferrerStore
    @Inject lateinit var linkParser: LinkParser
    @Inject lateinit var dialogWrapper: DialogWrapper
    @Inject lateinit var crashlyticsWrapper: CrashlyticsWrapper
    /**
     * Wrapped in a Provider, so startRemoteCheckout obtains the builder through get() each time it
     * opens remote checkout.
     */
    @Inject lateinit var checkoutRemoteIntentBuilder: Provider<CheckoutRemoteIntentBuilder>
    @Inject lateinit var quickViewProvider: QuickViewProvider
    @Inject lateinit var ttiLoggerProvider: TTILoggerProvider
    @Inject lateinit var checkoutSharedPref: CheckoutSharedPreference
    @Inject lateinit var cartService: ICartService
    @Inject lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
    @Inject lateinit var appsFlyerLogger: AppsFlyerLogger
    @Inject lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    @Inject lateinit var facebookLogger: FacebookLogger

    /**
     * Tooltip most recently attached by attachPriceToolTips. removeTooltip detaches it and clears
     * this reference, and showTooltipPosition calls removeTooltip before attaching a new one.
     */
    private var tooltipV2: TooltipV2? = null

    /**
     * Wow signup failure popup, kept so a repeated showWowSignupFailPopup dismisses the previous
     * one before showing another.
     */
    private var popupFragment: RdsFixDialogFragment? = null
    /**
     * Sub-landing items last passed to setItems. renderItems reads this field, so refreshList can
     * rebuild the sub-landing views without new data from the view model.
     */
    private var items: List<Any>? = null

    /**
     * Assigned in onCreateView; any code that touches it must run after the view has been created.
     */
    private lateinit var binding: FragmentOneTouchPurchaseBinding
    /**
     * Modal loading dialog created in onCreateView. showProgressDialog only uses it while
     * rootContainer is GONE.
     */
    private lateinit var progressDialog: Dialog
    /**
     * Shared by the RecyclerView adapter and by renderItems, so the list and the sub-landing
     * container map item types to the same delegates.
     */
    private lateinit var adapterDelegatesManager: AdapterDelegatesManager<List<Any>>
    private var adapter: ListDelegatingRecylerViewAdapter<Any>? = null

    /**
     * Theme parsed by the latest applyTheme call. showPopupFromData passes it on, so Theme.RLUX
     * picks the matching dialog view.
     */
    private var theme: Theme? = null
    private lateinit var viewModel : OneTouchPurchaseViewModel
    /**
     * Deferred activity result, used only when the pending-result test is on. Each cancel, success
     * or fallback path replaces the previous value, and finishWithResult turns it into the actual
     * result.
     */
    private var pendingResult: PendingResultData? = null

    /**
     * The host activity, not the fragment, is the owner used for LiveDataBus registration. Its
     * hashCode is also the channel key for every bus post made here. It is null while the fragment
     * is detached.
     */
    val lifecycleOwner : LifecycleOwner?
        get() = activity

    /**
     * The view model already exists here because onCreate assigned it first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.logOnActivityCreated()
    }

    /**
     * initViewModel must run before onCreateView, which calls into the view model right away. The
     * result listener is registered on the activity's fragment manager but bound to this
     * fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()

        (ActivityUtil.findActivity(context) as? FragmentActivity)?.supportFragmentManager?.setFragmentResultListener("QUICK_VIEW_CLOSE", this, this)
    }

    /**
     * viewModel is always assigned in initViewModel, even when argument parsing fails, so the
     * calls below have an instance to use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOneTouchPurchaseBinding.inflate(inflater, container, false)
        // One listener serves both handles and closeAreaView; each click finishes the host
        // activity.
        val closeClickListener = View.OnClickListener { onClickClose(it) }
        ClickHookDispatcher.setOnClickListener(binding.topOpenHandleView, closeClickListener)
        ClickHookDispatcher.setOnClickListener(binding.topCloseHandleView, closeClickListener)
        ClickHookDispatcher.setOnClickListener(binding.closeAreaView, closeClickListener)

        // hideLoading dismisses this dialog again in onDestroyView if it is still showing.
        progressDialog = dialogWrapper.createProgressDialogFrameless(activity, true)

        setupAdapter()

        // Bus registration uses the activity owner and is undone with that same owner in
        // onDestroyView. The request that follows reports back through the events observed in
        // observeViewModel.
        viewModel.registerLiveDataBusEvent(lifecycleOwner)
        viewModel.requestOneClickApi()

        // In the Wow signup purchase test the inline bar starts hidden. A later loading event can
        // still show it through showProgressDialog.
        if (CheckoutABTest.isOneClickWowSignupPurchase()) {
            binding.progressBar.visibility = View.GONE
        }

        // The touch blocker is only visible while the IME is up (see setKeyboardInsetListener).
        // Tapping it hides the keyboard.
        ClickHookDispatcher.setOnClickListener(binding.touchBlockerView) { onTouchBlockerClick(it) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clears whichever loading indicator is showing, then unregisters the bus with the same
     * activity owner that onCreateView used.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        viewModel.unregisterLiveDataBusEvents(lifecycleOwner)
    }

    override fun onStop() {
        viewModel.logOnStop()
        super.onStop()
    }

    /**
     * Records a cancel that carries the scheme under KEY_DATA. In pending mode it is only stored
     * for finishWithResult. Otherwise it is set on the activity at once. Neither branch finishes
     * the activity.
     */
    private fun setCancelResultData(scheme: String) {
        if (CheckoutABTestMap.isPendingResultEnabled()) {
            pendingResult = PendingResultData(Activity.RESULT_CANCELED, scheme, null, null)

        } else {
            val data = Intent().apply {
                putExtra("KEY_DATA", scheme)
            }
            activity?.setResult(Activity.RESULT_CANCELED, data)
        }
    }

    /**
     * Finishes the host with RESULT_OK. In pending mode the stored result has no extras, so
     * finishWithResult writes RESULT_OK plus a sync quantity if the view model has one.
     */
    private fun finishWithSuccess() {
        if (CheckoutABTestMap.isPendingResultEnabled()) {
            pendingResult = PendingResultData(Activity.RESULT_OK, null, null, null)
            activity?.finish()

        } else {
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than to the activity.
     * The factory receives a freshly generated id along with the injected services.
     */
    private fun initViewModel() {
        val factory = OneTouchPurchaseViewModelFactory(
                network, referrerStore, linkParser, crashlyticsWrapper,
                IdGenerator.generateId(context), ttiLoggerProvider, checkoutSharedPref,
                cartService, firebaseAnalyticsLogger, appsFlyerLogger, marketingAnalyticLogger,
                CheckoutAnalyticsLogConvertor(), facebookLogger
        )
        viewModel = ViewModelProvider(this, factory).get(OneTouchPurchaseViewModel::class.java)

        val oneTouchPurchaseIntent = OneTouchPurchaseIntentUtil.parseOneTouchIntent(arguments)

        // Observers are registered only when the arguments parse. A null result logs an
        // availability event and finishes the host activity, and no view model events are
        // observed.
        if (oneTouchPurchaseIntent != null) {
            viewModel.setIntentData(oneTouchPurchaseIntent)
            observeViewModel(this)

        } else {
            CheckoutAvailabilityLogger.logWithPage(eventType = CspUnavailableEvent.EventType.RENDER,
                    page = "oneClickPurchasePage",
                    status = "intentDtoNull",
                    detailStatus = "createViewModelNonNull()",
                    source = CspUnavailableEvent.Source.NATIVE,
                    pageName = "OneTouchPurchaseActivity")
            close()
        }
    }

    /**
     * The fragment itself is the lifecycle owner here. EventObserver and VoidEventObserver wrap
     * one-shot events. landing, subLanding, refresh results, theme, keyboard and tooltip observers
     * take plain values and run on every emission.
     */
    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.viewEvents.apply {
            close.observe(owner, VoidEventObserver { this@OneTouchPurchaseFragment.close() })
            closeWithFallback.observe(owner, VoidEventObserver { handleFallbackClose() } )
            closeWithResultCode.observe(owner, VoidEventObserver { finishWithSuccess() })
            showLoadingProgressBar.observe(owner, VoidEventObserver { onShowLoading() })
            hideLoadingProgressBar.observe(owner, VoidEventObserver { onHideLoading() })

            // landing replaces the RecyclerView contents, while subLanding is inflated by hand
            // into subLandingContainer outside the adapter.
            landing.observe(owner) { showItems(it) }
            subLanding.observe(owner) { setItems(it) }

            refreshUI.observe(owner, VoidEventObserver { refreshList() })
            showRootViewIfViewIsGone.observe(owner, VoidEventObserver { showBottomBar() })
            // The DTO's params become the landing post data of the remote checkout screen.
            startCheckoutActivity.observe(owner, EventObserver<StartCheckoutActivityDTO> { startRemoteCheckout(it.checkoutUrl, it.params) })
            finishWithToastMessage.observe(owner, EventObserver(::finishWithToast))
            // Both payment events open the same screen. They differ only in whether
            // shouldFinishOnReturn is sent.
            startPaymentActivity.observe(owner, EventObserver(this@OneTouchPurchaseFragment::startPaymentActivity))
            startPaymentActivityNoPayment.observe(owner, EventObserver(this@OneTouchPurchaseFragment::startPaymentActivityNoPayment))
            showAlertDialog.observe(owner, EventObserver(this@OneTouchPurchaseFragment::showAlertDialog))
            startCheckoutWebView.observe(owner, EventObserver(this@OneTouchPurchaseFragment::startCheckoutWebView))
            handleSchemeUrl.observe(owner, EventObserver(::handleScheme))
            showPopupDialog.observe(owner, EventObserver(::showPopupFromData))
            showOneTouchPurchaseSnackBar.observe(owner, EventObserver(::showNotificationSnack))
            openQuickView.observe(owner, EventObserver(this@OneTouchPurchaseFragment::openQuickView))
            snackBar.observe(owner, EventObserver(::showSnackBarEvent))
            quantityRefreshComplete.observe(owner) { postQuantityRefreshResult(it) }
            showWowSignupFailDialog.observe(owner, VoidEventObserver { this@OneTouchPurchaseFragment.showWowSignupFailDialog() })
            sendCancel.observe(owner, EventObserver(::onSendCancel))
            applyTheme.observe(owner) { this@OneTouchPurchaseFragment.applyTheme(it) }
            setOnKeyBoardHideListener.observe(owner) { setKeyboardInsetListener(it) }
            setResultCodeWithCancelAction.observe(owner, EventObserver(::setCancelResult))

            // The emitted value is ignored. The boolean picks the placement: next to the title
            // inside the detail row (better offer), or in sheetLayout below the row.
            showMyPriceToolTip.observe(owner) { showTooltipPosition(false) }
            showBetterOfferMyPriceToolTip.observe(owner) { showTooltipPosition(true) }
            removeMyPriceToolTip.observe(owner) { removeTooltip() }

        }
    }

    /**
     * Chooses the indicator by sheet state. While rootContainer is GONE, the modal dialog is shown
     * if it is not already showing, and the inline bar is left alone. Once the sheet is visible,
     * the inline progressBar is used instead. Nothing happens when the activity is finishing or
     * detached.
     */
    private fun showProgressDialog() {
        if (activity?.isFinishing == false) {
            if (binding.rootContainer.visibility == View.GONE && !progressDialog.isShowing) {
                TouchHookDispatcher.showDialog(progressDialog)
                return
            }
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Clears both indicators, since either may be up. The dialog is only dismissed while the
     * activity is alive, but the bar is hidden in every case.
     */
    private fun hideLoading() {
        if (activity?.isFinishing == false) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        binding.progressBar.visibility = View.GONE
    }

    /**
     * Registers every delegate this sheet can render. The manager resolves each item to one of
     * them by view type, for the adapter and for renderItems alike.
     */
    private fun setupAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        adapterDelegatesManager = AdapterDelegatesManager(
                OneTouchPurchasePriceAdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseDetailsAdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseCartSectionAdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseRecoWidgetSectionAdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseDisclaimerTopAdapterDelegate(layoutInflater),
                OneTouchPurchaseDisclaimerBottomAdapterDelegate(layoutInflater),
                OneTouchPurchaseOrderButtonAdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseOrderButtonV3AdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseOrderButtonSafeV3AdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseOrderButtonV4AdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseDividerAdapterDelegate(layoutInflater),

                CheckoutMergeDeliveryBundleDelegate(requireContext()),
                CheckoutDividerV2AdapterDelegate(requireContext()),
                CheckoutWowFeeBulletListDelegate(requireContext()),
                CheckoutWowFeeChangeDelegate(requireContext(), true),
                OneTouchPurchaseWowSignupNudgeAdapterDelegate(activity),
                CheckoutAgreementTextWithBtnDelegate(requireContext()),
                OneTouchPurchaseAddCartSuccessTitleAdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseAddCartSuccessMessageAdapterDelegate(layoutInflater, activity),
                OneTouchPurchaseCoupangCashAdapterDelegate(layoutInflater, activity)
                )

        // 일치하는 adapterdelegate가 없을 경우 처리할 delefate
        adapterDelegatesManager.setFallbackDelegate(CheckoutDefaultDelegate(requireContext()))

        adapter = ListDelegatingRecylerViewAdapter(adapterDelegatesManager)
        binding.recyclerView.adapter = adapter

        // Only in the Wow signup purchase test is the first downward scroll reported to the view
        // model.
        if (CheckoutABTest.isOneClickWowSignupPurchase()) {
            attachScrollListener()
        }
    }

    private fun setItems(items: List<Any>?) {
        this.items = items
        renderItems()
    }

    /**
     * Rebuilds sub-landing rows by hand, with no recycling. For each index it asks the manager for
     * a view type and creates a fresh view holder, passing the RecyclerView as parent. It adds the
     * holder's itemView to subLandingContainer and binds it with an empty payload list. A null or
     * empty list leaves the container empty.
     */
    private fun renderItems() {
        binding.subLandingContainer.removeAllViews()

        // The local snapshot gives the loop and the bind calls a stable, smart-cast list even if
        // the field changes.
        val items = items
        items?.forEachIndexed { index, _ ->
            val viewType = adapterDelegatesManager.getIndex(items, index)
            val delegate = adapterDelegatesManager.getDelegate(viewType)
            val vh = adapterDelegatesManager.onCreateViewHolder(binding.recyclerView, viewType)
            binding.subLandingContainer.addView(vh.itemView)
            // If no delegate is returned, the row stays added but unbound.
            delegate?.onBindViewHolder(items, index, vh, arrayListOf())
        }
        binding.subLandingContainer.requestLayout()
    }

    /**
     * Removes the keyboard inset listener first, so one installed for the previous list no longer
     * fires. The whole list is then swapped and redrawn. From then on, a touch outside the window
     * finishes the activity.
     */
    private fun showItems(items: List<Any>) {
        clearKeyboardListener()
        adapter?.setData(items)
        adapter?.notifyDataSetChanged()

        activity?.setFinishOnTouchOutside(true)
    }

    /**
     * A one-shot listener for downward scrolls. Only dy > 0 counts; zero or negative dy leaves the
     * listener attached. For example, dy = -12 followed by dy = 8 reports once, on the second
     * callback.
     */
    private fun attachScrollListener() {
        binding.recyclerView.addOnScrollListener(object:
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // The listener removes itself inside the callback, so the view model hears
                    // about at most one scroll per attachment.
                    binding.recyclerView.removeOnScrollListener(this)
                    viewModel.onRecyclerViewScrolled()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    /**
     * Forces every visible row to be recreated. The layout manager drops its child views, the
     * adapter rebinds all items, and the sub-landing container is rebuilt from the stored items.
     */
    private fun refreshList() {
        binding.recyclerView.getLayoutManager()?.removeAllViews()
        adapter?.notifyDataSetChanged()
        renderItems()
    }

    /**
     * Opens remote checkout in direct mode with FLAG_ACTIVITY_CLEAR_TOP. The title bar style comes
     * from the post data's "titleBarStyle" entry and is null when that entry is absent or not a
     * String.
     */
    private fun startRemoteCheckout(url: String?, landingPostData: CheckoutLandingPostDataDTO?) {
        checkoutRemoteIntentBuilder.get()
                .setWebUrl(url)
                .setAtTitle(resources.getString(R.string.title_text_14))
                .setPostData(landingPostData)
                .setTitleBarStyle(landingPostData?.postData?.get("titleBarStyle") as? String)
                .setType("direct")
                .addFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .start(activity)
    }

    /**
     * On success pages, is_tohome_page is read from extraData's isGoHomeAfterPurchase, with true
     * passed as the fallback value. Other pages get the WHITE_GNB_BACK_TITLE view type instead.
     * extraData is attached in both cases, and no result is awaited.
     */
    private fun startWebPage(url: String?, isSuccessPage: Boolean, extraData: HashMap<*, *>?) {
        val intent = Intent(activity, CheckoutWebPageNewActivity::class.java).apply {
            putExtra("web_url", url)
            putExtra("titlebar_show", true)
            putExtra("at_title", resources.getString(R.string.title_text_14))

            if (isSuccessPage) {
                putExtra("is_tohome_page", MapConverter.getBoolean(extraData, "isGoHomeAfterPurchase", true))
            } else {
                putExtra("view_type", TitleBarStyle.WHITE_GNB_BACK_TITLE.code)
            }

            putExtra("extraData", extraData)
        }

        startActivity(intent)
    }

    /**
     * Started for a result with REQUEST_CODE_TO_PAY, so onActivityResult can hand the outcome to
     * the view model. The shouldFinishOnReturn extra is only added when true. onActivityResult
     * later reads a flag of the same name from the returned data.
     */
    private fun startPaymentPage(url: String, shouldFinishOnReturn: Boolean) {
        val paymentIntent = Intent(activity, CheckoutPaymentMVVMActivity::class.java).apply {
            putExtra("web_url", url)
            putExtra("at_title", getString(R.string.title_text_14))
            putExtra("type", "direct")

            if (shouldFinishOnReturn) {
                putExtra("shouldFinishOnReturn", true)
            }
        }

        startActivityForResult(paymentIntent, REQUEST_CODE_TO_PAY)
    }

    /**
     * A null message shows nothing. The snackbar goes into a container found or created for the
     * context and is anchored to subLandingContainer. Nothing shows when no container is returned.
     */
    private fun showSnackBar(message: String?, location: SnackBar.Location = SnackBar.Location.BOTTOM) {
        message ?: return
        SnackBarUtil.findOrCreateContainer(context)?.also {
            SnackBar.obtain(it, binding.subLandingContainer, 0, location)
                .setMessage(message).show()
        }
    }

    /**
     * Unlike showSnackBar, this snackbar sits in topSnackBarContainer and takes all of its content
     * from the VO.
     */
    private fun showTopSnackBar(snackbarVO: SnackbarVO?) {
        snackbarVO ?: return
        val snackBar = SnackBar.obtain(binding.topSnackBarContainer, null, 0)
        snackBar.bindSnackbarVO(snackbarVO)
        snackBar.show()
    }

    /**
     * Removes the old tooltip first. Attaching is deferred through post so pending layout of the
     * rows finishes before their positions are read.
     */
    private fun showTooltipPosition(isFullDetail: Boolean) {
        removeTooltip()

        binding.recyclerView.post {
            attachPriceToolTips(isFullDetail)
        }
    }

    /**
     * Scans the visible RecyclerView children for OneTouchPurchaseDetailView rows that carry
     * tooltip data. In full-detail mode the tooltip goes inside the row, the title loses its
     * START_OF rule, and the tooltip is positioned after the title is laid out. Otherwise it goes
     * into sheetLayout, shifted 10dp right and down by the row's bottom minus the title's top. For
     * example, a row bottom of 480px and a title top of 20px give 460px.
     */
    private fun attachPriceToolTips(isDetailFullOffer: Boolean) {
        binding.recyclerView.children.forEach {
            if (it !is OneTouchPurchaseDetailView)
                return@forEach

            if (it.myPriceToolTopVO != null) {
                tooltipV2 = TooltipV2(requireContext())
                tooltipV2!!.bindTooltipWithDefaults(it.myPriceToolTopVO)
                val title = it.findViewById<TextView>(R.id.title)

                if (isDetailFullOffer) {
                    it.addView(tooltipV2)
                    val params = title.layoutParams as RelativeLayout.LayoutParams
                    params.removeRule(RelativeLayout.START_OF)
                    title.layoutParams = params
                    title.post { positionTooltip(title) }
                } else {
                    binding.sheetLayout.addView(tooltipV2)
                    tooltipV2?.translationX = dpToPixels(10, context).toFloat()
                    tooltipV2?.translationY = it.bottom.toFloat() - title.top
                }

                // After 5000 ms the tooltip is hidden but stays attached; only removeTooltip
                // detaches it.
                tooltipV2?.postDelayed({
                    hideTooltip()
                }, 5000)
            }
        }
    }

    private fun hideTooltip() {
        tooltipV2?.setGone()
    }

    /**
     * Places the tooltip 4dp past the title's right edge in window coordinates and centres it
     * vertically on the title, using integer halves. For example, a title bottom of 60, title
     * height of 40 and tooltip height of 24 give 60 - (20 + 12) = 28. A tooltip not yet measured
     * counts as height 0.
     */
    private fun positionTooltip(title: TextView) {
        val rect = Rect()
        title.getGlobalVisibleRect(rect)
        tooltipV2?.translationX = (rect.right  + dpToPixels(4, context).toFloat())
        tooltipV2?.translationY = title.bottom.toFloat() - (title.height / 2 + (tooltipV2?.height?:0) / 2)
    }

    /**
     * Null data shows nothing. Theme.RLUX selects RluxCustomizeDialogView; any other or null theme
     * selects CustomizeDialogView. An outside touch cannot dismiss the dialog. A button dismisses
     * it, rebuilds the list and forwards its scheme to the view model. A cancel, such as back,
     * dismisses it and finishes the activity. The dialog is not shown when the activity is
     * finishing or detached.
     */
    private fun showCustomizePopup(popupData: PopupDataVO?, theme: Theme?) {
        if (popupData == null) {
            return
        }

        val dialogView =
                if (theme == Theme.RLUX) {
                    RluxCustomizeDialogView(requireContext())
                } else {
                    CustomizeDialogView(context)
                }
        dialogView.setPopupData(popupData)
        dialogView.show()
        CommonDialog.createViewDialog(context, dialogView.container)?.also {
            dialogView.setInteractor { scheme -> onCustomizeButtonClick(it, scheme) }
            it.setCanceledOnTouchOutside(false)
            it.setOnCancelListener({ onCustomizeDialogCancel(it) })

            if (activity?.isFinishing == false) {
                TouchHookDispatcher.showDialog(it)
            }
        }

    }

    /**
     * A vertical, non-cancelable two-button popup. Retry dismisses it and rebuilds the list. The
     * secondary button dismisses it and asks the view model to purchase without the Wow signup.
     */
    private fun showWowSignupFailPopup() {
        popupFragment?.dismiss()

        popupFragment = RdsPopup.DefaultBuilder(
                title = getString(R.string.one_touch_wow_signup_fail_popup_title),
                closeIconType = CloseIconType.NONE,
                message = getString(R.string.one_touch_wow_signup_fail_popup_message),
                primaryButtonText = getString(R.string.try_again),
                secondaryButtonText = getString(R.string.no_loyalty_purchase),
                onPrimaryButtonClick = {v, f -> onWowFailRetry(v, f)},
                onSecondaryButtonClick = {v, f -> onWowFailCancel(v, f)},
                buttonLayoutOrientation = ButtonLayoutOrientation.VERTICAL)
                .build()
                .apply {
                    isCancelable = false
                }
        popupFragment!!.show(activity)
    }

    /**
     * Shows nothing when both title and message are null, or when no context is attached. That
     * early return also makes alertVo non-null below. Literal backslash-n sequences in the texts
     * become real line breaks. Buttons are placed by gravity "right", "left" or "middle", and any
     * other gravity is skipped. Every dismissal, including one caused by a button, finishes the
     * activity through onPopupDismissed.
     */
    private fun showSystemAlert(alertVo: SystemAlertVO?) {
        if (alertVo?.title == null &&  alertVo?.message == null) return

        val pop = Popup.with(context ?: return)

        pop.title(CheckoutUtils.getStringFromVO(alertVo!!.title, false).replace("\\n", "\n"))
        pop.message(CheckoutUtils.getStringFromVO(alertVo.message, false).replace("\\n", "\n"))

        alertVo.buttons?.let { btns ->
            btns.forEach { button ->
                when (button.gravity) {
                    "right" -> pop.rightButton(createPopupButton(button))
                    "left" -> pop.leftButton(createPopupButton(button))
                    "middle" -> pop.middleButton(createPopupButton(button))
                }
            }
        }

        pop.build().also {
            it.setOnDismissListener { onPopupDismissed(it) }
            TouchHookDispatcher.showDialog(it)
        }
    }

    /**
     * Every button gets TEXT_PRIMARY style whatever its gravity. A click dismisses the dialog and
     * hands the button's link, if there is one, to the view model.
     */
    private fun createPopupButton(commonButton: CheckoutCommonButton): DialogButtonInfo {
        return DialogButtonInfo.newDialogButton(CheckoutUtils.getStringFromVO(commonButton.title, false), DialogButtonStyle.TEXT_PRIMARY) { dialog, which ->
            onPopupButtonClick(commonButton, dialog, which)
        }
    }

    private fun finishWithToast(message: String) {
        showToastAndClose(message)
    }

    private fun showToastAndClose(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        close()
    }

    /**
     * Relays the view model's result onto the OneTouchPurchaseEvent bus channel keyed by the host
     * activity's hashCode. Only listeners using that same key receive it, and nothing is posted
     * while detached.
     */
    private fun postQuantityRefreshResult(hasQuantity: Boolean) {
        lifecycleOwner?.let { owner ->
            LiveDataBus.get().with(OneTouchPurchaseEvent::class.java, owner.hashCode())
                    .quantityRefreshComplete.postValue(hasQuantity)
        }
    }

    /**
     * Only a result whose dismissSource is "clickAddProductButton" matters; it posts a null
     * addProductClicked signal on the activity-keyed bus. Any other result, including one with no
     * source, is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.get("dismissSource") as? String == "clickAddProductButton") {
            lifecycleOwner?.let { owner ->
                LiveDataBus.get().with(OneTouchPurchaseEvent::class.java, owner.hashCode())
                        .addProductClicked.postValue(null)
            }
        }
    }

    /**
     * 보류된 결과와 동기화할 수량을 Activity 결과로 설정한다.
     */
    fun finishWithResult() {
        // The local copies keep the values stable while the intent is built. When there is neither
        // a pending result nor a sync quantity, the activity result is left untouched. Otherwise
        // only the non-null parts become extras.
        val pendingResult = pendingResult
        val quantity = viewModel.getSyncQuantity()

        if (pendingResult != null || quantity != null) {
            val data = Intent().apply {
                if (pendingResult?.scheme != null) {
                    putExtra("KEY_DATA", pendingResult.scheme)
                }
                if (pendingResult?.cancelAction != null) {
                    putExtra("directBuyCancelAction", pendingResult.cancelAction)
                }
                if (pendingResult?.fallback != null) {
                    putExtra("fallback", pendingResult.fallback)
                }
                if (quantity != null) {
                    putExtra("extra_sync_quantity_to_sdp", true)
                    putExtra("extra_sync_quantity", quantity)
                }
            }
            // A stored code wins, for example RESULT_CANCELED from a cancel. With no pending
            // result but a quantity of 3, the result is RESULT_OK with
            // extra_sync_quantity_to_sdp=true and extra_sync_quantity=3.
            val resultCode = pendingResult?.resultCode ?: Activity.RESULT_OK
            activity?.setResult(resultCode, data)
        }
    }

    /**
     * Deferred result. Each path fills at most one payload: scheme from setCancelResultData,
     * cancelAction from setCancelResult, fallback from handleFallbackClose, or none on success.
     */
    private data class PendingResultData(
                                            val resultCode: Int,
                                            val scheme: String?,
                                            val cancelAction: CancelActionVO?,
                                            val fallback: Serializable?)

    // [START] Coupang-Cash Keyboard Mechanism
    private fun setKeyboardInsetListener(listener: OneTouchPurchaseCoupangCashView.OnKeyboardHideListener) {
        /**
         * Replaces any earlier insets listener on the decor view. When the IME appears, the touch
         * blocker is shown. When it goes away while the blocker is up, the blocker is hidden, the
         * listener is told, focus is cleared and the decor view is relaid out. The visibility
         * checks make repeated callbacks act only on a change, and the insets are returned
         * unconsumed.
         */
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView) { _, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                if (binding.touchBlockerView.visibility != View.VISIBLE) binding.touchBlockerView.setVisible()
            } else {
                if (binding.touchBlockerView.visibility == View.VISIBLE) {
                    binding.touchBlockerView.setGone()
                    listener.onKeyboardHide()
                    activity?.currentFocus?.clearFocus()
                    requireActivity().window.decorView.requestLayout()
                }
            }
            insets
        }
    }

    /**
     * Setting null removes the listener; showItems does this before each new landing.
     */
    private fun clearKeyboardListener() {
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView, null)
    }
    // [END]

    private fun onPopupDismissed(dialog: DialogInterface?) {
        close()
    }

    private fun onPopupButtonClick(commonButton: CheckoutCommonButton, dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        commonButton.clickableInfo.link?.also { viewModel.handleLink(it) }
    }

    private fun onCustomizeDialogCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
        close()
    }

    /**
     * The dialog is closed before the list is rebuilt and the link is handled; a null scheme only
     * refreshes.
     */
    private fun onCustomizeButtonClick(dlg: Dialog, scheme: String?) {
        dlg.dismiss()
        refreshList()

        scheme?.apply { viewModel.handleLink(this) }
    }


    private fun onWowFailRetry(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        refreshList()
    }


    private fun onWowFailCancel(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        viewModel.purchaseWithoutWowSignup()
    }

    /**
     * 닫기 영역 클릭 시 close()를 호출한다.
     */
    private fun onClickClose(view: View) {
        close()
    }

    /**
     * 쿠팡캐시 키패드 등장했을 때, 키패드 밖에 시트 클릭하면 키패드 숨김 처리
     */
    private fun onTouchBlockerClick(view: View) {
        // Returns early when detached. Hiding the IME changes the insets, which lets the listener
        // from setKeyboardInsetListener hide the blocker.
        val binding = binding
        val activity = activity ?: return
        CheckoutUIUtils.hideSoftInput(binding.touchBlockerView, activity)
    }

    private fun startCheckoutWebView(event: StartCheckoutWebViewDTO) {
        startWebPage(event.url, event.isSuccessPage, event.extraData)
    }

    /**
     * Detaches the current tooltip and clears the field, so the next attach starts with no tooltip
     * held.
     */
    private fun removeTooltip() {
        removeFromParent(tooltipV2)
        tooltipV2 = null
    }

    private fun handleScheme(schemeUrl: String) {
        schemeHandler.handleUrl(context, schemeUrl)
    }


    /**
     * Acts only while rootContainer is GONE, the same state in which showProgressDialog uses the
     * modal dialog. The animator moves translationY from 0 to 1 pixel over 150 ms as the container
     * becomes visible.
     */
    private fun showBottomBar() {
        if (binding.rootContainer.visibility == View.GONE) {
            val slideUp = ObjectAnimator.ofFloat(binding.rootContainer, "translationY", 0f, 1f)
            slideUp.setDuration(150)
            binding.rootContainer.visibility = View.VISIBLE
            slideUp.start()
        }
    }

    /**
     * Theme.RLUX shows the close handle on a white sheet. Any other parse result shows the open
     * handle on light gray. The parsed theme is kept for later custom popups.
     */
    private fun applyTheme(themeName: String?) {
        val checkoutTheme = parseTheme(themeName)

        if (checkoutTheme == Theme.RLUX) {
            binding.topOpenHandleView.setGone()
            binding.topCloseHandleView.setVisible()
            context?.also {
                binding.sheetLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.rds_white))
            }
        } else {
            binding.topOpenHandleView.setVisible()
            binding.topCloseHandleView.setGone()
            context?.also {
                binding.sheetLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.light_gray_eeeeee))
            }
        }

        this.theme = checkoutTheme
    }

    /**
     * With a "fallback" argument, the activity finishes with RESULT_OK carrying it; in pending
     * mode it is stored for finishWithResult instead. Without one, the activity simply finishes
     * and no result is set here.
     */
    private fun handleFallbackClose() {
        val fallbackData = arguments?.getSerializable("fallback")
        if (fallbackData != null) {
            if (CheckoutABTestMap.isPendingResultEnabled()) {
                pendingResult= PendingResultData(Activity.RESULT_OK, null, null, fallbackData)
                activity?.finish()

            } else {
                val data = Intent().apply {
                    putExtra("fallback", fallbackData)
                }
                activity?.apply {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        } else {
            close()
        }
    }

    /**
     * Finishes the host without touching the result, so any result set earlier on the activity
     * remains.
     */
    private fun close() {
        activity?.finish()
    }

    private fun showAlertDialog(alertVO: SystemAlertVO?) {
        showSystemAlert(alertVO)
    }

    private fun showPopupFromData(data: PopupDataVO?) {
        showCustomizePopup(data, theme)
    }

    /**
     * Joins the text of every notificationAlert message part with no separator. With no alert or
     * message, the result is null and showSnackBar returns without showing anything.
     */
    private fun showNotificationSnack(data: CheckoutPopupData) {
        val message = data.notificationAlert?.message?.map { it.text }?.joinToString("") { it!! }

        showSnackBar(message)
    }

    private fun showSnackBarEvent(snackbarData: SnackbarVO) {
        showTopSnackBar(snackbarData)
    }

    private fun openQuickView(productDetail: ProductDetail) {
        showQuickView(productDetail)
    }

    private fun showQuickView(productDetail: ProductDetail) {
        // Does nothing while detached from an activity.
        activity?.let { quickViewProvider.open(it, productDetail) }
    }

    private fun onShowLoading() {
        showProgressDialog()
    }

    private fun onHideLoading() {
        hideLoading()
    }

    /**
     * Same split as setCancelResultData, but it carries the CancelActionVO under
     * directBuyCancelAction. It never finishes the activity.
     */
    private fun setCancelResult(cancelAction: CancelActionVO) {
        if (CheckoutABTestMap.isPendingResultEnabled()) {
            pendingResult = PendingResultData(Activity.RESULT_CANCELED, null, cancelAction, null)

        } else {
            val data = Intent().apply {
                putExtra("directBuyCancelAction", cancelAction)
            }
            activity?.setResult(Activity.RESULT_CANCELED, data)
        }
    }

    private fun showWowSignupFailDialog() {
        showWowSignupFailPopup()
    }

    /**
     * Posts true on the resetAddToCart channel of the activity-keyed bus; nothing is posted while
     * detached.
     */
    fun resetAddToCart(){
        lifecycleOwner?.let { owner ->
            LiveDataBus.get().with(OneTouchPurchaseEvent::class.java, owner.hashCode())
                    .resetAddToCart.postValue(true)
        }
    }

    /**
     * Always forwards the request and result codes to the view model, even when data is null, for
     * example on a plain back press. Missing extras become null or false. The view model decides
     * what happens next.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val payResult = data?.getSerializableExtra("payResult") as? PayResult
        val isNeedSendPvLog = data?.getBooleanExtra("isNeedSendPvLog", false) ?: false
        val isNeedRefreshPurchaseBtn = data?.getBooleanExtra("isNeedRefreshPurcharseBtn", false) ?: false
        val backFromPageName = data?.getStringExtra("backFromPageName")
        val shouldFinishOnReturn = data?.getBooleanExtra("shouldFinishOnReturn", false) ?: false
        viewModel.handleActivityResult(UseCaseParam(requestCode, resultCode, payResult, isNeedSendPvLog, isNeedRefreshPurchaseBtn, backFromPageName, shouldFinishOnReturn))
    }

    private fun startPaymentActivity(returnUrl: String) {
        startPaymentPage(returnUrl, false)
    }

    private fun startPaymentActivityNoPayment(returnUrl: String) {
        startPaymentPage(returnUrl, true)
    }

    private fun onSendCancel(cancelScheme: String) {
        setCancelResultData(cancelScheme)
    }

    companion object {

        /**
         * The bundle becomes the arguments that initViewModel parses and from which
         * handleFallbackClose reads "fallback". If OneTouchPurchaseIntentUtil cannot parse it, the
         * activity is finished.
         */
        fun newInstance(bundle: Bundle?): OneTouchPurchaseFragment {
            return OneTouchPurchaseFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Request code for the payment screen opened by startPaymentPage. onActivityResult passes
         * it into UseCaseParam unchanged.
         */
        const val REQUEST_CODE_TO_PAY = 10001
    }

}
