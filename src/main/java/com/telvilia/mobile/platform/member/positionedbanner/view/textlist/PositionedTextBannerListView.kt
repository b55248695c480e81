/*
 * Shows a card that holds a vertical list of text banner rows. bind skips null rows and stops
 * early when no rows are left. Otherwise it applies the background colour, corner radius and
 * padding (converted from dp), sets a PositionedTextBannerAdapter, and adds spacing between rows.
 * Every touch is intercepted by the card, so a click anywhere logs a click and opens the content's
 * link. Exposure is logged when bind completes. The MemberLogFacade is injected by Hilt through
 * the generated base class.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view.textlist

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.databinding.MemberViewPositionedTextBannerListBinding
import com.telvilia.mobile.platform.member.dto.ui.PositionedTextBannerListVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.log.MemberLogFacade
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PositionedTextBannerListView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : Hilt_PositionedTextBannerListView(context, set, defStyle) {
    /**
     * Adds itemSpace dp below every row except the last. For example, with 3 rows and a space of
     * 4, rows 0 and 1 get 4dp below them and row 2 gets none.
     */
    private class ItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                outRect.bottom = Dp.toPixels(space, view.context)
            }
        }
    }

    private val binding = MemberViewPositionedTextBannerListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hilt fills this in while the view is constructed, before bind can use it.
     */
    @Inject
    lateinit var memberLogFacade: MemberLogFacade

    init {
        // Elevation is set to zero so the card casts no shadow.
        elevation = 0f
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(content: PositionedTextBannerListVO) {
        // The card becomes visible before the emptiness check, so it stays visible even when bind
        // returns early.
        setVisible()

        // A null list, or one made only of nulls, returns here. In that case no styling, adapter,
        // click handler or exposure log is applied.
        val textBannerList = content.textBannerList?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: return

        content.backgroundColor?.let { background ->
            setCardBackgroundColor(background.parseColorOrDefault())
        }

        // borderRadius is given in dp and converted to pixels for the corner radius.
        radius = Dp.toPixels(content.borderRadius, context).toFloat()

        // Each padding side falls back to 0 when no padding object is present.
        setContentPadding(
            content.padding?.let { Dp.toPixels(it.left, context) } ?: 0,
            content.padding?.let { Dp.toPixels(it.top, context) } ?: 0,
            content.padding?.let { Dp.toPixels(it.right, context) } ?: 0,
            content.padding?.let { Dp.toPixels(it.bottom, context) } ?: 0,
        )

        binding.bannerList.adapter = PositionedTextBannerAdapter(textBannerList)
        // Each call to bind adds one more decoration to the list.
        binding.bannerList.addItemDecoration(ItemDecoration(content.itemSpace))

        // The listener is set on the whole card, which receives every touch because of
        // onInterceptTouchEvent.
        ClickHookDispatcher.setOnClickListener(this) {
            memberLogFacade.doClickTracking(content.logging)
            Member.handleScheme(context, content.link)
        }
        memberLogFacade.doExposureTracking(content.logging)
    }

    // Keep touches away from the list items so the whole card handles the click.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true for every event, including ACTION_DOWN, means the list never gets touches
        // (so it cannot scroll) and all events go to this view's own onTouchEvent.
        return true
    }
}
