/*
 * String-keyed view pool that notifies cacheable views as they enter and leave the pool, built on
 * ViewCache's take and put.
 */
package com.telvilia.mobile.domain.order.view.util.cache;

import android.view.View;

import androidx.annotation.NonNull;

public final class CheckoutViewCache extends ViewCache<String, View> {

    /**
     * Returns null when nothing is pooled for the key. onReuse goes to the view if it implements
     * ICacheableView, otherwise to its tag if that does, and never to both.
     */
    public View obtainView(@NonNull String key) {
        View view = super.take(key);
        ICacheableView cache1 = (view instanceof ICacheableView) ? (ICacheableView) view : null;
        ICacheableView cache2 = null;

        // view 자체가 ICacheableView 가 아닌 경우 tag로도 다시한번 체크해준다..
        if (cache1 == null) {
            if (view != null) {
                Object tag = view.getTag();
                cache2 = (tag instanceof ICacheableView) ? (ICacheableView) tag : null;
            }
        }
        if (cache1 != null) {
            cache1.onReuse();
        } else if (cache2 != null) {
            cache2.onReuse();
        }
        return view;
    }

    /**
     * onCache checks only the view itself, not its tag, and runs even when put skipped a view
     * already pooled under this key.
     */
    public void recycleView(@NonNull String key, @NonNull View view) {
        super.put(key, view);
        ICacheableView cache = (view instanceof ICacheableView) ? (ICacheableView) view : null;
        if (cache != null) {
            cache.onCache();
        }
    }
}
