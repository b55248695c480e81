/*
 * Shows a bottom-sheet dialog with a selectable item list whose chosen entries can be deleted or
 * added to the cart, and whose select-all checkboxes toggle every item. Every action and all data
 * go through CartBuyLaterPopupViewModel. onViewCreated attaches LiveData observers, sets up the
 * sheet, the list and the buttons, then initializes the view model with the state passed to the
 * constructor. The view model's events drive the list contents, the header and summary text, the
 * checkbox state, the spinner, toasts and dismissal. Results go back to the caller through
 * CartBuyLaterListPopupListener, and every dismissal path ends in onDismiss, which a flag keeps to
 * a single run of cleanup.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.databinding.CartBuyLaterListPopupBinding
import com.telvilia.mobile.domain.cart.di.factory.CartBuyLaterPopupViewModelFactory
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBuyLaterPopupFragmentUIControllerImpl
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBuyLaterPopupItemUIController
import com.telvilia.mobile.domain.cart.presentation.view.util.CartBuyLaterListPopupListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartLifeCycleRegisterCallback
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartBuyLaterToast
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartBuyLaterPopupViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import com.telvilia.mobile.domain.cart.R as CartR

@AndroidEntryPoint
class CartBuyLaterPopupFragment : Hilt_CartBuyLaterPopupFragment {
    /**
     * Passed unchanged to viewModel.initialize in onViewCreated. It is null when the no-arg
     * constructor was used.
     */
    private var viewState: ShowBuyLaterPopupViewState? = null
    private var listener: CartBuyLaterListPopupListener? = null
    /**
     * Receives the view model on register in onViewCreated and on unregister in onDismiss.
     */
    private var lifeCycleCallback: CartLifeCycleRegisterCallback? = null
    private var loggingInteractor: CartLoggingInteractor? = null

    @Inject lateinit var network: CoupangNetwork
    @Inject lateinit var deviceUser: DeviceUser
    @Inject lateinit var cartModelProvider: CartModelProvider
    @Inject lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject lateinit var applicationThemeProvider: ApplicationThemeProvider

    /**
     * Used when the fragment is created without arguments. All four caller-supplied fields then
     * stay null, so the listener, lifecycle and logging calls below are skipped through their safe
     * calls.
     */
    constructor()
    constructor(
        viewState: ShowBuyLaterPopupViewState?,
        listener: CartBuyLaterListPopupListener?,
        lifeCycleCallback: CartLifeCycleRegisterCallback?,
        loggingInteractor: CartLoggingInteractor?
    ) {
        this.viewState = viewState
        this.listener = listener
        this.lifeCycleCallback = lifeCycleCallback
        this.loggingInteractor = loggingInteractor
    }

    /**
     * Set in onCreateView. Every view access goes through safe calls, so updates arriving with no
     * binding do nothing.
     */
    private var binding: CartBuyLaterListPopupBinding? = null
    /**
     * Guards onDismiss so that its cleanup runs only once, even though both
     * dismissAllowingStateLoss and the dialog's dismiss listener call it.
     */
    private var dismissed: Boolean = false
    /**
     * Keeps the last shown toast so that showToast can cancel it before showing the next one.
     */
    private var toast: Toast? = null
    /**
     * Replaced in onCreateView with the provider's theme. Only RLUX changes the layout in
     * applyTheme.
     */
    private var theme = Theme.COUPANG

    /**
     * The owner lambda returns this fragment, so the view model is scoped to this popup rather
     * than to the activity. The factory reads injected fields, so the view model must first be
     * accessed after injection.
     */
    private val viewModel: CartBuyLaterPopupViewModel by viewModels({ this }) {
        CartBuyLaterPopupViewModelFactory(this.network, this.deviceUser, this.cartModelProvider)
    }

    /**
     * Created lazily on first use, which is setupRecyclerView, so the injected factory is already
     * set by then.
     */
    private val adapter: CommonListAdapter by lazy {
        this.commonListAdapterFactory.create()
    }

    /**
     * 버텀시트 정렬후 뒷배경 hide , show 작업
     */
    private fun updateBottomSheetWindow() {
        // Looks up the sheet container that the bottom-sheet dialog hosts. If the dialog or view
        // is missing, nothing changes. Other behavior states, such as dragging, leave the window
        // flags as they were.
        val bottomSheet: View? = this.getDialog()?.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            this.getDialog()?.window?.let { window ->
                // Draw background
                when (behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Dim the window behind the sheet
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                        // Dim background for higher area of BottomSheetDialog
                        window.setDimAmount(0.4f)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Remove background
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            }
        }
    }

    /**
     * Fed from getEmptyState. When the flag is true, the list is hidden, the empty view is shown,
     * both select-all checkboxes are disabled and auto-dismiss is scheduled. When it is false, all
     * of this is reversed and nothing is scheduled.
     */
    private fun updateLoadingState(isLoaded: Boolean) {
        this.binding?.recyclerView?.isVisible = isLoaded.not()
        this.binding?.emptyView?.isVisible = isLoaded
        this.binding?.selectAllCheckBox?.isEnabled = isLoaded.not()
        this.binding?.selectAllRdsCheckBox?.isEnabled = isLoaded.not()
        if (isLoaded) {
            this.scheduleAutoDismiss()
        }
    }
    /**
     * Shown when the view model reports that nothing is chosen. If no activity can be found from
     * the context, no message appears.
     */
    private fun showSelectionRequired() {
        ActivityUtil.findActivity(this.context)?.let { activity: Activity ->
            CartUtil.showMessageDialog(
                activity,
                activity.getString(CartR.string.cart_purchase_selecting_one_and_over)
            )
        }
    }
    /**
     * Writes the selected-items emission into the summary text view. A null binding passes a null
     * view to CartUtil.
     */
    private fun updateItemList(items: List<Any>?) {
        CartUtil.setTextAttributesWithBreak(this.binding?.sumText, items, false, false, false)
    }
    /**
     * Only Theme.RLUX restyles the popup: it swaps the plain checkbox for the RDS checkbox and
     * adjusts the container, arrow, buttons and divider. Any other theme keeps the inflated
     * layout.
     */
    private fun applyTheme(binding: CartBuyLaterListPopupBinding, theme: Theme) {
        when (theme) {
            Theme.RLUX -> {
                binding.selectAllCheckBox.gone()
                binding.selectAllRdsCheckBox.visible()
                binding.selectAllRdsCheckBox.applyTheme(theme)

                // A white background and a top margin of 51, converted by Dp.pixelToViewSize,
                // replace the container's margins. Left, right and bottom margins are kept. The
                // layout params are reassigned so that the change is applied.
                binding.baseContainer.run {
                    background = ColorDrawable(ContextCompat.getColor(this.context, CartR.color.rds_white))
                    val base = this.layoutParams as? ViewGroup.MarginLayoutParams
                    base?.run {
                        val topMargin: Int = Dp.pixelToViewSize(binding.baseContainer,  51)
                        this.setMargins(this.leftMargin, topMargin, this.rightMargin, this.bottomMargin)
                        layoutParams = this
                    }
                }
                // The value of 8, although named topMargin, is applied as bottom padding on the
                // arrow area itself. Its layout params are only reassigned.
                binding.arrowArea.run {
                    val topMargin: Int = Dp.pixelToViewSize(this@run,  8)
                    val base = this.layoutParams as? ViewGroup.MarginLayoutParams
                    base?.run {
                        setPadding(0,0,0, topMargin)
                        layoutParams = this
                    }
                }
                binding.headerArrowButton.run {
                    val topMargin: Int = Dp.pixelToViewSize(this@run, 12)
                    background = ContextCompat.getDrawable(this.context, CartR.drawable.rlux_ic_down_arrow)
                    val base = this.layoutParams as? ViewGroup.MarginLayoutParams
                    base?.run {
                        this.setMargins(0, topMargin, 0, 0)
                        layoutParams = this
                    }
                }
                // Sets start, end, left and right margins to 8 (converted) and keeps the existing
                // top and bottom margins.
                binding.bottomBar.run {
                    val bottomMargin: Int = Dp.pixelToViewSize(this@run, 8)
                    val base = this.layoutParams as? ViewGroup.MarginLayoutParams
                    base?.run {
                        marginStart = bottomMargin
                        marginEnd = bottomMargin
                        this.setMargins(bottomMargin, base.topMargin, bottomMargin, base.bottomMargin)
                        layoutParams = this
                    }
                }
                binding.bottomDivider.run {
                    applyTheme(theme)
                    visible()
                }
                binding.deleteButton.run {
                    setTextColor(ContextCompat.getColor(this.context, CartR.color.rds_bluegray_1000))
                    setBackgroundResource(CartR.drawable.rlux_cart_rectangle_btn_selector)
                }
                binding.addButton.run {
                    setText(CartR.string.rlux_buy_later_button)
                    setBackgroundResource(CartR.drawable.rlux_cart_black_rectangle_btn_selector)
                }
            }
            else -> {}
        }
    }

    /**
     * Each ?: return exits as soon as a view is missing, which leaves the remaining listeners
     * unbound. The order is arrow, delete, add, then the two checkboxes.
     */
    private fun bindClickListeners() {
        (this.binding?.arrowArea
            ?: return).also { ClickHookDispatcher.setOnClickListener(it) { this.dismiss() } }
        (this.binding?.deleteButton
            ?: return).also { ClickHookDispatcher.setOnClickListener(it) { this.viewModel.deleteSelectedItems() } }
        (this.binding?.addButton
            ?: return).also { ClickHookDispatcher.setOnClickListener(it) { this.viewModel.addChosenItemsToCart() } }
        (this.binding?.selectAllCheckBox
            ?: return).also { checkBox ->
            CartUtil.bindClickListener(checkBox, Consumer<String> {
                // Sends the checkbox's state after the click to the view model. The view model
                // then echoes it back through getCheckedState to both checkboxes.
                this.viewModel.checkAllItems(checkBox.isChecked)
            })
        }
        (this.binding?.selectAllRdsCheckBox ?: return).also { checkBox ->
            CartUtil.bindClickListener(checkBox, Consumer<String> {
                this.viewModel.checkAllItems(checkBox.isChecked)
            })
        }
    }

    /**
     * The transparent sheet background lets the themed container's own background show. The sheet
     * starts expanded.
     */
    private fun setupBottomSheet() {
        this.getDialog()?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Turns any collapse into a full hide, so dragging the sheet down closes
                        // it rather than leaving it half-open.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                        // Reaching the hidden state dismisses the fragment, which runs the
                        // onDismiss cleanup.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            this@CartBuyLaterPopupFragment.dismiss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * Posts on the empty view with a 1000 ms delay. It closes the popup only if the dialog still
     * exists and is showing by then, so a popup that was already dismissed is left alone.
     */
    private fun scheduleAutoDismiss() {
        this.binding?.emptyView?.postDelayed(
            {
                this.getDialog()?.let {
                    if (it.isShowing) {
                        this.dismiss()
                    }
                }
            }, 1000L
        )
    }

    /**
     * Each observer is bound to the view lifecycle, so updates stop once the view is destroyed.
     * EventObserver and VoidEventObserver wrap one-shot events, while plain Observer reacts to
     * every value.
     */
    private fun observeViewModel() {
        this.viewModel.getDismissEvent().observe(
            this.getViewLifecycleOwner(), VoidEventObserver {
                this.dismiss()
            }
        )
        this.viewModel.getLoading().observe(
            this.getViewLifecycleOwner(),
            EventObserver {
                this.showLoading(it)
            }
        )
        // The available-items stream fills the list. The full items stream only drives the header
        // text.
        this.viewModel.getAvailableItems().observe(
            this.getViewLifecycleOwner(),
            Observer {
                this.displayContent(it)
            }
        )
        this.viewModel.getItems().observe(
            this.getViewLifecycleOwner(),
            Observer {
                this.updateTitle(it)
            }
        )
        this.viewModel.getSelectedItems().observe(
            this.getViewLifecycleOwner(),
            Observer {
                this.updateItemList(it)
            }
        )
        this.viewModel.getCheckedState().observe(
            this.getViewLifecycleOwner(),
            Observer {
                this.setCheckedState(it)
            }
        )
        this.viewModel.getEmptyState().observe(
            this.getViewLifecycleOwner(),
            Observer {
                this.updateLoadingState(it)
            }
        )
        // A scroll event from the view model also triggers the delayed auto-dismiss.
        this.viewModel.getScrollEvent().observe(
            this.getViewLifecycleOwner(), VoidEventObserver {
                this.scheduleAutoDismiss()
            }
        )
        this.viewModel.getMessage().observe(
            this.getViewLifecycleOwner(),
            EventObserver {
                this.showToast(it)
            }
        )
        this.viewModel.getEmptyChosen().observe(
            this.getViewLifecycleOwner(),
            Observer {
                this.showSelectionRequired()
            }
        )
        this.viewModel.getSendResult().observe(
            this.getViewLifecycleOwner(),
            EventObserver {
                // Passes the send result's fields to the caller. The popup is not dismissed here;
                // that is left to other events.
                this.listener?.onDismiss(it.buyLaterDTO, it.needReload, it.groupId, it.moveBackItems)
            }
        )
        this.viewModel.getInvalidateError().observe(
            this.getViewLifecycleOwner(),
            EventObserver { it: Throwable ->
                this.listener?.onReloadCart(it)
                // The listener is told to reload the cart before the popup closes.
                this.dismiss()
            }
        )
    }

    /**
     * Refreshes the dim state on every emission. A null list leaves the adapter unchanged, while a
     * non-null list replaces the contents and rebinds every row.
     */
    private fun displayContent(items: List<Any>?) {
        this.updateBottomSheetWindow()
        if (items != null) {
            this.adapter.setItemList(items)
            this.adapter.notifyDataSetChanged()
        }
    }

    private fun updateTitle(items: List<Any>?) {
        CartUtil.setTextAttributesWithBreak(this.binding?.headerText, items, false, false, false)
    }

    private fun setupRecyclerView() {
        this.binding?.recyclerView?.also {
            it.setAdapter(this.adapter)
            it.setFadingEdgeLength(0)
        }
    }

    /**
     * Unregisters the view model from the lifecycle callback, notifies it that the popup is gone
     * and releases it. The flag is set last, so a second call after this returns early.
     */
    private fun onDismiss() {
        if (this.dismissed) {
            return
        }
        this.lifeCycleCallback?.unregister(this.viewModel)
        this.viewModel.onPopupDismissed()
        this.viewModel.release()
        this.dismissed = true
    }

    private fun showLoading(show: Boolean) {
        this.binding?.progressBar?.isVisible = show
    }

    /**
     * Cancels the previous toast so that messages replace one another instead of queuing.
     */
    private fun showToast(message: String) {
        this.toast?.cancel()
        this.toast = CartBuyLaterToast(this.context).showMessage(message)
    }

    /**
     * Runs on every onStart. It only applies when the host activity is both a FragmentActivity and
     * a HasScopedModuleContainer. It binds factories for the bound, exposure and item UI
     * controllers, and the item controller wraps this fragment's view model.
     */
    private fun attachScopedModules() {
        val activity = ActivityUtil.findActivity(this.context)
        if (activity is FragmentActivity && activity is HasScopedModuleContainer) {
            ScopedModuleExporter.Builder()
                .forActivity(activity)
                .bindNamed(BoundController::class.java, { DefaultBoundController() })
                .bindNamed(ExposureController::class.java, { DefaultExposureController() })
                .bindNamed(CartBuyLaterPopupItemUIController::class.java, {
                    CartBuyLaterPopupFragmentUIControllerImpl(this@CartBuyLaterPopupFragment.viewModel)
                })
        }
    }

    /**
     * Keeps both checkbox variants in sync, whichever one the theme made visible.
     */
    private fun setCheckedState(checked: Boolean) {
        this.binding?.selectAllCheckBox?.isChecked = checked
        this.binding?.selectAllRdsCheckBox?.isChecked = checked
    }

    /**
     * Routes every dismiss through dismissAllowingStateLoss, so the cleanup in onDismiss always
     * follows and the dismissal does not fail after state has been saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        this.onDismiss()
    }

    /**
     * The theme is read and applied before the binding is stored, so later calls see an
     * already-styled layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CartBuyLaterListPopupBinding.inflate(inflater)
        this.theme = this.applicationThemeProvider.theme
        this.applyTheme(binding, this.theme)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        this.attachScopedModules()
    }

    /**
     * Observers are attached before initialize, then the view model is registered with the
     * lifecycle callback. The dialog's dismiss listener covers dismissals that bypass dismiss(),
     * such as touches outside the sheet or the back key, and routes them to the same guarded
     * cleanup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.observeViewModel()
        this.setupBottomSheet()
        this.setupRecyclerView()
        this.bindClickListeners()
        this.viewModel.initialize(this.viewState, this.loggingInteractor)
        this.lifeCycleCallback?.register(this.viewModel)
        this.getDialog()?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                this@CartBuyLaterPopupFragment.onDismiss()
            }
        })
    }

    /**
     * Collects the four optional dependencies through chained setters. build passes null for any
     * dependency that was never set.
     */
    class Builder {
        private var viewState: ShowBuyLaterPopupViewState? = null
        private var listener: CartBuyLaterListPopupListener? = null
        private var lifeCycleCallback: CartLifeCycleRegisterCallback? = null
        private var loggingInteractor: CartLoggingInteractor? = null

        fun build(): CartBuyLaterPopupFragment {
            return CartBuyLaterPopupFragment(
                this.viewState,
                this.listener,
                this.lifeCycleCallback,
                this.loggingInteractor
            )
        }

        fun setViewState(viewState: ShowBuyLaterPopupViewState?): Builder {
            this.viewState = viewState
            return this
        }

        fun setLifeCycleCallback(lifeCycleCallback: CartLifeCycleRegisterCallback?): Builder {
            this.lifeCycleCallback = lifeCycleCallback
            return this
        }

        fun setListener(listener: CartBuyLaterListPopupListener?): Builder {
            this.listener = listener
            return this
        }

        fun setLoggingInteractor(loggingInteractor: CartLoggingInteractor?): Builder {
            this.loggingInteractor = loggingInteractor
            return this
        }
    }

    companion object {
        const val TAG_FRAGMENT = "cart buy later popup fragment"
    }
}
