/*
 * Contract for a registry that turns view types, with optional sub-types, into numeric ids and
 * holder factories and back, and that lets local factories be added and removed.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewtype.ViewTypeIdGen;

public interface CommonViewTypeStore {
    /**
     * Paired with removeLocalViewHolderFactory below; both take the same type and sub-type.
     */
    void addLocalViewHolderFactory(@NonNull CommonViewType viewType, @NonNull SubViewType subViewType, @NonNull CommonViewHolderFactory<?> viewHolderFactory);

    boolean containsViewType(@NonNull final CommonViewType viewType, @NonNull SubViewType subViewType);

    boolean containsViewTypeId(final int viewTypeId);

    @NonNull
    CommonViewType getCommonViewTypeByViewTypeId(final int viewTypeId);

    /**
     * Exposes the generator the store draws its ids from.
     */
    @NonNull
    ViewTypeIdGen getIdGenerator();

    @NonNull
    SubViewType getSubViewTypeByViewTypeId(final int viewTypeId);

    @Nullable
    CommonViewHolderFactory getViewHolderFactory(@NonNull CommonViewType viewType);

    @Nullable
    CommonViewHolderFactory getViewHolderFactory(@NonNull CommonViewType viewType, @NonNull SubViewType subViewType);

    /**
     * Resolves a factory from an id alone, with no type at hand.
     */
    @Nullable
    CommonViewHolderFactory getViewHolderFactoryById(final int viewTypeId);

    int getViewTypeId(@NonNull CommonViewType viewType);

    int getViewTypeId(@NonNull CommonViewType viewType, @NonNull SubViewType subViewType);

    void removeLocalViewHolderFactory(@NonNull CommonViewType viewType, @NonNull SubViewType subViewType);
}
