/*
 * Moves a single child view between two paired FrameLayout containers, so that only one of them
 * holds it at a time. Child 0 is a Space placeholder. When the view leaves, the placeholder takes
 * the view's last measured size and is shown. When the view returns, the placeholder goes back to
 * WRAP_CONTENT and GONE. pairWith must run before attachView or detachView can move the view
 * between shares.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.annotation.IdRes

open class ViewShare<T : View> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface AttachListener<T> {
        fun onAttached(view: T)
    }

    var view: T? = null
        /**
         * The setter is private, so only setViewById and pairWith assign the view. It inserts the
         * placeholder at index 0 first, because placeHolder reads child 0.
         */
        private set(value) {
            if (!hasPlaceHolder()) {
                addPlaceHolder()
            }
            field = value
        }

    /** null일 수 있음 */
    private var attachListener: AttachListener<T>? = null
    private var pairedShare: ViewShare<T>? = null

    private val placeHolder: View
        get() = getChildAt(0)

    private fun addPlaceHolder() {
        addView(Space(context), 0)
        resetPlaceHolder()
    }

    private fun syncPlaceHolderSize() {
        val view = view
        if (view != null) {
            placeHolder.layoutParams.width = view.measuredWidth
            placeHolder.layoutParams.height = view.measuredHeight
            placeHolder.visibility = View.VISIBLE
        }
    }

    private fun addViewToContainer() {
        val view = view
        // The parent check makes repeated attaches a no-op, so the listener fires only when the
        // view actually moves in.
        if (view != null && view.parent != this) {
            addView(view)
            resetPlaceHolder()
            // callback
            attachListener?.onAttached(view)
        }
    }

    private fun removeViewFromContainer() {
        val view = view
        if (view != null && view.parent == this) {
            // The view's size is copied into the placeholder before removal, so this share keeps
            // the space the view used.
            syncPlaceHolderSize()
            removeView(view)
        }
    }

    /**
     * 첫 번째 자식이 placeholder(Space)인지 확인한다.
     */
    private fun hasPlaceHolder(): Boolean {
        return childCount > 0 && getChildAt(0) is Space
    }

    private fun resetPlaceHolder() {
        placeHolder.layoutParams.width = LayoutParams.WRAP_CONTENT
        placeHolder.layoutParams.height = LayoutParams.WRAP_CONTENT
        placeHolder.visibility = View.GONE
    }

    fun detachView() {
        removeViewFromContainer()
        // After removing the view here, hands it to the paired share. Without a pair, the view
        // simply leaves this container.
        pairedShare?.addViewToContainer()
    }

    fun pairWith(friend: ViewShare<T>) {

        // The friend drops any view it holds, then shares this one's view reference. The view
        // stays in whichever container it is in now.
        friend.removeViewFromContainer()
        friend.view = this.view

        this.pairedShare = friend
        friend.pairedShare = this
    }

    fun attachView() {
        // The order matters: the pair must release the view before addView here, since a view can
        // have only one parent.
        pairedShare?.removeViewFromContainer()
        addViewToContainer()
    }

    fun setAttachListener(listener: AttachListener<T>) {
        this.attachListener = listener
    }

    fun setViewById(@IdRes id: Int) {
        // findViewById also searches this share's own descendants. When no view matches, the
        // current view is left unchanged.
        val view = findViewById<T>(id)
        if (view != null) {
            this.view = view
        }
    }
}
