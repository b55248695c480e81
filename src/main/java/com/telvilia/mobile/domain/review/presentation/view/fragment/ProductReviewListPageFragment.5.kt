/*
 * Helpers for a review-list page fragment. They open review reports, review writing, the mobile
 * web site and scheme URLs, and show an informational popup. They also slide a sort/filter bar
 * into view with an animation and turn add-to-cart counts into snackbar text. Two child bottom
 * sheets, one for LLM review feedback and one for nudge reviews, report back through fragment
 * result listeners. Each listener is registered just before its sheet is shown and forwards the
 * outcome to the view model, then shows snackbars. The fields binding, sortFilterView, animator,
 * theme and firstExposeLogic are shared state that these helpers read across calls.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.dto.review.LLMReviewPayloadDTO
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.commonui.fragment.ProductLLMReviewFeedbackCollectionBottomSheet
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.LLMFeedbackPayloadVO
import com.telvilia.mobile.domain.review.dto.MessageBoxNudgeVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordCompactView
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDrawerSmartFilterManager
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.layoutbehavior.HideBottomViewOnScrollWithStatusBehavior
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoRdsDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.elements.R as RdsElementsR
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.PopUpDialogFragment
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductReviewListPageFragment : Hilt_ProductReviewListPageFragment(), ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback, SmartFilterDrawerView.OnOptionSelectListener, AdsSnackBarListener {
    private var adapter: ReviewListAdapter? = null
    private var binding: FragmentReviewListBinding? = null
    /**
     * Read when the nudge sheet closes without a result: only AFTER_CLOSE_POP_UP brings the
     * floating message box back.
     */
    private var firstExposeLogic: MessageBoxNudgeVO.FirstExposeLogic? = null
    /**
     * Passed as-is to the report web view, so a null theme is forwarded unchanged.
     */
    private var theme: Theme? = null

    @Inject
    lateinit var networkProgressHandler: NetworkProgressHandler

    @Inject
    lateinit var reviewControlProvider: ReviewControlProvider

    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    private var rankInfoDialog: ReviewerRankInfoDialog? = null
    private var rankInfoRdsDialog: ReviewerRankInfoRdsDialog? = null
    private var keywordView: LLMKeywordView? = null
    private var keywordCompactView: LLMKeywordCompactView? = null
    private var imageView: ImageView? = null
    private var anchorView2: View? = null
    private var sortFilterView: ReviewSortFilterView? = null
    private var smartFilterManager: ReviewDrawerSmartFilterManager? = null
    /**
     * Holds the most recent show animation, so showFloatingTabView can refuse to start a second
     * one while this one runs.
     */
    private var animator: ValueAnimator? = null

    companion object {
        /**
         * The bundle becomes the arguments unchanged; passing null leaves the fragment with no
         * arguments.
         */
        fun newInstance(bundle: Bundle?) =
            ProductReviewListPageFragment().apply {
                arguments = bundle
            }
    }

    /**
     * dontTransform loads the image into imageView without any image transformation applied.
     */
    private fun loadImage(url: String) {
        ImageLoader.requesterFromFragment(this)
            .load(url)
            .dontTransform()
            .into(imageView)
    }

    /**
     * Exactly one tracking path runs, chosen by the AB flag: either the UE logger observes this
     * lifecycle, or the viewable-impression manager watches the review list.
     */
    private fun startImpressionTracking() {
        if(getAdvertisingABTest().isUETimerLogEnable) {
            lifecycle.addObserver(getAdUELogger())
        } else {
            getViewableImpressionLogManager().initLifecycleOwner(this)
            // The manager is bound to this fragment first; a null binding makes this pass null as
            // the view to watch.
            getViewableImpressionLogManager().startWatching(binding?.reviewListView)
        }
    }

    /**
     * Builds a full-width, wrap-height text view with 1.2x line spacing. It has 24dp padding on
     * the left, right and bottom but none on top, so the text sits directly under the popup
     * header.
     */
    private fun buildMessageView(context: Context, descriptions: List<Description?>?) = TextView(context).apply {
        text = SpannedUtil.buildSpannableList(context, descriptions)
        setLineSpacing(0f, 1.2f)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(Dp.convertToPixels(context, 24), 0, Dp.convertToPixels(context, 24), Dp.convertToPixels(context, 24))
    }

    /**
     * The two branches differ only in the reviewId argument: when reviewId is null it is left out
     * of the call rather than passed as null.
     */
    private fun openReportReviewWebView(description: List<Description?>?, reviewId: Int?) {
        if (reviewId != null) {
            getActivityNavigator().toReviewWebViewActivity(
                title = ReviewCommon.getString4(R.string.report_review),
                baseUrl = "/m/report/reviews",
                descriptions = description,
                reviewId = reviewId,
                theme = theme
            )
        } else {
            getActivityNavigator().toReviewWebViewActivity(
                title = ReviewCommon.getString4(R.string.report_review),
                baseUrl = "/m/report/reviews",
                descriptions = description,
                theme = theme
            )
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity; startActivityForResult picks
     * the launch that returns a result to this fragment.
     */
    private fun moveToReviewWrite2(vo: ReviewProductVO?, reviewTypeCd: String?, startActivityForResult: Boolean) {
        if (activity != null) {
            if(startActivityForResult) {
                getReviewWriteHandler().moveToReviewWriteWithGetActivityResult(
                    fragment = this,
                    reviewProduct = vo,
                    productType = reviewTypeCd,
                    analyticsAttribute = "review_detail_page"
                )
            } else {
                getReviewWriteHandler().moveToReviewWrite(
                    fragment = this,
                    reviewProduct = vo,
                    productType = reviewTypeCd,
                    analyticsAttribute = "review_detail_page"
                )
            }
        }
    }

    /**
     * Returns silently without a context. The popup has an empty title, a close icon and no
     * footer, and any action click dismisses it.
     */
    private fun showReviewPopup(description: List<Description?>) {
        val context = context ?: return
        val dialog = PopUpDialogFragment.newInstance("", RdsElementsR.drawable.rds_ic_close_outline, false, 0, PopUpDialogFragment.FooterType.NONE, "", "")
        dialog.setCustomContentView(buildMessageView(context, description))
        dialog.setActionClickListener {
            dialog.dismiss()
        }
        dialog.show(fragmentManager, null)
    }

    /**
     * If no installed app can handle the VIEW intent for the URL, startActivity throws
     * ActivityNotFoundException and a snackbar is shown instead of crashing.
     */
    private fun openMobileWeb() {
        val mobileWebUrl = getHostUrlsProvider().hostUrls.mobileWebUrl

        val mobileIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mobileWebUrl))
        try {
            startActivity(mobileIntent)
        } catch (e: ActivityNotFoundException) {
            showThemedSnackBar(getString(R.string.unable_to_launch_browser_message))
        }
    }

    private fun openSchemeUrl(url: String) {
        getSchemeHandler().handleUrl(activity = context, url = url)
    }

    /**
     * Rebinds every row; it is a no-op when the adapter is null.
     */
    private fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Worked cases: current 5 with max 5 gives the limit message with "5"; current 2 with max 10
     * gives the "additional added" message; current 1 or 0 gives the first-time message; a null in
     * either count gives the generic add-to-cart text.
     */
    private fun getAddToCartMessage(currentCount: Int?, maximumCount: Int?): String {
        return if(currentCount != null && maximumCount != null) {
            if(currentCount >= maximumCount) getString(CommonUiR.string.add_to_cart_snack_bar_message_limit_of_maximum, maximumCount.toString())
            else if(currentCount > 1) getString(CommonUiR.string.add_to_cart_snack_bar_message_additional_added)
            else getString(CommonUiR.string.add_to_cart_snack_bar_message_first_time)
        } else {
            getString(R.string.coupang_detail_text_add_cart_popup)
        }
    }

    /**
     * All three must hold: the bar exists, the touched view is not the sticky anchor, and the view
     * lies in the touch area.
     */
    private fun isFilterTouchable(view: View) = sortFilterView != null
            && view !is StickyViewAnchorView
            && isViewInTouchArea(view)

    /**
     * Grows the bar from height 0 to its measured height while fading it in. It returns early if
     * there is no bar or an animation is already running.
     */
    private fun showFloatingTabView(duration: Long = 200L) {
        val sortFilterView = sortFilterView ?: return
        animator?.let { if (it.isRunning) return }

        sortFilterView.setVisible()

        // Int.MAX_VALUE shr 2 is a large AT_MOST bound that still fits MeasureSpec's size bits, so
        // the bar reports its natural size.
        sortFilterView.measure(
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        )

        // Example: a measured height of 120 animates from 0 to 120; at a value of 60 the alpha is
        // 60 / 120 = 0.5.
        val animation = intArrayOf(0, sortFilterView.measuredHeight)
        val height = animation[1]
        // Collapsing and hiding the bar before start keeps its full-size layout from flashing on
        // the first frame.
        sortFilterView.alpha = 0f
        sortFilterView.layoutParams.height = 0

        animator = ValueAnimator.ofInt(*animation).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // Layout params are mutated in place, so requestLayout is needed for each new
                // height to take effect.
                sortFilterView.layoutParams.height = value
                sortFilterView.requestLayout()
                sortFilterView.alpha = value / height.toFloat()
            }
            // The listener receives the bar and this fragment for handling the animation's
            // lifecycle events.
            addListener(FloatingTabViewAnimatorListener(sortFilterView, this@ProductReviewListPageFragment))
            start()
        }
    }

    /**
     * Reports false when no smart filter manager is set.
     */
    private fun isSmartFilterActive(): Boolean = smartFilterManager?.isDrawerOpen() ?: false

    private fun isInBottomSheet() = parentFragment is ProductReviewListBottomSheetFragment

    /**
     * Null unless the parent is the review-list bottom sheet; callers then skip showing the
     * snackbar.
     */
    private fun getBottomSheetSnackBarContainer() = (parentFragment as? ProductReviewListBottomSheetFragment)?.getSnackBarContainer()

    /**
     * The result listener is registered before the sheet is shown so no result is missed. Tying it
     * to viewLifecycleOwner removes the listener when this view is destroyed.
     */
    private fun showLlmFeedbackSheet(reviewId: String, popup: LLMReviewPopupVO) {
        childFragmentManager.setFragmentResultListener(
            "ProductLLMReviewFeedbackCollectionBottomSheet",
            viewLifecycleOwner
        ) { _, bundle ->
            val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("payload", LLMReviewPayloadDTO::class.java)
            } else {
                bundle.getSerializable("payload") as? LLMReviewPayloadDTO
            }
            // Only "submit" sends feedback; a null payload or any other event type reloads the
            // reviews without a loading indicator.
            if (payload?.eventType == "submit") {
                getViewModel().submitLlmFeedback(reviewId, LLMFeedbackPayloadVO(
                    null,
                    btnFlag = true,
                    selectedItem = payload.checkedItems?.joinToString(","),
                    reportText = payload.feedbackText
                ))
            } else {
                getViewModel().loadReviews(showLoading = false)
            }
        }
        ProductLLMReviewFeedbackCollectionBottomSheet
            .newInstance(popup)
            .show(childFragmentManager,"LLMReviewFeedbackCollectionBottomSheet")
    }

    /**
     * Acts only when the floating message box uses HideBottomViewOnScrollWithStatusBehavior; any
     * other behavior, or none, leaves it as is.
     */
    private fun restoreBottomViewBehavior() {
        (binding?.floatingMessageBox?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let { behavior ->
            if (behavior is HideBottomViewOnScrollWithStatusBehavior) {
                behavior.showChild(binding?.floatingMessageBox)
            }
        }
    }

    private fun showNudgeReviewBottomSheet(config: NudgeReviewBottomSheetConfig) {
        childFragmentManager.setFragmentResultListener(
            "NudgeReviewBottomSheet",
            viewLifecycleOwner
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("result", NudgeReviewBottomSheetResult::class.java)
            } else {
                bundle.getSerializable("result") as? NudgeReviewBottomSheetResult
            }
            // A null result means the sheet closed without an outcome. The box is restored only
            // for AFTER_CLOSE_POP_UP, and the rest of the handler is skipped.
            if (result == null) {
                if (firstExposeLogic == MessageBoxNudgeVO.FirstExposeLogic.AFTER_CLOSE_POP_UP) {
                    restoreBottomViewBehavior()
                }
                return@setFragmentResultListener
            }
            // On any result the box is hidden and the result is forwarded before snackbars are
            // shown.
            hideFloatingMessageBox()
            getViewModel().onNudgeReviewResult(result)
            result.productReviewWriteResponse?.snackBar?.let { snackBar ->
                val container = if (isInBottomSheet()) getBottomSheetSnackBarContainer() else binding?.coordinatorLayout
                if (container != null) {
                    val location = if (isInBottomSheet()) SnackBar.Location.TOP else SnackBar.Location.BOTTOM
                    SnackBar.make(container, location = location)
                        .setIcon(R.drawable.rds_ic_star_filled, context.getColorStateListSafely(R.color.rds_yellow_600))
                        .setMessage(snackBar.text)
                        .setActionButton(snackBar.endButtonText) { onNudgeReviewSnackBarButtonClick(result) }
                        .show()
                }
            }
            // Independent of the success snackbar above, so a result carrying both a snackbar and
            // an error message shows both.
            result.errorMessage?.let { errorMessage ->
                val container = if (isInBottomSheet()) getBottomSheetSnackBarContainer() else binding?.coordinatorLayout
                if (container != null) {
                    val location = if (isInBottomSheet()) SnackBar.Location.TOP else SnackBar.Location.BOTTOM
                    SnackBar.make(container, location = location)
                        .setIcon(R.drawable.rds_ic_info_fill, context.getColorStateListSafely(R.color.rds_red_600))
                        .setMessage(errorMessage)
                        .show()
                }
            }
        }
        // Shown only after its listener is in place.
        NudgeReviewBottomSheet.newInstance(config).show(childFragmentManager, "NudgeReviewBottomSheet")
    }

}
