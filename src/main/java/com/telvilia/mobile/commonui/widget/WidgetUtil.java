/*
 * Builds and applies view styling: rounded and bordered drawables from color strings or StyleVO
 * border data, margins and padding from MarginVO or StyleVO sizes, and text and visibility from
 * TextAttributeVO spans. It also places popups, tests whether views are on screen and scales
 * values against the screen width. Every method is static, and most setters return early when the
 * view is null. Color strings go through parseColorSafely, which returns a default instead of
 * throwing. The inset drawables wrap createBackgroundDrawable, which calls createStyledDrawable,
 * and several helpers get their context or resource wrapper from ModuleManager.
 */
package com.telvilia.mobile.commonui.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BorderVO;
import com.telvilia.mobile.common.dto.widget.CornerRadius;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helpers with no instance state; the only static data is the key list set in the static
 * initializer.
 */
public class WidgetUtil {
    /**
     * A fixed list of six image-related key strings, assigned once in the static block further
     * down.
     */
    private static final List imageKeys;

    /**
     * Builds an 8-entry radii array with one x,y pair per corner, clockwise from top-left, as
     * RoundRectShape expects. Both entries of a pair are equal, so each corner is circular. With
     * no CornerRadiiVO, defaultRadius fills all eight slots, so a radius of 8 gives eight 8s. No
     * unit conversion happens here, so the values reach the shape unchanged.
     */
    public static Drawable createCornerRadiusDrawable(String fillColor, float defaultRadius, CornerRadiiVO cornerRadiiVO, float strokeWidth, String strokeColor) {
        float[] radii;
        if (cornerRadiiVO != null) {
            radii = new float[]{
                    cornerRadiiVO.getTopLeft(), cornerRadiiVO.getTopLeft(),
                    cornerRadiiVO.getTopRight(), cornerRadiiVO.getTopRight(),
                    cornerRadiiVO.getBottomRight(), cornerRadiiVO.getBottomRight(),
                    cornerRadiiVO.getBottomLeft(), cornerRadiiVO.getBottomLeft()
            };
        } else {
            radii = new float[]{
                    defaultRadius, defaultRadius, defaultRadius, defaultRadius,
                    defaultRadius, defaultRadius, defaultRadius, defaultRadius
            };
        }
        return createRoundRectDrawable(fillColor, radii, strokeWidth, strokeColor);
    }

