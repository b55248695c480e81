/*
 * Builds the header area above each cart section in a list, turning a section's header content
 * rows into views stacked in one vertical wrapper. bindSectionContent takes the header from the
 * bound data source when it has one for the section's group, or else from the section itself. It
 * sends the header's pending log events and passes the content rows to bindContents, which clears
 * the wrapper and asks createHeaderView for one view per row by row type. Progress rows reuse
 * cached views so their bars animate from the last shown value. When a sticky divider row is
 * present, scroll deltas from onSectionScrolled animate the wrapper height between two measured
 * sizes and fade the divider in or out. The fade result is kept across rebinds.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartReminderActivityView;
import com.telvilia.mobile.domain.cart.dto.CartButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterManageAllRow;
import com.telvilia.mobile.domain.cart.dto.CartClickItem;
import com.telvilia.mobile.domain.cart.dto.CartDividerRow;
import com.telvilia.mobile.domain.cart.dto.CartFixedButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartProgressRow;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartStickyDividerRow;
import com.telvilia.mobile.domain.cart.dto.CartTextButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartTitleInfo;
import com.telvilia.mobile.domain.cart.dto.HeaderContent;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.model.interactor.CartButtonInteractor;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.CartSectionScrollListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.TextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies header view holders for CartSection items; every call inflates a new container and
 * keeps the list's parent ViewGroup in the holder, which uses it to inflate every header row
 * later.
 */
public class CartSectionHeaderVHFactory implements CommonViewHolderFactory<CartSection> {

    /**
     * Tag value put on views made by createDivider so removeDividerView can find them among the
     * wrapper's children; it is compared by identity, which holds for an enum constant.
     */
    enum HeaderTag {
        DIVIDER
    }

