/*
 * A ConstraintLayout tab item that shows an image inside a bordered box, with a title, two
 * rich-text descriptions and an optional popular tag around it, all filled from a
 * CommonTabItemDTO. bind is the entry point: it hides the view for null data and otherwise runs
 * the private binders in a fixed order, applying text margins last. The flags useNewStyle,
 * hasTextDescriptionInTab and hasPopularTagInTab are only read during bind, so they must be set
 * before bind for them to take effect. Clicking an unselected item notifies onTabSelectedListener
 * and posts the item's action on a LiveDataBus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 이미지는 사각형 안에, 텍스트는 바깥에 표시되는 탭 아이템 뷰
 */
class TabItemImageInsideRectangleTextOutsideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView,
    TabItemSharedStateInterface {

    /**
     * Read in bindTitle to show or hide the space below the image; a false value hides that space
     * even when a title is present.
     */
    override var hasTextDescriptionInTab: Boolean = true

    /**
     * When true, bindPopularTag keeps a tag row with a top margin; when false, it hides the tag
     * and zeroes the container margins.
     */
    override var hasPopularTagInTab: Boolean = false

    /**
     * Switches to the r8 background drawables and an 8dp image corner radius instead of 4dp, and
     * makes the title bold when selected.
     */
    override var useNewStyle: Boolean = false

    /**
     * Inflated at construction with this view as parent, so every child view exists before the
     * first bind.
     */
    private val binding =
        ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )

    /**
     * When this is null, a click still posts the option-change event and sends the click log.
     */
    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        // The item sizes to its content horizontally and fills the selector's height.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    // 텍스트 뷰 좌우 마진 설정(8dp)
    private fun applyTextMargins(view: TabItemImageInsideRectangleTextOutsideView) {
        val margin = Dp.viewToPixels(view, 8)
        val optionTitleLayoutParams = view.binding.optionTitle.layoutParams
        // The margin is applied only when the params are MarginLayoutParams; otherwise the view
        // keeps its existing margins.
        if (optionTitleLayoutParams is MarginLayoutParams) {
            optionTitleLayoutParams.marginStart = margin
            optionTitleLayoutParams.marginEnd = margin
            view.binding.optionTitle.layoutParams = optionTitleLayoutParams
        }
        val descriptionViewLayoutParams = view.binding.description.layoutParams
        if (descriptionViewLayoutParams is MarginLayoutParams) {
            descriptionViewLayoutParams.marginStart = margin
            descriptionViewLayoutParams.marginEnd = margin
            view.binding.description.layoutParams = descriptionViewLayoutParams
        }

        val descriptionView2LayoutParams = view.binding.description2.layoutParams
        if (descriptionView2LayoutParams is MarginLayoutParams) {
            descriptionView2LayoutParams.marginStart = margin
            descriptionView2LayoutParams.marginEnd = margin
            view.binding.description2.layoutParams = descriptionView2LayoutParams
        }
    }

    private fun updateBackground(
        dto: CommonTabItemDTO,
        view: TabItemImageInsideRectangleTextOutsideView
    ) {
        // Selection is checked before grayedOut, so an item that is both selected and grayed out
        // gets the selected background. bindTitle uses the opposite order for text color.
        val res = when {
            dto.selected == true -> {
                if (view.useNewStyle) {
                    R.drawable.option_table_tab_image_bg_selected_r8
                } else {
                    R.drawable.option_table_tab_image_bg_selected
                }
            }
            dto.grayedOut -> {
                if (view.useNewStyle) {
                    R.drawable.option_table_tab_image_bg_invalid_r8
                } else {
                    R.drawable.option_table_tab_image_bg_invalid_tranparent_solid
                }
            }
            else -> {
                if (view.useNewStyle) {
                    R.drawable.option_table_tab_image_bg_r8
                } else {
                    R.drawable.option_table_tab_image_bg
                }
            }
        }
        // The corner radius follows the same style flag as the drawable, so the image corners line
        // up with the border.
        if (view.useNewStyle) {
            view.binding.optionImage.setCornerRadius(Dp.toFloatPixels(8, view.context))
        } else {
            view.binding.optionImage.setCornerRadius(Dp.toFloatPixels(4, view.context))
        }
        view.binding.optionBorder.background = ContextCompat.getDrawable(view.context, res)
    }

    private fun bindClickListener(
        view: TabItemImageInsideRectangleTextOutsideView,
        dto: CommonTabItemDTO,
        position: Int,
        index: Int
    ) {
        ClickHookDispatcher.setOnClickListener(view) { clickedView ->
            if (dto.selected == true) {
                return@setOnClickListener
            }
            // The position argument here is bind's index, and the index argument passed to
            // onTabItemClick is bind's subIndex.
            view.onTabSelectedListener?.onTabSelect(dto, position)
            view.onTabSelectedListener?.onTabItemClick(clickedView, dto, index)

            // 옵션 변경 이벤트 전달
            val eventFunction = ActivityEvent::onChangeOption
            val action = dto.action
            // A zero contextHash means no channel is looked up, so the action is not posted, but
            // the click log below is still sent.
            val liveData = if (view.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
                // The key is the event class's canonical name, the function name and the instance
                // id, for example ".../ActivityEvent/onChangeOption/3" for instance id 3.
                var key = "${ActivityEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // When the annotation's scope is SCOPE_FRAGMENT, contextInfo is appended as a
                // fourth segment, so only channels registered with that suffix receive the event.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + view.contextInfo
                }
                L.info(
                    "EventHelper",
                    view.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        eventFunction.name + " [" + key + "]"
                )
                // The safe cast yields null if the channel is not a BusMutableLiveData, and then
                // nothing is posted.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
            }
            // On the main thread the value is set at once; from any other thread it is posted and
            // an exception is handed to the crash collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = action
            } else {
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }

            // 클릭 로그 전송
            ComponentLogFacade.sendClickLogs(dto.action?.logging)
        }
    }

    private fun bindDescription(dto: CommonTabItemDTO, view: TabItemImageInsideRectangleTextOutsideView) {
        // A null selected flag is treated as unselected.
        val selected = dto.selected ?: false

        // 가격 텍스트의 폰트 굵기를 선택 상태에 맞춰 설정
        dto.descriptionAttribute
            ?.filterIsInstance<RdsTextRichTextItemVO>()
            ?.find { it.id == "price" }
            ?.let { it.data }
            ?.run {
                this.fontWeight = if (selected) "BOLD" else "REGULAR"
            }

        view.binding.description.renderRichTextWithFlag(dto.descriptionAttribute)
    }

    private fun bindDescription2(
        view: TabItemImageInsideRectangleTextOutsideView, dto: CommonTabItemDTO
    ) {
        view.binding.description2.renderRichTextWithFlag(dto.descriptionAttribute2)
    }

    private fun bindImage(view: TabItemImageInsideRectangleTextOutsideView, dto: CommonTabItemDTO) {
        view.binding.optionImage.layoutParams?.run {
            // A missing image or size gives a 0x0 image view.
            width = Dp.viewToPixels(view, dto.image?.width ?: 0)
            height = Dp.viewToPixels(view, dto.image?.height ?: 0)
            view.binding.optionImage.layoutParams = this
        }
        // The transparent placeholder keeps the box empty while the URL loads.
        ImageLoader.requesterFromContext(view.context).load(dto.image?.url)
            .placeholder(R.color.rds_transparent).into(view.binding.optionImage)
    }

    private fun bindTitle(view: TabItemImageInsideRectangleTextOutsideView, dto: CommonTabItemDTO) {
        view.binding.optionTitle.text = dto.valueName
        // A null max-line count lets the title wrap without limit.
        view.binding.optionTitle.maxLines = dto.valueNameMaxLines ?: Integer.MAX_VALUE
        if (!dto.valueName.isNullOrEmpty()) {
            view.binding.optionTitle.setVisible()

            // 타이틀이 보이면 이미지 아래 여백을 10dp로 셋팅
            view.binding.spaceBelowOptionImage.layoutParams?.run {
                height = dpToPixels(10, view.context)
                view.binding.spaceBelowOptionImage.layoutParams = this
            }
        } else {
            view.binding.optionTitle.setGone()

            // 타이틀이 보이지 않으면 이미지 아래 여백을 6dp로 셋팅
            view.binding.spaceBelowOptionImage.layoutParams?.run {
                height = dpToPixels(6, view.context)
                view.binding.spaceBelowOptionImage.layoutParams = this
            }
        }

        // This runs after the height is chosen, so a hidden space ignores the 10dp or 6dp value.
        if (view.hasTextDescriptionInTab) {
            view.binding.spaceBelowOptionImage.setVisible()
        } else {
            view.binding.spaceBelowOptionImage.setGone()
        }

        // grayedOut is checked first here, so a selected and grayed-out item gets gray text over a
        // selected background.
        val textColor = when {
            dto.grayedOut -> R.color.rds_bluegray_400
            dto.selected == true -> {
                if (view.useNewStyle) {
                    R.color.rds_bluegray_900
                } else {
                    R.color.rds_blue_600
                }
            }
            else -> R.color.rds_bluegray_900
        }
        view.binding.optionTitle.setTextColor(ContextCompat.getColor(view.context, textColor))

        // Grayed-out items stay NORMAL even when selected under the new style.
        if (view.useNewStyle && !dto.grayedOut) {
            view.binding.optionTitle.setTypeface(null, if (dto.selected == true) Typeface.BOLD else Typeface.NORMAL)
        } else {
            view.binding.optionTitle.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun bindPopularTag(popularTagVO: TagVO?, isLastItem: Boolean) {
        if (hasPopularTagInTab) {
            binding.containerView.layoutParams?.run {
                if (this is LayoutParams) {
                    // The top margin is 10dp. The end margin is 4dp, except for the last item
                    // without a tag, which gets 0, so the row does not end with a gap.
                    this.setMargins(
                        0,
                        dpToPixels(10, context),
                        if (popularTagVO == null && isLastItem) 0 else 4.dpToPixels(context),
                        0
                    )
                    binding.containerView.layoutParams = this
                }
            }

            if (popularTagVO == null) {
                // INVISIBLE rather than GONE keeps the tag's space, so items with and without tags
                // stay aligned.
                binding.popularTag.visibility = INVISIBLE
            } else {
                binding.popularTag.visibility = VISIBLE
                TagUtil.bindTagVO(binding.popularTag, popularTagVO)
            }
        } else {
            // With tags disabled, the tag takes no space and the container margins are reset
            // below.
            binding.popularTag.visibility = View.GONE

            binding.containerView.layoutParams?.run {
                if (this is LayoutParams) {
                    this.setMargins(0, 0, 0, 0)
                    binding.containerView.layoutParams = this
                }
            }
        }
    }

    override fun bind(data: CommonTabItemDTO?, totalCount: Int, selectorType: TabSelectorType, index: Int, subIndex: Int) {
        // Null data only hides the view; images, text and the click listener from an earlier bind
        // stay in place.
        if (data == null) {
            this.setGone()
            return
        }
        this.setVisible()

        bindImage(this, data)
        bindTitle(this, data)
        bindDescription(data, this)
        bindDescription2(this, data)
        updateBackground(data, this)
        bindClickListener(this, data, index, subIndex)
        // isLastItem compares the position with totalCount - 1; for example, totalCount 3 and
        // index 2 marks the last item.
        bindPopularTag(data.popularTag, (totalCount - 1 == index))

        // Margins are applied after the title and description views have been bound.
        applyTextMargins(this)
    }
}
