/*
 * Shows a full-width popup of guide tags below an anchor view, and records on the shared
 * GuidedSearchVO how the popup was closed. create builds the window once. Callers then chain
 * setGuidedSearch, the listeners and showAt; setGuidedSearch must come before showAt or any close
 * tap, because both read guidedSearch. showAt hands the guides to GuidedSearchTagView and keeps
 * the tag area hidden until the tag view reports how many tags it placed, then grows that area and
 * fades in its backdrop. Each close goes through PopupWindow dismissal, whose listener passes the
 * VO to onPopupDismissed.
 */
package com.telvilia.mobile.domain.search.filter.guidedfilter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.enums.guided.SeeMoreCloseLocationType;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.domain.search.R;

public class GuidedSearchItemPopup {

    private PopupWindow popupWindow;
    private View tagViewLayout;
    private View tagViewLayoutBackground;

    private GuidedSearchTagView tagView;
    private View contentView;

    /**
     * Written to by this class before listeners see it: the close-location type and the displayed
     * tag count are stored on it.
     */
    private GuidedSearchVO guidedSearch;

    private OnItemClickListener onItemClickListener;
    private OnPopupListener onPopupListener;

    public interface OnItemClickListener {
        void onGuideClick(GuideVO guideVO);
    }

    public interface OnPopupListener {
        void onPopupExposed(GuidedSearchVO guidedSearch);
        void onPopupDismissed(GuidedSearchVO guidedSearch);
        void onPopupClosed(GuidedSearchVO guidedSearch);
    }

    @NonNull
    public static GuidedSearchItemPopup create(@NonNull final Context context) {
        return new GuidedSearchItemPopup(context);
    }

    private GuidedSearchItemPopup(Context context) {
        init(context);
    }

    public GuidedSearchItemPopup setGuidedSearch(@NonNull final GuidedSearchVO guidedSearch) {
        this.guidedSearch = guidedSearch;
        return this;
    }

    public GuidedSearchItemPopup setOnItemClickListener(@Nullable final OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public GuidedSearchItemPopup setOnPopupListener(@Nullable final OnPopupListener listener) {
        this.onPopupListener = listener;
        return this;
    }

    public GuidedSearchItemPopup showAt(@NonNull final View anchor) {
        showPopup(anchor);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void fadeInBackground() {
        tagViewLayoutBackground.setVisibility(View.VISIBLE);
        Animation fadeIn = new AlphaAnimation(0.f, 1.f);
        // fillAfter keeps the backdrop at full opacity after the 300 ms fade instead of snapping
        // back to transparent.
        fadeIn.setInterpolator(new DecelerateInterpolator(3.f));
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);
        tagViewLayoutBackground.startAnimation(fadeIn);
    }

    @SuppressLint("InflateParams")
    private void init(final Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // If either service is missing, init stops here and popupWindow, contentView and the tag
        // views stay null.
        if(inflater == null || windowManager == null) {
            return;
        }

        contentView = inflater.inflate(R.layout.guided_search_popup_content_layout, null);

        popupWindow = new PopupWindow(context);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touch together with focus lets a tap outside the window or the back key dismiss
        // it; those paths leave the close type at the CANCEL default.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tagViewLayout = contentView.findViewById(R.id.tag_view_layout);
        tagViewLayoutBackground = contentView.findViewById(R.id.tag_view_layout_background);

        tagView = contentView.findViewById(R.id.tag_view);
        // Making the tag area clickable keeps taps inside it from falling through to the content
        // view's dismiss handler below.
        tagView.setClickable(true);

        // A tap on any part of the content that no child consumes closes the popup and reports
        // CANCEL.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the CANCEL default set in showPopup, so the dismissed callback can
                // tell the close button apart from other closes.
                guidedSearch.setSeeMoreCloseLocationType(SeeMoreCloseLocationType.CLOSE_BUTTON);
                dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(onPopupListener != null) {
                    onPopupListener.onPopupDismissed(guidedSearch);
                }
            }
        });
    }

    private void showPopup(final View anchor) {
        if(anchor == null) {
            return;
        }

        // CANCEL is the default outcome; the close button and tag taps overwrite it before
        // dismissing, so only other dismissals report CANCEL.
        guidedSearch.setSeeMoreCloseLocationType(SeeMoreCloseLocationType.CANCEL);

        popupWindow.setContentView(contentView);

        // Both stay invisible until onExposed runs, because the tag view posts its layout and the
        // tag count is only known after the window is shown.
        tagViewLayout.setVisibility(View.INVISIBLE);
        tagViewLayoutBackground.setVisibility(View.INVISIBLE);
        // The limit of 8 caps rows of tags, not tags; rows past it are removed by the tag view.
        tagView.setTagsWithLimit(guidedSearch.getGuides(), 8);
        tagView.setExposeListener(new GuidedSearchTagView.OnExposeListener() {
            @Override
            public void onExposed(final int exposedCount) {
                // exposedCount is the number of tags left after the row limit was applied.
                guidedSearch.setGuidePopupDisplayedCount(exposedCount);

                if(onPopupListener != null) {
                    onPopupListener.onPopupExposed(guidedSearch);
                }

                animateTagLayoutHeight();
                fadeInBackground();
            }
        });
        tagView.setOnTagClick(new GuidedSearchTagView.OnTagClick() {
            @Override
            public void onTagClick(GuideVO guideVO) {
                // Null marks a tag selection rather than a close.
                guidedSearch.setSeeMoreCloseLocationType(null);
                if(onItemClickListener != null) {
                    onItemClickListener.onGuideClick(guideVO);
                }
                dismiss();
            }
        });

        int[] screenLocation = new int[2];
        anchor.getLocationOnScreen(screenLocation);

        // The window fills from the anchor's top to the bottom of the screen; e.g. device height
        // 2000 and anchor at y 300 give a 1700 px window shown at y 300.
        popupWindow.setHeight(DeviceInfoSharedPref.getDeviceHeight() - screenLocation[1]);
        popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, 0, screenLocation[1]);
    }

    private void animateTagLayoutHeight() {
        if(tagViewLayout == null || tagViewLayout.getLayoutParams() == null) {
            return;
        }

        // AT_MOST with (1 << 29) - 1, the largest size a measure spec holds, lets the layout
        // report its natural height.
        tagViewLayout.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));

        final int targetHeight = tagViewLayout.getMeasuredHeight();
        final ViewGroup.LayoutParams layoutParams = tagViewLayout.getLayoutParams();
        // Collapsing to 0 first makes the animation grow the area from nothing to its measured
        // height.
        layoutParams.height = 0;
        tagViewLayout.setLayoutParams(layoutParams);

        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Shown on the first frame, when the height is already near 0, so the area never
                // appears at full height before growing.
                tagViewLayout.setVisibility(View.VISIBLE);

                int value = (int) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = tagViewLayout.getLayoutParams();
                layoutParams.height = value;
                tagViewLayout.setLayoutParams(layoutParams);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator(3));

        animator.start();
    }
}
