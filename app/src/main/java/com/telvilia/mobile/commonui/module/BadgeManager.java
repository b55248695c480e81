/*
 * Declares badge-rendering operations that take a nullable list of image badges and add views for
 * them to a given parent layout. Badges can be laid out as a horizontal flow aligned left or
 * right, optionally bounded by width limits, or as bottom badge lists.
 */
package com.telvilia.mobile.commonui.module;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public interface BadgeManager {

    enum Alignment {
        LEFT,
        RIGHT
    }

    void createHorizontalFlowBadgeList(@Nullable List<ImageVO> badgeList, ViewGroup parentLayout, Alignment alignment);

    void createHorizontalFlowBadgeList(@Nullable List<ImageVO> badgeList, ViewGroup parentLayout, Alignment alignment, Integer maxWidthSpace, Integer minWidthSpace);

    void createBottomBadgeList(@Nullable List<ImageVO> badgeList, ViewGroup parentLayout);

    void createHorizontalBottomBadgeList(@Nullable List<ImageVO> badgeList, ViewGroup parentLayout);
}
