/*
 * Static view helpers that ask the system AccessibilityManager, reached through the application
 * Context from ModuleManager, whether accessibility features are on, and that move a view within a
 * RelativeLayout by rewriting its layout rules and margins.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.duplo.ModuleManager;

import java.util.List;

public class SdpViewUtil {
    // 접근성 활용 유무 판별 method [System설정>접근성>접근성 서비스]를 통해 설정된 값을 가져옴.
    public static Boolean isAccessibilityEnabled() {
        try {
            Context context = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);
            AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (am != null) {
                return am.isEnabled() && am.isTouchExplorationEnabled();
            }
        } catch (Exception e) {
            return null;
        }
        return false;
    }

    // 음성 피드백 접근성 서비스가 하나라도 켜져 있는지 여부
    public static boolean hasAccessibilityServices() {
        // Unlike isAccessibilityEnabled, nothing here is caught, so a failed module lookup throws
        // to the caller.
        Context context = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null) {
            // Only services with spoken feedback are counted. One enabled service is enough to
            // return true.
            List<AccessibilityServiceInfo> list = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            return !list.isEmpty();
        }

        return false;
    }

    public static void alignBelow(View view, int targetViewId) {
        // Views whose layout params are not RelativeLayout params are left untouched. The params
        // are changed in place, and no layout pass is requested here.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, targetViewId);
            // Passes -1 as the anchor for RIGHT_OF and ALIGN_BOTTOM, the rules alignToRightOf
            // sets, in place of a view id.
            params.addRule(RelativeLayout.RIGHT_OF, -1);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            // Only the left margin is reset, to 0; the other three margins are kept.
            params.setMargins(0, params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }

    public static void alignToRightOf(View view, int targetViewId, int marginInPixelLeft) {
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Passes -1 as the anchor for the BELOW rule that alignBelow sets, then anchors
            // right-of and bottom alignment to the target view.
            params.addRule(RelativeLayout.BELOW, -1);
            params.addRule(RelativeLayout.RIGHT_OF, targetViewId);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, targetViewId);
            // The left margin is the given value passed through WidgetUtil.pxToDp; the other
            // margins are kept.
            params.setMargins(WidgetUtil.pxToDp(marginInPixelLeft), params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }
}
