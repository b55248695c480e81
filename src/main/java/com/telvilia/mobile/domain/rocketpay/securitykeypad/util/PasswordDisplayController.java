/*
 * Shows how many password characters have been entered by marking indicator views as selected.
 * length sets how many views can appear filled, and count sets how many are filled. Every change
 * refreshes all views, so a view is selected only when its index is below both values.
 */
package com.telvilia.mobile.domain.rocketpay.securitykeypad.util;

import android.view.View;

import java.util.List;

public class PasswordDisplayController {
    private List<View> views;
    private View.OnClickListener listener;
    private int length;
    private int count;

    /**
     * Tags each of the first displayCount views with its index and marks it unselected, since
     * length and count start at 0; the list must hold at least displayCount views.
     */
    public PasswordDisplayController(List<View> views, int displayCount) {
        this.views = views;

        for (int i = 0; i < displayCount; i++) {
            View view = views.get(i);
            view.setTag(i);
            view.setOnClickListener(v -> dispatchClick(v));

            refreshItem(i);
        }
    }

    private void dispatchClick(View view) {
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }

    /**
     * Clamps to the range 0 to length. With length 6, increment at 6 stays at 6, and removeLast at
     * 0 stays at 0.
     */
    private void setCountClamped(int count) {
        this.count = Math.min(count, this.length);
        this.count = Math.max(this.count, 0);

        refreshAll();
    }

    private void refreshAll() {
        for (int i = 0; i < this.views.size(); i++) {
            this.refreshItem(i);
        }
    }

    private void refreshItem(int i) {
        boolean visible = i < this.length;
        boolean selected = i < this.count;

        View view = this.views.get(i);
        this.applyState(view, visible, selected);
    }

    private void applyState(View view, boolean visible, boolean selected) {
        if (visible) {
            if (selected) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        } else {
            view.setSelected(false);
        }
    }

    public void removeLast() {
        setCountClamped(this.count - 1);
    }

    public int getCount() {
        return this.count;
    }

    public void increment() {
        this.setCountClamped(this.count + 1);
    }

    /**
     * Stores count without clamping. With length 6, setCount(8) selects views 0 to 5, because
     * applyState also requires the view to be visible.
     */
    public void setCount(int count) {
        this.count = count;
        this.refreshAll();
    }

    public void setLength(int length) {
        this.length = length;
        this.refreshAll();
    }
}
