/*
 * Static helpers that set status and navigation bar colors and icon appearance, pad or offset the
 * content view for system bars, and toggle dimming and shadow lines on the title bar and tab menu.
 * Color setters clear the translucent flag, enable system-bar background drawing, set the window
 * color, and then pass the same color to the activity when it implements EdgeToEdgeActivityCompat.
 * Theme-based setters always apply the color first and then choose icon appearance: a LIGHT theme
 * removes the light-bar flag to give light icons, and a DARK theme sets it to give dark icons.
 * Inset and color-view helpers do nothing below API 35.
 */
package com.telvilia.mobile.commonui.gnb;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.mvp.EdgeToEdgeActivityCompat;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

/**
 * Holds no state; every method works directly on the window or views it is given.
 */
public class NewGnbUtils {
    /**
     * Edge to Edge 대응: EdgeToEdgeActivityCompat인 경우 상태바 배경색 변경 위임
     */
    private static void setEdgeToEdgeStatusBarColor(Activity activity, int color) {
        // Activities that do not implement EdgeToEdgeActivityCompat are skipped, so only the
        // window color set by the caller applies.
        if (activity instanceof EdgeToEdgeActivityCompat) {
            ((EdgeToEdgeActivityCompat) activity).changeStatusBarColor(color);
        }
    }

    /**
     * Applies one dimmed-foreground state to both views; a null argument is skipped by the helper
     * that receives it.
     */
    public static void setTitleBarAndTabMenuState(BaseTitleBar titleBar, TabMenu tabMenu, boolean isVisible) {
        setTitleBarState(titleBar, isVisible);
        setTabMenuState(tabMenu, isVisible);
    }

    public static void setTabMenuState(TabMenu tabMenu, boolean isVisible) {
        if (tabMenu != null) {
            tabMenu.setDimmedForegroundVisible(isVisible);
        }
    }

    public static void setTitleBarState(BaseTitleBar titleBar, boolean isVisible) {
        if (titleBar != null) {
            titleBar.setDimmedForegroundVisible(isVisible);
        }
    }

    /**
     * Only the shadow line is toggled here; showing it also hides the delimiter line, but hiding
     * it leaves the delimiter line as it is.
     */
    public static void setShadowLineVisible(BaseTitleBar titleBar, boolean isVisible) {
        if (isVisible) {
            NewGnbUtils.showShadowLine(titleBar);
        } else {
            NewGnbUtils.hideShadowLine(titleBar);
        }
    }

    /**
     * titleBar is dereferenced without a check, so it must be non-null; when the bar has no shadow
     * line, the delimiter line is also left unchanged.
     */
    public static void showShadowLine(BaseTitleBar titleBar) {
        if (titleBar.getShadowLine() != null) {
            titleBar.getShadowLine().setVisibility(View.VISIBLE);
            titleBar.getDelimiterLine().setVisibility(View.GONE);
        }
    }

