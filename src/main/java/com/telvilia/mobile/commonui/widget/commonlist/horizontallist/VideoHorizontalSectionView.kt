/*
 * A horizontal list section that inflates its own layout and hands its container, header, list,
 * footer and background views to BaseHorizontalSectionView through overridden properties. It also
 * tells an optional ListContainerVisibilityChangeCallback when the section disappears, either by
 * leaving the window or by no longer being visible.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.callback.ListContainerVisibilityChangeCallback

class VideoHorizontalSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : BaseHorizontalSectionView(context, attrs, defStyleAttr) {


    override val containerView: ViewGroup
    override val headerContainer: ViewGroup?
    override val recyclerView: RecyclerView
    override val footerTextView: TextView?
    override val backgroundImage: ImageView?

    var lifeCycleCallbackList : ListContainerVisibilityChangeCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_item_horizontal_section, this, true)

        containerView = findViewById(R.id.horizontal_section_view)
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.horizontal_recyclerView)
        footerTextView = findViewById(R.id.footer_text)
        backgroundImage = findViewById(R.id.background_image)

        // Called last, after every overridden view property has been assigned.
        setupViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching and a visibility change can both fire, so onContainerDisappear may be called
        // more than once for one disappearance.
        lifeCycleCallbackList?.onContainerDisappear()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // INVISIBLE and GONE both count as disappearing, and becoming visible again sends nothing
        // here.
        if(visibility != View.VISIBLE) {
            lifeCycleCallbackList?.onContainerDisappear()
        }
    }
}
