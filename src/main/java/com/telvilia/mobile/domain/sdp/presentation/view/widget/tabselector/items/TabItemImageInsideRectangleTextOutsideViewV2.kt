/*
 * Displays one option tab: an image inside a bordered rectangle, with a title, two rich-text
 * descriptions and an optional popular tag below it. `bind` hides the view for a null DTO;
 * otherwise it runs the companion helpers in a fixed order, and `updateSelectionState` later
 * re-applies only the title style, description and background. The image loads in one of two ways.
 * If `ATFImageLoadingCoordinator` reports this instance as deferred, the URL is kept in `imageUrl`
 * and loaded later through `onScrollIdle`, which `onATFImageReady` or `onAttachedToWindow` call;
 * otherwise it loads at once. Attach and detach register and unregister the view with the
 * coordinator under `instanceId`, and a click notifies `onTabSelectedListener` and posts the
 * item's action on a `LiveDataBus` channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Priority
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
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
import kotlin.reflect.KCallable

/**
 * The owner sets the flags from the shared-state interface (`useNewStyle`, `hasPopularTagInTab`,
 * `hasTextDescriptionInTab`) before calling `bind`, because every helper reads them when it
 * applies styles and margins.
 */
class TabItemImageInsideRectangleTextOutsideViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView, TabItemSharedStateInterface,
    ScrollAwareImageLoader, DeferredImageLoader {
    /**
     * Inflating with `this` as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding =
        ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding.inflate(
            LayoutInflater.from(context), this
        )
    /**
     * When true, a selected title turns bold instead of blue and the `_r8` background drawables
     * are used; changing it takes effect on the next `bind` or `updateSelectionState`.
     */
    override var useNewStyle = false
    /**
     * When true, `bindPopularTag` reserves a 10dp top margin and keeps the tag slot in layout even
     * for items without a tag.
     */
    override var hasPopularTagInTab = false
    /**
     * Declared false here but forced to true in `init`; `bindTitle` reads it to show or hide the
     * spacer below the image.
     */
    override var hasTextDescriptionInTab: Boolean = false
    override var onTabSelectedListener: OnTabSelectedListener? = null

    // Deferred image loading state
    private var imageUrl: String? = null
    private var imageWidth = 0
    private var imageHeight = 0

    init {
        // Wraps its width and matches the parent's height so tabs in one row line up in height; a
        // parent may replace these params.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        hasTextDescriptionInTab = true
    }

    /**
     * Updates the selection state (title style, description, background).
     */
    override fun updateSelectionState(dto: CommonTabItemDTO?, style: TabSelectorType?) {
        // A null DTO leaves the current look unchanged, whereas `bind` hides the view for null.
        if (dto == null) return
        updateTitleStyle(dto)
        updateDescription(dto)
        updateBackground(dto)
    }

    /**
     * Updates the title color and font weight.
     */
    private fun updateTitleStyle(dto: CommonTabItemDTO) {
        // 1) 색상 (Color)
        val colorRes = if (dto.grayedOut) {
            // A grayed-out state wins over selection for the title colour, so an item that is both
            // selected and grayed out gets `bluegray_400`.
            R.color.rds_bluegray_400
        } else {
            if (dto.selected == true) {
                // In the new style a selected title keeps the dark colour and relies on bold
                // weight to show selection; the old style marks selection with blue.
                if (useNewStyle) R.color.rds_bluegray_900 else R.color.rds_blue_600
            } else {
                R.color.rds_bluegray_900
            }
        }
        binding.optionTitle.setTextColor(ContextCompat.getColor(context, colorRes))

        // 2) 폰트 (Font Weight)
        // ENSURE: Only apply BOLD for new style. Default (useNewStyle=false) should be REGULAR.
        if (useNewStyle && !dto.grayedOut) {
            // Passing a null typeface keeps the current font family and changes only the style.
            binding.optionTitle.setTypeface(null, if (dto.selected == true) Typeface.BOLD else Typeface.NORMAL)
        } else {
            binding.optionTitle.setTypeface(null, Typeface.NORMAL)
        }
    }


    private fun updateBackground(dto: CommonTabItemDTO) {
        // Selection is checked before grayedOut here, the reverse of the title colour, so a
        // selected grayed-out item gets the selected border with a gray title.
        val resId = if (dto.selected == true) {
            if (useNewStyle) {
                R.drawable.option_table_tab_image_bg_selected_r8
            } else {
                R.drawable.option_table_tab_image_bg_selected
            }
        } else if (dto.grayedOut) {
            if (useNewStyle) {
                R.drawable.option_table_tab_image_bg_invalid_r8
            } else {
                R.drawable.option_table_tab_image_bg_invalid_tranparent_solid
            }
        } else {
            if (useNewStyle) {
                R.drawable.option_table_tab_image_bg_r8
            } else {
                R.drawable.option_table_tab_image_bg
            }
        }
        binding.optionBorder.background = ContextCompat.getDrawable(context, resId)
    }

    private fun updateDescription(dto: CommonTabItemDTO) {
        // A null `selected` counts as unselected.
        val isSelected = dto.selected ?: false

        dto.descriptionAttribute?.let { list ->
            val price = list.filterIsInstance<RdsTextRichTextItemVO>().find { it.id == "price" }
            val priceTextVO = price?.data as? TextVO
            priceTextVO?.fontWeight = if (isSelected) {
                "BOLD"
            } else {
                "REGULAR"
            }
        }
        binding.description.renderRichTextWithFlag(dto.descriptionAttribute)
    }

    override fun bind(
        commonTabItemDTO: CommonTabItemDTO?,
        totalCount: Int,
        style: TabSelectorType?,
        position: Int,
        state: Int,
    ) {
        // Hidden views keep their previous children's content, because nothing else is reset here.
        if (commonTabItemDTO == null){
            setGone(this)
            return
        } else {
            setVisible(this)
        }

        // The helpers run as image, title, descriptions, background, click, then tag;
        // `updateTitleStyle` runs inside `bindTitle`, and its order after the other text bindings
        // is not required.
        bindImage(this, commonTabItemDTO)
        bindTitle(this, commonTabItemDTO)
        refreshDescription(this, commonTabItemDTO)
        bindSecondaryDescription(this, commonTabItemDTO)
        refreshBackground(this, commonTabItemDTO)
        bindClickListener(this, commonTabItemDTO, position, state)
        // The last item is detected from `position`; for example, `totalCount` 5 and `position` 4
        // gives true.
        bindPopularTag(commonTabItemDTO.popularTag, totalCount - 1 == position)

        // Runs on every bind and reapplies 8-unit horizontal margins to all three text views.
        applyMargins(this)
    }

    companion object {
        /**
         * A missing image width or height becomes 0 before it is passed to `viewToPixels`.
         */
        private fun bindImage(v: TabItemImageInsideRectangleTextOutsideViewV2, item: CommonTabItemDTO) {
            val imageWidth = item.image?.width ?: 0
            val imageHeight = item.image?.height ?: 0
            val w = Dp.viewToPixels(v, imageWidth)
            val h = Dp.viewToPixels(v, imageHeight)
            // Reassigning the params object makes the image view pick up the new size on the next
            // layout.
            val imageLayoutParams = v.binding.optionImage.layoutParams
            imageLayoutParams?.let {
                it.width = w
                it.height = h
                v.binding.optionImage.layoutParams = it
            }

            // 이미지 로딩 분기: DeferredImageLoader 처리
            val url = item.image?.url
            // A null or empty URL clears any pending URL, so a rebound view does not later load an
            // earlier item's image.
            if (!url.isNullOrEmpty()) {
                // In the deferred path, the URL and pixel sizes are stored, a transparent colour
                // is shown as a placeholder, and the view registers with the coordinator to be
                // loaded later.
                if (ATFImageLoadingCoordinator.isDeferred(v.instanceId)) {
                    // Defer 상태: URL을 보관하고 Coordinator에 등록해 나중에 로딩
                    v.imageUrl = url
                    v.imageWidth = w
                    v.imageHeight = h
                    v.binding.optionImage.setImageResource(R.color.rds_transparent)

                    ATFImageLoadingCoordinator.addLoader(v.instanceId, v)
                } else {
                    // Non-Deferred 케이스: 즉시 렌더
                    ImageLoader.requesterFromContext(v.context)
                        .load(url)
                        .priority(Priority.LOW)
                        .placeholder(R.color.rds_transparent)
                        .into(v.binding.optionImage)
                    // Clearing the URL after an immediate request makes `hasPendingImage` false,
                    // so `onScrollIdle` and `onATFImageReady` do not request it again.
                    v.imageUrl = null
                }
            } else {
                 // URL null/empty: 대기 중인 이미지 없음
                 v.imageUrl = null
            }
        }

        private fun bindTitle(v: TabItemImageInsideRectangleTextOutsideViewV2, item: CommonTabItemDTO) {
            v.binding.optionTitle.text = item.valueName
            // A null max-line count means the title is never truncated by line count.
            v.binding.optionTitle.maxLines = item.valueNameMaxLines ?: Int.MAX_VALUE

            // The spacer under the image is 10dp when a title is shown and 6dp when the title is
            // gone.
            if (!item.valueName.isNullOrEmpty()) {
                setVisible(v.binding.optionTitle)
                val marginBottomOptionTitleLayoutParams = v.binding.spaceBelowOptionImage.layoutParams
                marginBottomOptionTitleLayoutParams?.let {
                    it.height = 10.dpToPixels(v.context)
                    v.binding.spaceBelowOptionImage.layoutParams = it
                }
            } else {
                setGone(v.binding.optionTitle)
                val marginBottomOptionTitleLayoutParams = v.binding.spaceBelowOptionImage.layoutParams
                marginBottomOptionTitleLayoutParams?.let {
                    it.height = 6.dpToPixels(v.context)
                    v.binding.spaceBelowOptionImage.layoutParams = it
                }
            }

            // Whether the spacer is shown depends only on `hasTextDescriptionInTab`, not on
            // whether the title has text.
            if (v.hasTextDescriptionInTab) {
                setVisible(v.binding.spaceBelowOptionImage)
            } else {
                setGone(v.binding.spaceBelowOptionImage)
            }

            // Apply Font Style via Unified Update
            v.updateTitleStyle(item)
        }

        private fun refreshDescription(v: TabItemImageInsideRectangleTextOutsideViewV2, item: CommonTabItemDTO) {
            // Apply Styles via Unified Update & Render
            v.updateDescription(item)
        }

        private fun bindSecondaryDescription(v: TabItemImageInsideRectangleTextOutsideViewV2, item: CommonTabItemDTO) {
            v.binding.description2.renderRichTextWithFlag(item.descriptionAttribute2)
        }

        private fun refreshBackground(v: TabItemImageInsideRectangleTextOutsideViewV2, item: CommonTabItemDTO) {
            v.updateBackground(item)
        }

        private fun bindClickListener(v: TabItemImageInsideRectangleTextOutsideViewV2, item: CommonTabItemDTO, position: Int, state: Int) {
             // Each bind replaces the listener, and the lambda captures this bind's item, position
             // and state.
             ClickHookDispatcher.setOnClickListener(v) {
                // 이미 선택된 탭이면 무시
                if (item.selected == true) return@setOnClickListener
                // `onTabSelect` is called before `onTabItemClick`, which also receives the clicked
                // view.
                v.onTabSelectedListener?.onTabSelect(item, position)
                v.onTabSelectedListener?.onTabItemClick(it, item, state)

                // ActivityEvent.onChangeOption 채널로 옵션 액션 전달
                val callable: KCallable<*> = ActivityEvent::onChangeOption
                val action = item.action
                // This result decides whether the action is set synchronously or posted.
                val isMainThread = Looper.getMainLooper() == Looper.myLooper()
                // A zero `contextHash` means no channel is looked up, so the action is dropped,
                // although the listener callbacks above have already run.
                val liveData = if (v.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val eventInstanceId = ProductDetailInstanceManager.getCanonicalKey(v.contextHash)
                    // The key is `<ActivityEvent canonical name>/onChangeOption/<canonical key>`,
                    // with `/<contextInfo>` appended when the annotation's scope is
                    // "SCOPE_FRAGMENT".
                    var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$eventInstanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/${v.contextInfo}"
                    }
                    L.info(
                        "EventHelper",
                        "${v.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                    )
                    // The safe cast yields null when the channel has another type, and the action
                    // is then not delivered.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
                }
                if (isMainThread) {
                    liveData?.value = action
                } else {
                    liveData?.postValue(action)
                    // Off the main thread the value arrives asynchronously, and an exception is
                    // recorded with the error collector for each such click.
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }

                // Click logs are sent even when no channel was found.
                ComponentLogFacade.sendClickLogs(item.action?.logging)
            }
        }

        private fun applyMargins(v: TabItemImageInsideRectangleTextOutsideViewV2) {
            // Layout params that are not MarginLayoutParams are left untouched.
            val horizontalMargin = Dp.viewToPixels(v, 8)
            val titleLayoutParams = v.binding.optionTitle.layoutParams as? ViewGroup.MarginLayoutParams
            titleLayoutParams?.let {
                it.marginStart = horizontalMargin
                it.marginEnd = horizontalMargin
                v.binding.optionTitle.layoutParams = it
            }
            val descriptionLayoutParams = v.binding.description.layoutParams as? ViewGroup.MarginLayoutParams
            descriptionLayoutParams?.let {
                it.marginStart = horizontalMargin
                it.marginEnd = horizontalMargin
                v.binding.description.layoutParams = it
            }
            val description2LayoutParams = v.binding.description2.layoutParams as? ViewGroup.MarginLayoutParams
            description2LayoutParams?.let {
                it.marginStart = horizontalMargin
                it.marginEnd = horizontalMargin
                v.binding.description2.layoutParams = it
            }
        }
    }

    /**
     * With tags enabled, the container's end margin is 4dp unless this is the last item and has no
     * tag, in which case it is 0; INVISIBLE keeps the tag's space so tagged and untagged items
     * stay aligned.
     */
    private fun bindPopularTag(popularTagVO: TagVO?, isLastItem: Boolean) {
        if (hasPopularTagInTab) {
            (binding.containerView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, 10.dpToPixels(context), if (popularTagVO == null && isLastItem) {
                    0
                } else {
                    4.dpToPixels(context)
                }, 0)
                binding.containerView.layoutParams = it
            }
            if (popularTagVO == null) {
                binding.popularTag.visibility = INVISIBLE
            } else {
                binding.popularTag.visibility = VISIBLE
                TagUtil.bindTagVO(binding.popularTag, popularTagVO)
            }
        } else {
            // With tags disabled, the tag takes no space and all container margins are reset to
            // zero.
            binding.popularTag.visibility = GONE
            (binding.containerView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                binding.containerView.layoutParams = it
            }
        }
    }
    // === ScrollAwareImageLoader 구현 ===
    override fun onScrollIdle() {
        // Uses the same request settings as the immediate path and clears the URL afterwards, so
        // each pending image is requested at most once per bind.
        imageUrl?.let { url ->
            ImageLoader.requesterFromContext(context)
                .load(url)
                .priority(Priority.LOW)
                .placeholder(R.color.rds_transparent)
                .into(binding.optionImage)
            imageUrl = null // 로딩 요청 후 URL 초기화
        }
    }

    /**
     * Recomputed from `contextHash` on each access and used as the coordinator key for
     * registration and deferral checks.
     */
    private val instanceId: Int
        get() = ProductDetailInstanceManager.getCanonicalKey(contextHash)

    // === DeferredImageLoader 구현 ===
    override fun hasPendingImage(): Boolean = imageUrl != null

    /**
     * Does nothing when there is no pending URL.
     */
    override fun onATFImageReady() {
        if (imageUrl != null) {
            onScrollIdle() // ATF 완료 시 지연 이미지 로딩
        }
    }

    // === Coordinator 등록/해제 ===
    override fun onAttachedToWindow() {
        // Calls super first, then registers with the coordinator; a pending image loads right away
        // only when the coordinator reports this instance as visible and not yet `isAtfDone`.
        super.onAttachedToWindow()
        ATFImageLoadingCoordinator.addLoader(instanceId, this)

        if (imageUrl != null
            && ATFImageLoadingCoordinator.isVisible(instanceId)
            && !ATFImageLoadingCoordinator.isAtfDone(instanceId)) {
            onScrollIdle()
        }
    }

    /**
     * Unregistering keeps `imageUrl`, so a later reattach registers again and can still load the
     * pending image.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ATFImageLoadingCoordinator.removeLoader(instanceId, this)
    }

}
