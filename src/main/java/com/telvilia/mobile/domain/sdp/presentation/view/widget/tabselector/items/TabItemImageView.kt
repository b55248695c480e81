/*
 * A ConstraintLayout tab item shows an option image in one of two layouts. In image-only mode the
 * image has a border and an arrow; in image-text mode it has a bold title below. bind sizes the
 * view to wrap content, pads the edge items, loads the image and applies the selected or normal
 * state, then installs a click handler. A click on an unselected item sends click logs and
 * publishes the item's action on a LiveDataBus channel keyed from the view's contextHash. It then
 * calls the OnTabSelectedListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemImageOptionBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.openplatform.component.label.applySamsungKoreanLocaleFix
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class TabItemImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView {

    /**
     * Inflates the layout with this view as parent, so the binding's views are its children from
     * construction on.
     */
    val binding = ProductDetailViewOptionTableTabItemImageOptionBinding.inflate(
        LayoutInflater.from(context), this
    )

    override var onTabSelectedListener: OnTabSelectedListener? = null

    override fun bind(
        item: CommonTabItemDTO?,
        totalCount: Int,
        type: TabSelectorType?,
        selectedIndex: Int,
        index: Int
    ) {
        // A null item leaves the view as it was, including any earlier padding and click listener.
        item ?: return

        // Fresh layout params replace whatever the parent assigned before, on every bind.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        applyEdgePadding(totalCount, selectedIndex)
        bindContent(item, type)

        // The lambda captures item and both indices as they are at bind time, and each bind
        // replaces the previous listener.
        ClickHookDispatcher.setOnClickListener(this) {
            handleItemClick(item, this@TabItemImageView, selectedIndex, index, it)
        }
    }

    /**
     * Delegates to the inherited implementation.
     */
    override fun applyTheme(theme: Theme) = super.applyTheme(theme)

    override fun setIconMargin(left: Int, top: Int, right: Int, bottom: Int) =
        super.setIconMargin(left, top, right, bottom)

    private fun bindContent(item: CommonTabItemDTO, type: TabSelectorType?) {
        val imageUrl = item.image?.url
        // Clearing the drawable on a null or empty URL keeps a reused view from showing the
        // previous item's image.
        if (imageUrl.isNullOrEmpty()) {
            binding.optionImage.setImageDrawable(null)
        } else {
            ImageLoader.requesterFromContext(context)
                .load(item.image?.url)
                .dontAnimate()
                .into(binding.optionImage)
        }

        // Any type other than IMAGE_TEXT, null included, takes the image-only path, and a null
        // selected flag counts as unselected.
        if (type == TabSelectorType.IMAGE_TEXT) {
            applyImageTextState(this@TabItemImageView, item, item.selected == true)
        } else {
            applyImageOnlyState(this@TabItemImageView, item.selected == true)
        }
    }

    /**
     * IMAGE_ONLY 타입에서 선택 상태 반영.
     */
    private fun applyImageOnlyState(view: TabItemImageView, selected: Boolean) {
        // setGone removes the title from layout, so it takes no space under the image.
        view.binding.optionTitle.setGone() // 이미지 옵션은 title 실 데이터 넣지 않고 gone 처리.
        if (selected) {
            view.binding.optionImageBorderSelected.setVisible()
            // The two borders swap between visible and invisible rather than gone, so both keep
            // their layout space and the item size does not change with selection.
            view.binding.optionImageBorderNormal.setInvisible()
            view.binding.arrow.setVisible()
        } else {
            view.binding.optionImageBorderSelected.setInvisible()
            view.binding.optionImageBorderNormal.setVisible()
            view.binding.arrow.setInvisible()
        }
    }

    /**
     * IMAGE_TEXT 타입에서 선택 상태 반영.
     */
    private fun applyImageTextState(view: TabItemImageView, dto: CommonTabItemDTO, selected: Boolean) {
        view.binding.optionTitle.setVisible()
        view.binding.arrow.setGone() // IMAGE_TEXT 옵션에서 arrow 항상 gone.
        // Title text, line limit, size and bold typeface are set on every bind; only the color
        // depends on selection.
        view.binding.optionTitle.text = dto.valueName
        view.setTitleMaxLines(dto.valueNameMaxLines)
        view.binding.optionTitle.textSize = 13f
        view.binding.optionTitle.typeface = Typeface.DEFAULT_BOLD
        if (selected) {
            view.binding.optionImageBorderSelected.setVisible()
            view.binding.optionImageBorderNormal.setInvisible()
            view.binding.optionTitle.setTextColor(ContextCompat.getColor(view.context, R.color.rds_blue_600))
        } else {
            view.binding.optionImageBorderSelected.setInvisible()
            view.binding.optionImageBorderNormal.setVisible()
            view.binding.optionTitle.setTextColor(ContextCompat.getColor(view.context, R.color.rds_bluegray_900))
        }
    }

    /**
     * 가장자리 아이템에 여백을 부여한다.
     */
    private fun applyEdgePadding(totalCount: Int, index: Int) {
        // setPadding takes pixels, so EDGE_PADDING is 10 px. With totalCount 5, position 0 gets
        // left padding, position 4 gets right padding, and positions 1 to 3 get none. With
        // totalCount 1 the first branch matches, so only left padding is applied.
        when (index) {
            0 -> setPadding(EDGE_PADDING, 0, 0, 0)
            totalCount - 1 -> setPadding(0, 0, EDGE_PADDING, 0)
            else -> setPadding(0, 0, 0, 0)
        }
    }

    private fun setTitleMaxLines(maxLines: Int?) {
        // Null, 0, -3 and 2 map to 1, Int.MAX_VALUE, 1 and 2 lines.
        val lines = maxLines ?: 1
        /* 0 -> 최대라인 수로 무한대(int 최대값)로 설정.
        * 음수 -> 최대 1줄로 제한
        * 0 초과 -> 설정된 라인 수로 제한 */
        val usableLines = if (lines == 0) {
            Int.MAX_VALUE
        } else if (lines < 0) {
            1
        } else {
            lines
        }
        // The locale adjustment runs before maxLines is applied.
        binding.optionTitle.applySamsungKoreanLocaleFix()
        binding.optionTitle.maxLines = usableLines
    }

    /**
     * 상품 옵션 아이템 클릭 동작 수행:
     * 1. 이미 선택된 아이템이면 무시.
     * 2. 클릭 로그 전송.
     * 3. ActivityEvent.onChangeOption 이벤트 발행 -> 선택 옵션 변경 트리거.
     * 4. OnTabSelectedListener 콜백(onTabSelect, onTabItemClick) 호출.
     */
    private fun handleItemClick(
        dto: CommonTabItemDTO,
        view: TabItemImageView,
        selectedIndex: Int,
        index: Int,
        clickedView: View
    ) {
        // Clicking the already selected item does nothing: no logs, no event and no listener
        // calls.
        if (dto.selected == true) {
            return
        }
        ComponentLogFacade.sendClickLogs(dto.action?.logging)

        val eventName = ActivityEvent::onChangeOption.name
        val action = dto.action
        // 이벤트 채널 키: 이벤트 클래스/이벤트 이름/인스턴스 id (프래그먼트 스코프면 context 정보 추가)
        val eventLiveData = if (view.contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
            // The key has the form canonical class name, then /onChangeOption, then /instanceId.
            // It must match what subscribers build to receive the event.
            var key = ActivityEvent::class.java.canonicalName + "/" + eventName + "/" + instanceId
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // The suffix is added only when the annotation on ActivityEvent exists and its scope
            // is SCOPE_FRAGMENT.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + view.contextInfo
            }
            L.info(
                "EventHelper",
                view.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                    eventName + " [" + key + "]"
            )
            // If the channel is not a BusMutableLiveData, the safe cast yields null and nothing is
            // posted.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
        }
        // On the main thread the value is set synchronously, so observers see it before the
        // listener callbacks below. Off the main thread, postValue delivers it later on the main
        // thread, and an exception is handed to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            eventLiveData?.value = action
        } else {
            eventLiveData?.postValue(action)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }

        // onTabSelect gets the bound selectedIndex, while onTabItemClick gets this item's index
        // and the clicked view.
        view.onTabSelectedListener?.onTabSelect(dto, selectedIndex)
        view.onTabSelectedListener?.onTabItemClick(
            clickedView,
            dto,
            index
        )
    }

    companion object {
        const val EDGE_PADDING = 10
    }
}
