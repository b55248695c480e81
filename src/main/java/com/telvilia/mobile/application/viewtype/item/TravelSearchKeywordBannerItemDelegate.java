/*
 * Supplies the search-keyword banner row as a ListItemDelegate, handing both view creation and
 * binding to the shared ViewTypeManager. On a fresh row, the manager creates the container view
 * and a common ViewHolder, and that holder's bindView receives the view with the current items and
 * position. On every call, reused or not, bindEntityWithSender then binds the entity at the
 * position, and the holder is stored as the view's tag for later reuse.
 */
package com.telvilia.mobile.application.viewtype.item;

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

public class TravelSearchKeywordBannerItemDelegate extends ListItemDelegate {

    /**
     * The ViewTypeManager is obtained through get() on each use, from the module key
     * CommonUiModule.VIEW_TYPE_MANAGER.
     */
    private final ModuleLazy<ViewTypeManager> viewTypeManager = new ModuleLazy<>(CommonUiModule.VIEW_TYPE_MANAGER);

    public TravelSearchKeywordBannerItemDelegate() {
        super(SubViewType.TRAVEL_SEARCH_KEYWORD_BANNER);
    }

    @Override
    public View createView(Context context, String moduleId, int position, final ViewGroup parent, View convertView,
                           List<ListItemEntity> items, boolean isLastRow) {
        ViewHolder viewHolder;

        if (isReusable(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflateContainerView(context);
            viewHolder = createViewHolder(convertView, items, position);
        }

        bindItem(position, items, viewHolder);
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * Reuse needs a tag that is the common ViewHolder and whose subViewType equals this
     * delegate's, so holders from other banner types are never reused here.
     */
    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }

        final Object tag = convertView.getTag();
        return tag instanceof ViewHolder && ((ViewHolder) tag).subViewType == subViewType;
    }

    private View inflateContainerView(Context context) {
        return viewTypeManager.get().createViewForType(subViewType, ViewTypeManager.ContainerType.COUPANG_LIST, context);
    }

    /**
     * bindView runs only when the manager returns a holder, and only once per new view, using the
     * items and position from the first creation.
     */
    private ViewHolder createViewHolder(View view, List<ListItemEntity> items, int position) {
        final ViewHolder viewHolder = viewTypeManager.get().createViewHolder(subViewType);

        if (viewHolder != null) {
            viewHolder.bindView(view, items, position);
        }

        return viewHolder;
    }

    private void bindItem(int position, List<ListItemEntity> items, ViewHolder viewHolder) {
        // The sender argument is passed as null, so the holder is bound with the entity alone.
        final ListItemEntity itemEntity = items.get(position);
        viewHolder.bindEntityWithSender(itemEntity, null);
    }

}
