/*
 * Shows the saved repeat-purchase items in a bottom sheet list and passes each row's add-to-cart
 * and delete clicks back to whoever created the sheet. The init block binds factories on a
 * ScopedModuleExporter builder for the activity, and one of them is a proxy whose callbacks go to
 * the companion's notify functions, which read the sheet's listener fields when the event fires.
 * Builder applies the base sheet options, creates the sheet and fills its adapter, and bindData
 * can later replace the list and the logging data. show and dismiss send exposure and click logs.
 * Snackbars are drawn in one CoordinatorLayout that is added to the window's decor view the first
 * time one is needed.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.SaveRepeatlyPurchaseBottomSheetBinding
import com.telvilia.mobile.domain.cart.dto.SaveRepeatlyPurchaseItemEntity
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.ShowSaveRepeatlyPurchaseProxy
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.ShowSaveRepeatlyPurchaseProxyImpl
import com.telvilia.mobile.rds.extension.BottomSheetUtil
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors

/**
 * The two logging fields are var because bindData replaces them, and show and dismiss read
 * whatever values they hold at call time; itemList is only read by Builder.createSheet.
 */
internal class SaveRepeatedlyPurchaseBottomSheet(context: Context, fragmentActivity: FragmentActivity, styleRes: Int = 0, private var dismissLogging : LoggingVO?, private var showLogging : LoggingVO?, private val itemList : List<SaveRepeatlyPurchaseItemEntity>?) : BaseBottomSheetDialog(fragmentActivity, styleRes) {
    /**
     * The first access in init inflates the binding; it is inflated without a parent and attached
     * later by setContentView.
     */
    private val binding by lazy { inflateBinding(context) }
    /**
     * Each sheet gets a new adapter from the factory, which is reached through the Hilt entry
     * point on the application.
     */
    private val adapter: CommonListAdapter = EntryPointAccessors.fromApplication(
        context,
        CommonUiModuleEntryPoint::class.java
    )
        .commonListAdapterFactory
        .create()

    /**
     * Each listener stays null until its setter runs, and every call site checks for null, so an
     * unset listener just drops the event.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Created by the first showSnackBar call and reused after that, so the decor view only ever
     * gets one container added.
     */
    private var snackBarContainer: ViewGroup? = null
    private var addToCartClickListener: ((productId: String?, itemId: String?, vendorItemId: String?) -> Unit)? = null
    private var snackBarClickListener: ((actionVO: ActionVO<*>?) -> Unit)? = null
    private var deleteClickListener: ((deleteEntity: ActionVO<*>) -> Unit)? = null

    init {
        binding.list.adapter = adapter
        setContentView(binding.root)
        // The lambdas run later, and createSaveProxy only captures this sheet, so listeners set
        // after construction are still the ones the proxy reaches.
        ScopedModuleExporter.Builder()
            .apply { forActivity(fragmentActivity) }
            .bind(BoundController::class.java, { createBoundController() })
            .bind(ExposureController::class.java, { createExposureController() })
            .bind(
                ShowSaveRepeatlyPurchaseProxy::class.java,
                {
                    createSaveProxy(
                        this
                    )
                }
            )

    }

    /**
     * The dismiss listener and the click log run after the base dismiss, and the log uses
     * dismissLogging as it stands at that moment.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
        ComponentLogFacade.sendClickLogs(dismissLogging)
    }

    override fun show() {
        super.show()
        ComponentLogFacade.sendExposureLogs(showLogging)
    }

    internal fun setAddToCartClickListener(onAddToCartClick: (productId: String?, itemId: String?, vendorItemId: String?) -> Unit) {
        addToCartClickListener = onAddToCartClick
    }

    internal fun setDeleteClickListener(onDeleteClick: (ActionVO<*>) -> Unit) {
        deleteClickListener= onDeleteClick
    }

    internal fun setDismissListener(onDmisiss: () -> Unit){
        dismissListener = onDmisiss
    }

    internal fun setSnackBarClickListener(onClickSnackBar: (ActionVO<*>?) -> Unit){
        snackBarClickListener = onClickSnackBar
    }

    /**
     * Rebinds the container VO, swaps in the new list (null becomes empty) and stores the new
     * logging data before the empty check, so the dismiss that follows sends the new
     * dismissLogging; for example, an empty list clears the rows, then dismisses the sheet, runs
     * the dismiss listener and logs.
     */
    fun bindData(vo: BottomSheetContainerVO?, list : List<SaveRepeatlyPurchaseItemEntity>?, showLogging: LoggingVO?, dismissLogging : LoggingVO?) {
        BottomSheetUtil.bindDialog(this, context, vo)
        adapter.setItemList(list ?: listOf())
        adapter.notifyDataSetChanged()
        this.showLogging = showLogging
        this.dismissLogging = dismissLogging
        if (list.isNullOrEmpty()) {
            dismiss()
        }
    }

