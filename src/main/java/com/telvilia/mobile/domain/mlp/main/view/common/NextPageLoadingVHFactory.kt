/*
 * A loading-footer view holder factory that keeps only the last PlaceHolderWidget it created and
 * shows or hides it according to a remembered visible flag. show and hide set the flag and apply
 * it to the container and its direct children, and bindItem reapplies it so a rebound holder
 * matches the latest call. The bottom margin is stored so later containers can receive it.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LoadingFooterVHFactory
import com.telvilia.mobile.domain.mlp.widgetplatform.PlaceHolderWidget

class NextPageLoadingVHFactory : LoadingFooterVHFactory() {
    /**
     * Only the most recently created container is tracked; show, hide and setBottomMargin do not
     * reach holders created earlier.
     */
    private var container: ViewGroup? = null
    private var visible: Boolean = false
    private var bottomMargin: Int = 0

    private fun applyVisibility() {
        container?.visibility = if (visible) View.VISIBLE else View.GONE
        container?.children?.forEach {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun hide() {
        visible = false

        container?.visibility = View.GONE
        applyVisibility()
    }

    /**
     * The stored margin is applied only if the new container already has MarginLayoutParams at
     * this point; the value itself stays saved either way.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val container = PlaceHolderWidget(parent.context).also {
            this@NextPageLoadingVHFactory.container = it
        }
        setBottomMargin(bottomMargin)
        return object : CommonViewHolder<CommonListEntity>(container) {
            override fun bindItem(item: CommonListEntity?) {
                // The placeholder is bound with no data, then the current visible flag is
                // reapplied.
                container.bindData(null, null)
                applyVisibility()
            }
        }
    }

    /**
     * The margin value is stored even when there is no container or no MarginLayoutParams, so a
     * later createViewHolder can use it.
     */
    fun setBottomMargin(bottomMargin: Int) {
        container?.layoutParams
            ?.let { it as? ViewGroup.MarginLayoutParams }
            ?.setMargins(0, 0, 0, bottomMargin)

        this.bottomMargin = bottomMargin
    }

    override fun show() {
        visible = true

        container?.visibility = View.VISIBLE
        applyVisibility()
    }
}
