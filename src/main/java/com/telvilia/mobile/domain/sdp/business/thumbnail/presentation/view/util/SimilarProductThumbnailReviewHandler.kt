/*
 * Passes similar-product review data to the thumbnail adapter held by the pager, and hands a media
 * item's async URL to a requester the caller supplies. The handler keeps no state, so each call
 * acts at once.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util

import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.AnimationStrategyViewPager
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.dto.MediaItem

class SimilarProductThumbnailReviewHandler(private val viewPager: AnimationStrategyViewPager) {

    /**
     * reviewVO 를 view 와 bind 해준다.
     */
    fun bindReviewVo(vo: SimilarProductThumbnailReviewVO?) {
        // The adapter may be a ThumbnailPagerAdapter set directly or one wrapped in an
        // InfinitePagerAdapter. Both casts are tried, so whichever form is present gets the VO.
        // With no adapter nothing happens.
        viewPager.adapter?.let {
            (it as? ThumbnailPagerAdapter)?.bindSimilarProduct(vo)
            (((it as? InfinitePagerAdapter))?.getWrappedAdapter() as? ThumbnailPagerAdapter)?.bindSimilarProduct(vo)
        }
    }

    /**
     * 네트워크 통신을 요청한다.
     */
    fun requestReviewData(item: MediaItem?, reviewDataRequester: (String?) -> Unit) {
        // If the item or its asyncUrl is null, the requester is still called and receives null.
        reviewDataRequester(item?.asyncUrl)
    }
}
