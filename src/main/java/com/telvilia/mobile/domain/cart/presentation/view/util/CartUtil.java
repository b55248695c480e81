/*
 * Shared view helpers for the cart screen. They build styled text from TextAttributeVO lists and
 * bind it or plain strings into TextViews, with hide, dim and small-screen shrinking rules. They
 * also load images with sizing, tint and latency options, show confirm and message dialogs, and
 * wire click streams. The setTextAttributes variants all funnel into setTextAttributesWithImage,
 * which calls buildAttributeText and ends in applyStyledText; every image binder ends in
 * loadImage. Dimming uses alpha 0.3 against 1.0, and an empty text, list or URL hides the target
 * view.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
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
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.RdsImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.BorderStyleSpan;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.UIAccelerateTool;
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.Sp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class CartUtil {

    @NonNull
    public static Boolean CVS_TOOLTIP_SHOW = false;

    /**
     * Row type values compared by addDrawableRow to pick an info or error start icon; any other
     * type gets no icon.
     */
    public static final String ERROR_BADGE = "error";
    public static final String INFO_BADGE = "info";

    /**
     * labelName becomes the image key, and addLatencyPoint is forwarded so loadImage registers a
     * latency point when it is non-null; a null imageVO only hides the view.
     */
    public static void bindImageWithLatency(ImageView imageView, ImageVO imageVO, String labelName, Map<String, String> addLatencyPoint) {
        if (imageVO != null) {
            loadImage(imageView, imageVO.getUrl(), imageVO.getWidth(), imageVO.getHeight(), false, labelName, null, addLatencyPoint);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Concatenates the attribute texts in order and styles each slice in place, with textLen as
     * the slice start and end as its end. For example "Hi" then "Bob" get spans over 0..2 and
     * 2..5. Null attributes and null or empty texts add nothing, and an empty list returns an
     * empty string.
     */
    public static SpannableString buildAttributeText(Context context, List<TextAttributeVO> textAttributeList, String hookColor, boolean breakLine) {
        SpannableStringBuilder spannableProductText = new SpannableStringBuilder("");
        int textLen = spannableProductText.length();

        if (CollectionUtil.isEmpty(textAttributeList)) {
            return SpannableString.valueOf(spannableProductText);
        }

        // color is not reset per attribute: an attribute without its own color reuses the previous
        // one, starting from black, and an unparsable code also keeps the previous value.
        int color = Color.BLACK;
        boolean isHooking = StringUtil.isNotEmpty(hookColor);

        int end = textLen;
        for (TextAttributeVO attribute : textAttributeList) {
            if (attribute == null) {
                continue;
            }

            String text = attribute.getText();

            // With breakLine on, such an element contributes only a newline character and its own
            // text is dropped, while its styling still applies to that newline.
            if (breakLine && attribute.isExpectedLineBreak()) {
                //element에 expectedLineBreak 가 true이면 개행코드로 교체한다.
                text = "\n";
            }

            if (text == null || "".equals(text)) {
                continue;
            }
            // A non-empty hookColor overrides every attribute's own color.
            if (isHooking) {
                color = WidgetUtil.parseColorOrDefault(hookColor, color, "CartUtil invalid color code");
            } else if (StringUtil.isNotEmpty(attribute.getColor())) {
                color = WidgetUtil.parseColorOrDefault(attribute.getColor(), color, "CartUtil invalid color code");
            }
            boolean isBold = attribute.isBold();
            boolean isBorder = attribute.isBorder();
            int textSize = attribute.getSize();

            end = textLen + text.length();
            spannableProductText.append(text);
            spannableProductText.setSpan(new ForegroundColorSpan(color), textLen, end, Spanned.SPAN_INTERMEDIATE);

            // Sizes are given in sp and converted to px; zero or negative adds no size span, and
            // that raw value is what BorderSpan receives below.
            if (textSize > 0) {
                textSize = Sp.toPx(textSize, context);
                spannableProductText.setSpan(new AbsoluteSizeSpan(textSize), textLen, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (isBold) {
                spannableProductText.setSpan(new StyleSpan(Typeface.BOLD), textLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableProductText.setSpan(new StyleSpan(Typeface.NORMAL), textLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (attribute.isStrikethrough()) {
                spannableProductText.setSpan(new StrikethroughSpan(), textLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // BorderSpan takes the already converted px size, so this must stay after the size
            // step above.
            if (isBorder) {
                spannableProductText.setSpan(new BorderSpan(textSize, color, isBold, attribute.isStrikethrough()), textLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            TextAttributeVO.BorderStyleVO textAttributeStyle = attribute.getBorderStyle();
            if (textAttributeStyle != null) {
                spannableProductText.setSpan(
                        new BorderStyleSpan(
                                context,
                                textAttributeStyle.getColor(),
                                textAttributeStyle.getWidth(),
                                textAttributeStyle.getRadius(),
                                textAttributeStyle.getPaddingHorizontal(),
                                textAttributeStyle.getPaddingVertical(),
                                attribute.getColor(),
                                textAttributeStyle.isFill(),
                                textAttributeStyle.getMarginOffset(),
                                textAttributeStyle.getPaddingOffset()
                        ),
                        textLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            // Moving the start to this slice's end keeps the next attribute's spans from
            // overlapping this one.
            textLen = end;
        }

        return SpannableString.valueOf(spannableProductText);
    }

    /**
     * Rounds up by adding 0.5 before Math.round: a desired width of 10.2 px gives 11, and an exact
     * 10.0 also gives 11. Null text or paint measures 0.
     */
    public static int measureTextWidth(CharSequence text, TextPaint paint) {
        if (text == null || paint == null) {
            return 0;
        }
        return Math.round(Layout.getDesiredWidth(text, paint) + 0.5f);
    }

    /*
     *index가 list 범위 안에 있을 때만 지정한 위치에 아이템 삽입하기
     */
    public static void insertItemSafely(final List list, final int index, final Object object, final String TAG) {
        // An index equal to size appends: for a 3-item list, index 3 adds at the end, while index
        // 4 or -1 is silently ignored.
        if (index < 0 || index > list.size()) {
            return;
        }
        list.add(index, object);
    }

    public static void setTextAttributes(TextView textView, List<TextAttributeVO> textAttributeList) {
        setTextAttributesWithBreak(textView, textAttributeList, false, false, false);
    }

    public static void setTextAttributesWithAlpha(TextView textView, List<TextAttributeVO> textAttributeList, boolean keepHidden, boolean keepAlpha) {
        setTextAttributesWithBreak(textView, textAttributeList, keepHidden, keepAlpha, false);
    }

    public static void setTextAttributesWithBreak(TextView textView, List<TextAttributeVO> textAttributeList, boolean keepHidden, boolean keepAlpha, boolean breakLine) {
        setTextAttributesWithImage(textView, textAttributeList, keepHidden, keepAlpha, breakLine, false);
    }

    /**
     * Hidden when keepHidden is set or the list is empty. Otherwise builds the styled text and, if
     * the first attribute has a left image URL, loads that bitmap before showing the text; without
     * one the text is shown right away.
     */
    public static void setTextAttributesWithImage(TextView textView, List<TextAttributeVO> textAttributeList, boolean keepHidden, boolean keepAlpha, boolean breakLine, boolean isSmallScreen) {
        if (textView == null) {
            return;
        }

        if (keepHidden || CollectionUtil.isEmpty(textAttributeList)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // Alpha 0.3 when keepAlpha, otherwise reset to 1.0.
        textView.setAlpha((keepAlpha ? 0.3f : 1.0f));
        SpannableString spannableProductText = buildAttributeText(textView.getContext(), textAttributeList, null, breakLine);
        // Only the first attribute's left image is used; images on later attributes are ignored.
        ImageVO leftImage = textAttributeList.get(0).getLeftImage();
        if (leftImage != null && !StringUtil.isEmpty(leftImage.getUrl())) {
            SpannableStringBuilder spannableImageText = new SpannableStringBuilder();
            // Two leading spaces: the image span covers the first one, and the second separates
            // the image from the text.
            spannableImageText.append("  ").append(spannableProductText);
            SpannableString spannedImageText = SpannableString.valueOf(spannableImageText);
            // The bitmap arrives asynchronously and the text is set only inside the callback;
            // low-memory devices decode it as RGB_565 instead of ARGB_8888.
            ImageLoader.with(textView.getContext()).load(leftImage.getUrl())
                    .asBitmap()
                    .format(((DeviceInfoSharedPref.isLowMemoryDevice()) ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888).ordinal())
                    .fitCenter()
                    .into(bitmap -> applyLeadingImage(textView, leftImage, spannedImageText, isSmallScreen, spannableProductText, bitmap));
        } else {
            applyStyledText(textView, isSmallScreen, spannableProductText);
        }

    }

    /**
     * Sizes the drawable from the image's dp width and height, tints it when a tint color is
     * given, and places it over the first placeholder space. A null bitmap falls back to the text
     * without the placeholder spaces.
     */
    private static void applyLeadingImage(TextView textView, ImageVO leftImage, SpannableString spannedImageText, boolean isSmallScreen,
                                          SpannableString spannableProductText, Bitmap bitmap) {
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
            drawable.setBounds(
                    0,
                    0,
                    Dp.toPx(textView.getContext(), leftImage.getWidth()),
                    Dp.toPx(textView.getContext(), leftImage.getHeight())
            );
            if (leftImage.getTintColor() != null) {
                int imageColor = WidgetUtil.parseColor(leftImage.getTintColor());
                drawable.setTint(imageColor);
            }
            RdsImageSpan leftImageSpan = new RdsImageSpan(drawable, RdsImageSpan.Position.TEXT_BOUND_CENTER, 0, 0);
            spannedImageText.setSpan(leftImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            applyStyledText(textView, isSmallScreen, spannedImageText);
        } else {
            applyStyledText(textView, isSmallScreen, spannableProductText);
        }
    }

    /**
     * Empty text hides the view; on small screens the text goes through applyShrinkingText instead
     * of a direct setText.
     */
    private static void applyStyledText(TextView textView, boolean isSmallScreen, SpannableString spannableProductText) {
        if (spannableProductText.length() > 0) {
            if (isSmallScreen) {
                applyShrinkingText(textView, spannableProductText);
            } else {
                textView.setText(spannableProductText);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setTextOrHide(TextView view, String text) {
        setTextOrHideWithAlpha(view, text, false, false);
    }

    public static void setTextOrHideWithFlag(TextView view, String text, boolean keepHidden) {
        setTextOrHideWithAlpha(view, text, keepHidden, false);
    }

    /**
     * Alpha is applied even when the view ends up hidden, so dimming and visibility are set
     * independently.
     */
    public static void setTextOrHideWithAlpha(TextView view, String text, boolean keepHidden, boolean keepAlpha) {
        if (view == null) {
            return;
        }

        view.setAlpha((keepAlpha ? 0.3f : 1.0f));

        if (keepHidden || StringUtil.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns without showing when the activity is null or finishing. The dialog has no title, a
     * cart-specific positive label and a shared cancel label.
     */
    public static void showConfirmDialog(Activity activity, String message,
                                         final View.OnClickListener cancelListener, final View.OnClickListener okListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Dismisses first, then calls the matching listener with a null View, so listeners must
        // not use their argument; other buttons only dismiss.
        DialogInterface.OnClickListener callback = (dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE && okListener != null) {
                okListener.onClick(null);
            } else if (which == DialogInterface.BUTTON_NEGATIVE && cancelListener != null) {
                cancelListener.onClick(null);
            }
        };
        Dialog alertDialog = CommonDialog.createDialog(activity, null, message,
                activity.getResources().getString(R.string.cart_delete_popup_selected_confirm_btn_positive), null,
                activity.getResources().getString(com.telvilia.mobile.commonui.R.string.str_cancel), callback);

        // Any exception while showing is swallowed, so callers get no signal of a failed show.
        try {
            TouchHookDispatcher.showDialog(alertDialog);
        } catch (Exception ignored) {
        }
    }

    public static void showMessageDialog(Activity activity, String message) {
        showMessageDialogWithCallback(activity, message, null);
    }

    public static void showMessageDialogWithCallback(Activity activity, String message, final MessageDialogCallback messageDialogCallback) {
        showScrollableDialog(activity, message, messageDialogCallback);
    }

    private static void showScrollableDialog(Activity activity, String message, final MessageDialogCallback messageDialogCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View contentView = activity.getLayoutInflater().inflate(R.layout.cart_dialog_scrollable_text_layout, null);
        TextView textView = contentView.findViewById(R.id.cart_dialog_scrollable_text);
        // ScrollingMovementMethod lets a long message scroll inside the custom layout.
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setText(message);
        try {
            // Only a right confirm button exists; it dismisses the popup and then calls the
            // callback if one was given, and failures while showing are swallowed.
            TouchHookDispatcher.showDialog(Popup.builder(activity)
                    .setView(contentView)
                    .setRightButton(DialogButtonInfo.createPrimaryTextButton(
                            activity.getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify),
                            (dialog, which) -> {
                                dialog.dismiss();
                                if (messageDialogCallback != null) {
                                    messageDialogCallback.onClickConfirmButton();
                                }
                            }))
                    .create());
        } catch (Exception ignored) {
        }
    }

    /**
     * The consumer receives an empty string and the view is made unclickable at once; a later
     * stage of the chain makes it clickable again, with 500 ms passed to both timed stages.
     */
    public static void bindDebouncedClick(View view, Consumer<Object> consumer) {
        RxView.a(view)
                .U0(500, TimeUnit.MILLISECONDS).H((Unit t) -> {
            consumer.accept("");
            view.setClickable(false);
        }).w(500, TimeUnit.MILLISECONDS).r0(AndroidSchedulers.mainThread()).H((Unit t) -> view.setClickable(true)).subscribe();
    }

    public static void bindClick(View view, Consumer<Object> consumer) {
        bindClickWithDelay(view, consumer, 500);
    }

    /**
     * Binding happens only while UIAccelerateTool reports enabled; otherwise nothing is attached,
     * and bindClick inherits this rule with a 500 ms value.
     */
    public static void bindClickWithDelay(View view, Consumer<Object> consumer, long delay) {
        if (!UIAccelerateTool.isEnabled()) {
            return;
        }
        RxView.a(view)
                .U0(delay, TimeUnit.MILLISECONDS).subscribe(consumer);
    }

    /**
     * Wraps the whole attribute text in one BulletSpan with the given gap, so the result renders
     * as a single bulleted item.
     */
    public static CharSequence buildBulletText(Context context, List<TextAttributeVO> textVoList, int gapWidth) {
        SpannableStringBuilder bulletText = new SpannableStringBuilder();
        final SpannableString text = buildSpannableText(context, textVoList);
        text.setSpan(new BulletSpan(gapWidth), 0, text.length(), 33);
        bulletText.append(text);
        return bulletText;
    }

    public static SpannableString buildSpannableText(Context context, List<TextAttributeVO> textVoList) {
        return CartUtil.buildAttributeText(context, textVoList, null, false);
    }

    /**
     * Shrinks in up to three rounds while the text is wider than the view's measured width. Each
     * round adds another RelativeSizeSpan(0.75) over the full text, and the spans compound: sizes
     * go to 75%, about 56% and about 42%.
     */
    private static void applyShrinkingText(TextView textView, SpannableString spannableProductText) {
        // 축소되었을 때 출력이 가능한 길이인지 확인 및 일정한 스케일로 축소하도록
        // 축소비율을 테스트하여 사용자가 볼 수 있는 여지를 줌.

        if (spannableProductText == null) {
            return;
        }

        String productText = spannableProductText.toString();

        if (StringUtil.isEmpty(productText)) {
            return;
        }

        final int length = productText.length();

        SpannableStringBuilder testSpannable = new SpannableStringBuilder(spannableProductText);
        int widthMeasured = measureTextWidth(testSpannable, textView.getPaint());

        int maximumShrink = 3; // 3단계 정도의 축소 허용.
        // Width is re-measured after each span; a view not yet measured reads width 0 and so takes
        // all three rounds.
        while (textView.getMeasuredWidth() < widthMeasured && maximumShrink > 0) {
            testSpannable.setSpan(new RelativeSizeSpan(0.75f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            widthMeasured = measureTextWidth(testSpannable, textView.getPaint());
            --maximumShrink;
        }

        textView.setText(testSpannable);
    }

    public static void bindImage(ImageView imageView, ImageVO imageVO) {
        bindImageWithDim(imageView, imageVO, false);
    }

    /**
     * A tint is applied when tintColor is set and otherwise cleared, so a tint set earlier on this
     * view is removed.
     */
    public static void bindImageWithDim(ImageView imageView, ImageVO imageVO, boolean grey) {
        if (imageVO != null) {
            bindImageWithKey(imageView, imageVO.getUrl(), imageVO.getWidth(), imageVO.getHeight(), grey, null, null);
            if (!TextUtils.isEmpty(imageVO.getTintColor())) {
                imageView.setImageTintList(ColorStateList.valueOf(WidgetUtil.parseColor(imageVO.getTintColor())));
            } else {
                imageView.setImageTintList(null);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void bindImageWithListener(ImageView imageView, String imageUrl, int width, int height, ImageDownLoadListener imageDownLoadListener) {
        bindImageWithKey(imageView, imageUrl, width, height, false, null, imageDownLoadListener);
    }

    public static void bindImageWithKey(ImageView iv, String url, int width, int height, boolean grey, final String imageKey, final ImageDownLoadListener imageDownLoadListener) {
        loadImage(iv, url, width, height, grey, imageKey, imageDownLoadListener, null);
    }

    /**
     * An empty URL hides the view and starts no load. Otherwise the view is sized, dimmed, loaded
     * through one of three paths and then made visible.
     */
    public static void loadImage(ImageView iv, String url, int width, int height, boolean grey, final String imageKey, final ImageDownLoadListener imageDownLoadListener, Map<String, String> attachLatencyPoint) {
        if (StringUtil.isEmpty(url)) {
            iv.setVisibility(View.GONE);
            return;
        }
        // Width and height are in dp and are applied only when both are positive and layout params
        // exist; for example, 40 by 40 becomes dpToPx(40) on each side.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = WidgetUtil.dpToPx(width);
                layoutParams.height = WidgetUtil.dpToPx(height);
                iv.setLayoutParams(layoutParams);
            }
        }
        iv.setAlpha((grey ? 0.3f : 1.0f));

        // With the preloading test on, keyed images go through CartImageCacheService at IMMEDIATE
        // priority with metric refill. Unkeyed images load at LOW priority without latency
        // tracking or loading data.
        if (CommonABTestMap.enhanceCartImagePreloading()) {
            if (StringUtil.isNotEmpty(imageKey)) {
                CartImageCacheService.INSTANCE.createImageOption(url, imageKey)
                        .refillImageMetrics(true)
                        .priority(Priority.IMMEDIATE)
                        .into(iv, imageDownLoadListener);
            } else {
                ImageLoader.getInstance().load(url)
                        .isTrackingLatency(false)
                        .key(imageKey)
                        .priority(Priority.LOW)
                        .notifyWithLoadingData(false)
                        .into(iv, imageDownLoadListener);
            }
        } else {
            // Otherwise a non-empty key turns on latency tracking and loading-data notification,
            // and raises priority from NORMAL to IMMEDIATE.
            ImageLoader.getInstance()
                    .load(url)
                    .isTrackingLatency(StringUtil.isNotEmpty(imageKey))
                    .key(imageKey)
                    .priority(StringUtil.isNotEmpty(imageKey) ? Priority.IMMEDIATE : Priority.NORMAL)
                    .notifyWithLoadingData(StringUtil.isNotEmpty(imageKey))
                    .into(iv, imageDownLoadListener);
        }

        // The point is registered whenever the map is given, even when imageKey is null or empty.
        if (attachLatencyPoint != null) {
            LatencyManager.getInstance().addImageMeasurementPoint(imageKey, url, iv, attachLatencyPoint);
        }

        // Set right after the load starts, so visibility does not wait for the download.
        iv.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike bindImageWithDim, an empty tint color clears an earlier tint only when the feature
     * flag is on; otherwise the previous tint stays.
     */
    public static void bindImageWithTintListener(ImageView imageView, ImageVO imageVO, ImageDownLoadListener downListener) {
        if (imageVO != null) {
            bindImageWithKey(imageView, imageVO.getUrl(), imageVO.getWidth(), imageVO.getHeight(), false, null, downListener);
            if (!TextUtils.isEmpty(imageVO.getTintColor())) {
                imageView.setImageTintList(ColorStateList.valueOf(WidgetUtil.parseColor(imageVO.getTintColor())));
            } else {
                if (FeatureControl.isEnabled("MPA-4738")) {
                    imageView.setImageTintList(null);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    /**
     * Values reach onNext through an RxJava chain, and errors are routed to logError.
     */
    public static void postDefaultEvent(Consumer<? super String> onNext) {
        Observable.l0("one")
                .r0(Schedulers.d())
                .subscribe(onNext, CartUtil::logError);
    }

    private static void logError(Throwable throwable) {
        L.d("CartUtil", "call: " + throwable);
    }

    /**
     * Resolves through the application context held by ModuleManager, so no Activity is needed;
     * getFormattedString works the same way with arguments.
     */
    public static String getStringResource(int resourceId) {
        return ((Context) ModuleManager.get(CommonModule.APPLICATION_CONTEXT)).getString(resourceId);
    }

    /**
     * Converts the screen width from px to dp by dividing by densityDpi / 160. For example, 480 px
     * at 240 dpi is 320 dp and counts as small, while 1080 px at 480 dpi is 360 dp and does not.
     */
    public static boolean isSmallScreen() {
        Context context = (Context) ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int deviceWidthDp = (int) (DeviceInfoUtil.getScreenWidth(context) / (metrics.densityDpi / 160f));
        return deviceWidthDp <= 320;
    }

    public static String getFormattedString(int resourceId, Object... args) {
        return ((Context) ModuleManager.get(CommonModule.APPLICATION_CONTEXT)).getString(resourceId, args);
    }

    /**
     * Clears old rows and adds one TextView per non-empty row; the container is hidden when the
     * list is empty or null.
     */
    public static void bindMessageRows(ViewGroup container, String type, List<List<TextAttributeVO>> textAttributeRows) {
        container.removeAllViews();

        if (CollectionUtil.isNotEmpty(textAttributeRows)) {
            for (List<TextAttributeVO> row : textAttributeRows) {
                addDrawableRow(container, type, row);
            }

            // Counts every added TextView, including ones setTextAttributes hid, so a row whose
            // texts are all empty still makes the container visible.
            if (container.getChildCount() == 0) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Empty rows are skipped. The text comes from setTextAttributes, and the type adds a 16 dp
     * info or error icon at the start with 8 dp padding; other types leave the start empty.
     */
    private static void addDrawableRow(ViewGroup parent, String type, List<TextAttributeVO> attributeList) {
        if (parent == null || CollectionUtil.isEmpty(attributeList)) {
            return;
        }

        TextView diffRow = new TextView(parent.getContext());
        setTextAttributes(diffRow, attributeList);

        Resources resources = parent.getContext().getApplicationContext().getResources();
        Drawable start = null;
        if (INFO_BADGE.equals(type)) {
            start = resources.getDrawable(com.telvilia.mobile.design.R.drawable.dc_btn_info_outline_black);
            start.setBounds(0, 0, WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(16));
        } else if (ERROR_BADGE.equals(type)) {
            start = resources.getDrawable(com.telvilia.mobile.design.R.drawable.dc_iconbtn_error_red);
            start.setBounds(0, 0, WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(16));
        }

        diffRow.setCompoundDrawables(start, null, null, null);
        diffRow.setCompoundDrawablePadding(WidgetUtil.dpToPx(8));
        parent.addView(diffRow);
    }
}
