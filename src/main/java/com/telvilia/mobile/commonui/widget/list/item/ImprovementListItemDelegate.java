/*
 * Supplies ListView-style item views for one SubViewType, with both the view and its ViewHolder
 * created by the shared ViewTypeManager. A convertView is reused only when its tag is a ViewHolder
 * for the same SubViewType; otherwise a new view is built and the new holder is attached to it
 * with bindView. Each call then sets the view mode and binds the item twice, first through
 * bindEntityWithSender with a null sender and then through bindEntity, before tagging the view.
 * onViewCreated reports the item's MAB data as shown.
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
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ImprovementListItemDelegate extends ListItemDelegate {
    private final ModuleLazy<ViewTypeManager> viewTypeManagerLazy = new ModuleLazy<>(CommonUiModule.VIEW_TYPE_MANAGER);

    /**
     * One MabCaller per delegate, used only for shown-tracking in onViewCreated.
     */
    private MabCaller mabCaller = new MabCaller();

    public ImprovementListItemDelegate(@NonNull final SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public View createView(@NonNull final Context context, @NonNull final String name, int position, @NonNull final ViewGroup parent, @Nullable final View convertView, @NonNull final List<ListItemEntity> itemList, boolean useBest) {

        final View view;
        final ViewHolder holder;
        if (isHolderMatching(convertView)) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = createItemView(context);
            // The holder is attached to its view once, with the list and position of this first
            // creation; later reuses only rebind the entity.
            holder = createHolder(view, itemList, position);
        }

        // Order matters: view mode and the sender-based binding run before bindEntity, so
        // bindEntity sees the mode already set.
        bindHolder(position, itemList, holder);
        bindItem(position, itemList, holder);
        view.setTag(holder);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull Context context, int position, @NonNull List<ListItemEntity> itemList) {
        MabVO mabVO = extractMab(position, itemList);
        mabCaller.trackShown(mabVO);
    }

    private boolean isHolderMatching(final View convertView) {
        if(convertView == null) {
            return false;
        }

        // Matching on SubViewType keeps a holder from being reused for a view that another sub
        // type built.
        return convertView.getTag() instanceof ViewHolder && ((ViewHolder)convertView.getTag()).subViewType == this.subViewType;
    }

    private View createItemView(@NonNull Context context) {
        return viewTypeManagerLazy.get().createViewForType(this.subViewType, ViewTypeManager.ContainerType.COUPANG_LIST, context);
    }

    private ViewHolder createHolder(View view, @NonNull List<ListItemEntity> itemList, int position) {
        // createViewHolder may return null; bindView is skipped in that case and the null holder
        // is returned as is.
        ViewHolder holder = viewTypeManagerLazy.get().createViewHolder(subViewType);
        if (holder != null) {
            holder.bindView(view, itemList, position);
        }
        return holder;
    }

    private void bindHolder(int position, List<ListItemEntity> itemList, ViewHolder holder) {
        ListItemEntity item = itemList.get(position);
        holder.setViewMode(getViewMode());
        // The sender argument is passed as null here.
        holder.bindEntityWithSender(item, null);
    }

    private void bindItem(int position, @NonNull final List<ListItemEntity> itemList, ViewHolder holder) {
        ListItemEntity item = itemList.get(position);
        holder.bindEntity(item);
    }
}
