/*
 * Shows cart products in a full-height bottom sheet with a three-column grid, where the user picks
 * items, switches the oos filter and confirms deletion. The dialog is the MVP view: building it
 * wires the list and click handlers, gives the presenter the landing URL and log interactor, then
 * asks it to load items. The presenter answers through showItems, showProgress and
 * showDeleteConfirm. Confirming the delete dialog passes the selected ids back through
 * requestSelection. Every dismissal, from the arrow or from the sheet hiding, ends in
 * notifyResult.
 */
package com.telvilia.mobile.domain.cart.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.model.interactor.CartManageTabPopupInteractorImpl
import com.telvilia.mobile.domain.cart.presenter.CartManageTabPopupPresenter
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.widget.CartManageTabAdapter
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.Toggle
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The constructor is private, so callers go through open, which checks the context first and
 * reports the outcome.
 */
class CartManageTabPopup private constructor(
    context: Context,
    private val landingUrl: String?,
    private val logInteractor: CartLoggingInteractor?
) : MvpBottomSheetDialog<CartManageTabPopupInterface, CartManageTabPopupPresenter>(
    context,
    0,
    context.hashCode()
), CartManageTabPopupInterface {

    /**
     * Each lookup runs on first access and its result, null included, is cached, so none of these
     * may be read before setContentView runs in initialize.
     */
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private val emptyView: View? by lazy { findViewById(R.id.view_empty) }
    private val progressbar: View? by lazy { findViewById(R.id.progress_bar) }
    private val deleteBtn: TextView? by lazy { findViewById(R.id.tv_delete) }
    private val oosFilterLabel: TextView? by lazy { findViewById(R.id.tv_oos_filter_label) }
    private val oosFilter: Toggle? by lazy { findViewById(R.id.rds_oos_filter) }

    private var adapter: CartManageTabAdapter = CartManageTabAdapter()

    /**
     * Kotlin runs initializers in declaration order, so adapter above is already built when
     * initialize uses it; moving this block above the properties would break initListView.
     */
    init {
        initialize()
    }

    /**
     * The hash code is ignored; each popup gets a new presenter with a new interactor.
     */
    override fun createPresenter(contextHashCode: Int): CartManageTabPopupPresenter {
        return CartManageTabPopupPresenter(CartManageTabPopupInteractorImpl())
    }

    private fun initialize() {
        // Must come first, because the lazy views and the arrow lookup below resolve against this
        // layout.
        setContentView(R.layout.cart_manage_tab_popup)
        findViewById<FrameLayout>(R.id.arrow_area)?.setOnClickListener { onArrowAreaClick(it) }
        initListView()
        bindClickListeners()
        setOnDismissListener { onDismissed(it) }
        // Logging is configured before the first load so the presenter already holds the URL and
        // interactor when loading starts.
        presenter.setLogging(landingUrl, logInteractor)
        presenter.loadItems()
    }

    private fun initListView() {
        recyclerView?.let { recyclerView ->
            adapter.setHasStableIds(true)
            adapter.setActionCallback(object : CartManageTabAdapter.ActionCallback {
                override fun onSectionSelected(productSection: ProductSection) {
                    presenter.updateSection(productSection)
                }

                override fun onProductChanged(item: CartProductItem, changeIndex: Int) {
                    presenter.updateItem(item, changeIndex)
                }
            })
            recyclerView.adapter = adapter
            recyclerView.setFadingEdgeLength(0)

            val layoutManager = GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // view type 1 takes a single column, every other type spans the full row
                override fun getSpanSize(position: Int): Int {
                    // For example, five type-1 items in a row fill one line of three and a second
                    // line of two, while any header-like type takes a whole line.
                    if (recyclerView.adapter?.getItemViewType(position) != 1) {
                        return 3
                    }
                    return 1
                }
            }
            recyclerView.layoutManager = layoutManager

            val decoration: CartManageTabDecoration = CartManageTabDecoration()
            decoration.setCallback( object : CartManageTabDecoration.Callback {
                override fun getDividerType(position: Int): Int {
                    // The decoration chooses each divider by the adapter's view type at that
                    // position.
                    return adapter.getItemViewType(position)
                }

            })
            recyclerView.addItemDecoration(decoration)
            (recyclerView.itemAnimator as SimpleItemAnimator?)?.setSupportsChangeAnimations(false)
        }
    }

    private fun bindClickListeners() {
        deleteBtn?.setOnClickListener { onDeleteButtonClick(it) }
        // The toggle itself is passed on so the handler reads its current selected state.
        oosFilter?.let { toggle -> toggle.setOnClickListener { onOosFilterClick(toggle, it) } }
    }

    private fun onDismissed(dialogInterface: DialogInterface) {
        presenter.notifyResult()
    }

    private fun onArrowAreaClick(view: View?) {
        dismiss()
    }

    private fun onOosFilterClick(toggle: Toggle, view: View?) {
        // Logging and refresh both read the same selected state, in this order.
        presenter.logSelectAll(toggle.isSelected)
        presenter.refreshSelection(toggle.isSelected)
    }

    fun setListener(listener: CartManageTabPopupListener?) {
        presenter.setListener(listener)
    }

    private fun onDeleteCancelClick(view: View?) {
        presenter.logDismiss()
    }

    /**
     * The ids are the set captured when the confirm dialog was built, not a fresh read.
     */
    private fun onDeleteConfirmClick(selectedIds: Set<Long>, view: View?) {
        presenter.requestSelection(selectedIds)
    }

    /**
     * The button does not delete anything itself; it logs and hands control to the presenter.
     */
    private fun onDeleteButtonClick(view: View?) {
        presenter.logCheckedIds()
        presenter.showItems()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The whole list is replaced and fully redrawn; the empty view shows only for an empty list.
     */
    override fun showItems(data: List<Any>, selectedSize: Int, enableFilter: Boolean) {
        emptyView?.let {  setVisible(it, data.isEmpty()) }

        adapter.setItems(data).notifyDataSetChanged()
        deleteBtn?.let { deleteBtn ->
            deleteBtn.text = String.format(
                context.getString(R.string.cart_manage_tab_delete_button),
                selectedSize.toString()
            )
        }
        updateButtonState(enableFilter)
    }

    private fun updateButtonState(enable: Boolean) {
        // The first color is used when enabled and the second when disabled.
        oosFilterLabel?.setTextColor(WidgetUtil.parseColor("#212b36".takeIf { enable } ?: "#919eab"))
        oosFilter?.apply {
            this.isEnabled = enable
            // Disabling also clears the toggle's selection so it never shows as on while unusable;
            // the presenter is not told.
            if(!enable) {
                isSelected = false
            }
        }
    }

    override fun showProgress(isShow: Boolean) {
        progressbar?.let { setVisible(it, isShow) }
    }

    override fun showDeleteConfirm(selectedIds: Set<Long>) {
        // An empty selection only shows a message, so requestSelection is reached only with at
        // least one id.
        if (selectedIds.isEmpty()) {
            CartUtil.showMessageDialog(
                findActivity(context),
                CartUtil.getAppString(R.string.cart_purchase_selecting_one_and_over)
            )
        } else {
            CartUtil.showTwoButtonDialog(
                findActivity(context),
                String.format(context.getString(R.string.cart_manage_tab_delete_confirm), selectedIds.size.toString()),
                View.OnClickListener { onDeleteCancelClick(it) },
                View.OnClickListener { onDeleteConfirmClick(selectedIds, it) }
            )
        }
    }

    /**
     * Follows baseContext through ContextWrapper layers until an Activity is found; for example, a
     * theme wrapper around an Activity resolves in one step. A non-wrapper context yields null.
     */
    fun findActivity(context: Context?): Activity? {
        if (context is ContextWrapper) {
            return if (context is Activity) context else findActivity(context.baseContext)
        }
        return null
    }

    override fun show() {
        // The sheet container exists only after super.show, so the height and expanded state are
        // forced afterward.
        super.show()

        val window = window
        if (window != null) {
            val sheetInternal = window.decorView.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
            val lp = sheetInternal.layoutParams
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheetInternal.layoutParams = lp

            BottomSheetBehavior.from(sheetInternal).also {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Collapsed is turned straight into hidden and hidden dismisses, so dragging down never leaves
     * the sheet half open and always reaches onDismissed.
     */
    override fun initView() {
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(sheet).also {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                it.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dismiss()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }

        }
    }

    companion object {

        @JvmStatic
        fun open(context: Context?, landingUrl: String?, listener: CartManageTabPopupListener?, logInteractor: CartLoggingInteractor?) {
            // Non-Activity contexts pass; an Activity must not be finishing. Both branches report
            // through onCompleted, true only after show.
            if (context != null && (context !is Activity || !context.isFinishing)) {
                CartManageTabPopup(context, landingUrl, logInteractor).also {
                    // The listener is set before show so the presenter has it before the user can
                    // act.
                    it.setListener(listener)
                    it.show()
                    listener?.onCompleted(true)
                }
            }else {
                listener?.onCompleted(false)
            }
        }

    }

}
