/*
 * Provides shared matching and divider lookup for per-widget RecyclerView decorations.
 * updateItemOffsets and draw first narrow the CommonListEntity through getEntity, which requires
 * the widget's runtime class to be assignable to widgetClass and accept() to pass. Only then is
 * the subclass's setOffsets or drawDivider called, and the Boolean result reports whether this
 * decoration handled the widget. Subclasses reuse the four ColorDrawable fields, resetting bounds
 * and color before each draw, and resolve a DividerType to a pixel weight and color through the
 * two Divider instances.
 */
package com.telvilia.mobile.domain.mlp.main.view.decorate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.rds.parts.Divider

abstract class MlpBaseWidgetDecoration<T : CommonListEntity>(
    val context: Context,
    private val widgetClass: Class<*>
) : MlpWidgetDecoration {

    companion object {
        const val TAG = "MlpBaseWidgetDecoration"
    }

    val topDrawable: ColorDrawable = ColorDrawable()

    val bottomDrawable: ColorDrawable = ColorDrawable()

    val leftDrawable: ColorDrawable = ColorDrawable()

    val rightDrawable: ColorDrawable = ColorDrawable()

    private val smallDivider: Divider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
    private val mediumDivider: Divider = Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM)

    /**
     * Null makes accept() match every view type; a subclass overriding it limits the decoration to
     * widgets whose commonViewType equals it.
     */
    open val viewType: CommonViewType?
        get() = null

    // Returns the widget as T only when it is of the handled class and passes accept()
    private fun getEntity(widget: CommonListEntity): T? {
        if (!widgetClass.isAssignableFrom(widget.javaClass)) {
            return null
        }

        // T is erased, so this cast is unchecked; the isAssignableFrom test above makes it hold
        // provided widgetClass is T's class.
        @Suppress("UNCHECKED_CAST")
        val entity = widget as T
        return if (accept(entity)) entity else null
    }

    open fun accept(widget: T): Boolean {
        return viewType == null || viewType == widget.commonViewType
    }

    override fun updateItemOffsets(outRect: Rect, view: View, parent: RecyclerView, widget: CommonListEntity): Boolean {
        val entity = getEntity(widget)
        if (entity != null) {
            setOffsets(outRect, view, entity)
            return true
        }
        return false
    }

    override fun draw(canvas: Canvas, view: View, parent: RecyclerView, widget: CommonListEntity): Boolean {
        val entity = getEntity(widget)
        if (entity != null) {
            drawDivider(canvas, view, parent, entity)
            return true
        }
        return false
    }

    fun getDividerColor(dividerType: DividerType): Int {
        // Only SMALL and MEDIUM have a color; any other type yields 0, which as an ARGB int is
        // fully transparent.
        return when (dividerType) {
            DividerType.SMALL -> smallDivider.dividerColor
            DividerType.MEDIUM -> mediumDivider.dividerColor
            else -> 0
        }
    }

    fun getDividerWeight(dividerType: DividerType?): Int {
        // A null type and any type other than SMALL or MEDIUM both give weight 0, so no space is
        // reserved for that side.
        if (dividerType == null) return 0
        return when (dividerType) {
            DividerType.SMALL -> smallDivider.dividerWeight
            DividerType.MEDIUM -> mediumDivider.dividerWeight
            else -> 0
        }
    }

    abstract fun setOffsets(outRect: Rect, view: View, widget: T)

    abstract fun drawDivider(canvas: Canvas, view: View, parent: RecyclerView, widget: T)
}
