/*
 * Supplies CategoryLinkGroupView rows for the link-category-group sub view type. A recycled view
 * is reused only when its tag is a ViewHolder carrying this delegate's subViewType; otherwise a
 * new group view is created and tagged with a fresh holder. Either way the view then binds the
 * item at the given position from the full list.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class CategoryLinkGroupListItemDelegate extends ListItemDelegate {

    /**
     * Holds only the sub view type; the cell views themselves live inside CategoryLinkGroupView.
     */
    static class ViewHolder {
        SubViewType viewType;

        public ViewHolder(SubViewType viewType) {
            this.viewType = viewType;
        }
    }

    public CategoryLinkGroupListItemDelegate() {
        super(SubViewType.LINK_CATEGORY_GROUP);
    }

    @Override
    public View createView(Context context, String viewType, int position, ViewGroup parent, View convertView, List<ListItemEntity> bindItem, boolean isScrolling) {
        final CategoryLinkGroupView targetView;
        ViewHolder viewHolder;
         // On reuse the convertView is cast directly, so any view tagged with this holder type
         // must be a CategoryLinkGroupView.
         if (isReusable(convertView)) {
            targetView = (CategoryLinkGroupView) convertView;
            viewHolder = (ViewHolder) convertView.getTag();

        } else {
            targetView = createGroupView(context);
             viewHolder = new ViewHolder(subViewType);
        }
        // The whole list and the position are passed, and the view picks its own entity out of the
        // list.
        targetView.bind(position, bindItem);

        targetView.setTag(viewHolder);

        return targetView;
    }

    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }
        return (convertView.getTag() instanceof ViewHolder) && ((ViewHolder) convertView.getTag()).viewType == subViewType;
    }

    private CategoryLinkGroupView createGroupView(Context context) {
        return new CategoryLinkGroupView(context);
    }
}
