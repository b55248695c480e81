package com.telvilia.mobile.commonui.widget.list.action;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tells single from double item clicks by time alone: a click within 500 ms of the last one, on
 * any position, counts as a double click. Clicks at 1000, 1300 and 1700 ms give single, double,
 * double.
 */
public abstract class OnItemDoubleClickListener implements AdapterView.OnItemClickListener {

    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        long clickTime = System.currentTimeMillis();

        // lastClickTime starts at 0, so the first click is always single, since the clock value is
        // far past 500 ms.
        if (clickTime - lastClickTime > 500) {
            onSingleClick(parent, v, position, id);
        } else {
            onDoubleClick(parent, v, position, id);
        }
        lastClickTime = clickTime;
    }

    public abstract void onSingleClick(AdapterView<?> parent, View v, int position, long id);
    public abstract void onDoubleClick(AdapterView<?> parent, View v, int position, long id);
}
