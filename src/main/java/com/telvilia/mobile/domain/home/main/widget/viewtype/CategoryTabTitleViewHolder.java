/*
 * Binds a category tab title view from banner data. bindView keeps the view only if it is a
 * CategoryTabTitleView. The later bind calls then set its title resource, event listener and style
 * from the entity. Nothing is applied while no view has been stored.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class CategoryTabTitleViewHolder extends ViewHolder {

    public CategoryTabTitleView titleView;

    public CategoryTabTitleViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> list, int position) {
        if (view instanceof CategoryTabTitleView) {
            titleView = (CategoryTabTitleView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity entity, ViewEventSender viewEventSender) {
        // Non-banner entities are ignored. The title is only updated when extras exist, but the
        // event listener is set in every case.
        if (titleView != null && entity instanceof BannerEntity) {
            BannerEntity bannerEntity = (BannerEntity) entity;

            if (bannerEntity.getExtras() != null) {
                titleView.setTitleResource(bannerEntity.getExtras().getPreferenceCategoryId());
            }
            titleView.setItemEventListener(entity.getItemEventListener());
        }
    }

    @Override
    public void bindEntity(ListItemEntity entity) {
        super.bindEntity(entity);
        if (entity == null) {
            return;
        }
        if (titleView != null) {
            // The entity is cast to BannerEntity without a check, so any non-null entity passed
            // here must be a banner.
            titleView.setStyle(((BannerEntity) entity).getStyle());
        }
    }
}
