/*
 * Wraps a product card view in a frame that holds the container background and can overlay a top
 * tag label on the card. The constructor adds the product view as the first child and sets the
 * wrapper's own layout params. applyStyle is the per-bind entry point. It recalculates the layout
 * params from the child's, sets the background from the style and, when the config flag is on,
 * binds the top tag. The tag TextView is created lazily the first time it is shown.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.RichTextEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.applyMargin
import com.telvilia.mobile.domain.mlp.extension.createBackgroundDrawable
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.extension.toDynamicData
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductRootView constructor(
    override val productView: View,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(productView.context, attrs, defStyleAttr), ProductViewContainer {

    override val view: View
        get() = this

    /**
     * Set inside createTopTag, so hideTopTag can skip reading topTag. Reading it would create and
     * add the view only to hide it.
     */
    private var topTagCreated = false
    private val topTagHolder: Lazy<TextView> = lazy { createTopTag() }
    private val topTag: TextView by topTagHolder

    init {
        addView(productView)
        // With a null entity, only the default params and the child's own size are used.
        updateLayoutParams(null)
    }

    private fun bindTopTag(entity: ProductVitaminEntity?) {
        val data = entity?.toDynamicData()
        val text = data?.topTag?.richText
        // Hides the tag for a null entity, a missing topTag, or an empty rich-text list.
        if (text.isNullOrEmpty()) {
            hideTopTag()
        } else {
            // The margin moves off the product view: the product view gets applyMargin(null) and
            // this wrapper gets the entity's style margin, so the tag and the card share one
            // offset.
            productView.applyMargin(null)
            applyMargin(entity?.resource?.style?.margin)
            showTopTag(text, data?.topTag?.style)
        }
    }

    private fun hideTopTag() {
        if (!topTagCreated) return
        topTag.setGone()
    }

    private fun showTopTag(texts: List<RichTextEntity>, style: StyleVO?) {
        topTag.renderRichTextWithFlag(texts)
        topTag.setStyledBackground(style, Color.BLACK)
        topTag.setVisible()
    }

    private fun createTopTag() = TextView(context).also {
        topTagCreated = true
        it.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Added after productView, so it is drawn over the card at the frame's default top-start
        // position.
        addView(it)
    }

    private fun updateLayoutParams(entity: CommonListEntity?) {
        // Default params are set only when none are assigned yet, so params already set by a
        // parent are kept.
        layoutParams ?: run {
            this@ProductRootView.layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        // These params are changed in place below.
        val lp = this@ProductRootView.layoutParams
        productView.layoutParams?.let {
            // A child with a fixed pixel width, such as 300, makes the wrapper wrap around it.
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are copied through unchanged.
            lp.width = if (it.width > 0) {
                LayoutParams.WRAP_CONTENT
            } else {
                it.width
            }

            lp.height = if (it.height > 0) {
                LayoutParams.WRAP_CONTENT
            } else {
                // This branch runs only when the child's height is not a fixed size. For
                // double-grid products the child is switched to MATCH_PARENT so it fills the
                // wrapper, while the wrapper itself wraps content.
                if (entity is ProductVitaminEntity && entity.groupType == CommonViewType.MLP_DOUBLE_GRID.value()) {
                    it.height = FrameLayout.LayoutParams.MATCH_PARENT
                    LayoutParams.WRAP_CONTENT
                } else if (MlpConfig.isChameleonCarouselFullHeightEnabled() && entity is ProductVitaminEntity && entity.groupType == CommonViewType.CHAMELEON_CAROUSEL.value()) {
                    // For carousel products with the flag on, both the child and the wrapper use
                    // MATCH_PARENT, so the card stretches to the parent's height.
                    it.height = FrameLayout.LayoutParams.MATCH_PARENT
                    LayoutParams.MATCH_PARENT
                } else {
                    // Any other entity copies the child's height unchanged.
                    it.height
                }
            }

        }
    }

    override fun applyStyle(entity: CommonListEntity?, style: StyleVO?) {
        updateLayoutParams(entity)
        // A null style gives a null background, which clears the background left by any earlier
        // bind.
        background = style?.createBackgroundDrawable(context)
        if(MlpConfig.isProductTopTagEnabled()) {
            // An entity that is not a ProductVitaminEntity becomes null and hides the tag. With
            // the flag off, the tag is left as it was.
            bindTopTag(entity as? ProductVitaminEntity)
        }
    }
}
