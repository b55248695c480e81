/*
 * Exposes navigation actions to JavaScript as the React Native module "NavigationModule": opening
 * a theme category menu, handling scheme URLs, routing to a category and closing the current
 * activity. Helpers come from Hilt entry points that are resolved lazily, so nothing is looked up
 * until a bridge method first needs it. Category requests arrive as JSON, Gson parses them into a
 * CategoryVO, and the result is dispatched on the UI thread according to its landing type.
 */
package com.telvilia.mobile.react.module

import android.app.Activity

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.category.common.CategoryEntryPoint
import com.telvilia.mobile.domain.category.common.deeplink.ThemeCategoryMenuRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson

import dagger.hilt.android.EntryPointAccessors

@Suppress("TooGenericExceptionCaught")
class NavigationNativeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private val entryPoint: CommonModuleEntryPoint by lazy {
        EntryPointAccessors.fromApplication(reactContext, CommonModuleEntryPoint::class.java)
    }

    private val categoryEntryPoint: CategoryEntryPoint by lazy {
        EntryPointAccessors.fromApplication(reactContext, CategoryEntryPoint::class.java)
    }

    private val schemeHandler: SchemeHandler by lazy { entryPoint.schemeHandler }

    private val globalDispatcher: GlobalDispatcher by lazy { entryPoint.globalDispatcher }

    private val themeCategoryMenuRemoteIntentBuilder: ThemeCategoryMenuRemoteIntentBuilder by lazy { categoryEntryPoint.themeCategoryMenuRemoteIntentBuilder }

    private val gson: Gson by lazy { Gson() }

    override fun getName() = "NavigationModule"

    @ReactMethod
    private fun handleGoToThemeCategory(navTitle: String?) {
        // Returns quietly when no activity is current; the builder then starts its screen from
        // that activity's UI thread.
        val currentActivity: Activity = reactApplicationContext.currentActivity ?: return
        currentActivity.runOnUiThread {
            themeCategoryMenuRemoteIntentBuilder.title(navTitle).start(currentActivity)
        }
    }

    @ReactMethod
    fun handleScheme(scheme: String) {
        // Uses the application context rather than the current activity, so this works even when
        // no activity is in front.
        schemeHandler.handleUrl(reactApplicationContext.applicationContext, scheme)
    }

    @ReactMethod
    fun handleCategory(category: String) {
        // Parsing runs on the calling thread, so malformed JSON throws here; with no current
        // activity, nothing is dispatched.
        val categoryVO = gson.fromJson(category, CategoryVO::class.java)
        reactApplicationContext.currentActivity?.runOnUiThread {
            handleCategoryNavigation(categoryVO)
        }
    }

    private fun handleCategoryNavigation(categoryVO: CategoryVO) {
        // A null landing or an unknown type falls through to moveToCategory with the category id
        // and the whole CategoryVO. For example, a landing of type "WEB" opens a web view titled
        // by name, or by landing.title when name is null.
        when (categoryVO.landing?.type) {
            LANDING_TYPE_WEB -> {
                val title: String = categoryVO.name ?: categoryVO.landing.title
                globalDispatcher.moveToWebView(reactApplicationContext.currentActivity, categoryVO.landing.url, title)
            }
            LANDING_TYPE_SCHEME -> {
                schemeHandler.handleUrl(reactApplicationContext.currentActivity, categoryVO.landing.url)
            }
            else -> {
                globalDispatcher.moveToCategory(reactApplicationContext.currentActivity, categoryVO.id, null, 0, true, categoryVO)
            }
        }
    }

    @ReactMethod
    fun close() {
        // Only a current activity that ActivityUtil reports alive is finished; otherwise the call
        // is ignored.
        val activity: Activity = reactApplicationContext.currentActivity ?: return
        if (ActivityUtil.isAlive(activity)) {
            activity.finish()
        }
    }

    companion object {
        private const val LANDING_TYPE_WEB = "WEB"
        private const val LANDING_TYPE_SCHEME = "SCHEME"
    }
}
