/*
 * Rebuilds a badge container from a list of images. It first clears the old children, then either
 * hides the container for an empty list or adds one BottomBadgeView per image and shows it.
 */
package com.telvilia.mobile.application;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.module.BottomBadgeManager;
import com.telvilia.mobile.commonui.widget.badge.BottomBadgeView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BottomBadgeManagerImpl implements BottomBadgeManager {

    @Override
    public void attachBadges(Context context, List<ImageVO> badges, ViewGroup badgeParent) {
        // Clearing first means repeated calls on the same parent, such as a reused row, replace
        // the badges instead of adding to them.
        badgeParent.removeAllViews();
        if (CollectionUtil.isEmpty(badges)) {
            badgeParent.setVisibility(View.GONE);
        } else {
            for (ImageVO imageVO : badges) {
                BottomBadgeView badgeImageView = new BottomBadgeView(context);
                badgeImageView.bindImage(imageVO);
                badgeParent.addView(badgeImageView);
            }
            // Visibility is set back to VISIBLE here because an earlier call with an empty list
            // may have left the container GONE.
            badgeParent.setVisibility(View.VISIBLE);
        }
    }
}