    /**
     * The container is inflated with attachToRoot false, so the list itself attaches the returned
     * holder's view and the inflater only uses the parent for context and layout params.
     */
    @Override
    @NonNull
    public CommonViewHolder<CartSection> createViewHolder(@NonNull ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_header_container, viewGroup, false);
        return new VH(v, viewGroup);
    }

    /**
     * Also acts as a CartSectionScrollListener, so whoever holds the listener can push vertical
     * scroll deltas into onSectionScrolled to drive the sticky divider animation.
     */
    public static final class VH extends CartSectionViewHolder<CartSection> implements CartSectionScrollListener {
        /**
         * Vertical container that holds every header row view; bindContents removes all its
         * children before adding the new rows.
         */
        private LinearLayout wrapper;
        /**
         * Progress row views cached by their order among progress rows, created lazily and kept
         * across binds so each ProgressBar keeps its current progress for the next animation to
         * start from.
         */
        private List<View> progressViews;
        private CartActionListener actionListener;
        /**
         * Child index of the sticky divider in the wrapper, or -1 when the current content has
         * none; onSectionScrolled ignores scrolls while it is negative.
         */
        private int stickyIndex;
        /**
         * The sticky divider view found during the last bindContents; its alpha is what the height
         * animation changes.
         */
        @Nullable
        private View stickyDivider;
        /**
         * Wrapper height down to the bottom margin of the sticky divider, measured once by
         * updateStickyMetrics and never reset afterwards.
         */
        private int baseHeight;
        /**
         * Height of the wrapper below the sticky divider, measured together with baseHeight;
         * adding it to baseHeight gives the full wrapper height.
         */
        private int stickyOffset;
        /**
         * Read when a progress animation ends, not when it starts, so a listener set by a later
         * bind is the one told about an animation that was still running.
         */
        @Nullable
        private CartReminderActivityView.ProgressAnimatorListener progressListener;
        /**
         * Current wrapper height animation; animateWrapperHeight ends it before starting another
         * so two animators never write the height at the same time.
         */
        @Nullable
        private ValueAnimator heightAnimator;
        /**
         * Passed to clicks on both button row kinds, which call its onButtonClick after the link
         * is handled; title clicks do not use it.
         */
        public CartButtonInteractor interactor;

        /**
         * Scheme handler resolved lazily through the module system, only on the first click that
         * needs it.
         */
        @NonNull
        private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
        /**
         * Parent given at creation; every row layout is inflated against it so the rows get its
         * context and layout params.
         */
        private ViewGroup parentGroup;
        /**
         * Overrides the inherited event sender when set; null means getEventSender falls back to
         * the superclass.
         */
        @Nullable
        private ViewEventSender eventSender;
        /**
         * Header source used by bindSectionContent; a fresh CartPaginationModel serves until
         * onBindSource replaces it.
         */
        @NonNull private CartListAdapterDataSource dataSource = new CartPaginationModel();
        /**
         * Last alpha given to the sticky divider at the end of a height animation; it outlives
         * rebinds so a rebound holder shows the divider as before, and 0 tells restoreStickyLayout
         * to measure instead of animate.
         */
        private float dividerAlpha = 0f;

        public VH(@NonNull View itemView, @NonNull ViewGroup viewGroup) {
            super(itemView);
            wrapper = itemView.findViewById(R.id.cart_header_container_wrapper);
            parentGroup = viewGroup;
        }

        /**
         * Turns the row's padding values, in dp, into margins on its view; the four branches do
         * the same work for each layout params class the view may carry, and params of any other
         * class are left unchanged.
         */
        private void applyMargins(HeaderContent content, @Nullable View v) {
            if (v == null) {
                return;
            }

            // All four paddings at 0 means the row gave none, so defaults of 16 left, 6 top, 16
            // right and 0 bottom dp are used; any nonzero value switches all four sides to the
            // row's own values.
            boolean isDefaultPadding = content.getPaddingTop() == 0 && content.getPaddingBottom() == 0 && content.getPaddingLeft() == 0 && content.getPaddingRight() == 0;
            if (v.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
                // Example: a row with top 16, left 16, right 16 and bottom 0 is not default, so
                // its margins become 16, 16, 16 and 0 dp; a row with only top 9 set gets 0, 9, 0,
                // 0.
                params.leftMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingLeft());
                params.topMargin = WidgetUtil.dpToPx(isDefaultPadding ? 6 : content.getPaddingTop());
                params.rightMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingRight());
                params.bottomMargin = WidgetUtil.dpToPx(isDefaultPadding ? 0 : content.getPaddingBottom());
                v.setLayoutParams(params);
            } else if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                params.leftMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingLeft());
                params.topMargin = WidgetUtil.dpToPx(isDefaultPadding ? 6 : content.getPaddingTop());
                params.rightMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingRight());
                params.bottomMargin = WidgetUtil.dpToPx(isDefaultPadding ? 0 : content.getPaddingBottom());
                v.setLayoutParams(params);
            } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                params.leftMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingLeft());
                params.topMargin = WidgetUtil.dpToPx(isDefaultPadding ? 6 : content.getPaddingTop());
                params.rightMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingRight());
                params.bottomMargin = WidgetUtil.dpToPx(isDefaultPadding ? 0 : content.getPaddingBottom());
                v.setLayoutParams(params);
            } else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                params.leftMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingLeft());
                params.topMargin = WidgetUtil.dpToPx(isDefaultPadding ? 6 : content.getPaddingTop());
                params.rightMargin = WidgetUtil.dpToPx(isDefaultPadding ? 16 : content.getPaddingRight());
                params.bottomMargin = WidgetUtil.dpToPx(isDefaultPadding ? 0 : content.getPaddingBottom());
                v.setLayoutParams(params);
            }

        }

        /**
         * Drops the sticky divider of the previous content so scroll events do not animate a view
         * that is no longer shown; baseHeight and stickyOffset are not cleared here.
         */
        private void resetStickyState() {
            stickyIndex = -1;
            stickyDivider = null;

        }

        /**
         * Sets a fixed height in dp, keeping the view's existing LinearLayout params when it has
         * them, or else creating new ones with match-parent width.
         */
        private void applyLinearHeight(@NonNull LinearLayout view, int height) {
            LinearLayout.LayoutParams buttonLayout;
            if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                buttonLayout = (LinearLayout.LayoutParams) view.getLayoutParams();
                buttonLayout.height = WidgetUtil.dpToPx(height);
            } else {
                buttonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(height));
            }
            view.setLayoutParams(buttonLayout);
        }

        /**
         * Returns the cached view for the n-th progress row, with n counted from 0 in content
         * order, inflating and caching one when the cache is shorter than that index, then binds
         * the row into it.
         */
        @Nullable
        private View createProgressItem(@NonNull CartProgressRow progressRow, int progressIndex) {
            if (progressViews == null) {
                progressViews = new ArrayList<>();
            }

            View progressView;
            // A cache of size 2 with progressIndex 1 reuses the second view; with progressIndex 2
            // it inflates a third and appends it, so indexes must arrive in increasing order
            // without gaps, as bindContents passes them.
            if (progressViews.size() > progressIndex) {
                progressView = progressViews.get(progressIndex);
            } else {
                progressView = inflateLayout(R.layout.cart_heard_progress_item, parentGroup);
                progressViews.add(progressView);
            }
            return bindProgressItem(progressRow, progressView);

        }

        /**
         * Binds icon, caption and progress bar into a progress row view; because views are reused,
         * a field missing from the row leaves whatever the previous bind set.
         */
        @Nullable
        private View bindProgressItem(@NonNull CartProgressRow progressRow, @Nullable View progressView) {
            if (progressView == null) {
                return null;
            }
            ProgressBar headerProgressBar = progressView.findViewById(R.id.cart_header_progress);
            ImageView headerIcon = progressView.findViewById(R.id.cart_icon);
            ImageView headerIconComplete = progressView.findViewById(R.id.cart_icon_complete);
            TextView headerSubTitle = progressView.findViewById(R.id.cart_header_subtitle);
            LinearLayout iconContainer = progressView.findViewById(R.id.cart_icon_container);

            // A null icon leaves both icon views as they were; an icon with an empty URL hides
            // only the plain icon and leaves the complete icon untouched.
            if (progressRow.icon != null) {
                if (TextUtils.isEmpty(progressRow.icon.getUrl())) {
                    headerIcon.setVisibility(View.GONE);
                } else {
                    CartUtil.loadIcon(headerIcon, progressRow.icon, true);
                    CartUtil.loadIcon(headerIconComplete, progressRow.icon, false);
                    headerIcon.setVisibility(View.VISIBLE);
                }
            }

            // A caption list that is present but empty hides the caption, yet it still counts as
            // present for the container check below.
            if (progressRow.iconBottomText != null && progressRow.iconBottomText.size() > 0) {
                CartUtil.setTextAttributes(headerSubTitle, progressRow.iconBottomText, false, false, false);
                headerSubTitle.setVisibility(View.VISIBLE);
            } else {
                headerSubTitle.setVisibility(View.GONE);
            }

            // The icon container is hidden only when both the icon and the caption are null.
            if (progressRow.iconBottomText == null && progressRow.icon == null) {
                iconContainer.setVisibility(View.GONE);
            } else {
                iconContainer.setVisibility(View.VISIBLE);
            }

            // Without progress data the bar is hidden and the icons are not swapped.
            if (progressRow.progress != null) {
                bindProgressBar(headerProgressBar, progressRow, headerIcon, headerIconComplete);
            } else {
                headerProgressBar.setVisibility(View.GONE);
            }

            return progressView;
        }


        /**
         * Builds the bar's drawable from the row's colors, then shows and animates the bar, or
         * hides it when the value is negative.
         */
        private void bindProgressBar(ProgressBar headerProgressBar, CartProgressRow progressRow, ImageView headerIcon,
                                     ImageView headerIconComplete) {
            // Each color falls back to its default unless isValidColor accepts the row's value.
            String startColor = "#5ecce5";
            if (progressRow.progress != null && isValidColor(progressRow.progress.startColor)) {
                startColor = progressRow.progress.startColor;
            }
            String endColor = "#1e9bea";
            if (progressRow.progress != null && isValidColor(progressRow.progress.endColor)) {
                endColor = progressRow.progress.endColor;
            }
            String bgColor = "#4cbfebf5";
            if (progressRow.progress != null && isValidColor(progressRow.progress.bgColor)) {
                bgColor = progressRow.progress.bgColor;
            }
            // The background layer uses 8 dp corners while the gradient fill uses 4 dp corners.
            int cornerRadius = WidgetUtil.dpToPx(8);

            float[] outerR = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{WidgetUtil.parseColor(startColor), WidgetUtil.parseColor(endColor)});
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setCornerRadius(WidgetUtil.dpToPx(4));

            // Scale 1 on width and -1 on height lets the progress level cut the gradient's width
            // from the left edge while its height stays full.
            ScaleDrawable scaleDrawable = new ScaleDrawable(gradientDrawable, Gravity.LEFT, 1, -1);

            RoundRectShape bgRoundRectShape = new RoundRectShape(outerR, null, null);
            ShapeDrawable bgShapeDrawable = new ShapeDrawable();
            bgShapeDrawable.setShape(bgRoundRectShape);
            bgShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            bgShapeDrawable.getPaint().setColor(WidgetUtil.parseColor(bgColor));

            // Layer order sets drawing order: the background shape first, the level-scaled
            // gradient over it.
            Drawable[] layers = new Drawable[2];
            layers[0] = bgShapeDrawable;
            layers[1] = scaleDrawable;

            LayerDrawable drawable = new LayerDrawable(layers);
            // ProgressBar finds its track and fill layers by these two platform ids, so both ids
            // are needed for the level to reach the gradient.
            drawable.setId(0, android.R.id.background);
            drawable.setId(1, android.R.id.progress);
            headerProgressBar.setProgressDrawable(drawable);
            if (progressRow.progress != null && progressRow.progress.value < 0f) {
                headerProgressBar.setVisibility(View.GONE);

            } else {
                headerProgressBar.setVisibility(View.VISIBLE);

                // The previous progress animator is stored in the bar's tag; ending it jumps the
                // bar to that animator's target, so the new animation starts from the last
                // requested value rather than a midway one.
                Object previousAnimator = headerProgressBar.getTag();
                if (previousAnimator instanceof ObjectAnimator) {
                    ObjectAnimator oldAnimationObject = (ObjectAnimator)previousAnimator;
                    if (oldAnimationObject.isRunning()) {
                        oldAnimationObject.end();
                    }
                }
                if (progressRow.progress != null) {
                    animateProgress(headerProgressBar, progressRow.progress.value, headerIcon, headerIconComplete);
                }
            }
        }

        /**
         * Animates the bar from its current progress to value scaled onto 0..100 and swaps the
         * icons according to whether the value is full.
         */
        private void animateProgress(@NonNull final ProgressBar headerProgressBar, final float value, final ImageView headerIcon, final ImageView headerIconComplete) {
            int previousProgress = headerProgressBar.getProgress();
            headerProgressBar.setMax(100);
            // The value is a fraction; 0.456 becomes (int) 45.6 = 45 out of a max of 100.
            ObjectAnimator animator = ObjectAnimator.ofInt(headerProgressBar, "progress", previousProgress, (int) (value * 100));
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.setDuration(300);
            // Only the end callback acts; it also fires when a later bind ends this animator
            // early.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@Nullable Animator animator) {
                }

                @Override
                public void onAnimationEnd(@Nullable Animator animator) {
                    if (progressListener != null) {
                        progressListener.onAnimationEnd();
                    }
                }

                @Override
                public void onAnimationCancel(@Nullable Animator animator) {
                }

                @Override
                public void onAnimationRepeat(@Nullable Animator animator) {
                }
            });
            animator.start();
            // Kept in the tag so the next bindProgressBar on this bar can end it.
            headerProgressBar.setTag(animator);
            // A full bar delays the animated icon swap by 300 ms, the same as the progress
            // duration, so the complete icon pops after the bar fills; otherwise the swap is
            // immediate and not animated.
            if (isStickyVisible(value)) {
                headerProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateIconsByProgress(value, headerIcon, headerIconComplete, true);
                    }
                }, 300);
            } else {
                animateIconsByProgress(value, headerIcon, headerIconComplete, false);
            }
        }

        /**
         * Below 1.0 the plain icon is shown and the complete icon hidden; at 1.0 or more the
         * complete icon replaces it, with the scale pulse only when isAnimation is true.
         */
        private void animateIconsByProgress(float value, ImageView headerIcon, ImageView headerIconComplete, boolean isAnimation) {
            if (!isStickyVisible(value)) {
                crossfadeViews(headerIconComplete, headerIcon, false);

            } else {
                crossfadeViews(headerIcon, headerIconComplete, isAnimation);

            }
        }

        // 첫 번째 뷰를 숨기고 두 번째 뷰를 보여주며, isAnimated이면 두 번째 뷰에 확대 애니메이션을 준다.
        private void crossfadeViews(@Nullable View oldNewViewer, @Nullable View newOldViewer, boolean isAnimated) {
            // Both views are needed; with either one null nothing changes.
            if (oldNewViewer == null || newOldViewer == null) {
                return;
            }
            // The hidden view becomes INVISIBLE, not GONE, so it keeps its space and the layout
            // does not shift during the swap.
            oldNewViewer.setVisibility(View.INVISIBLE);
            newOldViewer.setVisibility(View.VISIBLE);

            // The scale animator is stored on the shown view under a tag keyed by that view's own
            // id, so a pulse still running from an earlier swap is ended first and pulses never
            // stack.
            Object object = newOldViewer.getTag(newOldViewer.getId());

            if (object instanceof ObjectAnimator) {
                ObjectAnimator oldAnimationObject = (ObjectAnimator)object;
                if (oldAnimationObject.isRunning()) {
                    oldAnimationObject.end();
                }
            }

            if (isAnimated) {
                // Turns off child clipping on the parent and grandparent so the view, when scaled
                // to 1.2, can draw past its container's bounds.
                disableClipAncestors(newOldViewer);
                // Given a single value, the animator starts from the view's current scale; the
                // half-cycle interpolator runs the fraction 0 to 1 and back to 0, so the scale
                // rises to 1.2 and returns to where it began within 150 ms.
                ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        newOldViewer,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f));
                scaleAnimator.setDuration(150);
                scaleAnimator.setInterpolator(new CycleInterpolator(0.5f));
                scaleAnimator.start();
                newOldViewer.setTag(newOldViewer.getId(), scaleAnimator);

            }

        }

        /**
         * Goes two levels up only; a null parent is passed through and ignored by
         * disableClipChildren.
         */
        private void disableClipAncestors(@NonNull View view) {
            ViewParent parent = view.getParent();
            disableClipChildren(parent);
            if (parent != null) disableClipChildren(parent.getParent());
        }

        /**
         * Only a ViewGroup parent has child clipping to turn off; any other parent or null does
         * nothing.
         */
        private void disableClipChildren(@Nullable ViewParent parent) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).setClipChildren(false);
            }
        }

        /**
         * Inflates a new button row each call; text, background and height are bound only when all
         * three views are found, and the arrow icon is set only when the row has one.
         */
        @Nullable
        private View createButtonHeader(@NonNull CartButtonRow buttonRow) {
            View buttonHeaderView = inflateLayout(R.layout.cart_head_button, parentGroup);
            if (buttonHeaderView != null) {

                TextView title = buttonHeaderView.findViewById(R.id.cart_header_button_title);
                ImageView birthdayIcon = buttonHeaderView.findViewById(R.id.cart_btn_arrow);

                LinearLayout buttonWrapper = buttonHeaderView.findViewById(R.id.cart_headerbutton_container);
                LinearLayout buttonWrapperAll = buttonHeaderView.findViewById(R.id.cart_headerbutton_container_all);
                // bindButtonText also attaches the click listener, so a layout missing any of
                // these views gives a button that does not respond.
                if (title != null && buttonWrapper != null && buttonWrapperAll != null) {

                    bindButtonText(title, buttonWrapper, buttonWrapperAll, buttonRow);
                    applyButtonBackground(buttonWrapper, buttonRow.borderColor, buttonRow.backgroundColor, buttonRow.pressedBackgroundColor, buttonRow.cornerRadius);
                    // A height of 0 or less keeps the height from the layout file.
                    if (buttonRow.height > 0) {
                        applyLinearHeight(buttonWrapper, buttonRow.height);
                    }
                }
                if (birthdayIcon != null) {
                    // A null icon leaves the arrow at its layout visibility rather than hiding it.
                    if (buttonRow.icon != null) {
                        bindIcon(birthdayIcon, buttonRow.icon);
                    }

                }
            }
            return buttonHeaderView;
        }

        /**
         * Same as createButtonHeader with one container, except that the height is set through
         * RecyclerView layout params by applyRecyclerHeight.
         */
        @Nullable
        private View createFixedButton(@NonNull CartFixedButtonRow buttonRow) {
            View buttonHeaderView = inflateLayout(R.layout.cart_head_fixed_button, parentGroup);
            if (buttonHeaderView != null) {

                TextView title = buttonHeaderView.findViewById(R.id.cart_header_button_title);
                ImageView birthdayIcon = buttonHeaderView.findViewById(R.id.cart_btn_arrow);

                LinearLayout buttonWrapper = buttonHeaderView.findViewById(R.id.cart_headerbutton_container);
                if (title != null && buttonWrapper != null) {

                    bindFixedButtonText(title, buttonWrapper, buttonRow);
                    applyButtonBackground(buttonWrapper, buttonRow.borderColor, buttonRow.backgroundColor, buttonRow.pressedBackgroundColor, buttonRow.cornerRadius);
                    if (buttonRow.height > 0) {
                        applyRecyclerHeight(buttonWrapper, buttonRow.height);
                    }
                }
                if (birthdayIcon != null) {
                    if (buttonRow.icon != null) {
                        bindIcon(birthdayIcon, buttonRow.icon);
                    }

                }
            }
            return buttonHeaderView;
        }

        /**
         * Inflates the buy-later header, binds title, subtitle and help link, and sends the row's
         * impression log once; it returns null, dropping the inflated view, when the row has no
         * title info.
         */
        @Nullable
        private View createBuyLaterHeader(@NonNull CartBuyLaterManageAllRow instance, @Nullable String groupId) {
            View buyLaterView = inflateLayout(R.layout.cart_head_buy_later, parentGroup);

            if (null != buyLaterView) {

                TextView title = buyLaterView.findViewById(R.id.title);
                TextView subTitle = buyLaterView.findViewById(R.id.sub_title);
                TextButton btn = buyLaterView.findViewById(R.id.help_link);

                // Checked only for the title; subTitleInfo and helpLink are read without checks
                // below, so the row must carry both.
                if (instance.titleInfo == null) {
                    return null;
                }
                CartUtil.setTextAttributes(title, instance.titleInfo.text, false, false, false);
                CartUtil.setTextAttributes(subTitle, instance.subTitleInfo.text, false, false, false);
                CartUtil.setText(btn, instance.helpLinkText);

                // An empty link leaves the button visible but not clickable.
                if (StringUtil.isNotEmpty((instance.helpLink.link))) {
                    btn.setClickable(true);
                    // The group id is captured so the click can report which group's link was
                    // chosen.
                    btn.setOnClickListener(v -> VH.this.onHelpLinkClick(instance, groupId, v));

                } else {

                    btn.setClickable(false);
                }
                // The logged flag lives on the row object, so binding the same row again does not
                // resend the impression.
                if (!instance.logged) {
                    FluentLogger.getInstance().withEvent(instance.logging).send();
                    instance.logged = true;
                }

            }
            return buyLaterView;
        }

        /**
         * Nothing happens, not even logging, when no action listener has been bound through
         * onBindSource.
         */
        private void onHelpLinkClick(CartBuyLaterManageAllRow instance, String groupId, View v) {
            if (null != this.actionListener) {
                this.actionListener.onVendorClick(instance.helpLink.link, groupId);
                FluentLogger.getInstance().withEvent(instance.helpLink.logging).send();
            }
        }

        /**
         * Returns null without inflating when both title and subtitle info are null; when just one
         * is null, its text and icons are hidden.
         */
        @Nullable
        private View createTextButtonHeader(@NonNull CartTextButtonRow buttonRow) {
            View textButtonHeaderView;

            CartTitleInfo titleInfo = buttonRow.titleInfo;
            CartTitleInfo subTitleInfo = buttonRow.subTitleInfo;

            if (titleInfo == null && subTitleInfo == null) {
                return null;
            }

            textButtonHeaderView = inflateLayout(R.layout.cart_header_text_with_icon, parentGroup);

            if (textButtonHeaderView != null) {
                ImageView prefixIcon = textButtonHeaderView.findViewById(R.id.cart_header_title_preimage);
                ImageView postfixIcon = textButtonHeaderView.findViewById(R.id.cart_header_title_postimage);
                TextView title = textButtonHeaderView.findViewById(R.id.cart_header_title);
                ImageView birthdayPreIcon = textButtonHeaderView.findViewById(R.id.cart_header_subtitle_prostimage);
                ImageView birthdayPostIcon = textButtonHeaderView.findViewById(R.id.cart_header_subtitle_pretimage);
                TextView subTitle = textButtonHeaderView.findViewById(R.id.cart_header_subtitle);

                // Each view is checked for null so a layout without one of these ids still binds
                // the rest.
                if(title != null) {
                    bindTitleText(title, titleInfo);
                }

                if(prefixIcon != null) {
                    bindPrefixIcon(prefixIcon, titleInfo);
                }

                if(postfixIcon != null) {
                    bindPostfixIcon(postfixIcon, titleInfo);
                }

                if(subTitle != null) {
                    bindTitleText(subTitle, subTitleInfo);
                }

                if(birthdayPreIcon != null) {
                    bindPrefixIcon(birthdayPreIcon, subTitleInfo);
                }

                if(birthdayPostIcon != null) {
                    bindPostfixIcon(birthdayPostIcon, subTitleInfo);
                }
            }
            return textButtonHeaderView;
        }

        /**
         * A null info hides the icon; otherwise bindIcon shows or hides it by the icon's URL.
         */
        private void bindPrefixIcon(@NonNull ImageView prefixIcon, @Nullable CartTitleInfo titleInfo) {
            if (titleInfo != null) {
                bindIcon(prefixIcon, titleInfo.textPrefixIcon);
            } else {
                prefixIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Same rule as bindPrefixIcon, using the postfix icon.
         */
        private void bindPostfixIcon(@NonNull ImageView imgPostix, @Nullable CartTitleInfo titleInfo) {
            if (titleInfo != null) {
                bindIcon(imgPostix, titleInfo.textPostfixIcon);
            } else {
                imgPostix.setVisibility(View.GONE);
            }
        }

        /**
         * Inflates a divider with the row's height in dp, when above 0, and its background color,
         * then tags it so removeDividerView can find it.
         */
        private View createDivider(CartDividerRow sectionDividerRow) {
            View dividerView = inflateLayout(R.layout.cart_head_divider, parentGroup);
            if (dividerView != null) {
                if (sectionDividerRow.height > 0) {
                    RecyclerView.LayoutParams param;
                    // Keeps existing RecyclerView params, or else creates match-parent ones;
                    // bindContents adds the view to the wrapper afterwards.
                    if (dividerView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                        param = (RecyclerView.LayoutParams) dividerView.getLayoutParams();
                        param.height = WidgetUtil.dpToPx(sectionDividerRow.height);
                    } else {
                        param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(sectionDividerRow.height));
                    }
                    dividerView.setLayoutParams(param);
                }
                // Color falls back to the default unless the row's value passes isValidColor.
                String backgroundColor = "#dddddd";
                if (isValidColor(sectionDividerRow.backgroundColor)) {
                    backgroundColor = sectionDividerRow.backgroundColor;
                }
                dividerView.setBackgroundColor(WidgetUtil.parseColor(backgroundColor));
                dividerView.setTag(HeaderTag.DIVIDER);

            }
            return dividerView;
        }


        /**
         * Builds the same view as createDivider but without the divider tag, so removeDividerView
         * never removes a sticky divider.
         */
        private View createStickyDivider(CartStickyDividerRow cartStickyDividerRow) {

            View dividerView = inflateLayout(R.layout.cart_head_divider, parentGroup);
            if (dividerView != null) {
                if (cartStickyDividerRow.height > 0) {
                    RecyclerView.LayoutParams param;
                    if (dividerView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                        param = (RecyclerView.LayoutParams) dividerView.getLayoutParams();
                        param.height = WidgetUtil.dpToPx(cartStickyDividerRow.height);
                    } else {
                        param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(cartStickyDividerRow.height));
                    }
                    dividerView.setLayoutParams(param);
                }
                String backgroundColor = "#dddddd";
                if (isValidColor(cartStickyDividerRow.backgroundColor)) {
                    backgroundColor = cartStickyDividerRow.backgroundColor;
                }
                dividerView.setBackgroundColor(WidgetUtil.parseColor(backgroundColor));
            }
            return dividerView;
        }

        /**
         * Not attached to the parent; the parent only supplies the context and the layout params
         * type of the new view.
         */
        private View inflateLayout(@LayoutRes int layoutId, @NonNull ViewGroup viewParent) {
            return LayoutInflater.from(viewParent.getContext()).inflate(layoutId, viewParent, false);
        }

        /**
         * Like applyLinearHeight but with RecyclerView layout params, for the fixed button
         * wrapper.
         */
        private void applyRecyclerHeight(@NonNull LinearLayout button, int height) {
            RecyclerView.LayoutParams buttonLayout;
            if (button.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                buttonLayout = (RecyclerView.LayoutParams) button.getLayoutParams();
                buttonLayout.height = WidgetUtil.dpToPx(height);
            } else {
                buttonLayout = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(height));
            }
            button.setLayoutParams(buttonLayout);
        }

        /**
         * Checks form only: not empty, begins with '#' and has at least 7 characters; "#fff" fails
         * and "#1e9bea" passes.
         */
        private boolean isValidColor(String color) {
            return !TextUtils.isEmpty(color) && color.startsWith("#") && color.length() >= 7;
        }

        /**
         * Picks colors and radius, falling back to defaults, then sets a state-dependent
         * background on the view.
         */
        private void applyButtonBackground(@NonNull LinearLayout view, @Nullable String borderColor, @Nullable String backgroundColor, @Nullable String pressedBackgroundColor, int cornerRadius) {
            String borderColorActual = "#346AFF";
            if (borderColor != null) {
                borderColorActual = isValidColor(borderColor) ? borderColor : borderColorActual;
            }

            String backgroundColorActual = "#FFFFFF";
            if (backgroundColor != null) {
                backgroundColorActual = isValidColor(backgroundColor) ? backgroundColor : backgroundColorActual;
            }

            String pressedBackgroundColorActual = "#19000000";
            if (pressedBackgroundColor != null) {
                pressedBackgroundColorActual = isValidColor(pressedBackgroundColor) ? pressedBackgroundColor : pressedBackgroundColorActual;
            }

            // Radius is in dp; 0 or less becomes 1 dp.
            float cornerRadiusActual = 1.0F;
            if (cornerRadius > 0) {
                cornerRadiusActual = cornerRadius;
            }

            Drawable drawable;
            // The branch depends on borderColor being non-null, not on it being valid: an invalid
            // non-null color still gets the default border; a null one makes the border the
            // background color, so no separate edge shows.
            if (borderColor != null) {
                drawable = this.createPressedStateDrawable(borderColorActual, backgroundColorActual, pressedBackgroundColorActual, (float) cornerRadiusActual);
            } else {
                drawable = this.createBorderedDrawable(backgroundColorActual, backgroundColorActual, pressedBackgroundColorActual, (float) cornerRadiusActual);
            }
            view.setBackgroundDrawable(drawable);
        }

        /**
         * Builds the pressed look: a full-size border-colored shape, with the background and then
         * the pressed color drawn over it inset by 1 dp, leaving a 1 dp border ring.
         */
        private Drawable createLayeredButtonDrawable(String borderColor, String backgroundColor, String pressedBackgroundColor, float cornerRadius) {
            // The radius given is in dp and converted here; inner and outer corners use the same
            // value.
            float cornerRadiusPx = WidgetUtil.floatDpToPx(cornerRadius);

            // 바깥쪽 코너(테두리 포함 전체 영역)
            float[] outerCorners = new float[]{cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx};
            RoundRectShape borderShape = new RoundRectShape(outerCorners, null, null);

            // 안쪽 코너(배경 영역)
            float innerCornerRadiusPx = WidgetUtil.floatDpToPx(cornerRadius);
            float[] innerCorners = new float[]{innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx};
            RoundRectShape backgroundShape = new RoundRectShape(innerCorners, null, null);

            // 테두리 Drawable
            ShapeDrawable borderDrawable = new ShapeDrawable();
            borderDrawable.setShape(borderShape);
            borderDrawable.getPaint().setStyle(Paint.Style.FILL);
            borderDrawable.getPaint().setColor(WidgetUtil.parseColor(borderColor));

            // 기본 배경 Drawable
            ShapeDrawable backgroundDrawable = new ShapeDrawable();
            backgroundDrawable.setShape(backgroundShape);
            backgroundDrawable.getPaint().setStyle(Paint.Style.FILL);
            backgroundDrawable.getPaint().setColor(WidgetUtil.parseColor(backgroundColor));

            // pressedBackgroundColor Drawable
            ShapeDrawable pressedBackgroundDrawable = new ShapeDrawable();
            pressedBackgroundDrawable.setShape(backgroundShape);
            pressedBackgroundDrawable.getPaint().setStyle(Paint.Style.FILL);
            pressedBackgroundDrawable.getPaint().setColor(WidgetUtil.parseColor(pressedBackgroundColor));

            // The pressed layer is drawn last, over the background, so a translucent pressed color
            // tints the background instead of replacing it.
            Drawable drawables[] = new Drawable[3];
            drawables[0] = borderDrawable;
            drawables[1] = backgroundDrawable;
            drawables[2] = pressedBackgroundDrawable;

            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            // 기본 배경을 테두리 안쪽에 배치
            layerDrawable.setLayerInset(1, WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1));
            // pressedBackgroundColor를 테두리 안쪽에 배치
            layerDrawable.setLayerInset(2, WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1));
            return layerDrawable;
        }

        /**
         * Two layers: the border shape fills the whole area and the background shape sits 1 dp
         * inside it, so the border shows as a 1 dp ring.
         */
        private Drawable createBorderedDrawable(String borderColor, String backgroundColor, float cornerRadius) {
            float cornerRadiusPx = WidgetUtil.floatDpToPx(cornerRadius);

            // 바깥쪽 코너(테두리 포함 전체 영역)
            float[] outerCorners = new float[]{cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx};
            RoundRectShape borderShape = new RoundRectShape(outerCorners, null, null);

            // 안쪽 코너(배경 영역)
            float innerCornerRadiusPx = WidgetUtil.floatDpToPx(cornerRadius);
            float[] innerCorners = new float[]{innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx, innerCornerRadiusPx};
            RoundRectShape backgroundShape = new RoundRectShape(innerCorners, null, null);

            // 테두리 Drawable
            ShapeDrawable borderDrawable = new ShapeDrawable();
            borderDrawable.setShape(borderShape);
            borderDrawable.getPaint().setStyle(Paint.Style.FILL);
            borderDrawable.getPaint().setColor(WidgetUtil.parseColor(borderColor));

            // 배경 Drawable
            ShapeDrawable backgroundDrawable = new ShapeDrawable();
            backgroundDrawable.setShape(backgroundShape);
            backgroundDrawable.getPaint().setStyle(Paint.Style.FILL);
            backgroundDrawable.getPaint().setColor(WidgetUtil.parseColor(backgroundColor));


            Drawable drawables[] = new Drawable[2];
            drawables[0] = borderDrawable;
            drawables[1] = backgroundDrawable;

            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            // 테두리 두께 설정
            layerDrawable.setLayerInset(1, WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1), WidgetUtil.floatDpToPx(1));

            return layerDrawable;
        }

        /**
         * In this overload the pressed color replaces the background inside the border instead of
         * being drawn over it.
         */
        private Drawable createBorderedDrawable(String borderColor, String backgroundColor, String pressedBackgroundColor, float cornerRadius) {
            // StateListDrawable uses the first state that matches, and the empty state set matches
            // every state, so it has to be added after the pressed state.
            StateListDrawable stateDrawable = new StateListDrawable();

            // pressed 상태일 때: border + pressedBackgroundColor
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, createBorderedDrawable(borderColor, pressedBackgroundColor, cornerRadius));

            // 기본 상태일 때: border + backgroundColor
            stateDrawable.addState(new int[]{}, createBorderedDrawable(borderColor, backgroundColor, cornerRadius));

            return stateDrawable;
        }

        /**
         * Differs from the four-argument createBorderedDrawable only in the pressed look, which
         * draws the pressed color over the background; the same order rule for the empty state
         * applies.
         */
        private Drawable createPressedStateDrawable(String borderColor, String backgroundColor, String pressedBackgroundColor, float cornerRadius) {
            // StateListDrawable로 pressed 상태와 기본 상태 구분
            StateListDrawable stateDrawable = new StateListDrawable();

            // pressed 상태일 때 사용할 drawable - createLayeredButtonDrawable은 3개 layer(border, backgroundColor, pressedBackgroundColor) 모두 사용
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, createLayeredButtonDrawable(borderColor, backgroundColor, pressedBackgroundColor, cornerRadius));

            // 기본 상태일 때 사용할 drawable - border + backgroundColor
            stateDrawable.addState(new int[]{}, createBorderedDrawable(borderColor, backgroundColor, cornerRadius));

            return stateDrawable;
        }

        /**
         * Uses the holder's interactor, so fixed button clicks also call its onButtonClick.
         */
        private void onFixedButtonClick(CartFixedButtonRow buttonRow, View v) {
            handleClickWithInteractor(v, buttonRow.clickableInfo, this.interactor);
        }

        /**
         * Same as onFixedButtonClick for the regular button row.
         */
        private void onButtonClick(CartButtonRow buttonRow, View v) {
            handleClickWithInteractor(v, buttonRow.clickableInfo, this.interactor);
        }


        /**
         * The click listener is attached only when there is text; with no text the container is
         * hidden, so it cannot be tapped.
         */
        private void bindFixedButtonText(@NonNull TextView title, @NonNull LinearLayout linearLayout, @NonNull CartFixedButtonRow buttonRow) {
            if (CollectionUtil.isNotEmpty(buttonRow.text)) {
                CartUtil.setTextAttributes(title, buttonRow.text, false, false, false);

                linearLayout.setOnClickListener(view -> VH.this.onFixedButtonClick(buttonRow, view));
                title.setVisibility(View.VISIBLE);

                linearLayout.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Also shows or hides the outer container with the inner one, so a button row without text
         * collapses completely.
         */
        private void bindButtonText(@NonNull TextView title, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutAll, @NonNull CartButtonRow buttonRow) {
            if (CollectionUtil.isNotEmpty(buttonRow.text)) {
                CartUtil.setTextAttributes(title, buttonRow.text, false, false, false);

                linearLayout.setOnClickListener(view -> VH.this.onButtonClick(buttonRow, view));
                title.setVisibility(View.VISIBLE);
                linearLayoutAll.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
                linearLayout.setVisibility((View.GONE));
                linearLayoutAll.setVisibility(View.GONE);
            }
        }

        /**
         * An icon is shown only when it is non-null with a non-empty URL; every other case hides
         * the view.
         */
        private void bindIcon(@NonNull ImageView imageView, @Nullable ImageVO icon) {
            if (icon != null && !TextUtils.isEmpty(icon.getUrl())) {
                CartUtil.loadImage(imageView, icon);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

        }

        /**
         * Shows text when the info has any, hides it otherwise; the title is made clickable even
         * without a link, but a listener is attached only when the link is non-empty.
         */
        private void bindTitleText(@NonNull TextView title, @Nullable CartTitleInfo cartTitleInfo) {
            if (cartTitleInfo != null && CollectionUtil.isNotEmpty(cartTitleInfo.text)) {
                CartUtil.setTextAttributes(title, cartTitleInfo.text, false, false, false);
                title.setVisibility(View.VISIBLE);
                title.setClickable(true);
                if (cartTitleInfo.clickableInfo != null && !TextUtils.isEmpty(cartTitleInfo.clickableInfo.link)) {
                    title.setOnClickListener((v) -> onTitleClick(cartTitleInfo.clickableInfo, v));
                }
            } else {
                title.setVisibility(View.GONE);
                title.setClickable(false);
            }
        }

        /**
         * Title clicks go through handleClick, which passes no interactor.
         */
        private void onTitleClick(CartClickItem item, View v) {
            handleClick(v, item);
        }

        private void handleClick(@NonNull View clickView, @Nullable CartClickItem clickInfo) {
            handleClickWithInteractor(clickView, clickInfo, null);
        }

        /**
         * Order: the link goes to the scheme handler first, then the interactor, then the click
         * log; a null click info does nothing.
         */
        private void handleClickWithInteractor(@NonNull View clickView, @Nullable CartClickItem clickInfo, @Nullable CartButtonInteractor interactor) {
            if (clickInfo == null) {
                return;
            }
            schemeHandler.get().handleScheme(clickView.getContext(), clickInfo.link);
            if (interactor != null) {
                interactor.onButtonClick();
            }

            // The log is sent only when the click info has one and an event sender is available.
            if (clickInfo.logging != null && getEventSender() != null) {
                logEvent(clickInfo.logging, clickView);
            }
        }

        /**
         * Drains the list by removing each event from the front, so events are sent at most once
         * even if the header is bound again; with no event sender they are still removed and
         * therefore not sent.
         */
        private void logEvents(List<EventModel> loggings) {

            if (loggings == null || loggings.size() <= 0) {
                return;
            }

            // The list must be mutable, since each event is removed from it as it is handled.
            while (!loggings.isEmpty()) {
                EventModel eventModel = loggings.remove(0);
                if (getEventSender() != null) {
                    logEvent(eventModel, itemView);
                }
            }
        }

        /**
         * Sends the event with the target view through the shared log helper, using this holder's
         * resolved event sender.
         */
        private void logEvent(@NonNull EventModel eventModel, @NonNull View target) {
            ViewEventLogHelper.sendEvent(getEventSender(), target, eventModel);
        }


        /**
         * Rebuilds the wrapper from the content rows: clears it and its fixed height, adds a view
         * per non-null row, applies margins, adds a trailing divider when needed and restores the
         * sticky divider state.
         */
        public void bindContents(@Nullable List<HeaderContent> headerContents
                , boolean needTopPadding
                , @Nullable String groupId
                , boolean isLastSection
                , @Nullable CartReminderActivityView.ProgressAnimatorListener listener) {

            // A null or empty list returns before clearing, so the views from the previous bind
            // stay on screen.
            if (headerContents == null || headerContents.isEmpty()) {
                return;
            }
            resetStickyState();
            // Reused progress views have to be removed here before they can be added again, since
            // a view can have only one parent.
            wrapper.removeAllViews();
            progressListener = listener;
            ViewGroup.LayoutParams params = wrapper.getLayoutParams();
            if (params != null) {
                // Clears any fixed height left by an earlier height animation so the wrapper can
                // measure to its new content.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wrapper.setLayoutParams(params);
            }
            boolean showDivider = true;
            // A content list that already ends with a divider gets no trailing divider, and its
            // rows get no top padding.
            if (headerContents.get(headerContents.size() - 1) instanceof CartDividerRow) {
                showDivider = false;
            }


            int progressIndex = 0;
            // progressIndex counts only progress rows, so for rows [progress, text, progress] the
            // two progress rows use cached views 0 and 1.
            for (int i = 0; i < headerContents.size(); i++) {
                HeaderContent content = headerContents.get(i);
                if (content != null) {
                    // Top padding is asked for only when needTopPadding is set and the content
                    // does not end with a divider.
                    View view = this.createHeaderView(content, needTopPadding && showDivider, progressIndex, groupId);
                    if (view != null) {
                        wrapper.addView(view);
                    }

                    if (content instanceof CartProgressRow) {
                        progressIndex++;
                    }
                    if (content instanceof CartStickyDividerRow) {
                        // indexOfChild returns -1 for a view that is not in the wrapper, so a
                        // missing sticky divider view leaves stickyIndex at -1.
                        stickyIndex = wrapper.indexOfChild(view);
                        stickyDivider = view;
                        if (view != null) {
                            // Restores the alpha from the last height animation so a rebind does
                            // not make the divider flash back.
                            view.setAlpha(dividerAlpha);
                        }
                    }

                    // 패딩 데이터가 없으면 기본 마진으로 설정
                    if (!(content instanceof CartBuyLaterManageAllRow)) {
                        // Buy-later rows keep the margins from their own layout.
                        applyMargins(content, view);
                    }
                }
            }
            // The trailing divider is 1 dp tall with top padding 16 or 9; applyMargins then gives
            // it margins of 0, 16 or 9, 0 and 0 dp, since a nonzero top turns off the defaults.
            if (showDivider && !isLastSection) {
                CartDividerRow dividerRow = new CartDividerRow();
                dividerRow.setTopPadding(needTopPadding ? 16 : 9);
                dividerRow.height = 1;

                View dividerView = createDivider(dividerRow);
                wrapper.addView(dividerView);
                applyMargins(dividerRow, dividerView);
                if (dividerView == null) return;
                dividerView.setVisibility(View.VISIBLE);
            }

            // Only content with a sticky divider needs its height state measured or restored.
            if (stickyIndex >= 0) {
                restoreStickyLayout();
            }


        }

        /**
         * Picks the builder for the row's type; for both button row kinds with needTopPadding, 16
         * dp top, left and right paddings are written into the row object itself, so applyMargins
         * gives them 16, 16, 16, 0 and later binds see the same values.
         */
        @Nullable
        private View createHeaderView(@NonNull HeaderContent headerContent, boolean needTopPadding, int progressIndex, @Nullable String groupId) {
            // A row of any other type gives null, which bindContents skips when adding views.
            View view = null;
            if (headerContent instanceof CartButtonRow) {
                view = createButtonHeader((CartButtonRow) headerContent);
                CartButtonRow buttonRow = (CartButtonRow) headerContent;
                if (view != null && needTopPadding) {
                    buttonRow.setTopPadding(16);
                    buttonRow.setLeftPadding(16);
                    buttonRow.setRightPadding(16);
                }
            } else if (headerContent instanceof CartFixedButtonRow) {
                view = createFixedButton((CartFixedButtonRow) headerContent);
                if (view != null && needTopPadding) {
                    headerContent.setTopPadding(16);
                    headerContent.setLeftPadding(16);
                    headerContent.setRightPadding(16);
                }
            } else if (headerContent instanceof CartProgressRow) {
                view = createProgressItem((CartProgressRow) headerContent, progressIndex);
            } else if (headerContent instanceof CartTextButtonRow) {
                view = createTextButtonHeader((CartTextButtonRow) headerContent);
            } else if (headerContent instanceof CartDividerRow) {
                view = createDivider((CartDividerRow) headerContent);
            } else if (headerContent instanceof CartStickyDividerRow) {
                view = createStickyDivider((CartStickyDividerRow) headerContent);
            } else if (headerContent instanceof CartBuyLaterManageAllRow) {
                view = createBuyLaterHeader((CartBuyLaterManageAllRow) headerContent, groupId);
            }

            return view;
        }

        /**
         * True once the progress fraction reaches 1.0; both the delay and the choice of complete
         * icon depend on it.
         */
        private boolean isStickyVisible(float progressValue) {
            return progressValue >= 1.0f;
        }

        /**
         * Acts only when a sticky divider is present, the wrapper has children and the delta is
         * not zero; only the sign of dy matters further on.
         */
        @Override
        public void onSectionScrolled(int dy) {
            if (this.stickyIndex >= 0
                    && this.wrapper != null
                    && this.wrapper.getChildCount() > 0
                    && Math.abs(dy) > 0) {
                animateWrapperHeight(dy);
            }
        }

        /**
         * With alpha 0, the first bind's state, the wrapper is measured after the next layout
         * pass, once heights exist; otherwise the collapsed state is replayed with a negative
         * delta.
         */
        private void restoreStickyLayout() {
            if (dividerAlpha == 0.0f) {
                wrapper.post(this::updateStickyMetrics);
            } else {
                animateWrapperHeight(-1);
            }
        }

        /**
         * A positive dy targets the full height and ends with the divider hidden; a negative dy
         * collapses to baseHeight and ends with the divider shown.
         */
        private void animateWrapperHeight(int dy) {
            // Example: wrapper 200 px, divider bottom 120 px with no bottom margin gives
            // baseHeight 120 and stickyOffset 80, so dy > 0 targets 200 and dy < 0 targets 120.
            int targetHeight = dy > 0 ? baseHeight + stickyOffset : baseHeight;
            // Already at the target, a repeated scroll in the same direction does nothing, so it
            // does not restart the animation.
            if (wrapper.getMeasuredHeight() == targetHeight) {
                return;
            }

            // Ending the running animator jumps it to its final frame, which writes its height and
            // divider alpha before the new animation starts.
            if (heightAnimator != null) {
                heightAnimator.end();
            }

            heightAnimator = ValueAnimator.ofInt(wrapper.getMeasuredHeight(), targetHeight);
            heightAnimator.addUpdateListener(animation -> onHeightAnimationUpdate(dy, animation));
            heightAnimator.setDuration(300);
            heightAnimator.start();
        }

        /**
         * Writes each animated height into the wrapper's params; on the last frame it sets the
         * divider alpha from the sign of dy and keeps it in dividerAlpha.
         */
        private void onHeightAnimationUpdate(int dy, ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = wrapper.getLayoutParams();
            if (params != null) {
                params.height = value;
                wrapper.setLayoutParams(params);
            }
            // Only the last frame has fraction 1, so the alpha changes at once at the end instead
            // of fading along with the height.
            if (animation.getAnimatedFraction() == 1f && stickyDivider != null) {
                float finalAlpha = dy < 0 ? 1f : 0f;
                dividerAlpha = finalAlpha;
                stickyDivider.setAlpha(finalAlpha);
            }
        }

        /**
         * Measures only while both values are still 0, so the sizes from the first content with a
         * sticky divider are kept for this holder.
         */
        private void updateStickyMetrics() {
            if (stickyDivider != null && stickyDivider.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && stickyOffset == 0 && baseHeight == 0) {
                ViewGroup.MarginLayoutParams stickyDividerParams = (ViewGroup.MarginLayoutParams) stickyDivider.getLayoutParams();
                // getBottom is relative to the wrapper, the divider's parent; e.g. a 200 px
                // wrapper with divider bottom 110 and bottom margin 10 gives stickyOffset 80 and
                // baseHeight 120.
                stickyOffset = wrapper.getMeasuredHeight() - stickyDivider.getBottom() - stickyDividerParams.bottomMargin;
                baseHeight = stickyDivider.getBottom() + stickyDividerParams.bottomMargin;
            }
        }

        /**
         * An event sender set through setEventSender takes precedence over the one from the
         * superclass.
         */
        @Override
        @Nullable
        public ViewEventSender getEventSender() {
            if (eventSender != null) {
                return eventSender;
            }
            return super.getEventSender();
        }

        public void setEventSender(@Nullable ViewEventSender eventSender) {
            this.eventSender = eventSender;
        }

        /**
         * Header from the data source for this group wins over the section's own; its pending logs
         * are sent first, then the rows are bound with no top padding, not as the last section,
         * and with no progress listener.
         */
        @Override
        protected void bindSectionContent(@NonNull CartSection section, int pinnedItemPosition, int visibleFirstSectionPosition) {
            SectionHeaderV2 sectionHeaderV2 = section.getSectionHeaderV2();
            SectionHeaderV2 headerV2 = dataSource.getSectionHeader(section.groupId);
            if (headerV2 != null) {
                sectionHeaderV2 = headerV2;
            }
            if (sectionHeaderV2 != null) {
                // Sending empties the header's loggings list, so a later bind of the same header
                // sends nothing again.
                logEvents(sectionHeaderV2.loggings);
                bindContents(sectionHeaderV2.contents, false, section.groupId, false, null);
            }
        }

        /**
         * Removes only the first tagged divider in child order and then stops; any further tagged
         * dividers and the sticky divider stay.
         */
        public void removeDividerView() {
            for (int i = 0; i < wrapper.getChildCount(); i++) {
                View view = wrapper.getChildAt(i);
                if (view.getTag() == HeaderTag.DIVIDER) {
                    wrapper.removeView(view);
                    break;
                }
            }
        }

        /**
         * Stores the source and action listener used by later binds and by help link clicks; a
         * null listener makes help link clicks do nothing.
         */
        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource source, @Nullable CartActionListener actionListener, boolean isReversed) {
            this.dataSource = source;
            this.actionListener = actionListener;
        }

    }
}
