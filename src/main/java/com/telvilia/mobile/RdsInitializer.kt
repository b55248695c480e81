/*
 * Connects the app's image loading, logging, action dispatch, implicit logging, feature control,
 * A/B flags and theme to the RDS library by registering objects with four registries:
 * RdsServiceProvider, RdsExtensionServiceProvider, RdsLibraryFeatureControlProvider and
 * RdsLibraryABTestManagerProvider. init first registers the foundation-level services and then the
 * extension services. Each registered object holds no logic of its own and forwards every call to
 * an app facade such as ImageLoader, L, FeatureControl or the logging facades. The crashlytics
 * wrapper and theme provider passed to init are captured by the registered objects and used on
 * each later call.
 */
package com.telvilia.mobile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.rds.RdsLibraryABManagerImpl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.dynamicview.DynamicViewItemProcessorImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_APPLICATION_THEME_PROVIDER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMPLICIT_LOGGING
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsApplicationThemeProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.service.RdsImplicitLoggingService
import com.telvilia.mobile.rds.extension.service.RdsLogService
import com.telvilia.mobile.rds.extension.service.RdsLoggingService
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsLibraryABTestManagerProvider
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControl
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.foundation.RdsService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider

object RdsInitializer {

    /**
     * Foundation services are registered before extension services; each registration is a fresh
     * anonymous object, so the parameters given here are the ones later calls use.
     */
    fun init(crashlyticsWrapper: CrashlyticsWrapper, applicationThemeProvider: ApplicationThemeProvider) {
        initRdsService()
        initRdsExtensionService(crashlyticsWrapper, applicationThemeProvider)
    }

    private fun initRdsExtensionService(crashlyticsWrapper: CrashlyticsWrapper, applicationThemeProvider: ApplicationThemeProvider) {
        // The interface is written fully qualified because the imported RdsImageLoaderService name
        // refers to the foundation interface of the same simple name.
        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_IMAGE_LOADER, object: com.telvilia.mobile.rds.extension.service.RdsImageLoaderService {
            override fun load(url: String?, imageView: ImageView, trackLatency: Boolean, placeholder: Int?, optionHandler: ((Any)->Unit)?, completeHandler: (() -> Unit)?) {
                // Unlike the other loaders this one builds its requester from the target view's
                // context; the placeholder is applied only when a resource id is given.
                val imageOption = ImageLoader.requesterFromContext(imageView.context).load(url).apply {
                    placeholder?.let{
                        placeholder(it)
                    }
                }.isTrackingLatency(trackLatency)

                // The caller gets the configured request before it starts, typed as Any, so it can
                // add options of its own by casting.
                optionHandler?.invoke(imageOption)

                // Both callback arguments are ignored; only the caller's optional completion
                // handler is run.
                imageOption.into(imageView) { _, _ ->
                    onLoadCompleted(completeHandler)
                }
            }

            // A target size is set only when both dimensions are given; with only a width, for
            // example, the bitmap is requested without a size.
            override fun loadBitmap(url: String?, width: Int?, height: Int?, trackLatency: Boolean, listener: ((Bitmap?) -> Unit)) {
                ImageLoader.newRequester()
                        .load(url).apply {
                            if (width != null && height != null) {
                                size(width, height)
                            }
                        }.isTrackingLatency(trackLatency)
                        .failedListener { e -> onBitmapDownloadFailed(listener, e)
                        }.into{
                            listener(it)
                        }
            }

            // This overload sets no size and no latency tracking, but still maps failure to a null
            // bitmap.
            override fun loadBitmap(url: String?, listener: ((Bitmap?) -> Unit)) {
                ImageLoader.newRequester()
                        .load(url)
                        .failedListener { e -> onBitmapLoadFailed(listener, e)
                        }.into {
                            listener(it)
                        }
            }

            // The size is taken from the optional view, and start is used instead of into, so the
            // drawable is handed to the listener rather than set on a view.
            override fun loadDrawable(url: String?, imageView: ImageView?, optionHandler: ((Any)->Unit)?, listener: ((Drawable?) -> Unit)) {
                val imageOption = ImageLoader.newRequester().load(url).size(imageView)
                        .failedListener { e -> onDrawableLoadFailed(listener, e) }

                optionHandler?.invoke(imageOption)

                imageOption.start(object : ImageDrawableLoadListener {
                    override fun onDrawableLoaded(drawable: Drawable?) {
                        listener(drawable)
                    }

                    // Nothing is done when the load starts; only the loaded drawable is reported.
                    override fun onStart() {

                    }
                })
            }

            private fun onLoadCompleted(completeHandler: (() -> Unit)?) {
                completeHandler?.invoke()
            }

            // Each failure helper ignores the exception, calls the listener with null and returns
            // true to the request's failure listener.
            private fun onDrawableLoadFailed(listener: (Drawable?) -> Unit, e: java.lang.Exception?): Boolean {
                listener(null)
                return true
            }

            private fun onBitmapLoadFailed(listener: (Bitmap?) -> Unit, e: java.lang.Exception?): Boolean {
                listener(null)
                return true
            }

            private fun onBitmapDownloadFailed(listener: ((Bitmap?) -> Unit), e: java.lang.Exception?): Boolean {
                listener.invoke(null)
                return true
            }

        })

