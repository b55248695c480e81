/*
 * Builds a popup dialog's view tree from a PopupDataVO. show() inflates a root LinearLayout, and
 * renderContents walks the content list, sending each entry by its runtime type to an add method
 * that builds a view, binds text, colors, margins and click handlers, and appends it to that root.
 * Clicks can post a link on the CheckoutBizEvent handleNavigate stream of the LiveDataBus, call
 * the DialogButtonInteractor, send logging event models, post dialog data or events, or pass
 * ActionVOs to the PopupActionVOListener. Progress row views are kept in progressViews for reuse
 * across renders, and each bar's running ObjectAnimator is stored as the bar's tag. Callers set
 * the popup data, and optionally the interactor and listener, before calling show(), and then read
 * getContainer().
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.BulletListTextVO;
import com.telvilia.mobile.domain.checkout.dto.DialogBaseData;
import com.telvilia.mobile.domain.checkout.dto.DialogBodyText;
import com.telvilia.mobile.domain.checkout.dto.DialogBulletListVO;
import com.telvilia.mobile.domain.checkout.dto.DialogButton;
import com.telvilia.mobile.domain.checkout.dto.DialogButtonInteractor;
import com.telvilia.mobile.domain.checkout.dto.DialogButtonList;
import com.telvilia.mobile.domain.checkout.dto.DialogButtonRow;
import com.telvilia.mobile.domain.checkout.dto.DialogCheckBox;
import com.telvilia.mobile.domain.checkout.dto.DialogDataInfo;
import com.telvilia.mobile.domain.checkout.dto.DialogHeaderWithCloseIcon;
import com.telvilia.mobile.domain.checkout.dto.DialogImage;
import com.telvilia.mobile.domain.checkout.dto.DialogPregressRow;
import com.telvilia.mobile.domain.checkout.dto.DialogTextButton;
import com.telvilia.mobile.domain.checkout.dto.DialogTextWithIconRow;
import com.telvilia.mobile.domain.checkout.dto.PopupActionVOListener;
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance owns one dialog root at a time. Each successful show() inflates a new root and
 * fills it, so a view taken from getContainer() earlier is not updated by later renders.
 */
public class CustomizeDialogView {
    /**
     * Used for inflation, dp conversions and image loading. ActivityUtil.getActivity(context) also
     * picks the activity scope under which LiveDataBus events are posted.
     */
    private Context context;
    /**
     * Only assigned through setPopupData, which ignores null. Once set it can be replaced but
     * never cleared.
     */
    private PopupDataVO popupData;
    /**
     * Null until inflateContainer runs. Every add method appends to it, and renderContents calls
     * removeAllViews on it without a null check, so it must be inflated first.
     */
    private LinearLayout container;
    /**
     * Holds only the most recently started progress animation. Each bar's own animator is also
     * kept in that bar's tag, and bindProgressBar reads it from there.
     */
    private ObjectAnimator progressAnimator;
    /**
     * Inflated progress item views, indexed by their position among the progress rows of one
     * render (0 for the first progress row, 1 for the second, and so on). Created lazily and never
     * cleared, so items are reused across renders.
     */
    private List progressViews;
    /**
     * May be null. Every click path checks it before calling onClick, and the header close button
     * does nothing at all without it.
     */
    protected DialogButtonInteractor interactor;
    /**
     * Receives the ActionVOs of a clicked button row. When it is null those actions are dropped.
     */
    private PopupActionVOListener actionListener;

    /**
     * Only stores the context. No view exists until show() is called with popup data set.
     */
    public CustomizeDialogView(Context context) {
        this.context = context;
    }

    /**
     * Returns null for a null list, and addBulletList then adds nothing. An empty list still
     * yields an empty TextView.
     */
    private TextView createBulletListView(List<BulletListTextVO> bulletListText) {
        TextView textView = null;
        if (bulletListText != null) {
            textView = new TextView(context);

            // Adds 4dp of extra spacing to every line with a multiplier of 1, so wrapped bullet
            // lines and separate bullets get the same extra gap.
            textView.setLineSpacing(Utils.dpToPx(context, 4), 1f);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            appendBulletTexts(bulletListText, spannableStringBuilder);

            textView.setText(spannableStringBuilder);
        }
        return textView;
    }

    /**
     * Appends each non-null item to the shared builder. Items with a bullet style become bullet
     * spans separated by newlines, and items without one are appended as styled text with no
     * separator.
     */
    private void appendBulletTexts(List<BulletListTextVO> bulletListText, SpannableStringBuilder spannableStringBuilder) {
        for (BulletListTextVO item: bulletListText) {
            // indexOf returns the first element equal to the item, so bulletIndex matches the loop
            // position only when no earlier element is equal to this one.
            int bulletIndex = bulletListText.indexOf(item);
            if (item == null) {
                continue;
            }

            if (item.getBulletStyle() != null) {
                List<TextAttributeVO> text = item.getText();
                // The gap between bullet and text defaults to 10dp when the style gives none, and
                // is converted to pixels for the span.
                int gap = (item.getBulletStyle().getGapWidth() != null) ? item.getBulletStyle().getGapWidth() : 10;
                spannableStringBuilder.append(
                        CheckoutUIUtils.buildBulletText(
                                context,
                                text,
                                Utils.dpToPx(context, gap),
                                item.getBulletStyle().getBulletColor()));

                // The newline goes after every bulleted item except the one at the last index.
                // With three bulleted items, separators follow items 0 and 1. A null final element
                // is skipped but still counted by size(), so the item before it then keeps a
                // trailing newline.
                if (bulletIndex != bulletListText.size() - 1) {
                    spannableStringBuilder.append("\n");
                }
            } else {
                // Unstyled items get no newline of their own, so they run on directly after
                // whatever came before in the builder.
                spannableStringBuilder.append(CheckoutUIUtils.buildStyledText(context,item.getText(), null, true));
            }
        }
    }

