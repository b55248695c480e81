/*
 * Supplies list rows of the CLP_DEFAULT sub-view type. It builds or recycles a ClpItemDefaultView
 * and fills it from the entity at the requested position. createView uses the convertView
 * recycling pattern: a ViewHolder stored in the view's tag marks the view as reusable, and a new
 * view gets a new holder. onViewCreated separately reports the row as shown through a MabCaller.
 */
package com.telvilia.mobile.domain.vfp.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.requester.mab.MabCaller;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class ClpDefaultListItemDelegate extends ListItemDelegate {
    /**
     * One tracker per delegate, used for every row this delegate reports.
     */
    private MabCaller mabCaller = new MabCaller();

    public ClpDefaultListItemDelegate() {
        super(SubViewType.CLP_DEFAULT);
    }

    @Override
    public View createView(Context context, String produceType, int positionInEntities,
                           ViewGroup parent, View convertView, List<ListItemEntity> entities, boolean usePreLoadVth) {
        ViewHolder holder = null;
        // A recycled view is reused only when its tag holds a holder of this delegate's sub-view
        // type. Otherwise the parent's background is set, and a new item view and holder are made.
        if (canReuseView(convertView)) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            parent.setBackgroundResource(R.color.light_gray_eeeeee);
            convertView = createItemView(context);
            holder = createViewHolder(convertView);
        }

        bindViewHolder(positionInEntities, holder, entities);
        // The holder is written back to the tag on both paths, so the next recycling pass can find
        // it.
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void onViewCreated(Context context, int position, List<ListItemEntity> entities) {
        // extractMab is not defined in this class. The shown event is sent for the entity at
        // position.
        MabVO mab = extractMab(position, entities);
        mabCaller.trackShown(mab);
    }

    private void bindViewHolder(int position, ViewHolder holder, List<ListItemEntity> itemEntities) {
        ListItemEntity entity = itemEntities.get(position);

        // itemView stays null when the holder wraps a view other than ClpItemDefaultView, so
        // binding is skipped instead of throwing.
        if (holder.itemView != null) {
            holder.itemView.setData(entity);
        }
    }

    private ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView, subViewType);
    }

    private View createItemView(Context context) {
        return new ClpItemDefaultView(context);
    }

    private boolean canReuseView(View convertView) {
        if (convertView == null) {
            return false;
        }

        // Comparing sub-view types keeps a view that another delegate created and tagged from
        // being rebound here.
        return convertView.getTag() instanceof ViewHolder
                && ((ViewHolder) convertView.getTag()).subViewType == subViewType;
    }

    /**
     * Cached in the row view's tag. It records the type it was made for, so canReuseView can match
     * it later.
     */
    static class ViewHolder {
        ClpItemDefaultView itemView;
        SubViewType subViewType;

        ViewHolder(View itemView, SubViewType subViewType) {
            this.subViewType = subViewType;

            if (itemView instanceof ClpItemDefaultView) {
                this.itemView = (ClpItemDefaultView) itemView;
            }
        }
    }
}
