/*
 * Asks the system AccessibilityManager two questions: whether touch exploration is active, and
 * which packages host enabled spoken-feedback services. Both give a neutral answer, false or an
 * empty list, when the manager is missing.
 */
package com.telvilia.mobile.foundation.util.device

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtil {

    /**
     * 접근성 서비스 사용 여부를 반환한다.
     *
     * @return 접근성 서비스 이용 여부
     */
    fun isTouchExplorationActive(context: Context): Boolean {
        var touchExplorationActive = false
        try {
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            // This is true only when accessibility and touch exploration are both on; any
            // exception leaves it false.
            touchExplorationActive = accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
        } catch (ignored: Exception) {
            // Accessibility service 사용할 수 없음.
        }
        return touchExplorationActive
    }

    /**
     * 현재 디바이스 에서 사용가능한 접근성 패키지명을 리턴한다.
     */
    fun getEnabledAccessibilityServicePackages(context: Context): List<String> {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return emptyList()
        // Only spoken-feedback services are listed, not every enabled service.
        val serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN) ?: return emptyList()

        val list = ArrayList<String>()
        for (serviceInfo in serviceInfos) {
            // Entries without resolve info or a package name are skipped; a package with two
            // services appears twice.
            serviceInfo.resolveInfo?.serviceInfo?.packageName?.let {
                list.add(it)
            }
        }
        return list
    }
}
