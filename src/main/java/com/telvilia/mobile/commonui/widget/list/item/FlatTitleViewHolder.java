/*
 * Holds a FlatTitleView for one list slot and passes entities to it. bindView caches the view only
 * when it is a FlatTitleView. The two entity binders then apply data and style to that cached
 * view, and do nothing while the view or the entity is null.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class FlatTitleViewHolder extends ViewHolder {
    public FlatTitleView flatTitleView;

    public FlatTitleViewHolder(final SubViewType statelessViewType) {
        super(statelessViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> list, int position) {
        if (view instanceof FlatTitleView) {
            flatTitleView = (FlatTitleView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity entity, final ViewEventSender sender) {
        // The sender is ignored; this path sets only the view data, and the style comes from
        // bindEntity.
        if (entity != null && flatTitleView != null) {
            flatTitleView.setViewData(entity);
        }
    }

    @Override
    public void bindEntity(ListItemEntity entity) {
        super.bindEntity(entity);
        if (entity != null && flatTitleView != null) {
            // The entity must be a BannerEntity here; any other non-null type fails this cast.
            flatTitleView.setStyle(((BannerEntity) entity).getStyle());
        }
    }

}
