/*
 * Builds the cart section header's rows in code. bindContents walks a list of HeaderContent rows
 * and, for each button, progress, text-with-icons or divider row, inflates or reuses a view and
 * styles it from the row's colors, sizes and icons. It adds each view to the container and sets
 * its margins through applyPadding. Progress rows reuse views cached by position, animate the bar
 * from its current value, and swap the icon pair when the value reaches 1. Button and progress
 * backgrounds are drawables built from hex color strings, with defaults when a row's color fails
 * isHexColor. Inflation uses parentGroup when it is set, otherwise context.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartDividerRow;
import com.telvilia.mobile.domain.cart.dto.CartProgressRow;
import com.telvilia.mobile.domain.cart.dto.CartTextButtonRow;
import com.telvilia.mobile.domain.cart.dto.HeaderContent;
import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;
import com.telvilia.mobile.domain.cart.model.interactor.CartButtonInteractor;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for one section header. It keeps cached progress views and the last animators between
 * binds, so the same instance can be bound again with new contents.
 */
public class SectionHeaderVHNew extends HeaderViewHolder {
    private TextView titleView;
    private TextView conditionView;
    private View leftIconView;
    private View rightIconView;

    /**
     * Invoked after the button's link has been handed to the scheme handler, and only when the
     * button row carries clickableInfo.
     */
    public CartButtonInteractor buttonInteractor;
    private LinearLayout container;
    /**
     * Parent passed to inflate2. It is set only by the ViewGroup constructor; with the Context
     * constructor it stays null and inflation falls back to context.
     */
    public ViewGroup parentGroup;
    /**
     * Progress item views indexed by the order of progress rows within a bind. The list is created
     * on first use and only grows, so the n-th progress row of a later bind reuses the n-th view
     * here.
     */
    private List<View> progressViews;
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Chooses which drawable updateIcons sets on both side icons.
     */
    private boolean isFresh;
    /**
     * Most recently started pop animation. Ending a running pop goes through the tag stored on the
     * icon, not through this field.
     */
    private ObjectAnimator scaleAnimator;
    /**
     * Most recently started bar animation. applyProgress ends a running one through the progress
     * bar's tag, not through this field.
     */
    private ObjectAnimator progressAnimator;
    public Context context;

    /**
     * Leaves parentGroup null, so every row view is inflated from this context without a parent.
     */
    public SectionHeaderVHNew(final View itemView, Context context) {
        super(itemView);
        container = itemView.findViewById(R.id.cart_header_container_wrapper);
        this.context = context;
    }