    /**
     * Hides one icon and shows the other, and can play a short scale pulse on the shown one.
     * INVISIBLE keeps the hidden icon's space, so the row does not shift. Nothing happens if
     * either view is null.
     */
    private void swapVisibilityWithPulse(final View hideView, final View showView, boolean pulse) {
        if (hideView != null && showView != null) {
            hideView.setVisibility(View.INVISIBLE);
            showView.setVisibility(View.VISIBLE);

            // The tag is TRUE while a pulse animation is running on this view
            final Object tag = showView.getTag();
            // The visibility swap above has already happened; only a second overlapping pulse is
            // skipped while the tag says one is running.
            if (tag instanceof Boolean && (Boolean) tag) {
                return;
            }
            if (pulse) {
                // The pulse scales the icon past its bounds, so clipping is turned off on its
                // parent and grandparent to keep the enlarged icon fully drawn.
                disableClipChildrenUpTree(showView);
                final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        showView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f)
                );
                animator.setDuration(150L);
                // CycleInterpolator(0.5) maps time t to sin(pi*t), which rises to 1 at the middle
                // and falls back to 0. From a scale of 1.0 the icon reaches 1.2 at about 75ms and
                // returns to 1.0 at 150ms.
                animator.setInterpolator(new CycleInterpolator(0.5f));
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The tag marks the pulse as running and is read by the guard above on
                        // later calls for the same view.
                        showView.setTag(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clearing the tag at the end lets a later completion pulse run again on
                        // this view.
                        showView.setTag(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * A progress of 1 or more shows the completed icon, with the pulse if requested. Anything
     * lower shows the normal icon with no pulse; for example, 0.6 hides the completed icon and
     * shows the first.
     */
    private void applyIconVisibility(float progress, ImageView firstIconView, ImageView lastIconView, boolean pulse) {
        if (isProgressComplete(progress)) {
            swapVisibilityWithPulse(firstIconView, lastIconView, pulse);
        } else {
            swapVisibilityWithPulse(lastIconView, firstIconView, false);
        }
    }

    /**
     * Walks at most two levels up. When the parent is null, the first call is a no-op because the
     * instanceof test fails, and the grandparent step is skipped.
     */
    private void disableClipChildrenUpTree(View view) {
        ViewParent vp = view.getParent();
        disableClipChildren(vp);
        if (vp != null) {
            disableClipChildren(vp.getParent());
        }
    }

    /**
     * Non-ViewGroup parents, such as a view root, are left unchanged.
     */
    private void disableClipChildren(ViewParent vp) {
        if (vp instanceof ViewGroup) {
            ((ViewGroup) vp).setClipChildren(false);
        }
    }

    /**
     * Replaces the root on every call. The layout is inflated without a parent, so its XML root
     * layout params are not applied. Nothing is inflated when popup data is missing.
     */
    private void inflateContainer() {
        if (this.popupData != null) {
            this.container = (LinearLayout) LayoutInflater.from(this.context)
                    .inflate(R.layout.dialog_container_without_shutdown, null, true);
        }
    }

    /**
     * Progress values are fractions, with 1.0 meaning full. A value such as 1.3 also counts as
     * complete.
     */
    private boolean isProgressComplete(float progress) {
        return progress >= 1;
    }

    /**
     * Posts a one-entry map from the checkbox's field name to its checked state on the
     * saveDialogData stream, then sends the checkbox's logging model if it has a non-empty
     * mandatory map.
     */
    private void onCheckBoxChanged(DialogCheckBox dialogCheckBox, RdsCheckBoxV2 checkBox, View view) {
        Map map = new HashMap();
        map.put(dialogCheckBox.getFieldName(), checkBox.isChecked());

        DialogDataInfo dialogDataInfo = new DialogDataInfo();
        dialogDataInfo.setData(map);
        // A new DialogDataInfo is posted on every click, so observers see each toggle separately,
        // not an accumulated form.
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).saveDialogData().postValue(dialogDataInfo);

        if (dialogCheckBox.getClickableInfo() != null
                && dialogCheckBox.getClickableInfo().logging != null
                && CollectionUtil.isNotEmptyMap(dialogCheckBox.getClickableInfo().logging.getMandatory())) {
            // The put writes into the logging model's own map, so the isSelect value sent is the
            // state after this click and stays in the model for the next send.
            if (dialogCheckBox.getClickableInfo().logging.getMandatory().get("value") instanceof Map) {
                ((Map)dialogCheckBox.getClickableInfo().logging.getMandatory().get("value")).put("isSelect", checkBox.isChecked());
            }
            FluentLogger.createEventBuilder()
                    .setEventModel(dialogCheckBox.getClickableInfo().logging).send();
        }
    }

    /**
     * Used only by text-with-icon rows. Their links go to the interactor alone, with no navigation
     * post or logging here.
     */
    private void onLinkClick(String link) {
        if (this.interactor != null) {
            this.interactor.onClick(link);
        }
    }

    /**
     * Runs three independent steps in order, and any combination can fire on one click. A
     * non-empty event string is posted to processDialogEvent, each action goes to the listener,
     * and clickable info triggers navigation, the interactor and logging.
     */
    private void onRowClick(DialogButtonRow dialogButtonRow, View param) {
        if (StringUtil.isNotEmpty(dialogButtonRow.getEvent())) {
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).processDialogEvent()
                    .postValue(dialogButtonRow.getEvent());
        }

        if ((dialogButtonRow.getClickableActionList() != null) && !dialogButtonRow.getClickableActionList().isEmpty()) {
            // The loop has no braces; its body is the if below. Actions are passed in list order
            // and null entries are skipped.
            for(ActionVO action: dialogButtonRow.getClickableActionList())
            if (this.actionListener != null && action != null) {
                this.actionListener.onAction(action);
            }
        }

        // The link is posted to the navigation stream before the interactor is called, even when
        // the link is null.
        if (dialogButtonRow.getClickableInfo() != null) {
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).handleNavigate().
                    postValue(dialogButtonRow.getClickableInfo().link);
            if (this.interactor != null) {
                this.interactor.onClick(dialogButtonRow.getClickableInfo().link);
            }
            if (dialogButtonRow.getClickableInfo().logging != null) {
                FluentLogger.createEventBuilder().setEventModel(dialogButtonRow.getClickableInfo().logging).send();
            }
        }
    }

    /**
     * Called at the start of every renderContents, so each re-render sends the popup's logging
     * events again. Each element is cast to EventModel.
     */
    private void logPopupLoggings() {
        if ((this.popupData != null) && (this.popupData.getLoggings() != null)
                && (this.popupData.getLoggings().size() > 0)) {
            for(int i = 0; i < popupData.getLoggings().size(); i++) {
                CheckoutUtils.logEventModel((EventModel) this.popupData.getLoggings().get(i));
            }
        }
    }

