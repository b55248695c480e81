/*
 * Shows alternative product recommendations for the cart in a bottom sheet, with the items held in
 * a common list adapter. The Builder collects the view model, recommendation data and dismiss
 * callback; buildDialog then creates the dialog and calls setRecoVO, which initializes the view
 * model and fills the adapter. onCreate subscribes to view-model events and builds the view, and
 * onStart exports the controllers that list items use to reach the ad logger, the exposure
 * handling and the view model. View-model events come back as snackbars, product-detail
 * navigation, quick view or list refreshes. A quick-view close arrives as the "QUICK_VIEW_CLOSE"
 * fragment result and is forwarded to the view model, and dismissal reports the view model's
 * quick-view-pending flag to the callback.
 */
package com.telvilia.mobile.domain.cart.business.alternative.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.domain.advertising.AdvertisingActivityEntryPoint
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.alternative.presentation.scopedmodule.MiveLioAlternativeInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewmodels.MiveLioAlternativeViewModel
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewstate.GoToSdpState
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewstate.OpenQuickViewState
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.FragmentResult
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.buildSpannedText
import com.telvilia.mobile.domain.cart.databinding.MiveLioAlternativeDialogBinding
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.showSnackBar
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView
import dagger.hilt.android.EntryPointAccessors
import com.telvilia.mobile.commonui.R as commonUiR

