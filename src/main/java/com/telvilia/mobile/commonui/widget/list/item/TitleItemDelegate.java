/*
 * Supplies title rows for the list. createView returns null unless the item at the position is a
 * BannerEntity. It otherwise reuses a convertView tagged with a matching holder or builds a new
 * TitleView, then hands the position and entity to TitleView.bindData. The holder keeps only the
 * view type and the TitleView, since the whole row is that view.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class TitleItemDelegate extends ListItemDelegate {
    public TitleItemDelegate() {
        super(SubViewType.HOME_TITLE);
    }

    @Override
    public View createView(final Context context, final String trackingCodePostfix, final int position, final ViewGroup parent, View convertView, final List<ListItemEntity> itemList, final boolean isPaused) {

        // For any other item type callers receive null instead of a view.
        if (!(itemList.get(position) instanceof BannerEntity)) {
            return null;
        }

        BannerEntity bannerEntity = (BannerEntity) itemList.get(position);

        final ViewHolder holder;
        if(canReuse(convertView)) {
            holder = (ViewHolder)convertView.getTag();
        } else {
           // The TitleView is built in code rather than inflated, so no parent layout params are
           // applied here.
           convertView = createTitleView(context);
           holder = createViewHolder(convertView);
        }

        holder.titleView.bindData(position, bannerEntity);
        convertView.setTag(holder);
        return convertView;
    }

    private boolean canReuse(View convertView) {
        if(convertView == null) {
            return  false;
        }

        return (convertView.getTag() instanceof TitleItemDelegate.ViewHolder && ((TitleItemDelegate.ViewHolder) convertView.getTag()).viewType == this.subViewType);
    }

    private View createTitleView(Context context) {
       return new TitleView(context);
    }

    private TitleItemDelegate.ViewHolder createViewHolder(View convertView) {
        TitleItemDelegate.ViewHolder holder = new TitleItemDelegate.ViewHolder();
        holder.viewType = this.subViewType;
        // The cast holds because, whenever a holder is created, the view comes from
        // createTitleView.
        holder.titleView = (TitleView) convertView;
        return holder;
    }

    private static class ViewHolder {
        private SubViewType viewType;
        private TitleView titleView;
    }
}
