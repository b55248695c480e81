/*
 * Bottom banner that slides in and out by animating translationY between 0 and hiddenTranslationY.
 * setData binds a NudgingData: its view type chooses the styling and the CoordinatorLayout
 * behavior, and its message, icon, sub-message, call to action and first help link fill the child
 * views. Content, link and close taps are sent to BottomNudgingViewListener. animateIn and
 * animateOut cancel any running animation first, so one animation runs at a time. The
 * "BUYING_GUIDE" type hides the close button, gets no scroll behavior, and is skipped by
 * unlockBehavior.
 */
package com.telvilia.mobile.domain.search.nudging;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.TransientBottomBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class BottomNudgingView extends BottomNavigationView implements TransientBottomBar, BaseBottomNudgingView {

    /**
     * Offset used when hidden. It starts from Dp.c(getContext(), 68); for view types that register
     * the layout listener, measureHeight replaces it on every global layout.
     */
    private int hiddenTranslationY;
    /**
     * The running animation, or null. animateTranslation sets it and its end callback clears it.
     */
    private ViewPropertyAnimator animator;

    /**
     * Showing decelerates into place; hiding accelerates out. Both interpolators are shared by
     * every instance.
     */
    private static final TimeInterpolator showInterpolator = new FastOutSlowInInterpolator();
    private static final TimeInterpolator hideInterpolator = new FastOutLinearInInterpolator();

    private ImageView iconImage;
    private TextView messageText;
    private TextView subMessageText;

    private View subMessageLayout;


    private RelativeLayout backgroundLayout;
    private TextView linkText;
    private View closeButton;
    private View linkContainer;

    private TextView callToActionText;
    private ImageView callToActionIcon;

    private View messageContainer;

    @Nullable
    private BottomNudgingViewListener bottomNudgingViewListener;

    /**
     * Stays null until setData, and is compared only with string literals.
     */
    @Nullable
    private String viewType;

    public BottomNudgingView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNudgingView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The banner starts shifted down by hiddenTranslationY, so it stays hidden until animateIn.
     * The transparent background leaves only backgroundLayout's drawable visible.
     */
    private void initViews(@NonNull final Context context) {
        inflate(context, R.layout.search_view_bottom_nudging, this);
        backgroundLayout = findViewById(R.id.layout_bottom_nudging_bg);
        messageText = findViewById(R.id.text_nudging_message);

        subMessageLayout = findViewById(R.id.sub_message_layout);
        subMessageText = findViewById(R.id.sub_nudging_message);

        iconImage = findViewById(R.id.image_nudging_icon);
        closeButton = findViewById(R.id.image_nudging_close);

        linkText = findViewById(R.id.link_text);
        linkContainer = findViewById(R.id.link_container);

        callToActionText = findViewById(R.id.call_to_action_text);
        callToActionIcon = findViewById(R.id.call_to_action_icon);

        hiddenTranslationY = Dp.c(getContext(), 68);

        messageContainer = findViewById(R.id.message_container);

        setTranslationY(hiddenTranslationY);
        setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        animateIn();
    }

    /**
     * Runs the same path as show; both end in animateIn.
     */
    @Override
    public void showAnimated() {
        showWithoutRestart();
    }

    /**
     * When asked, it first detaches the scroll behavior through unlockBehavior (not for
     * BUYING_GUIDE), then slides the banner out.
     */
    @Override
    public void dismiss(@NonNull final boolean shouldResetBehavior) {
        if(shouldResetBehavior) {
            unlockBehavior();
        }
        collapse();
    }

    /**
     * Each call adds one more listener. setStyleByViewType calls this for WOW_FREE_SHIPPING and
     * RETAIL_PRICING, so binding those types repeatedly stacks listeners. Each one re-measures
     * this whole view, not just backgroundLayout.
     */
    public void registerLayoutListener() {
        backgroundLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::measureHeight);
    }

    @Override
    public void hide() {
        animateOut();
    }

    public void collapse() {
        animateOut();
    }

    /**
     * Each call returns a new HideBottomViewOnScrollBehavior, which moves the view away and back
     * as the content scrolls. BUYING_GUIDE gets null, so it stays fixed.
     */
    @Nullable
    public CoordinatorLayout.Behavior getSnackbarBehavior() {

        if("BUYING_GUIDE".equals(viewType)) {
            return null;
        }

        return new HideBottomViewOnScrollBehavior<>();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * For BUYING_GUIDE nothing is removed; getSnackbarBehavior gave it no behavior anyway.
     */
    public void unlockBehavior() {
        if(!"BUYING_GUIDE".equals(viewType)) {
            clearBehavior();
        }
    }

    @Override
    public void setBottomNudgingViewListener(@Nullable final BottomNudgingViewListener bottomNudgingViewListener) {
        this.bottomNudgingViewListener = bottomNudgingViewListener;
    }

    /**
     * Order matters. The view type is set first so styling and getSnackbarBehavior see it.
     * setSubMessageLayout runs after the styling, so its 16/11/8/11 padding replaces
     * RETAIL_PRICING's uniform 8 when a sub-message or call to action exists. The lambdas capture
     * this data, and each setData replaces them.
     */
    @Override
    public void setData(@NonNull final NudgingData data) {
        setViewType(data.getViewType());
        setMessage(data.getMessage());
        setIcon(data.getIcon());
        setSubMessageLayout(data);
        setOnClickListener(v -> onContentClick(data, v));
        bindHelpLinks(
            data.getHelpLinks(),
            data.getConfiguration(),
            this::notifyLinkClicked
        );
        setOnClickListenerForClose(v -> onCloseClick(data, v));

        // The behavior is set only when the parent gives CoordinatorLayout params; other parents
        // are left alone.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(getSnackbarBehavior());
        }
    }

    public void setIcon(@Nullable ImageVO icon) {
        loadImage(iconImage, icon);
    }

    /**
     * A null message clears the text instead of keeping the previous one.
     */
    public void setMessage(@Nullable final List<TextAttributeVO> message) {
        if (message != null) {
            messageText.setText(SpannedUtil.H(message, false, null, null));
        } else {
            messageText.setText(null);
        }
    }

    public void setOnClickListenerForClose(final View.OnClickListener onClickListener) {
        closeButton.setOnClickListener(onClickListener);
    }

    /**
     * The layout is hidden only when both the sub-message and the call to action are null.
     * Otherwise it is shown and padded, even if the sub-message list is empty. setSubMessageText
     * only ever makes its text visible, so it never hides text from an earlier bind.
     */
    public void setSubMessageLayout(NudgingData data) {
        if (data == null) {
            return;
        }

        if (data.getSubMessage() == null && data.getCallToAction() == null) {
            subMessageLayout.setVisibility(GONE);
        } else {
            subMessageLayout.setVisibility(VISIBLE);

            int left = Dp.d(backgroundLayout, 16);
            int right = Dp.d(backgroundLayout, 8);
            int top = Dp.d(backgroundLayout, 11);
            int bottom = Dp.d(backgroundLayout, 11);

            backgroundLayout.setPadding(left, top, right, bottom);

            setSubMessageText(data.getSubMessage());
            setCallToActionButton(data.getCallToAction());
        }
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
        setStyleByViewType(viewType);
    }

    /**
     * Only the first link is used. On the early return, linkText keeps its text and listener from
     * any earlier bind.
     */
    public void bindHelpLinks(@Nullable List<LinkVO> helpLinks, @Nullable NudgingData.Configuration configuration, @NonNull LinkClickListener listener) {
        if(CollectionUtil.l(helpLinks)) {
            return;
        }

        LinkVO linkVo = helpLinks.get(0);

        WidgetUtil.p0(linkText, linkVo.getNameAttr());

        linkText.setOnClickListener(v -> onLinkClick(linkVo, configuration, listener, v));
    }

    public void showWithoutRestart() {
        animateIn();
    }

    /**
     * Cancelling first means the slide-out starts from the current translation. A show interrupted
     * halfway therefore reverses from that point over 300 ms instead of jumping.
     */
    public void animateOut() {
        if (animator != null) {
            animator.cancel();
            clearAnimation();
        }
        animateTranslation(BottomNudgingView.this, hiddenTranslationY, (long) 300, hideInterpolator);
    }

    public void animateIn() {
        if (animator != null) {
            animator.cancel();
            clearAnimation();
        }
        animateTranslation(BottomNudgingView.this, 0, (long) 300, showInterpolator);
    }

    /**
     * The callback's parameter shadows the field, hence the qualified
     * BottomNudgingView.this.animator.
     */
    private void animateTranslation(@NonNull View view, int translationY, long duration, @NonNull TimeInterpolator interpolator) {
        animator = view.animate()
            .translationY((float) translationY)
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    BottomNudgingView.this.animator = null;
                }
            });
    }


    /**
     * A translation equal to the measured height moves the banner down by exactly its own height.
     */
    private void measureHeight() {
        hiddenTranslationY = getMeasuredHeight();
    }

    private void onContentClick(NudgingData data, View view) {
        if (bottomNudgingViewListener != null) {
            bottomNudgingViewListener.onActionClicked(data);
        }
    }

    /**
     * Link taps are reported through onNudgingHidden with the link's request URI.
     */
    private void notifyLinkClicked(@NonNull final String requestUri) {
        if (bottomNudgingViewListener != null) {
            bottomNudgingViewListener.onNudgingHidden(requestUri);
        }
    }

    private void onCloseClick(NudgingData data, View view) {
        if (bottomNudgingViewListener != null) {
            bottomNudgingViewListener.onDismissed(data);
        }
    }

    /**
     * The tap is ignored unless the URI passes StringUtil.t. When a configuration exists, the
     * banner collapses and is marked hidden before the callback; without one, the URI is only
     * forwarded.
     */
    private void onLinkClick(LinkVO linkVo, NudgingData.Configuration configuration,LinkClickListener listener, View v) {
        String requestUri = linkVo.getRequestUri();
        if ( StringUtil.t(requestUri)) {

            if (configuration != null) {
                collapse();
                configuration.setHidden(true);
            }
            listener.onLinkClicked(requestUri);
        }
    }

    /**
     * Precondition: the layout params must be CoordinatorLayout.LayoutParams, because the cast is
     * unchecked, unlike in setData.
     */
    private void clearBehavior() {
        ((CoordinatorLayout.LayoutParams) getLayoutParams()).setBehavior(null);
    }

    /**
     * A null call to action leaves both views as they were. Otherwise the text is shown or hidden
     * by CollectionUtil.t, and the icon goes through loadImage.
     */
    private void setCallToActionButton(final ImgBackgroundTextVO callToAction) {
        if (callToAction != null) {
            if (CollectionUtil.t(callToAction.getText())) {
                callToActionText.setText(SpannedUtil.z(callToAction.getText()));
                callToActionText.setVisibility(VISIBLE);
            } else {
                callToActionText.setVisibility(GONE);
            }

            loadImage(callToActionIcon, callToAction.getImage());
        }
    }

    /**
     * Nothing here undoes an earlier style. After a BUYING_GUIDE bind, the close button stays GONE
     * and the margins stay set for any later type. Types that match no literal get the
     * summary-board background.
     */
    private void setStyleByViewType(String viewType) {
        if("BUYING_GUIDE".equals(viewType)) {
            applyBuyingGuideStyle();
        } else if ("WOW_FREE_SHIPPING".equals(viewType)) {
            backgroundLayout.setBackgroundResource(R.drawable.background_shape_rectangle_summary_board);
            registerLayoutListener();
        } else if("RETAIL_PRICING".equals(viewType)) {
            backgroundLayout.setBackgroundResource(R.drawable.background_shape_round_blue_rect);
            applyRetailPricingStyle();
            registerLayoutListener();
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.background_shape_rectangle_summary_board);
        }
    }

    /**
     * Margins and height come from dimension resources. The icon is moved from vertical centring
     * to top alignment with the message. The message turns white and sits left of the now-visible
     * link container.
     */
    private void applyBuyingGuideStyle() {
        Resources resources = getResources();

        closeButton.setVisibility(GONE);
        backgroundLayout.setBackgroundResource(R.drawable.search_bg_buying_guide_snackbar);

        ViewGroup.MarginLayoutParams backgroundLayoutParams = (ViewGroup.MarginLayoutParams) backgroundLayout.getLayoutParams();
        int backgroundMargin = resources.getDimensionPixelSize(R.dimen.buying_guide_snackbar_margin);
        backgroundLayoutParams.topMargin = backgroundMargin;
        backgroundLayoutParams.bottomMargin = backgroundMargin;
        backgroundLayoutParams.leftMargin = backgroundMargin;
        backgroundLayoutParams.rightMargin = backgroundMargin;
        backgroundLayoutParams.height = resources.getDimensionPixelSize(R.dimen.buying_guide_snackbar_height);

        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
        iconLayoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.buying_guide_snackbar_icon_right_margin);
        iconLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.buying_guide_snackbar_icon_top_margin);
        // A rule value of 0 removes CENTER_VERTICAL so that ALIGN_TOP can take effect.
        iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.text_nudging_message);

        messageText.setGravity(Gravity.TOP);
        int textColor = ContextCompat.getColor(getContext(), com.telvilia.mobile.commonui.R.color.white_ff_ffffff);
        messageText.setTextColor(textColor);

        linkContainer.setVisibility(VISIBLE);

        RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams) messageContainer.getLayoutParams();
        messageParams.addRule(RelativeLayout.LEFT_OF, R.id.link_container);
        messageParams.rightMargin = resources.getDimensionPixelSize(R.dimen.buying_guide_snackbar_message_right_margin);
        messageParams.topMargin = 0;
        messageParams.bottomMargin = 0;
    }

    /**
     * params and iconLayoutParams are the same object. The icon becomes Dp.d(iconImage, 27) square
     * with a right margin of Dp.d(iconImage, 3), and the background gets padding of
     * Dp.d(backgroundLayout, 8) on all four sides.
     */
    private void applyRetailPricingStyle() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
        params.width = Dp.d(iconImage, 27);
        params.height = Dp.d(iconImage, 27);

        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
        iconLayoutParams.rightMargin = Dp.d(iconImage, 3);

        int padding = Dp.d(backgroundLayout, 8);
        backgroundLayout.setPadding(padding, padding, padding, padding);
    }

    private void setSubMessageText(final List<TextAttributeVO> subMessage) {
        if (CollectionUtil.t(subMessage)) {
            subMessageText.setText(SpannedUtil.z(subMessage));
            subMessageText.setVisibility(VISIBLE);
        }
    }

    /**
     * The image view is shown only when an image exists and its URL passes StringUtil.t. Explicit
     * sizing needs both dimensions positive, so an image of 0 by 20 loads without it. In the else
     * branch the drawable is cleared so an earlier image cannot linger.
     */
    private void loadImage(ImageView targetImageView, ImageVO image) {
        if (image != null && StringUtil.t(image.getUrl())) {
            targetImageView.setVisibility(VISIBLE);
            int width = image.getWidth();
            int height = image.getHeight();
            ImageOption imageOption = ImageLoader.c().a(image.getUrl());
            if (width > 0 && height > 0) {
                imageOption.d(Dp.c(getContext(), width), Dp.c(getContext(), height));
            }
            if (image.shouldDoAnimate()) {
                imageOption.t();
            }
            imageOption.v(targetImageView);
        } else {
            targetImageView.setVisibility(GONE);
            targetImageView.setImageDrawable(null);
        }
    }

    /**
     * Receives the request URI of a tapped help link; setData wires it to notifyLinkClicked.
     */
    public interface LinkClickListener {
        void onLinkClicked(@NonNull String requestUri);
    }
}
