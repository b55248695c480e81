/*
 * Acts as an invisible list item that sends an exposure log the first time it is really visible on
 * screen and then takes itself out of the layout. setData adds a transparent divider one pixel
 * high, so the item has an area that can be visible, and registers a pre-draw listener that checks
 * visibility before each frame. When the view is shown and its visible rectangle is not empty, the
 * listener sends the log, unregisters itself, removes the divider and sets the view to gone.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.ShortTermGhostLogEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "SHORT_TERM_TRANSPARENT_GHOST_LOG_VIEW")
class ShortTermViewForGhostLog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle), IViewHolder<ShortTermGhostLogEntity>, ProductDetailScopedModuleStoreBinder {

    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    override fun setData(entity: ShortTermGhostLogEntity?) {
        val itemEntity = entity?.entity
        // A missing entity, inner entity or logging value leaves the view untouched, with no
        // divider added and no listener registered.
        if (entity == null || itemEntity == null || itemEntity.logging == null) {
            return
        }

        this.setVisible()

        // The divider is match-parent wide, 1 px high and transparent, so it takes up screen area
        // without drawing anything visible.
        Divider.create(context, Divider.Style.HORIZONTAL_SMALL).also { dividerView ->
            dividerView.layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, 1)
            dividerView.setDividerColor(dividerView.context.getColorSafely(R.color.rds_transparent))
            addView(dividerView)
        }

        viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val globalVisibleRect = Rect()
                        // getGlobalVisibleRect returns false when no part of the view is on
                        // screen. The area check also rejects a rectangle of zero width or height:
                        // 1080 by 0 gives area 0, so no log is sent.
                        val visibleFlag = getGlobalVisibleRect(globalVisibleRect)
                        val area = globalVisibleRect.width() * globalVisibleRect.height()

                        // View is shown and at least partly visible on screen
                        if (isShown
                                && visibility == VISIBLE
                                && visibleFlag
                                && area > 0) {
                            // The listener uses the entity captured when setData registered it.
                            ComponentLogFacade.sendExposureLogs(entity.loggingVO)

                            // remove listener after calling
                            viewTreeObserver.removeOnPreDrawListener(this)
                            // clear children and hide the view
                            removeAllViews()
                            setGone()
                        }

                        // Returning true lets the current frame draw whether or not the log was
                        // sent.
                        return true
                    }
                }
        )
    }

    override fun adjustStyle(entity: ShortTermGhostLogEntity?) {
        // no-op
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }
}
