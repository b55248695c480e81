/*
 * Hosts the paginated cart screen: it takes view states from viewModel and turns them into adapter
 * updates, snackbars, dialogs and bottom sheets, and it applies RLUX theme styling.
 * cartListAdapter is redrawn either in full from a new cart page model or one section at a time,
 * and both paths assign the model before notifying. The repeat-purchase bottom sheet is held in
 * repeatPurchaseSheet, so later data updates and snackbar messages reach the same sheet instead of
 * opening a new one. Most UI helpers return early when getActivityOrNull yields null. The lateinit
 * view fields and viewModel must be assigned before these helpers run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.util.TTISnapshotCollector
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.alternative.presentation.view.MiveLioAlternativeDialog
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase
import com.telvilia.mobile.domain.cart.dto.DynamicCommonListSection
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleActionUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleActionUIControllerImpl
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFreeFruitUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFreeFruitUIControllerImpl
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.ShowLoadingFooterProxy
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.ShowLoadingFooterProxyImpl
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.widget.SaveRepeatedlyPurchaseBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartListAdapter
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCartPageViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateSectionContentViewState
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.applySnackbarVO
import com.telvilia.mobile.rds.extension.richtext.toRichText
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    /**
     * Assigned outside the injected set. The UI controllers and the sheet listeners below read it
     * when they are created, so it must be set before any of them is built.
     */
    private lateinit var viewModel: ICartPaginationViewModel

    @Inject
    lateinit var restockNotificationPermissionRepository: CartRestockNotificationPermissionRepository

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    @Inject
    lateinit var qatcUseCaseProvider: QATCUseCaseProvider

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var resourceWrapper: ResourceWrapper

    @Inject
    lateinit var commonViewTypeStore: CommonViewTypeStore

    @Inject
    lateinit var tooltipManager: TooltipManager

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    @Inject
    lateinit var checkNotificationPermissionChangeWithCartItemUseCase: CheckNotificationPermissionChangeWithCartItemUseCase

    /**
     * Star-projected Provider, so get() gives back an untyped value that a caller has to cast.
     */
    @Inject
    lateinit var checkoutRemoteIntentBuilder: Provider<*>

    @Inject
    lateinit var cartUrlMigrateUtil: CartUrlMigrateUtil

    private var fixDialog: RdsFixDialogFragment? = null

    private var stickyHeaderLayoutManager: StickyHeaderLayoutManager? = null

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {}

    private var refreshAfterBackToCart = false

    private var lastSelectedTabPosition = 0

    private lateinit var snackBarLayout: ViewGroup

    private lateinit var cartPriceLayout: ViewGroup
    private lateinit var selectCartAllPriceLayout: ViewGroup

    private lateinit var cartBottomCheckboxContainer: View
    private lateinit var cartBottomCheckbox: CheckBox

    private var cartLayoutView: View? = null
    private lateinit var cartListView: RecyclerView

    private lateinit var cartCommonTooltipContainer: ViewGroup

    private var verticalDiscountPrice: TextView? = null

    private lateinit var handleBarLoadingView: ImageView
    private lateinit var selectAllHandleBarLoadingView: ImageView

    private lateinit var verticalCheckbox: CheckBox

    private lateinit var cartPaginationContainer: View

    /**
     * Cleared in the dialog's dismiss callback, so a non-null value means an alternative dialog is
     * currently open.
     */
    private var oosAlternativeDialog: MiveLioAlternativeDialog? = null

    /**
     * The last sheet built by showSaveRepeatlyPurchaseBottomSheet. The update and snackbar helpers
     * reuse it, and some of them check isShowing first.
     */
    private var repeatPurchaseSheet: SaveRepeatedlyPurchaseBottomSheet? = null

    /**
     * Builds and shows the sheet only when both saveRepeatlyContainer and dealList are non-null.
     * Otherwise nothing is shown and repeatPurchaseSheet keeps whatever it held before.
     */
    private fun showSaveRepeatlyPurchaseBottomSheet(dealListVO: DealListVO?) {
        getActivityOrNull() ?: return
        if (dealListVO?.saveRepeatlyContainer != null && dealListVO.dealList != null) {
            val bottomSheet = SaveRepeatedlyPurchaseBottomSheet.Builder(
                requireContext(),
                requireActivity(),
                dealListVO.saveRepeatlyContainer,
                dealListVO.closeButtonLogging,
                dealListVO.loggingVO,
                dealListVO.entityList
            ).createSheet()
            // Listeners are attached right after show(). The bound references viewModel::...
            // evaluate viewModel at this point, so an unset viewModel throws here and not later on
            // click.
            bottomSheet.show()
            bottomSheet.setAddToCartClickListener { itemId, vendorItemId, componentId ->
                addToCartFromSheet(itemId, vendorItemId, componentId)
            }
            bottomSheet.setDismissListener(this::onSaveRepeatlyPurchaseBottomSheetDismissed)
            bottomSheet.setDeleteClickListener(viewModel::deleteSaveRepeatlyPurchase)
            bottomSheet.setSnackBarClickListener(viewModel::undoSaveRepeatlyPurchase)
            repeatPurchaseSheet = bottomSheet
        }
    }

    /** 전체선택 모드일 때는 전체선택 영역을, 아닐 때는 가격 영역을 보여준다. */
    private fun setSelectionModeVisible(isSelectMode: Boolean?) {
        // A null mode counts as not selecting: the price layout shows and both select-all views
        // are hidden.
        cartPriceLayout.visibility = if (isSelectMode == true) View.GONE else View.VISIBLE
        cartBottomCheckboxContainer.visibility = if (isSelectMode == true) View.VISIBLE else View.GONE
        selectCartAllPriceLayout.visibility = if (isSelectMode == true) View.VISIBLE else View.GONE
    }

    /** 세로 체크박스 상태를 뒤집고 전체선택을 요청한다. */
    private fun toggleVerticalCheckbox(value: String) {
        // Flips the box first and then sends the new checked state, so the view model receives the
        // value the user now sees. The literal 1 is passed through unchanged.
        verticalCheckbox.isChecked = !verticalCheckbox.isChecked
        viewModel.onCheckAll(verticalCheckbox.isChecked, 1)
    }

    private fun addToCartFromSheet(itemId: String?, vendorItemId: String?, componentId: String?) {
        viewModel.addToCart(itemId, vendorItemId, componentId)
    }

    private fun showSheetSnackBar(msg: String?) {
        getActivityOrNull() ?: return

        // A null message is ignored. Unlike the undo error path, this does not check that the
        // sheet is still showing.
        if (msg != null) {
            repeatPurchaseSheet?.showSnackBar(msg)
        }
    }

    private fun showUndoErrorSnackBar() {
        getActivityOrNull() ?: return

        val errorMsg = getString(R.string.cart_save_repeatedly_purchase_undo_error)

        // The error appears only when a sheet exists and is visible, so an undo failure after the
        // sheet has closed is dropped silently.
        repeatPurchaseSheet?.takeIf { it.isShowing }?.showSnackBar(errorMsg)
    }

    private fun updateSaveRepeatedlyPurchaseSheet(dealListVO: DealListVO) {
        getActivityOrNull() ?: return

        // A visible sheet is rebound in place. If no sheet is visible, a new one is created, which
        // may itself do nothing when the container or deal list is null.
        repeatPurchaseSheet?.takeIf { it.isShowing }?.let {
            it.bindData(
                dealListVO.saveRepeatlyContainer,
                dealListVO.entityList,
                dealListVO.loggingVO,
                dealListVO.closeButtonLogging
            )
        } ?: showSaveRepeatlyPurchaseBottomSheet(dealListVO)

        // The snackbar targets whatever repeatPurchaseSheet references after the step above,
        // whether that is the rebound sheet or the newly built one.
        dealListVO.snackbarInfo?.let { repeatPurchaseSheet?.showSnackBar(it) }
    }

    private fun renderCartPage(contentState: ShowCartPageViewState) {
        // Replaces the whole page model and then tells the adapter to reload. The model has to be
        // set first so that the reload reads the new data.
        cartListAdapter.cartPageModel = contentState.cartPageModel
        cartListAdapter.notifyLoadNewCartPageModel()
    }

    private fun createBundleActionUIController(): CartBundleActionUIController {
        return CartBundleActionUIControllerImpl(viewModel)
    }

    private fun createFreeFruitUIController(): CartFreeFruitUIController {
        return CartFreeFruitUIControllerImpl(viewModel)
    }

    private fun createTrackingLogger(): TrackingLogger {
        return TrackingLoggerImpl(loggingInteractor)
    }

    private fun createShowLoadingFooterProxy(): ShowLoadingFooterProxy {
        return ShowLoadingFooterProxyImpl { onPageScrolledToBottom() }
    }

    private fun updateSection(viewState: UpdateSectionContentViewState?) {
        viewState ?: return

        // Swaps in the full model but redraws only sectionIndex. For example, index 3 refreshes
        // just that section, while later reads of other sections also see the new model.
        cartListAdapter.cartPageModel = viewState.cartPageModel
        cartListAdapter.updateSectionContent(viewState.sectionIndex)
    }

    private fun updateSummaryPopOut(viewState: SummarySectionViewState) {
        // Does nothing without a summary section. The pop-out is rebound and its impression log
        // sent only while it is showing, so a hidden pop-out logs no impression.
        viewState.summarySection ?: return
        cartSummaryPopOutManager.takeIf { it.isShowing }?.let {
            it.bindData(viewState.summarySection)
            viewModel.sendSummaryPopOutImpressionLog()
        }
    }

    private fun showSnackBar(snackbarVO: SnackbarVO?) {
        snackbarVO ?: return

        // Anchored to snackBarLayout at the bottom; the content comes from snackbarVO in the next
        // steps.
        val snackBar = SnackBar.make(snackBarLayout, null, 0, SnackBar.Location.BOTTOM, null, true)
        snackbarVO.logging.addCartIdFromAny()
        snackBar.applySnackbarVO(snackbarVO)
        // 끝 버튼 텍스트는 리치 텍스트가 있으면 그것을, 없으면 일반 텍스트를 사용
        val endButtonText: CharSequence? = if (snackbarVO.endButtonTextExpression != null) {
            snackbarVO.endButtonTextExpression.toRichText(snackBar.context)
        } else {
            snackbarVO.endButtonText
        }
        // One tap on the end button logs, runs the action and closes the snackbar.
        snackBar.setEndButton(endButtonText) { handleSnackBarAction(snackbarVO, snackBar, it) }
        snackBar.show()
    }

    private fun handleSnackBarAction(snackbarVO: SnackbarVO, snackBar: SnackBar, view: View?) {
        // The click log goes out before the view model handles the action, and the snackbar is
        // dismissed last.
        ComponentLogFacade.sendClickLogs(snackbarVO.logging.addCartIdFromAny())
        viewModel.handleActionOnSnackBar(snackbarVO.action)
        snackBar.dismiss()
    }

    private fun showCartMessage(message: String) {
        CartUtil.showMessageDialog(activity, message)
    }

    private fun showCartDialog(message: String) {
        // The first lambda handles cancel and the second handles confirmation of deleting the
        // selected items.
        CartUtil.showConfirmDialog(activity, message, { onCancelDeletePopupClick(it) }, { onDeleteSelectedConfirmClick(it) })
    }

    private fun showOosAlternativeDialog(recoVO: CartFreshRecoVO) {
        getActivityOrNull() ?: return
        // Uses the FIXED bottom-sheet style and the shared viewModelProvider. The callback keeps
        // oosAlternativeDialog in step with the dialog's lifetime.
        oosAlternativeDialog = MiveLioAlternativeDialog.Builder(
            requireContext(),
            BaseBottomSheetDialog.BottomSheetStyle.FIXED
        )
            .applyDefaults()
            .withViewModelProvider(viewModelProvider)
            .withRecoVO(recoVO)
            .withCallback(object : MiveLioAlternativeDialog.Callback {
                override fun onDialogDismissRefreshCart(isAddCart: Boolean) {
                    // The reference is dropped on every dismiss. The fragment is reset only when
                    // an item was added from the dialog.
                    oosAlternativeDialog = null
                    if (isAddCart) resetFragment()
                }
            }).buildDialog()
        // Shown through TouchHookDispatcher and not by calling show directly.
        TouchHookDispatcher.showDialog(oosAlternativeDialog)
    }

    /** RLUX 테마일 때 하단 전체선택 영역과 가격 로딩 이미지의 리소스를 바꾼다. */
    private fun applyRluxTheme(theme: Theme) {
        // Only RLUX changes anything. Other themes leave the current colours and drawables as they
        // are, without restoring defaults.
        if (theme == Theme.RLUX) {
            // 전체선택 텍스트 색상
            view?.findViewById<TextView>(R.id.cart_bottom_select_all_text_view)
                ?.setTextColor(resources.getColor(R.color.rds_bluegray_1000, null))
            // 전체선택 체크박스
            cartBottomCheckbox.setButtonDrawable(com.telvilia.mobile.design.R.drawable.dc_rlux_btn_checkbox_medium_selector)

            // 가격 로딩 이미지
            handleBarLoadingView.setImageDrawable(context.getDrawableSafely(R.drawable.cart_price_loading_dark))
            selectAllHandleBarLoadingView.setImageDrawable(context.getDrawableSafely(R.drawable.cart_price_loading_dark))
        }
    }

    /** 툴팁 컨테이너를 붙이고, 고정 헤더가 있으면 그 높이만큼 아래로 내린다. */
    private fun attachTooltipManager() {
        // The tooltip container fills its parent, and only the top margin varies.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val layoutManager = cartListView.layoutManager
        // The margin is the sticky header's height at call time. For example, a 120px header gives
        // a 120px top margin, while no header or a different layout manager leaves it at 0.
        if (layoutManager is StickyHeaderLayoutManager) {
            val holder = layoutManager.getStickyHeaderViewHolder()
            if (holder != null) {
                params.topMargin = holder.itemView.height
            }
        }
        tooltipManager.attach(cartCommonTooltipContainer, params)
    }

    private fun getSectionDivider(position: Int): DividerVO? {
        // Casts the adapter to CartListAdapter, so an adapter of any other type throws
        // ClassCastException here.
        val listItemEntity = (cartListAdapter as CartListAdapter).getListItemEntity(position)
        if (listItemEntity is DynamicCommonListSection) {
            // The divider comes from the section's last entity. A non-section item or an empty
            // entity list yields null.
            val entity = listItemEntity.entityList.lastOrNull()
            if (entity != null) {
                return entity.dividerVO
            }
        }
        return null
    }

    /** RLUX 테마이고 버튼 컴포넌트일 때 오른쪽 화살표가 붙은 파란 버튼으로 꾸민다. */
    private fun styleRluxButton(button: View, text: String, theme: Theme) {
        // Only a ButtonComponentView under RLUX is restyled; any other view or theme leaves the
        // button untouched.
        if (theme == Theme.RLUX && button is ButtonComponentView) {
            val data = ButtonVO().apply {
                this.text = text
                // These three ComponentVO values are passed through as they stand, and the end
                // image is fixed at 14 by 14.
                component = ComponentVO("FILL", "LARGE", "BLUE")
                endImage = com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO(
                    "https://images.cdn.example/image/rds/icon/xxxhdpi/ic_arrow_right_outline.png",
                    14f, 14f
                )
                this.theme = "RLUX"
            }
            button.applyButtonConfigDefaults(data)
        }
    }

    private fun getTtiSnapshotName(view: View): String {
        return getViewTypeName(view)
    }

    private fun logTTISnapshot() {
        // Names each captured view through getViewTypeName. Logging happens only when the
        // collector returns a non-null pair, and its first and second values are passed through as
        // they are.
        TTISnapshotCollector.captureSnapshotJson(cartPaginationContainer, "cart", null) { getTtiSnapshotName(it) }.let {
            it?.run {
                loggingInteractor.logTTISnapshot(first, second)
            }
        }
    }
}
