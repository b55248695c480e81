/*
 * Defines the view that ThumbnailPresenter drives: rendering calls for medias, the gallery, the
 * overlay, and share and eGift info and tooltips, plus scroll callbacks forwarded from BodyEvent
 * observers.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.thumbnail

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.redesign.dto.EGiftInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.MediaItem
import com.telvilia.mobile.domain.sdp.redesign.dto.ShareInfo
import com.telvilia.mobile.foundation.mvp.MvpView

interface ThumbnailViewInterface : MvpView {
    fun showMedias(mediaItemList: MutableList<MediaItem?>?)
    /**
     * The lists are parallel, small and detail URLs in the same order, and position is the index
     * of the media that was opened.
     */
    fun showImageGallery(thumbnailImageList: MutableList<String>?, detailImageList: MutableList<String>?, position: Int)
    /**
     * null is passed when a media exposure should hide the overlay.
     */
    fun showImageOverlay(imageOverlayMsg: List<TextAttributeVO?>?)
    fun showShareInfo(shareInfo: ShareInfo?)
    fun showEGiftInfo(eGiftInfo: EGiftInfo?)
    fun showShareTooltip(shareTooltip: ToolTip?)
    fun showEGiftTooltip(eGiftTooltip: ToolTip?)
    fun onScrolling(distance: Int)
    fun onScrollIdle()
    fun onScrollYChanged(scrollY: Int)
}
