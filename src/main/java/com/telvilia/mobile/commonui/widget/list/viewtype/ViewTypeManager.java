/*
 * Maps each SubViewType to a ViewTypeAction, found through the inherited getAction, and turns
 * those actions into row views, view holders and inner click wiring. obtainView is the main path:
 * it resolves a ListItemDelegate, caches it per type, and lets the delegate build the view. On any
 * failure it returns an empty View and reports the error with item and device details, except for
 * the position placeholder types. Processors made here all share this manager and its delegate
 * cache.
 */
package com.telvilia.mobile.commonui.widget.list.viewtype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.module.action.ActionStore;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewTypeManager extends ActionStore<SubViewType, ViewTypeManager.ViewTypeAction> {

    /**
     * Passed to ViewTypeAction.createView to tell it which container the view is built for.
     */
    public enum ContainerType {
        COUPANG_LIST,
        SEARCH_LIST,
        SELLER,
        GRID_ITEM,
    }

    /**
     * One delegate per SubViewType, filled lazily by findOrCreateDelegate; unknown types get an
     * empty-view delegate here as well.
     */
    private final Map<SubViewType, ListItemDelegate> delegateCache = new HashMap<>();
    /**
     * Filled once in the constructor and read only when deciding whether to report a failed view.
     */
    private final List<SubViewType> positionViewTypes = new ArrayList<>();

    public ViewTypeManager() {
        positionViewTypes.add(SubViewType.LIST_JUST_POSITION);
        positionViewTypes.add(SubViewType.FBI_WIDGET_POSITION);
        positionViewTypes.add(SubViewType.FEED_POSITION);
        positionViewTypes.add(SubViewType.BENEFIT_WIDGET_POSITION);
    }


    /**
     * The delegate's ViewMode is overwritten on every call because cached delegates are shared
     * across calls. A null view, a missing delegate or any exception all lead to the same
     * fallback: an empty View, reported unless subViewType is null or a position type.
     */
    public View obtainView(Context context, String pageName, int viewType, ViewGroup parent
            , View convertView, List<ListItemEntity> list, boolean recyclable, SubViewType subViewType, ViewMode viewMode) {
        View view = null;
        String error = null;
        try {
            ListItemDelegate delegate = delegateCache.get(subViewType);
            if (delegate == null) {
                // For an unknown type this returns null on the first call, so that call falls
                // through to the report below. Later calls use the empty-view delegate it cached
                // and get a blank view without a report.
                delegate = findOrCreateDelegate(subViewType);
            }

            if (delegate != null) {
                delegate.setViewMode(viewMode);
                view = delegate.createView(context, pageName, viewType, parent, convertView, list, recyclable);
                delegate.onViewCreated(context, viewType, list);

                if (view != null) {
                    return view;
                }
            }
        } catch (Exception e) {
            error = e.toString();
            L.e(getClass().getSimpleName(), e);
        }

        // position placeholder types are expected to have no view and are not reported
        if (subViewType != null && !CollectionUtil.contains(positionViewTypes, subViewType)) {
            ErrorCollectorFacade.reportError(context.getClass().getSimpleName(), subViewType.name(), buildErrorMessage(list, viewType, error));
        }

        // A fresh View, so this method never returns null.
        return new View(context);
    }

    /**
     * Caches whatever it resolves, so the action is consulted for a delegate at most once per type
     * while this manager lives.
     */
    private ListItemDelegate findOrCreateDelegate(SubViewType subViewType) {
        ViewTypeAction action = getAction(subViewType);

        ListItemDelegate delegate = null;
        if (action != null) {
            delegate = action.getDelegate();
        }

        if (delegate != null) {
            delegateCache.put(subViewType, delegate);
        } else {
            // cache an empty-view delegate so unknown types are not looked up again
            delegateCache.put(subViewType, new ListItemDelegate(subViewType) {
                @Override
                public View createView(Context context, String pageName, int viewType, ViewGroup parent, View convertView, List<ListItemEntity> items, boolean recyclable) {
                    return new View(context);
                }
            });
        }

        return delegate;
    }

    /**
     * Does nothing without a view or a click listener, and position must index list. A type with a
     * registered action hands the wiring to that action. Otherwise the view's tag is checked for a
     * BaseViewHolder whose view implements ViewInnerItemClickable, and only the click listener is
     * set there; the long-click listener is not used on that path.
     */
    void bindInnerListeners(View api, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int position) {
        if (api != null && clickListener != null) {
            SubViewType subViewType = list.get(position).getSubViewType();
            ViewTypeAction action = getAction(subViewType);
            if (action == null) {
                if (api.getTag() instanceof BaseViewHolder) {
                    BaseViewHolder holder = (BaseViewHolder) api.getTag();
                    if (holder.view instanceof ViewInnerItemClickable) {
                        ((ViewInnerItemClickable) holder.view).setViewInnerItemClickListener(clickListener);
                    }
                }
            } else {
                action.bindInnerListeners(api, clickListener, longClickListener, list, position);
            }
        }
    }

    /**
     * Joins parts with '|': the exception text, the item id and the item name, each left out when
     * absent or empty, then the OS version and device model. For example, no error, id "123" and
     * an empty name give "123|<os>|<model>". If anything throws, such as an out-of-range index,
     * "exception : " plus the exception is appended to whatever text was already built.
     */
    private String buildErrorMessage(List<ListItemEntity> list, int position, String error) {
        StringBuilder sb = new StringBuilder();
        try {
            ProductAdapter productAdapter = new ProductAdapter(list.get(position));
            if (error != null) {
                sb.append(error).append("|");
            }
            if (StringUtil.isNotEmpty(productAdapter.getId())) {
                sb.append(productAdapter.getId()).append("|");
            }
            if (StringUtil.isNotEmpty(productAdapter.getName())) {
                sb.append(productAdapter.getName()).append("|");
            }
            sb.append(DeviceInfoSharedPref.getOsVersion()).append("|").append(DeviceInfoSharedPref.getDeviceModel());
        } catch (Exception e) {
            sb.append("exception : ").append(e);
        }
        return sb.toString();
    }

    /**
     * Returns null when no action is registered for the type.
     */
    public View createViewForType(SubViewType viewType, ContainerType containerType, Context context) {
        ViewTypeAction action = getAction(viewType);
        return action != null ? action.createView(containerType, context) : null;
    }

    /**
     * Returns null when no action is registered for the type.
     */
    public ViewHolder createViewHolder(SubViewType subViewType) {
        ViewTypeAction action = getAction(subViewType);
        return action != null ? action.createViewHolder() : null;
    }

    /**
     * Per-type behaviour looked up by SubViewType: build a view for a container, wire inner
     * listeners, supply the delegate used by obtainView, and create a ViewHolder.
     */
    public interface ViewTypeAction {
        View createView(ContainerType containerType, Context context);

        void bindInnerListeners(View api, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int position);

        ListItemDelegate getDelegate();

        ViewHolder createViewHolder();
    }

    /**
     * Each processor keeps its own id map; this one reserves no ids.
     */
    public ViewTypeProcessor createProcessor() {
        return new ViewTypeProcessor(this, null);
    }

    /**
     * The new processor never hands out any of the given ids as a view type id.
     */
    public ViewTypeProcessor createProcessorFor(int... reservedIds) {
        return new ViewTypeProcessor(this, reservedIds);
    }
}