    /**
     * 시스템 네비게이션 영역을 위한 content 뷰의 여백 설정 (API 35 이상)
     *
     * @param activity 대상 액티비티
     * @param leftPadding 설정할 왼쪽 패딩 값
     * @param rightPadding 설정할 오른쪽 패딩 값
     * @param bottomMargin 설정할 하단 마진 값
     */
    public static void applyEdgeToEdgeInsets(Activity activity, int leftPadding, int rightPadding, int bottomMargin) {
        // Below API 35 this returns at once, so any existing padding and margin stay as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return;
        if (activity == null || activity.getWindow() == null) return;

        // android.R.id.content is the frame holding the activity's layout, so changing its padding
        // moves all app content away from the system bars.
        final View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            WidgetUtil.setLeftPadding(contentView, leftPadding);
            WidgetUtil.setRightPadding(contentView, rightPadding);
            WidgetUtil.setBottomMargin(contentView, bottomMargin);
        }
    }

    /**
     * Sets the top padding that android.R.id.content keeps for the status bar (API 35 and up,
     * like applyEdgeToEdgeInsets).
     */
    public static void updateStatusBarInset(Activity activity, int topInset) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return;
        if (activity == null || activity.getWindow() == null) return;

        final View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            WidgetUtil.setTopPadding(contentView, topInset);
        }
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        if (activity != null) {
            Window w = activity.getWindow();
            // The translucent flag is cleared and background drawing is enabled because the
            // platform draws the navigation bar color only in that state.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setNavigationBarColor(color);
            setEdgeToEdgeNavigationBarColor(activity, color);
        }
    }

    private static void setLightNavigationBars(Activity activity) {
        if (activity != null) {
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, hence the O guard; OR-ing
            // the flag keeps every other visibility flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            // From API 35 the compat insets controller is set as well, so both mechanisms report
            // the same appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                final Window window = activity.getWindow();
                final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
                insetsController.setAppearanceLightNavigationBars(true);
            }
        }
    }

    private static void setDarkNavigationBars(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View decorView = activity.getWindow().getDecorView();
                // AND with the inverted flag removes only the light navigation bit; for example,
                // flags 0x2010 become 0x2000 and the light status bit survives.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                final Window window = activity.getWindow();
                final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
                insetsController.setAppearanceLightNavigationBars(false);
            }
        }
    }

    /**
     * The color is set first, so a null theme still recolors the bar and only leaves the icons
     * alone; LIGHT gives light icons, DARK gives dark icons, and any other value changes nothing.
     */
    public static void applyNavigationBarStyle(Activity activity, int color, StatusBarTheme theme) {
        setNavigationBarColor(activity, color);
        if (theme == null) {
            return;
        }

        switch (theme) {
            case LIGHT:
                setDarkNavigationBars(activity);
                break;
            case DARK:
                setLightNavigationBars(activity);
                break;
            default:
        }
    }

    public static void setDefaultStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }

        // LIGHT clears the light status flag, so the status icons draw light.
        setStatusBarWithTheme(activity, activity.getColor(R.color.rds_bluegray_1000), StatusBarTheme.LIGHT);
    }

    public static void setStatusBarColorRes(Activity activity, int color) {
        if (activity != null) {
            // Here color is a color resource id, resolved against the activity before it reaches
            // setStatusBarColor.
            setStatusBarColor(activity, ContextCompat.getColor(activity, color));
        }
    }

    public static void setBlackStatusBar(Activity activity) {
        setStatusBarColorRes(activity, R.color.black_111111);

        if (activity != null && VersionUtils.isOreoOrAbove()) {
            View decorView = activity.getWindow().getDecorView();
            // Assigns the flag set outright instead of combining it, so every other system UI
            // visibility flag, including the light status flag, is cleared and only the light
            // navigation flag remains.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * color is a resource id; the dialog's own window gets the color, while the EdgeToEdge hook
     * goes to the activity. Nothing happens when the activity, the dialog or its window is null.
     */
    public static void setDialogStatusBarColor(Activity activity, Dialog dialog, @ColorRes int color) {
        if (activity != null && dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(ContextCompat.getColor(activity, color));
                setEdgeToEdgeStatusBarColor(activity, ContextCompat.getColor(activity, color));
            }
        }
    }

    public static void setWhiteStatusBar(Activity activity) {
        setStatusBarColorRes(activity, R.color.rds_white);
    }

    public static void setDialogWhiteStatusBar(Activity activity, Dialog dialog) {
        setDialogStatusBarColor(activity, dialog, R.color.rds_white);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            Window w = activity.getWindow();
            // Same flag steps as setNavigationBarColor, which the status bar color needs before it
            // is drawn.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(color);
            setEdgeToEdgeStatusBarColor(activity, color);
        }
    }

    private static void setLightStatusBar(Activity activity) {
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            // ORs in the light status flag, which makes the status icons dark and keeps other
            // flags; from API 35 the compat controller is set to match.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                final Window window = activity.getWindow();
                final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
                insetsController.setAppearanceLightStatusBars(true);
            }
        }
    }

    /**
     * 라이트 상태바 설정 (API 30 이상은 WindowInsetsController 사용)
     */
    private static void setLightStatusBarApi30(Activity activity) {
        // Finishing or destroyed activities are skipped, so no window state changes while the
        // activity is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        // R(API 30)부터는 setSystemBarsAppearance, 그 이하는 setSystemUiVisibility 사용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // setSystemBarsAppearance takes an appearance and a mask; passing the light flag as
            // both turns on only that bit and leaves the other appearance bits untouched.
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            }
        } else {
            // Before API 30 the legacy decor flag is used instead.
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void setDarkStatusBar(Activity activity) {
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            // Clears only the light status bit; for example, 0x2010 becomes 0x0010, so the light
            // navigation bit survives.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                final Window window = activity.getWindow();
                final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
                insetsController.setAppearanceLightStatusBars(false);
            }
        }
    }

    /**
     * SystemUI_FLAG_LIGHT_STATUS_BAR 제거
     */
    private static void clearLightStatusBar(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        // R(API 30)부터는 setSystemBarsAppearance, 그 이하는 setSystemUiVisibility 사용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                // An appearance of 0 with the light flag as the mask clears just that bit.
                insetsController.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            }
        } else {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 상태바 배경색을 변경하면서 라이트 상태바 플래그를 제거함.
     */
    public static void setStatusBarColorAndClearLight(@Nullable Activity activity, int color) {
        // Checked here too, so a finishing or destroyed activity gets neither the color nor the
        // icon change.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        setStatusBarColor(activity, color);

        clearLightStatusBar(activity);
    }

    /**
     * A null theme still applies the color. Icons are set through decor flags on every version and
     * through the compat controller from API 35.
     */
    public static void setStatusBarWithTheme(Activity activity, int color, StatusBarTheme theme) {
        setStatusBarColor(activity, color);
        if (theme == null) {
            return;
        }

        switch (theme) {
            case LIGHT:
                setDarkStatusBar(activity);
                break;
            case DARK:
                setLightStatusBar(activity);
                break;
            default:
        }
    }

    /**
     * Same color-then-icons order as setStatusBarWithTheme, but the icon change goes through
     * helpers that skip finishing or destroyed activities and use the platform insets controller
     * from API 30.
     */
    public static void setStatusBarThemeCompat(Activity activity, int color, StatusBarTheme theme) {
        setStatusBarColor(activity, color);
        if (theme == null) {
            return;
        }

        switch (theme) {
            case LIGHT:
                // 흰색 아이콘을 위해 라이트 플래그 제거
                clearLightStatusBar(activity);
                break;
            case DARK:
                // 검정색 아이콘을 위해 라이트 플래그 설정
                setLightStatusBarApi30(activity);
                break;
            default:
        }
    }

    public static void setStatusBarViewColor(Activity activity, int color) {
        // Passes Gravity.TOP, so only the top branch for the content view runs.
        setStatusBarViewColorById(activity, color, R.id.status_bar_color_view, Gravity.TOP);
    }

    /**
     * 상태바 컬러 및 아이콘 컬러 설정
     * 기본 상태바의 컬러를 설정 후 아이콘 컬러를 설정하는 메소드.
     */
    public static void setStatusBarColorWithLightIcons(Activity activity, int color) {
        // color is treated as a resource id. The assignment below replaces all visibility flags
        // with only the light navigation flag, so the light status flag is cleared as well.
        setStatusBarColorRes(activity, color);

        if (activity != null && VersionUtils.isOreoOrAbove()) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * status_bar_color_view 설정 및 content 뷰 여백(margin) 설정
     * gravity 값으로 상단 또는 하단인지 구분하여 여백 설정
     */
    private static void setStatusBarViewColorById(
            Activity activity,
            int color,
            int resId,
            int gravity) {
        // Returns without effect below API 35 or when the activity has no window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return;
        if (activity == null || activity.getWindow() == null) return;

        View decorView = activity.getWindow().getDecorView();
        if (decorView instanceof ViewGroup) {
            // The lookup searches the whole decor tree, not only the content frame.
            View statusBarView = decorView.findViewById(resId);
            if (statusBarView != null) {
                WidgetUtil.setLayoutHeight(statusBarView, color); // 상태바 컬러 뷰 설정
            }
        }

        final View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            // TOP and BOTTOM choose which margin of the content view changes; any other gravity
            // leaves the content view untouched.
            if (gravity == Gravity.TOP) {
                WidgetUtil.setTopMargin(contentView, color);
            }

            if (gravity == Gravity.BOTTOM) {
                WidgetUtil.setBottomMargin(contentView, color);
            }
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // LIGHT clears the light status flag, so the icons stay light over whatever shows through
        // the transparent bar.
        setStatusBarWithTheme(activity, activity.getColor(R.color.rds_transparent), StatusBarTheme.LIGHT);
    }

    /**
     * titleBar must be non-null; unlike showShadowLine, this leaves the delimiter line unchanged.
     */
    public static void hideShadowLine(BaseTitleBar titleBar) {
        if (titleBar.getShadowLine() != null) {
            titleBar.getShadowLine().setVisibility(View.GONE);
        }
    }

    /**
     * Edge to Edge 대응: Navigation Bar 색상 변경 위임
     */
    private static void setEdgeToEdgeNavigationBarColor(Activity activity, int color) {
        // Mirrors setEdgeToEdgeStatusBarColor for the navigation bar; other activities are
        // skipped.
        if (activity instanceof EdgeToEdgeActivityCompat) {
            ((EdgeToEdgeActivityCompat) activity).changeNavigationBarColor(color);
        }
    }
}
