/*
 * Shows one keyword link item by choosing a child view from the entity's view type string and
 * reusing that child across binds. bindView looks the type up in a per-instance cache, creates and
 * adds the matching child on a miss, then pushes the entity into it. Children that also implement
 * KeywordLinkItemViewEvent additionally receive the stored click listener and the event sender.
 * Only the last bound child is visible and receives onAttach and onDetach.
 * setViewInnerItemClickListener must run before bindView, because the listener is copied into the
 * child only while binding.
 */
package com.telvilia.mobile.application.viewtype.item.keyword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class KeywordLinkView extends RelativeLayout implements IViewHolder<KeywordLinkEntity>, ViewInnerItemClickable {
    /**
     * Names are compared with the entity's view type string, so a match needs the exact upper-case
     * constant name.
     */
    enum KeywordViewType {
        DEFAULT, TAG, RANKING, CHIP, RECTANGLE_CHIP, KEYWORD_RANKING_LINK
    }

    /**
     * Child chosen by the last bindView; it stays null until a non-null entity is bound, and
     * onAttach and onDetach do nothing until then.
     */
    @Nullable
    private KeywordLinkItemViewWrapper currentView = null;
    private ViewInnerItemListener.ClickListener innerItemClickListener;
    ViewHolderItem holder;

    /**
     * Optional second interface for children; bindView checks for it with instanceof and skips
     * children that lack it.
     */
    interface KeywordLinkItemViewEvent {
        void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener);

        void setViewEventSender(@Nullable ViewEventSender eventSender);
    }

    public interface KeywordLinkItemViewWrapper {
        void setViewData(ListItemEntity itemEntity);

        void onAttach(@NonNull ViewGroup parent);

        void onDetach(@NonNull ViewGroup parent);
    }

    // Caches one child view per view type; only the requested one is left visible.
    static class ViewHolderItem {
        Map<String, KeywordLinkItemViewWrapper> views;

        public ViewHolderItem() {
            views = new HashMap<>();
        }

        public void putView(String key, KeywordLinkItemViewWrapper view) {
            views.put(key, view);
        }

        /**
         * Every cached child is hidden first, so a miss leaves nothing visible until bindView adds
         * the new child.
         */
        public KeywordLinkItemViewWrapper findView(String key) {
            hideAll();
            if (views.containsKey(key)) {
                KeywordLinkItemViewWrapper view = views.get(key);
                if (view instanceof View) {
                    ((View)view).setVisibility(View.VISIBLE);
                }
                return view;
            }
            return null;
        }

        public void hideAll() {
            if (CollectionUtil.isEmpty(views)) {
                return;
            }
            for (Map.Entry<String, KeywordLinkItemViewWrapper> entry : views.entrySet()) {
                KeywordLinkItemViewWrapper view = entry.getValue();
                if (view instanceof View) {
                    ((View)view).setVisibility(View.GONE);
                }
            }
        }
    }

    private void initHolder() {
        holder = new ViewHolderItem();
    }

    public KeywordLinkView(Context context) {
        super(context);
        initHolder();
    }

    public KeywordLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public KeywordLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHolder();
    }

    public void onAttach() {
        if (currentView == null) {
            return;
        }
        currentView.onAttach(this);
    }

    public void onDetach() {
        if (currentView == null) {
            return;
        }
        currentView.onDetach(this);
    }

    @Override
    public void bindView(final KeywordLinkEntity listItemEntity, @Nullable final ViewEventSender eventSender) {
        // A null entity leaves the previous child and its data as they were.
        if (listItemEntity == null) {
            return;
        }

        // A null or empty view type falls back to DEFAULT, which no branch below matches, so it is
        // served by the slim related-keyword view.
        String viewKey = KeywordViewType.DEFAULT.name();
        if (StringUtil.isNotEmpty(listItemEntity.getViewType())) {
            viewKey = listItemEntity.getViewType();
        }

        currentView = holder.findView(viewKey);
        // On a miss the child is built once and cached under the raw key; any unknown type string
        // also gets a slim view, one per distinct string, so "FOO" and "BAR" would add two
        // separate children.
        if (currentView == null) {
            if (KeywordViewType.TAG.name().equals(viewKey)) {
                currentView = new TagKeywordView(getContext());
            } else if (KeywordViewType.RANKING.name().equals(viewKey)) {
                currentView = new RelatedKeywordRankingView(getContext());
            } else if (KeywordViewType.CHIP.name().equals(viewKey)) {
                currentView = new RelatedKeywordChipView(getContext());
            } else if (KeywordViewType.RECTANGLE_CHIP.name().equals(viewKey)) {
                currentView = new SimilarBrandKeywordRecChipView(getContext());
            } else if (KeywordViewType.KEYWORD_RANKING_LINK.name().equals(viewKey)) {
                currentView = new BrandRankingView(getContext());
            } else {
                currentView = new RelatedKeywordSlimView(getContext());
            }

            // The cast assumes every implementation above is a View; adding before caching keeps
            // the cache and the child list in step.
            addView((View)currentView);
            holder.putView(viewKey, currentView);
        }

        currentView.setViewData(listItemEntity);

        // The listener passed on is the one stored at this moment, so a later
        // setViewInnerItemClickListener call does not reach an already bound child until the next
        // bindView.
        if (currentView instanceof KeywordLinkItemViewEvent) {
            ((KeywordLinkItemViewEvent) currentView).setViewInnerItemClickListener(innerItemClickListener);
            ((KeywordLinkItemViewEvent) currentView).setViewEventSender(eventSender);
        }
    }

    @Nullable
    public KeywordLinkItemViewWrapper getView() {
        return currentView;
    }

    @Override
    public void refreshView(KeywordLinkEntity listItemEntity) {

    }

    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        this.innerItemClickListener = clickListener;
    }
}
