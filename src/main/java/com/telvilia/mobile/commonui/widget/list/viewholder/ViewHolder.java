/*
 * Abstract base for list view holders that keeps the SubViewType it was built for and the current
 * ViewMode. Subclasses must bind a view and bind an entity with an event sender, while plain
 * entity binding is optional.
 */
package com.telvilia.mobile.commonui.widget.list.viewholder;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;

import java.util.List;

public abstract class ViewHolder {

    public ViewMode viewMode;
    public SubViewType subViewType;

    public ViewHolder(final SubViewType subViewType) {
        this.subViewType = subViewType;
    }

    public abstract void bindView(final View api, final List<ListItemEntity> list, final int position);

    /**
     * Empty by default, so a subclass overrides it only when it binds without a sender.
     */
    public void bindEntity(final ListItemEntity entity) {

    }

    public abstract void bindEntityWithSender(final ListItemEntity entity, final ViewEventSender sender);

    public void setViewMode(final ViewMode viewMode) {
        this.viewMode = viewMode;
    }
}
