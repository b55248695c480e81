/*
 * Shows the cart items in a full-height bottom-sheet dialog, laid out in a three-column grid, and
 * lets the user select items and delete them. onViewCreated first attaches the view model's
 * LiveData observers, then sets up the sheet, list and click handlers, and only then calls setup
 * with the constructor arguments. User actions go to the view model: item and header checks,
 * delete taps, the OOS toggle, and confirm or cancel. It answers with list state, progress
 * visibility, dialogs and dismissal. The listener is also called directly with the reload value
 * just before the popup closes.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.databinding.CartManageTabPopupBinding
import com.telvilia.mobile.domain.cart.di.factory.CartManageTabPopupViewModelFactory
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.adapter.CartManageTabAdapter
import com.telvilia.mobile.domain.cart.presentation.view.util.CartManageTabDecoration
import com.telvilia.mobile.domain.cart.presentation.view.util.CartManageTabPopupListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartManageTabPopupViewModel
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Built through the Builder or the no-argument constructor, so source, listener and
 * loggingInteractor may each be null; the fragment itself touches listener only through ?. calls.
 */
@AndroidEntryPoint
class CartManageTabPopupFragment(
    private val source: String?,
    private val listener: CartManageTabPopupListener?,
    private val loggingInteractor: CartLoggingInteractor?
) : Hilt_CartManageTabPopupFragment() {

    /**
     * Lets the framework create the fragment without arguments; all three fields are then null and
     * setup receives nulls.
     */
    constructor() : this(null, null, null)

    companion object {
        const val TAG_FRAGMENT = "cart manage tab popup fragment"
    }

    /**
     * Read lazily by the viewModels delegate the first time viewModel is accessed, which here is
     * in observeViewModel from onViewCreated.
     */
    @Inject
    lateinit var cartManageTabPopupViewModelFactory: CartManageTabPopupViewModelFactory

    /**
     * Set in onCreateView and not cleared here; every access goes through ?. so a missing view
     * skips the update instead of throwing.
     */
    private var binding: CartManageTabPopupBinding? = null

    private val viewModel: CartManageTabPopupViewModel by viewModels { cartManageTabPopupViewModelFactory }

    /**
     * Created once per fragment instance; the span lookup and the decoration callback both ask it
     * for view types.
     */
    private val adapter = CartManageTabAdapter()

    /**
     * Once the dialog is shown, the sheet container's height is forced to MATCH_PARENT and its
     * behavior is expanded, so the popup opens at full height rather than at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            dialog.window?.let { dialogWindow ->
                val sheet = dialogWindow.decorView
                    .findViewById<ViewGroup>(R.id.design_bottom_sheet)
                val layoutParams = sheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                sheet.layoutParams = layoutParams
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Every dismiss from the observers, the close area and the sheet callback goes through
     * dismissAllowingStateLoss, which does not throw if state was already saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return CartManageTabPopupBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    /**
     * The view model is told each time the dialog goes away, whichever path closed it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        customBottomSheet()
        initListView()
        setupClickListeners()

        viewModel.setup(source, loggingInteractor, listener)
    }

    private fun initListView() {
        binding?.recyclerView?.run {
            // Stable ids let the RecyclerView keep item views matched across the full
            // notifyDataSetChanged done in updateList.
            this@CartManageTabPopupFragment.adapter.setHasStableIds(true)
            this@CartManageTabPopupFragment.adapter.setActionCallback(object : CartManageTabAdapter.ActionCallback {
                override fun onCheckProductItem(item: CartProductItem, status: Int) {
                    viewModel.checkItem(item, status)
                }

                override fun onClickHeaderSelectedBtn(item: ProductSection) {
                    viewModel.checkHeader(item)
                }
            })
            this.adapter = this@CartManageTabPopupFragment.adapter
            this.setFadingEdgeLength(0)
            // Three spans per row: with view types [0, 1, 1, 1, 1] the first item fills a row, the
            // next three type-1 items share one row, and the fourth type-1 item starts a new row.
            val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // view type 1 takes one of the three columns, every other type the whole row
                override fun getSpanSize(position: Int): Int {
                    val viewType = this@run.adapter?.getItemViewType(position)
                    return when (viewType) {
                        1 -> 1
                        else -> 3
                    }
                }
            }

            this.layoutManager = layoutManager
            val decoration = CartManageTabDecoration()
            decoration.setCallback(object : CartManageTabDecoration.Callback {
                override fun getTypeByPosition(position: Int): Int {
                    return this@CartManageTabPopupFragment.adapter.getItemViewType(position)
                }
            })
            addItemDecoration(decoration)
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
    }

    private fun observeViewModel() {
        // A message event only closes the popup; nothing is reloaded.
        viewModel.messageEventLive.observe(viewLifecycleOwner, VoidEventObserver {
            dismiss()
        })
        viewModel.deleteProgressLive.observe(viewLifecycleOwner, EventObserver {
            showProgress(it)
        })
        // Each selected-count event opens either the select-at-least-one message or the delete
        // confirmation.
        viewModel.selectedCountLive.observe(viewLifecycleOwner, EventObserver {
            showDeleteConfirm(it)
        })
        // A plain Observer rather than an event wrapper, so the latest state is redrawn whenever
        // observation restarts for a new view lifecycle.
        viewModel.manageTabStateLive.observe(viewLifecycleOwner, Observer {
            updateList(it.data, it.selectedIdSize, it.hasOOSItem)
        })
        // The listener gets the reload value before the popup closes, so the cart can refresh
        // behind it.
        viewModel.dismissEventLive.observe(viewLifecycleOwner, EventObserver {
            listener?.onReloadCart(it)
            dismiss()
        })
    }

    private fun showProgress(visible: Boolean) {
        binding?.progressBar?.run {
            setVisible(visible)
        }
    }

    /**
     * A null list is turned into an empty mutable list, which clears the adapter while the empty
     * view is shown.
     */
    private fun updateList(list: List<Any>?, selectedIdSize: Int, hasOOSItem: Boolean) {
        binding?.emptyView?.apply {
            setVisible(list.isNullOrEmpty())
        }
        (list?.toMutableList()?: mutableListOf()).run {
            adapter.setItems(this).notifyDataSetChanged()
        }
        // The count is inserted as text into the delete label's format string; for example,
        // selectedIdSize 3 fills the placeholder with "3".
        binding?.deleteText?.text = String.format(
            getString(com.telvilia.mobile.domain.cart.R.string.cart_manage_tab_delete_button),
            selectedIdSize.toString()
        )
        updateDeleteButton(hasOOSItem)
    }

    private fun showDeleteConfirm(selectedSize: Int) {
        // Counts below one, including zero, get a message instead of a confirmation. A count of 2
        // shows the confirm text formatted with 2, and cancel or confirm is reported back to the
        // view model.
        if (selectedSize < 1) {
            CartUtil.showMessageDialog(
                context = activity,
                message = getString(com.telvilia.mobile.domain.cart.R.string.cart_purchase_selecting_one_and_over),
            )
        } else {
            val message = String.format(
                getString(com.telvilia.mobile.domain.cart.R.string.cart_manage_tab_delete_confirm),
                selectedSize
            )

            CartUtil.showConfirmDialog(
                context = activity,
                message = message,
                onCancelCallback = { viewModel.logDeleteCancel() },
                onConfirmCallback = { viewModel.onConfirmDeleteSelectedPopup() },
            )
        }
    }

    private fun setupClickListeners() {
        // area close popup
        binding?.arrowArea?.run {
            ClickHookDispatcher.setOnClickListener(this) { dismiss() }
        }

        // delete selected items
        binding?.deleteText?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                viewModel.onDeleteClicked()
            }
        }

        // OOS filter
        binding?.rdsOosFilter?.let { toggle ->
            ClickHookDispatcher.setOnClickListener(toggle) {
                // Sends the toggle's isSelected value as read at click time; the view model
                // decides the resulting list state.
                viewModel.toggleManageTab(toggle.isSelected)
            }
        }
    }

    /**
     * Runs from onViewCreated. It makes the sheet background transparent and adds a callback: a
     * collapse is pushed on to hidden, and hidden dismisses the popup, so the sheet does not stay
     * collapsed.
     */
    private fun customBottomSheet() {
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.run {
            setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(this)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN ->
                            dismiss()
                        BottomSheetBehavior.STATE_COLLAPSED ->
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        else ->
                            return
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    /**
     * Controls the OOS filter, not the delete text. When disabled, the toggle also loses its
     * selection and the label switches to the second color, so no filter stays on while there is
     * nothing to filter.
     */
    private fun updateDeleteButton(enable: Boolean) {
        binding?.oosFilterLabel?.setTextColor(WidgetUtil.parseColor(if (enable) "#212b36" else "#919eab"))
        binding?.rdsOosFilter?.run {
            isEnabled = enable
            if (!enable) isSelected = false
        }
    }

    /**
     * Collects the three optional arguments; any that are not set stay null, the same as with the
     * no-argument constructor.
     */
    class Builder {
        private var source: String? = null
        private var listener: CartManageTabPopupListener? = null
        private var loggingInteractor: CartLoggingInteractor? = null

        fun setSource(source: String?) = apply { this.source = source }
        fun setListener(listener: CartManageTabPopupListener?) = apply { this.listener = listener }
        fun setLoggingInteractor(loggingInteractor: CartLoggingInteractor?) = apply { this.loggingInteractor = loggingInteractor }
        fun build() = CartManageTabPopupFragment(source, listener, loggingInteractor)
    }
}