    /**
     * Leaves context null, so inflate2 depends on this parent being non-null to produce any view.
     */
    public SectionHeaderVHNew(final View itemView, ViewGroup parenttView) {
        super(itemView);
        container = itemView.findViewById(R.id.cart_header_container_wrapper);
        this.parentGroup = parenttView;
    }
    /**
     * Inflates with attachToRoot false, so the caller adds the view itself. When a parent is
     * given, the layout params are generated by that parent's type, and applyPadding relies on
     * this. Returns null when neither parent nor context is available, and every caller checks for
     * that.
     */
    private View inflate2(final int layoutResId, final ViewGroup parent) {
        if (parent != null) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        } else if (context != null) {
            return LayoutInflater.from(context).inflate(layoutResId, parent, false);
        } else {
            return null;
        }
    }
    /**
     * Inflates a fresh card on each call. Returns null when both title and subtitle info are
     * absent, which discards the inflated view. Each of the six slots is shown or hidden
     * independently of the others.
     */
    private View createTextButtonView(final CartTextButtonRow row) {
        View cardView = inflate2(R.layout.cart_header_text_with_icon, parentGroup);
        if (cardView != null) {
            if (row.titleInfo == null && row.subTitleInfo == null) {
                return null;
            }
            final ImageView ivTitlePrefix = cardView.findViewById(R.id.cart_header_title_preimage);
            final ImageView ivTitlePostfix = cardView.findViewById(R.id.cart_header_title_postimage);
            final TextView txtTitle = cardView.findViewById(R.id.cart_header_title);
            final ImageView ivSubTitlePrefix = cardView.findViewById(R.id.cart_header_subtitle_prostimage);
            final ImageView ivSubTitlePostfix = cardView.findViewById(R.id.cart_header_subtitle_pretimage);
            final TextView txtSubTitle = cardView.findViewById(R.id.cart_header_subtitle);


            // The title is shown only when titleInfo exists and CollectionUtil.b accepts its text.
            // Otherwise it is hidden and made non-clickable.
            if (row.titleInfo != null && CollectionUtil.b(row.titleInfo.text)) {
                CartUtil.a(txtTitle, row.titleInfo.text, false, false, false);
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setClickable(true);
                // A listener is attached only for a non-empty link. It reads the captured row at
                // click time, so it opens that link and then sends the row's logging if present.
                if (row.titleInfo.clickableInfo != null && !TextUtils.isEmpty(row.titleInfo.clickableInfo.link)) {
                    txtTitle.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            schemeHandlerLazy.a().a(view.getContext(), row.titleInfo.clickableInfo.link);
                            if (row.titleInfo.clickableInfo.logging != null) {
                                FluentLogger.c().a(row.titleInfo.clickableInfo.logging).a();
                            }
                        }
                    });
                }
            } else {
                txtTitle.setVisibility(View.GONE);
                txtTitle.setClickable(false);
            }


            // An icon is shown only when its URL is non-empty. A present icon with an empty URL is
            // hidden, the same as a missing one.
            if (row.titleInfo != null && row.titleInfo.textPrefixIcon != null && !TextUtils.isEmpty(row.titleInfo.textPrefixIcon.getUrl())) {
                CartUtil.a(ivTitlePrefix, row.titleInfo.textPrefixIcon);
                ivTitlePrefix.setVisibility(View.VISIBLE);

            } else {
                ivTitlePrefix.setVisibility(View.GONE);
            }


            if (row.titleInfo != null && row.titleInfo.textPostfixIcon != null && !TextUtils.isEmpty(row.titleInfo.textPostfixIcon.getUrl())) {
                CartUtil.a(ivTitlePostfix, row.titleInfo.textPostfixIcon);
                ivTitlePostfix.setVisibility(View.VISIBLE);
            } else {
                ivTitlePostfix.setVisibility(View.GONE);
            }


            // Same rules as the title: shown only when subTitleInfo exists and CollectionUtil.b
            // accepts its text, with a click listener only for a non-empty link.
            if (row.subTitleInfo != null && CollectionUtil.b(row.subTitleInfo.text)) {
                CartUtil.a(txtSubTitle, row.subTitleInfo.text, false, false, false);
                txtSubTitle.setVisibility(View.VISIBLE);
                txtSubTitle.setClickable(true);
                txtSubTitle.setClickable(true);
                if (row.subTitleInfo.clickableInfo != null && !TextUtils.isEmpty(row.subTitleInfo.clickableInfo.link)) {
                    txtSubTitle.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            schemeHandlerLazy.a().a(view.getContext(), row.subTitleInfo.clickableInfo.link);
                            if (row.subTitleInfo.clickableInfo.logging != null) {
                                FluentLogger.c().a(row.subTitleInfo.clickableInfo.logging).a();
                            }
                        }
                    });
                }
            } else {
                txtSubTitle.setVisibility(View.GONE);
                txtSubTitle.setClickable(false);
            }


            if (row.subTitleInfo != null && row.subTitleInfo.textPrefixIcon != null && !TextUtils.isEmpty(row.subTitleInfo.textPrefixIcon.getUrl())) {
                CartUtil.a(ivSubTitlePrefix, row.subTitleInfo.textPrefixIcon);
                ivSubTitlePrefix.setVisibility(View.VISIBLE);

            } else {
                ivSubTitlePrefix.setVisibility(View.GONE);
            }


            if (row.subTitleInfo != null && row.subTitleInfo.textPostfixIcon != null && !TextUtils.isEmpty(row.subTitleInfo.textPostfixIcon.getUrl())) {
                CartUtil.a(ivSubTitlePostfix, row.subTitleInfo.textPostfixIcon);
                ivSubTitlePostfix.setVisibility(View.VISIBLE);
            } else {
                ivSubTitlePostfix.setVisibility(View.GONE);
            }
        }

        return cardView;

    }


    /**
     * Binds the row into a cached, reused view instead of a new one. Returns that same view, or
     * null when it was given null. Because the view is reused, any branch that sets nothing leaves
     * the state from the previous bind in place.
     */
    private View bindProgressRow(final CartProgressRow row, final View view) {
        if (view != null) {
            final ProgressBar progressBar = view.findViewById(R.id.cart_header_progress);
            final ImageView imgIcon = view.findViewById(R.id.cart_icon);
            final ImageView cartIconComplete = view.findViewById(R.id.cart_icon_complete);
            final TextView tvIconbottomText = view.findViewById(R.id.cart_header_subtitle);
            final LinearLayout cartIconContainer = view.findViewById(R.id.cart_icon_container);

            // When row.icon is null neither branch runs, so a reused view keeps whatever
            // visibility imgIcon had from its previous bind.
            if (row.icon != null) {
                if (!TextUtils.isEmpty(row.icon.getUrl())) {
                    // The normal icon and the completed icon get the same image but different
                    // boolean flags. switchIcon later decides which of the two is visible.
                    CartUtil.a(imgIcon, row.icon, true);
                    CartUtil.a(cartIconComplete, row.icon, false);
                    imgIcon.setVisibility(View.VISIBLE);
                } else {
                    imgIcon.setVisibility(View.GONE);
                }
            }

            if (row.iconBottomText != null && row.iconBottomText.size() > 0) {
                CartUtil.a(tvIconbottomText, row.iconBottomText, false, false, false);
                tvIconbottomText.setVisibility(View.VISIBLE);
            } else {
                tvIconbottomText.setVisibility(View.GONE);
            }
            // The container is shown when either field is non-null, even when the list is empty
            // and the icon URL is blank, so both children can be hidden inside a visible
            // container.
            if (row.iconBottomText != null || row.icon != null) {
                cartIconContainer.setVisibility(View.VISIBLE);
            } else {
                cartIconContainer.setVisibility(View.GONE);
            }


            if (row.progress != null) {
                applyProgress(progressBar, row, imgIcon, cartIconComplete);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Starts from default colors and overrides each one only when the row's value passes
     * isHexColor. It then replaces the bar's drawable on every bind. The drawable has a rounded
     * background layer and a left-anchored gradient layer whose width follows the bar's progress.
     */
    private void applyProgress(final ProgressBar progressBar, final CartProgressRow row, ImageView imgIcon, final ImageView finalView) {
        String COLOR_START = "#5ecce5";
        String COLOR_END = "#1e9bea";
        String CLOR_BG = "#4cbfebf5";
        if (row.progress != null) {
            if (isHexColor(row.progress.startColor)) {
                COLOR_START = row.progress.startColor;
            }
            if (isHexColor(row.progress.endColor)) {
                COLOR_END = row.progress.endColor;
            }
            if (isHexColor(row.progress.bgColor)) {
                CLOR_BG = row.progress.bgColor;
            }
        }


        int cornerRadi = WidgetUtil.a(8);
        final float[] OuterReducedRadi = new float[]{cornerRadi, cornerRadi, cornerRadi, cornerRadi, cornerRadi, cornerRadi, cornerRadi, cornerRadi};

        final GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(COLOR_START), Color.parseColor(COLOR_END)});
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setCornerRadius(WidgetUtil.a(4));
        // A vertical scale of -1 leaves the height unscaled and a horizontal scale of 1 lets the
        // level set the width. With Gravity.LEFT the gradient grows from the left edge as progress
        // rises.
        final ScaleDrawable scale = new ScaleDrawable(gradient, Gravity.LEFT, 1f, -1f);
        Shape progressBackgroundShape = new RoundRectShape(OuterReducedRadi, null, null);
        ShapeDrawable progressBackgroundShape1 = new ShapeDrawable();
        progressBackgroundShape1.setShape(progressBackgroundShape);
        progressBackgroundShape1.getPaint().setStyle(Paint.Style.FILL);
        progressBackgroundShape1.getPaint().setColor(Color.parseColor(CLOR_BG));
        final Drawable[] progressDrawable = new Drawable[]{progressBackgroundShape1, scale};
        final LayerDrawable layerDrawable = new LayerDrawable(progressDrawable);
        // ProgressBar looks up its track and fill layers by these two ids. Without them, the level
        // would not be applied to the scale layer.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
        // A negative value hides the bar and returns before any animation or icon swap. The new
        // drawable has already been set by this point.
        if (row.progress != null && row.progress.value < 0) {

            progressBar.setVisibility(View.GONE);
            return;
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The tag holds the animator from the previous bind of this reused view. Ending it snaps
        // the bar to that animator's target, so the new animation starts from a settled
        // getProgress value rather than a mid-flight one.
        Object animatorObj = progressBar.getTag();
        if (animatorObj != null && animatorObj instanceof ObjectAnimator) {
            ObjectAnimator runningAnimator = (ObjectAnimator) animatorObj;
            if (runningAnimator.isRunning()) {
                runningAnimator.end();
            }
        }

        if (row.progress != null) {
            final float percentage = row.progress.value;
            animateProgress(progressBar, percentage, imgIcon, finalView);

        }
    }

    /**
     * The pressed state is added before the empty state set. StateListDrawable picks the first
     * matching entry, and the empty set matches every state, so it has to come last or the pressed
     * entry would never be reached.
     */
    private Drawable createStateDrawable(String borderColor, String normalColor, String pressColor, float cornerRadius) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable pressDrawable = createRoundRectDrawable(borderColor, pressColor, cornerRadius);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        Drawable normalDrawable = createRoundRectDrawable(borderColor, normalColor, cornerRadius);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * The pressed entry stacks the press-color layer on top of the normal fill, so a press color
     * with alpha tints the normal color instead of replacing it.
     */
    private Drawable createBorderedStateDrawable(final String colorBorder, final String normalColor, final String pressColor, float cornerRadius) {
        StateListDrawable states = new StateListDrawable();
        Drawable pressedDrawable = createBorderedRoundDrawable(colorBorder, normalColor, pressColor, cornerRadius);
        states.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        Drawable drawable = createRoundRectDrawable(colorBorder, normalColor, cornerRadius);
        states.addState(new int[]{}, drawable);
        return states;
    }

    /**
     * The border layer fills the whole rounded shape, and the fill layer sits on top inset by
     * WidgetUtil.a(1f) on each side. Only that inset strip of borderColor stays visible around the
     * fill. Both layers take the same corner radius value.
     */
    private Drawable createRoundRectDrawable(String borderColor, String fillColor, float cornerRadi) {
        int cornerRadi1 = WidgetUtil.a(cornerRadi);
        float[] OuterRadi = new float[]{cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1};
        Shape outerShape = new RoundRectShape(OuterRadi, null, null);
        int cornerRadi2 = WidgetUtil.a(cornerRadi);
        final float[] InnerReducedRadi = new float[]{cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2};
        Shape InnerRectshape = new RoundRectShape(InnerReducedRadi, null, null);


        ShapeDrawable borderFill = new ShapeDrawable();
        borderFill.setShape(outerShape);
        borderFill.getPaint().setStyle(Paint.Style.FILL);
        borderFill.getPaint().setColor(Color.parseColor(borderColor));
        ShapeDrawable fillDrawable = new ShapeDrawable();
        fillDrawable.setShape(InnerRectshape);
        fillDrawable.getPaint().setStyle(Paint.Style.FILL);
        fillDrawable.getPaint().setColor(Color.parseColor(fillColor));

        LayerDrawable drawables = new LayerDrawable(new Drawable[]{borderFill, fillDrawable});
        drawables.setLayerInset(1, WidgetUtil.a(1f), WidgetUtil.a(1f), WidgetUtil.a(1f), WidgetUtil.a(1f));
        return drawables;
    }

    /**
     * Three layers: the border, the normal fill and the press fill. The two fill layers share the
     * same inset, so the press layer covers exactly the normal fill and leaves the border ring
     * unchanged.
     */
    private Drawable createBorderedRoundDrawable(String borderColor, String normalColor, String pressColor, float cornerRadius) {
        int cornerRadi1 = WidgetUtil.a(cornerRadius);
        float[] OuterRadi = new float[]{cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1, cornerRadi1};
        Shape outerShape = new RoundRectShape(OuterRadi, null, null);

        int cornerRadi2 = WidgetUtil.a(cornerRadius);
        final float[] InnerReducedRadi = new float[]{cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2, cornerRadi2};
        Shape InnerRectshape = new RoundRectShape(InnerReducedRadi, null, null);

        final ShapeDrawable borderFill = new ShapeDrawable();
        borderFill.setShape(outerShape);
        borderFill.getPaint().setStyle(Paint.Style.FILL);
        borderFill.getPaint().setColor(Color.parseColor(borderColor));

        final ShapeDrawable fillDrawable = new ShapeDrawable();
        fillDrawable.setShape(InnerRectshape);
        fillDrawable.getPaint().setStyle(Paint.Style.FILL);
        fillDrawable.getPaint().setColor(Color.parseColor(normalColor));

        final ShapeDrawable pressDrawable = new ShapeDrawable();
        pressDrawable.setShape(InnerRectshape);
        pressDrawable.getPaint().setStyle(Paint.Style.FILL);
        pressDrawable.getPaint().setColor(Color.parseColor(pressColor));

        final LayerDrawable drawables = new LayerDrawable(new Drawable[]{borderFill, fillDrawable, pressDrawable});
        drawables.setLayerInset(1, WidgetUtil.a(1f), WidgetUtil.a(1f), WidgetUtil.a(1f), WidgetUtil.a(1f));
        drawables.setLayerInset(2, WidgetUtil.a(1f), WidgetUtil.a(1f), WidgetUtil.a(1f), WidgetUtil.a(1f));
        return drawables;
    }

    /**
     * Checks only that the value is non-empty, starts with '#' and has at least 7 characters. For
     * example "#fff" fails and the caller's default is used, while a 7-character string with
     * non-hex digits passes and then reaches Color.parseColor, which throws
     * IllegalArgumentException.
     */
    private boolean isHexColor(final String color) {

        return !TextUtils.isEmpty(color) && color.startsWith("#") && color.length() >= 7;
    }

    /**
     * Inflates a fresh button card on each call and returns null only when inflate2 does.
     * Visibility, height, background and arrow icon are each set independently from the row.
     */
    private View createButtonView(final CartButtonRow row) {
        View joinMemberCardView = inflate2(R.layout.cart_head_button, parentGroup);
        if (joinMemberCardView != null) {
            final TextView txtButton = joinMemberCardView.findViewById(R.id.cart_header_button_title);
            final ImageView imgArrow = joinMemberCardView.findViewById(R.id.cart_btn_arrow);
            final LinearLayout buttonContainer = joinMemberCardView.findViewById(R.id.cart_headerbutton_container);
            final LinearLayout buttonContainerAll = joinMemberCardView.findViewById(R.id.cart_headerbutton_container_all);
            if (CollectionUtil.b(row.text)) {
                CartUtil.a(txtButton, row.text, false, false, false);
                txtButton.setVisibility(View.VISIBLE);
                // The link, the interactor callback and the logging all run only when
                // clickableInfo is non-null. The row is captured, so these are read at click time.
                buttonContainer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (row.clickableInfo != null) {
                            schemeHandlerLazy.a().a(v.getContext(), row.clickableInfo.link);
                            if (buttonInteractor != null) {
                                buttonInteractor.onClick();
                            }
                            if (row.clickableInfo.logging != null) {
                                FluentLogger.c().a(row.clickableInfo.logging).a();
                            }
                        }
                    }
                });

                buttonContainerAll.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
            } else {
                txtButton.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                buttonContainerAll.setVisibility(View.GONE);
            }

            // The height is applied only when positive. The cast expects the inner container's
            // parent in the layout to give it LinearLayout params.
            if (row.height > 0) {
                LinearLayout.LayoutParams params;
                if (buttonContainer.getLayoutParams() != null) {
                    params = (LinearLayout.LayoutParams) buttonContainer.getLayoutParams();
                    params.height = WidgetUtil.a(row.height);
                } else {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.a(row.height));
                }
                buttonContainer.setLayoutParams(params);
            }


            // Defaults used when the row's values are absent or fail isHexColor. The corner radius
            // stays 1 unless the row gives a positive value.
            float cornerRadius = 1;
            String AccentColor = "#346AFF";
            String BackgoroundColor = "#FFFFFF";
            String PressedColor = "#19000000";
            if (isHexColor(row.borderColor)) {
                AccentColor = row.borderColor;
            }
            if (isHexColor(row.backgroundColor)) {
                BackgoroundColor = row.backgroundColor;
            }
            if (isHexColor(row.pressedBackgroundColor)) {
                PressedColor = row.pressedBackgroundColor;
            }
            if (row.cornerRadius > 0) {
                cornerRadius = row.cornerRadius;
            }

            Drawable backgroundDrawable;
            // The bordered style is chosen when borderColor is non-null, even if it failed
            // isHexColor. For example borderColor "red" still takes this branch, but with the
            // default accent color.
            if (row.borderColor != null) {
                backgroundDrawable = createBorderedStateDrawable(AccentColor, BackgoroundColor, PressedColor, cornerRadius);
            } else {
                // Passing the background color as the border color makes the one-unit ring match
                // the fill, so no border shows.
                backgroundDrawable = createStateDrawable(BackgoroundColor, BackgoroundColor, PressedColor, cornerRadius);
            }
            if (backgroundDrawable != null) {
                buttonContainer.setBackgroundDrawable(backgroundDrawable);
            }


            // A null icon leaves the arrow at its visibility from the freshly inflated layout.
            if (row.icon != null) {
                if (!TextUtils.isEmpty(row.icon.getUrl())) {
                    CartUtil.a(imgArrow, row.icon);
                    imgArrow.setVisibility(View.VISIBLE);
                } else {
                    imgArrow.setVisibility(View.GONE);
                }
            }

        }
        return joinMemberCardView;
    }

    /**
     * Inflates a new divider on each call. Its height applies only when positive, and its color
     * falls back to the default when the row's color fails isHexColor.
     */
    private View createDividerView(final CartDividerRow row) {
        View joinMemberCardView = inflate2(R.layout.cart_head_divider, parentGroup);
        if (joinMemberCardView != null) {
            if (row.height > 0) {
                RecyclerView.LayoutParams params;
                if (joinMemberCardView.getLayoutParams() != null) {
                    params = (RecyclerView.LayoutParams) joinMemberCardView.getLayoutParams();
                    params.height = WidgetUtil.a(row.height);
                } else {
                    params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.a(row.height));
                }
                joinMemberCardView.setLayoutParams(params);
            }
            String backgroundColor = "#dddddd";
            if (isHexColor(row.backgroundColor)) {
                backgroundColor = row.backgroundColor;
            }
            joinMemberCardView.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        return joinMemberCardView;
    }

    @Override
    public void bindHeader(final SectionHeader header) {
        // Measures the title and the condition text with their own paints. shouldWrap is true when
        // their combined width plus WidgetUtil.a(36) exceeds DeviceInfoSharedPref.c(), and it is
        // passed as the last flag when the title is set.
        CharSequence title = SpannedUtil.a(header.title);
        CharSequence condition = SpannedUtil.a(header.conditionDescriptions);

        final int LAYOUT_SIDE = WidgetUtil.a(36);
        float subtitlePaintWidth = CartUtil.a(condition, conditionView.getPaint());
        float titlePaintWidth = CartUtil.a(title, titleView.getPaint());
        float margin = DeviceInfoSharedPref.c();
        boolean shouldWrap = (titlePaintWidth + subtitlePaintWidth + LAYOUT_SIDE > margin);
        CartUtil.a(titleView, header.title, false, false, shouldWrap);

        CartUtil.a(conditionView, header.conditionDescriptions);


        updateIcons();
    }


    /**
     * Null or empty contents return before removeAllViews, so the container keeps the rows from
     * the previous bind.
     */
    public void bindContents(final List<HeaderContent> contents, boolean shouldExtendSection) {
        if (contents == null || contents.size() <= 0) {
            return;
        }
        final HeaderContent lastHeaderContent = contents.get(contents.size() - 1);
        // A closing divider is added unless the last row is already a divider. For example
        // [button, progress] gets one and [button, divider] does not. A null last row counts as
        // not a divider.
        boolean shouldShowDivider = !(lastHeaderContent instanceof CartDividerRow);
        // Clearing first also detaches the cached progress views. Adding a view that still has a
        // parent throws IllegalStateException.
        container.removeAllViews();
        View cardContainer;
        // progressIndex counts only progress rows and is separate from j, which keeps the mapping
        // to cached views stable while other row kinds are interleaved.
        for (int j = 0, progressIndex = 0; j < contents.size(); j++) {

            final HeaderContent content = contents.get(j);

            if (content == null) {
                continue;
            }
            cardContainer = null;
            if (content instanceof CartButtonRow) {
                cardContainer = createButtonView((CartButtonRow) content);
                if (cardContainer != null) {
                    // These writes change the row object itself and leave its bottom padding
                    // alone. applyPadding then reads them, which gives margins of 16 on top, left
                    // and right.
                    if (shouldExtendSection && shouldShowDivider) {
                        content.setTopPadding(16);
                        content.setLeftPadding(16);
                        content.setRightPadding(16);

                    }
                    container.addView(cardContainer);
                }
            }

            if (content instanceof CartProgressRow) {
                if (progressViews == null) {
                    progressViews = new ArrayList<View>();
                }
                View progressView;
                if (progressViews.size() > progressIndex) {
                    progressView = progressViews.get(progressIndex);
                } else {
                    // A new view is cached even when inflate2 returns null. bindProgressRow
                    // returns null for it and nothing is added.
                    progressView = inflate2(R.layout.cart_heard_progress_item, parentGroup);
                    progressViews.add(progressView);
                }
                progressIndex++;
                cardContainer = bindProgressRow((CartProgressRow) content, progressView);
                if (cardContainer != null) {
                    container.addView(cardContainer);
                }
            }

            if (content instanceof CartTextButtonRow) {
                cardContainer = createTextButtonView((CartTextButtonRow) content);
                if (cardContainer != null) {
                    container.addView(cardContainer);
                }
            }

            if (content instanceof CartDividerRow) {
                cardContainer = createDividerView((CartDividerRow) content);
                if (cardContainer != null) {
                    container.addView(cardContainer);
                }
            }


            // cardContainer is null for row kinds that match no branch or whose view could not be
            // built, and applyPadding then does nothing.
            applyPadding(content, cardContainer);
        }


        // The synthetic divider is one unit high with a top padding of 16 when the section is
        // extended, and 9 otherwise.
        if (shouldShowDivider) {
            final CartDividerRow divider = new CartDividerRow();
            final int cardPadding = 16;
            int topPadding = shouldExtendSection ? cardPadding : 9;
            divider.setTopPadding(topPadding);
            divider.height = 1;
            View cardView = createDividerView(divider);
            container.addView(cardView);
            applyPadding(divider, cardView);
        }
    }

    /**
     * When all four paddings are zero, the defaults are 16 left, 6 top, 16 right and 0 bottom.
     * Otherwise the row's values are used as they are, so the divider from bindContents with top 9
     * gets margins of 0, 9, 0 and 0 and spans the full width. Each value goes through
     * WidgetUtil.a.
     */
    private void applyPadding(final HeaderContent row, final View cardContainer) {
        if (cardContainer == null) {
            return;
        }
        boolean zeroPadding = row.getPaddingTop() == 0 && row.getPaddingBottom() == 0 && row.getPaddingLeft() == 0 && row.getPaddingRight() == 0;
        // The type of the params depends on which parent inflated the view or which branch created
        // them. Params of any other type get no margins.
        if (cardContainer.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams cardParams = (RecyclerView.LayoutParams) cardContainer.getLayoutParams();

            final int cardPadding = 16;
            cardParams.leftMargin = WidgetUtil.a(zeroPadding ? cardPadding : row.getPaddingLeft());
            cardParams.topMargin = WidgetUtil.a(zeroPadding ? 6 : row.getPaddingTop());
            cardParams.rightMargin = WidgetUtil.a(zeroPadding ? 16 : row.getPaddingRight());
            cardParams.bottomMargin = WidgetUtil.a(zeroPadding ? 0 : row.getPaddingBottom());
            cardContainer.setLayoutParams(cardParams);

        } else if (cardContainer.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) cardContainer.getLayoutParams();
            final int cardPadding = 16;
            cardParams.leftMargin = WidgetUtil.a(zeroPadding ? cardPadding : row.getPaddingLeft());
            cardParams.topMargin = WidgetUtil.a(zeroPadding ? 6 : row.getPaddingTop());
            cardParams.rightMargin = WidgetUtil.a(zeroPadding ? 16 : row.getPaddingRight());
            cardParams.bottomMargin = WidgetUtil.a(zeroPadding ? 0 : row.getPaddingBottom());
            cardContainer.setLayoutParams(cardParams);
        }
    }

    @Override
    public void setListener(final CartActionListener cartActionListener) {

    }


    /**
     * Each event is sent and then removed from the caller's list. After the loop the list is
     * empty, so binding the same header again sends nothing.
     */
    private void sendEvents(final List<EventModel> loggings) {
        if (loggings != null && loggings.size() > 0) {
            for (int i = 0; i < loggings.size(); i++) {
                EventModel logging = loggings.get(i);
                FluentLogger.c().a(logging).a();
                loggings.remove(logging);
                // the sent event is removed, so the next one moves into this index
                i--;
            }
        }
    }

    /**
     * Always passes false, so V2 headers get no extra button padding and their closing divider
     * uses a top padding of 9.
     */
    @Override
    public void bindHeaderV2(final SectionHeaderV2 header) {
        bindContents(header.contents, false);
    }

    /**
     * Sends and consumes the header's loggings without touching any view.
     */
    @Override
    public void bindSubHeaderV2(final SectionHeaderV2 header) {
        sendEvents(header.loggings);
    }


    /**
     * Both side icons always get the same drawable, chosen by isFresh.
     */
    private void updateIcons() {
        if (isFresh) {
            ((ImageView) leftIconView).setImageResource(R.drawable.ic_fresh);
            ((ImageView) rightIconView).setImageResource(R.drawable.ic_fresh);
        } else {
            ((ImageView) leftIconView).setImageResource(R.drawable.cart_rocket_symbol);
            ((ImageView) rightIconView).setImageResource(R.drawable.cart_rocket_symbol);
        }
    }

    /**
     * The value is treated as a fraction of a 0 to 100 scale, so 0.45 animates to 45. A value of
     * 1.2 targets 120, which ProgressBar clamps to 100, and it still counts as complete.
     */
    private void animateProgress(ProgressBar progressBar, float newValue, ImageView first, ImageView second) {
        int currentProgress = progressBar.getProgress();
        progressBar.setMax(100);
        progressAnimator = ObjectAnimator.ofInt(
                progressBar,
                "progress",
                currentProgress,
                (int) (newValue * 100)
        );
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.setDuration(300);
        progressAnimator.start();
        // Stored so the next applyProgress on this reused bar can end the animation if it is still
        // running.
        progressBar.setTag(progressAnimator);
        // For a complete value, the icon swap is delayed by the same 300 ms as the bar animation,
        // so the pop starts as the bar fills. An incomplete value swaps immediately without the
        // pop.
        if (isComplete(newValue)) {
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchIcon(newValue, first, second, true);
                }
            }, 300);
        } else {
            switchIcon(newValue, first, second, false);
        }
    }

    /**
     * Complete values hide the normal icon and show the completed one, using the caller's animate
     * flag. Other values do the reverse and never animate.
     */
    private void switchIcon(float newValue, ImageView first, ImageView second, boolean isComplete) {
        if (isComplete(newValue)) {
            crossfadeIcons(first, second, isComplete);
        } else {
            crossfadeIcons(second, first, false);
        }
    }

    /**
     * Swaps visibility, with no fade, and optionally pops the shown icon. The animator is stored
     * under the icon's own id as the tag key, which setTag(int, Object) accepts because layout ids
     * are resource ids. Ending a running pop first keeps a new one from starting mid-scale.
     */
    private void crossfadeIcons(View hideIcon, View showIcon, boolean shouldAnimate) {
        if (hideIcon == null || showIcon == null) return;
        hideIcon.setVisibility(View.INVISIBLE);
        showIcon.setVisibility(View.VISIBLE);
        Object animatorObj = showIcon.getTag(showIcon.getId());
        if (animatorObj != null && animatorObj instanceof ObjectAnimator) {
            ObjectAnimator runningAnimator = (ObjectAnimator) animatorObj;
            if (runningAnimator.isRunning()) {
                runningAnimator.end();
            }
        }
        if (shouldAnimate) {
            disableClipping(showIcon);
            // A single target value animates from the current scale to 1.2.
            // CycleInterpolator(0.5f) runs half a sine wave, so the scale rises to 1.2 and returns
            // to its start within the 150 ms.
            scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(showIcon,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f));
            scaleAnimator.setDuration(150);
            scaleAnimator.setInterpolator(new CycleInterpolator(0.5f));
            scaleAnimator.start();
            showIcon.setTag(showIcon.getId(), scaleAnimator);
        }
    }

    /**
     * Turns off child clipping on the parent and grandparent so the enlarged icon can draw past
     * its own bounds and its container's bounds.
     */
    private void disableClipping(View view) {
        ViewParent parent = view.getParent();
        disableClipChildren(parent);
        if (parent != null) {
            disableClipChildren(parent.getParent());
        }
    }

    private void disableClipChildren(ViewParent parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
        }
    }

    /**
     * 1.0 and anything above it count as complete.
     */
    private boolean isComplete(float progress) {
        return progress >= 1.0f;
    }
}
