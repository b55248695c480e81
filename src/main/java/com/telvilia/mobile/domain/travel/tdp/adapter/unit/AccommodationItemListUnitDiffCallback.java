/*
 * Tells DiffUtil how a list of accommodation rows changed between two snapshots. Two rows count as
 * the same item whenever their view types match, and areContentsTheSame then compares the
 * identifiers that belong to that row type. Both lists must hold only AccommodationItemListUnit
 * objects, since every lookup casts.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import androidx.recyclerview.widget.DiffUtil;

import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class AccommodationItemListUnitDiffCallback extends DiffUtil.Callback {

    private final List oldList;
    private final List newList;

    private AccommodationItemListUnitDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    public static AccommodationItemListUnitDiffCallback create(List oldList, List newList) {
        return new AccommodationItemListUnitDiffCallback(oldList, newList);
    }

    @Override
    public int getOldListSize() {
        return CollectionUtil.size(oldList);
    }

    @Override
    public int getNewListSize() {
        return CollectionUtil.size(newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AccommodationItemListUnit oldUnit = (AccommodationItemListUnit) oldList.get(oldItemPosition);
        AccommodationItemListUnit newUnit = (AccommodationItemListUnit) newList.get(newItemPosition);
        // Only the type is compared, so any parent matches any parent. A different room in the
        // same type slot is therefore reported as a content change rather than a removal plus an
        // insertion.
        return oldUnit.getViewType() == newUnit.getViewType();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AccommodationItemListUnit oldUnit = (AccommodationItemListUnit) oldList.get(oldItemPosition);
        AccommodationItemListUnit newUnit = (AccommodationItemListUnit) newList.get(newItemPosition);
        if (oldUnit.getViewType() == AccommodationItemListUnit.ViewType.PARENT
                && newUnit.getViewType() == AccommodationItemListUnit.ViewType.PARENT) {
            AccommodationItemParentUnit oldParentUnit = (AccommodationItemParentUnit) oldUnit;
            AccommodationItemParentUnit newParentUnit = (AccommodationItemParentUnit) newUnit;

            // A parent is unchanged only when both room ids are non-empty and equal and the
            // expanded flag matches, so toggling expansion rebinds the header.
            return StringUtil.isAllNotEmpty(oldParentUnit.getRoomId(), newParentUnit.getRoomId())
                    && StringUtil.isEqual(oldParentUnit.getRoomId(), newParentUnit.getRoomId())
                    && (oldParentUnit.isExpanded() == newParentUnit.isExpanded());
        } else if (oldUnit.getViewType() == AccommodationItemListUnit.ViewType.CHILD
                && newUnit.getViewType() == AccommodationItemListUnit.ViewType.CHILD) {
            AccommodationItemChildUnit oldChildUnit = (AccommodationItemChildUnit) oldUnit;
            AccommodationItemChildUnit newChildUnit = (AccommodationItemChildUnit) newUnit;

            // Children must match on both the parent room id and the unique key; keys "r1b2" and
            // "r1b3" under the same room differ, so that row is rebound.
            return StringUtil.isAllNotEmpty(oldChildUnit.getParentId(), newChildUnit.getParentId())
                    && StringUtil.isEqual(oldChildUnit.getParentId(), newChildUnit.getParentId())
                    && StringUtil.isAllNotEmpty(oldChildUnit.getUniqueKey(), newChildUnit.getUniqueKey())
                    && StringUtil.isEqual(oldChildUnit.getUniqueKey(), newChildUnit.getUniqueKey());
        } else if (oldUnit.getViewType() == AccommodationItemListUnit.ViewType.CHILD_TAIL
                && newUnit.getViewType() == AccommodationItemListUnit.ViewType.CHILD_TAIL) {
            AccommodationItemChildTailUnit oldChildTailUnit = (AccommodationItemChildTailUnit) oldUnit;
            AccommodationItemChildTailUnit newChildTailUnit = (AccommodationItemChildTailUnit) newUnit;

            return StringUtil.isAllNotEmpty(oldChildTailUnit.getItemId(), newChildTailUnit.getItemId())
                    && StringUtil.isEqual(oldChildTailUnit.getItemId(), newChildTailUnit.getItemId());
        }

        // A pair whose types differ, or any other view type, counts as changed.
        return false;
    }

}
