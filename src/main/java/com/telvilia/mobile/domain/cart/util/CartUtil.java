/*
 * Cart screen helpers that turn TextAttributeVO lists into styled text and bind it, images and
 * dialogs to views. buildAttributeText is the core: it joins each item's text and lays colour,
 * size, bold, strikethrough and border spans over that item's range. The setAttributeText family
 * builds on it, optionally adds downloaded images as image spans, and finishes through applyText,
 * which shows or hides the TextView and can shrink the text. When an image must be downloaded, the
 * text is set from the download callback, not from the calling method. The remaining helpers load
 * images, show dialogs only for live activities, throttle clicks and read strings and screen size
 * from the application context.
 */
package com.telvilia.mobile.domain.cart.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.RdsImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.BorderStyleSpan;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.cart.view.CartPaginationView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CartUtil {
    /**
     * Badge types that addBadgeView matches with equals to pick an info or error icon; any other
     * value, including null, gives a row without an icon.
     */
    public static final String ERROR_BADGE = "error";
    public static final String INFO_BADGE = "info";

    
    /**
     * Plain-text, non-HTML entry point with no image shrinking; all variants end in
     * setAttributeTextWithImage.
     */
    public static void setAttributeText(@Nullable TextView textView, @Nullable final List<TextAttributeVO> attributeList, final boolean hidden, final boolean dim) {
        setAttributeTextWithLineBreak(textView, attributeList, hidden, dim, false);
    }

    
    public static void setAttributeTextWithLineBreak(@Nullable TextView textView, @Nullable final List<TextAttributeVO> attributeList, final boolean hidden, final boolean dim,
                                                     final boolean isHtmlSource) {
        setAttributeTextWithImage(textView, attributeList, hidden, dim, isHtmlSource, false);
    }

    
    /**
     * Only the first item's left image is used, and it is placed before the whole text.
     */
    public static void setAttributeTextWithImage(@Nullable final TextView textView, @Nullable final List<TextAttributeVO> attributeList,
                                                 final boolean hidden, final boolean dim, boolean isHtml, boolean shouldShrinkText) {
        if (textView == null) {
            return;
        }
        // A hidden flag or an empty list hides the view and leaves its text unchanged.
        if (hidden || CollectionUtil.isEmpty(attributeList)) {
            textView.setVisibility(View.GONE);
            return;
        }
        // Dimmed views are drawn at 30% opacity; undimmed ones are reset to full opacity, since
        // recycled views may carry the earlier value.
        textView.setAlpha(dim ? 0.3f : 1f);

        // No forced colour is passed, so each item keeps its own colour.
        final SpannableString instantText = buildAttributeText(attributeList, null, isHtml, textView.getContext());
        ImageVO leftImageVo = attributeList.get(0).getLeftImage();
        // Without a usable image URL the text is applied at once and no download starts.
        if (leftImageVo == null || StringUtil.isEmpty(leftImageVo.getUrl())) {
            applyText(textView, shouldShrinkText, instantText);
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Two spaces are prepended: the first carries the image span, the second separates the
        // image from the text.
        spannableStringBuilder.append("  ").append(instantText);
        final SpannableString spannableString = SpannableString.valueOf(spannableStringBuilder);

        // In low-memory mode the bitmap is decoded as RGB_565, two bytes per pixel instead of
        // four.
        Bitmap.Config configByteType = DeviceInfoSharedPref.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        // Until this callback runs, the view keeps whatever text and visibility it had before.
        ImageLoader.with(textView.getContext()).load(leftImageVo.getUrl()).asBitmap().bitmapConfig(configByteType.ordinal()).build().download(bitmap -> {
            if (bitmap == null) {
                // A failed download falls back to the text without the leading spaces, so no blank
                // gap is left where the image would have gone.
                applyText(textView, shouldShrinkText, instantText);
                return;
            }
            Drawable leftImageDrawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
            // The image width and height from the ImageVO are in dp and are converted to pixels
            // for this view's density.
            leftImageDrawable.setBounds(0,
                0, Dp.toPx(textView.getContext(), leftImageVo.getWidth()), Dp.toPx(textView.getContext(), leftImageVo.getHeight()));
            RdsImageSpan leftImageSpan = new RdsImageSpan(leftImageDrawable, RdsImageSpan.Position.TEXT_BOUND_CENTER, 0, 0);
            spannableString.setSpan(leftImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//changing the span of the image

            applyText(textView, shouldShrinkText, spannableString);
        });
    }

    
    /**
     * Each row becomes its own TextView with an optional badge icon; old children are removed
     * first so rebinding never stacks rows.
     */
    public static void setAttributeRows(@NonNull ViewGroup layout, @Nullable String badgeType, @Nullable List<List<TextAttributeVO>> attributeRows) {
        layout.removeAllViews();

        if (CollectionUtil.isNotEmpty(attributeRows)) {
            for (List<TextAttributeVO> row : attributeRows) {
                addBadgeView(layout, badgeType, row);
            }

            // Rows that are null or empty add no view, so a list made only of such rows still
            // hides the layout.
            if (layout.getChildCount() == 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    
    /**
     * Unlike setAttributeTextWithImage, every item's image is placed inline, just before that
     * item's text.
     */
    public static void setAttributeTextWithInlineImages(@Nullable final TextView textView, @Nullable final List<TextAttributeVO> attributeList,
                                                       final boolean hidden, final boolean dim, boolean isHtml, final boolean shouldShrinkText) {
        if (textView == null) {
            return;
        }
        if (hidden || CollectionUtil.isEmpty(attributeList)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setAlpha(dim ? 0.3f : 1f);

        // Offsets are worked out before any download starts, assuming one extra character for each
        // earlier image.
        final int[] imagePosList = computeImageOffsets(attributeList);
        final int lastImageIndex = findLastImageIndex(attributeList);

        SpannableString instantText = buildAttributeText(attributeList, null, isHtml, textView.getContext());
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(instantText);

        for (int i = 0; i < attributeList.size(); ++i) {
            ImageVO leftImageVo = attributeList.get(i).getLeftImage();
            if (leftImageVo == null || StringUtil.isEmpty(leftImageVo.getUrl())) {
                continue;
            }

            // The gap after the image comes from the right image margin, 4 when none is given, and
            // is converted from dp before it reaches the span.
            int imageMargin = leftImageVo.getImageMargin() != null && leftImageVo.getImageMargin().getRight() != null
                    ? leftImageVo.getImageMargin().getRight() : 4;
            final int imageIndex = i;
            Bitmap.Config configByteType = DeviceInfoSharedPref.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            ImageLoader.with(textView.getContext()).load(leftImageVo.getUrl()).asBitmap().bitmapConfig(configByteType.ordinal()).build()
                    .download(bitmap -> {
                        if (bitmap != null && imageIndex < imagePosList.length) {
                            Drawable imageDrawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
                            imageDrawable.setBounds(0, 0, Dp.toPx(textView.getContext(), leftImageVo.getWidth()),
                                    Dp.toPx(textView.getContext(), leftImageVo.getHeight()));
                            RdsImageSpan imageSpan = new RdsImageSpan(imageDrawable, RdsImageSpan.Position.TEXT_BOUND_CENTER, 0,
                                    Dp.toPixel(imageMargin, textView.getContext()));
                            // a placeholder character carries the image span
                            spannableStringBuilder.insert(imagePosList[imageIndex], " ");
                            spannableStringBuilder.setSpan(imageSpan, imagePosList[imageIndex], imagePosList[imageIndex] + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (imageIndex == lastImageIndex) {
                                applyText(textView, shouldShrinkText, SpannableString.valueOf(spannableStringBuilder));
                            }
                        }
                    });
        }
        // with images, the text is applied once the last image has loaded
        if (lastImageIndex == -1) {
            applyText(textView, shouldShrinkText, SpannableString.valueOf(spannableStringBuilder));
        }
    }

    /**
     * An empty result hides the view rather than leaving a blank visible row.
     */
    static void applyText(@NonNull final TextView textView, final boolean shouldShrinkText, @NonNull final SpannableString spannableString) {
        if (spannableString.length() > 0) {
            if (shouldShrinkText) {
                shrinkTextToFit(textView, spannableString);
            } else {
                textView.setText(spannableString);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    
    public static void setOptionalText(@Nullable TextView textView, @Nullable String optionalText) {
        setOptionalTextWithDim(textView, optionalText, false, false);
    }

    
    public static void setOptionalTextWithFlag(@Nullable TextView textView, @Nullable String optionalText, boolean flag) {
        setOptionalTextWithDim(textView, optionalText, flag, false);
    }

    
    /**
     * flag works as a hide switch: when true the view is hidden even if text is present.
     */
    public static void setOptionalTextWithDim(@Nullable TextView textView, @Nullable String optionalText, boolean flag, boolean dim) {
        if (textView == null) {
            return;
        }
        textView.setAlpha(dim ? 0.3f : 1f);

        // Empty or null text hides the view and leaves its old text in place.
        if (flag || StringUtil.isEmpty(optionalText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(optionalText);
            textView.setVisibility(View.VISIBLE);
        }
    }

    
    /**
     * Nothing is shown for a null or finishing activity.
     */
    public static void showConfirmDialog(@Nullable Activity activity, @NonNull String message, @Nullable final View.OnClickListener confirmListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = CommonDialog.createDialog(
                activity,
                null,
                message,
                activity.getResources().getString(R.string.str_identify),
                null,
                activity.getResources().getString(R.string.str_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the positive button calls the listener, with a null view; any other
                        // button just dismisses.
                        if (which == DialogInterface.BUTTON_POSITIVE && confirmListener != null) {
                            confirmListener.onClick(null);
                        }
                    }
                });

        // Exceptions thrown by show are ignored, so a dialog that cannot be attached does not
        // crash the cart.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    
    public static void showTwoButtonDialog(@Nullable Activity activity, @NonNull String message, @NonNull View.OnClickListener positiveClickListener,
                                           @Nullable View.OnClickListener negativeClickListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Nothing is shown for a null or finishing activity; the dialog has confirm and cancel
        // buttons, and exceptions from show are ignored.
        Dialog dialog = CommonDialog.createDialog(
            activity,
            null,
            message,
            activity.getResources().getString(R.string.str_identify),
            null,
            activity.getResources().getString(R.string.str_cancel),
            (dialog1, which) -> {
                dialog1.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE && negativeClickListener != null) {
                    negativeClickListener.onClick(null);
                } else if (which == DialogInterface.BUTTON_NEGATIVE && positiveClickListener != null) {
                    positiveClickListener.onClick(null);
                }
            });
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    
    public static void showMessageDialog(@Nullable Activity activity, @NonNull String message) {
        showMessageDialogWithCallback(activity, message, null);
    }

    
    public static void showMessageDialogWithCallback(@Nullable Activity activity, @NonNull String message,
                                                     @Nullable final CartPaginationView.MessageDialogCallback callback) {
        // Every message dialog goes through the scrollable variant.
        showScrollableMessageDialog(activity, message, callback);
    }
    
    private static void showScrollableMessageDialog(@Nullable Activity activity, @NonNull String message,
                                                      @Nullable final CartPaginationView.MessageDialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The message is placed in a custom layout, so long text stays inside the dialog instead
        // of stretching it.
        View customView = activity.getLayoutInflater().inflate(com.telvilia.mobile.domain.cart.R.layout.cart_dialog_scrollable_text_layout, null);
        TextView messageTextView = customView.findViewById(com.telvilia.mobile.domain.cart.R.id.cart_dialog_scrollable_text);
        // ScrollingMovementMethod lets the TextView scroll its own content when the text is taller
        // than the view.
        messageTextView.setMovementMethod(new android.text.method.ScrollingMovementMethod());
        messageTextView.setText(message);
        try {
            Popup.with(activity)
                .setContentView(customView)
                .addButton(DialogButtonInfo.create(activity.getResources().getString(R.string.str_identify),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // The callback runs after dismiss and only for the single confirm button.
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }))
                .create()
                .show();
        } catch (Exception ignored) {
        }
    }

    
    /**
     * Error handler passed to the subscription in emitSingleValue; it only writes the error to the
     * debug log.
     */
    @NonNull
    private static final Consumer<Throwable> errorLogger = new Consumer<Throwable>() {
        @Override
        public void accept(@Nullable Throwable error) {
            L.d("test", "call: " + error);
        }
    };

    
    public static void bindThrottledCheckClick(@NonNull CheckBox checkBox, @NonNull Consumer<String> action) {
        RxView.a(checkBox)
                .y0(500L, TimeUnit.MILLISECONDS)
                .H(cartBtnClicked -> {
                    // The action receives an empty string, and the checkbox stops taking clicks
                    // right away; the callback further down the chain on the main thread makes it
                    // clickable again.
                    action.accept("");
                    checkBox.setClickable(false);
                })
                .x(500L, TimeUnit.MILLISECONDS)
                .Z(AndroidSchedulers.mainThread())
                .H(val -> checkBox.setClickable(true))
                .o0();
    }

    
    @SuppressLint("CheckResult")
    public static void bindThrottledClick(@NonNull View view, @NonNull final Consumer<Object> action) {
        RxView.a(view)
                .y0(500L, TimeUnit.MILLISECONDS)
                .p0(action);
    }

    
    /**
     * The whole attribute text is one bullet item, because a single BulletSpan covers its full
     * length.
     */
    @NonNull
    public static CharSequence toBulletedText(@Nullable List<TextAttributeVO> attributeList, int gapWidth) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString borderSpannableString = toSpannableText(attributeList);
        BulletSpan bulletSpan = new BulletSpan(gapWidth);
        borderSpannableString.setSpan(bulletSpan, 0, borderSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(borderSpannableString);
        return spannableStringBuilder;
    }

    // Text offset of each item's image placeholder, counting one character per earlier image; -1 for items without an image.
    private static int[] computeImageOffsets(@NonNull List<TextAttributeVO> attributeList) {
        int[] imagePosList = new int[attributeList.size()];
        int totalInserted = 0;
        for (int i = 0; i < attributeList.size(); ++i) {
            if (attributeList.get(i).getLeftImage() != null) {
                // Example: items [image, "ab"], ["cd"], [image, "e"] give offsets 0, -1 and 5: the
                // first image takes slot 0, then 1 + 2 + 2 = 5 for the second.
                imagePosList[i] = totalInserted++;
            } else {
                imagePosList[i] = -1;
            }
            if (attributeList.get(i).getText() != null) {
                totalInserted += attributeList.get(i).getText().length();
            }
        }
        return imagePosList;
    }

    /**
     * Index of the last item with a left image object, or -1 when no item has one; -1 makes the
     * caller apply the text without waiting.
     */
    private static int findLastImageIndex(@NonNull List<TextAttributeVO> attributeList) {
        int lastImageIndex = -1;
        for (int i = 0; i < attributeList.size(); ++i) {
            if (attributeList.get(i).getLeftImage() != null) {
                lastImageIndex = i;
            }
        }
        return lastImageIndex;
    }

    /**
     * Shrinks the whole text in 0.75 steps, at most three times, until it fits the view's measured
     * width.
     */
    private static void shrinkTextToFit(TextView textView, SpannableString spannableText) {
        if (spannableText == null) {
            return;
        }
        String plainText = spannableText.toString();
        if (StringUtil.isEmpty(plainText)) {
            return;
        }
        int textLength = plainText.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannableText);
        int textWidth = measureTextWidth(ssb, textView.getPaint());
        int attempts = 3;
        // Each pass adds another 0.75 span over the full text, and the scales multiply: 0.75, then
        // about 0.56, then about 0.42. An unmeasured view has width 0, so all three steps run
        // whenever the text has any width.
        while (textView.getMeasuredWidth() < textWidth && attempts > 0) {
            ssb.setSpan(new RelativeSizeSpan(0.75f), 0, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textWidth = measureTextWidth(ssb, textView.getPaint());
            attempts--;
        }
        textView.setText(ssb);
    }

    /**
     * Builds one badge row as a TextView with the row's styled text and an optional 16dp icon to
     * the left, 8dp from the text.
     */
    private static void addBadgeView(@Nullable ViewGroup parentView, @Nullable String badgeType, @Nullable List<TextAttributeVO> row) {
        if (parentView == null || CollectionUtil.isEmpty(row)) {
            return;
        }
        TextView textView = new TextView(parentView.getContext());
        setAttributeTextPlain(textView, row);

        // Icons come from the application context's resources, not from the parent view's context.
        Resources resources = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources();
        Drawable icon = null;
        if (INFO_BADGE.equals(badgeType)) {
            icon = resources.getDrawable(com.telvilia.mobile.design.R.drawable.dc_btn_info_outline_black);
            icon.setBounds(0, 0, WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(16));
        } else if (ERROR_BADGE.equals(badgeType)) {
            icon = resources.getDrawable(com.telvilia.mobile.design.R.drawable.dc_iconbtn_error_red);
            icon.setBounds(0, 0, WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(16));
        }
        // With no known badge type the icon is null, which clears any left drawable.
        textView.setCompoundDrawables(icon, null, null, null);
        textView.setCompoundDrawablePadding(WidgetUtil.dpToPx(8));
        parentView.addView(textView);
    }

    @SuppressLint("CheckResult")
    public static void emitSingleValue(@NonNull Consumer<String> consumer) {
        // The emitted value goes to the given consumer, and any error goes to errorLogger.
        Observable.W("one")
                .Z(Schedulers.b())
                .q0(consumer, errorLogger);
    }

    /**
     * Uses each item's own colour, no HTML line breaks and no context for border-style spans.
     */
    @NonNull
    public static SpannableString toSpannableText(@Nullable final List<TextAttributeVO> attributeList) {
        return buildAttributeText(attributeList, null, false, null);
    }

    
    @NonNull
    public static String getAppString(@StringRes final int stringRes) {
        // Reads from the application context, so the strings follow the app's configuration, not a
        // given activity's.
        return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(stringRes);
    }

    @NonNull
    public static String getAppStringFormatted(@StringRes final int stringRes, @NonNull final Object... args) {
        return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(stringRes, args);
    }

    public static boolean isSmallScreen() {
        Context applicationContext = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
        DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        // Converts the screen height to dp by dividing by densityDpi / 160; for example 640 at 320
        // dpi gives 320dp, which counts as small.
        int screenHeightDp = (int) (DeviceInfoUtil.getScreenHeight(applicationContext) / (displayMetrics.densityDpi / 160f));
        return screenHeightDp <= 320;
    }

    
    public static void setImage(@NonNull ImageView imageView, @Nullable ImageVO imageVO) {
        setImageWithDim(imageView, imageVO, false);
    }

    
    /**
     * A null ImageVO hides the view; otherwise its URL and size go to loadImageWithSize without a
     * label.
     */
    public static void setImageWithDim(@NonNull ImageView imageView, @Nullable ImageVO imageVO, boolean dim) {
        if (imageVO != null) {
            loadImageWithSize(imageView, imageVO.getUrl(), imageVO.getWidth(), imageVO.getHeight(), dim, null, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    
    public static void loadImage(@NonNull ImageView imageView, @Nullable String url, int width, int height, @Nullable ImageDownLoadListener downloadListener) {
        loadImageWithSize(imageView, url, width, height, false, null, downloadListener);
    }

    
    public static void loadImageWithSize(@NonNull final ImageView imageView, @Nullable String url, int width, int height, boolean dim, @Nullable final String label, @Nullable ImageDownLoadListener downloadListener) {
        // An empty URL hides the view and starts no load.
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        // The view is resized only when both sizes are positive and it already has layout params;
        // otherwise its current size stays.
        if (width > 0 && height > 0) {
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = WidgetUtil.dpToPx(width);
                layoutParams.height = WidgetUtil.dpToPx(height);
                imageView.setLayoutParams(layoutParams);
            }
        }
        imageView.setAlpha(dim ? 0.3f : 1f);

        // The label overlay is switched on only when a non-empty label is given.
        ImageLoader.get()
                .load(url)
                .labelEnabled(StringUtil.isNotEmpty(label))
                .label(label)
                .into(imageView, downloadListener);
        // The view is made visible as soon as the load is queued, before the image arrives.
        imageView.setVisibility(View.VISIBLE);
    }

    
    /**
     * Loads without a label and leaves the view's size, opacity and visibility as they are.
     */
    public static void loadImageCompact(@NonNull ImageView imageView, @Nullable ImageVO imageVO) {
        if (imageVO != null) {
            ImageLoader.get()
                    .load(imageVO.getUrl())
                    .labelEnabled(false)
                    .into(imageView, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    
    public static void loadImageWithLabel(@NonNull ImageView imageView, @Nullable ImageVO imageVO, @Nullable String label) {
        if (imageVO != null) {
            loadImageWithSize(imageView, imageVO.getUrl(), imageVO.getWidth(), imageVO.getHeight(), false, label, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    
    /**
     * Concatenates the items' texts in order, skipping null items and empty texts, and gives each
     * piece its own spans. The offset tracks where the current piece starts in the builder.
     */
    @NonNull
    private static SpannableString buildAttributeText(@Nullable final List<TextAttributeVO> attributeList,
                                                      @Nullable final String forceColor,
                                                      final boolean isHtml,
                                                      @Nullable final Context hostContext) {
        SpannableStringBuilder sb = new SpannableStringBuilder("");
        if (CollectionUtil.isEmpty(attributeList)) {
            return SpannableString.valueOf(sb);
        }

        // Colour carries over: an item without its own colour reuses the previous item's colour,
        // starting from black. For example, red "Sale" followed by an uncoloured " 10%" makes both
        // pieces red.
        int currentColor = Color.BLACK;
        int offset = sb.length();

        for (TextAttributeVO attr : attributeList) {
            if (attr == null) {
                continue;
            }
            String text = attr.getText();
            // In HTML mode an item marked as a line break adds a newline in place of its text.
            if (isHtml && attr.isExpectedLineBreak()) {
                text = "\n";
            }
            if (text == null || "".equals(text)) {
                continue;
            }
            // A forced colour overrides every item's colour; an invalid code keeps the current
            // colour.
            if (StringUtil.isNotEmpty(forceColor)) {
                currentColor = WidgetUtil.parseColor(forceColor, currentColor, "CartUtil invalid color code");
            } else if (StringUtil.isNotEmpty(attr.getColor())) {
                currentColor = WidgetUtil.parseColor(attr.getColor(), currentColor, "CartUtil invalid color code");
            }
            boolean isBold = attr.isBold();
            boolean useBorder = attr.isBorder();
            int fontSize = attr.getSize();
            int endIndex = offset + text.length();
            sb.append(text);

            sb.setSpan(new ForegroundColorSpan(currentColor), offset, endIndex, Spanned.SPAN_INTERMEDIATE);
            // A positive size is treated as sp and converted to pixels; zero or less keeps the
            // view's own text size.
            if (fontSize > 0) {
                fontSize = WidgetUtil.spToPx(fontSize);
                sb.setSpan(new AbsoluteSizeSpan(fontSize), offset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isBold) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), offset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Non-bold items get an explicit NORMAL style, so they do not inherit bold from
                // the surrounding view text.
                sb.setSpan(new StyleSpan(Typeface.NORMAL), offset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (attr.isStrikethrough()) {
                sb.setSpan(new StrikethroughSpan(), offset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (useBorder) {
                // The border span receives the converted pixel size when a size was given, or the
                // raw value when it was not.
                sb.setSpan(new BorderSpan(fontSize, currentColor, isBold, attr.isStrikethrough()), offset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextAttributeVO.BorderStyleVO styleVo = attr.getBorderStyle();
            if (styleVo != null) {
                sb.setSpan(
                    new BorderStyleSpan(
                        hostContext,
                        styleVo.getColor(),
                        styleVo.getWidth(),
                        styleVo.getRadius(),
                        styleVo.getPaddingHorizontal(),
                        styleVo.getPaddingVertical(),
                        attr.getColor(),
                        styleVo.isFill(),
                        styleVo.getMarginOffset(),
                        styleVo.getPaddingOffset()
                    ),
                    offset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            // The next piece's spans start where this one ends.
            offset = endIndex;
        }
        return SpannableString.valueOf(sb);
    }

    
    /**
     * Returns the one-line width of the text with its spans applied, or 0 when the text or paint
     * is null.
     */
    public static int measureTextWidth(@Nullable final CharSequence source, @Nullable final TextPaint paint) {
        if (source == null || paint == null) {
            return 0;
        }
        // Half a pixel is added before rounding, so 99.6 becomes 100.1 and rounds to 100.
        float spacing = 0.5f;
        return Math.round(Layout.getDesiredWidth(source, paint) + spacing);
    }

    
    /**
     * Indexes from 0 to size inclusive are accepted, the last one appending; anything else is
     * dropped without an error.
     */
    public static <T> void insertSafely(@NonNull List<T> list, int index, @NonNull T element, @NonNull String tag) {
        if (index < 0 || index > list.size()) {
            return;
        }
        list.add(index, element);
    }

    
    /**
     * Shows the attributes with no hiding, dimming, HTML line breaks or shrinking.
     */
    public static void setAttributeTextPlain(@Nullable final TextView textView, @Nullable final List<TextAttributeVO> attributeList) {
        setAttributeTextWithLineBreak(textView, attributeList, false, false, false);
    }
}
