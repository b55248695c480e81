/*
 * Shows the product review list inside a full-height bottom sheet. Arguments read in
 * obtainArguments feed both the header title and the Bundle of a child
 * ProductReviewListPageFragment. onViewCreated locks the sheet open, wires the title and close
 * button, creates a snack bar container and adds the child page only on first creation.
 * onDestroyView detaches that container before the base teardown.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.createCoordinatorContainer
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.FragmentProductReviewListBottomSheetBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductReviewListBottomSheetFragment :
    BViewBindingBottomSheetDialogFragment<FragmentProductReviewListBottomSheetBinding>() {

    companion object {
        const val TAG = "ProductReviewListBottomSheet"

        /**
         * These are the keys obtainArguments reads, and addReviewListPage writes the same names as
         * literals for the child page.
         */
        const val ARG_PRODUCT_ID = "productId"
        const val ARG_VENDOR_ITEM_ID = "vendorItemId"
        const val ARG_REVIEW_EXTRA_PARAMS = "reviewExtraParams"
        const val ARG_TITLE = "title"
        const val ARG_IS_CANCELABLE = "isCancelable"
    }

    /**
     * Inflated with no parent on first access, so context must be attached by then.
     */
    override val binding by lazy { inflateBinding() }

    /**
     * Others can read it but only this class sets it: it is created in onViewCreated and removed
     * in onDestroyView.
     */
    var snackBarContainer: ViewGroup? = null
        private set

    private fun inflateBinding(): FragmentProductReviewListBottomSheetBinding =
        FragmentProductReviewListBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)

    private var productId: String? = null
    private var vendorItemId: String? = null
    private var reviewExtraParams: String? = null
    private var title: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 바텀시트 높이 조절
        findBottomSheetLayout()?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // A peek height of the full screen, STATE_EXPANDED and no dragging keep the sheet open
            // at full size.
            behavior.apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = DeviceInfoUtil.getScreenHeight(context)
            }
            setBehavior(behavior)
        }
        setupViews()
        snackBarContainer = this@ProductReviewListBottomSheetFragment.createCoordinatorContainer()
        // On recreation the child fragment manager restores the page itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addReviewListPage()
        }
    }

    private fun setupViews() {
        with(binding) {
            // A null title makes let return null, which runs the immediately invoked lambda and
            // clears the text.
            this@ProductReviewListBottomSheetFragment.title?.let {
                titleView.text = it
            } ?: {
                titleView.text = ""
            }()

            ClickHookDispatcher.setOnClickListener(closeButton) {
                dismiss()
            }
        }
    }

    override fun obtainArguments() {
        arguments?.let {
            productId = it.getString(ARG_PRODUCT_ID)
            vendorItemId = it.getString(ARG_VENDOR_ITEM_ID)
            reviewExtraParams = it.getString(ARG_REVIEW_EXTRA_PARAMS)
            title = it.getString(ARG_TITLE)
            // A missing flag leaves the sheet cancelable.
            isCancelable = it.getBoolean(ARG_IS_CANCELABLE, true)
        }
    }

    /**
     * The container is taken out of whatever ViewGroup holds it and the reference is dropped, so
     * no stale view outlives this view.
     */
    override fun onDestroyView() {
        // SnackBar 뷰 정리
        snackBarContainer?.let { container ->
            container.parent?.let { parent ->
                if (parent is ViewGroup) {
                    parent.removeView(container)
                }
            }
        }
        snackBarContainer = null
        super.onDestroyView()
    }

    private fun addReviewListPage() {
        val reviewListPageFragment = ProductReviewListPageFragment().apply {
            val arg = Bundle()

            productId?.let {
                arg.putString("productId", it)
            }
            // A vendorItemId that is not a whole number, such as "abc", is left out, while "123"
            // is passed as the Long 123.
            vendorItemId?.toLongOrNull()?.let {
                arg.putLong("vendorItemId", it)
            }

            reviewExtraParams?.let {
                arg.putString("reviewExtraParams", it)
                // Any extra-params string containing fromAiComparisonTable also tags the child
                // with invoker ai_comparison.
                if (it.contains("fromAiComparisonTable")) {
                    arg.putString(
                        "invoker",
                        "ai_comparison"
                    )
                }
            }

            arguments = arg
        }

        getChildFragmentManager().beginTransaction()
            .replace(R.id.review_bottom_sheet_container, reviewListPageFragment)
            .commit()
    }
}
