/*
 * Renders the review list screen and its floating controls. It reacts to landing-screen,
 * empty-warning, filter-status and visibility updates, and pushes product id, target, theme and
 * helpful counts into the adapter and the floating sort filter view. Several helpers scan the
 * adapter for the first header wrapper of a given view type and then scroll to it or place the
 * floating container below it. Scroll deltas pile up in two shared counters that decide when the
 * floating sort filter is hidden or shown again. Nearly every access goes through the nullable
 * binding and adapter, so calls made while either is null do nothing.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordCompactView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoRdsDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListEmptyWarnUi
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListFilterStatusChange
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListLandingScreenUi
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

/**
 * Hilt entry point that also implements the header-click, title bar, smart filter option and ads
 * snack bar callbacks, so those components call back into this fragment.
 */
@AndroidEntryPoint
class ProductReviewListPageFragment :
    Hilt_ProductReviewListPageFragment(),
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener,
    TitleBarFragment.Callback,
    SmartFilterDrawerView.OnOptionSelectListener,
    AdsSnackBarListener {

    /**
     * The compact keyword view is created only once. The first call adds it to the floating
     * container, at index 0 when addTop is true and otherwise last. Later calls only rebind the
     * new keyword data. With no context it returns before anything is created. The lazy wrappers
     * defer reading the two actions until the view first uses them.
     */
    private fun showLlmKeywordView(llmKeywordVO: LLMKeywordVO, addTop: Boolean) {
        val keywordView = keywordCompactView
        if (keywordView == null) {
            keywordCompactView = LLMKeywordCompactView(context ?: return)

            if (addTop) {
                binding?.floatingContainer?.addView(keywordCompactView, 0)
            } else {
                binding?.floatingContainer?.addView(keywordCompactView)
            }
            keywordCompactView?.bindKeyword(
                llmKeywordVO,
                lazy { llmKeywordAction },
                lazy { llmKeywordScrollAction }
            )
            // Posted so that prepareToShow and the visibility change run after the container has
            // handled the addView above.
            keywordCompactView?.post {
                keywordCompactView?.prepareToShow()
                keywordCompactView?.setVisible()
            }
        } else {
            keywordView.bindKeyword(
                llmKeywordVO,
                lazy { llmKeywordAction },
                lazy { llmKeywordScrollAction }
            )
        }
    }

    private fun goneFloatingMessageBox() {
        // The hide runs only once the view lifecycle reaches RESUMED, and it is dropped if the
        // view lifecycle ends first.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding?.floatingMessageBox?.setGone()
        }
    }

    private fun onReviewListEvent(event: ReviewListEvent) {
        handleReviewListEvent(event)
    }

    /**
     * The screen is rendered first so that the adapter already holds the sort filter item when
     * scrollToSortFilter searches for it.
     */
    private fun onLandingScreenUi(ui: ReviewListLandingScreenUi) {
        renderLandingScreen(ui)
        scrollToSortFilter(ui.shouldScrollToSortFilter)
        // A pending scroll request is consumed once the next landing screen arrives
        if (reviewFlag) {
            reviewFlag = false
            llmKeywordScrollAction.scrollToTop(true)
        }
    }

    private fun onEmptyWarnUi(ui: ReviewListEmptyWarnUi) {
        showEmptyWarning(ui.isShown, ui.message, ui.items, ui.subItems, ui.subItemsShown)
    }

    /**
     * Callers must pass a non-null value, because null throws at the !! operator.
     */
    private fun onVisibilityChanged(visible: Boolean?) {
        applyVisibilityDeferred(visible!!)
    }

    /**
     * Puts the top of the first REVIEW_SORT_FILTER header at the top of the list. Nothing happens
     * when no scroll is requested, when the layout manager is not linear, or when no such item
     * exists.
     */
    private fun scrollToSortFilter(scrollToFilter: Boolean) {
        if (!scrollToFilter) return

        val reviewList = binding?.reviewListView?.layoutManager as? LinearLayoutManager ?: return
        val adapter = adapter ?: return
        var index = -1
        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItemAt(i)
            if (item is ReviewHeaderDataWrapper && item.viewType == ReviewViewType.REVIEW_SORT_FILTER) {
                index = i
                break
            }
        }

        if (index >= 0) {
            reviewList.scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * A null section is ignored. A null summary leaves the smart filter enablement and
     * hasSearchBox as they were. The rating filter and the keyword message are still applied in
     * that case.
     */
    private fun bindFilterSection(filterSection: ReviewListLandingScreenUi.FilterSectionUi?) {
        if (filterSection == null) return
        val summary = filterSection.reviewSummary
        if (summary != null) {
            sortFilterView?.bindReviewSummary(summary)
            setSmartFilterEnabled(!summary.disableSmartFilter)
            // True only when the summary's filter carries a search box.
            hasSearchBox = summary.filter?.searchBox != null
        }
        updateRatingFilter(filterSection.updateRatingFilterUi)

        showMessageDeferred(filterSection.keywordOnSortFilterTab)
    }

    /**
     * The first keyword header found decides the target. V2 scrolls to the item after the header,
     * so a V2 header at position 3 scrolls to 4. V3 and V4 scroll to the header itself. hasScroll
     * picks an animated scroll over a jump.
     */
    private fun scrollToLlmKeyword(reviewList: ReviewListView, hasScroll: Boolean) {
        val adapter = adapter ?: return
        var index = -1
        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItemAt(i)
            if (item is ReviewHeaderDataWrapper) {
                if (item.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V2) {
                    index = i + 1
                    break
                } else if (item.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V3 || item.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V4) {
                    index = i
                    break
                }
            }
        }
        if (index >= 0) {
            if (hasScroll) {
                reviewList.smoothScrollToPosition(index)
            } else {
                reviewList.scrollToOffset(index, 0)
            }
        }
    }

    /**
     * Sends the same product id and target to the seller header item, the in-list sort filter item
     * and the floating sort filter view, so all three copies agree.
     */
    private fun applyProductTarget(productId: String, target: ReviewConstants.ReviewTarget) {
        adapter?.handleHeaderEvent(
            ReviewViewType.REVIEW_SELLER_HEADER,
            ReviewHeaderViewHandler.REVIEW_HEADER_PRODUCT_ID,
            productId
        )
        adapter?.handleHeaderEvent(
            ReviewViewType.REVIEW_SELLER_HEADER,
            ReviewHeaderViewHandler.REVIEW_HEADER_REVIEW_TYPE,
            target
        )
        adapter?.handleHeaderEvent(
            ReviewViewType.REVIEW_SORT_FILTER,
            ReviewHeaderViewHandler.REVIEW_HEADER_PRODUCT_ID,
            productId
        )
        adapter?.handleHeaderEvent(
            ReviewViewType.REVIEW_SORT_FILTER,
            ReviewHeaderViewHandler.REVIEW_HEADER_REVIEW_TYPE,
            target
        )
        sortFilterView?.setProductId(productId)
        sortFilterView?.setTarget(target)
    }

    /**
     * Waits 300 ms, scrolls only when the layout manager is linear, then waits another 200 ms
     * before adjusting the floating container, about 500 ms in all. Any step is skipped if the
     * binding is null when it runs.
     */
    private fun scrollToPositionDelayed(position: Int, offset: Int = 0) {
        binding?.reviewListView?.postDelayed(
            {
                (binding?.reviewListView?.layoutManager as? LinearLayoutManager)?.let {
                    binding?.reviewListView?.scrollToOffset(position, offset)
                    binding?.floatingContainer?.let { container ->
                        container.postDelayed({ adjustFloatingContainer(container) }, 200)
                    }
                }
            }, 300
        )
    }

    private fun applyHelpfulUpdate(reviewHelpfulVO: ReviewHelpfulVO) {
        try {
            // A positive reviewId wins. For example, reviewId 0 with sellerReviewId 42 gives the
            // key "42".
            val key = if (reviewHelpfulVO.reviewId > 0) {
                reviewHelpfulVO.reviewId.toString()
            } else {
                reviewHelpfulVO.sellerReviewId.toString()
            }
            // If the item under the key is not a ReviewContentVO, the cast throws and the catch
            // below only logs it. A missing item gives null, and updateAdapterItem then receives a
            // null key and value.
            val content = adapter?.getItemByKey(key) as ReviewContentVO?

            updateAdapterItem(
                key = content?.key,
                value = content?.updateHelpfulInfo(reviewHelpfulVO)
            )
        } catch (e: Exception) {
            L.d(ProductReviewListPageFragment::class.java.simpleName, e.message)
        }
    }

    /**
     * The active flag is set before the sort filter tab is reset or updated, whichever of the
     * three cases arrives.
     */
    private fun applyFilterStatusChange(change: ReviewListFilterStatusChange) {
        setFilterActive(change.filterActive)
        when (val tabUpdate = change.sortFilterTab) {
            is ReviewListFilterStatusChange.UpdateSortFilterTab.Reset -> {
                resetSortFilter()
            }

            is ReviewListFilterStatusChange.UpdateSortFilterTab.UpdateSelectedKeyword -> {
                updateSelectedKeyword(tabUpdate.keyword)
            }

            is ReviewListFilterStatusChange.UpdateSortFilterTab.UpdateRatingFilterValue -> {
                updateRatingFilterValue(tabUpdate.value)
            }
        }
    }

    private fun updateAdapterItem(key: String?, value: Any?) {
        adapter?.replaceItemByKey(key, value)
    }

    /**
     * Acts only while the floating container is visible, with a threshold of 100 dp in pixels.
     * While the sort filter shows, a downward scroll with isScrollUp false hides it at once. With
     * isScrollUp true, it hides only after 100 dp of downward travel. While it is hidden, upward
     * travel shows it again. At density 2, upward deltas of -120 and -90 reach 210 ≥ 200 and show
     * it. A dy of 0 changes nothing.
     */
    private fun handleListScroll(dy: Int, isScrollUp: Boolean) {
        if (binding?.floatingContainer?.visibility != View.VISIBLE) {
            return
        }

        val maxScrollDistance = dpToPixels(100, context)
        val isSortFilterVisible = sortFilterView?.visibility == View.VISIBLE
        if (isSortFilterVisible) {
            if (dy > 0) {
                downScrollDistance += abs(dy)
                if (isScrollUp) {
                    if (downScrollDistance >= maxScrollDistance) {
                        hideSortFilterView()
                    }
                } else {
                    hideSortFilterView()
                }
                // Downward movement clears the upward count, so the reveal always needs a fresh,
                // unbroken upward run.
                upScrollDistance = 0
            } else if (dy < 0) {
                downScrollDistance = 0
            }
        } else {
            if (dy < 0) {
                upScrollDistance += abs(dy)
                if (upScrollDistance >= maxScrollDistance) {
                    showSortFilterView()
                }
                downScrollDistance = 0
            } else if (dy > 0) {
                upScrollDistance = 0
            }
        }
    }

    /**
     * Places the floating view just under the sort filter header by making it parent-top aligned
     * and using a top margin. It does nothing when the adapter or linear layout manager is
     * missing, or when no sort filter item exists.
     */
    private fun positionBelowSortFilter(
        reviewList: ReviewListView,
        floatingView: RelativeLayout
    ) {
        val adapter = adapter ?: return
        val llm = reviewList.layoutManager as? LinearLayoutManager ?: return
        var sortFilterPosition = -1

        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItemAt(i)
            if (item is ReviewHeaderDataWrapper &&
                item.viewType == ReviewViewType.REVIEW_SORT_FILTER
            ) {
                sortFilterPosition = i
                break
            }
        }

        if (sortFilterPosition >= 0) {
            var offset = 0

            val sortFilterView = llm.findViewByPosition(sortFilterPosition)
            if (sortFilterView != null) {
                // The bottom of the laid-out item, measured from the list's top edge.
                offset = sortFilterView.bottom
            } else if (sortFilterPosition >= 0) {
                // Sum the heights of the laid-out items up to the sort filter
                for (index in 0..sortFilterPosition) {
                    // Items with no bound view holder add 0, so the offset only counts items that
                    // are currently laid out.
                    val holder = reviewList.findViewHolderForAdapterPosition(index)
                    if (holder != null) {
                        offset += holder.itemView.height
                    }
                }
            }

            val params = floatingView.layoutParams as? RelativeLayout.LayoutParams ?: return
            // BELOW is removed so that it does not compete with the parent-top alignment and
            // margin set next.
            params.removeRule(RelativeLayout.BELOW)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.topMargin = offset
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            floatingView.layoutParams = params
        }
    }

    /**
     * Null until set elsewhere. Every helper here skips its work while it is null.
     */
    private var adapter: ReviewListAdapter? = null

    lateinit var adUELogger: AdUELogger
    private var hasSearchBox = false

    /**
     * Created on the first showLlmKeywordView call and reused afterwards.
     */
    private var keywordCompactView: LLMKeywordCompactView? = null

    /**
     * While true, the next landing screen scrolls the list to the top once and then clears the
     * flag.
     */
    private var reviewFlag: Boolean = false

    /**
     * Records the last theme passed to updateUiWithTheme, whatever its value.
     */
    private var currentTheme: Theme? = null

    /**
     * Nullable, and always read through safe calls, so calls made while it is null do nothing.
     */
    private var binding: FragmentReviewListBinding? = null

    lateinit var schemeHandler: SchemeHandler

    lateinit var toastManager: ToastManager

    lateinit var referrerStore: ReferrerStore

    lateinit var networkProgressHandler: NetworkProgressHandler

    lateinit var reviewWriteHandler: ReviewWriteHandler

    private var rankInfoDialog: ReviewerRankInfoDialog? = null

    /**
     * Built in updateUiWithTheme for the RLUX theme, and stays null when no context is available.
     */
    private var rankInfoRdsDialog: ReviewerRankInfoRdsDialog? = null

    private var anchorView: View? = null

    private var popupWindow: PopupWindow? = null

    private var sortFilterView: ReviewSortFilterView? = null

    /**
     * Upward pixels scrolled since the last downward move. handleListScroll shows the sort filter
     * once this reaches 100 dp.
     */
    private var upScrollDistance = 0

    /**
     * Downward pixels scrolled since the last upward move. handleListScroll uses it for the
     * delayed hide.
     */
    private var downScrollDistance = 0

    /**
     * Only RLUX changes visuals and builds the RDS rank dialog. Other themes only update
     * currentTheme. The dialog button forwards to viewModel.onRankInfoPopupButtonClick before
     * dismissing the popup.
     */
    private fun updateUiWithTheme(theme: Theme) {
        when (theme) {
            Theme.RLUX -> {
                adapter?.setTheme(theme)
                sortFilterView?.applyThemeStyle(theme)
                binding?.reviewTopButtonLayout?.reviewTopButton?.setBackgroundResource(R.drawable.common_bg_rlux_go_to_top)
                binding?.listRefreshLayout?.setColorSchemeColors(
                    getColorSafely(
                        context, R.color.rds_bluegray_1000
                    )
                )
                rankInfoRdsDialog = context?.let {
                    ReviewerRankInfoRdsDialog(it, theme) { _, popup ->
                        viewModel.onRankInfoPopupButtonClick()
                        popup.dismiss()
                    }
                }
            }

            else -> {}
        }

        currentTheme = theme
    }
}
