/*
 * Shows a bundle-set handle bar as a back-stack fragment. It draws the model that the presenter
 * supplies and passes user actions back to that presenter. newInstance packs the bundle and handle
 * bar info into arguments, and createPresenter reads them back. onViewCreated asks the presenter
 * to initialize after onCreateView has set up binding and the item list adapter. showHandleBar
 * fills the header, item list, total info, bottom buttons and option radio buttons, and the
 * collapsed flag carries the header state across repeated renders. Every exit goes through close,
 * which pops the back stack; only some exits also notify callback.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleHandleBarOptionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleHandleDownloadCouponVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.domain.sdp.common.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentBundleSetHandleBarBinding
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BundleSetHandleBarPresenter
import com.telvilia.mobile.domain.sdp.util.SdpUtil
import com.telvilia.mobile.domain.sdp.widget.DividerExcludeLastItemDecoration
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.units.SnackBar
import kotlin.jvm.JvmStatic

class BundleSetHandleBarFragment : BaseMvpFragment<BundleSetHandleBarView, BundleSetHandleBarPresenter>(), BundleSetHandleBarView {

    /**
     * Header expansion state. It starts collapsed and survives repeated showHandleBar calls, so a
     * re-render keeps what the user chose.
     */
    private var collapsed = true
    var callback: Callback? = null

    /**
     * Set in onCreateView; because it is lateinit, any use before that throws.
     */
    lateinit var binding: SdpFragmentBundleSetHandleBarBinding

    companion object {
        @JvmStatic
        fun newInstance(bundleInfo: BundleInfoVO, handleBarInfo: BundleSetHandleBarInfoVO): BundleSetHandleBarFragment {
            return BundleSetHandleBarFragment().apply {
                arguments = Bundle().apply {
                    // The bundle info goes through deepCopy before it is stored, while the handle
                    // bar info is stored as given.
                    putSerializable(ARGUMENT_BUNDLE_INFO, bundleInfo.deepCopy())
                    putSerializable(ARGUMENT_BUNDLE_HANDLE_BAR, handleBarInfo)
                }
            }
        }

        private const val ARGUMENT_BUNDLE_INFO = "ARGUMENT_BUNDLE_INFO"
        private const val ARGUMENT_BUNDLE_HANDLE_BAR = "ARGUMENT_BUNDLE_HANDLE_BAR"
    }

    override fun createPresenter(): BundleSetHandleBarPresenter {
        // A missing or wrongly typed argument becomes null through the safe casts instead of
        // throwing.
        val bundleInfo = arguments?.getSerializable(ARGUMENT_BUNDLE_INFO) as? BundleInfoVO
        val handleBarInfo = arguments?.getSerializable(ARGUMENT_BUNDLE_HANDLE_BAR) as? BundleSetHandleBarInfoVO

        if (bundleInfo == null || handleBarInfo == null) {
            // Without both arguments the fragment pops itself and returns a presenter built with
            // no data.
            close()
            return BundleSetHandleBarPresenter()
        }

        // The context's hash code is passed as the first argument, or 0 when the fragment has no
        // context.
        return BundleSetHandleBarPresenter(
                context?.hashCode() ?: 0, BundleSetInteractorImp(), bundleInfo, handleBarInfo)
    }

    override fun showHandleBar(handleBarInfoVO: BundleSetHandleBarInfoVO, handleBarVO: BundleSetHandleBarVO, quantity: Int, handlebarIndex: Int) {
        handleBarVO.header?.apply {
            binding.headerView.visibility = View.VISIBLE
            // The header callback shows or hides the list and its divider, resizes the content and
            // stores the new state; a null logging value sends no log.
            binding.headerView.bind(this, collapsed) { collapse, loggingVO ->
                binding.bundleItemList.visibility = if (collapse.not()) View.VISIBLE else View.GONE
                binding.itemListDivider.visibility = if (collapse) View.GONE else View.VISIBLE
                adjustContentHeight(collapse)
                collapsed = collapse
                loggingVO?.let {
                    presenter.sendClickLog(it)
                }
            }
        } ?: run { binding.headerView.visibility = View.GONE }

        // Applied on every render, not just on header toggles, so the saved state still holds
        // after new data arrives.
        adjustContentHeight(collapsed)

        // A null item list leaves the adapter's current items in place; the cast relies on the
        // adapter set in onCreateView.
        handleBarVO.items?.apply {
            (binding.bundleItemList.adapter as? BundleSetHandleBarListAdapter)?.setItems(this)
        }

        handleBarVO.summary?.apply {
            binding.totalInfoView.visibility = View.VISIBLE
            // Both the caller's quantity and the model's quantity go to the total view, which
            // reports changes back to the presenter along with the update URL.
            binding.totalInfoView.bind(this, handleBarInfoVO.wowBenefitNudge, quantity, handleBarVO.quantity, object : BundleSetHandleBarTotalInfoView.OnBundleSetTotalInfoListener {
                override fun onQuantityChanged(newQuantity: Int) {
                    presenter.updateQuantity(newQuantity, handleBarInfoVO.quantityUpdateUrl)
                }

                // Dismissing here is one of two paths that also notify callback; the close button,
                // background tap, add to cart and checkout only pop.
                override fun onDismiss() {
                    close()
                    callback?.onClosed()
                }

                override fun showSnackBar(message: CharSequence) {
                    SnackBar.make(binding.snackBarContainer).setMessage(message)
                            .show()
                }
            })
        } ?: run { binding.totalInfoView.visibility = View.GONE }

        renderBottomButtons(handleBarVO.bottomButtons, handleBarInfoVO.downloadCoupon)
        renderHandleBarOptions(handleBarInfoVO.handleBarOptions, handlebarIndex)
    }

    private fun renderHandleBarOptions(handleBarOptions: List<BundleHandleBarOptionVO>?, handlebarIndex: Int) {
        // Clears and rebuilds the option radio buttons on each call, so repeated renders don't
        // stack duplicates.
        binding.handlebarOptions.removeAllViews()
        if (CollectionUtil.isNotEmpty(handleBarOptions)) {
            binding.handlebarOptions.visibility = View.VISIBLE
            binding.optionsDivider.visibility = View.VISIBLE
            handleBarOptions?.forEachIndexed { index, bundleHandleBarOptionVO ->
                val radioButton = RadioButton.create(binding.handlebarOptions.context, RadioButton.Style.SMALL)
                radioButton.setText(SdpTextUtil.toStyledText(bundleHandleBarOptionVO.title))
                // Only the button at handlebarIndex starts checked; an index outside the list,
                // such as 3 with 2 options, leaves none checked.
                if (handlebarIndex == index) {
                    radioButton.isChecked = true
                }
                binding.handlebarOptions.addView(radioButton)
                // The listener is attached after the initial check, so the preset selection
                // doesn't reach the presenter.
                radioButton.setOnCheckedChangeListener { buttonView, isChecked -> onOptionChecked(index, buttonView, isChecked) }
            }
        } else {
            binding.handlebarOptions.visibility = View.GONE
            binding.optionsDivider.visibility = View.GONE
        }
    }

    private fun onOptionChecked(index: Int, buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking also fires the listener, but only the newly checked option is forwarded.
        if (isChecked) {
            presenter.selectHandleBarOption(index)
        }
    }

    /**
     * When collapsed, both containers return to wrap content at once, skipping the work if already
     * wrapping; when expanded, the decision waits for the next pre-draw, when measured positions
     * are known.
     */
    private fun adjustContentHeight(collapsed: Boolean) {
        if (collapsed) {
            if (binding.contentContainer.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) return
            binding.contentContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bottomContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.contentContainer.requestLayout()
        } else {
            // Limit the content height when it overlaps the top area, and let it wrap again once the list no longer scrolls.
            binding.bundleItemList.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so the check runs once per call instead of on every frame.
                    binding.bundleItemList.viewTreeObserver.removeOnPreDrawListener(this)
                    // Example: if the bottom container's top is at 300 px and the top boundary
                    // ends at 400 px, they overlap, so both heights drop to 0 and returning false
                    // cancels this draw so the new layout is drawn instead.
                    return if (binding.contentContainer.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && binding.bottomContainer.top < binding.topBoundary.bottom) {
                        binding.contentContainer.layoutParams.height = 0
                        binding.bottomContainer.layoutParams.height = 0
                        binding.contentContainer.requestLayout()
                        false
                    } else if (binding.contentContainer.layoutParams.height == 0 && !binding.bundleItemList.canScrollVertically(1) && !binding.bundleItemList.canScrollVertically(-1)) {
                        binding.contentContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.bottomContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.contentContainer.requestLayout()
                        false
                    } else {
                        // Neither case applies, so the draw proceeds unchanged.
                        true
                    }
                }
            })
        }
    }

    private fun renderBottomButtons(bottomButtons: List<BottomButtonVO>?, downloadCoupon: BundleHandleDownloadCouponVO?) {
        // A null or empty list binds nothing and leaves both buttons as they were.
        if (CollectionUtil.isNotEmpty(bottomButtons)) {
            // With one button, only the checkout view is used and add to cart is hidden; with two
            // or more, add to cart gets item 0, checkout gets item 1, and any beyond are ignored.
            if ((bottomButtons?.size ?: 1) < 2) {
                binding.addToCartButton.visibility = View.GONE
                bindBottomButton(bottomButtons, downloadCoupon, binding.checkoutButton, 0)
            } else {
                binding.addToCartButton.visibility = View.VISIBLE
                bindBottomButton(bottomButtons, downloadCoupon, binding.addToCartButton, 0)
                bindBottomButton(bottomButtons, downloadCoupon, binding.checkoutButton, 1)
            }
        }
    }

    private fun bindBottomButton(bottomButtons: List<BottomButtonVO>?, downloadCoupon: BundleHandleDownloadCouponVO?, bottomButtonView: ContainerButton, index: Int) {
        // The caller keeps index within the list size; a null entry binds nothing.
        val bottomButton = bottomButtons?.get(index)
        if (bottomButton != null) {
            bottomButtonView.setText(bottomButton.label)
            // The view is chosen by position but the click action by actionType, so a CHECKOUT
            // item at index 0 still triggers checkout from the add to cart view.
            when (bottomButton.actionType) {
                BottomButtonVO.ActionType.ADD_TO_CART ->
                    SdpUtil.setOnClickListener(bottomButtonView) { onAddToCartClick(downloadCoupon, it) }
                BottomButtonVO.ActionType.CHECKOUT ->
                    SdpUtil.setOnClickListener(bottomButtonView) { onCheckoutClick(downloadCoupon, it) }
                BottomButtonVO.ActionType.SCHEME -> {
                    // A SCHEME button without a scheme, or a button of any other action type, gets
                    // its label but no click listener.
                    bottomButton.actionScheme?.apply {
                        SdpUtil.setOnClickListener(bottomButtonView) { onSchemeButtonClick(this, it) }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun onSchemeButtonClick(scheme: String, view: View) {
        // The handler is looked up on each click; the fragment then pops and notifies callback.
        val schemeHandler: SchemeHandler = ModuleLazy(CommonModule.SCHEME_HANDLER).get()
        schemeHandler.handle(context, scheme)
        close()
        callback?.onClosed()
    }

    private fun onAddToCartClick(downloadCoupon: BundleHandleDownloadCouponVO?, view: View) {
        // The second argument is true only when this fragment's manager holds exactly one
        // back-stack entry; it is read before close pops the entry.
        presenter.addToCart(downloadCoupon, fragmentManager?.backStackEntryCount == 1)
        close()
    }

    private fun onCheckoutClick(downloadCoupon: BundleHandleDownloadCouponVO?, view: View) {
        presenter.checkout(downloadCoupon)
        close()
    }

    override fun close() {
        // FragmentManager throws if the back stack is popped after state is saved, so in that case
        // the fragment stays on screen.
        fragmentManager?.apply {
            if (!isStateSaved) {
                popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SdpFragmentBundleSetHandleBarBinding.inflate(inflater, container, false)
        binding.bundleItemList.apply {
            // The adapter must be installed here because showHandleBar reaches it by cast.
            adapter = BundleSetHandleBarListAdapter()
            val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_sdp_handlebar_bundle_items)
            // If the divider drawable can't be resolved, the list has no dividers.
            if (dividerDrawable != null) {
                addItemDecoration(DividerExcludeLastItemDecoration(context, DividerItemDecoration.VERTICAL, dividerDrawable))
            }
        }
        binding.closeButton.setOnClickListener { onCloseButtonClick(it) }
        // The snack bar container doubles as the tap-outside area, so tapping it closes the
        // fragment.
        binding.snackBarContainer.setOnClickListener { onBackgroundClick(it) }
        return binding.root
    }

    private fun onBackgroundClick(view: View) {
        close()
    }

    private fun onCloseButtonClick(view: View) {
        close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding exists for any view call that initialization leads
        // to.
        presenter.initHandleBar()
    }

    /**
     * Implemented by the host to learn when the handle bar closes through dismiss or a scheme
     * button.
     */
    interface Callback {
        fun onClosed()
    }
}
