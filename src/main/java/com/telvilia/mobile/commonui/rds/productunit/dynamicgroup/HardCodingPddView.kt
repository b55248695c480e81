/*
 * Shows a product's promised-delivery section as a vertical LinearLayout, using either a
 * server-driven flex box or a fixed set of text views. The two public binders, bindDisplayItem and
 * bindProductUnitData, read different data shapes but follow the same path. When any flex box data
 * is present, bindPromiseFlexBox hides the fixed layout and renders the flex box. Otherwise they
 * fill the promise date, next-line text, falcon badge, region mark and cut-off info, then tag
 * logging keys. Badge and date icons arrive through ImageLoader callbacks and are drawn as an
 * inline span before the text, so text changes again when the bitmap is delivered.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.rds.productunit.PddFlexBoxWithConditionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupPddBinding
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.rds.RdsImageSpan
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.extension.getRegionExpressionList
import com.telvilia.mobile.commonui.rds.productunit.extension.getRegionLeftImage
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class HardCodingPddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Resolved once through the Hilt activity entry point; it stays null when findActivity yields
     * no activity, and here it is only read to choose the region-mark divider spacing.
     */
    private val productUnitUiController: ProductUnitUiController? =
        ActivityUtil.findActivity(context)?.let {
            EntryPointAccessors.fromActivity(it, ActivityLevelUIModuleEntryPoint::class.java)
                .productUnitUiController
        }
    /**
     * Inflated with this view as the parent. Under a large font scale the promise date line limit
     * is lifted so that long dates wrap instead of being cut off.
     */
    private val binding: ProductUnitGroupPddBinding =
        ProductUnitGroupPddBinding.inflate(LayoutInflater.from(context), this).apply {
            if (FontScaleInfoProvider.isLargeFontScale(root.context)) {
                promiseDeliveryDate.maxLines = Integer.MAX_VALUE
            }
        }
    /**
     * The controller is asked on first access, which happens in init. The second DividerDrawable
     * size is 8dp when the controller asks to reduce control for the product unit platform, and
     * 4dp otherwise, including when there is no controller.
     */
    private val regionMarkDividerLazy: Lazy<DividerDrawable> = lazy {
        val androidProductUnitUiController = productUnitUiController
        if (androidProductUnitUiController != null && androidProductUnitUiController.shouldReduceControlForProductUnitPlatform()) {
            DividerDrawable(dpToPxRounded(context, 4), dpToPxRounded(context, 8))
        } else {
            DividerDrawable(dpToPxRounded(context, 4), dpToPxRounded(context, 4))
        }
    }
    private val regionMarkDivider: DividerDrawable by regionMarkDividerLazy

    init {
        // Because showDividers is SHOW_DIVIDER_MIDDLE, this 8dp divider only appears between
        // visible children, never above the first or below the last.
        dividerDrawable = DividerDrawable(dpToPxRounded(context, 8))
        // The same divider instance serves both flex axes, so spacing stays the same whether
        // applyOrientation lays the items out in a row or a column.
        binding.promiseDeliveryDateLayout.setDividerDrawableHorizontal(regionMarkDivider)
        binding.promiseDeliveryDateLayout.setDividerDrawableVertical(regionMarkDivider)
        binding.promiseDeliveryDateLayout.showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        binding.promiseDeliveryDateLayout.showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = VERTICAL
    }

    private fun bindPromiseFlexBox(
        vo: PddFlexBoxWithConditionVO?,
        style: ProductUnitStyle,
        entity: ProductBaseEntity?
    ) {
        // Data from the entity's sdui2 takes priority over vo. The flex box is hidden only when
        // both are absent.
        if (vo == null && entity?.getSdui2()?.pddFlexBoxWithCondition == null) {
            binding.promiseDeliveryDateFlexbox.setGone()
            return
        }
        // Passed only to the applyDataModel path, so children rendered through bindFlexLayoutSized
        // get no logging tags from here.
        val onFlexChildBound = { childKey: String?, childData: DynamicViewItemVO<*>?, child: View? ->
            tagFlexChildViews(
                childKey,
                childData,
                child
            )
        }
        // The fixed layout is hidden first so that the flex box and the hand-built views are never
        // shown together.
        binding.promiseDeliveryDateLayout.setGone()
        binding.promiseDeliveryDateFlexbox.setVisible()
        // Only VERTICAL_LARGE uses the grid variant; every other style, including other vertical
        // ones, uses the list variant. If the entity has flex box data but lacks the chosen
        // variant, the matching variant from vo is used instead.
        if (style == ProductUnitStyle.VERTICAL_LARGE) {
            val dataModel = entity?.getSdui2()?.pddFlexBoxWithCondition?.gridViewPddFlexBox
            if (dataModel != null) {
                binding.promiseDeliveryDateFlexbox.bindFlexLayoutSized(
                    dataModel, DependenciesProviderImpl.createCommonProvider(
                        context
                    )
                )
            }
            else {
                binding.promiseDeliveryDateFlexbox.applyDataModel(
                    vo?.gridViewPddFlexBox,
                    debugItemFinish = onFlexChildBound
                )
            }

        } else {
            val dataModel = entity?.getSdui2()?.pddFlexBoxWithCondition?.listViewPddFlexBox
            if (dataModel != null) {
                binding.promiseDeliveryDateFlexbox.bindFlexLayoutSized(
                    dataModel, DependenciesProviderImpl.createCommonProvider(
                        context
                    )
                )
            }
            else {
                binding.promiseDeliveryDateFlexbox.applyDataModel(
                    vo?.listViewPddFlexBox,
                    debugItemFinish = onFlexChildBound
                )
            }
        }
    }

    /**
     * Vertical styles stack the date items in a column aligned to the start. Every other
     * orientation puts them in a centred row, and the middle dividers then space them
     * horizontally.
     */
    fun applyOrientation(productUnitStyle: ProductUnitStyle) {
        when (productUnitStyle.orientation) {
            ProductUnitOrientation.VERTICAL -> {
                binding.promiseDeliveryDateLayout.flexDirection = FlexDirection.COLUMN
                binding.promiseDeliveryDateLayout.alignItems = AlignItems.FLEX_START
            }
            else -> {
                binding.promiseDeliveryDateLayout.flexDirection = FlexDirection.ROW
                binding.promiseDeliveryDateLayout.alignItems = AlignItems.CENTER
            }
        }
    }

    fun bindDisplayItem(
        data: DisplayItemVO,
        productUnitStyle: ProductUnitStyle,
        entity: ProductBaseEntity?
    ) {

        // The entity value wins over the display item, but the test below is true whenever either
        // one is non-null, so this value only affects that check.
        val flexBoxWithCondition =
            entity?.getSdui2()?.pddFlexBoxWithCondition
                ?: data.pddFlexBoxWithCondition

        if (flexBoxWithCondition != null || data.pddFlexBoxWithCondition != null) {
            bindPromiseFlexBox(data.pddFlexBoxWithCondition, productUnitStyle, entity)
        } else {
            binding.promiseDeliveryDateFlexbox.setGone()
            binding.promiseDeliveryDateLayout.setVisible()

            applyOrientation(productUnitStyle)

            // Rich text takes priority over the attribute list. In this branch visibility is
            // always true, because the condition already guarantees non-empty rich text.
            if (!data.promiseDeliveryDateRichText.isNullOrEmpty()) {
                binding.promiseDeliveryDate.setVisible(
                    !data.promiseDeliveryDateRichText.isNullOrEmpty()
                )
                binding.promiseDeliveryDate.renderRichTextWithFlag(
                    data.promiseDeliveryDateRichText
                )
            } else {
                // Visibility depends on the attribute list, not the image. The image is passed
                // through filterPromiseDeliveryDateImage, so vertical styles that hide the badge
                // get plain text.
                binding.promiseDeliveryDate.setVisible(
                    !data.promiseDeliveryDate.isNullOrEmpty()
                )
                binding.promiseDeliveryDate.setSpannableWithImage(
                    image = filterPromiseDeliveryDateImage(
                        data.promiseDeliveryDateImage,
                        productUnitStyle,
                        data.hideDeliveryBadge
                    ),
                    attrList = data.promiseDeliveryDate
                )
            }
            // The next-line view is rebuilt on every bind, so it is cleared when a recycled view
            // receives data with no next line.
            binding.promiseDeliveryDateNextLine.setVisible(
                !data.promiseDeliveryDateNextLine.isNullOrEmpty()
            )
            binding.promiseDeliveryDateNextLine.text =
                SpannedUtil.buildSpannableList(
                    context,
                    data.promiseDeliveryDateNextLine
                )

            // The falcon view is shown only when a badge icon URL exists. Its text is set later by
            // the image callback, and only if tips are present and a bitmap arrives.
            if (data.eligibleFalcon?.badge?.deliveryBadgeIcon?.url.isNullOrEmpty()) {
                binding.falconDeliveryDate.setVisible(false)
            } else {
                binding.falconDeliveryDate.setVisible(true)
                val falconTips = data.eligibleFalcon?.falconPddTips.orEmpty()
                binding.falconDeliveryDate.loadFalconBadgeIcon(data.eligibleFalcon?.badge?.deliveryBadgeIcon, falconTips)
            }

            // Region mark, cut-off info and logging tags are set only on the fixed-layout path.
            // The flex box path leaves these views untouched.
            setRegionMark(data)

            setCutOffDateInfo(data)

            tagLoggingKeys()
        }
    }

    /**
     * Mirrors bindDisplayItem for ProductUnitDataVO. The flex box comes only from
     * productBaseEntity, the badge-hiding flag is hideDeliveryBadgeInHorizontalPricing, and the
     * falcon tips are converted with SpannedUtil.toAttributeList before use.
     */
    fun bindProductUnitData(data: ProductUnitDataVO, productUnitStyle: ProductUnitStyle) {

        val flexBoxWithCondition =
            data.productBaseEntity?.getSdui2()?.pddFlexBoxWithCondition

        if (flexBoxWithCondition != null || data.displayItemVO.pddFlexBoxWithCondition != null) {
            bindPromiseFlexBox(data.displayItemVO.pddFlexBoxWithCondition, productUnitStyle, data.productBaseEntity)
        } else {
            val displayItemVO = data.displayItemVO

            binding.promiseDeliveryDateFlexbox.setGone()
            binding.promiseDeliveryDateLayout.setVisible()

            applyOrientation(productUnitStyle)

            /* 약정배송일이 Rich Text 형태일 때 다른 필드보다 해당 데이터를 우선시 하여 내려줌 */
            if (displayItemVO.promiseDeliveryDateRichText.isNullOrEmpty().not()) {
                binding.promiseDeliveryDate.setVisible(
                    displayItemVO.promiseDeliveryDateRichText.isNullOrEmpty().not()
                )
                binding.promiseDeliveryDate.renderRichTextWithFlag(
                    displayItemVO.promiseDeliveryDateRichText
                )
            } else {
                binding.promiseDeliveryDate.setVisible(
                    !displayItemVO.promiseDeliveryDate.isNullOrEmpty()
                )
                binding.promiseDeliveryDate.setSpannableWithImage(
                    image = filterPromiseDeliveryDateImage(
                        displayItemVO.promiseDeliveryDateImage,
                        productUnitStyle,
                        displayItemVO.hideDeliveryBadgeInHorizontalPricing
                    ),
                    attrList = displayItemVO.promiseDeliveryDate
                )
            }

            binding.promiseDeliveryDateNextLine.setVisible(
                !displayItemVO.promiseDeliveryDateNextLine.isNullOrEmpty()
            )
            binding.promiseDeliveryDateNextLine.text =
                SpannedUtil.buildSpannableList(
                    context,
                    displayItemVO.promiseDeliveryDateNextLine
                )

            // The badge URL is checked here, and loadFalconBadgeIcon checks the tips and URL again
            // before it loads anything.
            if (displayItemVO.eligibleFalconDeliveryBadge?.url.isNullOrEmpty()) {
                binding.falconDeliveryDate.setVisible(false)
            } else {
                binding.falconDeliveryDate.setVisible(true)
                val falconTips: List<TextAttributeVO> =
                    SpannedUtil.toAttributeList(displayItemVO.eligibleFalconPddTips)
                binding.falconDeliveryDate.loadFalconBadgeIcon(
                    displayItemVO.eligibleFalconDeliveryBadge,
                    falconTips
                )
            }

            setRegionMark(displayItemVO)

            setCutOffDateInfo(displayItemVO)

            tagLoggingKeys()
        }
    }

    // 자식 뷰에 로깅 키를 달고, id가 없는 FlexBox는 자식들을 재귀적으로 처리
    private fun tagFlexChildViews(childKey: String?, childData: DynamicViewItemVO<*>?, child: View?) {
        // A keyed child is tagged with its key; the productDeliveryBenefitGroup key also carries
        // its first text as the logging value. An unkeyed flex box pairs data children with view
        // children by index, so the view's children must match the data children in order and
        // count.
        if (!childKey.isNullOrEmpty()) {
            if (childKey == "productDeliveryBenefitGroup") {
                child?.setTag(R.id.logging_key, "productDeliveryBenefitGroup")
                child?.setTag(R.id.logging_value, extractFirstText(childData))
            } else {
                child?.setTag(R.id.logging_key, childKey)
            }

        } else if (childData is FlexBoxDynamicViewItemVO) {
            val layout = child as? FlexboxLayout
            val childViews = layout?.children?.toList()
            childData.data?.children?.forEachIndexed { index, childChildData ->
                tagFlexChildViews(childChildData?.childData?.id, childChildData?.childData, childViews?.get(index))
            }
        }
    }

    /**
     * Gravity also goes to the promise date and falcon views. The next-line, region mark and
     * cut-off views keep their own gravity.
     */
    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        binding.promiseDeliveryDate.gravity = gravity
        binding.falconDeliveryDate.gravity = gravity
    }

    /**
     * Re-applied on every fixed-layout bind, so these two views always carry the same keys
     * regardless of their content.
     */
    private fun tagLoggingKeys() {
        binding.promiseDeliveryDate.setTag(R.id.logging_key, "pddList")
        binding.falconDeliveryDate.setTag(R.id.logging_key, "wowPdd")
    }

    /**
     * Reads only the first text expression. The result is null when the item is not an RDS text
     * view or that first entry is not a TextVO.
     */
    private fun extractFirstText(itemVO: DynamicViewItemVO<*>?): String? {
        val textItemVO = itemVO?.data as? RdsTextViewDynamicViewItemVO // RDS TextView용 VO 추출
        val textVO = textItemVO?.data?.textExpression?.get(0)?.data as? TextVO // 첫 번째 TextVO 추출
        return textVO?.text // 텍스트 반환
    }

    // 세로형 스타일에서 배송 뱃지를 숨겨야 하면 이미지를 쓰지 않음
    private fun filterPromiseDeliveryDateImage(
        image: ImageVO?,
        style: ProductUnitStyle,
        hideDeliveryBadge: Boolean
    ): ImageVO? {
        // For example, a vertical style with hideDeliveryBadge set returns null, so the text is
        // drawn without an icon; a horizontal style keeps the image even when the flag is set.
        return if (style.orientation == ProductUnitOrientation.VERTICAL && hideDeliveryBadge) null else image
    }

    /**
     * Sets the view to the smallest positive size in the list. For sizes [12, 0, 10], the filter
     * leaves [12, 10] and the text size becomes 10 in sp, the unit of TextView.setTextSize(float).
     * An empty list, or one with no positive size, leaves the current size unchanged.
     */
    private fun applyMinTextSize(textView: TextView, attrList: List<TextAttributeVO>?) {
        if (attrList.isNullOrEmpty()) return
        val validAttrs = attrList.filter { it.size > 0 }
        if (validAttrs.isEmpty()) return

        val minSize = validAttrs.fold(validAttrs[0].size) { acc, attr ->
            if (attr.size != 0) minOf(acc, attr.size) else acc
        }
        textView.textSize = minSize.toFloat()
    }

    /**
     * A single space is placed at index 0 as the anchor, and the image span replaces exactly that
     * character with a 4dp end margin. If the attribute list builds to null, only the icon
     * remains.
     */
    private fun buildSpannedWithIcon(icon: Drawable, attrList: List<TextAttributeVO>?): CharSequence {
        val source = SpannedUtil.buildSpannableList(context, attrList) ?: ""
        return SpannableStringBuilder().apply {
            append(" ").append(source)
            setSpan(
                RdsImageSpan(icon, RdsImageSpan.Position.TEXT_BOUND_CENTER, marginEnd = dpToPxRounded(context, 4)),
                0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * When tips are empty or the URL is missing, the top and bottom margins are reset and the
     * method returns without touching the text. Otherwise the bitmap is requested at original size
     * with centre crop.
     */
    private fun TextView.loadFalconBadgeIcon(image: ImageVO?, attrList: List<TextAttributeVO>) {
        if (attrList.isEmpty() || image?.url.isNullOrEmpty()) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 0
                bottomMargin = 0
            }
            return
        }

        ImageLoader.newRequester()
            .load(image?.url)
            .allowOriginalSize(true)
            .asBitmap()
            .centerCrop()
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // A null bitmap leaves the view as it was, with no text and no size change.
                    if (bitmap == null) return

                    applyMinTextSize(this@loadFalconBadgeIcon, attrList)

                    // Sizes given in dp win over the bitmap's own pixels. For example, a width of
                    // 16 on a density-2 screen gives about 32px, while a width of 0 falls back to
                    // bitmap.width; height is worked out the same way.
                    val pixelWidth = image?.takeIf { it.width > 0 }
                        ?.let { dpToPxRounded(context, it.width) } ?: bitmap.width
                    val pixelHeight = image?.takeIf { it.height > 0 }
                        ?.let { dpToPxRounded(context, it.height) } ?: bitmap.height

                    val drawable = BitmapDrawable(resources, bitmap).apply {
                        setBounds(0, 0, pixelWidth, pixelHeight)
                    }

                    text = buildSpannedWithIcon(drawable, attrList)
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
                }
            })
    }

    private fun TextView.setSpannableWithImage(image: ImageVO?, attrList: List<TextAttributeVO>?) {
        // This cast needs the view's layout params to be MarginLayoutParams; otherwise it throws a
        // ClassCastException.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // With no usable image, the text is set right away with a zero bottom margin, and the text
        // size is not adjusted.
        if (image == null || image.url.isNullOrEmpty()) {
            params.bottomMargin = 0
            text = SpannedUtil.buildSpannableList(context, attrList)
            return
        }

        ImageLoader.newRequester()
            .load(image.url)
            .apply {
                // A decode size is requested only when both dimensions are positive; otherwise the
                // loader decides the bitmap size.
                if (image.width > 0 && image.height > 0) {
                    size(Dp.viewToPixels(this@setSpannableWithImage, image.width),
                        Dp.viewToPixels(this@setSpannableWithImage, image.height))
                }
            }
            .asBitmap()
            .into(object : ImageDownLoadBitmapListener {
                // A null bitmap falls back to plain text. In both cases the bottom margin becomes
                // 1dp, unlike the zero margin used when there is no image.
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    val spanned = bitmap?.let {
                        BitmapDrawable(context.resources, it).apply {
                            // The minimum text size is applied only when an icon will be shown.
                            // The bounds use the bitmap's pixel size, which the size request above
                            // may already have scaled.
                            applyMinTextSize(this@setSpannableWithImage, attrList)
                            setBounds(0, 0, it.width, it.height)
                            // Alpha values in (0, 1] are scaled to 0–255, so 0.5 gives 127. A
                            // value of 0, anything negative, or anything above 1 gives a fully
                            // opaque 255.
                            alpha = if (image.alpha <= 1f && image.alpha > 0f) (image.alpha * 255).toInt() else 255
                        }.let { drawable -> buildSpannedWithIcon(drawable, attrList) }
                    } ?: run {
                        SpannedUtil.buildSpannableList(context, attrList)
                    }
                    text = spanned
                    params.bottomMargin = dpToPxRounded(context, 1)
                }
            })
    }

    /**
     * The mark is drawn here unless it is positioned at the top, where this view hides it.
     * Sold-out state is derived from soldOutText being non-empty.
     */
    private fun setRegionMark(displayItemVO: ProductUnitDisplayItemVO) {
        if (!displayItemVO.isRegionMarkTopPosition) {
            binding.regionMarkView.bindRegionMark(
                displayItemVO.regionMarkImage,
                displayItemVO.regionMarkText,
                displayItemVO.soldOutText.isNotEmpty()
            )
        } else {
            binding.regionMarkView.visibility = View.GONE
        }
    }

    /**
     * A null regionInfo counts as "not top", so the mark is drawn. Image, expressions and sold-out
     * state come from DisplayItemVO extension functions.
     */
    private fun setRegionMark(displayItemVO: DisplayItemVO) {
        if (displayItemVO.regionInfo?.topPosition != true) {
            binding.regionMarkView.bindRegionMark(
                displayItemVO.getRegionLeftImage(),
                displayItemVO.getRegionExpressionList(),
                displayItemVO.isImprovedSoldOut()
            )
        } else {
            binding.regionMarkView.visibility = View.GONE
        }
    }

    private fun setCutOffDateInfo(displayItemVO: ProductUnitDisplayItemVO) {
        // The layout and message share one visibility rule: both are shown only when at least one
        // cut-off entry exists.
        binding.pddCutOffLayout.setVisible(displayItemVO.cutoffDateInfo.isNotEmpty())
        binding.pddCutOffMessage.setVisible(displayItemVO.cutoffDateInfo.isNotEmpty())
        binding.pddCutOffMessage.text = SpannedUtil.buildSpannableList(context, displayItemVO.cutoffDateInfo)
        // Only the first entry that has a left image supplies the icon. Its width and height are
        // treated as dp and converted to pixels before loading.
        val img = displayItemVO.cutoffDateInfo.firstOrNull { it.leftImage != null }?.leftImage
        binding.pddCutOffImage.setVisible(img != null)
        img?.apply {
            binding.pddCutOffImage.layoutParams.width = Dp.viewToPixels(this@HardCodingPddView, width)
            binding.pddCutOffImage.layoutParams.height = Dp.viewToPixels(this@HardCodingPddView, height)
            ImageLoader.newRequester()
                .load(url)
                .into(binding.pddCutOffImage)
        }
    }

    private fun setCutOffDateInfo(displayItemVO: DisplayItemVO) {
        // Same as the ProductUnitDisplayItemVO version, except that a null cutoffDateInfo is
        // treated as empty, which hides the layout, message and image.
        binding.pddCutOffLayout.setVisible(!displayItemVO.cutoffDateInfo.isNullOrEmpty())
        binding.pddCutOffMessage.setVisible(displayItemVO.cutoffDateInfo.isNullOrEmpty().not())
        binding.pddCutOffMessage.text =
            SpannedUtil.buildSpannableList(context, displayItemVO.cutoffDateInfo)
        // With a null list or no entry that has a left image, img is null, so the image view is
        // hidden and nothing is loaded.
        val img = displayItemVO.cutoffDateInfo?.firstOrNull { it.leftImage != null }?.leftImage
        binding.pddCutOffImage.setVisible(img != null)
        img?.apply {
            binding.pddCutOffImage.layoutParams.width =
                Dp.viewToPixels(this@HardCodingPddView, width)
            binding.pddCutOffImage.layoutParams.height =
                Dp.viewToPixels(this@HardCodingPddView, height)
            ImageLoader.newRequester()
                .load(url)
                .into(binding.pddCutOffImage)
        }
    }

    companion object
}
