/*
 * Shows a cart bottom sheet built from a TnplBottomSheetVO passed in the arguments. The sheet has
 * a header, a top description, product rows with image and price, and optional positive and
 * negative buttons. onCreateDialog inflates the layout, then reads the arguments, then binds, so
 * data must be set before any bind step. A button tap hands its action to the parent fragment
 * manager under REQUEST_KEY and then dismisses the sheet.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.checkoutbottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.loadImage
import com.telvilia.mobile.domain.cart.databinding.FragmentCartTnplBottomSheetBinding
import com.telvilia.mobile.domain.cart.databinding.ItemCartTnplProductBinding
import com.telvilia.mobile.domain.cart.dto.vo.TnplBottomSheetContentVO
import com.telvilia.mobile.domain.cart.dto.vo.TnplBottomSheetVO
import com.telvilia.mobile.domain.cart.dto.vo.TnplProductItemVO
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.rds.extension.ContainerButtonUtil.bindContainerButton
import com.telvilia.mobile.rds.extension.HeaderUtil.bind
import com.telvilia.mobile.rds.extension.TextButtonUtil.bindTextButton
import com.telvilia.mobile.rds.extension.TextViewUtil.bindTextView
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TnplBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Inflated lazily by getBinding, so the dialog and every bind step share one layout. It is
     * cleared in onDestroyView.
     */
    private var binding: FragmentCartTnplBottomSheetBinding? = null
    /**
     * Stays null when the arguments are missing or hold another type. The header then binds with
     * null, and the content, products and buttons are skipped.
     */
    private var data: TnplBottomSheetVO? = null

    companion object {
        /**
         * Listeners must register on the parent fragment manager under this key. Both buttons post
         * under it, so only the action itself tells them apart.
         */
        const val REQUEST_KEY = "tnpl_bottom_sheet_action"
        const val KEY_TNPL_BOTTOM_SHEET_ACTION = "key_tnpl_bottom_sheet_action"

        fun newInstance(data: TnplBottomSheetVO): TnplBottomSheetDialogFragment {
            return TnplBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one readArguments reads.
                    putSerializable("key_tnpl_data", data)
                }
            }
        }
    }

    /**
     * The impression is logged each time a dialog is created, using only the container's logging
     * data.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()
        readArguments()
        bindHeader()
        bindContent()
        ComponentLogFacade.logImpression(data?.container?.logging)
        return dialog
    }

    private fun createDialog(): Dialog {
        // setContentView calls getBinding, which inflates the layout here the first time.
        return BaseBottomSheetDialog(requireContext()).apply {
            setFitToContents(true)
            setShowDragHandle(false)
            setShowCloseButton(false)
            setDraggable(true)
            setContentView(getBinding().root)
        }
    }

    private fun readArguments() {
        // API 33 and up uses the typed getter. Older versions cast with as?, so a stored value of
        // another type becomes null instead of throwing.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("key_tnpl_data", TnplBottomSheetVO::class.java)
        } else {
            arguments?.getSerializable("key_tnpl_data") as? TnplBottomSheetVO
        }
    }

    private fun bindHeader() {
        getBinding().header.bind(data?.header, handleAction = ::handleHeaderAction)
    }

    /**
     * Any header action just closes the sheet. The action is not forwarded, and returning true
     * marks it handled.
     */
    private fun handleHeaderAction(view: View, action: ActionVO?): Boolean {
        dismiss()
        return true
    }

    private fun bindContent() {
        // With no content there is no top text, no products and no buttons, because the buttons
        // are also bound from here.
        val content: TnplBottomSheetContentVO = data?.content ?: return

        // 상단 텍스트
        getBinding().topDescription.bindTextView(content.topDescription)

        // 상품 목록
        content.tnplProductList?.forEach { product ->
            addProductItem(product)
        }

        // 버튼
        bindButtons()
    }

    private fun addProductItem(item: TnplProductItemVO) {
        // The row is inflated with the list as parent for layout params but not attached, so the
        // addView below is its only add. Rows appear in list order.
        val itemBinding = ItemCartTnplProductBinding.inflate(
            LayoutInflater.from(context),
            getBinding().tnplProductList,
            false
        )

        // 상품 가격 (priceInfo)
        itemBinding.priceInfo.bindTextView(item.priceInfo)

        // 상품 이미지 (image)
        loadProductImage(itemBinding.productImage, item.image)

        getBinding().tnplProductList.addView(itemBinding.root)
    }

    private fun loadProductImage(imageComponentView: ImageComponentView, imageVO: ImageVO?) {
        // A missing image leaves the row's image view unloaded, while the price is still bound.
        if (imageVO == null) return

        // Width and height from the VO go through dpToPx with the view's context before the
        // request is built.
        val imageOption = CoupangImageOptionBuilder()
            .url(imageVO.url, true)
            .size(
                dpToPx(imageVO.width, imageComponentView.context),
                dpToPx(imageVO.height, imageComponentView.context)
            )
            .build()
        imageComponentView.loadImage(CoupangRemoteImage(imageOption))
    }

    private fun bindButtons() {
        // Buttons are only bound for the full bottom sheet container type
        val container = data?.container as? BottomSheetContainerVO ?: return

        // Only buttons that are present are bound. Each PopupButtonVO's text, expression and
        // action are copied into the button model, and the tap handler gets the original button
        // for its logging.
        container.positiveButton?.let { positive ->
            getBinding().positiveButton.bindContainerButton(
                ContainerButtonVO(
                    text = positive.text,
                    textExpression = positive.textExpression,
                    actionVo = positive.action
                ),
                handleAction = { view, action -> handlePositiveAction(positive, view, action) }
            )
        }

        container.negativeButton?.let { negative ->
            getBinding().negativeButton.bindTextButton(
                TextButtonVO(
                    text = negative.text,
                    textExpression = negative.textExpression,
                    actionVo = negative.action
                ),
                handleAction = { view, action -> handleNegativeAction(negative, view, action) }
            )
        }
    }

    private fun handlePositiveAction(positive: PopupButtonVO, view: View, action: ActionVO?): Boolean {
        // A result is sent only when there is an action. Logging and dismiss run either way, and
        // returning true marks the tap handled.
        action?.let {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                Bundle().apply {
                    putSerializable(KEY_TNPL_BOTTOM_SHEET_ACTION, it)
                }
            )
        }
        ComponentLogFacade.logClick(positive.logging)
        dismiss()
        return true
    }

    private fun handleNegativeAction(negative: PopupButtonVO, view: View, action: ActionVO?): Boolean {
        // Same flow as the positive handler, but it logs with the negative button's data.
        action?.let {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                Bundle().apply {
                    putSerializable(KEY_TNPL_BOTTOM_SHEET_ACTION, it)
                }
            )
        }
        ComponentLogFacade.logClick(negative.logging)
        dismiss()
        return true
    }

    private fun getBinding(): FragmentCartTnplBottomSheetBinding {
        // Recreates the layout if called after onDestroyView has cleared it.
        if (binding == null) {
            binding = FragmentCartTnplBottomSheetBinding.inflate(layoutInflater)
        }
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment no longer holds the destroyed layout.
        binding = null
    }
}
