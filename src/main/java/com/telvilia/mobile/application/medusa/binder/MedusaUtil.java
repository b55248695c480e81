/*
 * Static helpers, most marked @ServerDrivenApi, that server-driven layouts call to test strings,
 * parse numbers, resolve resources by name, toggle visibility and strike-through, read String
 * fields by reflection and decide whether a display-map entry should show. The methods share no
 * state and act only on the View, map or object passed in. Resource helpers resolve names against
 * the app package at call time, and setRippleEffect picks between setForeground and
 * setBackgroundResource by platform support. getItemVisible and isEmptyDisplayValue together read
 * a ModelStatus display map, hiding missing or empty values before consulting the visibleFields
 * list.
 */
package com.telvilia.mobile.application.medusa.binder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.travel.common.model.preference.TravelSharedPref;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class MedusaUtil {
    /**
     * Tag for every L.e call in this class, taken from the simple class name.
     */
    private static final String logTag = MedusaUtil.class.getSimpleName();
    /**
     * Shared with TravelBinder, which sets it as the text when clearing a view.
     */
    public static final String EMPTY_STRING = "";

    @ServerDrivenApi
    public static boolean checkEmpty(String targetString) {
        // Unlike isEmpty, whitespace counts as content here: " " returns false.
        return null == targetString || EMPTY_STRING.equals(targetString);
    }

    @ServerDrivenApi
    public static boolean isEmpty(String value) {
        // trim() makes whitespace-only input count as empty, so "   " returns true.
        return value == null || value.trim().length() == 0;
    }

    @ServerDrivenApi
    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    @ServerDrivenApi
    public static String getResourceText(Context context, String text) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app
        // package; getText(0) then throws Resources.NotFoundException, which is not caught here.
        int resourceId = context.getResources().getIdentifier(text, "text", context.getPackageName());
        return (String) context.getResources().getText(resourceId);
    }

    @ServerDrivenApi
    public static void setVisibility(View itemView, int visibilityResource) {
        // Only the three View visibility constants are applied; any other int leaves the view's
        // current visibility unchanged.
        if (visibilityResource == View.VISIBLE) {
            itemView.setVisibility(View.VISIBLE);
        } else if (View.INVISIBLE == visibilityResource){
            itemView.setVisibility(View.INVISIBLE);
        } else if (View.GONE == visibilityResource) {
            itemView.setVisibility(View.GONE);
        }
    }

    @ServerDrivenApi
    public static int makeStringToInt(String value) {
        // -1 doubles as the failure value, so a parsed "-1" and unparsable input such as "abc" or
        // null both return -1.
        int returnValue = -1;
        try {
            returnValue = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return returnValue;

    }

    @ServerDrivenApi
    public static long makeStringToLong(String value) {
        // Same -1 convention as makeStringToInt; "12345678901" parses here but would give -1 there
        // because it exceeds the int range of 2147483647.
        long returnValue = -1;
        try {
            returnValue = Long.parseLong(value);
        } catch (Exception e) {
        }
        return returnValue;

    }

    @ServerDrivenApi
    public static void setVisibilityWithStrike(View itemView, int visibilityResource) {
        // The cast requires a TextView; passing any other View throws ClassCastException.
        TextView originPriceTextView = (TextView) itemView;
        int intValue = originPriceTextView.getPaintFlags();
        // OR-ing the flag keeps existing paint flags and is idempotent, so binding the same view
        // repeatedly never toggles the strike off.
        intValue |= Paint.STRIKE_THRU_TEXT_FLAG;
        originPriceTextView.setPaintFlags(intValue);
        // The strike is applied even when the view ends up hidden, so it is already in place if
        // the view is shown later.
        setVisibility(itemView, visibilityResource);
    }

    @ServerDrivenApi
    public static void setStrike(View itemView) {
        // Same flag update as setVisibilityWithStrike, without touching visibility.
        TextView originPriceTextView = (TextView) itemView;
        int intValue = originPriceTextView.getPaintFlags();
        intValue |= Paint.STRIKE_THRU_TEXT_FLAG;
        originPriceTextView.setPaintFlags(intValue);
    }

    @ServerDrivenApi
    public static String getValueFromObject(Object object, final String key) {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass raises NoSuchFieldException and the method returns null.
        Class<?> SuperClass = object.getClass();
        try {
            Field targetField = SuperClass.getDeclaredField(key);
            targetField.setAccessible(true);
            // A field holding a non-String value throws ClassCastException, which is not among the
            // caught exceptions.
            String returnValue = (String) targetField.get(object);
            return returnValue;
        }
        catch (NoSuchFieldException nsfe) {
            L.e(logTag, nsfe);
        } catch (IllegalAccessException iae) {
            L.e(logTag, iae);
        }
        // Reached only after a logged lookup or access failure.
        return null;
    }

    @ServerDrivenApi
    public static Object getObjectFromListWithKeyValue(List<Object> objectList, final String key, final String value) {
        // A null list returns null, while a null element inside a non-null list would throw on
        // getClass.
        if (objectList == null) {
            return null;
        }
        for (Object object: objectList) {
            Class<?> SuperClass = object.getClass();
            try {
                Field targetField = SuperClass.getDeclaredField(key);
                targetField.setAccessible(true);
                String returnValue = (String) targetField.get(object);
                // The first object whose field equals value is returned, so later duplicates are
                // never reached; a null field value throws NullPointerException here.
                if (returnValue.equals(value)) {
                    return object;
                }
            }
            catch (NoSuchFieldException nsfe) {
                // A missing field on one element is logged and the loop continues with the next
                // element.
                L.e(logTag, nsfe);
            } catch (IllegalAccessException iae) {
                L.e(logTag, iae);
            }
        }
        return null;
    }

    @ServerDrivenApi
    public static void setBackgroundResource(Context context, View targetView, String resourceString) {
        try {
            // An unknown name gives id 0, and setBackgroundResource(0) removes the background
            // rather than throwing.
            int backgroundId = context.getResources().getIdentifier(resourceString, "drawable", context.getPackageName());
            targetView.setBackgroundResource(backgroundId);
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    @ServerDrivenApi
    public static void setForeground(Context context, View targetView, String resourceString) {
        try {
            int foregroundId = context.getResources().getIdentifier(resourceString, "drawable", context.getPackageName());
            // Failures from the lookup or from WidgetUtil are logged, not rethrown.
            WidgetUtil.setForeground(targetView, foregroundId);
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    @ServerDrivenApi
    public static void setPlpEngModeView(final Context context, TextView viewTypeView, final ModelStatus modelStatus) {
        // The engineering-mode flag decides everything: when off, the label is hidden and the
        // method returns before setting any listener or text.
        if (EngMode.PLP_VIEW_DIFFERENTIATION.isEnabled()) {
            viewTypeView.setVisibility(View.VISIBLE);
        } else {
            viewTypeView.setVisibility(View.GONE);
            return;
        }

        viewTypeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The cast assumes modelStatus is a ListItemEntity; otherwise the long click
                // throws ClassCastException.
                ModuleManager.get(CommonModule.ENG_MODE).showListItemInfo(context, (ListItemEntity) modelStatus);
                return true;
            }
        });

        // Example: a layout view type "GRID" with local resources enabled gives "[SD]
        // GRID(local)".
        String viewType = "[SD] " + modelStatus.getLayoutInfo().getViewType();
        if (EngMode.SERVER_DRIVEN_LOCAL_RESOURCE.isEnabled()) {
            viewType = viewType + "(local)";
        }
        try {
            // Color is reset to white on each bind so a recycled view does not keep the highlight
            // color from a previous item.
            viewTypeView.setTextColor(Color.parseColor("#FFFFFF"));
            // The id entry must be a numeric String; a non-String or non-numeric value throws
            // inside this try, is logged, and leaves the white label without the suffix.
            if (modelStatus.getDisplayItem().containsKey("id")
                    && TravelSharedPref.isSnorlaxProduct(Long.valueOf((String) modelStatus.getDisplayItem().get("id")))
                    ) {
                viewType = viewType + " [SNORLAX]";
                viewTypeView.setTextColor(Color.parseColor("#AE0000"));
            }
        } catch (Exception e) {
            L.e(logTag, e);
        }

        // Set after the try so the label text still shows when the id check failed.
        viewTypeView.setText(viewType);
    }

    @ServerDrivenApi
    public static LinkVO findLinkVoFromCategoryHelper(String key) {
        return HomeBestCategoryRepository.findLinkVo(key);
    }

    @ServerDrivenApi
    public static void setAlpha(View target, float value) {
        target.setAlpha(value);
    }

    @ServerDrivenApi
    public static void noOp() {

    }

    public static ProductAdapter createProductAdapter(ModelStatus modelStatus) {
        if (modelStatus instanceof ProductVitaminEntity) {
            return new ProductAdapter((ProductVitaminEntity) modelStatus);
        } else {
            return new ProductAdapter((ProductEntity) modelStatus);
        }
    }

    @ServerDrivenApi
    public static void setRippleEffect(Context context, View targetView, String resourceString) {
        try {
            // Both branches catch and log their own failures, so the outer catch only sees
            // exceptions from the version check itself.
            if (VersionUtils.isForegroundSupported()) { // foreground를 지원하지 않는 버전에서는 background로 설정합니다.
                setForeground(context, targetView, resourceString);
            } else {
                setBackgroundResource(context, targetView, resourceString);
            }
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    @ServerDrivenApi
    public static boolean getItemVisible(final ModelStatus modelStatus, final String key, final boolean defaultVisible) {
        // Rules in order: a missing key or empty value hides the item regardless of
        // defaultVisible; then a non-empty visibleFields list shows the key if listed; otherwise
        // defaultVisible decides.
        if (!modelStatus.getDisplayItem().containsKey(key)) {
            return false;
        }

        if (isEmptyDisplayValue(modelStatus, key)) {
            return false;
        }

        if (modelStatus.getDisplayItem().containsKey("visibleFields") &&
                    (modelStatus.getDisplayItem().get("visibleFields") instanceof List)
                  && CollectionUtil.isNotEmpty((List) modelStatus.getDisplayItem().get("visibleFields"))) {
            // Example: visibleFields ["price"], key "title" with a non-empty value and
            // defaultVisible false gives false, while key "price" gives true.
            if (((List) modelStatus.getDisplayItem().get("visibleFields")).contains(key)) {
                return true;
            }
            // When the key is not listed the result equals defaultVisible, the same outcome as
            // when visibleFields is absent, not a List, or empty.
            if (defaultVisible) {
                return true;
            }
            return false;
        }

        return defaultVisible;
    }

    /**
     * Only String, Integer, Double, Float, List and Map values can count as empty; a Long 0, a
     * Boolean false or a key mapped to null is treated as present.
     */
    private static boolean isEmptyDisplayValue(final ModelStatus modelStatus, final String key) {
        if ((modelStatus.getDisplayItem().get(key) instanceof String) && (StringUtil.isEmpty((String) modelStatus.getDisplayItem().get(key)))) {
            return true;
        }
        if ((modelStatus.getDisplayItem().get(key) instanceof Integer) && (0 == (Integer) modelStatus.getDisplayItem().get(key))) {
            return true;
        }
        if ((modelStatus.getDisplayItem().get(key) instanceof Double) && (0 == (Double) modelStatus.getDisplayItem().get(key))) {
            return true;
        }
        if ((modelStatus.getDisplayItem().get(key) instanceof Float) && (0 == (Float) modelStatus.getDisplayItem().get(key))) {
            return true;
        }
        if ((modelStatus.getDisplayItem().get(key) instanceof List) && (CollectionUtil.isEmpty((List) modelStatus.getDisplayItem().get(key)))) {
            return true;
        }
        if ((modelStatus.getDisplayItem().get(key) instanceof Map) && (CollectionUtil.isEmpty((Map) modelStatus.getDisplayItem().get(key)))) {
            return true;
        }

        return false;
    }
}
