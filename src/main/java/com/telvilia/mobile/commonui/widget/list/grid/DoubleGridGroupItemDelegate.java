/*
 * Supplies views for DOUBLE_GRID_GROUP list rows. createView reuses a convert view only if its tag
 * is a holder of this delivery type, and otherwise builds a new DoubleGridGroupView. It then
 * passes the row entity to the group view and applies the entity's style. Inner click listeners
 * reach the group view through the holder's setInnerListeners.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class DoubleGridGroupItemDelegate extends ListItemDelegate {

    public DoubleGridGroupItemDelegate() {
        super(SubViewType.DOUBLE_GRID_GROUP);
    }

    @Override
    public View createView(Context context, String uri, int position, ViewGroup parent, View convertView, List<ListItemEntity> data, boolean pooled) {
        ViewHolder viewHolder;

        // Reusing views created for another sub-view type would hand a view of the wrong class to
        // the holder cast.
        if (isReusable(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = createGroupView(context);
            viewHolder = createViewHolder(convertView);
        }

        // Clears any row click listener left from an earlier use, so the row itself is not
        // clickable.
        convertView.setOnClickListener(null);

        ListItemEntity listItemEntity = data.get(position);

        // Data is bound before the style is applied, and both read the same list entry.
        bindData(listItemEntity, viewHolder);
        bindEntityAt(data, position, viewHolder);

        // The tag is set again on reused views as well; isReusable checks it on the next recycle.
        convertView.setTag(viewHolder);
        return convertView;
    }

    private View createGroupView(Context context) {
        return new DoubleGridGroupView(context);
    }

    private ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView, this.subViewType);
    }

    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }

        Object tag = convertView.getTag();
        // Requires both a holder of this class and a matching subViewType, so a holder from
        // another delegate type is never reused.
        return tag instanceof ViewHolder && ((ViewHolder) tag).subViewType == DoubleGridGroupItemDelegate.this.subViewType;
    }

    private void bindData(ListItemEntity listItemEntity, ViewHolder viewHolder) {
        viewHolder.groupView.setData(listItemEntity);
    }

    private void bindEntityAt(List<ListItemEntity> entities, int position, ViewHolder viewHolder) {
        viewHolder.bindEntity(entities.get(position));
    }

    public static class ViewHolder {
        SubViewType subViewType;
        DoubleGridGroupView groupView;

        public ViewHolder(View view, SubViewType subViewType) {
            this.subViewType = subViewType;
            groupView = (DoubleGridGroupView) view;
        }

        /**
         * Only MixedProductGroupEntity carries a style. Other entities return early and keep
         * whatever style the view had before. A null style is replaced by a default StyleVO, so a
         * reused view gets default styling instead of the previous row's style.
         */
        public void bindEntity(ListItemEntity entity) {
            if (!(entity instanceof MixedProductGroupEntity)) {
                return;
            }

            StyleVO styleVO = ((MixedProductGroupEntity) entity).getStyle();
            if (styleVO == null) {
                styleVO = new StyleVO();
            }
            WidgetUtil.applyStyle(groupView, styleVO);
        }

        /**
         * Forwards the listeners to the group view; the null check covers holders whose view was
         * not set.
         */
        public void setInnerListeners(ViewInnerItemListener.ClickListener clickListener, ViewEventSender eventSender) {
            if (groupView != null) {
                groupView.setInnerListeners(clickListener, eventSender);
            }
        }
    }
}
