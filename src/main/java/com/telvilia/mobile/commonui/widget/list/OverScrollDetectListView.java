/*
 * A ListView that reports each vertical over-scroll delta to registered listeners, then does its
 * usual over-scroll handling. overScrollBy passes deltaY to every non-null listener in
 * registration order and then returns ListView's own overScrollBy result, so scrolling itself is
 * unchanged. Listeners are kept in a list that is created on the first add, and no notification
 * happens before that.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OverScrollDetectListView extends ListView {
    private List scrollListeners;

    public OverScrollDetectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollDetectListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice for each delta.
     */
    public void addOnOverScrollListener(final OnOverScrollListener listener) {
        if (scrollListeners == null) {
            scrollListeners = new ArrayList();
        }
        scrollListeners.add(listener);
    }

    /**
     * Removes one matching entry; calling it before any add, or with an unknown listener, does
     * nothing.
     */
    public void removeOnOverScrollListener(final OnOverScrollListener listener) {
        if (scrollListeners == null) {
            return;
        }
        scrollListeners.remove(listener);
    }

    @Override
    protected boolean overScrollBy(final int deltaX, final int deltaY,
                                   final int scrollX, final int scrollY,
                                   final int scrollRangeX, final int scrollRangeY,
                                   final int maxOverScrollX, final int maxOverScrollY,
                                   final boolean isTouchEvent) {
        if (scrollListeners == null) {
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        int size = scrollListeners.size();
        for (int idx = 0; idx < size; idx++) {
            OnOverScrollListener listener = (OnOverScrollListener) scrollListeners.get(idx);
            // add accepts null, so null entries are skipped here rather than called.
            if (listener == null) {
                continue;
            }
            listener.onDeltaY(deltaY);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public interface OnOverScrollListener {
        void onDeltaY(int deltaY);
    }
}
