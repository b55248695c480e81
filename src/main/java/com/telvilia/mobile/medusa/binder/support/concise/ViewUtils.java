/*
 * Applies visibility, background, alpha, enabled state, content description and LinearLayout
 * orientation to views. It also loads strings and drawables by resource name from the context's
 * own package, and finds a descendant through BindViewHelper's tag search.
 */
package com.telvilia.mobile.medusa.binder.support.concise;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;
import com.telvilia.mobile.medusa.binder.support.BindViewHelper;

public class ViewUtils {
    @ServerDrivenApi
    public static void gone(@Nullable View view) {
        view.setVisibility(View.GONE);
    }

    @ServerDrivenApi
    public static void visible(@Nullable View view) {
        view.setVisibility(View.VISIBLE);
    }

    @ServerDrivenApi
    public static void invisible(@Nullable View view) {
        view.setVisibility(View.INVISIBLE);
    }

    @ServerDrivenApi
    public static void backgroundColor(@Nullable View view, @Nullable String colorValue) {
        // A null or empty colour returns early, and a malformed colour is caught so the view keeps
        // its current background.
        if (TextUtils.isEmpty(colorValue)) {
            return;
        }
        try {
            view.setBackgroundColor(Color.parseColor(colorValue));
        } catch (IllegalArgumentException exception) {
        }
    }

    @ServerDrivenApi
    public static void backgroundResource(@Nullable Context context, @Nullable View view, @Nullable String drawableResourceName) {
        try {
            // An unknown name makes getIdentifier return 0, and setBackgroundResource(0) removes
            // the background. Any exception thrown here, including one caused by a null context,
            // is swallowed.
            int resourceId = context.getResources().getIdentifier(drawableResourceName, "drawable", context.getPackageName());
            view.setBackgroundResource(resourceId);
        } catch (Exception exception) {
        }
    }


    @ServerDrivenApi
    @NonNull
    public static String textResource(@Nullable Context context, @Nullable String resourceName) {
        try {
            // An unknown name gives id 0, so getText throws Resources.NotFoundException and the
            // method returns an empty string.
            int resourceId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
            return (String) context.getResources().getText(resourceId);
        } catch (Resources.NotFoundException exception) {
            return "";
        }
    }

    @ServerDrivenApi
    public static void orientationVertical(@Nullable View linearLayout) {
        // Views that are not a LinearLayout, and null, are left unchanged.
        if (linearLayout instanceof LinearLayout) {
            ((LinearLayout) linearLayout).setOrientation(LinearLayout.VERTICAL);
        }
    }

    @ServerDrivenApi
    public static void orientationHorizontal(@Nullable View linearLayout) {
        if (linearLayout instanceof LinearLayout) {
            ((LinearLayout) linearLayout).setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    /**
     * @param viewHierarchy 찾을 뷰 계층
     * @param viewName 찾을 뷰의 viewName
     * @return viewHierarchy 에서 viewName 이 일치하는 부분
     */
    @ServerDrivenApi
    @Nullable
    public static View findViewById(@Nullable View viewHierarchy, @Nullable String viewName) {
        // Matches the tag stored under R.id.medusa_view_id, not the Android view id, and returns
        // the first match in depth-first order.
        return BindViewHelper.findViewByTag(viewHierarchy, viewName);
    }

    @ServerDrivenApi
    public static void alpha(@Nullable View view, float amount) {
        // Null views are ignored here and in the two methods below.
        if (view == null) return;
        view.setAlpha(amount);
    }

    @ServerDrivenApi
    public static void enableView(@Nullable View view, boolean enable) {
        if (view == null) return;
        view.setEnabled(enable);
    }

    @ServerDrivenApi
    public static void contentDescription(@Nullable View view, @Nullable String text) {
        if (view == null) return;
        view.setContentDescription(text);
    }
}
