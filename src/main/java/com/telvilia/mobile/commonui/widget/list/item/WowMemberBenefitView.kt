/*
 * Renders a benefit summary from a WowMemberBenefitVO inside a FlexboxLayout, using one of two
 * child containers or a data-driven flexbox layout. bind sets visibility, fills either
 * contentsLayout (images and single text badges) or multiTextBadgeLayout (when any text or
 * multi-text badge item exists), then lets bindFlexBox hide that content when flexBox has
 * children, and finally sets monitoring tags. Each content item becomes a TextView, ImageView or
 * Tag. Tag views go into a per-style pool before a container is cleared, and the next bind reuses
 * them. Logging tags record the item texts on whichever container was filled.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitContentVO
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitVO
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemWowMemberBenefitBinding
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import java.util.EnumMap
import java.util.LinkedList

/**
 * Open FlexboxLayout whose inflated binding holds the title, two content containers and the
 * flexbox container; callers drive it through bind and setOrientationMode.
 */
open class WowMemberBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the item layout with this view as the parent; because init reads viewBinding,
     * inflation happens during construction rather than on the first bind.
     */
    private val bindingLazy = lazy { ItemWowMemberBenefitBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Pool of recycled Tag views keyed by style, used first-in first-out: recycleTag appends to
     * the end of a queue and pollPooledTag takes from the front.
     */
    private val tagCachePoolLazy = lazy { EnumMap<Tag.Style, LinkedList<Tag>>(Tag.Style::class.java) }

    /**
     * Resolved once from the hosting activity through the Hilt entry point; stays null when no
     * activity is found from the context, and bindFlexBox then uses the 6dp top margin.
     */
    private val productUnitUiController: ProductUnitUiController? = ActivityUtil.findActivity(context)?.let {
        EntryPointAccessors.fromActivity(
            it,
            ActivityLevelUIModuleEntryPoint::class.java
        ).productUnitUiController
    }
    /**
     * Top margin in dp that bindFlexBox uses instead of 6 when the controller asks for reduced
     * control.
     */
    private val reducedControlMarginDp = 8

    private val viewBinding: ItemWowMemberBenefitBinding by bindingLazy
    private val tagCachePool: EnumMap<Tag.Style, LinkedList<Tag>> by tagCachePoolLazy

    /**
     * Spacing between badges in the multi-text container: 4dp dividers horizontally and 2dp
     * dividers vertically, rounded to pixels.
     */
    init {
        viewBinding.multiTextBadgeLayout.run {
            setDividerDrawableHorizontal(
                DividerDrawable(
                    context.dpToPxRounded(4),
                    context.dpToPxRounded(4)
                )
            )
            setDividerDrawableVertical(
                DividerDrawable(
                    context.dpToPxRounded(2),
                    context.dpToPxRounded(2)
                )
            )
        }
    }

    /**
     * Visibility is set before the null check, so a null benefit hides the view and leaves earlier
     * children in place. For a non-null benefit, content is bound first and bindFlexBox runs after
     * it, because a non-empty flexBox hides the title and both content containers that were just
     * filled.
     */
    fun bind(benefit: WowMemberBenefitVO?) {
        this.setVisible(hasVisibleContent(benefit))

        benefit?.run {
            // Contents with no text or multi-text badge items go to contentsLayout; this includes
            // an empty contents list and lists holding only images and single text badges.
            if (isImageOrBadgeOnly(benefit)) {
                bindContentsLayout(benefit, benefit)
            } else {
                bindMultiTextBadgeLayout(benefit, benefit)
            }
            bindFlexBox(benefit)
            setMonitoringTags(benefit)
        }
    }

    /**
     * bind passes the same benefit as both arguments: befRender decides layout direction and
     * befData supplies the title and contents.
     */
    private fun bindContentsLayout(befRender: WowMemberBenefitVO, befData: WowMemberBenefitVO) {
        // Only switches a column back to a row when grid line breaks are off; unlike
        // bindMultiTextBadgeLayout, it never switches a row to a column.
        if (viewBinding.benefitLayout.flexDirection == FlexDirection.COLUMN
            && !befRender.linebreakForGrid
        ) {
            setOrientationMode(0)
        }

        // No title icon is loaded on this path. isTextEmpty decides visibility, and a null
        // spannable result falls back to an empty string.
        if (!VOUtil.isTextEmpty(befData.title)) {
            viewBinding.benefitTitle.text = SpannedUtil.buildSpannableList(context, befData.title)
                ?: ""
            viewBinding.benefitTitle.setVisible(true)
        } else {
            viewBinding.benefitTitle.setVisible(false)
        }
        viewBinding.multiTextBadgeLayout.setVisible(false)
        viewBinding.contentsLayout.setVisible(true)
        // Pooled Tags are collected before removeAllViews so createContentView below can reuse
        // them; items for which createContentView returns null are skipped.
        viewBinding.contentsLayout.run {
            recycleTags(this)
            removeAllViews()

            befData.contents.forEach { contentVO ->
                createContentView(contentVO)?.let {
                    addView(it)
                }
            }
        }
        setLoggingTags(viewBinding.contentsLayout, befData.contents)
    }

    /**
     * A column without grid line breaks becomes a row and gets a 2dp end margin on the title. A
     * row with grid line breaks becomes a column; other combinations keep the current direction.
     * Example: ROW with linebreakForGrid true calls setOrientationMode(1), which adds 2dp bottom
     * padding to the title.
     */
    private fun bindMultiTextBadgeLayout(befRender: WowMemberBenefitVO, befData: WowMemberBenefitVO) {
        if (viewBinding.benefitLayout.flexDirection == FlexDirection.COLUMN
            && !befRender.linebreakForGrid
        ) {
            setOrientationMode(0)

            viewBinding.benefitTitle.run {
                (layoutParams as? MarginLayoutParams)?.let {
                    it.setMargins(
                        0,
                        0,
                        this.context.dpToPxRounded(2),
                        0
                    )
                    // Assigning layoutParams again makes the title request a new layout with the
                    // changed margin.
                    layoutParams = it
                }
            }
        } else if (viewBinding.benefitLayout.flexDirection == FlexDirection.ROW
            && befRender.linebreakForGrid
        ) {
            setOrientationMode(1)
        }

        // The title is shown when it has text or when only an icon is given, so an empty title
        // with an icon still shows the icon.
        if (!befData.title.isNullOrEmpty() || befData.titleIcon != null) {
            viewBinding.benefitTitle.setVisible(true)
            bindTitle(befData.title, befData.titleIcon)
        } else {
            viewBinding.benefitTitle.setVisible(false)
        }

        viewBinding.contentsLayout.setVisible(false)
        viewBinding.multiTextBadgeLayout.setVisible(true)
        viewBinding.multiTextBadgeLayout.run {
            recycleTags(this)
            removeAllViews()

            befData.contents.forEach { contentVO ->
                createContentView(contentVO)?.let {
                    addView(it)
                }
            }
        }
        setLoggingTags(viewBinding.multiTextBadgeLayout, befData.contents)
    }

    /**
     * Existing compound drawables are cleared first, so an icon from an earlier bind does not
     * remain when titleIcon or its url is null. The new icon arrives asynchronously through
     * loadBitmapDrawable.
     */
    private fun bindTitle(title: List<TextAttributeVO>?, titleIcon: ImageVO?) {
        viewBinding.benefitTitle.run {
            text = SpannedUtil.buildSpannableList(context, title) ?: ""
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            titleIcon?.let { icon ->
                val width = icon.width.dpToPixels(context)
                val height = icon.height.dpToPixels(context)

                icon.url?.let {
                    loadBitmapDrawable(this, it, width, height)
                }
            }
        }
    }

    /**
     * Feeds the logging value: contents with texts "A", "" and "B" give ["A", "B"].
     */
    private fun collectNonEmptyTexts(contents: List<WowMemberBenefitContentVO>): List<String> {
        return contents
            .map { it.text }
            .filter { it.isNotEmpty() }
    }

    /**
     * A non-null title counts even when its list is empty, so a benefit whose only field is an
     * empty title list still makes the view visible.
     */
    private fun hasVisibleContent(benefit: WowMemberBenefitVO?): Boolean {
        if (benefit == null) return false
        return benefit.title != null ||
            benefit.titleIcon != null ||
            benefit.contents.isNotEmpty() ||
            benefit.flexBox != null
    }

    /**
     * True when no content is a text or multi-text badge item, which also holds for an empty
     * contents list.
     */
    private fun isImageOrBadgeOnly(benefit: WowMemberBenefitVO): Boolean {
        val onlyImage =
            benefit.contents.none {
                it is WowMemberBenefitContentVO.WowMemberBenefitContentMultiTextBadgeVO ||
                    it is WowMemberBenefitContentVO.WowMemberBenefitContentTextVO
            }
        return onlyImage
    }

    private fun setMonitoringTags(benefit: WowMemberBenefitVO) {
        benefit.wowBenefitList?.let { setWowBenefitListTag(it) }
    }

    /**
     * Writes the key and value under the logging_key and logging_value ids on the flexbox
     * container.
     */
    private fun setWowBenefitListTag(wowBenefitListKey: String) {
        viewBinding.nonWowBenefitLayout.setTag(R.id.logging_key, "wowBenefitList")
        viewBinding.nonWowBenefitLayout.setTag(R.id.logging_value, wowBenefitListKey)
    }

    /**
     * Dispatches on the sealed content type; the image and single text badge branches return null
     * when their entity has nothing to show, and callers skip null results.
     */
    private fun createContentView(content: WowMemberBenefitContentVO): View? {
        return when (content) {
            is WowMemberBenefitContentVO.WowMemberBenefitContentTextVO -> createTextView(content)
            is WowMemberBenefitContentVO.WowMemberBenefitContentImageVO -> createImageView(content)
            is WowMemberBenefitContentVO.WowMemberBenefitContentTextBadgeVO -> createTextBadgeView(
                content
            )
            is WowMemberBenefitContentVO.WowMemberBenefitContentMultiTextBadgeVO -> createMultiTextBadgeView(
                content
            )
        }
    }

    /**
     * Text views are never pooled and get no layout params here, so the container's defaults apply
     * when the view is added.
     */
    private fun createTextView(content: WowMemberBenefitContentVO.WowMemberBenefitContentTextVO): TextView {
        return TextView(context).apply {
            includeFontPadding = false
            text = SpannedUtil.toSpannableFromAttribute(context, content.entity)
        }
    }

    /**
     * Returns null for a missing entity or an empty url, so no blank image slot is added. The dp
     * sizes go through createLayoutParams, where 0 means wrap content, and FIT_XY stretches the
     * image to those bounds.
     */
    private fun createImageView(content: WowMemberBenefitContentVO.WowMemberBenefitContentImageVO): ImageView? {
        if (content.entity?.url.isNullOrEmpty()) {
            return null
        }

        return content.entity?.let { image ->
            val width = image.width.dpToPixels(context)
            val height = image.height.dpToPixels(context)
            ImageView(context).apply {
                layoutParams = createLayoutParams(content.padding, width, height)
                scaleType = ImageView.ScaleType.FIT_XY
                image.url?.let { url ->
                    loadImageInto(this, url, width, height)
                }
            }
        }
    }

    /**
     * Loads the title icon as a bitmap and sets it as the right-hand compound drawable when it
     * arrives; a null bitmap leaves the text without an icon. A size is requested only when both
     * dimensions are positive, so 16x0 requests no size.
     */
    private fun loadBitmapDrawable(
        textView: TextView,
        url: String,
        width: Int,
        height: Int
    ) {
        if (url.isEmpty()) return

        val request = ImageLoader.requesterFromContext(textView.context)
            .load(url)

        if (width > 0 && height > 0) {
            request.size(
                width,
                height
            )
        }

        request.asBitmap()
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    bitmap?.let {
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            BitmapDrawable(
                                textView.resources,
                                it
                            ),
                            null
                        )
                    }
                }
            })
    }

    /**
     * Uses the same size rule as loadBitmapDrawable, but the loader writes straight into the
     * ImageView.
     */
    private fun loadImageInto(imageView: ImageView, url: String, width: Int, height: Int) {
        val request = ImageLoader.requesterFromContext(context)
            .load(url)

        if (width > 0 && height > 0) {
            request.size(
                width,
                height
            )
        }

        request.into(imageView)
    }

    /**
     * A width or height of 0 becomes WRAP_CONTENT and other values pass through, so the
     * WRAP_CONTENT (-2) from createTextBadgeView stays as it is. Each margin is the matching
     * padding side converted from dp, or 0 without padding. Example: width 0 and height 20 with
     * leftSpace 4 give WRAP_CONTENT by 20dp in pixels and a 4dp start margin.
     */
    private fun createLayoutParams(padding: StyleVO?, width: Int, height: Int): LayoutParams {
        return LayoutParams(if (width == 0) LayoutParams.WRAP_CONTENT else width, if (height == 0) LayoutParams.WRAP_CONTENT else height).apply {
            marginStart = padding?.let { it.leftSpace.dpToPixels(context) } ?: 0
            marginEnd = padding?.let { it.rightSpace.dpToPixels(context) } ?: 0
            topMargin = padding?.let { it.topSpace.dpToPixels(context) } ?: 0
            bottomMargin = padding?.let { it.bottomSpace.dpToPixels(context) } ?: 0
        }
    }

    /**
     * A null style, or a missing or empty queue, yields null, and the caller then creates a new
     * Tag.
     */
    private fun pollPooledTag(style: Tag.Style?): Tag? {
        return style?.let { tagCachePool[it]?.poll() }
    }

    /**
     * Only Tag children whose view tag holds a Tag.Style are pooled. This reads the current
     * children, so it has to run before the container's views are removed.
     */
    private fun recycleTags(container: ViewGroup) {
        repeat(container.childCount) { index ->
            val child = container.getChildAt(index)
            if (child is Tag && child.tag is Tag.Style) {
                recycleTag(child.tag as? Tag.Style, child)
            }
        }
    }

    private fun recycleTag(style: Tag.Style?, tag: Tag?) {
        val key = style ?: return
        val tagView = tag ?: return
        tagCachePool.getOrPut(key) { LinkedList() }.addLast(tagView)
    }

    /**
     * Returns null when the badge entity or its text is null or empty. A pooled Tag is reused with
     * the layout params it already has. Only a newly created Tag gets padding-based params and
     * stores its style as the view tag for later recycling.
     */
    private fun createTextBadgeView(content: WowMemberBenefitContentVO.WowMemberBenefitContentTextBadgeVO): Tag? {
        if (content.entity?.text.isNullOrEmpty()) {
            return null
        }

        return content.entity?.let {
            val style = RdsStyleUtil.toTagStyle(it.rdsComponent)
            val tagView = pollPooledTag(style) ?: Tag.create(
                context,
                style
            ).apply {
                layoutParams = createLayoutParams(content.padding, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                tag = style
            }
            TagUtil.bindBadge(tagView, it)
            tagView
        }
    }

    /**
     * Unlike createTextBadgeView, this has no empty-text check and gives new Tags no layout
     * params; the style is still stored so recycleTags can pool the view.
     */
    private fun createMultiTextBadgeView(content: WowMemberBenefitContentVO.WowMemberBenefitContentMultiTextBadgeVO): View? {
        return content.entity?.let {
            val style = RdsStyleUtil.toTagStyle(it.rdsComponent)
            val tagView = pollPooledTag(style) ?: Tag.create(
                context,
                style
            ).apply {
                tag = style
            }
            TagUtil.bindBadge(tagView, it)
            tagView
        }
    }

    private fun setTitlePadding(start: Int, top: Int, end: Int, bottom: Int) {
        viewBinding.benefitTitle.setPadding(start, top, end, bottom)
    }

    /**
     * Stores the texts of the contents bound in this call on the filled container under a fixed
     * key.
     */
    private fun setLoggingTags(view: View, contents: List<WowMemberBenefitContentVO>) {
        view.run {
            setTag(R.id.logging_key, "productDeliveryBenefitGroup")
            setTag(R.id.logging_value, collectNonEmptyTexts(contents))
        }
    }

    /**
     * With no flexBox or no children, the flexbox container is emptied and hidden, and the content
     * bound earlier stays visible. Otherwise the title and both content containers are hidden.
     * This view's top margin becomes 8dp when the controller asks for reduced control and 6dp in
     * every other case. The container is then rebuilt from benefit.flexBox.
     */
    private fun bindFlexBox(benefit: WowMemberBenefitVO) {
        val flexData = benefit.flexBox
        if (flexData == null || flexData.children.isNullOrEmpty()) {
            viewBinding.nonWowBenefitLayout.run {
                removeAllViews()
                this.setVisible(false)
            }
            return
        }

        viewBinding.benefitTitle.setVisible(false)
        viewBinding.contentsLayout.setVisible(false)
        viewBinding.multiTextBadgeLayout.setVisible(false)
        (layoutParams as MarginLayoutParams).run {
            productUnitUiController?.let {
                if (it.shouldReduceControlForProductUnitPlatform()) {
                    setMargins(0, Dp.viewToPixels(this@WowMemberBenefitView, reducedControlMarginDp), 0, 0)
                } else {
                    setMargins(0, Dp.viewToPixels(this@WowMemberBenefitView, 6), 0, 0)
                }
            } ?: setMargins(0, Dp.viewToPixels(this@WowMemberBenefitView, 6), 0, 0)
        }

        viewBinding.nonWowBenefitLayout.run {
            removeAllViews()
            applyDataModel(benefit.flexBox)
            this.setVisible(true)
        }
    }

    /**
     * Source-only marker for the int that setOrientationMode takes; by itself it places no limit
     * on the values passed.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrientationMode

    // 0: horizontal (row), 1: vertical (column)
    fun setOrientationMode(@OrientationMode type: Int) {
        // Values other than 0 and 1 change nothing; column mode adds 2dp bottom padding under the
        // title and row mode clears it.
        when (type) {
            0 -> {
                viewBinding.benefitLayout.flexDirection = FlexDirection.ROW
                setTitlePadding(0, 0, 0, 0)
            }
            1 -> {
                viewBinding.benefitLayout.flexDirection = FlexDirection.COLUMN
                setTitlePadding(0, 0, 0, context.dpToPxRounded(2))
            }
        }
    }
}