        // Plain messages go to the app logger with their tag; exceptions go to crashlytics and
        // their tag is dropped.
        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_LOGGER, object: RdsLogService {
            override fun log(tag: String, message: String) {
                L.log(tag, message)
            }

            override fun logException(tag: String, exception: Exception) {
                crashlyticsWrapper.logException(exception)
            }
        })

        // Library actions are dispatched through the app's common handler with a context that may
        // be null.
        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_ACTION_HANDLE, object: ActionHandleService {
            override fun handleAction(context: Context?, actionVO: ActionVO<*>) {
                CommonActionHandler.dispatchAction(context, actionVO)
            }
        })

        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_LOGGING, object: RdsLoggingService {
            // The component click log is sent for every payload; the Adzerk log is an extra step
            // that needs a Map payload.
            override fun doClickTracking(loggingVO: Any?) {
                ComponentLogFacade.sendClickLogsForObject(loggingVO)
                if (loggingVO is Map<*, *>) {
                    // The Adzerk click log is only sent when the payload asks for it
                    if (loggingVO["sendAdzerkLogInClickTracking"]?.equals(true) == true) {
                        // Nothing is sent when the payload cannot be parsed or has no Adzerk part.
                        parseLoggingVo(loggingVO)?.adzerkLog?.let {
                            AdzerkTrackingLogFacade.sendClickLog(it)
                        }
                    }
                }
            }

            // Exposure tracking has no Adzerk step, only the component exposure log.
            override fun doExposureTracking(loggingVO: Any?) {
                ComponentLogFacade.sendExposureLogsForObject(loggingVO)
            }

        })

        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_IMPLICIT_LOGGING, object: RdsImplicitLoggingService {
            // A click with a null view is dropped here, while an impression below passes a null
            // view on to ImplicitManager; neither adds extra key-value pairs.
            override fun sendImplicitClick(v: View?, cta: String?) {
                v?.let {
                    ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), cta)
                }
            }

            override fun sendImplicitImpression(v: View?, cta: String?) {
                ImplicitManager.getInstance().logImplicitImpression(v, cta = cta, pairs = emptyArray())
            }
        })

        // The dynamic view manager is a new DynamicViewItemProcessorImpl instance rather than an
        // adapter object.
        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER, DynamicViewItemProcessorImpl())
        // The three overloads map to three FeatureControl calls: a lone runnable to createFeature,
        // a runnable with fallback to runFeatureOrFallback, and the value form to
        // runFeatureOrDefault, whose result may be null.
        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_FEATURE_CONTROL, object: RdsFeatureControlService {
            override fun run(featureId: String, feature: Runnable) {
                FeatureControl.createFeature(featureId, feature)
            }

            override fun run(featureId: String, feature: Runnable, fallback: Runnable) {
                FeatureControl.runFeatureOrFallback(featureId, feature, fallback)
            }

            override fun <T> run(featureId: String, feature: (() -> T), fallback: (() -> T)): T? {
                return FeatureControl.runFeatureOrDefault(featureId, feature, fallback)
            }
        })

        RdsExtensionServiceProvider.getInstance().addService(RDS_SERVICE_APPLICATION_THEME_PROVIDER, object: RdsApplicationThemeProvider {
            // The theme is asked from the app provider on each call, so a theme change shows on
            // the next call.
            override fun getTheme(): Theme = applicationThemeProvider.getTheme()
        })
    }

    /**
     * These are the foundation-level hooks: a minimal image loader, the A/B flags, the library
     * feature control and the A/B test manager.
     */
    private fun initRdsService() {
        RdsServiceProvider.registerService(RdsService.SERVICE_IMAGE_LOADER, object: RdsImageLoaderService {
            // This loader sets no placeholder, size, latency tracking or failure listener.
            override fun load(url: String?, imageView: ImageView) {
                ImageLoader.newRequester().load(url).into(imageView)
            }

            override fun loadBitmap(
                url: String?,
                listener: ((Bitmap?) -> Unit)
            ) {
                ImageLoader.newRequester().load(url).into{ bitmap ->
                    listener.invoke(bitmap)
                }
            }
        })

        // Each flag is read from the A/B test maps at call time, so its answer can change between
        // calls.
        RdsServiceProvider.registerService(
            com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER,
            object : RdsABTestProvider {
                override fun shouldAddGifSupport(): Boolean {
                    return CommonABTestMap.isGifSupportEnabled()
                }

                override fun isRecreateRectShapeDrawable(): Boolean {
                    return CommonABTestMap.isRecreateRectShapeDrawableEnabled()
                }

                override fun shouldAddImageBackgroundOverlay(): Boolean {
                    return CommonABTest.isImageBackgroundOverlayEnabled()
                }

                override fun applyMinMaxWidth(): Boolean {
                    // True only when isB() holds for the DEAL_WIDGET_TC test.
                    return CommonABTestMap.DEAL_WIDGET_TC.isB()
                }

                override fun shouldFixImageCornerRadii(): Boolean {
                    return CommonABTestMap.isImageCornerRadiiFixEnabled()
                }

                override fun getRds6117Fix(): Boolean {
                    return CommonABTestMap.RDS_6117_FIX.isB()
                }

                override fun getFeatureControlConfigure(featureId: String): Boolean {
                    // The feature branch returns true and the fallback false, so the result tells
                    // which branch FeatureControl chose for this feature id.
                    return FeatureControl.runFeature(featureId, { returnTrue() }, { returnFalse() }) as Boolean
                }

                override fun shouldApplyFontScale(context: Context?): Boolean {
                    // The answer depends on the given context, which may be null.
                    return FontScaleInfoProvider.isFontScaleTarget(context)
                }

                override fun shouldFixRdsImageIssue(): Boolean {
                    return CommonABTest.isRdsImageIssueFixed()
                }

                private fun returnTrue() = true

                private fun returnFalse() = false


            }
        )

        // The library's own feature control repeats the extension mapping, except that get uses
        // runFeature and returns a non-null T.
        RdsLibraryFeatureControlProvider.setFeatureControl(object : RdsLibraryFeatureControl {
            override fun <T> get(featureId: String, feature: () -> T, fallback: () -> T): T {
                return FeatureControl.runFeature(featureId, feature, fallback) as T
            }

            override fun run(featureId: String, feature: Runnable) {
                FeatureControl.createFeature(featureId, feature)
            }

            override fun run(featureId: String, feature: Runnable, fallback: Runnable) {
                FeatureControl.runFeatureOrFallback(featureId, feature, fallback)
            }
        })

        // The A/B manager is the RdsLibraryABManagerImpl object itself, not a new instance.
        RdsLibraryABTestManagerProvider.setABTestManager(RdsLibraryABManagerImpl)
    }

}
