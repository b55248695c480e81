/*
 * Hosts at most one positioned banner for the slot named by the XML position attribute. Each
 * updateBanner call clears the children, then binds only if the banner's position equals this
 * slot's. The content goes to a PositionedBannerRegisteredViewFactory, which picks a factory by
 * the content's class. The new view is added and given start and end margins by banner size, and
 * the layout is shown when a view was bound and hidden otherwise.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.log.MemberLogFacade
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PositionedBannerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    internal lateinit var memberLogFacade: MemberLogFacade

    private val viewFactory: PositionedBannerAbstractViewFactory<Any> = PositionedBannerRegisteredViewFactory(this)

    /**
     * Empty when the attribute is missing, so in that case only a banner whose position is empty
     * binds.
     */
    private var position: String = ""

    private var largeMargin: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PositionedBannerFrameLayout).apply {
            position = getString(R.styleable.PositionedBannerFrameLayout_positionedBanner_position).orEmpty()
            largeMargin =
                getDimensionPixelOffset(R.styleable.PositionedBannerFrameLayout_positionedBanner_largeContentHorizontalMargin, 0)
            recycle()
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun applyMargin(view: View, size: PositionedBanner.Size): View? {
        // addView gives a child that has no params the margin-capable defaults from
        // generateDefaultLayoutParams; other param types yield null, so bindBanner reports
        // failure.
        return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            val margin = when (size) {
                PositionedBanner.Size.LARGE -> largeMargin
                PositionedBanner.Size.FULL -> 0
            }
            marginStart = margin
            marginEnd = margin
            view.layoutParams = this
        }?.let { view }
    }

    private fun bindBanner(banner: PositionedBanner): Boolean {
        // Cleared first, so a mismatched or unbuildable banner leaves the slot empty.
        removeAllViews()
        // position 이 다르면 binding 하지 않음
        if (position != banner.position) {
            return false
        }
        return viewFactory.createView(banner.content)
            ?.let { view ->
                addView(view)
                applyMargin(view, banner.size)
            } != null
    }

    fun updateBanner(positionedBanner: PositionedBanner) {
        if (bindBanner(positionedBanner)) setVisible() else setGone()
    }
}
