/*
 * Supplies the list row for the preference category widget. It builds a PreferenceCategoryView, or
 * reuses a recycled one, and passes the row's LinkGroupEntity to it. A nested holder saved as the
 * view's tag records the view and the sub view type it was created for, and reuse depends on that
 * type.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class PreferenceCategoryListItemDelegate extends ListItemDelegate {
    public PreferenceCategoryListItemDelegate() {
        super(SubViewType.PREFERENCE_CATEGORY);
    }

    @Override
    public View createView(Context context, String related, int position, ViewGroup parent, View convertView, List<ListItemEntity> list, boolean isScrolling) {
        // The entity at this position must be a LinkGroupEntity; the cast is not checked.
        LinkGroupEntity linkGroupEntity = (LinkGroupEntity) list.get(position);
        ViewHolder viewHolder;
        // Any convertView that fails the reuse check is discarded and a new view built, so binding
        // always targets a view of this row kind.
        if (isReusable(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = createView(context);
            viewHolder = new ViewHolder(convertView, linkGroupEntity.getSubViewType());
        }

        bindViewHolder(viewHolder, linkGroupEntity);
        convertView.setTag(viewHolder);

        return convertView;
    }

    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }
        // Reuse needs the tag to be this delegate's holder and its stored type to equal the
        // PREFERENCE_CATEGORY type given in the constructor.
        return convertView.getTag() instanceof ViewHolder && ((ViewHolder) convertView.getTag()).subViewType == subViewType;
    }

    private View createView(final Context context) {
        return new PreferenceCategoryView(context);
    }

    private void bindViewHolder(ViewHolder viewHolder, LinkGroupEntity linkGroupEntity) {
        if (viewHolder.categoryView != null) {
            viewHolder.categoryView.setData(linkGroupEntity);
        }
    }

    /**
     * categoryView stays null for any other view class, and bindViewHolder then leaves the row
     * unbound.
     */
    static class ViewHolder {
        public ViewHolder(View view, SubViewType subViewType) {
            this.subViewType = subViewType;
            if (view instanceof PreferenceCategoryView) {
                categoryView = (PreferenceCategoryView) view;
            }
        }

        public SubViewType subViewType;
        public PreferenceCategoryView categoryView;
    }
}
