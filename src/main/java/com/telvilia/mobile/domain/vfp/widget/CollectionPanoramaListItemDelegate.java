/*
 * Supplies collection panorama rows to a list. A convert view is reused only when its tag is a
 * ViewHolder of the same sub view type; otherwise a new CollectionPanoramaView is built. Either
 * way, the entity at the position is then bound. After a view is created, the row's MAB data is
 * reported as shown through one MabCaller kept for the delegate's lifetime.
 */
package com.telvilia.mobile.domain.vfp.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.requester.mab.MabCaller;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class CollectionPanoramaListItemDelegate extends ListItemDelegate {

    private MabCaller mabCaller;

    public CollectionPanoramaListItemDelegate() {
        // Registers the delegate under COLLECTION_PANORAMA. The same value is stamped on every
        // holder it creates.
        super(SubViewType.COLLECTION_PANORAMA);
        this.mabCaller = new MabCaller();
    }

    @Override
    public View createView(Context context, String uiType, int position, ViewGroup parent, View convertView, List<ListItemEntity> entities, boolean hasMinorViewType) {
        ViewHolder holder;
        if (canReuseView(convertView)) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = createPanoramaView(context);
            holder = createViewHolder(convertView);
        }

        bindItem(position, entities, holder);
        // The tag is set after binding so a new view carries its holder into the next reuse check.
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void onViewCreated(Context context, int position, List<ListItemEntity> entities) {
        // The MAB value for this position goes straight to trackShown.
        MabVO mabVO = extractMab(position, entities);
        mabCaller.trackShown(mabVO);
    }

    private View createPanoramaView(Context context) {
        return new CollectionPanoramaView(context);
    }

    private ViewHolder createViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        // Without this stamp, canReuseView would reject the view on its next pass.
        holder.subViewType = subViewType;
        return holder;
    }

    private boolean canReuseView(View convertView) {
        if (convertView == null) {
            return false;
        }

        // A tag of another type, or a holder of a different sub view type, forces a new view. This
        // keeps rows from other delegates from being bound as panoramas.
        return convertView.getTag() instanceof ViewHolder && ((ViewHolder) convertView.getTag()).subViewType == subViewType;
    }

    private void bindItem(int position, List<ListItemEntity> entities, ViewHolder holder) {
        // panoramaView is null when the holder wrapped some other view, and then nothing is bound.
        if (holder.panoramaView != null) {
            holder.panoramaView.setViewData(entities.get(position));
        }
    }

    public static class ViewHolder {
        SubViewType subViewType;
        private CollectionPanoramaView panoramaView;

        public ViewHolder(View convertView) {
            if (convertView instanceof CollectionPanoramaView) {
                panoramaView = (CollectionPanoramaView) convertView;
            }
        }
    }
}
