/*
 * Shows the thumbnail toggle only when its VO has at least two buttons. It then keeps the toggle's
 * selected state, the pager position and the visibility of other UI components in step. Flipping
 * the toggle sends the pager to its last or first page. Media selection and media-type changes set
 * the toggle's selection and hide or show other components, but only while the toggle is visible,
 * so bindToggleButton decides whether those callbacks do anything. Review data for each media item
 * is requested at most once, guarded by a flag on the item itself.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util

import android.view.View
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.AnimationStrategyViewPager
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailToggleButtonView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ThumbnailToggleButtonVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ThumbnailReviewHandler(
    private val thumbnailToggleButton: ThumbnailToggleButtonView,
    private val viewPager: AnimationStrategyViewPager,
    private val setOtherUIComponentVisibility: (Boolean) -> Unit,
    private val sendCheckpointImplicitLog: () -> Unit
) {

    /**
     * Only a ThumbnailPagerAdapter set directly on the pager receives the review. Any other
     * adapter type, or no adapter, gets nothing.
     */
    fun bindReview(thumbnailReviewVO: ThumbnailReviewVO, isKoreaEdition: Boolean, position: Int) {
        viewPager.adapter?.let {
            (it as? ThumbnailPagerAdapter)?.bindThumbnailReview(thumbnailReviewVO, isKoreaEdition, position)
        }
    }

    private var lastSelectedPosition = -1

    fun bindToggleButton(vo: ThumbnailToggleButtonVO?) {
        when {
            // A null VO, a null list or a single button hides the toggle. From then on
            // isButtonVisible is false and onMediaSelected and onMediaTypeChanged do nothing.
            vo?.buttonList == null || vo.buttonList.size < 2 -> thumbnailToggleButton.setGone()
            else -> {
                thumbnailToggleButton.setVisible()
                // The toggle reports its new on/off state through this listener.
                thumbnailToggleButton.bind(vo) { onToggleChanged(it) }
            }
        }
    }

    private fun onToggleChanged(toggleButtonState: Boolean) {
        // On (true) jumps to the last page and hides the other components. Off returns to the
        // first page and shows them again.
        when (toggleButtonState) {
            true -> {
                viewPager.moveToLast()
                setOtherUIComponentVisibility(false)
            }
            false -> {
                viewPager.moveToFirst()
                setOtherUIComponentVisibility(true)
            }
        }
    }

    /**
     * Reflects the setGone/setVisible choice made in bindToggleButton.
     */
    private fun isButtonVisible() = thumbnailToggleButton.visibility == View.VISIBLE

    fun onMediaSelected(mediaItem: MediaItem, reviewDataRequester: (String) -> Unit) {
        // toggle button 이 보일 때만 아래 로직을 사용한다.
        // toggle button 이 보여지고, 선택된 mediaItem 의 review 가져온다(mediaItem 에는 review data 가 있기도 하고 없기도 한다)
        if (isButtonVisible()) {
            // The flag is set before the request, so selecting the same item again never repeats
            // it, even if the first request produced nothing.
            if (!mediaItem.isReviewDataSet) {
                mediaItem.isReviewDataSet = true
                reviewDataRequester(mediaItem.thumbnailReviewRequestUrl)
            }

            // Review item 이 선택되었다면 toggle button 을 활성화 하고, 그렇지 않다면 비활성화 해준다.
            when (mediaItem.type) {
                // A REVIEW item selects the toggle and hides the other components. Any other type
                // deselects it and shows them.
                MediaType.REVIEW -> {
                    thumbnailToggleButton.setButtonSelected(true)
                    setOtherUIComponentVisibility(false)
                }
                else -> {
                    thumbnailToggleButton.setButtonSelected(false)
                    setOtherUIComponentVisibility(true)
                }
            }
        }
    }

    fun onMediaTypeChanged(mediaType: MediaType) {
        // toggle button 이 보일 때만 아래 로직을 사용한다.
        if (isButtonVisible()) {
            when (mediaType) {
                // Here SELLING_POINT, not REVIEW, is the type that selects the toggle and hides
                // the other components.
                MediaType.SELLING_POINT -> {
                    thumbnailToggleButton.setButtonSelected(true)
                    setOtherUIComponentVisibility(false)
                }
                else -> {
                    thumbnailToggleButton.setButtonSelected(false)
                    setOtherUIComponentVisibility(true)
                }
            }
        }
    }
}
