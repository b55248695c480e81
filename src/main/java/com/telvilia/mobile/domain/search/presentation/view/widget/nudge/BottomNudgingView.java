/*
 * Bottom banner that slides in and out by animating its translationY. setData fills the message,
 * icon, sub-message and call-to-action from NudgingData and routes the banner and close clicks to
 * the listener with that data. show and hide, and their interface counterparts, run 300 ms
 * animations between 0 and nudgingHeight, which starts at 68dp. For the "WOW_FREE_SHIPPING" type,
 * nudgingHeight is then refreshed from the measured height after each global layout. Starting
 * either animation cancels the running one. Inside a CoordinatorLayout, setData attaches a
 * hide-on-scroll behavior and an animated hide removes it. pause, resume and resetData do nothing.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.NudgingData;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.commonui.widget.TransientBottomBar;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgingViewListener;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

@IgnoreInGeneratedCoverageReport
public class BottomNudgingView extends BottomNavigationView implements TransientBottomBar, BaseBottomNudgingView {
    /**
     * Shared by all instances. The fast-out-linear-in curve is used for hiding and
     * fast-out-slow-in for showing.
     */
    private static final TimeInterpolator fastOutLinearInterpolator;
    private static final TimeInterpolator fastOutSlowInterpolator;
    private RelativeLayout backgroundLayout;
    private TextView callToActionText;
    private ImageView callToActionIcon;
    private View closeButton;
    private TextView messageText;
    private View subMessageLayout;
    private TextView subMessageText;
    private ImageView iconView;
    /**
     * Distance in pixels the banner moves down when hidden; initViews sets it to 68dp and
     * updateHeight replaces it.
     */
    private int nudgingHeight;
    private BottomNudgingViewListener listener;
    /**
     * The animation started last, or null once it has ended. animateHide and animateShow use it to
     * cancel a running slide.
     */
    private ViewPropertyAnimator animator;

    static {
        fastOutSlowInterpolator = new FastOutSlowInInterpolator();
        fastOutLinearInterpolator = new FastOutLinearInInterpolator();
    }

    public BottomNudgingView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one with defStyleAttr 0, so
        // initViews runs exactly once.
        this(context, null);
    }

    public BottomNudgingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNudgingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Stores the started animator and clears the field when the animation ends, so a later call
     * only cancels an animation that is still running.
     */
    private void animateTranslationY(View view, int translationY, long duration, TimeInterpolator interpolator) {
        this.animator = view.animate().translationY(translationY).setInterpolator(interpolator).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                BottomNudgingView.this.animator = null;
            }
        });
    }

    /**
     * Inflates the layout into this view, caches its children and sets the 68dp default hide
     * distance. For example, on a screen with density 3 that gives 204 pixels. The background is
     * set transparent.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.search_view_bottom_nudging, this);
        this.backgroundLayout = findViewById(R.id.layout_bottom_nudging_bg);
        this.messageText = findViewById(R.id.text_nudging_message);
        this.subMessageLayout = findViewById(R.id.sub_message_layout);
        this.subMessageText = findViewById(R.id.sub_nudging_message);
        this.iconView = findViewById(R.id.image_nudging_icon);
        this.closeButton = findViewById(R.id.image_nudging_close);
        this.callToActionText = findViewById(R.id.call_to_action_text);
        this.callToActionIcon = findViewById(R.id.call_to_action_icon);
        this.nudgingHeight = Dp.convertToPixels(getContext(), 68);
        setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Uses the measured height of the whole banner, so a hide slides it fully out of view even
     * when its content is taller than 68dp.
     */
    private void updateHeight() {
        this.nudgingHeight = getMeasuredHeight();
    }

    /**
     * Forwards the data bound at setData time; a null listener makes the click a no-op.
     */
    private void notifyNudgingClick(NudgingData nudgingData, View view) {
        if (this.listener != null) {
            this.listener.onBottomNudgingViewClick(nudgingData);
        }
    }

    private void notifyCloseClick(NudgingData nudgingData, View v) {
        if (this.listener != null) {
            this.listener.onBottomNudgingCloseViewClick(nudgingData);
        }
    }

    /**
     * A null image or empty URL hides the view and clears its drawable, so an icon from earlier
     * data does not remain. A size is requested only when both dimensions are positive: width 24
     * and height 0 loads without a size, while 24 by 24 requests 24dp by 24dp converted to pixels.
     */
    private void loadIcon(ImageView imageView, ImageVO imageVO) {
        if (imageVO == null || !StringUtil.isNotEmpty(imageVO.getUrl())) {
            imageView.setVisibility(8);
            imageView.setImageDrawable(null);
            return;
        }
        imageView.setVisibility(0);
        int imageWidth = imageVO.getWidth();
        int imageHeight = imageVO.getHeight();
        ImageOption imageOption = ImageLoader.newRequester().load(imageVO.getUrl());
        if (imageWidth > 0 && imageHeight > 0) {
            imageOption.size(Dp.convertToPixels(getContext(), Integer.valueOf(imageWidth)), Dp.convertToPixels(getContext(), Integer.valueOf(imageHeight)));
        }
        if (imageVO.shouldDoAnimate()) {
            imageOption.doAnimate();
        }
        imageOption.into(imageView);
    }

    /**
     * A null value leaves the call-to-action views unchanged. Otherwise the text is shown only
     * when it has spans, and the icon follows the rules of loadIcon.
     */
    private void setCallToActionButton(ImgBackgroundTextVO imgBackgroundTextVO) {
        if (imgBackgroundTextVO != null) {
            if (CollectionUtil.isNotEmpty(imgBackgroundTextVO.getText())) {
                this.callToActionText.setText(SpannedUtil.createSpannedText(getContext(), imgBackgroundTextVO.getText()));
                this.callToActionText.setVisibility(0);
            } else {
                this.callToActionText.setVisibility(8);
            }
            loadIcon(this.callToActionIcon, imgBackgroundTextVO.getImage());
        }
    }

    /**
     * Both branches set the same background. Only "WOW_FREE_SHIPPING" also starts tracking the
     * measured height through observeLayoutChanges.
     */
    private void setStyleByViewType(String type) {
        if ("WOW_FREE_SHIPPING".equals(type)) {
            this.backgroundLayout.setBackgroundResource(R.drawable.background_shape_rectangle_summary_board);
            observeLayoutChanges();
            return;
        }
        this.backgroundLayout.setBackgroundResource(R.drawable.background_shape_rectangle_summary_board);
    }

    /**
     * With null or empty spans, the earlier text and visibility of subMessageText are left as they
     * were.
     */
    private void setSubMessageText(List<TextAttributeVO> subTitleSpans) {
        if (CollectionUtil.isNotEmpty(subTitleSpans)) {
            this.subMessageText.setText(SpannedUtil.createSpannedText(getContext(), subTitleSpans));
            this.subMessageText.setVisibility(0);
        }
    }

    /**
     * Acts only when the parent is a CoordinatorLayout; otherwise the layout params have no
     * behavior to remove.
     */
    public void removeSnackbarBehavior() {
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) getLayoutParams()).setBehavior(null);
        }
    }

    /**
     * The listener is added to the view tree observer, so updateHeight runs after every global
     * layout pass of the hierarchy, not just the background's.
     */
    public void observeLayoutChanges() {
        this.backgroundLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::updateHeight);
    }

    public void hide() {
        animateHide();
    }

    /**
     * Returns a new behavior on each call, so scroll state is not shared between attachments.
     */
    @Nullable
    public CoordinatorLayout.Behavior getSnackbarBehavior() {
        return new HideBottomViewOnScrollBehavior<>();
    }

    /**
     * Cancels any running slide first, so a quick show then hide does not leave two animations
     * fighting over translationY. The banner then moves down by nudgingHeight over 300 ms.
     */
    public void animateHide() {
        if (this.animator != null) {
            this.animator.cancel();
            clearAnimation();
        }
        animateTranslationY(this, this.nudgingHeight, 300, fastOutLinearInterpolator);
    }

    /**
     * Same cancellation as animateHide, then slides back to translationY 0 over 300 ms.
     */
    public void animateShow() {
        if (this.animator != null) {
            this.animator.cancel();
            clearAnimation();
        }
        animateTranslationY(this, 0, 300, fastOutSlowInterpolator);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setBottomNudgingViewListener(@Nullable BottomNudgingViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(@Nullable NudgingData nudgingData) {
        if (nudgingData == null) {
            return;
        }
        setViewType(nudgingData.getViewType());
        setMessage(nudgingData.getMessage());
        setIcon(nudgingData.getIcon());
        setSubMessageLayout(nudgingData);
        ClickHookDispatcher.setOnClickListener(this, view -> notifyNudgingClick(nudgingData, view));
        setOnClickListenerForClose(view -> notifyCloseClick(nudgingData, view));
        // getLayoutParams is null before the view is added to a parent, so calling setData before
        // attachment attaches no scroll behavior.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(getSnackbarBehavior());
        }
    }

    public void setIcon(@Nullable ImageVO imageVO) {
        loadIcon(this.iconView, imageVO);
    }

    /**
     * A null list clears the message text instead of keeping the old one.
     */
    public void setMessage(@Nullable List<TextAttributeVO> spans) {
        if (spans != null) {
            this.messageText.setText(SpannedUtil.createSpannedTextWithOptions(this.messageText.getContext(), spans, false, null, null, true));
        } else {
            this.messageText.setText(null);
        }
    }

    public void setOnClickListenerForClose(View.OnClickListener onClickListener) {
        ClickHookDispatcher.setOnClickListener(this.closeButton, onClickListener);
    }

    /**
     * When there is neither a sub-message nor a call-to-action, the section is hidden. Otherwise
     * the background gets padding of 16dp left, 8dp right and 11dp top and bottom before both
     * parts are filled.
     */
    public void setSubMessageLayout(NudgingData nudgingData) {
        if (nudgingData != null) {
            if (nudgingData.getSubMessage() == null && nudgingData.getCallToAction() == null) {
                this.subMessageLayout.setVisibility(8);
                return;
            }
            this.subMessageLayout.setVisibility(0);
            int paddingLeft = Dp.viewToPixels(this.backgroundLayout, 16);
            int paddingRight = Dp.viewToPixels(this.backgroundLayout, 8);
            int paddingTopAndBottom = Dp.viewToPixels(this.backgroundLayout, 11);
            this.backgroundLayout.setPadding(paddingLeft, paddingTopAndBottom, paddingRight, paddingTopAndBottom);
            setSubMessageText(nudgingData.getSubMessage());
            setCallToActionButton(nudgingData.getCallToAction());
        }
    }

    public void setViewType(String type) {
        setStyleByViewType(type);
    }

    public void show() {
        animateShow();
    }

    @Override
    public void hideBottomNudgingView(boolean shouldApplyAnimation) {
        if (shouldApplyAnimation) {
            removeSnackbarBehavior();
        }
        hide();
    }

    @Override
    public void resetData(){}

    @Override
    public void pauseBottomNudgingView(){}
    @Override
    public void resumeBottomNudgingView(){}

    @Override
    public void showBottomNudgingView() {
        show();
    }
}
