/*
 * Renders a preview-discount card as a ConstraintLayout: a rich-text title, an expand/collapse
 * arrow, a container of title/description rows and an optional sign-up button. bind fills all
 * parts from the VO and stores both arrow images. hideCashback and showCashback then toggle the
 * row container and swap the arrow between those stored images, so they rely on bind having run
 * first. Row views are reused across binds: existing rows are moved into a pool, the container is
 * cleared, and each new row is taken from the pool or built fresh.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewWowPreviewDiscountBinding
import com.telvilia.mobile.domain.cart.dto.WowPreviewDiscountVO
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.util.extendTouchArea
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class WowPreviewDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val contentInfoTitleEndMargin by lazy { PADDING.dpToPixels(context) }
    /**
     * Inflating with this as parent attaches the layout to the view itself.
     */
    private val binding by lazy { CartViewWowPreviewDiscountBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Kept as fields so hideCashback and showCashback can swap the arrow without the VO.
     */
    private var shrinkBadgeImage: ImageVO? = null
    private var expandBadgeImage: ImageVO? = null

    /**
     * Pool of row views taken from the container on earlier binds; it is drained by
     * pollRecycledView.
     */
    private val recycledContentViews = mutableListOf<View>()
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = PADDING.dpToPixels(context)
        setPadding(padding, padding, padding, padding)

        // Sets the fixed rounded background; padding of 12dp on every side is set just above.
        background = context.getDrawableSafely(R.drawable.background_wow_signup_nudge_with_cashback_widget)
    }

    fun bind(
        wowPreviewDiscountVO: WowPreviewDiscountVO,
        onExpandButtonClick: () -> Unit,
        onActionClick: (ActionVO?) -> Unit,
    ) {
        // bind shrink/expand badge images
        expandBadgeImage = CartModel.findBadgeImage(wowPreviewDiscountVO.arrow?.expandBadgeType)?.apply {
            // The found ImageVO is resized in place. An unknown or null badge type leaves the
            // field null, and the icon is then bound with null.
            height = ARROW_ICON_SIZE
            width = ARROW_ICON_SIZE
        }
        shrinkBadgeImage = CartModel.findBadgeImage(wowPreviewDiscountVO.arrow?.shrinkBadgeType)?.apply {
            height = ARROW_ICON_SIZE
            width = ARROW_ICON_SIZE
        }
        // bind title
        wowPreviewDiscountVO.title?.let { richTextItems ->
            richTextItems.forEach {
                (it as? RdsImageRichTextItemVO)?.apply {
                    // Image items inside the title are centered and nudged by a baseline offset of
                    // -1 before rendering; other rich-text items are left unchanged.
                    alignment = "CENTER"
                    baselineOffset = -1
                }
            }

            // Rich-text clicks forward their ActionVO to the caller's onActionClick.
            binding.titleText.bindTextView(RdsTextViewVO(richTextItems), onRichTextClick = { _, actionVO ->
                onActionClick(actionVO)
                false
            })
        } ?: binding.titleText.setGone()

        // bind title icon
        bindTitleEndIcon(onExpandButtonClick)

        // bind content info
        bindContentInfo(wowPreviewDiscountVO)

        // bind sign-up button
        wowPreviewDiscountVO.containerButton?.let { containerButtonVO ->
            binding.wowSignupButton.bindContainerButton(containerButtonVO)
        } ?: binding.wowSignupButton.setGone()
    }

    /**
     * Collapsed state: rows hidden and the arrow shows the shrink image.
     */
    fun hideCashback() {
        binding.cashbackInfoContainer.setGone()
        CartUtil.bindImage(binding.titleEndIcon, shrinkBadgeImage)
    }

    /**
     * Expanded state: rows shown and the arrow shows the expand image.
     */
    fun showCashback() {
        binding.cashbackInfoContainer.setVisible()
        CartUtil.bindImage(binding.titleEndIcon, expandBadgeImage)
    }

    /**
     * Children must be collected before removeAllViews, since after it childCount is 0 and nothing
     * would be pooled. A null content list leaves the container empty.
     */
    private fun bindContentInfo(wowPreviewDiscountVO: WowPreviewDiscountVO) {
        recycleContentViews()
        clearContentInfo()

        wowPreviewDiscountVO.content?.forEach { item ->
            val container = getContentInfoView()
            bindContentInfoRow(container, item?.title, item?.description)
            binding.cashbackInfoContainer.addView(container)
        }
    }

    /**
     * Pooled rows are reused first; a fresh row is built only when the pool has no detached view.
     */
    private fun getContentInfoView(): View {
        return pollRecycledView(recycledContentViews) ?: createContentInfoView()
    }

    /**
     * Each row is a horizontal LinearLayout whose title takes the leftover width (weight 1, 12dp
     * end margin), followed by a wrap-content description. Child order matters because
     * bindContentInfoRow reads index 0 as the title and index 1 as the description.
     */
    private fun createContentInfoView(): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val titleView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, contentInfoTitleEndMargin, 0)
                    weight = 1f
                    gravity = Gravity.CENTER_VERTICAL
                }
            }

            val descriptionView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }

            addView(titleView)
            addView(descriptionView)
        }
    }

    /**
     * Appends to the pool without clearing it, so views left over from earlier binds stay queued.
     */
    private fun recycleContentViews() {
        for (i in 0 until binding.cashbackInfoContainer.childCount) {
            val child = binding.cashbackInfoContainer.getChildAt(i)
            recycledContentViews.add(child)
        }
    }

    private fun clearContentInfo() {
        binding.cashbackInfoContainer.removeAllViews()
    }

    private fun bindContentInfoRow(
        view: View,
        title: List<RichTextItemVO>?,
        description: List<RichTextItemVO>?
    ) {
        // Rows that are not LinearLayouts are skipped; null title or description lists are still
        // passed through to RdsTextViewVO.
        if (view is LinearLayout) {
            (view.getChildAt(0) as? TextView)?.bindTextView(RdsTextViewVO(title))
            (view.getChildAt(1) as? TextView)?.bindTextView(RdsTextViewVO(description))
        }
    }


    /**
     * The icon starts in the shrink state on every bind, whatever the container's current
     * visibility is.
     */
    private fun bindTitleEndIcon(onExpandButtonClick: () -> Unit) {
        CartUtil.bindImage(binding.titleEndIcon, shrinkBadgeImage)
        ClickHookDispatcher.setOnClickListener(binding.titleEndIcon) { onExpandButtonClick() }
        val horizontalPadding = EXPAND_SPACE.dpToPixels(context)
        // Enlarges the tappable area by 16dp on each side.
        binding.titleEndIcon.extendTouchArea(
            Rect(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)
        )
    }

    /**
     * Every view examined is removed from the pool, and views still attached to a parent are
     * dropped. For example, with a pool of [a, b] where a is detached, a is returned and [b]
     * remains.
     */
    private fun pollRecycledView(views: MutableList<View>): View? {
        val iterator = views.listIterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            iterator.remove()
            if (view.parent == null) {
                return view
            }
        }
        return null
    }

    companion object {
        /**
         * All three values are dp amounts converted with dpToPixels, except ARROW_ICON_SIZE, which
         * is assigned as-is to the ImageVO size.
         */
        const val PADDING = 12
        const val EXPAND_SPACE = 16
        const val ARROW_ICON_SIZE = 16
    }
}
