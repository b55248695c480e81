/*
 * Holds whichever category row view the list hands it, either a full category list view or a quick
 * category view, and forwards entity data to it. bindView must run first: it stores the view, and
 * only a CategoryListItemView is set up with the entity at that position. The bind methods and the
 * listener setter do nothing while no view is stored. When both fields are set, the category view
 * takes priority.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class CategoryListItemViewHolder extends ViewHolder {

    public CategoryListItemView categoryView;
    public QuickCategoryItemView quickCategoryView;

    public CategoryListItemViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> list, int position) {
        // The fields are never cleared, so a view stored by an earlier call stays referenced when
        // a later call stores the other type.
        if (view instanceof CategoryListItemView) {
            categoryView = (CategoryListItemView) view;
            categoryView.setUpView(list.get(position));
        } else if (view instanceof QuickCategoryItemView) {
            quickCategoryView = (QuickCategoryItemView) view;
        }
    }

    /**
     * The sender is not used; null entities are skipped, and only one stored view receives
     * setData.
     */
    @Override
    public void bindEntityWithSender(ListItemEntity entity, ViewEventSender viewEventSender) {
        if (entity == null) {
            return;
        }
        if (categoryView != null) {
            categoryView.setData(entity);
        } else if (quickCategoryView != null) {
            quickCategoryView.setData(entity);
        }
    }

    @Override
    public void bindEntity(ListItemEntity entity) {
        super.bindEntity(entity);
        if (entity == null) {
            return;
        }
        if (categoryView != null) {
            categoryView.bindEntity(entity);
        } else if (quickCategoryView != null) {
            quickCategoryView.bindEntity(entity);
        }

    }

    /**
     * Only the full category view takes the click listener; before bindView, or for a quick view,
     * this does nothing.
     */
    public void setInnerItemListener(final ViewInnerItemListener.ClickListener clickListener) {
        if (categoryView != null) {
            categoryView.setInnerItemClickListener(clickListener);
        }
    }
}
