/*
 * Builds a popup dialog's content view from a PopupDataVO. renderPopup inflates a LinearLayout
 * container, and renderContents walks the content rows in order, after an optional close button.
 * Each button row, progress row, text-with-icon row and button list becomes an inflated view
 * appended to that container. Button and close clicks post their link to the activity's
 * CheckoutBizEvent link stream on LiveDataBus and pass it to the optional DialogButtonInteractor;
 * title and subtitle links only post and log. Progress views are cached by position across
 * renders, so a bar animates from its previous value, and a full bar swaps its icon for a
 * completion icon with a short pulse. Callers construct it with a Context, call setPopupData and
 * optionally setInteractor, then renderPopup, then read getContainer.
 */
package com.telvilia.mobile.domain.order.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.DialogBaseData;
import com.telvilia.mobile.domain.order.dto.DialogButton;
import com.telvilia.mobile.domain.order.dto.DialogButtonInteractor;
import com.telvilia.mobile.domain.order.dto.DialogButtonList;
import com.telvilia.mobile.domain.order.dto.DialogButtonRow;
import com.telvilia.mobile.domain.order.dto.DialogPregressRow;
import com.telvilia.mobile.domain.order.dto.DialogTextWithIconRow;
import com.telvilia.mobile.domain.order.dto.PopupDataVO;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link PopupDataVO}의 내용으로 팝업 다이얼로그 뷰를 구성한다.
 */
public class CustomizeDialogView {
    /**
     * Only the title click in createTextWithIconView uses this context to find the activity for
     * the event bus. The constructor does not set it, so whoever creates this view assigns it
     * directly.
     */
    public Context hostContext;
    /**
     * Set by the constructor and used for every inflation and for the activity lookup in all other
     * click handlers.
     */
    private Context context;
    /**
     * Set only through setPopupData, which ignores null, so once set it is never cleared. It is
     * read by renderPopup, renderContents and the close-button handler.
     */
    private PopupDataVO popupData;
    /**
     * Optional: every click handler checks it for null before calling onButtonClick, so clicks
     * without it still post to the bus and log.
     */
    private DialogButtonInteractor interactor;
    /**
     * Root view that all rows are appended to. It stays null until renderPopup runs with data, and
     * each renderPopup call replaces it with a new inflation.
     */
    private LinearLayout container;

    /**
     * Progress row views cached by their position among progress rows only, not among all rows.
     * The list is created lazily and grows by one each time a render meets more progress rows than
     * it has seen before.
     */
    private List<View> progressViews;
    /**
     * Holds the animator most recently started by animateProgress. Each bar also stores its own
     * animator in its tag, and that tag is what applyProgressStyle checks.
     */
    @Nullable
    private ObjectAnimator progressAnimator;

    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Builds the bar's layered drawable from the row's three colors, then either hides the bar or
     * animates it to the row's value. Each color falls back on its own: a valid start color with
     * an invalid end color keeps the start color and takes the default end color. It is called
     * only from bindProgressRow, which has already checked getProgress() for null.
     */
    private void applyProgressStyle(ProgressBar progressBar, final DialogPregressRow row, ImageView icon, ImageView iconComplete) {
        String progressStartColor = (row.getProgress() != null && CheckoutUtils.isHexColor(row.getProgress().startColor)) ? row.getProgress().startColor : "#5ecce5";
        String progressEndColor = (row.getProgress() != null && CheckoutUtils.isHexColor(row.getProgress().endColor)) ? row.getProgress().endColor : "#1e9bea";
        String progressBgColor = (row.getProgress() != null && CheckoutUtils.isHexColor(row.getProgress().bgColor)) ? row.getProgress().bgColor : "#4cbfebf5";

        // RoundRectShape takes eight values, an x and a y radius for each of the four corners. All
        // eight are set to 8dp so the track is evenly rounded.
        final int round = WidgetUtil.dpToPx(8);
        float[] arrayOfFloat = new float[8];
        arrayOfFloat[0] = round;
        arrayOfFloat[1] = round;
        arrayOfFloat[2] = round;
        arrayOfFloat[3] = round;
        arrayOfFloat[4] = round;
        arrayOfFloat[5] = round;
        arrayOfFloat[6] = round;
        arrayOfFloat[7] = round;

        // The fill is a left-to-right gradient between the start and end colors, with a 4dp
        // radius, which is tighter than the track's 8dp.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{WidgetUtil.parseColor(progressStartColor), WidgetUtil.parseColor(progressEndColor)});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(WidgetUtil.dpToPx(4));

        // ProgressBar sets this layer's level from its progress. With left gravity, a width scale
        // of 1.0 and a negative height scale (no vertical scaling), the fill grows from the left
        // edge. At progress 45 of 100 it covers 45% of the track width.
        ScaleDrawable scaleDrawable = new ScaleDrawable(gradientDrawable, Gravity.LEFT, 1.0f, -1.0f);

        RoundRectShape roundRectShape = new RoundRectShape(arrayOfFloat, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(roundRectShape);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(WidgetUtil.parseColor(progressBgColor));



        Drawable[] layers = {shapeDrawable, scaleDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // ProgressBar looks up the fill layer by the platform progress id to drive its level. The
        // layer tagged as background is drawn at full size as the track.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        progressBar.setProgressDrawable(layerDrawable);

        // A negative value hides the bar and returns before any animation, so the two icons keep
        // whatever visibility they had.
        if (row.getProgress() != null && row.getProgress().value < 0) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // A bar reused from the cache may still be animating from an earlier render. Ending that
        // animator jumps the bar to its old target, so the new animation starts from there and the
        // two animators never drive the same property at once.
        Object progress = progressBar.getTag();

        if (progress != null && progress instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) progress;
            if (objectAnimator.isRunning()) {
                objectAnimator.end();
            }
        }

        if (row.getProgress() != null) {
            animateProgress(progressBar, row.getProgress().value, icon, iconComplete);
        }
    }

    /**
     * Fills one inflated dialog_horizontal_button layout for the left and vertical button lists
     * and returns that same view; a null view is returned unchanged. Without text, the whole
     * background zone is hidden and no click listener is set.
     */
    private View bindButtonView(View view, final DialogButton button) {
        if (view != null) {
            TextView buttonText = (TextView) view.findViewById(R.id.left_header_button_title);
            ImageView buttonIcon = (ImageView) view.findViewById(R.id.left_btn_arrow);
            LinearLayout backgroundLayout = (LinearLayout) view.findViewById(R.id.headerbutton_container_all);
            if (CollectionUtil.isNotEmpty(button.getText())) {
                CheckoutUIUtils.setTextAttributes(buttonText, button.getText(), false, false, false);
                buttonText.setVisibility(View.VISIBLE);
                // The click acts only when clickableInfo exists. It posts the link to the bus for
                // the context's activity first, then passes the link to the interactor, then sends
                // the logging event if one is present.
                backgroundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (button.getClickableInfo() != null) {
                            LiveDataBus.getInstance().get(CheckoutBizEvent.class, ActivityUtil.getActivity(context))
                                        .linkEvents().postValue(button.getClickableInfo().link);
                            if (interactor != null) {
                                interactor.onButtonClick(button.getClickableInfo().link);
                            }
                            if (button.getClickableInfo().logging != null) {
                                FluentLogger.getInstance().withEvent(button.getClickableInfo().logging).send();
                            }
                        }
                    }
                });
                backgroundLayout.setVisibility(View.VISIBLE);
            } else {
                buttonText.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
            }

