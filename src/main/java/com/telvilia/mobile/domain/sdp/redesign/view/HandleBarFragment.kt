/*
 * Shows product options in a bottom-sheet dialog, wires a HandleBarPresenter to itself as the
 * view, and handles the presenter's callbacks: adding a subscription item to the cart, spacing the
 * bottom buttons, and showing an e-gift limit toast. The constructor's pageName is used twice: the
 * presenter gets it through pageNameOrDefault, and onCreateDialog uses it to set the sheet's look.
 * binding is assigned in createContentView, so getRootLayout and showBottomButtons depend on that
 * having run first. When the dialog is dismissed, the presenter is told.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.CartModule
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpOneClickPurchaseLogUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentHandlebarBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.PeriodInfo
import com.telvilia.mobile.domain.sdp.redesign.model.HandleBarModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractorImpl
import com.telvilia.mobile.domain.sdp.redesign.presenter.HandleBarPresenter
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.TooltipLayer
import com.telvilia.mobile.domain.sdp.util.SdpDialogHelper
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import java.util.Locale

class HandleBarFragment
    constructor(
        private val pageName: String? = "",
        private val landingUrl: String? = "",
        private val widgetList: List<CommonListEntity>? = null
    ) : ProductDetailBaseDialogFragment<HandleBarModel, HandleBarView, HandleBarPresenter>(),
        HandleBarView, TooltipLayer {

    // Looked up from ModuleManager on first use, so the cart module is resolved only when a
    // subscription is added.
    private val cartModelFactory: CartModelProvider by lazy {
        ModuleManager.get(CartModule.CART_MODEL_PROVIDER)
    }

    // Assigned in createContentView; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var binding: ProductDetailFragmentHandlebarBinding

    override fun initViews(view: View) {}

    override fun buildContentLayoutParams(): ViewGroup.LayoutParams {
        // A height of 0 in ConstraintLayout params means match-constraint, so the height comes
        // from the vertical constraints set below rather than from the content.
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.apply {
            leftMargin = dpToPx(16, context)
            rightMargin = dpToPx(16, context)
            topToTop = matchConstraintMaxHeight
            bottomToBottom = matchConstraintMaxHeight
        }
        return params
    }

    // The interactor gets two progress handlers: one with no message and both flags true, the
    // other with the loading string and false. The cart view model is shared with the presenter.
    override fun createPresenter(): HandleBarPresenter =
        HandleBarPresenter(
            contextHash = contextHash,
            interactor =
            ProductDetailInteractorImpl(
                dialogView = SdpDialogHelper(requireActivity()),
                networkProgressHandler = NetworkProgressHandler(activity, null, true, true),
                networkLoadingHandler =
                NetworkProgressHandler(
                    activity,
                    com.telvilia.mobile.commonui.R.string.str_loading,
                    false
                )
            ),
            landingUrl = landingUrl,
            pageName = pageNameOrDefault,
            cartViewModel = sharedViewModel,
            widgetEntities = widgetList
        )

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductDetailFragmentHandlebarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getRootLayout(): ViewGroup = binding.rootLayout

    val pageNameOrDefault: String
        get() = StringUtil.checkEmpty(pageName, "PAGE_HANDLEBAR")

    override fun addSubscriptionToCart(
        periodInfo: PeriodInfo,
        url: String?
    ) {
        // With no cart payload, nothing is added and the sheet stays open.
        val cartPayload = periodInfo.cartPayload ?: return
        // Close the sheet once the subscription item was added successfully
        val cartHandler = cartModelFactory.createSubscriptionCartHandler(ActivityUtil.getActivity(context)) { isSuccess, _ ->
            if (isSuccess) {
                // Only a successful add closes the sheet, so a failed one leaves it visible.
                // Dismissing also runs onDismiss, which notifies the presenter.
                this@HandleBarFragment.dismiss()
            }
        }
        // A missing quantity or interval value becomes 1, product and option ids are sent as their
        // toString() text, and the url argument is passed on as experienceId.
        cartHandler.addToCart(
            productId = cartPayload.productId.toString(),
            itemId = cartPayload.optionSrl.toString(),
            quantity = cartPayload.quantity ?: 1,
            intervalValue = cartPayload.intervalValue ?: 1,
            intervalUnit = cartPayload.intervalUnit,
            productName = cartPayload.productName,
            searchKeyword = cartPayload.searchKeyword,
            checkoutChannelId = cartPayload.checkoutChannel,
            experienceId = url
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; if presenter is null, nothing is posted.
        presenter?.postOptionDismissed()
    }

    override fun showBottomButtons(bottomButtonInfo: BottomButtonItemDTO?) {
        // A null DTO leaves both the margin and the impression log untouched.
        bottomButtonInfo ?: return

        // True only when the list exists and at least one non-null button has a tooltip; a null
        // list gives false.
        val isDisplayTooltip =
            bottomButtonInfo.bottomButtonList
                ?.any { it?.tooltip != null } == true
        val isDisplayMsgBox = bottomButtonInfo.messageBox != null

        (binding.bottomButton.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // The message box takes priority: with both present the margin is 45dp, with only a
            // tooltip 30dp, with neither 0. It is applied only when the params are
            // LinearLayout.LayoutParams.
            topMargin =
                when {
                    isDisplayMsgBox -> dpToPx(45, context)
                    isDisplayTooltip -> dpToPx(30, context)
                    else -> 0
                }
        }

        // Logged on every call with a non-null DTO, whatever margin was chosen.
        SdpOneClickPurchaseLogUtil.logCheckoutBtnImpression(impressionId = "checkout_btn_impression_v2")
    }

    override fun showMaxPerEGiftError(number: Int) {
        // The number is formatted with Locale.KOREA into the localized message template.
        ToastUtil.show(
            context,
            String.format(
                Locale.KOREA,
                this.getString(R.string.msg_option_max_per_e_gift_error),
                number
            ),
            false
        )
    }

    // pageName sets the sheet's look. Any name containing "HANDLEBAR" gets an empty title, no
    // close button and a handle bar; any other name gets the fashion header title and a close
    // button. Only exactly "PAGE_FASHION_OPTION_PICKER" opens expanded, and dragging is always
    // off.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BaseBottomSheetDialog
            .Builder(
                requireContext(),
                BaseBottomSheetDialog.BottomSheetStyle.FIXED
            )
            .setTheme(com.telvilia.mobile.domain.sdp.common.R.style.SdpOptionPickerTheme)
            .setTitle(
                if (StringUtil.checkEmpty(pageName).contains("HANDLEBAR")) {
                    ""
                } else {
                    getString(R.string.fashion_option_header)
                }
            )
            .setShowCloseButton(!StringUtil.checkEmpty(pageName).contains("HANDLEBAR"))
            .setExpanded(pageName == "PAGE_FASHION_OPTION_PICKER")
            .setDraggable(false)
            .setShowHandleBar(StringUtil.checkEmpty(pageName).contains("HANDLEBAR"))
            .setContentPadding(0)
            .build()
}
