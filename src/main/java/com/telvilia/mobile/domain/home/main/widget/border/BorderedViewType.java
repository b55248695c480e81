/*
 * Defines border layouts for tab-like views. Each constant builds a new ordered set of Border
 * objects, converting dp sizes to pixels with the context's display metrics. BOTTOM is a single
 * 4dp bottom line. LEFT_OF_SELECTED and RIGHT_OF_SELECTED add a 2dp side line in front of BOTTOM's
 * line, and NORMAL merges those two. SELECTED is a 6dp bottom line using the primary_blue_01
 * colour.
 */
package com.telvilia.mobile.domain.home.main.widget.border;

import android.content.Context;
import android.util.TypedValue;

import com.telvilia.mobile.design.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public enum BorderedViewType {
    BOTTOM() {
        @Override
        public Set<Border> getBorders(Context context) {
            // The cast truncates: 4dp at density 2.625 is 10.5, which becomes 10px.
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    context.getResources().getDisplayMetrics());
            com.telvilia.mobile.domain.home.main.widget.border.Border border =
                    new com.telvilia.mobile.domain.home.main.widget.border.Border(BorderLine.BOTTOM, height, 0, 0);
            // A new set on every call, so callers can add to it, as the side types do.
            return new LinkedHashSet<>(Arrays.asList(border));
        }
    },
    LEFT_OF_SELECTED() {
        @Override
        public Set<Border> getBorders(Context context) {
            // verticalLineMargin of 0 gives a margin of 0px, so the side line spans the full
            // height.
            int verticalLineMargin = 0;
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics());
            int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalLineMargin,
                    context.getResources().getDisplayMetrics());
            com.telvilia.mobile.domain.home.main.widget.border.Border selectedLeftBorder =
                    new com.telvilia.mobile.domain.home.main.widget.border.Border(BorderLine.LEFT, height, 0, margin);
            // LinkedHashSet keeps the side line ahead of the bottom line, and that order is the
            // drawing order.
            Set<Border> borderSet = new LinkedHashSet<>(Arrays.asList(selectedLeftBorder));
            borderSet.addAll(BOTTOM.getBorders(context));
            return borderSet;
        }
    },
    RIGHT_OF_SELECTED() {
        @Override
        public Set<Border> getBorders(Context context) {
            int verticalLineMargin = 0;
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics());
            int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalLineMargin,
                    context.getResources().getDisplayMetrics());
            com.telvilia.mobile.domain.home.main.widget.border.Border selectedRightBorder =
                    new com.telvilia.mobile.domain.home.main.widget.border.Border(BorderLine.RIGHT, height, 0, margin);
            Set<Border> borderSet = new LinkedHashSet<>(Arrays.asList(selectedRightBorder));
            borderSet.addAll(BOTTOM.getBorders(context));
            return borderSet;
        }
    },
    NORMAL() {
        @Override
        public Set<Border> getBorders(Context context) {
            // Starts from LEFT_OF_SELECTED's new set and appends RIGHT_OF_SELECTED's entries after
            // it.
            Set<Border> borderSet = LEFT_OF_SELECTED.getBorders(context);
            borderSet.addAll(RIGHT_OF_SELECTED.getBorders(context));
            return borderSet;
        }
    },
    SELECTED() {
        @Override
        public Set<Border> getBorders(Context context) {
            int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    context.getResources().getDisplayMetrics());
            com.telvilia.mobile.domain.home.main.widget.border.Border border =
                    new com.telvilia.mobile.domain.home.main.widget.border.Border(BorderLine.BOTTOM, height, context.getResources().getColor(R.color.primary_blue_01), 0);
            return new LinkedHashSet<>(Arrays.asList(border));
        }
    };


    /**
     * Each call builds its set from the given context's display metrics.
     */
    public abstract Set<Border> getBorders(Context context);
}
