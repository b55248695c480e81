/*
 * Shows a cutoff countdown tooltip in a non-focusable PopupWindow near an anchor view. The popup
 * holds a vertical container with one active body: an inflated cutoff content view, a reminder
 * layout, a single-circle nudge or a big-tail nudge, with an arrow view added last. The
 * constructor builds the popup and views, setData picks which body is visible, and show places the
 * popup with bottom-right gravity, raised by the anchor height plus the bottom system inset. After
 * showing, three global-layout listeners run in a chain: the first enables clipping, the second
 * places the arrow under the anchor's centre, and the third reveals the container, fading it in
 * for reminders.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.cart.CartToolTipVO;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.domain.cart.common.widget.MaxWidthFlexboxLayout;
import com.telvilia.mobile.domain.cart.presentation.view.widget.ReminderBoundedLinearLayout;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

public class CartCutoffTooltip implements PopupWindow.OnDismissListener {
    /**
     * Set to null by onDismiss, so every use checks it first; once dismissed, this instance is not
     * shown again.
     */
    private PopupWindow popupWindow;
    /**
     * The popup's content view; stays null if contentView, arrowView or reminderLayout was missing
     * when initTooltipContainer ran.
     */
    private LinearLayout tooltipContainer;

    private View contentView;
    private ReminderBoundedLinearLayout reminderLayout;
    private SingleCircleNudgeView singleCircleNudge;
    private BigTailNudgeView bigTailNudge;
    private ImageView arrowView;
    private View bigTailContainer;
    private View bigTailBackgroundSub;
    /**
     * The body that setData last made active (contentView, singleCircleNudge or bigTailNudge);
     * moving from one non-null body to a different one re-arms the layout listener chain.
     */
    private View currentNudgeView;
    @NonNull
    private final CrashlyticsWrapper crashlytics;
    private OnCloseClickListener closeListener;
    /**
     * Set by both dismiss and onDismiss; once true, show returns early and all three layout
     * listeners do nothing.
     */
    private boolean dismissed = false;
    private Context context;
    private View anchorView;
    private float minArrowLeft = 0f;
    /**
     * Set when reminder data has no cut-off date; setCountDownText then hides the reminder's
     * countdown instead of filling it.
     */
    private boolean cutOffDateMissing = false;
    /**
     * True once setData has seen reminder info; it selects the fade-in in visibilityLayoutListener
     * and the fade-out in dismiss.
     */
    private boolean reminderShown = false;
    private ExposurePresenter exposurePresenter;
    private ExposureStrategyVO reminderExposureStrategy = null;
    private CoupangSharedPref sharedPref;
    /**
     * When true, visibilityLayoutListener leaves the container INVISIBLE, unless reminderShown
     * takes priority and fades it in.
     */
    private boolean anchorHidden = false;

    /**
     * Returns false after onDismiss, because popupWindow is nulled there.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Order matters: the popup must exist before initViews, which ends by setting tooltipContainer
     * as the popup's content. Crashlytics comes from the Hilt entry point on the application, so
     * the context must belong to an application set up with Hilt.
     */
    public CartCutoffTooltip(Context context, View anchorView, boolean hideCloseButton, ExposurePresenter exposurePresenter, CoupangSharedPref sharedPref) {
        this.context = context;
        this.anchorView = anchorView;
        this.exposurePresenter = exposurePresenter;
        this.sharedPref = sharedPref;
        this.crashlytics = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getCrashlytics();
        initPopupWindow();
        initReminderLayout();
        initViews(hideCloseButton);
    }

    /**
     * Returns the larger of the navigation-bar and display-cutout bottom insets in pixels, e.g. a
     * 48px navigation bar and a 0px cutout give 48. Returns 0 when the view has no root insets
     * yet, such as before it is attached.
     */
    private int getBottomInset(@NonNull final View view) {
        final WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        if (insets == null) {
            return 0;
        }
        final Insets navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        final Insets dislayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        final int bottom = Math.max(navigationBar.bottom, dislayCutout.bottom);
        return bottom;
    }

    /**
     * Arrow, reminder and content views must exist before initTooltipContainer, which returns
     * early without them and stacks children top to bottom as content, reminder, circle nudge,
     * big-tail nudge, arrow.
     */
    private void initViews(boolean hideCloseBtn) {
        initArrowView();
        initReminderLayout();
        initContentView(hideCloseBtn);
        initSingleCircleNudge();
        initBigTailNudge();
        initTooltipContainer();
        if (popupWindow != null) {
            popupWindow.setContentView(tooltipContainer);
        }
    }

    /**
     * The transparent background with outside touches enabled lets taps outside the popup arrive
     * as ACTION_OUTSIDE. The popup is not focusable, so the screen below keeps key focus. Clipping
     * starts off and anchorLayoutListener turns it on after the first layout.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(context);
        popupWindow.setOnDismissListener(this);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        // Returning true consumes the event. A down outside the container's measured bounds (e.g.
        // x = -5, or y equal to the measured height) and every ACTION_OUTSIDE are swallowed, so
        // such touches neither dismiss the popup nor reach its content. Touches inside return
        // false and reach the views.
        popupWindow.setTouchInterceptor((v, event) -> {
            final int x = (int) event.getX(); //x좌표 얻기
            final int y = (int) event.getY(); //y좌표 얻기

            if ((event.getAction() == MotionEvent.ACTION_DOWN) && (tooltipContainer != null && ((x < 0) || (x >= tooltipContainer.getMeasuredWidth()) || (y < 0) || (y >= tooltipContainer.getMeasuredHeight())))) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            return false;
        });
    }

    /**
     * A tap anywhere on the cutoff content counts as a close request; the clicked view is ignored
     * and the tooltip does not close itself.
     */
    private void onContentClick(final View view) {
        if (closeListener != null) {
            closeListener.onCloseClick();
        }
    }

    /**
     * Removes all three chain listeners and re-adds only the first, so the next layout redoes
     * clipping, arrow placement and visibility for the new body. Removing first keeps any listener
     * from being registered twice.
     */
    private void resetLayoutListeners() {
        if (tooltipContainer != null) {
            CompatUtils.removeLayoutListener(tooltipContainer, anchorLayoutListener);
            CompatUtils.removeLayoutListener(tooltipContainer, arrowLayoutListener);
            CompatUtils.removeLayoutListener(tooltipContainer, visibilityLayoutListener);
            tooltipContainer.getViewTreeObserver().addOnGlobalLayoutListener(anchorLayoutListener);
        }
    }

    /**
     * First link of the chain. It runs once because it removes itself, then queues
     * arrowLayoutListener and enables clipping so the popup window is kept within the screen. The
     * requestLayout forces another pass so the next listener fires.
     */
    private ViewTreeObserver.OnGlobalLayoutListener anchorLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popupWindow != null && !dismissed && popupWindow.getContentView() != null) {
                CompatUtils.removeLayoutListener(popupWindow.getContentView(), this);
                popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(arrowLayoutListener);
                popupWindow.setClippingEnabled(true);

                // re-layout
                popupWindow.getContentView().requestLayout();
            }
        }
    };

    /**
     * Second link. It runs once, after the container has a laid-out position, and places the arrow
     * from those bounds. It then queues visibilityLayoutListener and requests another layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener arrowLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popupWindow != null && !dismissed && popupWindow.getContentView() != null) {
                CompatUtils.removeLayoutListener(popupWindow.getContentView(), this);
                popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(visibilityLayoutListener);
                updateArrowPosition();

                // re-layout
                popupWindow.getContentView().requestLayout();
            }
        }
    };

    /**
     * Last link. The container is created INVISIBLE so it is never seen before the arrow is
     * placed. Reminder bodies fade from alpha 0 to 1 over 200 ms; otherwise the container becomes
     * VISIBLE unless anchorHidden is set.
     */
    private ViewTreeObserver.OnGlobalLayoutListener visibilityLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popupWindow != null && !dismissed && popupWindow.getContentView() != null) {
                CompatUtils.removeLayoutListener(popupWindow.getContentView(), this);
                if (reminderShown) {
                    tooltipContainer.setAlpha(0f);
                    tooltipContainer.setVisibility(View.VISIBLE);
                    tooltipContainer.animate().alpha(1f).setDuration(200L);

                } else if (anchorHidden) {
                    tooltipContainer.setVisibility(View.INVISIBLE);
                } else {
                    tooltipContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Runs posted from resizeImpendingImage so the views have positions. When the content
     * container starts at or below the countdown's bottom edge, the image and close button are
     * shifted to the countdown's vertical centre, with the close button raised a further 4dp.
     * Otherwise their translations are reset to 0.
     */
    private void alignImpendingViews() {
        if (contentView == null) {
            return;
        }

        View cutoffCountDown = contentView.findViewById(R.id.cutoff_count_down);
        View cutoffImpendingImage = contentView.findViewById(R.id.cutoff_impending_image);
        View cutoffClose = contentView.findViewById(R.id.cutoff_close);
        View contentContainer = contentView.findViewById(R.id.cutoff_content_container);

        if (contentContainer == null || cutoffImpendingImage == null || cutoffClose == null || cutoffCountDown == null) {
            return;
        }

        if (contentContainer.getTop() >= cutoffCountDown.getBottom()) {
            alignCenterY(cutoffCountDown, cutoffImpendingImage, 0);
            alignCenterY(cutoffCountDown, cutoffClose, -Dp.toPixels(4, context));
        } else {
            cutoffImpendingImage.setTranslationY(0);
            cutoffClose.setTranslationY(0);
        }
    }

    /**
     * Adds the centre gap plus offset to the current translation, only when the gap exceeds 1px.
     * Example: anchor centre 40, align centre 30 and offset -8 give a gap of 10, so the
     * translation grows by 2.
     */
    private void alignCenterY(@NonNull final View anchorView, @NonNull final View alignView, final int offset) {
        final RectF anchorRect = CartTooltipUtil.getViewRect(anchorView);
        final RectF alignRect = CartTooltipUtil.getViewRect(alignView);
        float diff = anchorRect.centerY() - alignRect.centerY();
        if (Math.abs(diff) > 1.00f) {
            alignView.setTranslationY(alignView.getTranslationY() + diff + offset);
        }
    }

    /**
     * Works in container-local x. The target is the anchor's centre, clamped so the arrow's centre
     * stays inside the container and content padding, then moved left by half the arrow width to
     * give its left edge. Example: container spans 100 to 400, padding 6 on each side, content
     * padding 0, arrow 20 wide, anchor centre 500: the upper bound is 400-6-10 = 384, so x =
     * 384-100-10 = 274.
     */
    private void updateArrowPosition() {
        if (tooltipContainer == null || contentView == null || arrowView == null || anchorView == null) {
            return;
        }
        final RectF anchorRect = CartTooltipUtil.getViewRect(anchorView);
        RectF tooltipContainerRect = CartTooltipUtil.getViewRect(tooltipContainer);
        // With the content view GONE (reminder or nudge bodies), no clamp applies and the arrow
        // goes to the anchor's centre minus 2dp, relative to the container's left edge.
        if (contentView.getVisibility() == View.GONE) {
            if (minArrowLeft != 0f) {
                minArrowLeft = Math.min(tooltipContainerRect.left, minArrowLeft);
            }

            float left = anchorRect.centerX() - tooltipContainerRect.left - Dp.toPixels(2, context);
            arrowView.setX(left);
            return;
        }

        final float arrowLeft = Math.max(
                tooltipContainerRect.left + tooltipContainer.getPaddingLeft() + contentView.getPaddingLeft() + (arrowView.getWidth() / 2f),
                Math.min(tooltipContainerRect.right - tooltipContainer.getPaddingRight() - contentView.getPaddingRight() - (arrowView.getWidth() / 2f), (anchorRect.centerX()))) - tooltipContainerRect.left - (arrowView.getWidth() / 2f);
        arrowView.setX(arrowLeft);
    }

    /**
     * The arrow is a 10x6 dp ArrowDrawable in dark grey, centred in the column; the single-circle
     * branch of setData later tints it.
     */
    private void initArrowView() {
        arrowView = new ImageView(context);
        ArrowDrawable arrowDrawable = new ArrowDrawable(context.getResources().getColor(com.telvilia.mobile.commonui.R.color.black_333333), 3);
        arrowView.setImageDrawable(arrowDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dp.toPixels(10, context), Dp.toPixels(6, context));
        layoutParams.gravity = Gravity.CENTER;
        arrowView.setLayoutParams(layoutParams);
    }

    /**
     * The big-tail container and its background are looked up inside the anchor view, not the
     * popup. If the anchor's layout lacks those ids they stay null and setData skips the big-tail
     * branch.
     */
    private void initBigTailNudge() {
        bigTailNudge = new BigTailNudgeView(context);
        bigTailNudge.setVisibility(View.GONE);

        if (anchorView != null) {
            bigTailNudge.bindViews(anchorView);
            bigTailContainer = anchorView.findViewById(R.id.big_tail_container);
            bigTailBackgroundSub = anchorView.findViewById(R.id.big_tail_background_sub);
        }
    }

    /**
     * Padding is 6dp at the sides, 10dp on top and 4dp at the bottom. One wrap-content, centred
     * LayoutParams instance is shared by the body views, while the arrow keeps its own. The
     * container starts INVISIBLE and is revealed only by visibilityLayoutListener.
     */
    private void initTooltipContainer() {
        if (contentView == null || arrowView == null || reminderLayout == null) return;

        tooltipContainer = new LinearLayout(context);
        tooltipContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tooltipContainer.setOrientation(LinearLayout.VERTICAL);
        int sidePaddingPx = Dp.toPixels(6, context);
        int arrowPaddingPx = Dp.toPixels(4, context);
        tooltipContainer.setPadding(sidePaddingPx, Dp.toPixels(10, context), sidePaddingPx, arrowPaddingPx);
        tooltipContainer.addView(contentView);
        tooltipContainer.addView(reminderLayout);

        if (singleCircleNudge != null) {
            tooltipContainer.addView(singleCircleNudge);
        }

        if (bigTailNudge != null) {
            tooltipContainer.addView(bigTailNudge);
        }

        tooltipContainer.addView(arrowView);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
        layoutParams.gravity = Gravity.CENTER;
        contentView.setLayoutParams(layoutParams);
        reminderLayout.setLayoutParams(layoutParams);

        if (singleCircleNudge != null) {
            singleCircleNudge.setLayoutParams(layoutParams);
        }

        if (bigTailNudge != null) {
            bigTailNudge.setLayoutParams(layoutParams);
        }

        tooltipContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates the cutoff layout without a parent, so its layout params come later from
     * initTooltipContainer. The inner flexbox is capped at 270dp wide, and the close view's
     * visibility is fixed once here.
     */
    private void initContentView(boolean hideCloseBtn) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.cart_view_cutoff_tooltip_flex, null);

        final MaxWidthFlexboxLayout contentFlexBoxLayout = contentView.findViewById(R.id.content_flex_box_layout);
        final int contentFlexBoxMaxWidth = Dp.toPixels(270, context);
        contentFlexBoxLayout.setMaxWidth(contentFlexBoxMaxWidth);

        // Every tap on the content goes through ClickHookDispatcher to onContentClick.
        ClickHookDispatcher.setOnClickListener(contentView, v -> onContentClick(v));

        if (hideCloseBtn) {
            contentView.findViewById(R.id.cutoff_close).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.cutoff_close).setVisibility(View.VISIBLE);
        }
    }

    private void initReminderLayout() {
        // The reminder layout receives this tooltip and the exposure presenter; its contents are
        // bound later by setData.
        reminderLayout = new ReminderBoundedLinearLayout(context, this, exposurePresenter);
    }

    private void initSingleCircleNudge() {
        singleCircleNudge = new SingleCircleNudgeView(context);
        singleCircleNudge.setVisibility(View.GONE);
    }

    /**
     * Closing the window triggers onDismiss through the listener set in initPopupWindow, which
     * nulls popupWindow.
     */
    private void dismissPopup() {
        if (popupWindow == null) return;
        popupWindow.dismiss();
    }

    // 서클 넛지 또는 빅테일 넛지의 현재 메시지를 반환
    public String getCurrentNudgeMessage() {
        // A non-blank circle message is returned even when the circle view is hidden, ahead of any
        // big-tail message; null means both messages are blank.
        if (singleCircleNudge != null && !singleCircleNudge.getCurrentMessage().isBlank()) {
            return singleCircleNudge.getCurrentMessage();
        } else if (bigTailNudge != null && !bigTailNudge.getCurrentMessage().isBlank()) {
            return bigTailNudge.getCurrentMessage();
        }

        return null;
    }

    /**
     * Nudges receive the listener when setData binds them, so it must be set before setData for
     * those bodies to get it.
     */
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        closeListener = onCloseClickListener;
    }

    /**
     * Does nothing once dismissed, when the anchor has no parent or window token, or when its
     * activity is finishing; the window manager rejects a popup without a valid token.
     */
    public void show(boolean showBigTail) {
        if (dismissed) {
            return;
        }

        if (tooltipContainer == null || popupWindow == null || anchorView == null) {
            return;
        }

        ViewParent parent = anchorView.getParent();
        if (parent == null) {
            return;
        }
        Activity activity = ActivityUtil.findActivity(context);
        if ((activity != null && activity.isFinishing()) || anchorView.getWindowToken() == null) {
            return;
        }

        // A parent that has never been measured is measured once here, so measured sizes exist
        // before placement.
        if (parent instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) parent;
            if (container.getMeasuredHeight() == 0) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec can hold.
                int height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
                container.measure(width, height);
            }

            try {
                // 팝업 표시 애니메이션 비활성화
                popupWindow.setAnimationStyle(0);
                // With BOTTOM gravity the y offset raises the popup from the bottom edge by the
                // anchor height plus the inset, e.g. a 56px anchor over a 48px navigation bar
                // gives 104px.
                int bottomOffset = getBottomInset(container);
                if (anchorView != null) {
                    TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, container, Gravity.BOTTOM | Gravity.RIGHT, 0, anchorView.getMeasuredHeight() + bottomOffset);
                }
            } catch (Exception e) {
                // Any failure while showing is only logged, and the code below still runs.
                crashlytics.logException(e);
            }
        }

        // 레이아웃 후 화살표 위치와 표시 상태 갱신
        tooltipContainer.getViewTreeObserver().addOnGlobalLayoutListener(anchorLayoutListener);
        // The big-tail nudge is started here only when setData already chose it. showBigTailNudge
        // requires the popup to be showing, so it has to run after the show call above.
        if (showBigTail && currentNudgeView == bigTailNudge) {
            showBigTailNudge();
        }
    }

    /**
     * Only VISIBLE nudges are recoloured, so a nudge that becomes visible after this call keeps
     * its old text colour.
     */
    public void setNudgeTextColor(@ColorInt int textColor) {
        // 텍스트 색상만 변경
        if (singleCircleNudge != null && singleCircleNudge.getVisibility() == View.VISIBLE) {
            singleCircleNudge.setTextColor(textColor);
        }
        if (bigTailNudge != null && bigTailNudge.getVisibility() == View.VISIBLE) {
            bigTailNudge.setTextColor(textColor);
        }
    }

    /**
     * Picks one body in priority order: reminder info first, then big-tail (only when its anchor
     * views and the container exist), then single circle, else plain cutoff content, and hides the
     * others. Switching bodies re-arms the layout listener chain. The big-tail branch can return
     * early, which also skips the background colour and image resize at the end.
     */
    public void setData(@NonNull CartToolTipVO data, boolean cutoffAnchorVisible) {
        if (reminderLayout != null && contentView != null) {
            if (data.getReminderInfo() != null) {
                reminderShown = true;
                reminderExposureStrategy = data.getReminderInfo().getExposureStrategy();
                reminderLayout.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);

                if (singleCircleNudge != null) {
                    singleCircleNudge.setVisibility(View.GONE);
                }
                if (bigTailNudge != null) {
                    bigTailNudge.setVisibility(View.GONE);
                }

                // A reminder without a cut-off date makes setCountDownText hide the reminder's
                // countdown.
                if (data.getCutOffDate() == null) {
                    cutOffDateMissing = true;
                }

                CartTooltipUtil.bindReminder(data, reminderLayout);
                // This countdown view has the same id that setCountDownText fills in the reminder
                // layout.
                TextView cutoffCountDown = reminderLayout.findViewById(R.id.cutoff_count_down);
                if (cutoffCountDown != null) {
                    cutoffCountDown.setTypeface(null, Typeface.BOLD);
                }
            } else if (BigTailNudgeView.isBigTailNudge(data) && bigTailNudge != null && bigTailContainer != null
                    && tooltipContainer != null && bigTailBackgroundSub != null) {
                contentView.setVisibility(View.GONE);
                reminderLayout.setVisibility(View.GONE);
                if (singleCircleNudge != null) {
                    singleCircleNudge.setVisibility(View.GONE);
                }
                if (arrowView != null) {
                    arrowView.setVisibility(View.GONE);
                }

                // 빅테일 넛지 노출 가능 여부 확인
                if (!BigTailNudgeView.isShowable(sharedPref)) {
                    // When the shared preference check rules out showing, all three big-tail views
                    // are hidden and setData returns before currentNudgeView changes.
                    bigTailNudge.setVisibility(View.GONE);
                    bigTailContainer.setVisibility(View.GONE);
                    bigTailBackgroundSub.setVisibility(View.GONE);
                    return;
                }

                if (anchorView != null) {
                    // The right padding is half of the anchor width left over after a 50dp
                    // animation width. Example at density 2: 50dp is 100px, so a 150px anchor
                    // leaves 50px and gets 25px of padding. This replaces the container's default
                    // padding.
                    int animationWidth = Dp.toPixels(50, context);
                    int extraWidth = anchorView.getMeasuredWidth() - animationWidth;
                    int rightPadding = extraWidth / 2;
                    tooltipContainer.setPadding(0, 0, rightPadding, 0);
                }

                bigTailNudge.setOnCloseClickListener(closeListener);
                bigTailNudge.bind(data);
                // Both views are left INVISIBLE so they still take layout space; showBigTailNudge
                // makes them visible.
                bigTailNudge.setVisibility(View.INVISIBLE);
                bigTailContainer.setVisibility(View.INVISIBLE);
                if (currentNudgeView != null && currentNudgeView != bigTailNudge) {
                    resetLayoutListeners();
                }
                currentNudgeView = bigTailNudge;

                if (cutoffAnchorVisible) {
                    // If the popup is not showing yet, this call has no effect, and show(true)
                    // starts the nudge later.
                    showBigTailNudge();
                }

            } else if (SingleCircleNudgeView.isSingleCircleNudge(data)) {
                if (singleCircleNudge != null && arrowView != null) {
                    contentView.setVisibility(View.GONE);
                    reminderLayout.setVisibility(View.GONE);
                    if (bigTailNudge != null) {
                        bigTailNudge.setVisibility(View.GONE);
                    }
                    singleCircleNudge.bind(data);
                    singleCircleNudge.setOnCloseClickListener(closeListener);
                    singleCircleNudge.setVisibility(View.INVISIBLE);
                    // Tints the arrow to match the circle nudge.
                    arrowView.setColorFilter(context.getColor(R.color.rds_bluegray_900));
                    arrowView.setVisibility(View.INVISIBLE);

                    // With the anchor hidden, the circle and arrow stay INVISIBLE and
                    // currentNudgeView is not updated, so the layout listeners are not re-armed.
                    if (!cutoffAnchorVisible) return;

                    singleCircleNudge.setVisibility(View.VISIBLE);
                    arrowView.setVisibility(View.VISIBLE);
                    if (currentNudgeView != null && currentNudgeView != singleCircleNudge) {
                        resetLayoutListeners();
                    }
                    currentNudgeView = singleCircleNudge;
                }
            } else {
                // Fallback plain cutoff body; it also hides the big-tail views that live in the
                // anchor view.
                reminderLayout.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);

                if (singleCircleNudge != null) {
                    singleCircleNudge.setVisibility(View.GONE);
                }
                if (bigTailNudge != null) {
                    bigTailNudge.setVisibility(View.GONE);
                }
                if (bigTailContainer != null) {
                    bigTailContainer.setVisibility(View.GONE);
                }
                if (bigTailBackgroundSub != null) {
                    bigTailBackgroundSub.setVisibility(View.GONE);
                }
                if (arrowView != null) {
                    arrowView.setVisibility(View.VISIBLE);
                }

                // CartTooltipUtil fills the content together with the close listener set at the
                // time of this call.
                CartTooltipUtil.bindCutoffContent(data, contentView, closeListener);
                if (currentNudgeView != null && currentNudgeView != contentView) {
                    resetLayoutListeners();
                }
                currentNudgeView = contentView;
            }
        }

        if (tooltipContainer != null) {
            // Runs for every branch that did not return early and keeps the container itself
            // transparent.
            tooltipContainer.setBackgroundColor(context.getColor(R.color.rds_transparent));
        }

        if (data.getCutOffDate() != null) {
            // The impending image is sized from the cut-off date data, whichever body was chosen
            // above.
            resizeImpendingImage(data.getCutOffDate().getCutOffImpendingImage());
        }
    }

    /**
     * Pushes one countdown string to every place it may appear. The cutoff content's countdown is
     * always made visible, the reminder's only when a cut-off date was present, and each nudge
     * only while VISIBLE. A null value sets empty text on the TextViews.
     */
    public void setCountDownText(@Nullable String countdownValue) {
        if (contentView == null) {
            return;
        }

        TextView cutoffCountDownTextView = contentView.findViewById(R.id.cutoff_count_down);
        if(cutoffCountDownTextView != null) {
            cutoffCountDownTextView.setVisibility(View.VISIBLE);
            cutoffCountDownTextView.setText(countdownValue);
        }

        // remindLayout 일 때는 cutOffDateMissing == false 일때만 (컷오프 데이터를 따라서 카운트다운 타이머를 보여줌.)
        if (reminderLayout != null) {
            TextView cutoffCountDownTextViewRemind = reminderLayout.findViewById(R.id.cutoff_count_down);
            if (cutoffCountDownTextViewRemind != null) {
                if (!cutOffDateMissing) {
                    cutoffCountDownTextViewRemind.setVisibility(View.VISIBLE);
                    cutoffCountDownTextViewRemind.setText(countdownValue);
                } else {
                    cutoffCountDownTextViewRemind.setVisibility(View.GONE);
                }
            }
        }

        // 서클 넛지일 때 카운트다운 텍스트 업데이트
        if (singleCircleNudge != null && singleCircleNudge.getVisibility() == View.VISIBLE) {
            singleCircleNudge.updateCountDown(countdownValue);
        }
        // 빅테일 프로모션 말풍선 넓은 버전일 때 카운트다운 텍스트 업데이트
        if (bigTailNudge != null && bigTailNudge.getVisibility() == View.VISIBLE) {
            bigTailNudge.updateCountDownText(countdownValue);
        }
    }

    // 카운트다운 타이머 텍스트 색상만 따로 변경
    public void setCountDownTextColor(@ColorInt int textColor) {
        if (contentView != null) {
            TextView cutoffCountDownTextView = contentView.findViewById(R.id.cutoff_count_down);
            if (cutoffCountDownTextView != null){
                cutoffCountDownTextView.setTextColor(textColor);
            }
        }
    }

    /**
     * A null image or URL hides and clears the image view. Otherwise loading happens only if the
     * view is currently GONE, so later calls neither reload nor re-tint an image already shown.
     * Once loading starts, the layout listener chain is armed again so the arrow is placed for the
     * new size.
     */
    public void showImpendingImage(@Nullable ImageVO image) {
        if (contentView == null || tooltipContainer == null) {
            return;
        }

        final ImageView cutoffImpendingImage = contentView.findViewById(R.id.cutoff_impending_image);
        if (cutoffImpendingImage == null) {
            return;
        }

        final String imageUrl = image != null ? image.getUrl() : null;
        if (imageUrl == null) {
            cutoffImpendingImage.clearColorFilter();
            cutoffImpendingImage.setVisibility(View.GONE);
            cutoffImpendingImage.setImageDrawable(null);
            return;
        }

        if (cutoffImpendingImage.getVisibility() == View.GONE) {
            // Sizes arrive in dp and are converted to pixels for the loader request, e.g. 16dp at
            // density 3 is 48px.
            final int widthPx = Dp.toPixels(image.getWidth(), context);
            final int heightPx = Dp.toPixels(image.getHeight(), context);
            cutoffImpendingImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cutoffImpendingImage.setVisibility(View.VISIBLE);

            final String tintColor = image.getTintColor();
            if (tintColor != null) {
                cutoffImpendingImage.setColorFilter(WidgetUtil.parseColor(tintColor));
            } else {
                cutoffImpendingImage.clearColorFilter();
            }

            ImageLoader.requesterFromContext(context)
                    .load(image.getUrl())
                    .size(widthPx, heightPx)
                    .fitCenter()
                    .into(cutoffImpendingImage);

            tooltipContainer.getViewTreeObserver().addOnGlobalLayoutListener(anchorLayoutListener);
        }
    }

    /**
     * Applies the image's dp size to the view's layout params, creating plain params if there are
     * none. It then posts alignImpendingViews so that method runs after this call returns and
     * reads positions from a later layout. A null image or URL hides and clears the view.
     */
    public void resizeImpendingImage(ImageVO image) {
        if (contentView == null) {
            return;
        }

        final ImageView cutoffImpendingImage = contentView.findViewById(R.id.cutoff_impending_image);
        if (cutoffImpendingImage == null) {
            return;
        }

        if (image == null || image.getUrl() == null) {
            cutoffImpendingImage.clearColorFilter();
            cutoffImpendingImage.setVisibility(View.GONE);
            cutoffImpendingImage.setImageDrawable(null);
            return;
        }

        final int widthPx = Dp.toPixels(image.getWidth(), context);
        final int heightPx = Dp.toPixels(image.getHeight(), context);
        final ViewGroup.LayoutParams layoutParams = cutoffImpendingImage.getLayoutParams();
        if (layoutParams == null) {
            cutoffImpendingImage.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
        } else {
            layoutParams.width = widthPx;
            layoutParams.height = heightPx;
            cutoffImpendingImage.setLayoutParams(layoutParams);
        }

        contentView.post(() -> alignImpendingViews());
    }

    /**
     * PopupWindow calls this whenever it closes. It removes the chain listeners from the content
     * view and nulls popupWindow, so isShowing returns false and showBigTailNudge does nothing
     * from then on.
     */
    @Override
    public void onDismiss() {
        dismissed = true;

        if (popupWindow != null && popupWindow.getContentView() != null) {
            CompatUtils.removeLayoutListener(popupWindow.getContentView(), anchorLayoutListener);
            CompatUtils.removeLayoutListener(popupWindow.getContentView(), arrowLayoutListener);
            CompatUtils.removeLayoutListener(popupWindow.getContentView(), visibilityLayoutListener);
        }

        popupWindow = null;
    }

    public View getAnchorView() {
        return anchorView;
    }

    /**
     * Needs the popup to be showing and all big-tail views found. Each successful call records the
     * showing through markShown in shared preferences, which isShowable reads in setData.
     */
    public void showBigTailNudge() {
        if (bigTailNudge != null && bigTailContainer != null && bigTailBackgroundSub != null
                && popupWindow != null && popupWindow.isShowing()) {
            bigTailNudge.setVisibility(View.VISIBLE);
            bigTailContainer.setVisibility(View.VISIBLE);
            bigTailBackgroundSub.setVisibility(View.VISIBLE);

            bigTailNudge.show();
            BigTailNudgeView.markShown(sharedPref);
        }
    }

    /**
     * Only the first call has an effect: it sets dismissed, stops the big-tail nudge and closes
     * the popup; later calls return at once. If no activity is found or it is finishing, the popup
     * is not closed here. Reminder tooltips fade out over 200 ms before dismissPopup runs; other
     * bodies close at once.
     */
    public void dismiss() {
        if (dismissed) {
            return;
        }

        dismissed = true;
        if (bigTailNudge != null) {
            bigTailNudge.dismiss();
        }

        Activity activity = ActivityUtil.findActivity(context);
        if (activity == null || activity.isFinishing() || popupWindow == null) {
            return;
        }

        if (reminderShown) {
            if (tooltipContainer != null) {
                tooltipContainer.animate()
                        .alpha(0f)
                        .setDuration(200L)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                tooltipContainer.setVisibility(View.GONE);
                                dismissPopup();
                            }
                        });
            }
        } else {
            dismissPopup();
        }
    }

    /**
     * Receives close requests from taps on the cutoff content and from the nudges given it in
     * setData. onContentClick only forwards to it and does not dismiss the tooltip.
     */
    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
