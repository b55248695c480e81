/*
 * Gives server-driven layouts one entry point for wish tags, handing tagItems to the
 * WishItemTagLayout either at once or from a one-shot pre-draw listener.
 */
package com.telvilia.mobile.application.medusa.binder;

import android.view.ViewTreeObserver;

import com.telvilia.mobile.common.widget.wish.redesign.WishItemTagLayout;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import java.util.List;

public class WishBinder {
    @ServerDrivenApi
    public static void setTagList(final WishItemTagLayout tagLayout, final List<Object> tagItems) {
        // 아직 측정되지 않은 경우 다음 그리기 직전에 태그를 설정합니다.
        if (tagLayout.getMeasuredHeight() == 0) {
            tagLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so it runs only once per bind.
                    tagLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    tagLayout.setTagItemList(tagItems);
                    // Returning false cancels this frame's draw, so the layout is drawn again with
                    // the tags in place instead of showing an untagged frame.
                    return false;
                }
            });
        } else {
            // A non-zero measured height means layout has already run, so the tags are set
            // immediately.
            tagLayout.setTagItemList(tagItems);
        }
    }
}
