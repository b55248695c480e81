/*
 * Static helpers for the checkout screens: they build layered rounded Drawables from color
 * strings, append or replace URL query parameters, join TextAttributeVO lists into strings and
 * bind them to buttons and edit fields, and do logging and small checks. Each layered drawable
 * puts a filled back layer in the first color under an upper layer inset by 1dp (or by a given
 * Rect), which leaves a rim of the first color visible where the upper layer is opaque. The
 * list-based text binders go through joinTexts and hide the view with GONE when the joined text is
 * empty. Errors go to ErrorCollectorFacade under the "checkout" tag through logException and
 * logErrorWithMessage, which other helpers and CloneUtil call. The class holds no state.
 */
package com.telvilia.mobile.domain.order.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;

import java.net.URI;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckoutUtils {
    /**
     * Does nothing when either argument is null, so callers can pass an optional drawable without
     * checking it first.
     */
    public static void applyBackground(View view, Drawable drawable) {
        if (view != null && drawable != null) {
            view.setBackground(drawable);
        }
    }

    public static String appendQueryParams(String url, List<String> addParams) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String result = url;

        if (addParams != null && addParams.size() != 0) {
            try {
                final URI uri = new URI(url);
                final String oldQuery = uri.getQuery();
                final StringBuilder newQuery = new StringBuilder();
                for (int i = 0; i < addParams.size(); i++) {
                    newQuery.append(addParams.get(i));
                    if (i != addParams.size() - 1) {
                        newQuery.append("&");
                    }
                }
                // Rebuilding through the five-argument URI constructor places the merged query
                // before the fragment. When the old query is null or empty, no leading '&' is
                // added.
                final URI newUri = new URI(uri.getScheme(),
                        uri.getAuthority(),
                        uri.getPath(),
                        TextUtils.isEmpty(oldQuery) ? newQuery.toString() : oldQuery + "&" + newQuery.toString(),
                        uri.getFragment());
                result = newUri.toString();
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * Sets the same color on every element in place and returns the same list instance. Nothing
     * changes unless fontColor passes isHexColor, so "red" or "#FFF" leaves the list as it was.
     */
    public static List<TextAttributeVO> applyTextColor(List<TextAttributeVO> textAttributeVOList, String fontColor) {
        if (textAttributeVOList != null && textAttributeVOList.size() > 0
                && CheckoutUtils.isHexColor(fontColor)) {
            for (TextAttributeVO textAttributeVO : textAttributeVOList) {
                textAttributeVO.setColor(fontColor);
            }
        }

        return textAttributeVOList;
    }

    /**
     * Uses find(), so a match anywhere in the string counts: regex "\\d" matches "ab1c". Anchor
     * the regex with ^ and $ to require a whole-string match. The pattern is compiled again on
     * each call.
     */
    public static boolean matchesPattern(String regex, String validateString) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(validateString);
        if (matcher.find()) {
            return true;
        }
        return false;
    }


    /**
     * Reports the exception message together with the stack trace of its cause, not of the
     * exception itself, under the "checkout" tag. A null exception is ignored.
     */
    public static void logException(Exception e) {
        if (e != null) {
            ErrorCollectorFacade.logError(e.getMessage(), Log.getStackTraceString(e.getCause()), "checkout", "");
        }
    }

    /**
     * With an exception, logs like logException but attaches message. Without one, it logs message
     * alone only if message is non-empty, so a null exception with an empty message logs nothing.
     */
    public static void logErrorWithMessage(Exception e, String message) {
        if (e != null) {
            ErrorCollectorFacade.logError(e.getMessage(), Log.getStackTraceString(e.getCause()), "checkout", message);
        } else if (!TextUtils.isEmpty(message)) {
            ErrorCollectorFacade.logError("", "", "checkout", message);
        }
    }

    /**
     * Logs a message with no exception. An empty message is dropped by logErrorWithMessage.
     */
    public static void logMessage(String message) {
        logErrorWithMessage(null, message);
    }

    /**
     * Builds a rounded fill of backgroundColor below a top-to-bottom linear gradient from
     * gradientStartColor to gradientEndColor. The gradient layer is inset 1dp on every side, so
     * backgroundColor shows as a 1dp rim. radius is in dp and is converted for each corner value.
     */
    @NonNull
    public static Drawable createRoundedGradientDrawable(@Nullable String backgroundColor, @Nullable String gradientStartColor,
                                                         @Nullable String gradientEndColor, float radius) {

        // RoundRectShape takes eight outer radii, an x and y pair for each corner, so repeating
        // the converted radius rounds all four corners equally. The null inset and inner radii
        // give a solid shape.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius),
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius),
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius),
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius)
        }, null, null);

        RoundRectShape strokeRoundShape = new RoundRectShape(new float[]{
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius),
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius),
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius),
                WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius)
        }, null, null);

        ShapeDrawable background = new ShapeDrawable();
        background.setShape(roundRectShape);
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(WidgetUtil.parseColor(backgroundColor));

        GradientDrawable foreground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        WidgetUtil.parseColor(gradientStartColor),
                        WidgetUtil.parseColor(gradientEndColor)
                });
        foreground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The gradient needs its own corner radius because GradientDrawable does not use the
        // RoundRectShape. Without it, the inner layer would have square corners over the rounded
        // rim.
        foreground.setCornerRadius(WidgetUtil.dpToPixelFloat(radius));

        LayerDrawable shape = new LayerDrawable(new Drawable[]{background, foreground});
        // Layer index 1 is the gradient; insetting it by 1dp on the left, top, right and bottom
        // exposes the background fill as the border.
        shape.setLayerInset(1, WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1));

        return shape;
    }

    /**
     * Uses the same layering as createRoundedGradientDrawable, but takes the eight corner radii
     * directly and uses them as pixels, so each corner can differ. The gradient layer here gets no
     * corner radius of its own.
     */
    @NonNull
    public static Drawable createRadiusGradientDrawable(@Nullable String backgroundColor, @Nullable String gradientStartColor,
                                                        @Nullable String gradientEndColor, float[] radius) {

        // RoundRectShape reads eight values, an x,y pair per corner starting at top-left and going
        // clockwise. It throws when given a non-null array with fewer than eight entries.
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);

        ShapeDrawable background = new ShapeDrawable();
        background.setShape(roundRectShape);
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(WidgetUtil.parseColor(backgroundColor));

        GradientDrawable foreground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        WidgetUtil.parseColor(gradientStartColor),
                        WidgetUtil.parseColor(gradientEndColor)
                });
        foreground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        LayerDrawable shape = new LayerDrawable(new Drawable[]{background, foreground});
        shape.setLayerInset(1, WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1));

        return shape;
    }

    /**
     * Draws three rounded fills with one radius: color1 at the back, then color2 and color3, each
     * inset 1dp. Layers 1 and 2 share the same inset and shape, so an opaque color3 layer covers
     * color2 and the result shows color3 inside a 1dp color1 rim. It is used only for the pressed
     * state.
     */
    private static Drawable createThreeLayerDrawable(String color1, String color2, String color3, float radius) {
        RoundRectShape rectShape1 = new RoundRectShape(new float[]{WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius)}, null, null);
        RoundRectShape rectShape2 = new RoundRectShape(new float[]{WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius)}, null, null);

        ShapeDrawable background = new ShapeDrawable();
        background.setShape(rectShape1);
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(WidgetUtil.parseColor(color1));

        ShapeDrawable foreground = new ShapeDrawable();
        foreground.setShape(rectShape2);
        foreground.getPaint().setStyle(Paint.Style.FILL);
        foreground.getPaint().setColor(WidgetUtil.parseColor(color2));

        ShapeDrawable foreground2 = new ShapeDrawable();
        foreground2.setShape(rectShape2);
        foreground2.getPaint().setStyle(Paint.Style.FILL);
        foreground2.getPaint().setColor(WidgetUtil.parseColor(color3));

        LayerDrawable shape = new LayerDrawable(new Drawable[]{background, foreground, foreground2});
        shape.setLayerInset(1, WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1));
        shape.setLayerInset(2, WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1));
        return shape;
    }

    /**
     * color1 fills the whole rounded area and color2 fills it again inset by 1dp. The result is a
     * color2 body with a 1dp color1 border; radius is in dp.
     */
    @NonNull
    public static Drawable createTwoLayerDrawable(String color1, String color2, float radius) {
        RoundRectShape rectShape1 = new RoundRectShape(new float[]{WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius)}, null, null);
        RoundRectShape rectShape2 = new RoundRectShape(new float[]{WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius), WidgetUtil.dpToPixelFloat(radius)}, null, null);

        ShapeDrawable background = new ShapeDrawable();
        background.setShape(rectShape1);
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(WidgetUtil.parseColor(color1));

        ShapeDrawable foreground = new ShapeDrawable();
        foreground.setShape(rectShape2);
        foreground.getPaint().setStyle(Paint.Style.FILL);
        foreground.getPaint().setColor(WidgetUtil.parseColor(color2));

        LayerDrawable shape = new LayerDrawable(new Drawable[]{background, foreground});
        shape.setLayerInset(1, WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1), WidgetUtil.dpToPixelFloat(1));
        return shape;
    }

    /**
     * Works like createTwoLayerDrawable, but takes per-corner radii as eight pixel values and a
     * caller-chosen pixel inset for the upper layer, so the color1 border can differ per side. For
     * example, Rect(0, 2, 0, 2) shows color1 only as 2px strips at top and bottom.
     */
    @NonNull
    public static Drawable createInsetLayerDrawable(@Nullable String color1, @Nullable String color2, @NonNull Rect insetRect, float[] radius) {
        RoundRectShape rectShape1 = new RoundRectShape(radius, null, null);
        RoundRectShape rectShape2 = new RoundRectShape(radius, null, null);

        ShapeDrawable background = new ShapeDrawable();
        background.setShape(rectShape1);
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(WidgetUtil.parseColor(color1));

        ShapeDrawable foreground = new ShapeDrawable();
        foreground.setShape(rectShape2);
        foreground.getPaint().setStyle(Paint.Style.FILL);
        foreground.getPaint().setColor(WidgetUtil.parseColor(color2));

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, foreground});
        layerDrawable.setLayerInset(1, insetRect.left, insetRect.top, insetRect.right, insetRect.bottom);
        return layerDrawable;
    }

    /**
     * While pressed, this shows color3 inside a color1 rim; otherwise it shows color2 inside the
     * same rim. States are matched in the order they are added, and the empty state set matches
     * anything. That entry must stay last, or the pressed entry would never be chosen.
     */
    @NonNull
    public static Drawable createPressedStateDrawable(@Nullable String color1, @Nullable String color2, @Nullable String color3, float radius) {
        StateListDrawable list = new StateListDrawable();
        list.addState(new int[]{android.R.attr.state_pressed}, createThreeLayerDrawable(color1, color2, color3, radius));
        list.addState(new int[]{}, createTwoLayerDrawable(color1, color2, radius));

        return list;
    }

    /**
     * Looks up a string through the application context taken from ModuleManager. Any exception
     * during the lookup, such as Resources.NotFoundException for an unknown id, is swallowed and
     * "" is returned.
     */
    @Nullable
    public static String getResourceString(@NonNull int resourceId) {
        String result = "";
        try {
            result = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getString(resourceId);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Concatenates the list's texts in order, skipping null elements and null or empty texts. With
     * lineBreak true, an element flagged isExpectedLineBreak contributes "\n" instead of its own
     * text. Example: texts "Total", a break-flagged element with text "", and "10" give
     * "Total\n10" with lineBreak true and "Total10" with false. Null or empty input gives "".
     */
    public static String joinTexts(@Nullable List<TextAttributeVO> textAttributeVOs, boolean lineBreak) {
        if (textAttributeVOs == null || textAttributeVOs.size() < 1) {
            return "";
        }
        String result = "";
        for (TextAttributeVO attributeVO : textAttributeVOs) {
            if (attributeVO == null) {
                continue;
            }

            String text = attributeVO.getText();
            // The substitution happens before the empty check, so a break element counts even when
            // its own text is empty.
            if (lineBreak && attributeVO.isExpectedLineBreak())
                text = "\n";

            if (text == null || "".equals(text)) {
                continue;
            }
            result += text;
        }
        return result;
    }

    /**
     * When view is an EditText, compares the touch coordinates against the view's rectangle from
     * getLocationInWindow and hides the soft keyboard via the view's window token if the touch is
     * outside. Null or non-EditText views are ignored. Any exception, for example from a null
     * event or activity, is logged rather than thrown.
     */
    public static void hideKeyboardOnOutsideTouch(MotionEvent event, View view, Activity activity) {
        try {
            if (view != null && view instanceof EditText) {
                int[] editLocation = {0, 0};
                // getLocationInWindow fills in the x and then the y of the view's top-left corner;
                // adding width and height gives the opposite corner.
                view.getLocationInWindow(editLocation);
                int startX = editLocation[0];
                int startY = editLocation[1];
                int endX = startX + view.getWidth();
                int endY = startY + view.getHeight();
                if (!(event.getRawX() >= startX && event.getRawX() <= endX && event.getY() >= startY && event.getRawY() <= endY)) {
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                    IBinder imm = view.getWindowToken();
                    ((InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(imm, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception ex) {
            CheckoutUtils.logException(ex);
        }
    }

    /**
     * Accepts a string that starts with '#', is at least seven characters long and contains only
     * hex digits once the '#' characters are removed. "#FF00AA" and "#80FF00AA" pass; "#FFF",
     * "FF00AA" and "#GG0000" fail.
     */
    public static boolean isHexColor(String colorCode) {
        if (!TextUtils.isEmpty(colorCode) && colorCode.startsWith("#") && colorCode.length() >= 7) {
            colorCode = colorCode.replace("#", "");
            return colorCode.matches("[a-fA-F0-9]+");
        } else {
            return false;
        }
    }

    /**
     * Returns true when PackageManager knows packageName. A null or empty name returns false
     * without a lookup, and NameNotFoundException becomes false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean result = false;
        if (packageName != null && !"".equals(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                if (pm.getApplicationInfo(packageName, 0) != null) {
                    result = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // package not found
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns true for a null or empty list, or when the first element's text is null or empty.
     * Only the first element is checked, so later non-empty texts do not matter.
     */
    public static boolean isFirstTextEmpty(List<TextAttributeVO> textAttributeVOList) {
        if (textAttributeVOList == null) {
            return true;
        }
        return textAttributeVOList.size() > 0 ? TextUtils.isEmpty(textAttributeVOList.get(0).getText()) : true;
    }

    /**
     * Replaces the value of the first "addParam=" occurrence with paramValue and keeps everything
     * before it and everything from the next '&' onward. The old value runs to that '&' or to the
     * end of url. Example: "p?a=1&b=2" with ("a","9") gives "p?a=9&b=2". If the parameter is
     * absent, url is returned unchanged and nothing is added. An empty url or paramValue also
     * returns url as is.
     */
    public static String replaceQueryParam(String url, String addParam, String paramValue) {
        String result = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramValue)) {
            StringBuilder sb = new StringBuilder();
            int queryStPos = url.indexOf(addParam + "=");
            if (queryStPos != -1) {
                sb.append(url.substring(0, queryStPos));
                sb.append(addParam + "=");
                sb.append(paramValue);
                int lastQueryPos = url.indexOf("&", queryStPos);
                if (lastQueryPos != -1) {
                    sb.append(url.substring(lastQueryPos));
                }
                result = sb.toString();
            }
        }
        return result;
    }

    /**
     * Sends the event through the FluentLogger singleton; null events are ignored.
     */
    public static void logEvent(EventModel eventModel) {
        if (eventModel != null) {
            FluentLogger.getInstance().withEvent(eventModel).send();
        }
    }

    /**
     * Shows the button with the joined text, or hides it with GONE when there is nothing to show.
     * The button's text is left as it was when it is hidden.
     */
    public static void bindButtonText(@Nullable List<TextAttributeVO> textAttributeVOList, Button button, boolean lineBreak) {
        String text = joinTexts(textAttributeVOList, lineBreak);
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a ready string despite the parameter name. A non-empty string is set and the field is
     * shown; empty or null hides the field with GONE.
     */
    public static void bindEditText(@Nullable String textAttributeVOList, EditText editText) {
        if (!TextUtils.isEmpty(textAttributeVOList)) {
            editText.setText(textAttributeVOList);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
    }

    /**
     * Works like bindEditTextPlain, but also colors the field from the first element's color when
     * that color passes isHexColor. An invalid or missing color leaves the current text color
     * untouched.
     */
    public static void bindEditTextWithColor(@Nullable List<TextAttributeVO> textAttributeVOList, EditText editText, boolean lineBreak) {
        String text = CheckoutUtils.joinTexts(textAttributeVOList, lineBreak);

        String fontColor = "";
        if (textAttributeVOList != null && textAttributeVOList.size() > 0) {
            // Only the first element's color is used, even if other elements carry different
            // colors.
            fontColor = textAttributeVOList.get(0).getColor();
        }
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            if (CheckoutUtils.isHexColor(fontColor)) {
                editText.setTextColor(WidgetUtil.parseColor(fontColor));
            }
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the joined text and shows the field, or hides it with GONE when the joined text is
     * empty.
     */
    public static void bindEditTextPlain(@Nullable List<TextAttributeVO> textAttributeVOList, EditText editText, boolean lineBreak) {
        String text = CheckoutUtils.joinTexts(textAttributeVOList, lineBreak);
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
    }

    /**
     * Removes one leading '!' from the first element's text, writes the result back into that
     * element, and then hands the list to CheckoutUIUtils.setTextList. The list is changed in
     * place, so if applyValidationIcon is also used it must run on the list first, or the '!' it
     * looks for will be gone. A text of just "!" is kept as is.
     */
    public static void stripValidationPrefix(TextView textView, @Nullable List<TextAttributeVO> textAttributeVOList) {
        if (textAttributeVOList != null && textAttributeVOList.size() > 0) {
            String text = textAttributeVOList.get(0).getText();

            if (!TextUtils.isEmpty(text)) {
                if (text.startsWith("!") && text.length() > 1) {
                    text = text.substring(1);
                }
            }

            // The text is written back even when unchanged, and only the first element is touched.
            textAttributeVOList.get(0).setText(text);
        }

        CheckoutUIUtils.setTextList(textView, textAttributeVOList);
    }

    /**
     * When the joined text (without line-break substitution) starts with '!', shows the validation
     * icon to the left of the text, 4dp apart and vertically centered. Otherwise, or with a null
     * activity, all compound drawables are cleared, which removes an icon set earlier.
     */
    public static void applyValidationIcon(TextView tv, List<TextAttributeVO> textAttributeVOList, Activity activity) {
        String text = CheckoutUtils.joinTexts(textAttributeVOList, false);
        if (!TextUtils.isEmpty(text) && text.startsWith("!") && activity != null) {
            tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.checkout_validation_icon),
                    null, null, null);
            tv.setCompoundDrawablePadding(WidgetUtil.dpToPixel(4));
            tv.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
