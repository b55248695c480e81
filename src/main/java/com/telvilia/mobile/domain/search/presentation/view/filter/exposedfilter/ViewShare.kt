/*
 * Holds a reference to one descendant of type T, chosen by id, and makes sure a hidden Space
 * placeholder sits at child index 0 once a view is set. getView returns that reference through a
 * safe cast, or null before any view is set.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.exposedfilter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space

import androidx.annotation.IdRes

open class ViewShare<T : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var view: View? = null

    private var attachListener: AttachListener<T>? = null

    /**
     * Assumes child 0 exists; addPlaceholder puts the Space there first, so this getter reaches
     * it.
     */
    private val placeHolder: View
        get() = getChildAt(0)

    private fun addPlaceholder() {
        addView(Space(context), 0)
        configurePlaceholder()
    }

    private fun hasPlaceholder(): Boolean = (childCount > 0 && getChildAt(0) is Space)

    private fun configurePlaceholder() {
        placeHolder.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        placeHolder.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        placeHolder.visibility = View.GONE
    }

    private fun setView(view: T) {
        if (!hasPlaceholder()) {
            addPlaceholder()
        }

        this.view = view
    }

    fun getView(): T? = view as? T

    fun setAttachListener(listener: AttachListener<T>) {
        attachListener = listener
    }

    /**
     * An id with no match leaves the current view unchanged; a match is cast to T without a type
     * check.
     */
    fun setViewById(@IdRes viewId: Int) {
        val type = findViewById<View>(viewId)
        type?.let {
            setView(it as T)
        }
    }

    interface AttachListener<T> {
        fun onAttachedToViewShare(view: T)
    }
}
