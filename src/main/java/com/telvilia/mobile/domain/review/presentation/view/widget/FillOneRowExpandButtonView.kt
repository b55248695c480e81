/*
 * Shows a white, fully clickable row that switches between expanded and collapsed, with a matching
 * label and arrow icon on its inner TextButton. A click flips the flag through setExpand, which
 * redraws the icon and the text, and only then reports the new state to the registered listener.
 * Calling setExpand directly redraws the row but notifies no one.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class FillOneRowExpandButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val expandButton: TextButton

    /**
     * This is the icon shown while expanded. Both icons load on first use and are then reused, so
     * a null result stays null for the life of the view.
     */
    private val expandDrawable: Drawable? by lazy { loadExpandIcon(context) }

    private val collapseDrawable: Drawable? by lazy { loadCollapseIcon(context) }

    private var expanded: Boolean = false

    private var onExpandStateChangedListener: ((Boolean) -> Unit)? = null

    init {
        View.inflate(context, R.layout.fill_one_row_expand_button_view, this)
        setBackgroundColor(context.getColorSafely(R.color.rds_white))
        expandButton = findViewById(R.id.expand_button)
        // The click handler sits on the whole layout, not only on the inner button.
        ClickHookDispatcher.setOnClickListener(this) { toggleExpand() }
    }

    private fun toggleExpand() {
        setExpand(!expanded)
        // This reads the field after setExpand has updated it, so the listener gets the new state,
        // e.g. true after the first click from the default false.
        onExpandStateChangedListener?.invoke(expanded)
    }

    private fun loadCollapseIcon(context: Context): Drawable? {
        return context.getDrawableSafely(R.drawable.rds_ic_arrow_down_outline)
    }

    private fun loadExpandIcon(context: Context): Drawable? {
        return context.getDrawableSafely(R.drawable.rds_ic_arrow_up_outline)
    }

    private fun updateEndIcon() {
        if (expanded) {
            // If an icon failed to load, the button keeps whatever end icon it had before.
            expandDrawable?.let { expandButton.setEndIcon(it) }
        } else {
            collapseDrawable?.let { expandButton.setEndIcon(it) }
        }
    }

    private fun updateText() {
        expandButton.setText(
            if (expanded) {
                context.getText(R.string.fold)
            } else {
                context.getText(R.string.see_details)
            }
        )
    }

    fun setExpand(expanded: Boolean) {
        this.expanded = expanded
        updateEndIcon()
        updateText()
    }

    fun setOnExpandStateChangedListener(callback: ((Boolean) -> Unit)) {
        this.onExpandStateChangedListener = callback
    }
}
