package com.telvilia.mobile.domain.livestream.vod.business.windowcheck

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

internal interface SubWindowChecker {

    /**
     * 서브윈도우의 노출이 있으면 callback 전달.
     * 조건을 만족하면 체크 작업을 반복실행
     */
    fun observerSubWindowDisplay(owner: LifecycleOwner, callback: (Boolean) -> Unit)

    /**
     * 서브윈도우가 1회 이라도 사용되면 최초 1회 사용여부 값을 전달하고, 이후 사용이 없는 경우 false 를 전달한다
     */
    fun observerSubWindowDisplayUntilHide(owner: LifecycleOwner, callback: (Boolean) -> Unit)

    /**
     * 내부 상태비우기, 콜백제거
     */
    fun clear()

    /**
     * 서브 윈도우 디스플레이 여부체크
     */
    fun hasSubWindowDisplay(owner: LifecycleOwner): Boolean

    companion object {

        /**
         * Delay in ms before a seen change is checked again and reported.
         */
        const val DEF_CONFIRM_DURATION = 500L
        /**
         * Poll period in ms while nothing is changing.
         */
        const val DEF_INTERVAL_DURATION = 1000L

        /**
         * LifecycleOwner 에서 Activity 를 down cast 하여 반환하거나, fragment 의 parentactivity 를 반환한다.
         */
        fun findActivity(lifeCycleOwner: LifecycleOwner): Activity? {
            if (lifeCycleOwner is Activity) return lifeCycleOwner
            if (lifeCycleOwner is Fragment) {
                // A fragment not attached to an activity yields null, which the checkers treat as
                // no sub window.
                return lifeCycleOwner.activity as? Activity
            }
            return null
        }

        /**
         * android.view.WindowManagerGlobal 인스턴스의 private 필드를 reflection 으로 읽어 반환한다
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getWindowManagerList(fieldName: String): ArrayList<T>? {
            return try {
                val managerClass = Class.forName("android.view.WindowManagerGlobal")
                val getInstance = managerClass.getMethod("getInstance")
                val managerObj = getInstance.invoke(null)
                val field = managerClass.getDeclaredField(fieldName)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                val value = field[managerObj]
                value as ArrayList<T>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
