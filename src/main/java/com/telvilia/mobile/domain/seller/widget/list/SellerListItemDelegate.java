/*
 * Builds or recycles the row view for one list item of this delegate's subViewType, then binds the
 * entity at groupPosition to it. createView first checks whether the recycled view's tag holds a
 * holder of the same subViewType. If it does not, it asks the lazily obtained ViewTypeManager for
 * a new container view and holder. Binding then runs in two steps: view mode plus sender-less
 * entity binding, then plain entity binding. Finally the holder is stored back as the view's tag
 * so the next recycle pass can find it.
 */
package com.telvilia.mobile.domain.seller.widget.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class SellerListItemDelegate extends ListItemDelegate {
    private final ModuleLazy<ViewTypeManager> viewTypeManagerLazy = new ModuleLazy<>(CommonUiModule.VIEW_TYPE_MANAGER);

    public SellerListItemDelegate(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public View createView(Context context, String groupType, int groupPosition, ViewGroup parent, View convertView,
                           List<ListItemEntity> entities, boolean mergeGroup) {
        ViewHolder viewHolder;
        // Reuse happens only when the tag holds a holder built for this same subViewType, because
        // a holder of another type would bind a different layout.
        if (isViewHolderOf(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = createContainerView(context);
            viewHolder = createViewHolder(convertView, entities, groupPosition);
        }
        bindEntity(groupPosition, entities, viewHolder);
        bindData(groupPosition, entities, viewHolder);
        // Re-tagging here is what lets isViewHolderOf recognise this view the next time it is
        // recycled.
        convertView.setTag(viewHolder);
        return convertView;
    }

    private boolean isViewHolderOf(View convertView) {
        if (convertView == null) return false;
        // SubViewType is an enum, so the == comparison is identity of the constant.
        return (convertView.getTag() instanceof ViewHolder) && ((ViewHolder) convertView.getTag()).subViewType == subViewType;
    }

    private View createContainerView(Context context) {
        // The container is created for the list container type rather than the seller container
        // used by the recycler adapter.
        return viewTypeManagerLazy.get().createViewForType(subViewType, ViewTypeManager.ContainerType.COUPANG_LIST, context);
    }

    private ViewHolder createViewHolder(View convertView, List<ListItemEntity> entities, int groupPosition) {
        ViewHolder viewHolder = viewTypeManagerLazy.get().createViewHolder(subViewType);
        if (viewHolder != null) {
            viewHolder.bindView(convertView, entities, groupPosition);
        }
        return viewHolder;
    }

    private void bindEntity(int groupPosition, List<ListItemEntity> entities, ViewHolder holder) {
        // groupPosition indexes the entity list directly, so it must be within the bounds of
        // entities.
        ListItemEntity entity = entities.get(groupPosition);
        holder.setViewMode(getViewMode());
        holder.bindEntityWithSender(entity, null);
    }

    @SuppressWarnings("unchecked")
    private void bindData(int groupPosition, List<ListItemEntity> entities, ViewHolder viewHolder) {
        ListItemEntity entity = entities.get(groupPosition);
        viewHolder.bindEntity(entity);
    }
}