    /**
     * Returns without showing anything if the window has no decor ViewGroup or if the view with id
     * design_bottom_sheet is not there; the snackbar is anchored to that view.
     */
    fun showSnackBar(message: String) {
        val rootView: ViewGroup = window?.decorView as? ViewGroup ?: return
        val anchorView: ViewGroup = rootView.findViewById(R.id.design_bottom_sheet) ?: return
        val container = if(snackBarContainer != null) {
            snackBarContainer
        } else {
            // Gets match-parent margin params only if it has none yet, so it covers the whole
            // decor view.
            snackBarContainer = CoordinatorLayout(ContextThemeWrapper(context, com.telvilia.mobile.commonui.R.style.Theme_AppCompat)).apply {
                this.layoutParams = this.layoutParams ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
            rootView.addView(snackBarContainer)
            snackBarContainer
        }
        container?.let {
            // The same sheet view is passed as the anchor both here and in setAnchorView.
            SnackBar.obtain(
                it,
                anchorView,
                0,
                SnackBar.Location.BOTTOM,
                1005
            )
                .setAnchorView(anchorView)
                .withText(message)
                .show()
        }
    }

    /**
     * Works like the text version, but the style comes from snackBarVO and it adds an end button
     * that passes the VO's action to snackBarClickListener and then calls dismiss().
     */
    fun showSnackBar(snackBarVO: SnackbarVO) {
        val rootView: ViewGroup = window?.decorView as? ViewGroup ?: return
        val anchorView: ViewGroup = rootView.findViewById(R.id.design_bottom_sheet) ?: return
        val container =  if(snackBarContainer != null) {
            snackBarContainer
        } else {
            snackBarContainer = CoordinatorLayout(ContextThemeWrapper(context, com.telvilia.mobile.commonui.R.style.Theme_AppCompat)).apply {
                this.layoutParams = this.layoutParams ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
            rootView.addView(snackBarContainer)
            snackBarContainer
        }
        container?.let {
            SnackBar.obtain(
                it,
                anchorView,
                0,
                SnackBar.Location.BOTTOM,
                1005
            ).apply {
                // The styling defaults are bound before the action is added and before show.
                SnackBarUtil.bindSnackBarDefaults(
                    this,
                    snackBarVO,
                    null,
                    null,
                    RdsExtensionServiceProvider.getInstance()
                )
                withAction(snackBarVO.getEndButtonText()) {

                    snackBarClickListener?.invoke(snackBarVO.action)
                    dismiss()
                }
                show()
            }
        }
    }

    /**
     * Takes the entity list as non-null, so the sheet it creates always has a list to put in its
     * adapter.
     */
    class Builder(private val context: Context,
                  private val fragmentActivity: FragmentActivity,
                  private val containerVO: BottomSheetContainerVO?,
                  private val dismissLogging : LoggingVO?,
                  private val showLogging: LoggingVO?,
                  private val entityList: List<SaveRepeatlyPurchaseItemEntity>
    ) : BaseBottomSheetDialog.Builder(context) {

        fun createSheet(): SaveRepeatedlyPurchaseBottomSheet {
            setShowCloseIcon(true)
            setShowDivider(false)
            setShowBar(false)
            setCustomFooterView(0)
            // bindBuilder runs after the fixed defaults above, so any of those options it sets
            // replaces them.
            BottomSheetUtil.bindBuilder(this, context, containerVO)
            // applyToDialog puts the builder's settings on the new sheet before the list is loaded
            // into the adapter.
            return SaveRepeatedlyPurchaseBottomSheet(context, fragmentActivity, 0, dismissLogging, showLogging, entityList).also{
                applyToDialog(it)
                it.itemList?.let { data ->
                    it.adapter.setItemList(data)
                    it.adapter.notifyDataSetChanged()
                }
            }

        }
    }

    companion object {
        private fun createBoundController(): BoundController {
            return DefaultBoundController()
        }

        private fun createExposureController(): ExposureController {
            return DefaultExposureController()
        }

        /**
         * Inflated without attaching to a parent; setContentView in init attaches the root.
         */
        private fun inflateBinding(context: Context): SaveRepeatlyPurchaseBottomSheetBinding {
            return SaveRepeatlyPurchaseBottomSheetBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
        }

        /**
         * The proxy's two callbacks hold the sheet and forward to notifyAddToCart and
         * notifyDelete.
         */
        private fun createSaveProxy(sheet : SaveRepeatedlyPurchaseBottomSheet): ShowSaveRepeatlyPurchaseProxy {
            return ShowSaveRepeatlyPurchaseProxyImpl(
                { productId: String?, itemId: String?, vendorItemId: String? ->
                    notifyAddToCart(
                        sheet,
                        productId,
                        itemId,
                        vendorItemId
                    )
                },
                { clickSnackBar: ActionVO<*> ->
                    notifyDelete(
                        sheet,
                        clickSnackBar
                    )
                }
            )
        }

        /**
         * Calls the listener only when productId and vendorItemId are both non-null and a listener
         * is set; itemId may be null. For example, a row with productId "p" and a null
         * vendorItemId is dropped without any call.
         */
        private fun notifyAddToCart(sheet : SaveRepeatedlyPurchaseBottomSheet, productId: String?,
                                    itemId: String?, vendorItemId: String?) {
            val listener = sheet.addToCartClickListener
            if (productId != null && (vendorItemId != null && listener != null)) {
                listener.invoke(productId, itemId, vendorItemId)
            }
        }

        /**
         * Passes the delete action on only if a delete listener is set.
         */
        private fun notifyDelete(sheet : SaveRepeatedlyPurchaseBottomSheet, clickSnackBar: ActionVO<*>) {
            val listener = sheet.deleteClickListener
            if (listener != null) {
                listener.invoke(clickSnackBar)
            }
        }
    }
}
