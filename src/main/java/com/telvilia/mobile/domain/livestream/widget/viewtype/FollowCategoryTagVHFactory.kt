/*
 * Builds the list row that holds a LiveCategoryView and routes the view's category and tag
 * selections out through optional listener properties. The factory reads the category list, the
 * listeners and tagImageCallBack only inside createViewHolder, so callers set them before the row
 * is first created. Tag selections also go to StreamTracker with trackingPage. The factory keeps
 * the last created view so that a pending category/tag pair can be applied to it once the view's
 * next global layout has happened.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.livehome.widget.LiveCategoryView
import com.telvilia.mobile.domain.livestream.log.StreamTracker

class FollowCategoryTagVHFactory : CommonViewHolderFactory<CommonListEntity> {
    /**
     * Overwritten on each createViewHolder, so it refers only to the most recently created view.
     */
    private var categoryView: LiveCategoryView? = null
    var categories: List<LiveCategoryItemDTO>? = null

    var categorySelectListener: ((LiveCategoryItemDTO) -> Unit)? = null
    var tagSelectListener: ((LiveCategoryTagDTO, Boolean) -> Unit)? = null
    var tagImageCallBack: ((String?) -> Unit)? = null

    lateinit var trackingPage: String
    /**
     * An empty code means no selection is pending, and the layout listener resets both codes to
     * empty after applying them.
     */
    private var pendingCategoryCode: String = ""
    private var pendingTagCode: String = ""

    // Applies the pending category/tag selection once the view has been laid out
    private fun dispatchPendingSelection() {
        if (pendingCategoryCode.isNotEmpty()) {
            // The listener removes itself after its first callback, so the selection is applied
            // once and not again on later layout passes.
            categoryView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    categoryView?.selectCategoryTag(pendingCategoryCode, pendingTagCode)
                    pendingCategoryCode = ""
                    pendingTagCode = ""
                    categoryView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun onCategorySelected(dto: LiveCategoryItemDTO) {
        categorySelectListener?.invoke(dto)
    }

    /**
     * The index is used only for tracking and is not passed to tagSelectListener.
     */
    private fun onTagSelected(dto: LiveCategoryTagDTO, selected: Boolean, index: Int) {
        tagSelectListener?.invoke(dto, selected)
        // trackingPage is lateinit, so a tag click before it has been assigned throws
        // UninitializedPropertyAccessException.
        StreamTracker.sendTagClick(dto, selected, index, trackingPage)
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val containerView = LiveCategoryView(parent.context).apply {
            pageName = "homeFollowTab"
            categoryView = this
            clearTagEnabled = false
            showTagList(false)
            // With categories null, bind is skipped. The callbacks are method references that read
            // the listener properties when they fire, so listeners assigned later still receive
            // events.
            categories?.let { bind(it, ::onCategorySelected, ::onTagSelected) }
            dispatchPendingSelection()
            // Copied once at creation, so reassigning tagImageCallBack on the factory afterwards
            // does not reach a view that already exists.
            categoryView?.tagImageCallBack = this@FollowCategoryTagVHFactory.tagImageCallBack
        }
        return DefaultCommonViewHolder.create(containerView)
    }
}
