/*
 * Supplies ListView-style item views for one SubViewType, reusing a convertView when its tagged
 * holder was made for the same SubViewType and otherwise creating a fresh view from the shared
 * ViewTypeManager. Each call binds the item, its predecessor, the position and the list name into
 * the view when the view implements IDefaultViewHolder, then stores the holder as the view's tag
 * so the next call can recognise it. onViewCreated separately reports the item's MAB data as
 * shown.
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
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IDefaultViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ImprovementDefaultListItemDelegate extends ListItemDelegate {
    /**
     * The ViewTypeManager is resolved from the module on first use rather than at construction.
     */
    private final ModuleLazy<ViewTypeManager> viewTypeManagerLazy = new ModuleLazy<>(CommonUiModule.VIEW_TYPE_MANAGER);

    private final MabCaller mabCaller = new MabCaller();

    public ImprovementDefaultListItemDelegate(@NonNull final SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public View createView(@NonNull final Context context, @NonNull final String name, int position, @NonNull final ViewGroup parent, @Nullable final View convertView, @NonNull final List<ListItemEntity> itemList, boolean useBest) {

        final View view;
        final DefaultViewHolder holder;
        // Reuse requires both the holder type and the same SubViewType, because a view built for
        // another sub type would have a different layout.
        if (isHolderMatching(convertView)) {
            view = convertView;
            holder = (DefaultViewHolder) view.getTag();
        } else {
            view = createItemView(context);
            holder = createHolder(view);
        }

        bindHolder(name, position, holder, itemList);
        // Tagging after binding keeps the holder attached even on newly created views, which is
        // what isHolderMatching checks on the next call.
        view.setTag(holder);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull Context context, int position, @NonNull List<ListItemEntity> itemList) {
        // Shown-tracking uses the MAB data that the base class extracts for this position; it is
        // independent of the view binding above.
        MabVO mabVO = extractMab(position, itemList);
        mabCaller.trackShown(mabVO);
    }

    private void bindHolder(@NonNull String name, int position, @NonNull final DefaultViewHolder holder, @NonNull List<ListItemEntity> itemList) {
        ListItemEntity item = itemList.get(position);
        // The previous item lets the view compare against its neighbour; at position 0 it is null,
        // and at position 3 it is itemList.get(2).
        ListItemEntity prevItem = position > 0 ? itemList.get(position - 1) : null;

        // When the created view does not implement IDefaultViewHolder, defaultHolder stays null
        // and the item is left unbound without an error.
        if (holder.defaultHolder != null) {
            // viewMode is the inherited field, applied before bindList so the list binding sees
            // the current mode.
            holder.defaultHolder.bindWithMode(item, viewMode);
            holder.defaultHolder.bindList(item, prevItem, position, name, itemList);
        }
    }

    private DefaultViewHolder createHolder(@NonNull View view) {
        return new DefaultViewHolder(view, subViewType);
    }

    private View createItemView(@NonNull Context context) {
        return viewTypeManagerLazy.get().createViewForType(subViewType, ViewTypeManager.ContainerType.COUPANG_LIST, context);
    }

    private boolean isHolderMatching(final View convertView) {
        if (convertView == null) {
            return false;
        }

        return convertView.getTag() instanceof DefaultViewHolder && ((DefaultViewHolder) convertView.getTag()).subViewType == subViewType;
    }

    /**
     * Tag object that remembers which SubViewType the view was built for and, when possible, the
     * view itself cast to IDefaultViewHolder.
     */
    public static class DefaultViewHolder {
        SubViewType subViewType;
        ViewInnerItemListener.ClickListener clickListener;
        IDefaultViewHolder defaultHolder;

        public DefaultViewHolder(View root, SubViewType subViewType) {
            this.subViewType = subViewType;
            if (root instanceof IDefaultViewHolder) {
                this.defaultHolder = (IDefaultViewHolder) root;
            }
        }

        /**
         * Stores the listener and also forwards it to the view; without an IDefaultViewHolder view
         * only the stored field is set.
         */
        public void setClickListener(ViewInnerItemListener.ClickListener clickListener) {
            this.clickListener = clickListener;
            if (defaultHolder != null) {
                defaultHolder.setViewInnerItemClickListener(clickListener);
            }
        }
    }
}
