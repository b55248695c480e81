/*
 * Supplies a BannerRollingItemView for each list row of the COUNT_CLICK_IMAGE_PAGER subview type.
 * createView returns an empty placeholder view for unusable entities. Otherwise it reuses a
 * convertView whose tagged holder has the same subview type, or builds a new banner and holder. It
 * then binds the entity and stores the holder as the view's tag for the next reuse.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 * 배너롤링 하는 부분 delegate
 */

public class BannerRollingListItemDelegate extends ListItemDelegate {
    public BannerRollingListItemDelegate() {
        super(SubViewType.COUNT_CLICK_IMAGE_PAGER);
    }

    @Override
    public View createView(Context context, String viewType, int position, ViewGroup parent, View convertView, List<ListItemEntity> dataItems, boolean isAutoScrolling) {
        // Uses the same test as BannerRollingItemView.bindItem. An invalid row gets a bare View
        // with no holder tag, so it is never picked up as reusable later.
        if(isInvalidEntity(dataItems.get(position))) {
            return new View(context);
        }
        ViewHolder viewHolder;
        View view;
        if (isReusable(convertView)) {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            view = createItemView(context);
            viewHolder = createHolder(view);
        }
        bindHolder(position, viewHolder, dataItems);
        view.setTag(viewHolder);
        return view;
    }
    private boolean isInvalidEntity(ListItemEntity viewEntity) {
        return !(viewEntity instanceof GroupBase) || CollectionUtil.isEmpty(((GroupBase) viewEntity).getEntityList())
                || !(viewEntity instanceof LinkGroupEntity);
    }

    private void bindHolder(final int position, final ViewHolder viewHolder, final List<ListItemEntity> dataItems) {
        ListItemEntity viewEntity = dataItems.get(position);
        // No event sender is passed, so adapters created for these banners get only the entity's
        // item listener.
        viewHolder.itemView.bindItem(viewEntity, null);
    }

    private ViewHolder createHolder(View view) {
        // Tagging the holder with subViewType lets isReusable reject views built by other
        // delegates.
        return new ViewHolder(view, subViewType);
    }

    private View createItemView(Context context) {
        BannerRollingItemView itemView =  new BannerRollingItemView(context);
        return itemView;
    }

    private boolean isReusable(View convertView) {
        // Reuse needs a non-null view whose tag is this ViewHolder class with a matching subview
        // type.
        return !(convertView == null) && convertView.getTag() instanceof ViewHolder
                && ((ViewHolder) convertView.getTag()).viewType == subViewType;
    }

    private static class ViewHolder {
        SubViewType viewType;
        public BannerRollingItemView itemView;

        public ViewHolder(View itemView, SubViewType viewType) {
            this.viewType = viewType;
            // itemView stays null for any other view class. createItemView always returns a
            // BannerRollingItemView, so bindHolder can call it directly.
            if(itemView instanceof BannerRollingItemView) {
                this.itemView = (BannerRollingItemView) itemView;
            }
        }
    }
}
