/*
 * Takes log events from JavaScript as JSON, turns each into an event model, adds app-side data
 * through the decorator and sends it with the shared logger. Gson and the decorator are each
 * created once, when the first event arrives.
 */
package com.telvilia.mobile.react.module

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.fluent.newlog.EventModelDecorator
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson

@Suppress("CrashlyticsNotInitialized")
class LumberjackNativeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private val gson: Gson by lazy { Gson() }
    private val modelDecorator: EventModelDecorator by lazy { EventModelDecorator() }

    override fun getName() = "LumberjackModule"

    @ReactMethod
    fun logEvent(json: String) {
        // load
        val eventModel = gson.fromJson(json, EventModel::class.java)
        // decorating
        modelDecorator.decorate(reactApplicationContext.applicationContext, eventModel)
        // emit
        FluentLogger.getInstance()
            .withModel(eventModel)
            .send()
    }
}
