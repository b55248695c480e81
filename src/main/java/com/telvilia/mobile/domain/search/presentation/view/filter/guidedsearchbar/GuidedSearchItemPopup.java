/*
 * Shows a full-width popup from an anchor view's top edge down to the bottom of the screen,
 * listing guide tags from a GuidedSearchVO, and reports expose, close and tag-click events to the
 * caller's listeners. Callers use create, then the fluent setters, then show; the VO must be set
 * before show, because showAtView and the close button write into it. After show fills the tag
 * view, the tag view reports how many tags it kept after its row limit, which triggers the
 * layout's expand animation and the background fade-in. The VO's close location type starts as
 * CANCEL on each show and becomes CLOSE_BUTTON or null depending on how the popup closes. The
 * dismiss listener hands the VO to onClose on every dismissal path.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import android.animation.ValueAnimator;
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

import androidx.core.view.GravityCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.enums.guided.SeeMoreCloseLocationType;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;

@IgnoreInGeneratedCoverageReport
public class GuidedSearchItemPopup {
    private PopupWindow popupWindow;
    private View contentView;
    private View tagViewLayout;
    private View tagViewLayoutBackground;
    private GuidedSearchTagView tagView;
    /**
     * Shared by every callback in this class: its close location type and displayed count are
     * written here and then read by the listeners through onExpose and onClose.
     */
    private GuidedSearchVO guidedSearchVO;
    private OnItemClickListener itemClickListener;
    private OnPopupListener popupListener;

    /**
     * Private so instances come only from create.
     */
    private GuidedSearchItemPopup(Context context) {
        initView(context);
    }

    /**
     * Fades the dimmed background from transparent to opaque over 300 ms; fillAfter keeps it at
     * full alpha after the animation ends instead of snapping back.
     */
    private void fadeInBackground(){
        tagViewLayoutBackground.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator(3.0f));
        fadeInAnimation.setDuration(300);
        fadeInAnimation.setFillAfter(true);
        tagViewLayoutBackground.startAnimation(fadeInAnimation);
    }

    /**
     * Builds the popup and wires its fixed listeners once per instance. If either system service
     * is null, it returns early and every view field and popupWindow stay null.
     */
    private void initView(Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null || windowManager == null) {
            return;
        }

        contentView = inflater.inflate(R.layout.guided_search_popup_content_layout, null);
        popupWindow = new PopupWindow(context);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A transparent drawable so only the inflated content's own views are visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tagViewLayout = contentView.findViewById(R.id.tag_view_layout);
        tagViewLayoutBackground = contentView.findViewById(R.id.tag_view_layout_background);
        tagView = contentView.findViewById(R.id.tag_view);
        // A clickable tag view consumes taps on its empty space, so they do not reach the root's
        // dismiss listener below.
        tagView.setClickable(true);

        // A tap on the content root, outside any child that consumes clicks, closes the popup and
        // leaves the close type as CANCEL.
        ClickHookDispatcher.setOnClickListener(contentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ClickHookDispatcher.setOnClickListener(contentView.findViewById(R.id.button_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so onClose sees CLOSE_BUTTON.
                guidedSearchVO.setSeeMoreCloseLocationType(SeeMoreCloseLocationType.CLOSE_BUTTON);
                dismiss();
            }
        });

        // Runs for every way the popup closes (outside touch, root tap, close button, tag click),
        // so onClose always gets the last close type written to the VO.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(popupListener != null){
                    popupListener.onClose(guidedSearchVO);
                }
            }
        });
    }

    /**
     * A null anchor returns without touching the VO or showing anything.
     */
    private void showAtView(View anchorView) {
        if (anchorView == null) {
            return;
        }
        // Reset on each show so a previous session's close type does not carry over.
        guidedSearchVO.setSeeMoreCloseLocationType(SeeMoreCloseLocationType.CANCEL);

        popupWindow.setContentView(contentView);
        // Both stay hidden until the tag view has laid out its tags, so the expand animation
        // starts from an empty area.
        tagViewLayout.setVisibility(View.INVISIBLE);
        tagViewLayoutBackground.setVisibility(View.INVISIBLE);
        // The limit of 8 is a row limit: the tag view compares it with its row count, not its tag
        // count.
        tagView.setTagsWithLimit(guidedSearchVO.getGuides(), 8);
        tagView.setExposeListener(new GuidedSearchTagView.OnExposeListener() {
            @Override
            public void onExpose(int size) {
                // size is the child count left after rows beyond the limit are removed, so it
                // counts only the tags actually on screen.
                guidedSearchVO.setGuidePopupDisplayedCount(size);
                if(popupListener != null){
                    popupListener.onExpose(guidedSearchVO);
                }
                expandTagViewLayout();
                fadeInBackground();
            }
        });

        tagView.setOnTagClick(new GuidedSearchTagView.OnTagClick() {
            @Override
            public void onClick(GuideVO guideVO) {
                // A null close type marks a close by tag selection. onItemClick runs before
                // dismiss, so the item callback comes before onClose.
                guidedSearchVO.setSeeMoreCloseLocationType(null);
                if(itemClickListener != null){
                    itemClickListener.onItemClick(guideVO);
                }
                dismiss();
            }
        });

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // Example: with a 2000 px screen and an anchor top at y=300, the popup is 1700 px tall and
        // drawn at y=300, covering the anchor itself from its top edge down.
        popupWindow.setHeight(DisplayMetricsProvider.INSTANCE.getScreenHeight(contentView.getContext()) - location[1]);
        TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, anchorView, Gravity.TOP | GravityCompat.START, 0, location[1]);
    }

    /**
     * Measures the layout's natural height, collapses it to 0, then animates the height back up
     * with the animator's default duration.
     */
    private void expandTagViewLayout() {
        if (tagViewLayout == null || tagViewLayout.getLayoutParams() == null) {
            return;
        }

        // A width spec of 0 is UNSPECIFIED mode. Shifting MAX_VALUE right by 2 keeps the height
        // inside a MeasureSpec's 30-bit size field, giving an effectively unbounded AT_MOST limit.
        tagViewLayout.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        int[] sizes = new int[2];
        sizes[0] = 0;
        sizes[1] = tagViewLayout.getMeasuredHeight();

        ViewGroup.LayoutParams params = tagViewLayout.getLayoutParams();
        params.height = 0;
        tagViewLayout.setLayoutParams(params);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(sizes);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Made visible on the first frame, when the height is already near 0, so the
                // full-height layout never flashes.
                tagViewLayout.setVisibility(View.VISIBLE);
                final int animatedValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = tagViewLayout.getLayoutParams();
                layoutParams.height = animatedValue;
                tagViewLayout.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator(3f));
        valueAnimator.start();
    }

    public static GuidedSearchItemPopup create(Context context) {
        return new GuidedSearchItemPopup(context);
    }

    /**
     * Triggers the dismiss listener, so onClose follows.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Must be called before show; the show path and close button dereference this value.
     */
    public GuidedSearchItemPopup setGuidedSearchVO(GuidedSearchVO guidedSearchVO) {
        this.guidedSearchVO = guidedSearchVO;
        return this;
    }

    public GuidedSearchItemPopup setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
        return this;
    }

    public GuidedSearchItemPopup setOnPopupListener(OnPopupListener listener){
        this.popupListener = listener;
        return this;
    }

    public GuidedSearchItemPopup show(View anchorView) {
        showAtView(anchorView);
        return this;
    }

    public interface OnPopupListener{
        void onClickOpen(GuidedSearchVO guidedSearchVO);
        void onExpose(GuidedSearchVO guidedSearchVO);
        void onClose(GuidedSearchVO guidedSearchVO);
    }

    public interface OnItemClickListener{
        void onItemClick(GuideVO guideVO);
    }

}
