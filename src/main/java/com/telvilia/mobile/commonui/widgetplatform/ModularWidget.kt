/*
 * Provides a vertical container for a widget's section views. It can hold one tagged placeholder
 * child, clears its children when it gets a new non-blank tag, and stores a background colour and
 * a bottom margin for callers to read. Bind and window-attach changes are passed to the delegated
 * status holders only while the widget-level events feature is enabled.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.event.WidgetLevelEventsFeature
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutModularWidgetPlaceholderBinding
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatus
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatusHolder
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatusHolderImpl
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatus
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatusHolder
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatusHolderImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import io.reactivex.rxjava3.core.Flowable

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class ModularWidget @JvmOverloads constructor(context: Context,
                        attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), ViewDataStatusHolder by ViewDataStatusHolderImpl(),
                                                    ViewAttachedStatusHolder by ViewAttachedStatusHolderImpl() {

    companion object {
        const val DEFAULT_BOTTOM_MARGIN = 8
        const val TAG_PLACEHOLDER = "placeholder_tag"
    }

    /**
     * This is only stored here. applyBackground sets it, and code outside this class reads it.
     */
    var expectedBottomMargin: Int = 0
        private set

    private val pendingViews: MutableList<View> = mutableListOf()

    init {
        orientation = VERTICAL
    }

    fun applyBackground(color: String?, bottomMargin: Int) {
        // A null colour falls back to the rds_white resource; a non-null one is parsed by
        // WidgetUtil.
        setBackgroundColor(color?.let { WidgetUtil.parseColor(it) } ?: ContextCompat.getColor(context, R.color.rds_white))
        expectedBottomMargin = bottomMargin
    }

    fun notifyPostBind() {
        if (WidgetLevelEventsFeature.INSTANCE.isEnabled()) {
            updateViewDataStatus(ViewDataStatus.POST_BIND)
        }
    }

    fun notifyPreBind() {
        if (WidgetLevelEventsFeature.INSTANCE.isEnabled()) {
            updateViewDataStatus(ViewDataStatus.PRE_BIND)
        }
    }

    fun removePlaceholder() {
        // Only the first child tagged as the placeholder is removed.
        children.firstOrNull { it.tag == TAG_PLACEHOLDER }?.let { removeView(it) }
    }

    fun clearChildrenIf(condition: Boolean) {
        if (condition) {
            removeAllViews()
        }
    }

    fun resetForTag(newTag: String?) {
        // A null or blank tag never clears children, and the same tag again keeps them. If the tag
        // is "a" and then "b" arrives, all children are removed and the tag becomes "b".
        if (!newTag.isNullOrBlank() && newTag != this.tag) {
            removeAllViews()
            this.tag = newTag
        }
    }

    fun addPlaceholder() {
        // This early return stops the method from adding a second placeholder.
        if (children.find { it.tag == TAG_PLACEHOLDER } != null) return
        val placeholderLayoutBinding = LayoutModularWidgetPlaceholderBinding.inflate(LayoutInflater.from(context))
        placeholderLayoutBinding.root.tag = TAG_PLACEHOLDER
        addView(placeholderLayoutBinding.root)
    }

    /**
     * Only direct children are checked, so RecyclerViews nested inside other children are not
     * returned.
     */
    fun getRecyclerViews(): List<RecyclerView> = children.filterIsInstance<RecyclerView>().toList()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(WidgetLevelEventsFeature.INSTANCE.isEnabled()) {
            updateViewAttachedStatus(ViewAttachedStatus.ATTACHED)
        }
    }

    override fun onDetachedFromWindow() {
        // The detached status is reported before the superclass detaches, the reverse of attach,
        // which reports after super.
        if(WidgetLevelEventsFeature.INSTANCE.isEnabled()) {
            updateViewAttachedStatus(ViewAttachedStatus.DETACHED)
        }
        super.onDetachedFromWindow()
    }
}
