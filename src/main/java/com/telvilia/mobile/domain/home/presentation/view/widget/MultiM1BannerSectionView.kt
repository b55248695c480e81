/*
 * Hosts the horizontal banner RecyclerView and applies a link group's style to it: padding,
 * background color and the gap between items. bind only applies style; the adapter and its items
 * are attached through the public recyclerView. viewInfo turns whatever LoggingVO was last set
 * through currentLoggingVO, null included, into CRM parameters for TTI snapshots.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.util.TTISnapshotCollector
import com.telvilia.mobile.commonui.util.ViewInfoDataSource
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * 멀티 M1 링크형 배너 RecyclerView를 호스팅하는 섹션 뷰.
 *
 * multi_m1_banner_section_view.xml을 inflate하여 RecyclerView를 구성한다.
 * 스타일 적용과 로깅 바인딩을 담당한다.
 */
internal class MultiM1BannerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewInfoDataSource {

    val recyclerView: RecyclerView
    private var loggingVO: LoggingVO? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.multi_m1_banner_section_view, this, true)
        // A horizontal, non-reversed list; setHasFixedSize tells RecyclerView that changes to its
        // contents do not change its own size.
        recyclerView = findViewById<RecyclerView>(R.id.banner_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
        }
    }

    var currentLoggingVO: LoggingVO?
        get() = loggingVO
        set(value) { loggingVO = value }

    override fun viewInfo(): Map<String, Any?> {
        return TTISnapshotCollector.collectCrmParams(loggingVO)
    }

    fun bind(linkGroup: LinkGroupEntity) {
        val style = linkGroup.style
        applyPadding(style)
        applyBackgroundColor(style)
        applyItemDecoration(style)
    }

    private fun applyPadding(style: StyleVO?) {
        // Each side uses the style value only when it is positive. Null, zero or negative falls
        // back to the default: for example, leftSpace 0 gives 16 dp and a null topSpace gives 0
        // dp.
        val leftPx = Dp.viewToPixels(recyclerView, style?.leftSpace?.takeIf { it > 0 } ?: DEFAULT_LEFT_PADDING_DP)
        val topPx = Dp.viewToPixels(recyclerView, style?.topSpace?.takeIf { it > 0 } ?: DEFAULT_TOP_PADDING_DP)
        val rightPx = Dp.viewToPixels(recyclerView, style?.rightSpace?.takeIf { it > 0 } ?: DEFAULT_RIGHT_PADDING_DP)
        recyclerView.setPadding(leftPx, topPx, rightPx, 0) // bottomSpace 0
    }

    private fun applyBackgroundColor(style: StyleVO?) {
        val bgColor = style?.background ?: DEFAULT_BACKGROUND_COLOR
        // A missing color uses the default. A string that Color.parseColor rejects also falls back
        // to the default, so bind does not crash.
        try {
            recyclerView.setBackgroundColor(Color.parseColor(bgColor))
        } catch (e: Throwable) {
            recyclerView.setBackgroundColor(Color.parseColor(DEFAULT_BACKGROUND_COLOR))
        }
    }

    private fun applyItemDecoration(style: StyleVO?) {
        // A positive dividerWidth is used first, then a positive columnGap, then 8 dp. For
        // example, dividerWidth 0 and columnGap 12 give 12 dp.
        val spacing = style?.dividerWidth?.takeIf { it > 0 } ?: style?.columnGap?.takeIf { it > 0 } ?: DEFAULT_HORIZONTAL_SPACING_DP
        // 기존 데코레이션 제거 후 새로 추가
        while (recyclerView.itemDecorationCount > 0) {
            // Without this loop, each bind would add one more decoration and the gaps between
            // items would add up.
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(BannerItemDecoration(spacing))
    }

    private inner class BannerItemDecoration(private val spacingDp: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Only items before the last one get a right gap. With 3 items, positions 0 and 1 get
            // the gap and position 2 ends flush against the right padding.
            if (position < state.itemCount - 1) {
                outRect.right = Dp.viewToPixels(view, spacingDp)
            }
        }
    }

    companion object {
        private const val DEFAULT_LEFT_PADDING_DP = 16
        private const val DEFAULT_RIGHT_PADDING_DP = 16
        private const val DEFAULT_TOP_PADDING_DP = 0
        private const val DEFAULT_HORIZONTAL_SPACING_DP = 8
        private const val DEFAULT_BACKGROUND_COLOR = "#FFFFFF"
    }
}
