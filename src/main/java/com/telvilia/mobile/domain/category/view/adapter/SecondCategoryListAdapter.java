/*
 * Renders second-level category entities in a RecyclerView whose row types come from a shared
 * view-type processor. The processor maps each entity to a type number, and onCreateViewHolder
 * turns that number back into a widget view. On binding, each category widget gets the callback
 * that matches its class. Multi-link rows also get the parent's width and the item-click listener,
 * and any IViewHolder view is bound with its entity. Type numbers that yield no view become blank
 * plain Views, which receive no data.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeProcessor;
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView;
import com.telvilia.mobile.domain.category.widget.CategoryCollectionImageView;
import com.telvilia.mobile.domain.category.widget.CategoryCollectionTextView;
import com.telvilia.mobile.domain.category.widget.CategoryImageViewCallback;
import com.telvilia.mobile.domain.category.widget.CategoryTextLinkCallback;
import com.telvilia.mobile.domain.category.widget.CategoryTextLinkView;
import com.telvilia.mobile.domain.category.widget.CategoryTextViewCallback;

import java.util.List;

public class SecondCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ListItemEntity> entities;
    private ViewTypeProcessor viewTypeProcessor;
    private CategoryTextLinkCallback textLinkCallback;
    private CategoryImageViewCallback imageCallback;
    private CategoryTextViewCallback textCallback;
    private MultipleLinkItemView.OnItemClickLinstener itemClickListener;
    /**
     * Width of the parent seen by the most recent onCreateViewHolder call; it is 0 until a holder
     * is created, or while the parent has not been laid out.
     */
    private int parentWidth;

    public SecondCategoryListAdapter(final List<ListItemEntity> entities,
                                     final CategoryTextLinkCallback textLinkCallback,
                                     final CategoryImageViewCallback imageCallback,
                                     final CategoryTextViewCallback textCallback,
                                     final MultipleLinkItemView.OnItemClickLinstener itemClickListener) {
        this.textLinkCallback = textLinkCallback;
        this.entities = entities;
        this.imageCallback = imageCallback;
        this.textCallback = textCallback;
        this.itemClickListener = itemClickListener;

        // One processor per adapter: getItemViewType and createItemView must use the same instance
        // so that the type numbers it hands out can be looked up again.
        this.viewTypeProcessor = ModuleManager.getModule(CommonUiModule.VIEW_TYPE_MANAGER).createProcessor();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This number is what onCreateViewHolder later receives and passes to getCachedInfo.
        return viewTypeProcessor.getViewType(entities.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemView = createItemView(parent, viewType);
        // Recorded so onBindViewHolder can pass it to multi-link rows; it is overwritten each time
        // a holder is made.
        parentWidth = parent.getWidth();

        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ListItemEntity entity = entities.get(position);

        // Callbacks are reapplied on every bind because a recycled view keeps whatever was set
        // before; other view classes are left as they are.
        applyCallbacks(holder.itemView);

        // Checked before IViewHolder so multi-link views take this branch: the width is set before
        // bindView, and the click listener after bindEntity.
        if (holder.itemView instanceof MultipleLinkItemView) {
            ((MultipleLinkItemView)holder.itemView).setParentWidth(parentWidth);
            ((MultipleLinkItemView)holder.itemView).bindView(entity, null);
            ((MultipleLinkItemView)holder.itemView).bindEntity(entity);
            ((MultipleLinkItemView)holder.itemView).setOnItemClickListener(itemClickListener);
        } else if (holder.itemView instanceof IViewHolder) {
            ((IViewHolder)holder.itemView).bindView(entity, null);
            ((IViewHolder)holder.itemView).bindEntity(entity);
        }
    }

    private void applyCallbacks(final View itemView) {
        // Each widget class gets only its own callback; the text-link view also gets a bottom
        // divider of 8 dp converted to pixels.
        if (itemView instanceof CategoryTextLinkView) {
            ((CategoryTextLinkView)itemView).setTextLinkCallback(textLinkCallback);
            ((CategoryTextLinkView) itemView).setBottomDivider(WidgetUtil.dpToPx(8));
        } else if (itemView instanceof CategoryCollectionImageView) {
            ((CategoryCollectionImageView)itemView).setViewCallback(imageCallback);
        } else if (itemView instanceof CategoryCollectionTextView) {
            ((CategoryCollectionTextView)itemView).setViewCallback(textCallback);
        }
    }

    private View createItemView(final ViewGroup parent, int viewType) {
        // Looks up what the processor recorded for this type number; a null result skips view
        // creation.
        final ViewTypeProcessor.CachedInfo info = viewTypeProcessor.getCachedInfo(viewType);
        View view = null;
        if (info != null) {
            view = viewTypeProcessor.createView(info.type, ViewTypeManager.ContainerType.COUPANG_LIST, parent.getContext());
        }

        // The fallback is needed because RecyclerView.ViewHolder rejects a null item view; such
        // rows match neither branch in onBindViewHolder.
        if (view == null) {
            view = new View(parent.getContext());
        }

        return view;
    }

    /**
     * Plain holder; all row state lives in the item view itself.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
