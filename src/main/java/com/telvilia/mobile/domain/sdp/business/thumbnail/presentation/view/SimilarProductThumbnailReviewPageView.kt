/*
 * Shows one similar-product review page inside a FrameLayout. bindPage hides the inflated progress
 * bar, removes earlier SimilarProductThumbnailReviewView children, then asks the nested factory
 * for a new view that is already bound to the VO. addReviewView adds that view, and the
 * squareRatio flag decides which layout params it gets. squareRatio is read only when a view is
 * added, so setSquareRatio must run before bindPage to affect that page.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview.SimilarProductThumbnailReviewView
import com.telvilia.mobile.domain.sdp.databinding.ViewThumbnailReviewPageBinding
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone

class SimilarProductThumbnailReviewPageView: FrameLayout {
    val binding: ViewThumbnailReviewPageBinding

    private var squareRatio: Boolean = true

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Binding inflate with this as the parent attaches the layout's views, such as
        // progressBar, directly to this FrameLayout, so they sit beside the review views that
        // bindPage replaces.
        binding = ViewThumbnailReviewPageBinding.inflate(LayoutInflater.from(context), this)

        squareRatio = true

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun setSquareRatio(squareRatio: Boolean) {
        this.squareRatio = squareRatio
    }

    private fun addReviewView(vo: SimilarProductThumbnailReviewVO?, rdsExtensionServiceProvider: RdsExtensionServiceProvider) {
        val viewFactory = SimilarProductThumbnailReviewViewFactory(
            context = context,
            rdsExtensionServiceProvider = rdsExtensionServiceProvider
        )

        val view = viewFactory.createView(vo)

        // With square ratio, the default addView params are used unless the VO sets
        // hideLastPageButtons to true and has fewer than five last images. For example, true with
        // 3 images gives a centered full-width, wrap-height child, while true with 5 images or a
        // null VO keeps the defaults. Without square ratio, the child is always centered with wrap
        // height.
        if(squareRatio) {
            if(vo == null || vo.hideLastPageButtons != true) {
                addView(view.view)
                return
            }

            // A null image list counts as 0, so it takes the centered branch.
            if ((vo.sdpLastImagentityList?.size ?: 0) >= 5) {
                addView(view.view)
                return
            }

            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER
            addView(view.view, lp)
        } else {
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER
            addView(view.view, lp)
        }
    }

    private fun renderReviewView(vo: SimilarProductThumbnailReviewVO?, rdsExtensionServiceProvider: RdsExtensionServiceProvider) {
        addReviewView(vo, rdsExtensionServiceProvider)
    }

    fun bindPage(
        thumbnailReviewVO: SimilarProductThumbnailReviewVO?,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider
    ) {
        binding.progressBar.setGone()

        // Only SimilarProductThumbnailReviewView children are targeted, so the inflated layout's
        // own views stay in place.
        for (child in children) {
            if (child is SimilarProductThumbnailReviewView) {
                removeView(child)
            }
        }

        renderReviewView(thumbnailReviewVO, rdsExtensionServiceProvider)
    }

    class SimilarProductThumbnailReviewViewFactory(
        private val context: Context,
        private val rdsExtensionServiceProvider: RdsExtensionServiceProvider
    ) {
        /**
         * Each call builds a new view and binds it with the VO, which may be null, and the
         * provider before returning it. The caller therefore adds a view that is already bound.
         */
        fun createView(vo: SimilarProductThumbnailReviewVO?): SimilarProductThumbnailReviewView {
            val view = SimilarProductThumbnailReviewView(context = context)
            view.bindView(vo, rdsExtensionServiceProvider)
            return view
        }
    }

    /**
     * A review view's contract: a root ViewGroup to add to a page, and a bind method that takes
     * the same VO and provider the factory passes.
     */
    interface ThumbnailReviewView {
        val view: ViewGroup
        fun bindView(vo: SimilarProductThumbnailReviewVO?, rdsExtensionServiceProvider: RdsExtensionServiceProvider)
    }
}
