/*
 * Maps view types both to numeric view-type ids and to the holder factories that build them, one
 * manager per channel. getViewTypeId hands out ids lazily from the channel's ViewTypeIdGen. The
 * id-based getters resolve an id back to a type, falling back to CommonViewType.NONE, and then to
 * a factory. Sub-view types are accepted but used in no lookup.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewtype.ViewTypeIdGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

public class CommonViewTypeManager implements CommonViewTypeStore {
    /**
     * Set when the first channel-1 manager is built; nothing shown clears it.
     */
    private static boolean globalInitialized = false;
    /**
     * Static allow-list of four types, read only by isAllowedViewType.
     */
    private static final List<CommonViewType> allowedViewTypes = new ArrayList<>();
    /**
     * Forward and reverse halves of the same pairing. getViewTypeId writes to both and
     * removeLocalViewHolderFactory removes from both, so they stay in step.
     */
    private final Map<CommonViewType, Integer> viewTypeIds = new HashMap<>();
    private final SparseArray<CommonViewType> viewTypesById = new SparseArray<>();
    /**
     * Starts empty; the injected constructor replaces it with the given map, keeping that
     * reference.
     */
    private Map<CommonViewType, CommonViewHolderFactory<?>> viewHolderFactories = new HashMap<>();
    private final ViewTypeIdGen idGenerator;
    protected final int channelId;

    static {
        allowedViewTypes.add(CommonViewType.NONE);
        allowedViewTypes.add(CommonViewType.AB_TRACKING);
        allowedViewTypes.add(CommonViewType.FBI_WIDGET_POSITION);
        allowedViewTypes.add(CommonViewType.FEED_POSITION);
    }

    @Inject
    public CommonViewTypeManager(Map<CommonViewType, CommonViewHolderFactory<?>> viewHolderFactories) {
        // global channel
        this(1);
        // Runs after this(1), so the once-only check fires before the map is kept.
        this.viewHolderFactories = viewHolderFactories;
    }

    public CommonViewTypeManager(int channelId) {
        // the global channel may only be created once
        if (channelId == 1) {
            // The flag is static, so a second global manager in the same process throws here.
            if (globalInitialized) {
                throw new IllegalStateException("Global ViewTypeManager should be initialized once");
            }
            globalInitialized = true;
        }
        this.channelId = channelId;
        this.idGenerator = new ViewTypeIdGen(channelId);
    }

    public static boolean isAllowedViewType(final CommonViewType viewType) {
        return allowedViewTypes.contains(viewType);
    }

    @Override
    public void addLocalViewHolderFactory(@NonNull final CommonViewType viewType, @NonNull final SubViewType subViewType, @NonNull final CommonViewHolderFactory<?> viewHolderFactory) {
        // only the local channel accepts local factories
        if (channelId != 2) {
            throw new IllegalStateException("LocalViewHolderFactory should be added in CHANNEL_ID_LOCAL channel");
        }
        // Keyed on viewType only: adding the same type twice with different sub-types keeps just
        // the second factory.
        viewHolderFactories.put(viewType, viewHolderFactory);
    }

    @Override
    public boolean containsViewType(@NonNull final CommonViewType viewType, @NonNull SubViewType subViewType) {
        return viewHolderFactories.get(viewType) != null;
    }

    @Override
    public boolean containsViewTypeId(final int viewTypeId) {
        // An id with no recorded type resolves to NONE, so the answer becomes whether a factory is
        // registered for NONE.
        return containsViewType(viewTypesById.get(viewTypeId, CommonViewType.NONE), SubViewType.NONE);
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewTypeByViewTypeId(final int viewTypeId) {
        return viewTypesById.get(viewTypeId, CommonViewType.NONE);
    }

    @NonNull
    @Override
    public ViewTypeIdGen getIdGenerator() {
        return idGenerator;
    }

    @NonNull
    @Override
    public SubViewType getSubViewTypeByViewTypeId(final int viewTypeId) {
        // Always NONE, whatever the id.
        return SubViewType.NONE;
    }

    @Nullable
    @Override
    public CommonViewHolderFactory getViewHolderFactory(@NonNull CommonViewType viewType) {
        return getViewHolderFactory(viewType, SubViewType.NONE);
    }

    @Nullable
    @Override
    public CommonViewHolderFactory getViewHolderFactory(@NonNull CommonViewType viewType, @NonNull SubViewType subViewType) {
        return viewHolderFactories.get(viewType);
    }

    @Nullable
    @Override
    public CommonViewHolderFactory getViewHolderFactoryById(final int viewTypeId) {
        // Same NONE fallback as containsViewTypeId, so an unknown id yields NONE's factory or
        // null.
        return getViewHolderFactory(viewTypesById.get(viewTypeId, CommonViewType.NONE), SubViewType.NONE);
    }

    @Override
    public int getViewTypeId(@NonNull CommonViewType viewType) {
        return getViewTypeId(viewType, SubViewType.NONE);
    }

    @Override
    public int getViewTypeId(@NonNull CommonViewType viewType, @NonNull SubViewType subViewType) {
        // The first call for a type draws nextId() and stores the result both ways. Later calls
        // reuse the stored id and leave the generator untouched.
        Integer viewTypeId = viewTypeIds.get(viewType);
        if (viewTypeId == null) {
            viewTypeId = idGenerator.nextId();
            viewTypeIds.put(viewType, viewTypeId);
            viewTypesById.append(viewTypeId, viewType);
        }
        return viewTypeId;
    }

    @Override
    public void removeLocalViewHolderFactory(@NonNull CommonViewType viewType, @NonNull SubViewType subViewType) {
        // Drops the type's id from both lookups; a later getViewTypeId for that type draws a fresh
        // id from the generator.
        final Integer viewTypeId = viewTypeIds.remove(viewType);
        if (viewTypeId != null) {
            viewTypesById.remove(viewTypeId);
        }
    }
}
