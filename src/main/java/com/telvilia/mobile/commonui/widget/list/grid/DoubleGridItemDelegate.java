/*
 * Binds one list row of the double-grid kind. createView reuses a recycled row when its tag holds
 * a ViewHolder made for this delegate's subViewType; otherwise it builds a new DoubleGridView with
 * a fresh holder. It then hands the item at the position to the grid view and applies group
 * styling, taken from the item itself or decided by the entry after it. The holder is stored back
 * in the view tag so the next call can recognize the view.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class DoubleGridItemDelegate extends ListItemDelegate {

    public DoubleGridItemDelegate() {
        super(SubViewType.DOUBLE_GRID);
    }

    @Override
    public View createView(Context context, String templateName, final int position,
                           ViewGroup parent, View convertView, List<ListItemEntity> itemList,
                           boolean parentScrolled) {

        ViewHolder holder;

        // A recycled view with a missing or foreign tag is discarded rather than cast, because
        // ViewHolder assumes its view is a DoubleGridView.
        if (canReuseView(convertView)) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = createGridView(context);
            holder = createViewHolder(convertView);
        }

        // Clears any listener that a recycled row may still carry from the item it showed before.
        convertView.setOnClickListener(null);

        bindItem(itemList.get(position), holder, position);
        bindGroupStyle(itemList, position, holder);

        // Tagging every returned view, new or reused, is what lets canReuseView accept it on a
        // later call.
        convertView.setTag(holder);

        return convertView;
    }

    /**
     * A group item with its own style gets that style. Otherwise, if the next entry is a
     * LinkEntity whose group type is CARD_GROUP_MORE, the bottom baseline is hidden. Example: at
     * position 3, an unstyled item followed by such a link at 4 hides the baseline. For the last
     * item the check is skipped, because index 4 fails isValidIndex.
     */
    private void bindGroupStyle(List<ListItemEntity> itemList, int position, ViewHolder holder) {
        boolean styleInGroupHead =
                itemList.get(position) instanceof MixedProductGroupEntity
                        && ((MixedProductGroupEntity) itemList.get(position)).getStyle() != null;
        if (!styleInGroupHead) {
            if (CollectionUtil.isValidIndex(itemList, position + 1)) {
                ListItemEntity moreItem = itemList.get(position + 1);
                if (moreItem instanceof LinkEntity && DoubleGridGroupType.CARD_GROUP_MORE.name().equals(moreItem.getGroupType())) {
                    holder.gridView.setBottomBaselineVisibility(false);
                }
            }
            return;
        }

        MixedProductGroupEntity entity = (MixedProductGroupEntity) itemList.get(position);
        StyleVO style = entity.getStyle();

        holder.gridView.setStyle(style);
    }

    private void bindItem(ListItemEntity item, ViewHolder holder, int position) {
        if (holder.gridView == null) {
            return;
        }

        holder.gridView.setItem(item, position, viewMode);
    }

    private View createGridView(Context context) {
        return new DoubleGridView(context);
    }

    private ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView, subViewType);
    }

    private boolean canReuseView(View convertView) {
        if (convertView == null) {
            return false;
        }

        // Both checks are needed: the instanceof check guards the cast, and the viewType match
        // keeps a holder built for another sub-view type from being reused.
        return (convertView.getTag() instanceof ViewHolder && ((ViewHolder) convertView.getTag()).viewType == subViewType);
    }

    @Override
    public void onViewCreated(Context context, int position, List<ListItemEntity> itemList) {
    }

    /**
     * Carries the sub-view type the view was built for, which canReuseView compares, and the grid
     * view itself. The constructor casts, so the view passed in must be a DoubleGridView, as
     * createGridView returns.
     */
    public static class ViewHolder {
        SubViewType viewType;
        private DoubleGridView gridView;

        public ViewHolder(View convertView, SubViewType subViewType) {
            this.viewType = subViewType;
            gridView = (DoubleGridView) convertView;
        }

        public DoubleGridView getGridView() {
            return gridView;
        }
    }
}
