/*
 * Scrolls SearchFragment's result list down by 328 dp, converted to pixels for the fragment's
 * context, after a layout pass. The listener removes itself before scrolling, and `fragment` must
 * be assigned before it fires, because onGlobalLayout uses it without a null check.
 */
package com.telvilia.mobile.domain.search.redesign;

import android.view.ViewTreeObserver;

import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

class SearchFragment$9 implements ViewTreeObserver.OnGlobalLayoutListener {
    SearchFragment fragment;

    @Override
    public void onGlobalLayout() {
        // 레이아웃 완료 후 한 번만 스크롤
        CompatUtils.removeOnGlobalLayoutListener(fragment.resultRecyclerView, this);
        fragment.resultRecyclerView.smoothScrollBy(0, Dp.toPixel(328, fragment.getContext()));
    }
}
