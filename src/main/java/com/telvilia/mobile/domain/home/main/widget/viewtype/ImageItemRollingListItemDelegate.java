/*
 * Supplies the list row for large rolling product groups. It builds an ImageItemRollingView, or
 * reuses a recycled one, and pushes the row's MixedProductGroupEntity into it. A small nested
 * holder, stored as the view's tag, carries the view and its sub view type for the reuse check.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class ImageItemRollingListItemDelegate extends ListItemDelegate {
    public ImageItemRollingListItemDelegate() {
        super(SubViewType.PRODUCT_GROUP_ROLLING_LARGE);
    }

    @Override
    public View createView(Context context, String related, int position, ViewGroup parent, View convertView, List<ListItemEntity> list, boolean isScrolling) {
        MixedProductGroupEntity entity = (MixedProductGroupEntity) list.get(position);
        ViewHolder viewHolder;
        // A recycled row is reused only when its tag holder was created for this delegate's sub
        // view type; any other convertView is replaced.
        if (isReusable(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // setProductGroup runs only for a freshly built view. A reused view therefore keeps
            // the padding and stored group of the entity it was first created with, and setData
            // then receives the current entity.
            convertView = createRollingView(context, entity);
            viewHolder = new ViewHolder(convertView, entity.getSubViewType());
        }

        bindViewHolder(viewHolder, entity);
        convertView.setTag(viewHolder);

        return convertView;
    }

    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }
        // The holder's type comes from the entity, while the delegate's type comes from its
        // constructor. A match means the view was built for this row kind.
        return convertView.getTag() instanceof ViewHolder && ((ViewHolder) convertView.getTag()).subViewType == subViewType;
    }

    private View createRollingView(final Context context, final MixedProductGroupEntity entity) {
        final ImageItemRollingView imageItemRollingView = new ImageItemRollingView(context);
        imageItemRollingView.setProductGroup(entity);

        return imageItemRollingView;
    }

    private void bindViewHolder(ViewHolder viewHolder, MixedProductGroupEntity entity) {
        if (viewHolder.rollingView != null) {
            viewHolder.rollingView.setData(entity);
        }
    }

    /**
     * rollingView stays null if the view passed in is not an ImageItemRollingView, and binding
     * then does nothing.
     */
    static class ViewHolder {
        public ViewHolder(View view, SubViewType subViewType) {
            this.subViewType = subViewType;
            if (view instanceof ImageItemRollingView) {
                rollingView = (ImageItemRollingView) view;
            }
        }

        private SubViewType subViewType;

        private ImageItemRollingView rollingView;
    }
}
