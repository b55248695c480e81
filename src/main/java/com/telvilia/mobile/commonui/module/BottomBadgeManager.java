/*
 * Contract for placing a list of badge images into a given layout, using a context.
 */
package com.telvilia.mobile.commonui.module;

import android.content.Context;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public interface BottomBadgeManager {
    void attachBadges(Context context, List<ImageVO> bottomBadgeList, ViewGroup layout);
}