    /**
     * Binds one slot of the right-aligned button layout. A null button hides the slot. A button
     * without text is hidden, but its height and background are still applied below.
     */
    private void bindButtonText(final DialogButton button, TextView textView) {
        if (button == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtil.isNotEmpty(button.getText())) {
            CheckoutUIUtils.setTextAttributesWithOptions(textView, button.getText(), false, false, false);
            textView.setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(textView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks without clickable info do nothing. With it, the link is posted for
                    // navigation, passed to the interactor, and the logging model is sent when
                    // present.
                    if (button.getClickableInfo() != null) {
                        LiveDataBus.getInstance().getEvent(
                                CheckoutBizEvent.class,
                                ActivityUtil.getActivity(CustomizeDialogView.this.context))
                                .handleNavigate().postValue(button.getClickableInfo().link);
                        if (interactor != null) {
                            interactor.onClick(button.getClickableInfo().link);
                        }
                        if (button.getClickableInfo().logging != null) {
                            FluentLogger.createEventBuilder().setEventModel(button.getClickableInfo().logging).send();
                        }
                    }
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }
        // A positive height is passed to setHeight as given, with no WidgetUtil.pxToDp conversion.
        if (button.getHeight() > 0) {
            textView.setHeight(button.getHeight());
        }
        // Each color falls back to a fixed hex value when the given one is missing or not a valid
        // hex color. The corner radius falls back to 1 when it is zero or negative.
        String borderColor = CheckoutUtils.isHexColor(button.getBorderColor()) ? button.getBorderColor() : "#346AFF";
        String bgColor = CheckoutUtils.isHexColor(button.getBackgroundColor()) ? button.getBackgroundColor() : "#FFFFFF";
        String pressedColor = CheckoutUtils.isHexColor(button.getPressedBackgroundColor()) ? button.getPressedBackgroundColor() : "#19000000";
        float corner = button.getCornerRadius() > 0 ? (float) button.getCornerRadius() : 1.0F;
        Drawable drawable = null;
        // A non-null border color gives an outlined drawable, using the fallback color when the
        // given one is invalid. A null border color reuses the background color as the border, so
        // no outline shows.
        if (button.getBorderColor() != null) {
            drawable = CheckoutUIUtils.createButtonStateDrawable(
                    borderColor, bgColor, pressedColor, corner);
        } else {
            drawable = CheckoutUIUtils.createButtonStateDrawable(
                    bgColor, bgColor, pressedColor, corner);
        }

        // The drawable is applied only when the button names some background color. An invalid
        // value still applies the white fallback, but an empty or null one leaves the layout's own
        // background.
        if (drawable != null && !TextUtils.isEmpty(button.getBackgroundColor())) {
            textView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Follows the same color and corner fallbacks as bindButtonText, but tests the raw border
     * color with isNotEmpty, so an empty string counts as no border. The drawable is applied
     * whatever the background color.
     */
    private void applyButtonBackground(LinearLayout container, String borderColor, String backgroundColor,
                                       String pressedBackgroundColor, int cornerRadius) {
        String validBorderColor = CheckoutUtils.isHexColor(borderColor) ? borderColor : "#346AFF";
        backgroundColor = CheckoutUtils.isHexColor(backgroundColor) ? backgroundColor : "#FFFFFF";
        pressedBackgroundColor = CheckoutUtils.isHexColor(pressedBackgroundColor) ? pressedBackgroundColor : "#19000000";
        float conrnerRadius = cornerRadius > 0 ? (float) cornerRadius : 1.0F;

        Drawable backgroundDrawable = null;
        if (StringUtil.isNotEmpty(borderColor)) {
            backgroundDrawable = CheckoutUIUtils.createButtonStateDrawable(
                    validBorderColor, backgroundColor, pressedBackgroundColor, conrnerRadius);
        } else {
            backgroundDrawable = CheckoutUIUtils.createButtonStateDrawable(
                    backgroundColor, backgroundColor, pressedBackgroundColor, conrnerRadius);
        }

        if (backgroundDrawable != null) {
            container.setBackgroundDrawable(backgroundDrawable);
        }
    }

    /**
     * Text present makes the title and both containers visible and routes clicks on the title
     * container to onRowClick. Empty text hides all three, so the row takes no space.
     */
    private void bindHeadRowClick(final DialogButtonRow dialogButtonRow, TextView title, LinearLayout titleContainer, LinearLayout btnContainer) {
        if (CollectionUtil.isNotEmpty(dialogButtonRow.getText())) {
            CheckoutUIUtils.setTextAttributesWithOptions(title, dialogButtonRow.getText(), false, false, false);
            title.setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(titleContainer, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRowClick(dialogButtonRow, view);
                }
            });
            btnContainer.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
            btnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only positive values override the inflated layout. A zero or negative height or padding
     * keeps the XML value, and each padding becomes a margin converted with WidgetUtil.pxToDp.
     */
    private void applyRowPadding(DialogButtonRow dialogButtonRow, LinearLayout btnContainer) {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnContainer.getLayoutParams();
        if (dialogButtonRow.getHeight() > 0) {
            params.height = WidgetUtil.pxToDp(dialogButtonRow.getHeight());
        }
        if (params != null) {
            if (dialogButtonRow.getBottomPadding() > 0) {
                params.bottomMargin = WidgetUtil.pxToDp(dialogButtonRow.getBottomPadding());
            }
            if (dialogButtonRow.getLeftPadding() > 0) {
                params.leftMargin = WidgetUtil.pxToDp(dialogButtonRow.getLeftPadding());
            }
            if (dialogButtonRow.getRightPadding() > 0) {
                params.rightMargin = WidgetUtil.pxToDp(dialogButtonRow.getRightPadding());
            }
            if (dialogButtonRow.getTopPadding() > 0) {
                params.topMargin = WidgetUtil.pxToDp(dialogButtonRow.getTopPadding());
            }
            btnContainer.setLayoutParams(params);
        }
    }

    /**
     * Margins are applied only when the params are FrameLayout params, meaning the inflated
     * container sits inside a FrameLayout. Any other params type is returned unchanged. The same
     * object is returned, not a copy.
     */
    private ViewGroup.LayoutParams withPadding(
            ViewGroup.LayoutParams layoutParams, int left, int top, int right, int bottom) {
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)layoutParams).setMargins(
                    WidgetUtil.pxToDp(left), WidgetUtil.pxToDp(top),
                    WidgetUtil.pxToDp(right), WidgetUtil.pxToDp(bottom));
        }
        return layoutParams;
    }

