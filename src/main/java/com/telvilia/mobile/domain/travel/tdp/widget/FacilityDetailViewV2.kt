/*
 * Shows a horizontally scrolling row of facility icon tiles followed by one trailing "more" tile,
 * and reports tile clicks and first visibility. bindFacility stores the facility and hides the
 * view when it has no icons. Otherwise it rebuilds the row and schedules a visibility check. Each
 * check, and each later scroll, goes through onScrollChanged, which reports a child index the
 * first time that child is partly on screen. Listeners should be set before binding so the delayed
 * check reaches them.
 */
package com.telvilia.mobile.domain.travel.tdp.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener
import com.telvilia.mobile.domain.travel.common.widget.OnCommonImpressionListener
import com.telvilia.mobile.domain.travel.databinding.TravelFacilityDetailViewV2Binding
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * 편의시설 & 옵션 정보 Layout V2
 */
class FacilityDetailViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val binding: TravelFacilityDetailViewV2Binding

    // Event listeners
    private var clickListener: OnCommonClickListener<FacilityVO>? = null
    private var impressionListener: OnCommonImpressionListener<Int>? = null

    // Variables
    private var facility: FacilityVO? = null
    /**
     * Entries are only ever added, so each child index is reported at most once for the lifetime
     * of this view.
     */
    private val impressedIndexes = mutableSetOf<Int>()

    init {
        val inflater = LayoutInflater.from(context)
        binding = TravelFacilityDetailViewV2Binding.inflate(inflater, this, true)
    }

    fun bindFacility(facility: FacilityVO) {
        this.facility = facility

        // isNullOrEmpty treats a null list and an empty list alike, so either case hides the whole
        // strip.
        if (facility.icons.isNullOrEmpty()) {
            visibility = GONE
        } else {
            // After the rebuild, the delayed call passes the current scroll position as both the
            // new and old position, which runs the visibility check without any scroll.
            rebuildIcons(facility)

            // 500ms 후 화면에 보이는 아이템 Impression 체크.
            postDelayed({ onScrollChanged(scrollX, scrollY, scrollX, scrollY) }, 500)
        }
    }

    private fun rebuildIcons(vo: FacilityVO) = binding.run {
        // Clearing first keeps repeated binds from stacking tiles; with 3 icons, the icons sit at
        // indexes 0 to 2 and the more tile at 3.
        facilityListLayout.removeAllViews()

        // 항목아이콘 추가.
        addIconViews(vo)

        // 더보기 아이콘 추가.
        addMoreButton()
    }

    private fun addIconViews(vo: FacilityVO) = binding.run {
        vo.icons?.forEach { item ->
            FacilityDetailIconView(context).apply {
                setIconData(item.path, item.description)
                dispatchIconClick(vo, this)
            }.let {
                // Only the width is replaced by the pixel value of 60dp; the MATCH_PARENT height
                // is kept.
                val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also { param ->
                    // 60dp 폭 확보.
                    param.width = Dp.convertToPixels(context, 60)
                }

                facilityListLayout.addView(it, params)
            }
        }
    }

    private fun addMoreButton() = binding.run {
        FacilityDetailIconView(context).apply {
            showMoreIcon()
            dispatchMoreClick(this)
        }.let {
            val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also { param ->
                // 60dp 폭 확보.
                param.width = Dp.convertToPixels(context, 60)
            }

            facilityListLayout.addView(it, params)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val offset = Rect()
        // getLocalVisibleRect overwrites this same rect for each child, so only its boolean result
        // decides visibility.
        getHitRect(offset)

        // The range includes the more tile, so it is reported too, for example as index 3 when
        // there are 3 icons.
        for (index in 0 until binding.facilityListLayout.childCount) {
            // 화면에 보이는 항목 중 처음 노출된 항목만 Impression 처리합니다.
            if (binding.facilityListLayout.getChildAt(index).getLocalVisibleRect(offset) &&
                !impressedIndexes.contains(index)) {
                impressedIndexes.add(index)
                impressionListener?.onImpression(index)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // performClick runs on every finger lift, even at the end of a scroll gesture, and the
        // scroll view's own result is still returned.
        if(ev.action == MotionEvent.ACTION_UP) performClick()
        return super.onTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        // Returns true whether or not any click listener handled the click.
        super.performClick()

        return true
    }

    fun setOnClickListener(listener: OnCommonClickListener<FacilityVO>?) {
        this.clickListener = listener
    }

    fun setOnImpressionListener(listener: OnCommonImpressionListener<Int>?) {
        this.impressionListener = listener
    }

    /**
     * The vo captured when the tiles were built is sent, not the facility field.
     */
    private fun FacilityDetailIconView.dispatchIconClick(vo: FacilityVO, view: View) {
        ClickHookDispatcher.setOnClickListener(view) {
            clickListener?.onClick(vo)
        }
    }

    /**
     * This reads the facility field when the tap happens, so it sends the most recently bound
     * facility.
     */
    private fun FacilityDetailIconView.dispatchMoreClick(view: View) {
        ClickHookDispatcher.setOnClickListener(view) {
            clickListener?.onClick(facility)
        }
    }
}
