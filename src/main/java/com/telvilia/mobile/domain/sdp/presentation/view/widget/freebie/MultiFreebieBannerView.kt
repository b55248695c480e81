/*
 * Renders a product-detail freebie banner from a MultiFreebieBannerEntity. It can show an optional
 * top divider, a header, one image or a horizontal row of images, either promotion rows or a
 * single promotion description, and a footer message. setData hides the whole view when there is
 * no inner DTO. Otherwise it binds each section in turn, applies the theme last and registers an
 * exposure log, while adjustStyle sets the outer margins separately. Promotion rows are rebuilt on
 * each bind, and their title columns are aligned to a common width after a post. Private nested
 * classes supply the row view, the image adapter, its view holder and the spacing decoration.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.freebie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewMultiFreebieBannerBinding
import com.telvilia.mobile.domain.sdp.dto.MultiFreebieBannerEntity
import com.telvilia.mobile.domain.sdp.dto.MultiFreebieBannerItemDTO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Acts as its own view holder: the same instance is both the ConstraintLayout on screen and the
 * IViewHolder that receives data, so each bind has to reset any section state left by an earlier
 * entity.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_MULTI_FREEBIE_BANNER")
class MultiFreebieBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<MultiFreebieBannerEntity> {

    /**
     * The two-argument inflate attaches the inflated views directly under this layout, so the
     * binding's fields are children of this view.
     */
    private val binding: ProductDetailViewMultiFreebieBannerBinding =
        ProductDetailViewMultiFreebieBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One adapter and one decoration are created per view and reused across binds;
     * bindFreebieImages only swaps their items and spacing.
     */
    private val freebieImageAdapter = FreebieImageAdapter()
    private val freebieImageDivider =
        FreebieImageDividerDecoration(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Horizontal, non-reversed list; the decoration reads its spacing at layout and draw time,
        // so later setSpacing calls take effect without re-adding it.
        binding.freebieImageList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.freebieImageList.adapter = freebieImageAdapter
        binding.freebieImageList.addItemDecoration(freebieImageDivider)
    }

    /**
     * A null entity or a null inner DTO hides the whole banner and skips every section, so no
     * exposure callback is registered either.
     */
    override fun setData(entity: MultiFreebieBannerEntity?) {
        val dto = entity?.entity
        if (dto == null) {
            setGone()
            return
        }

        setVisible()
        applyDivider(dto.divider)
        bindHeader(dto.header)
        bindFreebieImages(dto.content?.freebieImageList)
        bindPromotions(dto.content)
        bindFooter(dto.footer)
        applyTheme(dto.theme)

        // The callback ignores the view it receives and only forwards dto.logging.
        trackExposure { view ->
            logExposureClick(dto, view)
        }
    }

    /**
     * Reads topSpace and bottomSpace as dp and treats a missing value as 0; with no style at all
     * it returns before touching the margins, so margins from an earlier call stay in place.
     */
    override fun adjustStyle(entity: MultiFreebieBannerEntity?) {
        val style = entity?.entity?.style ?: return
        val top = (style.topSpace ?: 0).dpToPixels(context)
        val bottom = (style.bottomSpace ?: 0).dpToPixels(context)

        (layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = top
            it.bottomMargin = bottom
            // Reassigning the params object is what requests a new layout for the changed margins.
            layoutParams = it
        }
    }

    /**
     * Only the RLUX theme changes anything: it removes the top divider's margins and recolours it,
     * while any other or unparsable name leaves the divider as it was.
     */
    private fun applyTheme(themeName: String?) {
        val theme = themeName.parseThemeSafely()
        if (theme == Theme.RLUX) {
            (binding.dividerTop.layoutParams as? MarginLayoutParams)?.apply {
                setMargins(0, 0, 0, 0)
                binding.dividerTop.layoutParams = this
            }
            binding.dividerTop.setBackgroundColor(
                context.getColorSafely(
                    R.color.rds_bluegray_1000,
                ),
            )
        }
    }

    /**
     * Chooses one of three layouts: promotion rows when there are promotions, else the description
     * text when present, else neither. Each path also sets the footer's top margin, which is 6dp
     * when only the description shows and 16dp otherwise, including null content.
     */
    private fun bindPromotions(content: MultiFreebieBannerItemDTO.Content?) {
        if (content == null) {
            binding.promotionList.setGone()
            binding.promotionDescription.setGone()
            setPromotionTopMargin(16)
            return
        }

        // Old rows are removed before the branch, so rows never pile up across binds and the list
        // is also emptied when the description or nothing is shown.
        binding.promotionList.removeAllViews()
        val promotions = content.promotionList?.promotions.orEmpty()
        if (promotions.isNotEmpty()) {
            binding.promotionDescription.setGone()
            binding.promotionList.setVisible()
            setPromotionTopMargin(16)
            // Spacers go only between rows: for three promotions the list holds row, spacer, row,
            // spacer, row.
            val itemSpacing = content.promotionList?.itemSpacing ?: 0
            val promotionItemViews = ArrayList<PromotionRowItemView>(promotions.size)
            promotions.forEachIndexed { index, promotion ->
                val itemView = PromotionRowItemView(context).also {
                    it.bindTexts(
                        titleText = promotion.title,
                        descriptionText = promotion.description,
                    )
                    binding.promotionList.addView(it)
                }
                if (index < promotions.size - 1) {
                    binding.promotionList.addView(createSpacerView(itemSpacing))
                }
                promotionItemViews.add(itemView)
            }

            // Posted so it runs after the new rows have had a chance to be measured; before that
            // measuredWidth is 0 and the alignment does nothing.
            binding.promotionList.post {
                alignPromotionTitleWidths(promotionItemViews)
            }
        } else {
            if (content.promotionDescription != null) {
                binding.promotionList.setGone()
                binding.promotionDescription.setVisible()
                setPromotionTopMargin(6)
                binding.promotionDescription.bindClickableText(
                    content.promotionDescription,
                )
            } else {
                binding.promotionList.setGone()
                binding.promotionDescription.setGone()
                setPromotionTopMargin(16)
            }
        }
    }

    /**
     * Only DividerType.SMALL shows the top divider; a null DividerVO or any other top type hides
     * it.
     */
    private fun applyDivider(dividerVo: DividerVO?) {
        if (dividerVo?.top == DividerType.SMALL) {
            binding.dividerTop.setVisible()
        } else {
            binding.dividerTop.setGone()
        }
    }

    private fun bindFooter(footer: MultiFreebieBannerItemDTO.Footer?) {
        // Always bound, so a null footer passes null to bindClickableText.
        binding.footerMessage.bindClickableText(footer?.bottomMessage)
    }

    /**
     * Picks the layout by image count: exactly one image goes to the single ImageView stretched to
     * full width, two or more go to the horizontal list, and none hides both.
     */
    private fun bindFreebieImages(list: MultiFreebieBannerItemDTO.FreebieImageList?) {
        val images = list?.images.orEmpty()
        if (images.size == 1) {
            binding.freebieImageList.setGone()
            binding.singleFreebieImage.setVisible()
            val imageVO = images.first()
            binding.singleFreebieImage.loadImageWithOptions(
                imageVO,
            )
            binding.singleFreebieImage.layoutParams?.also { flp ->
                flp.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.singleFreebieImage.layoutParams = flp
            }
        } else if (images.size >= 2) {
            binding.singleFreebieImage.setGone()
            binding.freebieImageList.setVisible()
            val itemSpacing = list?.itemSpacing ?: 0
            // Spacing is set before setItems because notifyDataSetChanged triggers the relayout in
            // which the decoration reads it.
            freebieImageDivider.setSpacing(itemSpacing)
            freebieImageAdapter.setItems(images)
        } else {
            binding.singleFreebieImage.setGone()
            binding.freebieImageList.setGone()
        }
    }

    private fun bindHeader(vo: HeaderVO?) {
        binding.header.bindHeader(vo)
    }

    /**
     * Builds a thin line, not empty space: its height is 1dp in the small horizontal divider
     * colour, and heightDp becomes the top and bottom margins around it.
     */
    private fun createSpacerView(
        heightDp: Int,
    ): View {
        val divider = Divider.create(this.context, Divider.Style.HORIZONTAL_SMALL)
        val dividerHeight = 1.dpToPixels(context)
        return View(context).apply {
            this.background = ColorDrawable(divider.dividerColor)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dividerHeight,
            ).apply {
                val totalMargin = heightDp.dpToPixels(context).coerceAtLeast(0)
                if (totalMargin > 0) {
                    // An odd pixel total puts the extra pixel below, so a total of 7px gives
                    // topMargin 3 and bottomMargin 4; a negative value is clamped to 0 and leaves
                    // no margins.
                    val top = totalMargin / 2
                    topMargin = top
                    bottomMargin = totalMargin - top
                }
            }
        }
    }

    /**
     * Sends only the DTO's logging data; the view argument is not used.
     */
    private fun logExposureClick(dto: MultiFreebieBannerItemDTO, view: View) {
        ComponentLogFacade.sendExposureLogs(
            dto.logging,
        )
    }

    /**
     * 최장 타이틀 너비를 측정해 모든 row의 타이틀 고정폭을 동일하게 맞춘다.
     */
    private fun alignPromotionTitleWidths(rows: List<PromotionRowItemView>) {
        // Rows not yet measured report 0, and if all do, no width is fixed. Example: titles of
        // 40px, 72px and 55px all become 72px wide.
        val maxTitleWidth = rows.maxOfOrNull { row -> row.getTitleWidth() } ?: 0
        if (maxTitleWidth > 0) {
            rows.forEach { row ->
                row.setTitleWidth(maxTitleWidth)
            }
        }
    }

    /**
     * Despite the name, this sets the top margin of footerMessage, converting the dp value to
     * pixels.
     */
    private fun setPromotionTopMargin(marginTopDp: Int) {
        (binding.footerMessage.layoutParams as? MarginLayoutParams)?.let { params ->
            params.topMargin = marginTopDp.dpToPixels(context)
            binding.footerMessage.layoutParams = params
        }
    }

    /**
     * One promotion, with title and description side by side. Rows are created fresh on each bind,
     * so a fixed title width never carries over to new content.
     */
    private class PromotionRowItemView(
        context: Context,
    ) : LinearLayout(context) {

        private val titleView = TextView(context)
        private val descriptionView = TextView(context)

        init {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
            // addView gives both children LinearLayout's default layout params, which is why the
            // cast below succeeds and the description gets its 16dp start gap.
            addView(titleView)
            addView(descriptionView)
            (descriptionView.layoutParams as? LayoutParams)?.let { params ->
                params.marginStart = 16.dpToPixels(context)
                descriptionView.layoutParams = params
            }
        }

        fun bindTexts(
            titleText: RdsTextViewVO?,
            descriptionText: RdsTextViewVO?,
        ) {
            titleView.bindClickableText(titleText)
            descriptionView.bindClickableText(descriptionText)
        }

        /**
         * Meaningful only after a measure pass; before that it returns 0.
         */
        fun getTitleWidth(): Int {
            return titleView.measuredWidth
        }

        /**
         * Replaces the title's wrap width with a fixed pixel width so the description columns line
         * up across rows.
         */
        fun setTitleWidth(width: Int) {
            (titleView.layoutParams as? LayoutParams)?.let { params ->
                params.width = width
                titleView.layoutParams = params
            }
        }
    }

    /**
     * Holds the image list by reference and rebinds every item whenever it is replaced.
     */
    private class FreebieImageAdapter :
        RecyclerView.Adapter<FreebieImageViewHolder>() {

        private var items: List<ImageVO> = emptyList()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): FreebieImageViewHolder {
            // Items wrap their content, so each image's size comes from constrainImageSize in the
            // view holder.
            val imageView = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
            }
            return FreebieImageViewHolder(imageView)
        }

        override fun onBindViewHolder(
            holder: FreebieImageViewHolder,
            position: Int,
        ) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        fun setItems(newItems: List<ImageVO>) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    private class FreebieImageViewHolder(
        private val imageView: ImageView,
    ) : RecyclerView.ViewHolder(imageView) {

        /**
         * Sets the size from the ImageVO before loading, so a recycled ImageView gets both its
         * size and its image reset for the new item.
         */
        fun bind(imageVO: ImageVO) {
            imageView.constrainImageSize(imageVO)
            imageView.loadImageWithOptions(
                imageVO,
            )
        }
    }

    /**
     * Adds spacing around image items and draws a 1dp vertical line inside each gap except after
     * the last item; spacing is in dp.
     */
    private class FreebieImageDividerDecoration(
        private val context: Context,
    ) : RecyclerView.ItemDecoration() {
        private var spacing: Int = 0
        private val divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        private val dividerDrawable = ColorDrawable()

        fun setSpacing(value: Int) {
            spacing = value
        }

        /**
         * Every item gets the spacing on its right and only the first also on its left, so a gap
         * between neighbours is one spacing wide and both ends of the list have spacing.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // 첫 아이템에만 왼쪽 간격을 줍니다.
            outRect.left = if (parent.getChildAdapterPosition(view) == 0) {
                Dp.viewToPixels(parent, spacing)
            } else {
                0
            }

            outRect.right = Dp.viewToPixels(parent, spacing)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            // With zero or negative spacing there is no gap to draw into, so no lines are drawn.
            if (spacing <= 0) {
                return
            }

            val dividerWidth = 1
            // 보이는 자식 아이템들을 순회합니다.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child == null) {
                    continue
                }
                val position = parent.getChildAdapterPosition(child)
                // 마지막 아이템 또는 유효하지 않은 위치인 경우 구분선을 그리지 않습니다.
                if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) {
                    continue
                }

                // centerGap is half of the spacing minus the line width, which centres the line in
                // the gap: with spacing 9, centerGap is 4dp, the line covers 4dp to 5dp, and 4dp
                // remain after it.
                val centerGap = maxOf(
                    ((this.spacing - dividerWidth).dpToPixels(context) / 2),
                    0)

                val left = child.right + centerGap
                val right = left + dividerWidth.dpToPixels(context)
                // The line spans the child's full height.
                val top = child.top
                val bottom = child.bottom

                // The colour is read from the small vertical divider for each line, and one
                // ColorDrawable is reused for all of them.
                dividerDrawable.color = divider.dividerColor
                dividerDrawable.setBounds(left, top, right, bottom)
                dividerDrawable.draw(c)
            }
        }
    }
}