            // Height arrives in dp and is converted. A value of 0 or less keeps the height from
            // the layout XML.
            if (button.getHeight() > 0) {
                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) backgroundLayout.getLayoutParams();
                params.height = WidgetUtil.dpToPx(button.getHeight());
                backgroundLayout.setLayoutParams(params);
            }

            // Each color falls back to its default when it is missing or not a hex color.
            final String borderColor = CheckoutUtils.isHexColor(button.getBorderColor()) ? button.getBorderColor() : "#346AFF";
            final String backgroundColor = CheckoutUtils.isHexColor(button.getBackgroundColor()) ? button.getBackgroundColor() : "#FFFFFF";
            final String pressedBackgroundColor = CheckoutUtils.isHexColor(button.getPressedBackgroundColor()) ? button.getPressedBackgroundColor() : "#19000000";
            // The corner radius defaults to 1.0 whenever the button gives 0 or a negative value.
            float cornerRadius = 1.0f;
            if (button.getCornerRadius() > 0) {
                cornerRadius = button.getCornerRadius();
            }
            final Drawable pressedDrawable;
            // The border branch tests for null, not for a valid hex value. A non-hex border string
            // therefore still gets the default border color, while a missing border color reuses
            // the background color as the border so no separate outline shows.
            if (button.getBorderColor() != null) {
                pressedDrawable = CheckoutUtils.createPressedStateDrawable(borderColor, backgroundColor, pressedBackgroundColor, cornerRadius);
            } else {
                pressedDrawable = CheckoutUtils.createPressedStateDrawable(backgroundColor, backgroundColor, pressedBackgroundColor, cornerRadius);
            }
            if (pressedDrawable != null) {
                backgroundLayout.setBackgroundDrawable(pressedDrawable);
            }

            // Icon visibility changes only when an icon object is present. Without one, the arrow
            // keeps the visibility set in the layout XML.
            if (button.getIcon() != null) {
                if (!TextUtils.isEmpty(button.getIcon().getUrl())) {
                    CheckoutUIUtils.bindImage(buttonIcon, button.getIcon());
                    buttonIcon.setVisibility(View.VISIBLE);
                } else {
                    buttonIcon.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }


    /**
     * Inflates a single full-width button for a DialogButtonRow. It works like bindButtonView, but
     * it also shows or hides the outer clickable zone and applies the row's four paddings as
     * margins on the inner layout. The click listener sits on the inner background layout, not on
     * the outer zone.
     */
    private View createHeaderButton(final DialogButtonRow content) {
        final View view = LayoutInflater.from(context).inflate(R.layout.checkout_dialog_head_button, null, true);
        if (view != null) {
            TextView buttonText = (TextView) view.findViewById(R.id.cart_header_button_title);
            ImageView buttonIcon = (ImageView) view.findViewById(R.id.cart_btn_arrow);
            LinearLayout backgroundLayout = (LinearLayout) view.findViewById(R.id.cart_headerbutton_container);
            LinearLayout clickableZone = (LinearLayout) view.findViewById(R.id.cart_headerbutton_container_all);

            if (CollectionUtil.isNotEmpty(content.getText())) {
                CheckoutUIUtils.setTextAttributes(buttonText, content.getText(), false, false, false);
                buttonText.setVisibility(View.VISIBLE);
                backgroundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (content.getClickableInfo() != null) {
                            LiveDataBus.getInstance().get(CheckoutBizEvent.class, ActivityUtil.getActivity(context))
                                        .linkEvents().postValue(content.getClickableInfo().link);
                            if (interactor != null) {
                                interactor.onButtonClick(content.getClickableInfo().link);
                            }
                            if (content.getClickableInfo().logging != null) {
                                FluentLogger.getInstance().withEvent(content.getClickableInfo().logging).send();
                            }
                        }
                    }
                });
                // The outer zone is shown and hidden together with the inner layout, so a row
                // without text takes no space.
                clickableZone.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.VISIBLE);
            } else {
                buttonText.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                clickableZone.setVisibility(View.GONE);
            }

            // Row paddings become margins in dp, and a value of 0 or less leaves the XML margin in
            // place. For example, a top padding of 12 becomes dpToPx(12) as the top margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) backgroundLayout.getLayoutParams();

            if (content.getHeight() > 0) {
                params.height = WidgetUtil.dpToPx(content.getHeight());
            }

            if (params != null) {
                if (content.getBottomPadding() > 0){
                    params.bottomMargin = WidgetUtil.dpToPx(content.getBottomPadding());
                }

                if (content.getLeftPadding() > 0) {
                    params.leftMargin = WidgetUtil.dpToPx(content.getLeftPadding());
                }

                if (content.getRightPadding() > 0) {
                    params.rightMargin = WidgetUtil.dpToPx(content.getRightPadding());
                }

                if (content.getTopPadding() > 0) {
                    params.topMargin = WidgetUtil.dpToPx(content.getTopPadding());
                }
                backgroundLayout.setLayoutParams(params);
            }

            final String borderColor = CheckoutUtils.isHexColor(content.getBorderColor()) ? content.getBorderColor() : "#346AFF";
            final String backgroundColor = CheckoutUtils.isHexColor(content.getBackgroundColor()) ? content.getBackgroundColor() : "#FFFFFF";
            final String pressedBackgroundColor = CheckoutUtils.isHexColor(content.getPressedBackgroundColor()) ? content.getPressedBackgroundColor() : "#19000000";
            float cornerRadius = 1.0f;
            if (content.getCornerRadius() > 0) {
                cornerRadius = content.getCornerRadius();
            }
            final Drawable pressedDrawable;
            if (content.getBorderColor() != null) {
                pressedDrawable = CheckoutUtils.createPressedStateDrawable(borderColor, backgroundColor, pressedBackgroundColor, cornerRadius);
            } else {
                pressedDrawable = CheckoutUtils.createPressedStateDrawable(backgroundColor, backgroundColor, pressedBackgroundColor, cornerRadius);
            }
            if (pressedDrawable != null) {
                backgroundLayout.setBackgroundDrawable(pressedDrawable);
            }

            if (content.getIcon() != null) {
                if (!TextUtils.isEmpty(content.getIcon().getUrl())) {
                    CheckoutUIUtils.bindImage(buttonIcon, content.getIcon());
                    buttonIcon.setVisibility(View.VISIBLE);
                } else {
                    buttonIcon.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    /**
     * Inflates the close-button header that renderContents adds first when the popup asks for it.
     */
    private View createShutdownView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_container_with_shutdown, null, true);

        Button btn_close = (Button) view.findViewById(R.id.cart_popup_retail_huddle_close);

        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // When the close redirect URL is non-empty, it is posted to the bus and passed to
                // the interactor. In every other case the interactor, if set, receives null, which
                // tells it the popup was closed without a link.
                if (popupData != null) {
                    if (!TextUtils.isEmpty(popupData.getCloseRedirectUrl())) {
                        LiveDataBus.getInstance().get(CheckoutBizEvent.class, ActivityUtil.getActivity(context))
                                    .linkEvents().postValue(popupData.getCloseRedirectUrl());

                        if (interactor != null) {
                            interactor.onButtonClick(popupData.getCloseRedirectUrl());
                        }
                    } else if (interactor != null){
                        interactor.onButtonClick(null);
                    }
                } else {
                    if (interactor != null) {
                        interactor.onButtonClick(null);
                    }
                }

                // Close logging comes from the popup-level clickableInfo. It is sent after the
                // interactor call, whichever branch ran.
                if (popupData != null && popupData.getClickableInfo() != null) {
                    CheckoutUtils.logEvent(popupData.getClickableInfo().logging);
                }
            }
        });
        return view;
    }

    /**
     * Places up to three buttons into the fixed TextView slots of dialog_btn_horizontal_right. It
     * returns null for a null or empty list, so renderContents adds nothing for that row.
     */
    private View createRightButtons(final DialogButtonList itemList) {
        View view = null;
        if (itemList != null && (itemList.getButtonList() != null && itemList.getButtonList().size() > 0)) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_btn_horizontal_right, null, true);
            if (view != null) {
                LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.dialog_buttons_layout);
                // The list's four paddings become margins in dp on the inner button layout. Values
                // of 0 or less leave the XML margins unchanged.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
                if (itemList.getBottomPadding() > 0){
                    params.bottomMargin = WidgetUtil.dpToPx(itemList.getBottomPadding());
                }
                if (itemList.getLeftPadding() > 0) {
                    params.leftMargin = WidgetUtil.dpToPx(itemList.getLeftPadding());
                }
                if (itemList.getRightPadding() > 0) {
                    params.rightMargin = WidgetUtil.dpToPx(itemList.getRightPadding());
                }
                if (itemList.getTopPadding() > 0) {
                    params.topMargin = WidgetUtil.dpToPx(itemList.getTopPadding());
                }

                if (params != null) {
                    buttonLayout.setLayoutParams(params);
                }

                // List order fills the slots from right to left: the first button goes to the
                // right slot, the second to the middle and the third to the left. With two
                // buttons, bindButton(null) hides the left slot. Entries past the third are not
                // shown.
                final DialogButton button1 = itemList.getButtonList().get(0);
                final DialogButton button2 = itemList.getButtonList().size() > 1 ? itemList.getButtonList().get(1) : null;
                final DialogButton button3 = itemList.getButtonList().size() > 2 ? itemList.getButtonList().get(2) : null;

                bindButton(button1, (TextView) view.findViewById(R.id.dialog_right_button));
                bindButton(button2, (TextView) view.findViewById(R.id.dialog_middle_button));
                bindButton(button3, (TextView) view.findViewById(R.id.dialog_left_button));
            }
        }


        return view;
    }

    /**
     * Progress UI를 그린다.
     */
    private View bindProgressRow(final DialogPregressRow content, View view) {
        // Binds a DialogPregressRow into a cached or freshly inflated dialog_progress_item view
        // and returns the same view. A null view passes through unchanged.
        if (view != null) {
            ProgressBar progress = (ProgressBar) view.findViewById(R.id.cart_header_progress);
            ImageView iconProgress = (ImageView) view.findViewById(R.id.cart_icon);
            ImageView iconComplete = (ImageView) view.findViewById(R.id.cart_icon_complete);
            TextView progressBottomText = (TextView) view.findViewById(R.id.cart_header_subtitle);
            LinearLayout iconProgressLayout = (LinearLayout) view.findViewById(R.id.cart_icon_container);
            RelativeLayout progressLayout = (RelativeLayout) view.findViewById(R.id.progress_container_all);
            // The row paddings become dp margins on the whole progress container. Values of 0 or
            // less keep the XML margins.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();

            if (content.getBottomPadding() > 0){
                params.bottomMargin = WidgetUtil.dpToPx(content.getBottomPadding());
            }
            if (content.getLeftPadding() > 0) {
                params.leftMargin = WidgetUtil.dpToPx(content.getLeftPadding());
            }
            if (content.getRightPadding() > 0) {
                params.rightMargin = WidgetUtil.dpToPx(content.getRightPadding());
            }
            if (content.getTopPadding() > 0) {
                params.topMargin = WidgetUtil.dpToPx(content.getTopPadding());
            }
            progressLayout.setLayoutParams(params);

            // Both icon views get the same image, and the boolean passed to bindImageVo is the
            // only difference between them. Only the in-progress icon is shown here; the
            // completion icon's visibility is left to updateIcons.
            if (content.getIcon() != null) {
                if (!TextUtils.isEmpty(content.getIcon().getUrl())) {
                    CheckoutUIUtils.bindImageVo(iconProgress, content.getIcon(), true);
                    CheckoutUIUtils.bindImageVo(iconComplete, content.getIcon(), false);
                    iconProgress.setVisibility(View.VISIBLE);
                } else {
                    iconProgress.setVisibility(View.GONE);
                }
            }

            // The bottom text is shown only for a non-empty list; a null or empty list hides it.
            if (content.getIconBottomText() != null && content.getIconBottomText().size() > 0) {
                CheckoutUIUtils.setTextAttributes(progressBottomText, content.getIconBottomText(), false, false, false);
                progressBottomText.setVisibility(View.VISIBLE);
            } else {
                progressBottomText.setVisibility(View.GONE);
            }

            // The icon container depends only on null checks. An empty iconBottomText list
            // therefore still keeps the container visible even though the text inside is hidden.
            if (content.getIconBottomText() != null || content.getIcon() != null) {
                iconProgressLayout.setVisibility(View.VISIBLE);
            } else {
                iconProgressLayout.setVisibility(View.GONE);
            }

            // A row without progress hides the bar and skips the icon switch entirely, so the
            // completion icon keeps its layout visibility.
            if (content.getProgress() != null) {
                applyProgressStyle(progress, content, iconProgress, iconComplete);
            } else {
                progress.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Builds a title group and a subtitle group, each with optional text, an optional link and
     * optional prefix and postfix icons. Each group is hidden when its info is null or reports
     * isEmpty().
     */
    private View createTextWithIconView(final DialogTextWithIconRow content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_header_text_with_icon, null, true);

        if (view != null) {
            ImageView titlePreimage = (ImageView) view.findViewById(R.id.cart_header_title_preimage);
            ImageView titlePostImage = (ImageView) view.findViewById(R.id.cart_header_title_postimage);
            TextView title = (TextView) view.findViewById(R.id.cart_header_title);
            ImageView subTitlePreImage = (ImageView) view.findViewById(R.id.cart_header_subtitle_prostimage);
            ImageView subTitlePostImage = (ImageView) view.findViewById(R.id.cart_header_subtitle_pretimage);
            TextView subTitle = (TextView) view.findViewById(R.id.cart_header_subtitle);
            LinearLayout titleGroup = (LinearLayout) view.findViewById(R.id.titleinfo_container);
            RelativeLayout.LayoutParams titleGroupParam = (RelativeLayout.LayoutParams) titleGroup.getLayoutParams();
            LinearLayout subTitleGroup = (LinearLayout) view.findViewById(R.id.subinfo_container);
            RelativeLayout.LayoutParams subTitleGroupParam = (RelativeLayout.LayoutParams) subTitleGroup.getLayoutParams();

            // Title text is shown and marked clickable whenever it is present. A listener is
            // attached only when a non-empty link exists.
            if (content.getTitleInfo() != null && CollectionUtil.isNotEmpty(content.getTitleInfo().text)) {
                CheckoutUIUtils.setTextAttributes(title, content.getTitleInfo().text, false, false, false);
                title.setVisibility(View.VISIBLE);
                title.setClickable(true);
                if (content.getTitleInfo().clickableInfo != null && !TextUtils.isEmpty(content.getTitleInfo().clickableInfo.link)) {
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The title resolves its activity through hostContext, while the
                            // subtitle uses context. Neither of these clicks calls the interactor;
                            // they only post the link and log.
                            LiveDataBus.getInstance().get(CheckoutBizEvent.class, ActivityUtil.getActivity(hostContext))
                                        .linkEvents().postValue(content.getTitleInfo().clickableInfo.link);
                            if (content.getTitleInfo().clickableInfo.logging != null) {
                                FluentLogger.getInstance().withEvent(content.getTitleInfo().clickableInfo.logging).send();
                            }
                        }
                    });
                }
            } else {
                title.setVisibility(View.GONE);
                title.setClickable(false);
            }

            // Each icon is shown only when its info, its icon and a non-empty URL are all present;
            // otherwise it is hidden.
            if (content.getTitleInfo() != null && content.getTitleInfo().textPrefixIcon != null && !TextUtils.isEmpty(content.getTitleInfo().textPrefixIcon.getUrl())) {
                CheckoutUIUtils.bindImage(titlePreimage, content.getTitleInfo().textPrefixIcon);
                titlePreimage.setVisibility(View.VISIBLE);
            } else {
                titlePreimage.setVisibility(View.GONE);
            }

            if (content.getTitleInfo() != null && content.getTitleInfo().textPostfixIcon != null &&  !TextUtils.isEmpty(content.getTitleInfo().textPostfixIcon.getUrl())) {
                CheckoutUIUtils.bindImage(titlePostImage, content.getTitleInfo().textPostfixIcon);
                titlePostImage.setVisibility(View.VISIBLE);
            } else {
                titlePostImage.setVisibility(View.GONE);
            }

            // This hides the whole title group when the info is null or reports isEmpty(), even
            // after its children were bound above.
            if ((content.getTitleInfo() != null && content.getTitleInfo().isEmpty()) || content.getTitleInfo() == null){
                titleGroup.setVisibility(View.GONE);
            }

            if (content.getSubTitleInfo() != null && CollectionUtil.isNotEmpty(content.getSubTitleInfo().text)) {
                CheckoutUIUtils.setTextAttributes(subTitle, content.getSubTitleInfo().text, false, false, false);
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setClickable(true);
                subTitle.setClickable(true);

                if (content.getSubTitleInfo().clickableInfo != null && !TextUtils.isEmpty(content.getSubTitleInfo().clickableInfo.link)) {
                    subTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Unlike the title, the subtitle looks up the activity from context.
                            LiveDataBus.getInstance().get(CheckoutBizEvent.class, ActivityUtil.getActivity(context))
                                        .linkEvents().postValue(content.getSubTitleInfo().clickableInfo.link);

                            if (content.getSubTitleInfo().clickableInfo.logging != null) {
                                FluentLogger.getInstance().withEvent(content.getSubTitleInfo().clickableInfo.logging).send();
                            }
                        }
                    });
                }
            } else {
                subTitle.setVisibility(View.GONE);
                subTitle.setClickable(false);
            }

            if (content.getSubTitleInfo() != null && content.getSubTitleInfo().textPrefixIcon != null && !TextUtils.isEmpty(content.getSubTitleInfo().textPrefixIcon.getUrl())) {
                CheckoutUIUtils.bindImage(subTitlePreImage, content.getSubTitleInfo().textPrefixIcon);
                subTitlePreImage.setVisibility(View.VISIBLE);
            } else {
                subTitlePreImage.setVisibility(View.GONE);
            }

            if (content.getSubTitleInfo() != null && content.getSubTitleInfo().textPostfixIcon != null && !TextUtils.isEmpty(content.getSubTitleInfo().textPostfixIcon.getUrl())) {
                CheckoutUIUtils.bindImage(subTitlePostImage, content.getSubTitleInfo().textPostfixIcon);
                subTitlePostImage.setVisibility(View.VISIBLE);
            } else {
                subTitlePostImage.setVisibility(View.GONE);
            }

            // The subtitle group follows the same rule as the title group: null or isEmpty() hides
            // it all.
            if ((content.getSubTitleInfo() != null && content.getSubTitleInfo().isEmpty()) || content.getSubTitleInfo() == null) {
                subTitleGroup.setVisibility(View.GONE);
            }

            // Both groups get the same four margins, because applyPadding reads the paddings from
            // the row rather than from the title or subtitle info. The margins are applied only
            // when that group's info exists.
            RelativeLayout.LayoutParams paddedParam = applyPadding(titleGroupParam, content);
            if (content.getTitleInfo() != null && paddedParam != null) {
                titleGroup.setLayoutParams(paddedParam);
            }

            paddedParam = applyPadding(subTitleGroupParam, content);
            if (content.getSubTitleInfo() != null && paddedParam != null) {
                subTitleGroup.setLayoutParams(paddedParam);
            }
        }
        return view;
    }


    /**
     * Binds one button into a TextView slot of the right-aligned layout. A null button hides the
     * slot and returns before anything else.
     */
    private void bindButton(final DialogButton button, TextView textView) {
        if (button == null) {
            textView.setVisibility(View.GONE);
            return;
        }

        if (CollectionUtil.isNotEmpty(button.getText())) {
            CheckoutUIUtils.setTextAttributes(textView, button.getText(), false, false, false);
            textView.setVisibility(View.VISIBLE);
            // The click has the same order as bindButtonView: bus post, then the interactor, then
            // logging, and only when clickableInfo exists.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (button.getClickableInfo() != null) {
                        LiveDataBus.getInstance().get(CheckoutBizEvent.class, ActivityUtil.getActivity(context))
                                    .linkEvents().postValue(button.getClickableInfo().link);
                        if (interactor != null) {
                            interactor.onButtonClick(button.getClickableInfo().link);
                        }
                        if (button.getClickableInfo().logging != null) {
                            FluentLogger.getInstance().withEvent(button.getClickableInfo().logging).send();
                        }
                    }
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }

        // Height is passed to setHeight without dpToPx, so here it is in pixels. bindButtonView
        // and createHeaderButton convert the same field from dp.
        if (button.getHeight() > 0) {
            textView.setHeight(button.getHeight());
        }

        final String defaultBorderColor = "#346AFF";
        final String defaultBackgroundColor = "#FFFFFF";
        final String defaultPressedColor = "#19000000";
        final String borderColor = CheckoutUtils.isHexColor(button.getBorderColor()) ? button.getBorderColor() : defaultBorderColor;
        final String backgroundColor = CheckoutUtils.isHexColor(button.getBackgroundColor()) ? button.getBackgroundColor() : defaultBackgroundColor;
        final String pressedBackgroundColor = CheckoutUtils.isHexColor(button.getPressedBackgroundColor()) ? button.getPressedBackgroundColor() : defaultPressedColor;

        float cornerRadius = 1.0f;
        if (button.getCornerRadius() > 0) {
            cornerRadius = button.getCornerRadius();
        }
        final Drawable pressedDrawable;
        // As in bindButtonView, a null border color makes the background color double as the
        // border.
        if (button.getBorderColor() != null) {
            pressedDrawable = CheckoutUtils.createPressedStateDrawable(borderColor, backgroundColor, pressedBackgroundColor, cornerRadius);
        } else {
            pressedDrawable = CheckoutUtils.createPressedStateDrawable(backgroundColor, backgroundColor, pressedBackgroundColor, cornerRadius);

        }
        // The background is replaced only when the button's own background color is non-empty, so
        // a button with only a border color keeps the slot's layout background. A non-empty but
        // non-hex background still applies a drawable built with the default background color.
        if (pressedDrawable != null && !TextUtils.isEmpty(button.getBackgroundColor())) {
            textView.setBackgroundDrawable(pressedDrawable);
        }
    }

    /**
     * Mutates the given params in place and returns the same object, so both callers could equally
     * reuse their own reference. Null in gives null out, and the callers then skip
     * setLayoutParams.
     */
    private RelativeLayout.LayoutParams applyPadding(RelativeLayout.LayoutParams layoutParams, final DialogTextWithIconRow content){
        if (layoutParams == null) {
            return null;
        }

        // Only positive paddings are converted from dp and written; others keep the XML margins.
        if (content.getBottomPadding() > 0){
            layoutParams.bottomMargin = WidgetUtil.dpToPx(content.getBottomPadding());
        }
        if (content.getLeftPadding() > 0) {
            layoutParams.leftMargin = WidgetUtil.dpToPx(content.getLeftPadding());
        }
        if (content.getRightPadding() > 0) {
            layoutParams.rightMargin = WidgetUtil.dpToPx(content.getRightPadding());
        }
        if (content.getTopPadding() > 0) {
            layoutParams.topMargin = WidgetUtil.dpToPx(content.getTopPadding());
        }

        return layoutParams;
    }

    /**
     * The value is a fraction scaled to 0–100 and truncated. For example, 0.455 becomes 45, and
     * 0.999 becomes 99, which does not count as full. A value such as 1.2 becomes 120, which
     * ProgressBar clamps to its max of 100.
     */
    private void animateProgress(@NonNull final ProgressBar progressBar, final float progress, final ImageView icon, final ImageView iconComplete) {

        int animateFrom = progressBar.getProgress();
        int animateTo = (int) (progress * 100);
        // The max is fixed at 100 before animating, so the scaled value maps straight onto the
        // track width.
        progressBar.setMax(100);

        // The animation runs from the bar's current progress. For a bar reused from the cache that
        // is its last value, so a re-render moves from old to new rather than from zero.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", animateFrom, animateTo);
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.setDuration(300);
        progressAnimator.start();

        // Storing the animator on the bar lets the next applyProgressStyle for this bar end it
        // before starting another.
        progressBar.setTag(progressAnimator);

        // For full progress, the icon swap waits 300ms, the same as the bar animation, so the
        // completion icon pulses in as the bar fills. Below full, the icons swap at once without a
        // pulse.
        if (isFullProgress(progress)) {
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateIcons(progress, icon, iconComplete, true);
                }
            }, 300);
        } else {
            updateIcons(progress, icon, iconComplete, false);
        }
    }

    /**
     * Returns whether the {@code progress} is fully completed.
     * @param progress the progress value.
     * @return {@code true} if it's full, {@code false} otherwise.
     */
    private boolean isFullProgress(float progress) {
        // Values above 1.0 also count as full, matching the clamp at 100 in animateProgress.
        return progress >= 1.0f;
    }

    /**
     * At full progress the completion icon replaces the normal icon, pulsing when needAnimation is
     * set. Below full the normal icon is shown again without animation, which restores it when a
     * re-rendered bar drops from full.
     */
    private void updateIcons(float progress, ImageView icon, ImageView iconComplete, boolean needAnimation) {
        if (isFullProgress(progress)) {
            switchWithAnimation(icon, iconComplete, needAnimation);
        } else {
            switchWithAnimation(iconComplete, icon, false);
        }
    }

    /**
     * Makes one view INVISIBLE, so it keeps its layout space, and the other VISIBLE, optionally
     * pulsing the newly shown one. If either view is null, nothing changes.
     */
    private void switchWithAnimation(@Nullable final View currentVisibleView, @Nullable final View viewToVisible, boolean needAnimation) {
        if (currentVisibleView == null || viewToVisible == null) {
            return;
        }

        currentVisibleView.setVisibility(View.INVISIBLE);
        viewToVisible.setVisibility(View.VISIBLE);

        // A Boolean true tag means a pulse is already running on this view, because
        // onAnimationStart sets it. A repeat call still shows the view but does not start a second
        // pulse.
        Object tag = viewToVisible.getTag();
        if (tag instanceof Boolean && (Boolean) tag) {
            return;
        }

        if (needAnimation) {
            // The parent and grandparent stop clipping their children, so a view scaled up to 1.2
            // can draw past their bounds.
            disableClipChildrenOfParents(viewToVisible);
            final ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    viewToVisible,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f));
            scaleAnimator.setDuration(150L);
            // CycleInterpolator(0.5) follows half a sine wave from 0 to 1 and back to 0. A view
            // starting at scale 1.0 therefore reaches 1.2 at 75ms and returns to 1.0 at 150ms.
            scaleAnimator.setInterpolator(new CycleInterpolator(0.5f));
            scaleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@Nullable Animator animation) {
                    // The tag marks the pulse as running for the check above.
                    viewToVisible.setTag(true);
                }

                @Override
                public void onAnimationEnd(@Nullable Animator animation) {
                    // Clearing the tag on end allows a later switch to pulse this view again.
                    viewToVisible.setTag(false);
                }

                @Override
                public void onAnimationCancel(@Nullable Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@Nullable Animator animation) {

                }
            });
            scaleAnimator.start();
        }
    }

    /**
     * Only a ViewGroup clips its children, so any other parent, including null, is ignored.
     */
    private void disableClipChildren(@Nullable ViewParent parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
        }
    }

    /**
     * Climbs at most two levels, from the target's parent to its grandparent. The second step runs
     * only when a first parent exists.
     */
    private void disableClipChildrenOfParents(@NonNull View target) {
        final ViewParent parent = target.getParent();
        disableClipChildren(parent);
        if (parent != null) {
            disableClipChildren(parent.getParent());
        }
    }

    /**
     * Replaces the container with a new inflation, leaving the previous container detached from
     * this object. When popupData is null, the container stays as it was.
     */
    private void inflateContainer() {
        if (popupData != null) {
            container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_container_without_shutdown, null, true);
        }
    }

    /**
     * currentIndex is the position among progress rows only. For contents of [button row,
     * progress, text, progress], the two progress rows use indexes 0 and 1. The cast relies on
     * renderContents having checked the type first.
     */
    private View bindProgressView(final DialogBaseData baseObject, int currentIndex) {
        if (progressViews == null) {
            progressViews = new ArrayList<>();
        }
        View progressView;
        // An index within range reuses the cached view as is, so its bar keeps its earlier
        // progress. Otherwise a new view is inflated and appended; because the index rises by one
        // per progress row, the new view lands at exactly that index.
        if (progressViews.size() > currentIndex) {
            progressView = progressViews.get(currentIndex);
        } else {
            progressView = LayoutInflater.from(context).inflate(R.layout.dialog_progress_item, null, true);
            progressViews.add(progressView);
        }

        View result = bindProgressRow((DialogPregressRow) baseObject, progressView);
        return result;
    }

    /**
     * Builds an equal-width horizontal row of buttons in code. It returns null for a null or empty
     * list.
     */
    private View createLeftButtons(final DialogButtonList itemList) {

        if (itemList == null || (itemList.getButtonList() == null || itemList.getButtonList().size() < 1)) {
            return null;
        }

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 부모 레이아웃 LayoutParam 생성
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The list's paddings become dp margins on the whole row, and values of 0 or less are
        // skipped.
        if (itemList.getRightPadding() > 0) {
            listParams.rightMargin = WidgetUtil.dpToPx(itemList.getRightPadding());
        }
        if (itemList.getLeftPadding() > 0) {
            listParams.leftMargin = WidgetUtil.dpToPx(itemList.getLeftPadding());
        }
        if (itemList.getTopPadding() > 0) {
            listParams.topMargin = WidgetUtil.dpToPx(itemList.getTopPadding());
        }
        if (itemList.getBottomPadding() > 0) {
            listParams.bottomMargin = WidgetUtil.dpToPx(itemList.getBottomPadding());
        }

        // 포함될 버튼들이 자식 레이아웃의 크기와 일치되도록 조정
        buttonLayout.setWeightSum(itemList.getButtonList().size());

        // 아이템 갯수별로 버튼 생성하기 (레이아웃은 이미 정의하였다)
        for (int i = 0; i < itemList.getButtonList().size(); i++) {
            // Each button gets width 0 and weight 1 against a weight sum equal to the button
            // count, so the buttons split the row evenly. With three buttons, each takes a third
            // of the width left after the two 6dp gaps.
            LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_horizontal_button, null, true);
            final DialogButton button1 = itemList.getButtonList().get(i);

            // 자식 LayoutParam 생성
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only top and bottom margins are read per button. Horizontal spacing comes from the
            // 6dp gap alone.
            if (button1.getTopPadding() > 0) {
                params.topMargin = WidgetUtil.dpToPx(button1.getTopPadding());
            }

            if (button1.getBottomPadding() > 0) {
                params.bottomMargin = WidgetUtil.dpToPx(button1.getBottomPadding());
            }

            // 자식LayoutParam에서의 크기를 지정한다.
            params.weight = 1;

            // The 6dp left margin goes on every button except the first, so the gaps fall only
            // between buttons.
            if (tagLayout != null) {
                // 버튼 사이에 6dp만큼의 여백을 준다. 첫번째 버튼은 여백없이 시작한다.

                if (i > 0) {
                    params.leftMargin = WidgetUtil.dpToPx(6);
                }

                // 버튼 레이아웃을 생성한다.
                tagLayout.setLayoutParams(params);
                View button = bindButtonView(tagLayout, button1);

                // 버튼 레이아웃을 버튼영역에 추가 한다.
                buttonLayout.addView(button);
            }
        }

        buttonLayout.setLayoutParams(listParams);
        return buttonLayout;
    }

    /**
     * Stacks the buttons vertically at full width, in list order, using the same
     * dialog_horizontal_button layout as the left list. It returns null for a null or empty list.
     * Unlike the left list, the spacing between buttons comes only from each button's own top and
     * bottom margins.
     */
    @Nullable
    private View createVerticalButtons(@Nullable final DialogButtonList itemList) {

        if (itemList == null || (itemList.getButtonList() == null || itemList.getButtonList().size() < 1)) {
            return null;
        }

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.VERTICAL);

        // 부모 레이아웃 LayoutParam 생성
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (itemList.getRightPadding() > 0) {
            listParams.rightMargin = WidgetUtil.dpToPx(itemList.getRightPadding());
        }
        if (itemList.getLeftPadding() > 0) {
            listParams.leftMargin = WidgetUtil.dpToPx(itemList.getLeftPadding());
        }
        if (itemList.getTopPadding() > 0) {
            listParams.topMargin = WidgetUtil.dpToPx(itemList.getTopPadding());
        }
        if (itemList.getBottomPadding() > 0) {
            listParams.bottomMargin = WidgetUtil.dpToPx(itemList.getBottomPadding());
        }

        // 아이템 갯수별로 버튼 생성하기 (레이아웃은 이미 정의하였다)
        for (int i = 0; i < itemList.getButtonList().size(); i++) {
            LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_horizontal_button, null, true);
            final DialogButton button1 = itemList.getButtonList().get(i);

            // 자식 LayoutParam 생성
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (button1.getTopPadding() > 0) {
                params.topMargin = WidgetUtil.dpToPx(button1.getTopPadding());
            }

            if (button1.getBottomPadding() > 0) {
                params.bottomMargin = WidgetUtil.dpToPx(button1.getBottomPadding());
            }

            if (tagLayout != null) {
                // 버튼 레이아웃을 생성한다.
                tagLayout.setLayoutParams(params);
                View button = bindButtonView(tagLayout, button1);

                // 버튼 레이아웃을 버튼영역에 추가 한다.
                buttonLayout.addView(button);
            }
        }

        buttonLayout.setLayoutParams(listParams);
        return buttonLayout;
    }

    /**
     * Entry point for drawing. It requires popupData with at least one content row, and it
     * inflates a fresh container on each call, so a container fetched earlier from getContainer is
     * not updated.
     */
    public void renderPopup() {
        // 뷰가 없으면 랜더링 X
        if (popupData == null || popupData.getContents() == null || popupData.getContents().size() < 1) {
            return;
        }

        inflateContainer();
        renderContents(popupData.getContents());
    }

    /**
     * The list is passed in, but popupData supplies the loggings and the close flag, and the rows
     * go into container. A container must therefore already exist, which renderPopup ensures.
     * Every call sends all popup loggings again.
     */
    public void renderContents(List<DialogBaseData> contents) {
        if (contents == null || contents.size() < 1) {
            return;
        }

        if (popupData != null && popupData.getLoggings() != null && popupData.getLoggings().size() > 0) {
            for (int i = 0; i < popupData.getLoggings().size(); i++) {
                CheckoutUtils.logEvent(popupData.getLoggings().get(i));
            }
        }

        // The container is cleared before rebuilding, so calling this again does not duplicate
        // rows.
        container.removeAllViews();
        if (popupData.isNeedShutIcon()) {
            container.addView(createShutdownView());
        }

        // 진행도 뷰는 순서대로 캐시된 뷰를 재사용한다.
        int progressIndex = 0;

        // Rows are appended in content order. The progress index counts only progress rows so each
        // one maps to its cached view.
        for (int i = 0; i < contents.size(); i++) {
            DialogBaseData baseObject = contents.get(i);
            // A null entry is skipped and does not advance the progress index.
            if (baseObject == null) {
                continue;
            }

            View view1 = null;

            // Each type check is a separate if rather than an else-if, so each row class is
            // matched on its own.
            if (baseObject instanceof DialogButtonRow) {
                //  ---------------------------------
                //  |           버튼                     |
                //  ---------------------------------
                view1 = createHeaderButton((DialogButtonRow) baseObject);
                if (view1 != null) {
                    container.addView(view1);
                }
            }

            if (baseObject instanceof DialogPregressRow) {
                //  ---------------------------------
                //  |        진행도                   |
                //  ---------------------------------
                view1 = bindProgressView(baseObject, progressIndex);
                progressIndex++;
                if (view1 != null) {
                    container.addView(view1);
                }
            }

            if (baseObject instanceof DialogTextWithIconRow) {
                //  ---------------------------------
                //  |      일반 텍스트 (아이콘)       |
                //  ---------------------------------
                view1 = createTextWithIconView((DialogTextWithIconRow) baseObject);
                if (view1 != null) {
                    container.addView(view1);
                }
            }

            if (baseObject instanceof DialogButtonList) {
                //  ---------------------------------
                //  |           버튼 목록             |
                //  ---------------------------------
                final DialogButtonList itemList = (DialogButtonList) baseObject;

                // Gravity must equal "left", "right" or "vertical" exactly. Any other value,
                // including null, adds nothing for this row.
                if ("left".equals(itemList.getGravity())) {
                    view1 = createLeftButtons(itemList);
                } else if ("right".equals(itemList.getGravity())) {
                    view1 = createRightButtons(itemList);
                } else if ("vertical".equals(itemList.getGravity())) {
                    view1 = createVerticalButtons(itemList);
                }

                // Dialog에 버튼들을 붙인다.
                if (view1 != null) {
                    container.addView(view1);
                }
            }
        }
    }

    /**
     * Returns null until renderPopup has run with data.
     */
    public LinearLayout getContainer() {
        return container;
    }

    /**
     * Only the context is stored here; popupData, interactor and hostContext are set afterwards.
     */
    public CustomizeDialogView(Context contextSetting) {
        context = contextSetting;
    }

    /**
     * May be null. Clicks then still post to the bus and send their logging events.
     */
    public void setInteractor(DialogButtonInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Null is ignored and the previous data kept. New data takes effect on the next renderPopup.
     */
    public void setPopupData(PopupDataVO popupData) {
        if (popupData != null) {
            this.popupData = popupData;
        }
    }
}
