/*
 * Assigns small integer view type ids to list items, remembers what each id stands for, and
 * forwards view creation and listener binding to its ViewTypeManager. Ids are handed out in order
 * of first appearance, skipping reserved ones. Plain items share one id per SubViewType,
 * server-driven layouts get one per layout key, and horizontal mixed product groups get one per
 * type and data type. getCachedInfo maps an id back to its SubViewType and, for layouts, its
 * LayoutInfoVO. Ids stay stable only within one processor instance.
 */
package com.telvilia.mobile.commonui.widget.list.viewtype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ViewTypeProcessor {
    private final ViewTypeManager manager;
    /**
     * Reserved ids plus every id already allocated.
     */
    private final Set<Integer> usedIds;
    private final ViewTypeIdMap idMap;
    /**
     * Next candidate id; it only grows, so an id is never handed out twice.
     */
    private Integer nextId = 0;

    ViewTypeProcessor(ViewTypeManager manager, int[] reservedIds) {
        this.manager = manager;
        this.usedIds = new HashSet<>();
        this.idMap = new ViewTypeIdMap();

        if (reservedIds != null) {
            for (int id : reservedIds) {
                usedIds.add(id);
            }
        }
    }

    /**
     * Returns -1 for a null item or an item without a SubViewType. A server-driven item without
     * layout info falls back to the plain per-type id.
     */
    public int getViewType(ListItemEntity item) {
        SubViewType type = item == null ? null : item.getSubViewType();
        if (type == null) {
            return -1;
        }

        if (type == SubViewType.SERVER_DRIVEN_LAYOUT && item instanceof ModelStatus) {
            ModelStatus statusItem = (ModelStatus) item;
            if (statusItem.getLayoutInfo() != null) {
                return resolveLayoutId(statusItem.getLayoutInfo());
            }
        }

        if (type == SubViewType.LIST_HORIZONTAL && item instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity groupItem = (MixedProductGroupEntity) item;
            return resolveGroupId(groupItem);
        }

        return resolveTypeId(type);
    }

    /**
     * All layouts with an equal key share one id, and the first LayoutInfoVO seen for a key is the
     * one kept in CachedInfo.
     */
    private int resolveLayoutId(LayoutInfoVO layoutInfo) {
        String key = layoutInfo.getKey();
        Integer existingId = idMap.idByKey.get(key);

        if (existingId != null) {
            return existingId;
        }

        Integer newId = allocateId();
        idMap.idByKey.put(key, newId);
        idMap.infoById.put(newId, new CachedInfo(SubViewType.SERVER_DRIVEN_LAYOUT, layoutInfo));
        return newId;
    }

    private int resolveGroupId(MixedProductGroupEntity groupItem) {
        // The key is the SubViewType name, '_' and the data type, stored in the same key map as
        // layout keys; the cached info carries no layout.
        String key = groupItem.getSubViewType().name() + "_" + groupItem.getDataType();
        Integer existingId = idMap.idByKey.get(key);

        if (existingId != null) {
            return existingId;
        }

        Integer newId = allocateId();
        idMap.idByKey.put(key, newId);
        idMap.infoById.put(newId, new CachedInfo(SubViewType.LIST_HORIZONTAL, null));
        return newId;
    }

    private int resolveTypeId(SubViewType type) {
        Integer existingId = idMap.idByType.get(type);

        if (existingId != null) {
            return existingId;
        }

        Integer newId = allocateId();
        idMap.idByType.put(type, newId);
        idMap.infoById.put(newId, new CachedInfo(type, null));
        return newId;
    }

    // skips ids that are reserved or already handed out
    private Integer allocateId() {
        // With reserved ids {0, 2}, the first call skips 0 and returns 1, leaving nextId at 2; the
        // next call skips 2 and returns 3.
        while (usedIds.contains(nextId)) {
            nextId++;
        }

        usedIds.add(nextId);
        // Post-increment returns the claimed id and moves the candidate past it.
        return nextId++;
    }

    /**
     * Null for any id this processor never returned, including -1.
     */
    public CachedInfo getCachedInfo(int viewType) {
        return idMap.infoById.get(viewType);
    }

    public View obtainView(Context context, String pageName, int viewType, ViewGroup parent
            , View convertView, List<ListItemEntity> list, boolean recyclable, SubViewType subViewType, ViewMode viewMode) {
        return manager.obtainView(context, pageName, viewType, parent
                , convertView, list, recyclable, subViewType, viewMode);
    }

    public View createView(SubViewType viewType, ViewTypeManager.ContainerType containerType, Context context) {
        return manager.createViewForType(viewType, containerType, context);
    }

    public void bindInnerListeners(View api, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int position) {
        manager.bindInnerListeners(api, clickListener, longClickListener, list, position);
    }

    /**
     * Constant, independent of how many ids have been allocated.
     */
    public int getViewTypeLimit() {
        return 500;
    }

    /**
     * Immutable record of what an id was allocated for; layoutInfo is set only for server-driven
     * layout ids.
     */
    public static class CachedInfo {
        public final SubViewType type;
        public final LayoutInfoVO layoutInfo;

        CachedInfo(SubViewType type, LayoutInfoVO layoutInfo) {
            this.type = type;
            this.layoutInfo = layoutInfo;
        }
    }

    /**
     * idByType serves plain items, idByKey serves both layout and group keys, and infoById is the
     * reverse lookup for all three.
     */
    private static class ViewTypeIdMap {
        Map<SubViewType, Integer> idByType = new HashMap<>();
        Map<String, Integer> idByKey = new HashMap<>();
        Map<Integer, CachedInfo> infoById = new HashMap<>();
    }
}
