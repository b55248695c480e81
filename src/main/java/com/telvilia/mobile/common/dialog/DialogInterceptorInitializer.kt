/*
 * Turns on dialog content scanning when the DIALOG_CONTENT_INTERCEPTOR switch reads B: initialize
 * enables DialogContentInterceptor, adds an ErrorPatternAnalyzer, registers the activity callback
 * and then hooks window view additions. The hook registers a listener with ClickHookManager when
 * CLICK_HOOK_AOP is B or C. Otherwise it uses reflection to replace WindowManagerGlobal's private
 * view list with a DialogInterceptingArrayList. DialogInterceptionHelper reads sourceName and
 * passes it with each window it scans. The initialized flag stops setup from running twice, and
 * failures are swallowed or reported so startup goes on.
 */
package com.telvilia.mobile.common.dialog

import android.app.Application
import android.os.Build
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookManager
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import java.util.ArrayList
import java.util.Locale

/**
 * 弹窗内容拦截系统的初始化器。
 *
 * 在应用启动时调用 [initialize] 即可开启弹窗内容拦截能力：
 * - [DialogContentInterceptor.enable] 开启拦截
 * - 注册 [ErrorPatternAnalyzer] 分析器
 * - 注册 Activity 生命周期回调
 * - hook WindowManager 的 view 添加
 */
object DialogInterceptorInitializer {

    /**
     * Volatile so a value written on any thread is seen inside the posted callbacks that read it;
     * it stays null until some caller assigns it.
     */
    @Volatile
    var sourceName: String? = null

    /**
     * Set only after all setup steps return without throwing; if one throws, it stays false and a
     * later initialize call runs every step again.
     */
    @Volatile
    private var initialized = false

    /** Activity 生命周期回调。 */
    private val activityCallback = DialogActivityCallback()

    /**
     * 监听窗口 view 的添加。
     *
     * - [CommonABTestMap.CLICK_HOOK_AOP] 为 b/c 时：通过 [ClickHookManager.addOnViewAddedListener] 注册监听
     * - 否则：反射将 `WindowManagerGlobal.mViews` 替换为 [DialogInterceptingArrayList]
     *
     * 异常统一上报，不向外抛出。
     */
    private fun hookWindowManagerViews(abTestMap: ABTestMap) {
        try {
           // 特定厂商机型在开关为 A 时跳过 hook
           val s = Build.MANUFACTURER.lowercase(Locale.ROOT)
           // Lowercased with Locale.ROOT so the match does not depend on the device language.
           val SPECIAL_MANUFACTURERS = listOf("huawei", "oppo", "vivo", "xiaomi")
           // Only an A value on a listed manufacturer skips hooking; any other value, or any other
           // device, goes on to hook.
           if (abTestMap.isA(CommonABTestMap.TC_ABNORMAL_UI_DETECTION_SPECIAL_MANUFACTURER_OPEN) && s in SPECIAL_MANUFACTURERS) {
               return
           }

            // 优先走 ClickHook AOP 的 view 添加监听
            val clickHookActive = try {
                // A failure while reading this switch counts as inactive, so control falls through
                // to the reflective path.
                val clickHookConfig = CommonABTestMap.CLICK_HOOK_AOP
                abTestMap.isB(clickHookConfig) || abTestMap.isC(clickHookConfig)
            } catch (_: Throwable) {
                false
            }

            // Returning here means the reflective replacement below is not also installed once the
            // listener is registered.
            if (clickHookActive) {
                val listener = DialogInterceptingViewAddedListener()
                ClickHookManager.getInstance().addOnViewAddedListener(listener)
                L.debug("DialogInterceptor", "WindowManagerGlobal.mViews hook registered via ClickHookManager")
                return
            }

            // 降级路径：ClickHook AOP 未激活，反射替换 mViews
            val wmgClass = Class.forName("android.view.WindowManagerGlobal")
            val getInstanceMethod = wmgClass.getDeclaredMethod("getInstance")
            val instance = getInstanceMethod.invoke(null)

            val mViewsField = wmgClass.getDeclaredField("mViews")
            // mViews is a private platform field, so it must be made accessible before it can be
            // read or replaced.
            mViewsField.isAccessible = true

            val currentViews = mViewsField.get(instance)

            // mViews 是 ArrayList 时，替换为拦截版本
            if (currentViews is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                val interceptingList = DialogInterceptingArrayList(currentViews as ArrayList<View>)

                // 使用 WindowManagerGlobal 的 mLock 保护字段替换
                var mLock: Any? = null
                try {
                    val mLockField = wmgClass.getDeclaredField("mLock")
                    mLockField.isAccessible = true
                    mLock = mLockField.get(instance)
                } catch (_: Throwable) {
                    // 获取 mLock 失败时不加锁
                }

                // When mLock was found, the swap is serialized with any code holding that lock;
                // without it the field is set unguarded.
                if (mLock != null) {
                    synchronized(mLock) {
                        mViewsField.set(instance, interceptingList)
                    }
                } else {
                    mViewsField.set(instance, interceptingList)
                }
                L.debug(
                    "DialogInterceptor",
                    "WindowManagerGlobal.mViews hooked successfully (standalone), locked=${mLock != null}"
                )
            } else {
                L.warn("DialogInterceptor", "mViews is null, skip hook")
            }

        } catch (t: Throwable) {
            // Any reflection failure, such as a missing class, method or field on this platform
            // version, is reported instead of thrown, and initialize still marks success.
            AmpReporter.reportError("WindowManagerHooksFiled", t)
        }
    }

    /**
     * 注册 Activity 生命周期回调。
     */
    private fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(activityCallback)
    }

    /**
     * 初始化弹窗拦截系统。
     *
     * @param application Application 实例。
     * @param abTestMap AB 测试配置
     */
    fun initialize(application: Application, abTestMap: ABTestMap) {
        try {
            // Only B enables the interceptor; A, any other value, or a throwing read all return
            // before any setup runs.
            if (!abTestMap.isB(CommonABTestMap.DIALOG_CONTENT_INTERCEPTOR)){
                L.debug("DialogInterceptor", "Dialog interceptor is disabled by AB test")
                return
            }
        } catch (_: Throwable) {
            // 读取 AB 开关失败时不初始化
            return
        }

        if (initialized) {
            L.debug("DialogInterceptor", "Already initialized, skip")
            return
        }

        // Enabling the interceptor and adding the analyzer come before the hook, so every view
        // reported after hooking reaches an enabled interceptor that already has its analyzer.
        try {
            // 1. 开启 Dialog 内容拦截
            DialogContentInterceptor.enable()

            // 2. 注册错误模式分析器
            DialogContentInterceptor.addAnalyzer(ErrorPatternAnalyzer())

            // 3. 注册 Activity 生命周期回调
            registerLifecycleCallbacks(application)

            // 4. Hook 窗口 view 的添加
            hookWindowManagerViews(abTestMap)

            initialized = true

            L.info("DialogInterceptor", "DialogInterceptorInitializer initialized successfully")
        } catch (_: Throwable) {
            // 初始化失败时静默忽略
        }
    }


}
