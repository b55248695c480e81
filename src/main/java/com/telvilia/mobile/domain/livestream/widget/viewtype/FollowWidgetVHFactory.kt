/*
 * Manages a LiveFollowWidgetView shown as an adapter header that is added only on the first
 * updateWidget and removed by detachWidget. headerAttached records whether this factory is
 * registered as a header, so later updates push data into the existing view instead of adding the
 * header again. The latest entity is cached so that a view created after registration starts with
 * current data.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.widget.view.LiveFollowWidgetView

class FollowWidgetVHFactory : CommonViewHolderFactory<CommonListEntity> {
    private var headerAttached = false
    private var widgetEntity: FollowWidgetEntity? = null
    private var widgetView: LiveFollowWidgetView? = null

    /**
     * A null entity is stored and passed on as it is.
     */
    fun updateWidget(adapter: CommonListAdapter, entity: FollowWidgetEntity?) {
        widgetEntity = entity
        if (headerAttached) {
            widgetView?.setData(entity)
        } else {
            adapter.addHeaderViewFactory(this, true)
            // Set after registering, so the next call takes the setData branch.
            headerAttached = true
        }
    }

    /**
     * Does nothing when no header is attached. The cached entity and view are kept, so a later
     * updateWidget registers the header again.
     */
    fun detachWidget(adapter: CommonListAdapter) {
        if (headerAttached) {
            adapter.removeHeaderViewFactory(this, true)
            headerAttached = false
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return DefaultCommonViewHolder.create(LiveFollowWidgetView(parent.context).apply {
            // Kept so that updateWidget can refresh this view without rebinding.
            widgetView = this
            setData(widgetEntity)
        })
    }
}