    /**
     * Animates the bar from its current progress to value*100 over 300ms, with max fixed at 100.
     * For completion, the icon swap and pulse are posted 300ms later so they start as the bar
     * fills; otherwise the icons are switched at once.
     */
    private void animateProgress(ProgressBar progress, final float value, final ImageView iconView, final ImageView iconCompleteView) {
        final int beginValue = progress.getProgress();
        // The cast truncates toward zero: 0.456 becomes 45 and 0.999 becomes 99, so only values of
        // 1 or more reach a full bar.
        final int endValue = (int) (value * 100);
        progress.setMax(100);
        progressAnimator = ObjectAnimator.ofInt(progress, "progress", new int[] {beginValue, endValue});
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.setDuration(300L);
        progressAnimator.start();
        // The tag lets a later bindProgressBar on the same bar find this animator and end it
        // before starting a new one.
        progress.setTag(progressAnimator);
        if (isProgressComplete(value)) {
            progress.postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyIconVisibility(value, iconView, iconCompleteView, true);
                }
            }, 300L);
        } else {
            applyIconVisibility(value, iconView, iconCompleteView, false);
        }
    }


    /**
     * Builds a two-layer progress drawable: a rounded solid background, and a left-to-right
     * gradient wrapped in a ScaleDrawable. Each color falls back to a fixed value when progress
     * data is missing or the color is not valid hex. It then shows or hides the bar and starts the
     * animation.
     */
    private void bindProgressBar(ProgressBar progressBar, DialogPregressRow dialogPregressRow,
                                 ImageView iconView, ImageView iconCompleteView) {

        String startColor = (dialogPregressRow.getProgress() != null && CheckoutUtils.isHexColor(dialogPregressRow.getProgress().startColor)) ? dialogPregressRow.getProgress().startColor : "#5ecce5";
        String endColor = (dialogPregressRow.getProgress() != null && CheckoutUtils.isHexColor(dialogPregressRow.getProgress().endColor)) ? dialogPregressRow.getProgress().endColor : "#1e9bea";
        String bgColor = (dialogPregressRow.getProgress() != null && CheckoutUtils.isHexColor(dialogPregressRow.getProgress().bgColor)) ? dialogPregressRow.getProgress().bgColor : "#4cbfebf5";
        // The background uses a radius of WidgetUtil.pxToDp(8) on all eight corner values, while
        // the gradient itself uses WidgetUtil.pxToDp(4).
        final float cornerRadio = WidgetUtil.pxToDp(8);
        float[] outRadii = new float[] { cornerRadio, cornerRadio, cornerRadio, cornerRadio, cornerRadio, cornerRadio, cornerRadio, cornerRadio };

        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] { WidgetUtil.parseColor(startColor), WidgetUtil.parseColor(endColor)});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(WidgetUtil.pxToDp(4));

        // With gravity LEFT, a width scale of 1.0 and a height scale of -1, the gradient is
        // clipped from the left in proportion to its level and keeps its full height. Progress 45
        // of 100 gives level 4500, so 45% of the width is drawn.
        ScaleDrawable forceDrawable = new ScaleDrawable(gradientDrawable, Gravity.LEFT, 1.0F, -1.0F);

        RoundRectShape roundRectShape = new RoundRectShape(outRadii, null, null);
        ShapeDrawable backgroundDrawable = new ShapeDrawable();
        backgroundDrawable.setShape(roundRectShape);
        backgroundDrawable.getPaint().setStyle(Paint.Style.FILL);
        backgroundDrawable.getPaint().setColor(WidgetUtil.parseColor(bgColor));

        Drawable[] layers = new Drawable[] { backgroundDrawable, forceDrawable };

        LayerDrawable progressDrawable = new LayerDrawable(layers);
        // ProgressBar finds its layers by these ids and sets the level of the
        // android.R.id.progress layer from progress/max, which drives the ScaleDrawable.
        progressDrawable.setId(0, android.R.id.background);
        progressDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(progressDrawable);

        // A negative value hides the bar and skips the animation. The new drawable has already
        // been set by this point.
        if (dialogPregressRow.getProgress() != null && dialogPregressRow.getProgress().value < 0) {
            progressBar.setVisibility(View.GONE);
            return;
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // end() jumps a running animator to its final value, so the next animation starts from
        // where the previous one was heading rather than from a midway frame.
        Object tag = progressBar.getTag();
        if (tag != null && tag instanceof ObjectAnimator) {
            ObjectAnimator runnedAnimator = (ObjectAnimator) tag;
            if (runnedAnimator.isRunning()) {
                runnedAnimator.end();
            }
        }

        if (dialogPregressRow.getProgress() != null) {
            animateProgress(progressBar, dialogPregressRow.getProgress().value, iconView, iconCompleteView);
        }
    }

    /**
     * Builds full-width, wrap-height params. Only non-null positive paddings become margins.
     * Nothing is added when the bullet text list is null.
     */
    private void addBulletList(DialogBulletListVO dialogBulletListVO) {
        View bulletlistContainer;
        ViewGroup.LayoutParams bulletLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dialogBulletListVO.getRightPadding() != null && dialogBulletListVO.getRightPadding() > 0) {
            ((LinearLayout.LayoutParams)bulletLayoutParams).rightMargin = WidgetUtil.pxToDp(dialogBulletListVO.getRightPadding());
        }
        if (dialogBulletListVO.getLeftPadding() != null && dialogBulletListVO.getLeftPadding() > 0) {
            ((LinearLayout.LayoutParams)bulletLayoutParams).leftMargin = WidgetUtil.pxToDp(dialogBulletListVO.getLeftPadding());
        }
        if (dialogBulletListVO.getTopPadding() != null && dialogBulletListVO.getTopPadding() > 0) {
            ((LinearLayout.LayoutParams)bulletLayoutParams).topMargin = WidgetUtil.pxToDp(dialogBulletListVO.getTopPadding());
        }
        if (dialogBulletListVO.getBottomPadding() != null && dialogBulletListVO.getBottomPadding() > 0) {
            ((LinearLayout.LayoutParams)bulletLayoutParams).bottomMargin = WidgetUtil.pxToDp(dialogBulletListVO.getBottomPadding());
        }

        bulletlistContainer = createBulletListView(dialogBulletListVO.getBulletListText());
        if (bulletlistContainer != null) {
            this.container.addView(bulletlistContainer, bulletLayoutParams);
        }
    }

    private void addHeadButton(DialogButtonRow dialogButtonRow) {
        View view = createHeadButton(dialogButtonRow);
        if (view != null) {
            this.container.addView(view);
        }
    }

    /**
     * The gravity string picks the layout: "left" gives equal-width horizontal buttons, "right"
     * the fixed three-slot layout, and "vertical" a stacked list. Any other value, including null,
     * adds nothing.
     */
    private void addButtonList(DialogButtonList dialogButtonList) {
        View view = null;
        if ("left".equals(dialogButtonList.getGravity())) {
            view = createLeftButtons(dialogButtonList);
        } else if ("right".equals(dialogButtonList.getGravity())){
            view = createRightButtons(dialogButtonList);
        } else if ("vertical".equals(dialogButtonList.getGravity())) {
            view = createVerticalButtons(dialogButtonList);
        }

        if (view != null) {
            this.container.addView(view);
        }
    }

    /**
     * Entries without text are skipped. Unlike most rows, the paddings here are converted with
     * Dp.toPx. The click handler reads the box's checked state when it is clicked.
     */
    private void addCheckBox(final DialogCheckBox dialogCheckBox) {
        if (!CollectionUtil.isNotEmpty(dialogCheckBox.getText())) {
            return;
        }

        RdsCheckBoxV2 box = new RdsCheckBoxV2(context);
        box.setStyle(RdsCheckBoxV2.Style.MEDIUM);
        box.setCompoundDrawablePadding(Dp.toPx(10, context));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                Dp.toPx(dialogCheckBox.getLeftPadding(), context),
                Dp.toPx(dialogCheckBox.getTopPadding(), context),
                Dp.toPx(dialogCheckBox.getRightPadding(), context),
                Dp.toPx(dialogCheckBox.getBottomPadding(), context));
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        box.setLayoutParams(params);
        box.setText(SpannedUtil.fromTextAttributes(box.getContext(), dialogCheckBox.getText()));
        ClickHookDispatcher.setOnClickListener(box, (view) -> onCheckBoxChanged(dialogCheckBox, box, view));
        container.addView(box);
    }

    /**
     * Nothing is added without an icon. The tint is applied only for a valid hex color. The image
     * is requested at the icon's width and height converted from dp to pixels.
     */
    private void addImage(DialogImage dialogImage) {
        final ImageVO icon = dialogImage.getIcon();
        if (icon == null) return;
        final ImageView imageView = new ImageView(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Dp.toPx(dialogImage.getLeftPadding(), context), Dp.toPx(dialogImage.getTopPadding(), context), Dp.toPx(dialogImage.getRightPadding(), context), Dp.toPx(dialogImage.getBottomPadding(), context));
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);

        final String tintColor = icon.getTintColor();
        if (CheckoutUtils.isHexColor(tintColor)) {
            imageView.setImageTintList(ColorStateList.valueOf(WidgetUtil.parseColor(tintColor)));
        }
        ImageLoader.requesterFromContext(context)
                .load(dialogImage.getIcon().getUrl())
                .size(Dp.toPx(Integer.valueOf(dialogImage.getIcon().getWidth()), context), Dp.toPx(Integer.valueOf(dialogImage.getIcon().getHeight()), context))
                .into(imageView);
        container.addView(imageView);
    }

    /**
     * Returns the next progress index. With two progress rows in the first render, two items are
     * inflated and stored. A later render reuses them at indexes 0 and 1, so their bars animate on
     * from their previous progress instead of from zero.
     */
    private int addProgressRow(int currentIndex, DialogPregressRow dialogPregressRow) {
        if (progressViews == null) {
            progressViews = new ArrayList();
        }
        // Reuse a previously inflated progress item at the same position, if any
        View progressItem = null;
        if (progressViews.size() > currentIndex) {
            progressItem = (View) progressViews.get(currentIndex);
        } else {
            progressItem = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_progress_item, null, true);
            progressViews.add(progressItem);
        }
        currentIndex++;
        // bindProgressItem returns the same view it is given, and returns null only when given
        // null.
        progressItem = bindProgressItem(dialogPregressRow, progressItem);
        if (progressItem != null) {
            this.container.addView(progressItem);
        }
        return currentIndex;
    }

    /**
     * The row view binds itself. Its link callback leads only to the interactor through
     * onLinkClick.
     */
    private void addTextWithIcon(DialogTextWithIconRow dialogTextWithIconRow) {
        DialogTextWithIconView textWithIconView = new DialogTextWithIconView(context);
        textWithIconView.bindRow(dialogTextWithIconRow, link -> onLinkClick(link));
        container.addView(textWithIconView);
    }

    /**
     * Body text is set only when a body exists. Margins take effect only through withPadding's
     * FrameLayout check.
     */
    private void addBodyText(DialogBodyText dialogBodyText) {
        View dialogBodyTextLayout = LayoutInflater.from(context).inflate(R.layout.dialog_body_text, null, true);
        if (dialogBodyTextLayout == null) {
            return;
        }

        RelativeLayout textContainer = (RelativeLayout)dialogBodyTextLayout.findViewById(R.id.container);
        TextView bodyText = (TextView)dialogBodyTextLayout.findViewById(R.id.title);

        if (dialogBodyText.getBody() != null) {
            CheckoutUIUtils.setTextAttributes(bodyText, dialogBodyText.getBody().getText());
        }

        ViewGroup.LayoutParams params = textContainer.getLayoutParams();
        params = withPadding(params, dialogBodyText.getLeftPadding(), dialogBodyText.getTopPadding(),
                dialogBodyText.getRightPadding(), dialogBodyText.getBottomPadding());
        textContainer.setLayoutParams(params);
        container.addView(dialogBodyTextLayout);
    }

    /**
     * Binds one DialogButton into an inflated horizontal button view. The local container shadows
     * the field, so text, click, height and background all go to the button's own inner layout,
     * not to the dialog root.
     */
    private View bindHorizontalButton(View buttonView, DialogButton btn) {
        if (buttonView != null) {
            TextView title = (TextView) buttonView.findViewById(R.id.left_header_button_title);
            ImageView icon = (ImageView) buttonView.findViewById(R.id.left_btn_arrow);
            LinearLayout container = (LinearLayout) buttonView.findViewById(R.id.headerbutton_container_all);
            bindButton(btn, title, container);

            applyButtonBackground(
                    container,
                    btn.getBorderColor(),
                    btn.getBackgroundColor(),
                    btn.getPressedBackgroundColor(),
                    btn.getCornerRadius());

            // bindIcon leaves the arrow as inflated when the button has no icon, and hides it when
            // the icon has an empty URL.
            bindIcon(icon, btn.getIcon());
        }
        return buttonView;
    }

    /**
     * Inflates the head button layout, then binds text and click, margins, background and icon in
     * turn. As in bindHorizontalButton, the local container shadows the field and refers to the
     * inner layout.
     */
    private View createHeadButton(DialogButtonRow dialogButtonRow) {
        View headButton = LayoutInflater.from(context).inflate(R.layout.checkout_dialog_head_button, null, true);
        if (headButton != null) {
            TextView title = (TextView) headButton.findViewById(R.id.cart_header_button_title);
            ImageView icon = (ImageView) headButton.findViewById(R.id.cart_btn_arrow);
            LinearLayout container = (LinearLayout) headButton.findViewById(R.id.cart_headerbutton_container);
            LinearLayout containerAll = (LinearLayout) headButton.findViewById(R.id.cart_headerbutton_container_all);
            bindHeadRowClick(dialogButtonRow, title, container, containerAll);
            applyRowPadding(dialogButtonRow, container);
            applyButtonBackground(
                    container,
                    dialogButtonRow.getBorderColor(),
                    dialogButtonRow.getBackgroundColor(),
                    dialogButtonRow.getPressedBackgroundColor(),
                    dialogButtonRow.getCornerRadius());
            bindIcon(icon, dialogButtonRow.getIcon());
        }
        return headButton;
    }

    /**
     * With text, the title and container are shown and clicking the container posts navigation,
     * calls the interactor and sends the logging model. Without text, both are hidden. A positive
     * height is converted with WidgetUtil.pxToDp.
     */
    private void bindButton(final DialogButton btn, TextView title, LinearLayout container) {
        if (CollectionUtil.isNotEmpty(btn.getText())) {
            CheckoutUIUtils.setTextAttributesWithOptions(title, btn.getText(), false, false, false);
            title.setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(container, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btn.getClickableInfo() != null) {
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class,
                                ActivityUtil.getActivity(context)).handleNavigate().postValue(btn.getClickableInfo().link);
                        if (interactor != null) {
                            interactor.onClick(btn.getClickableInfo().link);
                        }
                        if (btn.getClickableInfo().logging != null) {
                            FluentLogger.createEventBuilder().setEventModel(btn.getClickableInfo().logging).send();
                        }
                    }
                }
            });
            container.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }

        if (btn.getHeight() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            params.height = WidgetUtil.pxToDp(btn.getHeight());
            container.setLayoutParams(params);
        }
    }

    /**
     * A null icon value leaves the icon's visibility as inflated. An empty URL hides it.
     */
    private void bindIcon(ImageView icon, ImageVO iconVO) {
        if (iconVO != null) {
            if (!TextUtils.isEmpty(iconVO.getUrl())) {
                CheckoutUIUtils.setImage(icon, iconVO);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the header that holds a close button. A click with a close redirect URL posts it
     * for navigation and passes it to the interactor; without one the interactor receives null.
     * The popup's clickable logging is then logged either way.
     */
    private View createShutdownContainer() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_container_with_shutdown, null, true);
        ClickHookDispatcher.setOnClickListener((Button) view.findViewById(R.id.cart_popup_retail_huddle_close), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((popupData != null) && (!TextUtils.isEmpty(popupData.getCloseRedirectUrl()))) {
                    LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class,
                            ActivityUtil.getActivity(context)).handleNavigate().postValue(popupData.getCloseRedirectUrl());
                    if (interactor != null) {
                        interactor.onClick(popupData.getCloseRedirectUrl());
                    }
                } else if (interactor != null) {
                    interactor.onClick(null);
                }

                if ((popupData != null) && (popupData.getClickableInfo() != null)) {
                    CheckoutUtils.logEventModel(popupData.getClickableInfo().logging);
                }
            }
        });
        return view;
    }

    /**
     * Inflates a title with a close button. On close, nothing happens without an interactor.
     * Without a title, or without clickable info on it, the interactor receives an empty string.
     * Otherwise the link is posted for navigation, passed to the interactor and logged. The title
     * text is re-applied before the clickable-info check.
     */
    private void addHeaderWithClose(final DialogHeaderWithCloseIcon header) {
        View dialogHeaderTextLayout = LayoutInflater.from(this.context).inflate(R.layout.dialog_header_text_with_close_icon, null, true);
        if (dialogHeaderTextLayout == null) {
            return;
        }

        RelativeLayout textContainer = (RelativeLayout)dialogHeaderTextLayout.findViewById(R.id.container);
        final TextView headerText = (TextView)dialogHeaderTextLayout.findViewById(R.id.title);
        Button closeButton = (Button) dialogHeaderTextLayout.findViewById(R.id.close_btn);

        if (header.getTitle() != null) {
            CheckoutUIUtils.setTextAttributes(headerText, header.getTitle().getText());
        }
        ClickHookDispatcher.setOnClickListener(closeButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interactor == null) return;
                if (header.getTitle() == null) {
                    interactor.onClick("");
                    return;
                }

                CheckoutUIUtils.setTextAttributes(headerText, header.getTitle().getText());
                if (header.getTitle().getClickableInfo() == null) {
                    interactor.onClick("");
                    return;
                }

                LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class,
                        ActivityUtil.getActivity(context)).handleNavigate().postValue(
                                header.getTitle().getClickableInfo().link);
                interactor.onClick(header.getTitle().getClickableInfo().link);
                FluentLogger.createEventBuilder().setEventModel(header.getTitle().getClickableInfo().logging).send();
            }
        });

        ViewGroup.LayoutParams params = textContainer.getLayoutParams();
        params = withPadding(params, header.getLeftPadding(), header.getTopPadding(),
                header.getRightPadding(), header.getBottomPadding());
        textContainer.setLayoutParams(params);
        container.addView(dialogHeaderTextLayout);
    }

    /**
     * Binds a progress item: positive paddings become margins, the icon and the completed icon
     * both load from the row's icon, the caption text is set, and the bar is configured. The icon
     * container is hidden only when both the caption and the icon are null, so an empty caption
     * list with no icon still shows it.
     */
    private View bindProgressItem(DialogPregressRow dialogPregressRow, View progressItem) {
        if (progressItem != null) {
            ProgressBar progress = (ProgressBar) progressItem.findViewById(R.id.cart_header_progress);
            ImageView icon = (ImageView) progressItem.findViewById(R.id.cart_icon);
            ImageView iconComplete = (ImageView) progressItem.findViewById(R.id.cart_icon_complete);
            TextView iconTitle = (TextView) progressItem.findViewById(R.id.cart_header_subtitle);
            LinearLayout iconContainer = (LinearLayout) progressItem.findViewById(R.id.cart_icon_container);
            RelativeLayout containerAll = (RelativeLayout) progressItem.findViewById(R.id.progress_container_all);

            RelativeLayout.LayoutParams paddingParams = (RelativeLayout.LayoutParams) containerAll.getLayoutParams();
            if (dialogPregressRow.getBottomPadding() > 0) {
                paddingParams.bottomMargin = WidgetUtil.pxToDp(dialogPregressRow.getBottomPadding());
            }
            if (dialogPregressRow.getLeftPadding() > 0) {
                paddingParams.leftMargin = WidgetUtil.pxToDp(dialogPregressRow.getLeftPadding());
            }
            if (dialogPregressRow.getRightPadding() > 0) {
                paddingParams.rightMargin = WidgetUtil.pxToDp(dialogPregressRow.getRightPadding());
            }
            if (dialogPregressRow.getTopPadding() > 0) {
                paddingParams.topMargin = WidgetUtil.pxToDp(dialogPregressRow.getTopPadding());
            }
            containerAll.setLayoutParams(paddingParams);

            if (dialogPregressRow.getIcon() != null) {
                if (!TextUtils.isEmpty(dialogPregressRow.getIcon().getUrl())) {
                    CheckoutUIUtils.setImageOrHide(icon, dialogPregressRow.getIcon(), true);
                    CheckoutUIUtils.setImageOrHide(iconComplete, dialogPregressRow.getIcon(), false);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
            }

            if ((dialogPregressRow.getIconBottomText() != null) && (dialogPregressRow.getIconBottomText().size() > 0)) {
                CheckoutUIUtils.setTextAttributesWithOptions(iconTitle, dialogPregressRow.getIconBottomText(), false, false, false);
                iconTitle.setVisibility(View.VISIBLE);
            } else {
                iconTitle.setVisibility(View.GONE);
            }

            if ((dialogPregressRow.getIconBottomText() == null) && (dialogPregressRow.getIcon() == null)) {
                iconContainer.setVisibility(View.GONE);
            } else {
                iconContainer.setVisibility(View.VISIBLE);
            }

            // With no progress data the bar is hidden and the icons stay as bound above.
            if (dialogPregressRow.getProgress() != null) {
                bindProgressBar(progress, dialogPregressRow, icon, iconComplete);
            } else {
                progress.setVisibility(View.GONE);
            }
        }
        return progressItem;
    }

    /**
     * Sets text and icon and applies margins through withPadding. Clicks act only when clickable
     * info is present: they post the link, call the interactor and log.
     */
    private void addTextButton(final DialogTextButton dialogTextButton) {
        View textButtonView = LayoutInflater.from(this.context).inflate(R.layout.dialog_text_button, null, true);
        if (textButtonView == null) {
            return;
        }

        RelativeLayout textButtonContainer = (RelativeLayout)textButtonView.findViewById(R.id.container);
        TextView buttonText = (TextView)textButtonView.findViewById(R.id.title);
        ImageView buttonIcon = (ImageView)textButtonView.findViewById(R.id.icon);
        CheckoutUIUtils.setTextAttributes(buttonText, dialogTextButton.getText());
        CheckoutUIUtils.setImage(buttonIcon, dialogTextButton.getIcon());
        ClickHookDispatcher.setOnClickListener(textButtonContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogTextButton.getClickableInfo() != null) {
                    LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class,
                            ActivityUtil.getActivity(context)).handleNavigate().postValue(dialogTextButton.getClickableInfo().link);
                    if (interactor != null) {
                        interactor.onClick(dialogTextButton.getClickableInfo().link);
                    }
                    CheckoutUtils.logEventModel(dialogTextButton.getClickableInfo().logging);
                }
            }
        });

        ViewGroup.LayoutParams params = textButtonContainer.getLayoutParams();
        params = withPadding(params, dialogTextButton.getLeftPadding(), dialogTextButton.getTopPadding(),
                dialogTextButton.getRightPadding(), dialogTextButton.getBottomPadding());
        textButtonContainer.setLayoutParams(params);
        container.addView(textButtonView);
    }

    /**
     * Returns null for a missing or empty list. The weight sum equals the button count and each
     * button has width 0 and weight 1, so widths are equal: three buttons each get a third of the
     * row, less margins. Every button after the first gets a left margin of WidgetUtil.pxToDp(6).
     */
    private View createLeftButtons(DialogButtonList dialogButtonList) {
        if (dialogButtonList != null && dialogButtonList.getButtonList() != null && dialogButtonList.getButtonList().size() > 0) {
            LinearLayout buttonLayout = new LinearLayout(context);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (dialogButtonList.getRightPadding() > 0) {
                params.rightMargin = WidgetUtil.pxToDp(dialogButtonList.getRightPadding());
            }
            if (dialogButtonList.getLeftPadding() > 0) {
                params.leftMargin = WidgetUtil.pxToDp(dialogButtonList.getLeftPadding());
            }
            if (dialogButtonList.getTopPadding() > 0) {
                params.topMargin = WidgetUtil.pxToDp(dialogButtonList.getTopPadding());
            }
            if (dialogButtonList.getBottomPadding() > 0) {
                params.bottomMargin = WidgetUtil.pxToDp(dialogButtonList.getBottomPadding());
            }

            buttonLayout.setWeightSum(dialogButtonList.getButtonList().size());
            for (int i = 0; i < dialogButtonList.getButtonList().size(); i++) {
                LinearLayout buttonView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_horizontal_button, null, true);
                DialogButton btn = (DialogButton) dialogButtonList.getButtonList().get(i);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (btn.getTopPadding() > 0) {
                    btnParams.topMargin = WidgetUtil.pxToDp(btn.getTopPadding());
                }
                if (btn.getBottomPadding() > 0) {
                    btnParams.bottomMargin = WidgetUtil.pxToDp(btn.getBottomPadding());
                }
                btnParams.weight = 1.0F;
                if (buttonView != null) {
                    if (i > 0) {
                        btnParams.leftMargin = WidgetUtil.pxToDp(6);
                    }
                    buttonView.setLayoutParams(btnParams);
                    buttonLayout.addView(bindHorizontalButton(buttonView, btn));
                }
            }
            buttonLayout.setLayoutParams(params);
            return buttonLayout;
        }
        return null;
    }

    /**
     * Returns null for a missing or empty list. Buttons are stacked at full width. Spacing comes
     * only from each button's own top and bottom padding, with no fixed gap between them.
     */
    private View createVerticalButtons(DialogButtonList dialogButtonList) {
        if (dialogButtonList != null && dialogButtonList.getButtonList() != null && dialogButtonList.getButtonList().size() > 0) {
            LinearLayout buttonLayout = new LinearLayout(context);
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (dialogButtonList.getRightPadding() > 0) {
                params.rightMargin = WidgetUtil.pxToDp(dialogButtonList.getRightPadding());
            }
            if (dialogButtonList.getLeftPadding() > 0) {
                params.leftMargin = WidgetUtil.pxToDp(dialogButtonList.getLeftPadding());
            }
            if (dialogButtonList.getTopPadding() > 0) {
                params.topMargin = WidgetUtil.pxToDp(dialogButtonList.getTopPadding());
            }
            if (dialogButtonList.getBottomPadding() > 0) {
                params.bottomMargin = WidgetUtil.pxToDp(dialogButtonList.getBottomPadding());
            }

            for (int i = 0; i < dialogButtonList.getButtonList().size(); i++) {
                LinearLayout buttonView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_horizontal_button, null, true);
                DialogButton btn = (DialogButton) dialogButtonList.getButtonList().get(i);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (btn.getTopPadding() > 0) {
                    btnParams.topMargin = WidgetUtil.pxToDp(btn.getTopPadding());
                }
                if (btn.getBottomPadding() > 0) {
                    btnParams.bottomMargin = WidgetUtil.pxToDp(btn.getBottomPadding());
                }
                if (buttonView != null) {
                    buttonView.setLayoutParams(btnParams);
                    buttonLayout.addView(bindHorizontalButton(buttonView, btn));
                }
            }
            buttonLayout.setLayoutParams(params);
            return buttonLayout;
        }
        return null;
    }

    /**
     * Does nothing unless popup data with at least one content entry is set, and then the root
     * keeps its previous value, which may be null. Otherwise it inflates a fresh root and renders
     * into it.
     */
    public void show () {
        if (this.popupData != null) {
            if ((this.popupData.getContents() != null) && (this.popupData.getContents().size() > 0)) {
                inflateContainer();
                renderContents(this.popupData.getContents());
            }
        }
    }

    /**
     * Null until show() has run with non-empty content.
     */
    public LinearLayout getContainer() {
        return container;
    }

    public void setInteractor(DialogButtonInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Null is ignored, so an earlier popup stays in place.
     */
    public void setPopupData(PopupDataVO popupData) {
        if (popupData != null) {
            this.popupData = popupData;
        }
    }

    public void setActionListener(PopupActionVOListener listener) {
        this.actionListener = listener;
    }

    /**
     * A null or empty list returns at once, without logging or clearing. Otherwise it requires a
     * non-null root and popup data, logs the popup events, clears the root, adds the close header
     * when asked, then renders entries in list order. The type checks are separate ifs, not
     * else-if, so an entry is rendered once for each type it matches.
     */
    public void renderContents (List dialogDatas) {
        if (dialogDatas != null && dialogDatas.size() > 0) {
            logPopupLoggings();
            // Counts only the progress rows seen in this pass and picks which cached progress view
            // each one reuses.
            int rowCount = 0;

            container.removeAllViews();

            if (popupData.isNeedShutIcon()) {
                container.addView(createShutdownContainer());
            }

            for (int index = 0; index < dialogDatas.size(); index++) {
                // Each element must be a DialogBaseData or null. Null entries are skipped, and any
                // other type makes the cast throw.
                DialogBaseData dialogBaseData = (DialogBaseData) dialogDatas.get(index);
                if (dialogBaseData != null) {
                    if (dialogBaseData instanceof DialogButtonRow) {
                        addHeadButton((DialogButtonRow) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogPregressRow) {
                        rowCount = addProgressRow(rowCount, (DialogPregressRow) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogTextWithIconRow) {
                        addTextWithIcon((DialogTextWithIconRow) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogButtonList) {
                        addButtonList((DialogButtonList) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogImage) {
                        addImage((DialogImage) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogCheckBox) {
                        addCheckBox((DialogCheckBox) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogBulletListVO) {
                        addBulletList((DialogBulletListVO) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogHeaderWithCloseIcon) {
                        addHeaderWithClose((DialogHeaderWithCloseIcon) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogBodyText) {
                        addBodyText((DialogBodyText) dialogBaseData);
                    }
                    if (dialogBaseData instanceof DialogTextButton) {
                        addTextButton((DialogTextButton) dialogBaseData);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a missing or empty list. Inflates a fixed three-slot layout and applies
     * positive paddings as margins. Slots without a button are hidden by bindButtonText, and
     * buttons past the third are ignored.
     */
    protected View createRightButtons(DialogButtonList dialogButtonList) {
        if (dialogButtonList != null && dialogButtonList.getButtonList() != null && dialogButtonList.getButtonList().size() > 0) {
            View rightButtonView = LayoutInflater.from(context).inflate(R.layout.dialog_btn_horizontal_right, null, true);
            if (rightButtonView != null) {
                LinearLayout linearLayout = (LinearLayout) rightButtonView.findViewById(R.id.dialog_buttons_layout);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();

                if (dialogButtonList.getBottomPadding() > 0) {
                    params.bottomMargin = WidgetUtil.pxToDp(dialogButtonList.getBottomPadding());
                }
                if (dialogButtonList.getLeftPadding() > 0) {
                    params.leftMargin = WidgetUtil.pxToDp(dialogButtonList.getLeftPadding());
                }
                if (dialogButtonList.getRightPadding() > 0) {
                    params.rightMargin = WidgetUtil.pxToDp(dialogButtonList.getRightPadding());
                }
                if (dialogButtonList.getTopPadding() > 0) {
                    params.topMargin = WidgetUtil.pxToDp(dialogButtonList.getTopPadding());
                }
                if (params != null) {
                    linearLayout.setLayoutParams(params);
                }

                // Buttons are filled from the right: first item goes to the right slot
                DialogButton leftBtn = (DialogButton)dialogButtonList.getButtonList().get(0);
                // With two buttons, item 0 goes to the right slot and item 1 to the middle slot,
                // and the left slot gets null and is hidden.
                DialogButton middleBtn = dialogButtonList.getButtonList().size() > 1 ? (DialogButton)dialogButtonList.getButtonList().get(1) : null;
                DialogButton rightBtn = dialogButtonList.getButtonList().size() > 2 ? (DialogButton)dialogButtonList.getButtonList().get(2) : null;
                bindButtonText(leftBtn, (TextView) rightButtonView.findViewById(R.id.dialog_right_button));
                bindButtonText(middleBtn, (TextView) rightButtonView.findViewById(R.id.dialog_middle_button));
                // The third item, when present, goes to the left slot, so the list order runs from
                // right to left across the screen.
                bindButtonText(rightBtn, (TextView) rightButtonView.findViewById(R.id.dialog_left_button));
            }
            return rightButtonView;
        }
        return null;
    }
}
