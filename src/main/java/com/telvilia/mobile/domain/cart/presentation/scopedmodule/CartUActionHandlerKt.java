/*
 * Tells whether a UWidgetVO carries dynamic views with content. hasDynamicViews delegates to a
 * private helper that scans the values of the widget's data map, keeps only
 * MultiUDynamicViewsDynamicViewItemVO entries, and returns true as soon as one holds a non-null,
 * non-empty item collection.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.front.datamodel.common.definition.protocol.MultiUDynamicViewsVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Raw Map, List and Collection types are used throughout, so the unchecked warnings are
 * suppressed.
 */
@SuppressWarnings("unchecked")
public final class CartUActionHandlerKt {
    public static final boolean hasDynamicViews(final UWidgetVO widget) {
        return hasNonEmptyDynamicViews(widget);
    }

    // True when any dynamic view item in the widget data has at least one item.
    private static final boolean hasNonEmptyDynamicViews(final UWidgetVO data) {
        // A null data map falls back to an empty list of values, so a widget without data yields
        // false.
        final Map dataValues = data.getData();
        Iterable values;
        if (dataValues != null) {
            values = dataValues.values();
        }
        else {
            values = null;
        }
        if (values == null) {
            values = (Iterable)CollectionsKt.emptyList();
        }
        // Matching entries are collected first; values of any other type are skipped.
        final List dynamicViews = new ArrayList();
        for (final Object element : values) {
            if (element instanceof MultiUDynamicViewsDynamicViewItemVO) {
                dynamicViews.add(element);
            }
        }
        if (dynamicViews.isEmpty()) {
            return false;
        }
        // Example: with two dynamic view entries, the first with null data and the second with two
        // items, the loop passes over the first and returns true on the second.
        for (final Object dynamicView : dynamicViews) {
            final MultiUDynamicViewsVO viewsVO = ((MultiUDynamicViewsDynamicViewItemVO)dynamicView).getData();
            final Collection items;
            if (viewsVO != null) {
                items = viewsVO.getItems();
            }
            else {
                items = null;
            }
            if (items != null && !items.isEmpty()) {
                return true;
            }
        }
        // Reached only when every dynamic view has null data, or null or empty items.
        return false;
    }
}
