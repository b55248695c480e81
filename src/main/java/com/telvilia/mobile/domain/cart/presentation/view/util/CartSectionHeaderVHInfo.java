/*
 * Defines the contract for cart section header view holders that report a section group ID, plus a
 * static helper that reads that ID from a RecyclerView's current sticky header. The helper returns
 * null unless the sticky header is a CartSectionHeaderVHInfo that still sits close to its full
 * height.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager;
import com.telvilia.mobile.foundation.util.view.Dp;

/**
 * 카트 섹션 헤더 ViewHolder 필요 정보
 */
public interface CartSectionHeaderVHInfo {
    /**
     * 섹션 그룹 ID 반환
     */
    @Nullable
    String getSectionGroupId();

    static @Nullable String getCurrentStickySectionGroupId(@Nullable final RecyclerView recyclerView) {
        if(recyclerView == null) {
            return null;
        } else if (recyclerView.getLayoutManager() instanceof StickyHeaderLayoutManager) {
            final StickyHeaderLayoutManager sticklyLayoutManager = (StickyHeaderLayoutManager)recyclerView.getLayoutManager();
            final RecyclerView.ViewHolder stickyHeaderHolder = sticklyLayoutManager.getStickyHeaderHolder();

            if(stickyHeaderHolder instanceof CartSectionHeaderVHInfo) {
                final View stickyHeaderView = stickyHeaderHolder.itemView;
                final int divThreshold = Dp.viewToPixels(stickyHeaderView, 40);
                // Compares the header's height with its decorated bottom edge, and the absolute
                // value counts a shift in either direction; for example, height 120 and bottom 50
                // give 70, which exceeds a 60-pixel threshold and yields null.
                final int divAmount = Math.abs(stickyHeaderView.getHeight() - sticklyLayoutManager.getDecoratedBottom(stickyHeaderView));

                // 스티키 헤더의 높이와 하단 위치 차이가 40dp를 넘으면 리턴 null
                if(divAmount > divThreshold) {
                    return null;
                }

                return ((CartSectionHeaderVHInfo) stickyHeaderHolder).getSectionGroupId();
            }
        }
        return null;
    }
}
