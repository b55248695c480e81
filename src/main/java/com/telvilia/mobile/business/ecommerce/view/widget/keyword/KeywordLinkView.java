/*
 * Shows one keyword-link widget, chosen by the view type string on a KeywordLinkEntity. Each kind
 * of child is created once and then reused. setData picks the type, or DEFAULT when the string is
 * empty. It asks ViewHolderItem for a cached child, which hides every cached child and shows the
 * match. On a miss it builds the child for that type, adds it to this layout and caches it. The
 * chosen child becomes current, receives the data and, if it implements KeywordLinkItemViewEvent,
 * also gets the click listener and the lazy modules stored by the setters. Those setters only take
 * effect on the next setData, so call them first. Attach and detach calls are forwarded to the
 * current child.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandRankingProxy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

public class KeywordLinkView extends RelativeLayout implements IViewHolder<KeywordLinkEntity>, ViewInnerItemClickable {

    /**
     * Optional second contract for children; a child that implements it receives the listener and
     * both lazy modules again on every setData.
     */
    interface KeywordLinkItemViewEvent {
        /**
         * for event call back view
         */
        void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener);
        /**
         * for scoped module injection
         */
        void setScopedModule(@Nullable Lazy<KeywordLinkNavigator> linkNavigator, @Nullable Lazy<BrandRankingProxy> brandProxy);
    }

    /**
     * Contract every child must meet; children are also cast to View when added, so an
     * implementation here must be a View subclass.
     */
    public interface KeywordLinkItemViewWrapper {
        void setViewData(ListItemEntity data);
        default void handleOnAttached(@NonNull ViewGroup parent) {
            // Empty
        }

        default void handleOnDetached(@NonNull ViewGroup parent) {
            // Empty
        }
    }

    /**
     * Cache of created children keyed by view type string; built in every constructor, so it is
     * never null after construction.
     */
    ViewHolderItem viewHolder;

    /**
     * Child currently shown; null until the first setData with non-null data, and the attach and
     * detach hooks do nothing while it is null.
     */
    private KeywordLinkItemViewWrapper v = null;
    private Lazy<KeywordLinkNavigator> keywordLinkNavigatorLazy = null;
    private Lazy<BrandRankingProxy> brandRankingProxyLazy = null;
    private ViewInnerItemListener.ClickListener innerItemClickListener;

    /**
     * Names compared with the entity's view type; DEFAULT, RDS_CHIP_SCROLLABLE and any unknown
     * string have no branch in setData and get a RelatedKeywordSlimView.
     */
    enum KeywordViewType {
        DEFAULT,
        TAG,
        RANKING,
        CHIP,
        RDS_CHIP,
        RDS_CHIP_SCROLLABLE,
        RECTANGLE_CHIP,
        KEYWORD_RANKING_LINK,
    }

    static class ViewHolderItem {

        /**
         * One child per type string; a later put for the same key replaces the entry but does not
         * remove the old view from the layout.
         */
        Map<String, KeywordLinkItemViewWrapper> wrappers;

        public ViewHolderItem() {
            this.wrappers = new HashMap<>();
        }

        public void putWrapper(String type, KeywordLinkItemViewWrapper views) {
            wrappers.put(type, views);
        }

        /**
         * Hides every cached child before the lookup, so even a miss leaves all children GONE.
         * Example: with TAG and CHIP cached, asking for CHIP hides TAG and shows CHIP; asking for
         * RANKING hides both and returns null.
         */
        public KeywordLinkItemViewWrapper getWrapper(String type) {

            hideAllWrappers();

            if (wrappers.containsKey(type)) {
                KeywordLinkItemViewWrapper wrapper = wrappers.get(type);
                if (wrapper instanceof View) {
                    View view = (View)wrapper;
                    view.setVisibility(VISIBLE);
                }

                return wrapper;
            } else {
                return null;
            }
        }

        /**
         * Entries that are not Views are skipped; an empty map returns at once.
         */
        public void hideAllWrappers() {
            if (CollectionUtil.isMapEmpty(wrappers)) {
                return;
            }

            for (Map.Entry<String, KeywordLinkItemViewWrapper> wrapper : wrappers.entrySet()) {
                KeywordLinkItemViewWrapper item = wrapper.getValue();
                if (item instanceof View) {
                    View view = (View)item;
                    view.setVisibility(GONE);
                }
            }
        }
    }

    public KeywordLinkView(Context context) {

        super(context);
        initViewHolder();
    }

    public KeywordLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewHolder();
    }

    public KeywordLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewHolder();
    }

    private void initViewHolder() {
        viewHolder = new ViewHolderItem();
    }

    /**
     * Forwards the attach event to the current child only, with this view as the parent.
     */
    public void handleAttached() {
        if (v == null) {
            return;
        }
        v.handleOnAttached(this);
    }

    public void handleDetached() {
        if (v == null) {
            return;
        }
        v.handleOnDetached(this);
    }

    public KeywordLinkItemViewWrapper getView() {
        return v;
    }

    @Override
    public void adjustStyle(KeywordLinkEntity data) {
        // do nothing
    }

    /**
     * Only stored; a child receives it on the next setData.
     */
    public void setLazyBrandRankingProxy(@Nullable Lazy<BrandRankingProxy> brandProxy) {
        this.brandRankingProxyLazy = brandProxy;
    }

    public void setLazyKeywordLinkNavigator(@Nullable Lazy<KeywordLinkNavigator> keywordLinkNavigatorLazy) {
        this.keywordLinkNavigatorLazy = keywordLinkNavigatorLazy;
    }

    /**
     * Only stored; pushed to a child that implements KeywordLinkItemViewEvent on the next setData.
     */
    @Override
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        innerItemClickListener = listener;
    }

    @Override
    public void setData(@Nullable KeywordLinkEntity data) {

        // Null data leaves the current child, its data and all visibility unchanged.
        if(data == null) {
            return;
        }

        // An empty or missing type falls back to DEFAULT, which the chain below maps to
        // RelatedKeywordSlimView.
        String viewType = KeywordViewType.DEFAULT.name();

        if (StringUtil.isNotEmpty(data.getViewType()))  {
            viewType = data.getViewType();
        }

        v = viewHolder.getWrapper(viewType);
        // First use of this type: the other children were already hidden by getWrapper, so the new
        // child is added as the only visible one, then cached for reuse.
        if (v == null) {
            if (KeywordViewType.TAG.name().equals(viewType)) {
                v = new TagKeywordView(getContext());
            } else if (KeywordViewType.RANKING.name().equals(viewType)) {
                v = new RelatedKeywordRankingView(getContext());
            } else if (KeywordViewType.CHIP.name().equals(viewType)) {
                v = new RelatedKeywordChipView(getContext());
            } else if (KeywordViewType.RDS_CHIP.name().equals(viewType)) {
                v = new RDSRelatedKeywordChipView(getContext());
            } else if (KeywordViewType.RECTANGLE_CHIP.name().equals(viewType)) {
                v = new SimilarBrandKeywordRecChipView(getContext());
            } else if (KeywordViewType.KEYWORD_RANKING_LINK.name().equals(viewType)) {
                v = new BrandRankingView(getContext());
            } else {
                v = new RelatedKeywordSlimView(getContext());
            }
            // Requires every child class constructed above to be a View.
            addView((View)v);
            viewHolder.putWrapper(viewType, v);
        }

        // Data is rebound on every call, including when a cached child is reused.
        v.setViewData(data);
        // Injected after setViewData on every bind, so the latest listener and modules replace
        // whatever the child held before.
        if (v instanceof KeywordLinkItemViewEvent) {
            ((KeywordLinkItemViewEvent) v).setViewInnerItemClickListener(innerItemClickListener);
            ((KeywordLinkItemViewEvent) v).setScopedModule(keywordLinkNavigatorLazy, brandRankingProxyLazy);
        }
    }
}