class MiveLioAlternativeDialog(
    context: Context,
    themeResId: Int,
    private val viewModel: MiveLioAlternativeViewModel
) : BaseBottomSheetDialog(context, themeResId), FragmentResultListener {

    /**
     * On dismiss, receives the view model's isQuickViewPending value as refreshData.
     */
    interface Callback {
        fun onDialogDismissRefreshCart(refreshData: Boolean)
    }

    class Builder(
        private val context: Context,
        private val style: BaseBottomSheetDialog.BottomSheetStyle
    ) : BaseBottomSheetDialog.Builder(context, style) {

        /**
         * Must be set through withViewModelProvider or withViewModel before buildDialog; otherwise
         * reading it throws UninitializedPropertyAccessException.
         */
        lateinit var viewModel: MiveLioAlternativeViewModel
        private var recoVO: CartFreshRecoVO? = null
        private var callback: Callback? = null

        fun withViewModelProvider(
            viewModelProvider: ViewModelProvider
        ): Builder {
            // ViewModelProvider.get returns the instance already held by the provider's owner, so
            // the dialog shares that owner's view model and its state.
            viewModel = viewModelProvider.get(MiveLioAlternativeViewModel::class.java)
            return this
        }

        fun withRecoVO(recoVO: CartFreshRecoVO?): Builder {
            this.recoVO = recoVO
            return this
        }

        fun withCallback(callback: Callback?): Builder {
            this.callback = callback
            return this
        }

        /**
         * Wraps the lambda in a Callback and replaces any value set by withCallback, so whichever
         * call comes last wins.
         */
        fun setDialogCallback(callback: (refreshData: Boolean) -> Unit): Builder {
            this.callback = object : Callback {
                override fun onDialogDismissRefreshCart(refreshData: Boolean) {
                    callback(refreshData)
                }
            }
            return this
        }

        fun withViewModel(viewModel: MiveLioAlternativeViewModel): Builder {
            this.viewModel = viewModel
            return this
        }

        fun applyDefaults(): Builder {
            setShowCloseIcon(true)
            setShowDivider(false)
            setShowBar(false)
            setCustomFooterView(0)
            return this
        }

        fun buildDialog(): MiveLioAlternativeDialog {
            // The title is set on the builder before the dialog exists. A null recoVO or a null
            // title gives a null title.
            setTitle(recoVO?.title?.buildSpannedText(context))
            // The theme is always ProductBottomSheetDialog; the builder's style goes only to the
            // base builder.
            val dialog = MiveLioAlternativeDialog(
                context,
                commonUiR.style.ProductBottomSheetDialog,
                viewModel
            )
            dialog.setRecoVO(recoVO)
            dialog.setDismissCallback(callback)
            applyToDialog(dialog)
            return dialog
        }
    }

    /**
     * Inflated during construction rather than in onCreate, so setRecoVO can fill the adapter
     * before the dialog is shown.
     */
    private val binding: MiveLioAlternativeDialogBinding = MiveLioAlternativeDialogBinding.inflate(LayoutInflater.from(context))
    private val adapter: CommonListAdapter = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
        .commonListAdapterFactory
        .create()
    private var dismissCallback2: Callback? = null

    private var adUELogger: AdUELogger? = null

    private var quickViewProvider: QuickViewProvider? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Copied into a local val so the smart cast to LifecycleRegistry holds, since lifecycle is
        // a property getter.
        val lifecycle = lifecycle
        if (lifecycle is LifecycleRegistry) {
            // Moving to RESUMED once attached lets the observers and the fragment result listener,
            // which are bound to this dialog's lifecycle, deliver while the sheet is on screen.
            lifecycle.currentState = Lifecycle.State.RESUMED
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val lifecycle = lifecycle
        if (lifecycle is LifecycleRegistry) {
            // DESTROYED removes those lifecycle-bound observers and the fragment result listener,
            // so nothing reaches a detached dialog.
            lifecycle.currentState = Lifecycle.State.DESTROYED
        }
    }

    override fun dismiss() {
        super.dismiss()
        CartInterstitialDisplayItem.release()
        // The callback runs after the base dismiss and the display-item release, and it receives
        // whether a quick view is still pending.
        dismissCallback2?.onDialogDismissRefreshCart(viewModel.isQuickViewPending)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the controllers are exported again each time the dialog starts.
        registerScopedModuleToActivity()
    }

    fun setDismissCallback(callback: Callback?) {
        this.dismissCallback2 = callback
    }

    fun setRecoVO(recoVO: CartFreshRecoVO?) {
        // The view model is initialized even when recoVO is null, but the adapter is left
        // untouched when there is no entity list.
        viewModel.initialize(recoVO)
        recoVO?.entityList?.let {
            adapter.itemList = it
            refreshList()
        }
    }

    private fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    fun initView() {
        // Keep the list from shrinking below the tallest height it has been laid out at
        keepMinHeightOnLayout(binding.recyclerView)
        // The layout listener is attached before the view is set, so it also sees the first
        // layout.
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter

        registerQuickViewListener()
        // This is only the starting floor of 280dp. For example, if the list is then laid out
        // 900px tall, the listener raises the minimum to 900px, and later shorter content cannot
        // collapse the sheet.
        binding.recyclerView.minimumHeight = dpToPixels(280, context)
    }

    private fun keepMinHeightOnLayout(view: RecyclerView) {
        view.addOnLayoutChangeListener { layoutView, _, _, _, _, _, _, _, _ ->
            if (layoutView.minimumHeight < layoutView.height) {
                // The minimum is only ever raised, never lowered.
                layoutView.minimumHeight = layoutView.height
            }
        }
    }

    private fun registerQuickViewListener() {
        // If there is no application context, quickViewProvider stays null and onQuickView does
        // nothing.
        context.applicationContext?.let {
            quickViewProvider = EntryPointAccessors.fromApplication(it, CartModuleEntryPoint::class.java)
                .quickViewProvider
        }

        // The listener is registered only when the context resolves to a FragmentActivity. With
        // this dialog as lifecycle owner, results are delivered only while it is at least STARTED.
        ActivityUtil.findActivity(context)?.takeIf {
            it is FragmentActivity
        }?.let {
            (it as FragmentActivity).supportFragmentManager?.setFragmentResultListener("QUICK_VIEW_CLOSE", this, this)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        goToSdp.observe(this@MiveLioAlternativeDialog, EventObserver { data -> onGoToSdp(data) })
        cartCount.observe(this@MiveLioAlternativeDialog, EventObserver { onAddCartSuccess(it) })
        limitReached.observe(this@MiveLioAlternativeDialog, VoidEventObserver { onAddCartLimit() })
        error.observe(this@MiveLioAlternativeDialog, EventObserver { onAddCartError(it) })
        quickView.observe(this@MiveLioAlternativeDialog, EventObserver { onQuickView(it) })
        quickViewClosed.observe(this@MiveLioAlternativeDialog, VoidEventObserver { onQuickViewClosed() })
        quickViewFail.observe(this@MiveLioAlternativeDialog, VoidEventObserver { onQuickViewFail() })
    }

    private fun onGoToSdp(data: GoToSdpState) {
        openSdp(
            data.searchId,
            data.productId,
            data.vendorItemId,
            data.image,
            data.sourceType,
            data.contribution
        )
    }

    private fun onAddCartSuccess(addCartCpunt: Int) {
        // A count of -1 shows no snackbar but still refreshes the list. A count of 1 uses the
        // singular string and any other count uses the plural one.
        if (addCartCpunt != -1) {
            showSnackBarRes(
                if (addCartCpunt == 1) R.string.cart_oos_alternative_add_cart_1
                else R.string.cart_oos_alternative_add_cart_n
            )
        }

        refreshList()
    }

    private fun onAddCartLimit() {
        showSnackBarRes(commonUiR.string.add_to_cart_snack_bar_message_limit_of_hundred)
    }

    private fun onAddCartError(errorMessage: String?) {
        // A null or empty message falls back to the generic network-error string.
        if (errorMessage.isNullOrEmpty()) {
            showSnackBarRes(R.string.cart_oos_alternative_network_error)
        } else {
            showSnackBar(errorMessage)
        }
    }

    private fun onQuickView(data: OpenQuickViewState) {
        quickViewProvider?.openQuickView(context, data.productDetail, data.landingParam, true)
    }

    private fun onQuickViewClosed() {
        refreshList()
    }

    private fun onQuickViewFail() {
        showSnackBarRes(commonUiR.string.quick_view_error_msg)
    }

    private fun openSdp(
        searchId: String?,
        productId: String?,
        vendorItemId: String?,
        image: ImageVO?,
        sourceType: String?,
        contribution: ContributionVO?
    ) {
        // The image size is converted from dp to pixels in place, on the ImageVO that came with
        // the GoToSdpState.
        if (image != null) {
            image.width = dpToPixels(image.width, context)
            image.height = dpToPixels(image.height, context)
        }
        EntryPointAccessors.fromApplication(context, SdpEntryPoint::class.java).sdpRemoteIntentBuilder
            .from(productId, vendorItemId)
            .setSourceType(sourceType)
            .setSearchId(searchId)
            .setContribution(contribution)
            .setThumbnailImage(image)
            .start(context)
    }

    private fun registerScopedModuleToActivity() {
        // This resolves the activity with the foundation ActivityUtil, unlike
        // registerQuickViewListener, which uses the commonui one.
        val activity = com.telvilia.mobile.foundation.util.view.ActivityUtil.getActivity(context)
        // The controllers are exported only when the activity is both a FragmentActivity and a
        // HasScopedModuleContainer; otherwise adUELogger stays null.
        if (activity is FragmentActivity && activity is HasScopedModuleContainer) {
            val scoped = EntryPointAccessors.fromActivity(activity, AdvertisingActivityEntryPoint::class.java)
            val logger = scoped.adUELogger
            (activity as ComponentActivity).lifecycle.addObserver(logger)
            adUELogger = logger
            // Each binding takes a factory lambda, so the controllers are built on request rather
            // than here.
            ScopedModuleExporter.Builder()
                .forActivity(activity)
                .bindNamed(BoundController::class.java, { createBoundController(logger) })
                .bindNamed(ExposureController::class.java, { createExposureController() })
                .bindNamed(CartInterstitialProductUIController::class.java, { createInterstitialController(this) })
        }
    }

    private fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    private fun createInterstitialController(dialog: MiveLioAlternativeDialog): CartInterstitialProductUIController {
        return MiveLioAlternativeInterstitialProductUIController(dialog.viewModel)
    }

    private fun createBoundController(logger: AdUELogger): BoundController {
        return object : BoundController {
            override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
                // Each bound item view is registered with the ad logger together with its entity.
                logger.registerView(srcView, entity)
            }
        }
    }

    private fun showSnackBar(contents: String) {
        showSnackBar(
            replaceParentView = true
        ) { snackBar: SnackBarContentView ->
            SnackBarUtil.bindSnackBarContentView(
                snackBar,
                SnackbarVO(contents)
            )
        }
    }

    private fun showSnackBarRes(@StringRes resId: Int) {
        showSnackBar(
            replaceParentView = true
        ) { snackBar: SnackBarContentView ->
            SnackBarUtil.bindSnackBarContentView(
                snackBar,
                SnackbarVO(context.getString(resId))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before initView, and both run once per dialog creation.
        observeViewModel()
        initView()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val bundle = FragmentResult.fromBundle(result)
        // The comparison is with true because the field is nullable. Dismissal happens before the
        // result is forwarded, so the callback sees isQuickViewPending as it was before
        // onQuickViewClosed runs.
        if (bundle.dismissByGotoCart == true) {
            dismiss()
        }
        // Passes the adapter's current items along with the parsed result, so the view model can
        // update them.
        viewModel.onQuickViewClosed(adapter.getItemList(), bundle)
    }

    override fun show() {
        super.show()
        // An impression is logged on every show, after the base show has run.
        viewModel.logImpression()
    }
}
