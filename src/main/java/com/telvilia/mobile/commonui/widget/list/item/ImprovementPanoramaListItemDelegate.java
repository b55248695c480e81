/*
 * Supplies ListView-style item views for panorama-style items of one SubViewType. A convertView is
 * reused when its tag is this file's PanoramaViewHolder for the same SubViewType; otherwise the
 * ViewTypeManager builds a new view, and the holder keeps that view cast to IPanoramaViewHolder.
 * Binding hands the view the item, the previous item, the position and the category type, then
 * tags the view with the holder. onViewCreated reports the item's MAB data as shown.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.requester.mab.MabCaller;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.list.viewholder.IPanoramaViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ImprovementPanoramaListItemDelegate extends ListItemDelegate {
    private final ModuleLazy<ViewTypeManager> viewTypeManagerLazy = new ModuleLazy<>(CommonUiModule.VIEW_TYPE_MANAGER);

    private MabCaller mabCaller = new MabCaller();

    public ImprovementPanoramaListItemDelegate(@NonNull final SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public View createView(@NonNull final Context context, @NonNull final String categoryType, int position, @NonNull final ViewGroup parent, @Nullable final View convertView, @NonNull final List<ListItemEntity> itemList, boolean useBest) {
        final View view;
        final PanoramaViewHolder holder;
        if (isHolderMatching(convertView)) {
            view = convertView;
            holder = (PanoramaViewHolder) view.getTag();
        } else {
            view = createItemView(context);
            holder = createHolder(view);
        }

        bindHolder(categoryType, position, itemList, holder);
        // The tag is what isHolderMatching inspects on the next call, so it must be set after
        // every bind.
        view.setTag(holder);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull Context context, int position, @NonNull List<ListItemEntity> itemList) {
        MabVO mabVO = extractMab(position, itemList);
        mabCaller.trackShown(mabVO);
    }

    private boolean isHolderMatching(final View convertView) {
        if (convertView == null) {
            return false;
        }

        // Since PanoramaViewHolder is private to this class, only views created by this delegate
        // carry a tag that can match.
        return convertView.getTag() instanceof PanoramaViewHolder && ((PanoramaViewHolder) convertView.getTag()).subViewType == subViewType;
    }

    private View createItemView(@NonNull Context context) {
        return viewTypeManagerLazy.get().createViewForType(subViewType, ViewTypeManager.ContainerType.COUPANG_LIST, context);
    }

    private PanoramaViewHolder createHolder(@NonNull View view) {
        return new PanoramaViewHolder(view, subViewType);
    }

    private void bindHolder(@NonNull final String categoryType, int position, @NonNull List<ListItemEntity> itemList, PanoramaViewHolder holder) {
        ListItemEntity item = itemList.get(position);
        // At position 0 there is no predecessor, so null is passed; otherwise the item just above
        // is passed.
        ListItemEntity prevItem = position > 0 ? itemList.get(position - 1) : null;
        // setData runs first so the view holds the current item before bindPanoramaItem lays it
        // out against the previous one.
        holder.panoramaHolder.setData(item);
        holder.panoramaHolder.bindPanoramaItem(item, prevItem, position, categoryType);
    }

    /**
     * Tag object pairing the SubViewType with the root view as an IPanoramaViewHolder;
     * panoramaHolder stays null if the root does not implement that interface.
     */
    private static class PanoramaViewHolder {
        IPanoramaViewHolder panoramaHolder;

        SubViewType subViewType;

        PanoramaViewHolder(View root, SubViewType subViewType) {
            this.subViewType = subViewType;
            if (root instanceof IPanoramaViewHolder) {
                this.panoramaHolder = (IPanoramaViewHolder) root;
            }
        }
    }
}