    /**
     * Always builds a fill layer, and adds a stroke layer only when both a positive width and a
     * non-empty stroke color are given. Both layers share one RoundRectShape, so their corners
     * match. An unparseable fill color falls back to white.
     */
    public static Drawable createRoundRectDrawable(String fillColor, float[] radii, float strokeWidth, String strokeColor) {
        float[] outerRadii = radii;
        // Passing null for the inner rectangle and inner radii makes the shape a solid rounded
        // rectangle with no hole.
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(roundRectShape);
        Paint paintFill = shapeDrawable.getPaint();
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(parseColorOrDefault(fillColor, Color.WHITE));
        // In this case the result is the bare fill ShapeDrawable, not a LayerDrawable, so callers
        // can't rely on the returned type.
        if (strokeWidth <= 0.0f || StringUtil.isEmpty(strokeColor)) {
            return shapeDrawable;
        }
        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        shapeDrawable2.setShape(roundRectShape);
        Paint paintStroke = shapeDrawable2.getPaint();
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setAntiAlias(true);
        paintStroke.setStrokeWidth(strokeWidth);
        // The fallback stroke color is used only when strokeColor is non-empty but can't be
        // parsed.
        paintStroke.setColor(parseColorOrDefault(strokeColor, -2236963));
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, shapeDrawable2});
        // Inset the stroke layer so the stroke is not clipped at the bounds
        int inset = (int) ((strokeWidth / 2.0f) + 1.0f);
        // A Paint stroke is centred on the shape outline, so half of it would lie outside the
        // bounds. For example, strokeWidth 3 gives (int) (1.5 + 1) = 2 px of inset on every side
        // of the stroke layer only.
        layerDrawable.setLayerInset(1, inset, inset, inset, inset);
        return layerDrawable;
    }

    /**
     * Repeats one radius into all eight slots, so all four corners are equally rounded.
     */
    public static Drawable createUniformRoundRectDrawable(String fillColor, float radius, float strokeWidth, String strokeColor) {
        return createRoundRectDrawable(fillColor, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, strokeWidth, strokeColor);
    }

    /**
     * generateId delegates to View.generateViewId, which hands out ids that don't clash with ids
     * generated from resources.
     */
    public static class IdGen {
        private static final AtomicInteger idCounter = new AtomicInteger(1);

        public static int generateId() {
            return View.generateViewId();
        }
    }

    /**
     * Looks up the platform dimen by name in the "android" package. getIdentifier returns 0 when
     * the name is unknown, and that case, like a null context, yields a height of 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Wrapping through DrawableCompat lets the tint apply on every API level. If the resource
     * can't be loaded as a drawable, null comes back untouched.
     */
    public static Drawable getTintedDrawable(Context context, int drawableId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    /**
     * The background layer is pushed outward on the left and right by twice the border width, so
     * those two border edges are drawn outside the view while the top and bottom edges stay
     * visible. If Dp.toPixels yields 3 for the width, the inset is -6 on each side. A null styleVO
     * or a null border throws inside the try and gives null.
     */
    public static Drawable createHorizontalInsetDrawable(StyleVO styleVO, Context context) {
        if (context == null) {
            return null;
        }
        try {
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{createBackgroundDrawable(styleVO, context)});
            int borderWidth = Dp.toPixels(styleVO.getBorder().getWidth(), context);
            int inset = -(borderWidth * 2);
            layerDrawable.setLayerInset(0, inset, 0, inset, 0);
            return layerDrawable;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The visible display frame leaves out the parts of the window covered by system windows such
     * as the status bar or the soft keyboard.
     */
    private static int getVisibleFrameBottom(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    /**
     * The check starts from a full-screen rectangle. When view is non-null, getGlobalVisibleRect
     * replaces that rectangle with the view's visible part and fills globalOffset. A view whose
     * global x is a full screen width or more to either side is rejected: with a width of 1080, x
     * = 1080 or x = -1080 returns false. The parent's extent is taken from its drawing rect's
     * right and bottom, which include its scroll offset. In full mode the parent rectangle must
     * lie wholly inside the view's visible rect, or inside the screen when view is null.
     */
    public static boolean isViewInScreen(View view, View parentView, boolean isPartiallyVisible) {
        DisplayMetricsProvider displayMetricsProvider = DisplayMetricsProvider.INSTANCE;
        int screenWidth = displayMetricsProvider.getScreenWidth(parentView.getContext());
        int screenHeight = displayMetricsProvider.getScreenHeight(parentView.getContext());
        Rect globalVisibleRect = new Rect(0, 0, screenWidth, screenHeight);
        if (view != null) {
            Point globalOffset = new Point();
            view.getGlobalVisibleRect(globalVisibleRect, globalOffset);
            if (globalOffset.x <= -screenWidth || globalOffset.x >= screenWidth) {
                return false;
            }
            if (isPartiallyVisible) {
                return true;
            }
        }
        Rect drawingRect = new Rect();
        parentView.getDrawingRect(drawingRect);
        int[] locationOnScreen = new int[2];
        parentView.getLocationOnScreen(locationOnScreen);
        Rect parentRect = new Rect(locationOnScreen[0], locationOnScreen[1], locationOnScreen[0] + drawingRect.right, locationOnScreen[1] + drawingRect.bottom);
        if (isPartiallyVisible) {
            return parentRect.left > (-screenWidth) && parentRect.left < screenWidth;
        }
        return globalVisibleRect.contains(parentRect);
    }

    /**
     * Returns a new MarginVO and leaves the input unchanged. A null side becomes 0, and a null
     * input gives null, which the callers read as "leave the view unchanged".
     */
    private static MarginVO convertMarginToPx(MarginVO marginVO, Context context) {
        if (marginVO == null) {
            return null;
        }
        MarginVO convertedMargin = new MarginVO();
        convertedMargin.setTop(marginVO.getTop() == null ? 0 : Dp.convertToPixels(context, marginVO.getTop()));
        convertedMargin.setBottom(marginVO.getBottom() == null ? 0 : Dp.convertToPixels(context, marginVO.getBottom()));
        convertedMargin.setRight(marginVO.getRight() == null ? 0 : Dp.convertToPixels(context, marginVO.getRight()));
        convertedMargin.setLeft(marginVO.getLeft() == null ? 0 : Dp.convertToPixels(context, marginVO.getLeft()));
        return convertedMargin;
    }

    /**
     * Unparseable or null input yields 0, the value of Color.TRANSPARENT.
     */
    public static int parseColor(String colorValue) {
        return parseColorOrDefault(colorValue, 0);
    }

    public static int parseColorOrDefault(String colorValue, int defaultColor) {
        return parseColorSafely(colorValue, defaultColor, null);
    }

    /**
     * Color.parseColor throws on null as well as on unsupported formats, and catching Exception
     * covers both. The failure is reported only when errorMessage is non-null, wrapped so the
     * original cause is kept. For example, "#ZZZ" with a default of Color.WHITE returns white.
     */
    public static int parseColorSafely(String colorValue, int defaultColor, String errorMessage) {
        try {
            return Color.parseColor(colorValue);
        } catch (Exception e) {
            if (errorMessage != null) {
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(errorMessage, e));
            }
            return defaultColor;
        }
    }

    /**
     * Divides by the density factor densityDpi / 160. At densityDpi 480 the factor is 3, so 30 px
     * gives 10. Requires CommonModule.RESOURCE_WRAPPER to be available from ModuleManager.
     */
    public static float pxToDpRatio(float pixelValue) {
        ResourceWrapper resourceWrapper = (ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
        return pixelValue / (resourceWrapper.getDensityDpi() / 160.0f);
    }

    public static void showPopupAsDropDown(Context context, PopupWindow popupWindow, View anchorView) {
        showPopupAsDropDownWithOffset(context, popupWindow, anchorView, 0);
    }

    /**
     * Does nothing unless the context resolves to an Activity and both the popup and the anchor
     * are non-null. On the height-adjusted path, y is the anchor's bottom in window coordinates
     * plus offsetY, and the popup height is the visible space from y down to the visible frame
     * bottom. For example, top 200, height 100 and offset 10 give y = 310, and a frame bottom of
     * 2000 gives a height of 1690. Any exception leads to one more attempt through
     * TouchHookDispatcher, and a second failure is swallowed.
     */
    public static void showPopupAsDropDownWithOffset(Context context, PopupWindow popupWindow, View anchorView, int offsetY) {
        try {
            Activity activity = ActivityUtil.findActivity(context);
            if (activity == null || popupWindow == null || anchorView == null) {
                return;
            }
            if (VersionUtils.needsPopupHeightAdjustment()) {
                // Limit the popup height to the visible area below the anchor
                int[] xy = new int[2];
                anchorView.getLocationInWindow(xy);
                int y = xy[1] + anchorView.getHeight() + offsetY;
                popupWindow.setHeight(getVisibleFrameBottom(activity) - y);
                PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, y, 0);
                return;
            }
            TouchHookDispatcher.showPopupWindowAsDropDown2(popupWindow, anchorView, 0, offsetY);
        } catch (Exception e) {
            L.d("cannot popup showAsDropdown:" + e.getMessage());
            try {
                TouchHookDispatcher.showPopupWindowAsDropDown2(popupWindow, anchorView, 0, offsetY);
            } catch (Exception e2) {
                L.d("cannot popup showAsDropdown2:" + e2.getMessage());
            }
        }
    }

    /**
     * Has an effect only when the view's layout params are MarginLayoutParams; otherwise the call
     * is silently ignored.
     */
    public static void clearMargins(View view) {
        setMargins(view, 0, 0, 0, 0);
    }

    public static void clearPadding(View view) {
        if (view == null) {
            return;
        }
        view.setPadding(0, 0, 0, 0);
    }

    public static void applyBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * An empty background string leaves the current background in place, while an unparseable one
     * sets color 0.
     */
    public static void applyBackgroundColor(View view, StyleVO styleVO) {
        if (view == null || styleVO == null) {
            return;
        }
        if (StringUtil.isNotEmpty(styleVO.getBackground())) {
            view.setBackgroundColor(parseColor(styleVO.getBackground()));
        }
    }

    public static void applyElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void applyForeground(View view, Drawable drawable) {
        view.setForeground(drawable);
    }

    public static void applyLetterSpacing(TextView textView, float letterSpacing) {
        textView.setLetterSpacing(letterSpacing);
    }

    /**
     * The params are changed in place and then set again, because setLayoutParams is what requests
     * a new layout. Views whose params don't carry margins are skipped.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins.setMargins(left, top, right, bottom);
            view.setLayoutParams(margins);
        }
    }

    /**
     * Every side is written, so a side left null in the VO resets that margin to 0, unlike the
     * single-side setters below.
     */
    public static void setMarginsFromVo(View view, MarginVO marginVO) {
        if (view == null) {
            return;
        }
        MarginVO convertedMargin = convertMarginToPx(marginVO, view.getContext());
        if (convertedMargin == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins.setMargins(convertedMargin.getLeft(), convertedMargin.getTop(), convertedMargin.getRight(), convertedMargin.getBottom());
            view.setLayoutParams(margins);
        }
    }

    /**
     * Copies the other three current margins, so only the bottom changes; setLeftMargin,
     * setRightMargin and setTopMargin follow the same pattern for their side.
     */
    public static void setBottomMargin(View view, int bottom) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, bottom);
            view.setLayoutParams(margins);
        }
    }

    public static void setLeftMargin(View view, int left) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins.setMargins(left, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            view.setLayoutParams(margins);
        }
    }

    public static void setRightMargin(View view, int right) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins.setMargins(margins.leftMargin, margins.topMargin, right, margins.bottomMargin);
            view.setLayoutParams(margins);
        }
    }

    public static void setTopMargin(View view, int top) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins.setMargins(margins.leftMargin, top, margins.rightMargin, margins.bottomMargin);
            view.setLayoutParams(margins);
        }
    }

    /**
     * sourceValue takes the currentWidth slot, so the result is sourceValue / sourceWidth *
     * targetWidth. For example, (540, 1080, 300) returns 150.
     */
    public static int scaleValue(int sourceValue, int sourceWidth, int targetWidth) {
        return scaleProportionally(sourceValue, sourceWidth, targetWidth);
    }

    /**
     * The left and right margins are cleared first, and the VO's left and right values are then
     * applied as start and end, so they swap sides under right-to-left layout. Top and bottom are
     * applied as given.
     */
    public static void setStartEndMargins(View view, MarginVO marginVO) {
        if (view == null) {
            return;
        }
        MarginVO convertedMargin = convertMarginToPx(marginVO, view.getContext());
        if (convertedMargin == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins.setMargins(0, convertedMargin.getTop(), 0, convertedMargin.getBottom());
            margins.setMarginStart(convertedMargin.getLeft());
            margins.setMarginEnd(convertedMargin.getRight());
            view.setLayoutParams(margins);
        }
    }

    /**
     * Returns screenWidth / sourceValue * targetValue, which scales a value measured against a
     * reference width up to the real screen. With a screen of 1440, a reference of 360 and a value
     * of 100 the result is 400.
     */
    public static int scaleToScreenWidth(Context context, int sourceValue, int targetValue) {
        int screenWidth = DeviceInfoUtil.getScreenSize(context)[0];
        return scaleProportionally(screenWidth, sourceValue, targetValue);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        view.setPadding(left, top, right, bottom);
    }

    /**
     * The offset is subtracted from the screen width before scaling. A screen of 1080, an offset
     * of 40, a reference of 360 and a value of 100 give 1040 / 360 * 100 = 288 after truncation.
     */
    public static int scaleToScreenWidthWithOffset(Context context, int sourceValue, int targetValue, int offset) {
        int screenWidth = DeviceInfoUtil.getScreenSize(context)[0] - offset;
        return scaleProportionally(screenWidth, sourceValue, targetValue);
    }

    /**
     * Reuses the margin conversion for padding. A null VO leaves the padding as it is, and a null
     * side becomes 0.
     */
    public static void setPaddingFromVo(View view, MarginVO marginVO) {
        if (view == null) {
            return;
        }
        MarginVO convertedPadding = convertMarginToPx(marginVO, view.getContext());
        if (convertedPadding == null) {
            return;
        }
        view.setPadding(convertedPadding.getLeft(), convertedPadding.getTop(), convertedPadding.getRight(), convertedPadding.getBottom());
    }

    /**
     * A zero sourceWidth returns targetWidth, which avoids dividing by zero, and equal widths
     * return it unchanged with no rounding. Otherwise the value is computed in double and
     * truncated: (1080, 360, 50) gives 150 and (1000, 360, 50) gives 138.
     */
    public static int scaleProportionally(int currentWidth, int sourceWidth, int targetWidth) {
        if (sourceWidth == currentWidth || sourceWidth == 0) {
            return targetWidth;
        }
        return (int) ((double) currentWidth / sourceWidth * targetWidth);
    }

    /**
     * Keeps the current left, top and right padding; the other single-side padding setters follow
     * the same pattern.
     */
    public static void setBottomPadding(View view, int bottom) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    /**
     * Uses the same arithmetic as scaleToScreenWidthWithOffset, with margin subtracted from the
     * screen width.
     */
    public static int scaleToScreenWidthWithMargin(Context context, int sourceValue, int targetValue, int margin) {
        return scaleProportionally(DeviceInfoUtil.getScreenSize(context)[0] - margin, sourceValue, targetValue);
    }

    public static void setLeftPadding(View view, int left) {
        if (view == null) {
            return;
        }
        view.setPadding(left, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * An empty or null tint clears any earlier tint list. An unparseable tint applies color 0.
     */
    public static void applyTint(BitmapDrawable drawable, String tintColor) {
        if (drawable == null) {
            return;
        }
        if (tintColor == null || tintColor.length() == 0) {
            drawable.setTintList(null);
        } else {
            drawable.setTint(parseColor(tintColor));
        }
    }

    public static void setRightPadding(View view, int right) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
    }

    /**
     * A non-empty color is applied as a color filter, with an unparseable string giving 0. An
     * empty or null value removes any existing filter.
     */
    public static void applyColorFilter(ImageView imageView, String colorValue) {
        if (imageView == null) {
            return;
        }
        if (colorValue != null && colorValue.length() != 0) {
            imageView.setColorFilter(parseColor(colorValue));
        } else {
            imageView.clearColorFilter();
        }
    }

    public static void setTopPadding(View view, int top) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Must be called before the layout changes. The ChangeBounds transition then animates the
     * position and size changes of the group's children on the next layout pass.
     */
    public static void beginDelayedBoundsTransition(ViewGroup viewGroup) {
        TransitionManager.beginDelayedTransition(viewGroup, new ChangeBounds());
    }

    /**
     * When the resource can't be loaded, the view keeps its current background, and exceptions are
     * swallowed.
     */
    public static void setBackgroundResource(Context context, View view, int resourceId) {
        if (view == null) {
            return;
        }
        try {
            Drawable drawable = getDrawableSafely(context, resourceId);
            if (drawable != null) {
                view.setBackground(drawable);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With no transition argument, TransitionManager uses its default AutoTransition, which fades
     * views and changes their bounds.
     */
    public static void beginDelayedTransition(ViewGroup viewGroup) {
        TransitionManager.beginDelayedTransition(viewGroup);
    }

    /**
     * Passes forcePadding as false, so a LinearLayout with margin params gets its vertical spacing
     * as margins.
     */
    public static void applyStyleSpacing(View view, StyleVO styleVO) {
        applyStyleSpacingOrMargin(view, styleVO, false);
    }

    /**
     * The "clipboard" string is the value of Context.CLIPBOARD_SERVICE. When no manager is
     * returned, nothing is copied.
     */
    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    public static void applyDividerSpacing(View view, StyleVO styleVO, DividerVO dividerVO) {
        applySpacingWithDivider(view, styleVO, dividerVO, false);
    }

    /**
     * Uses the application context from ModuleManager, so no view or activity context is needed.
     */
    public static int dpToPx(float dp) {
        return com.telvilia.mobile.foundation.util.view.WidgetUtil.dpToPx((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT), dp);
    }

    /**
     * The left and right spacing always become padding. When forcePadding is false and the view is
     * a LinearLayout with margin params, top and bottom become margins, with horizontal margins
     * and vertical padding reset to 0. Every other view takes all four values as padding.
     */
    public static void applySpacingWithDivider(View view, StyleVO styleVO, DividerVO dividerVO, boolean forcePadding) {
        if (view == null || styleVO == null) {
            return;
        }
        // With a divider, no vertical spacing is applied
        int topSpace;
        if (dividerVO == null) {
            topSpace = Dp.viewToPixels(view, styleVO.getTopSpace());
        } else {
            topSpace = 0;
        }
        int bottomSpace;
        if (dividerVO == null) {
            bottomSpace = Dp.viewToPixels(view, styleVO.getBottomSpace());
        } else {
            bottomSpace = 0;
        }
        if (!forcePadding && view instanceof LinearLayout && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            setMargins(view, 0, topSpace, 0, bottomSpace);
            view.setPadding(Dp.viewToPixels(view, styleVO.getLeftSpace()), 0, Dp.viewToPixels(view, styleVO.getRightSpace()), 0);
        } else {
            view.setPadding(Dp.viewToPixels(view, styleVO.getLeftSpace()), topSpace, Dp.viewToPixels(view, styleVO.getRightSpace()), bottomSpace);
        }
    }

    public static int pxToDp(int px) {
        return com.telvilia.mobile.foundation.util.view.WidgetUtil.dpToPxInt((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT), px);
    }

    /**
     * Works the same way as applySpacingWithDivider with no divider. Both branches overwrite every
     * margin or padding side they touch, so values set earlier on those sides are lost.
     */
    public static void applyStyleSpacingOrMargin(View view, StyleVO styleVO, boolean forcePadding) {
        if (view == null || styleVO == null) {
            return;
        }
        if (!forcePadding && view instanceof LinearLayout && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            setMargins(view, 0, Dp.viewToPixels(view, styleVO.getTopSpace()), 0, Dp.viewToPixels(view, styleVO.getBottomSpace()));
            view.setPadding(Dp.viewToPixels(view, styleVO.getLeftSpace()), 0, Dp.viewToPixels(view, styleVO.getRightSpace()), 0);
        } else {
            view.setPadding(Dp.viewToPixels(view, styleVO.getLeftSpace()), Dp.viewToPixels(view, styleVO.getTopSpace()), Dp.viewToPixels(view, styleVO.getRightSpace()), Dp.viewToPixels(view, styleVO.getBottomSpace()));
        }
    }

    static {
        // Arrays.asList returns a fixed-size list, so add or remove on imageKeys would throw
        // UnsupportedOperationException.
        List asList = Arrays.asList("item_image", "link_image", "multiple_link_image", "banner_image", "rolling_view_body_img", "image");
        imageKeys = asList;
    }

    /**
     * Does a depth-first, pre-order search and returns the first ImageView whose own visibility is
     * VISIBLE (0). A ViewGroup's own visibility isn't checked, so a match can sit inside a hidden
     * parent, and a null view gives null.
     */
    public static ImageView findFirstVisibleImageView(View view) {
        if ((view instanceof ImageView) && view.getVisibility() == 0) {
            return (ImageView) view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ImageView imageView = findFirstVisibleImageView(viewGroup.getChildAt(i));
            if (imageView != null) {
                return imageView;
            }
        }
        return null;
    }

    /**
     * When hidden, the old text is left in place rather than cleared.
     */
    public static void setTextOrHide(TextView textView, CharSequence charSequence) {
        if (StringUtil.isEmptyText(charSequence)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(charSequence);
    }

    public static Drawable createBackgroundDrawable(StyleVO styleVO, Context context) {
        return createStyledDrawable(styleVO, context, false);
    }

    /**
     * Text is set only when it is non-empty. Even then, isVisible false hides the view.
     */
    public static void setTextWithVisibility(TextView view, CharSequence text, boolean isVisible) {
        if (StringUtil.isEmptyText(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            setVisibleOrGone(view, isVisible);
        }
    }

    /**
     * Shape 0 is GradientDrawable.RECTANGLE. Per-corner radii take precedence over the single
     * border radius. A positive border width draws a stroke of that width, and otherwise
     * addDefaultStroke adds a stroke built from Dp.toPixels(1). Any unparseable border or
     * background color falls back to the rds_white resource. Any exception, such as a null
     * styleVO, gives null.
     */
    public static Drawable createStyledDrawable(StyleVO styleVO, Context context, boolean addDefaultStroke) {
        if (context == null) {
            return null;
        }
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(0);
            BorderVO border = styleVO.getBorder();
            String fallbackColor = context.getString(R.color.rds_white);
            if (border != null) {
                String borderColor = border.getColor() != null ? border.getColor() : "";
                CornerRadius cornerRadius = border.getCornerRadius();
                if (cornerRadius != null) {
                    float topLeft = Dp.toPixels(cornerRadius.getTopLeft(), context);
                    float topRight = Dp.toPixels(cornerRadius.getTopRight(), context);
                    float bottomLeft = Dp.toPixels(cornerRadius.getBottomLeft(), context);
                    float bottomRight = Dp.toPixels(cornerRadius.getBottomRight(), context);
                    // Radii order: top-left, top-right, bottom-right, bottom-left
                    drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
                } else {
                    drawable.setCornerRadius(Dp.toPixels(border.getRadius(), context));
                }
                if (border.getWidth() > 0.0f) {
                    drawable.setStroke(Dp.toPixels(Float.valueOf(border.getWidth()), context), ColorUtilKt.parseColorOrFallback(borderColor, fallbackColor));
                } else if (addDefaultStroke) {
                    drawable.setStroke(Dp.toPixels(Integer.valueOf(1), context), ColorUtilKt.parseColorOrFallback(borderColor, fallbackColor));
                }
            }
            // With no background string the drawable is given no fill color, so only the stroke,
            // if any, is drawn.
            if (StringUtil.isNotEmpty(styleVO.getBackground())) {
                drawable.setColor(ColorUtilKt.parseColorOrFallback(styleVO.getBackground(), fallbackColor));
            }
            // Sets the drawable's intrinsic size from the style's width and height.
            drawable.setSize(Dp.toPixels(styleVO.getWidth(), context), Dp.toPixels(styleVO.getHeight(), context));
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setTextAppearanceSafe(TextView textView, int textAppearanceId) {
        if (textView != null) {
            textView.setTextAppearance(textAppearanceId);
        }
    }

    /**
     * Insets the left, top and right by twice the border width and leaves the bottom at 0. Only
     * the bottom border edge stays inside the view, while the other three are pushed out of the
     * drawn area.
     */
    public static Drawable createTopInsetDrawable(StyleVO styleVO, Context context) {
        if (context == null) {
            return null;
        }
        try {
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{createBackgroundDrawable(styleVO, context)});
            int borderWidth = Dp.toPixels(styleVO.getBorder().getWidth(), context);
            int inset = -(borderWidth * 2);
            layerDrawable.setLayerInset(0, inset, inset, inset, 0);
            return layerDrawable;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, and style 1 or 0 is Typeface.BOLD or NORMAL. Passing
     * the current typeface keeps its font family, and an unparseable color sets 0.
     */
    public static void applyTextStyle(TextView textView, int textSize, String textColorHex, boolean isBoldText) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(2, textSize);
        textView.setTypeface(textView.getTypeface(), isBoldText ? 1 : 0);
        textView.setTextColor(parseColor(textColorHex));
    }

    /**
     * Passing a null theme means theme attributes in the color resource aren't resolved.
     */
    public static int getColorCompat(Resources resources, int colorResId) {
        return ResourcesCompat.getColor(resources, colorResId, null);
    }

    /**
     * A null VO hides the view. Sizes of 5 or less are ignored, so the existing size stays: 14
     * gives 14sp, while 5 leaves the size unchanged. Any failure while building the spannable also
     * hides the view.
     */
    public static void setTextAttributes(TextView textView, TextAttributeVO textAttributeVO) {
        if (textView == null) {
            return;
        }
        if (textAttributeVO == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        try {
            if (textAttributeVO.getSize() > 5) {
                textView.setTextSize(2, textAttributeVO.getSize());
            }
            textView.setText(SpannedUtil.toSpannableFromAttribute(textView.getContext(), textAttributeVO));
            textView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Assumes the built string is the span texts joined in list order, and keeps a running offset:
     * "Sale" followed by "50%" covers 0–4 and then 4–7. Only spans with a non-empty background
     * color get a BackgroundColorSpan, and an unparseable color gives 0. Returns early when no
     * span has a background color or the build returned null.
     */
    public static SpannableString createStyledSpannable(Context context, List spans) {
        SpannableString spannableString = SpannedUtil.buildSpannableList(context, spans);
        if (!SpannedUtil.hasBackgroundColor(spans) || spannableString == null) {
            return spannableString;
        }
        int currentIndex = 0;
        for (int i = 0; i < spans.size(); i++) {
            TextAttributeVO textAttributeVO = (TextAttributeVO) spans.get(i);
            int endIndex = textAttributeVO.getText().length() + currentIndex;
            if (StringUtil.isNotEmpty(textAttributeVO.getBackgroundColor())) {
                int backgroundColor = parseColorOrDefault(textAttributeVO.getBackgroundColor(), 0);
                int textColor = parseColorOrDefault(textAttributeVO.getColor(), 1118481);
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(backgroundColor);
                spannableString.setSpan(backgroundColorSpan, currentIndex, endIndex, 0);
            }
            currentIndex = endIndex;
        }
        return spannableString;
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. A null or empty list hides the view.
     */
    public static void setSpannableText(TextView textView, List list) {
        if (CollectionUtil.isEmpty(list)) {
            textView.setVisibility(8);
            return;
        }
        textView.setVisibility(0);
        textView.setText(SpannedUtil.buildSpannableList(textView.getContext(), list));
    }

    /**
     * Turns any exception, such as Resources.NotFoundException for a bad id, into null.
     */
    private static Drawable getDrawableSafely(Context context, int drawableResId) {
        try {
            return ContextCompat.getDrawable(context, drawableResId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Works like setTextAttributes, except that a VO whose text is empty also hides the view.
     */
    public static void setTextAttributesIfPresent(TextView textView, TextAttributeVO textAttributeVO) {
        if (textView == null) {
            return;
        }
        if (textAttributeVO == null || StringUtil.isEmpty(textAttributeVO.getText())) {
            textView.setVisibility(View.GONE);
            return;
        }
        try {
            if (textAttributeVO.getSize() > 5) {
                textView.setTextSize(2, textAttributeVO.getSize());
            }
            textView.setText(SpannedUtil.toSpannableFromAttribute(textView.getContext(), textAttributeVO));
            textView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            textView.setVisibility(View.GONE);
        }
    }

    public static Drawable getDrawableCompat(Resources resources, int drawableResId, Resources.Theme theme) {
        return resources.getDrawable(drawableResId, theme);
    }

    /**
     * Requires the view to already have layout params. Setting them again requests a new layout
     * with the new height.
     */
    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The stroke width and both colors are used as given, with no unit conversion or parsing, on
     * the default rectangle shape.
     */
    public static Drawable createBorderDrawable(int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * A view with no layout params gets plain ViewGroup.LayoutParams of the given size.
     */
    public static void setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
        } else {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * A null view gives {0, 0} instead of throwing.
     */
    private static int[] getLocationInWindowArray(View view) {
        int[] location = new int[2];
        if (view == null) {
            return location;
        }
        view.getLocationInWindow(location);
        return location;
    }

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns the view's top in window coordinates, or 0 when the view is null.
     */
    public static int getWindowY(View view) {
        int[] location = getLocationInWindowArray(view);
        return location[1];
    }

    public static void setVisibleOrGone(View view, boolean isVisible) {
        if (view == null) {
            return;
        }
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Any exception, such as a null view, is swallowed, and an all-zero rect is returned.
     */
    public static Rect getScreenRect(View view) {
        Rect rect = new Rect();
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        } catch (Exception e) {
        }
        return rect;
    }

    /**
     * Passes the view to RxView, applies the 500 millisecond step, and subscribes listener to the
     * result. Each call adds a new subscription.
     */
    public static void setThrottledClickListener(View view, Consumer listener) {
        RxView.a(view).U0(500L, TimeUnit.MILLISECONDS).subscribe(listener);
    }
}
