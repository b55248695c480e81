/*
 * Fills a vertically stacked ModularWidget from a ModularWidgetEntity, with bind as the entry
 * point. When events apply, bind first wires them and signals pre-bind. If raw sections exist but
 * are not yet parsed, it can show a placeholder, parses on the IO dispatcher inside the lifecycle
 * owner's scope, and binds on the main thread. Otherwise it binds the parsed sections at once.
 * Each section goes to a binder chosen by its type, then exposure logs and post-bind signals
 * follow, and the gradient background is applied last without waiting for parsing.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.event.WidgetLevelEventsFeature
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.copyLoggingVo
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.applyDisplayItemConversion
import com.telvilia.mobile.common.widgetplatform.datamodel.buildSectionSignature
import com.telvilia.mobile.common.widgetplatform.datamodel.collectCarouselEntities
import com.telvilia.mobile.common.widgetplatform.datamodel.toDisplayItemConversion
import com.telvilia.mobile.commonui.EntityLevelEventBinderHandler
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widgetplatform.sectionbinder.ModularWidgetSectionBinderFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("ktlint:standard:property-naming")
class ModularWidgetFactory(
    private val dependenciesProvider: DependenciesProvider,
    private val lifeCycleOwner: LifecycleOwner,
) {
    companion object {
        const val BANNER_TAG = "BANNER_TAG"
        const val MESSAGE_BOX_TAG = "MESSAGE_BOX_TAG"
        const val PRODUCT_CAROUSEL_TAG = "PRODUCT_CAROUSEL_TAG"
        const val MODULAR_CAROUSEL_TAG = "MODULAR_CAROUSEL_TAG"
        const val LEGO_TAG = "LEGO_TAG"
        const val IMAGE_TAB_TAG = "IMAGE_TAB_TAG"
        const val TEXT_TAB_TAG = "TEXT_TAB_TAG"
        const val FILL_TAB_TAG = "FILL_TAB_TAG"
        const val DIVIDER_TAG = "DIVIDER_TAG"
        const val RDS_CONTAINER_BUTTON_TAG = "RDS_CONTAINER_BUTTON_TAG"
        const val HEADER_TAG = "HEADER_TAG"

        /**
         * Vertical orientation makes attached sections stack top to bottom.
         */
        fun createWidget(inContext: Context): ModularWidget {
            return ModularWidget(inContext).apply {
                orientation = LinearLayout.VERTICAL
            }
        }

        /**
         * Returns the runtime class's simple name, not the declared type's.
         */
        fun Any.simpleClassName(): String {
            return this.javaClass.simpleName
        }
    }

    /**
     * Created on the first section bind and reused for every later bind through this factory
     * instance.
     */
    private val sectionBinderFactory: ModularWidgetSectionBinderFactory by lazy { createSectionBinderFactory() }
    private val job: CompletableJob = SupervisorJob()

    // Set with each call to "bind"
    private var disposable: CompositeDisposable? = null

    private fun applyGradientBackground(
        widget: ModularWidget,
        modularWidgetEntity: ModularWidgetEntity,
    ) {
        modularWidgetEntity.gradientBackground?.let {
            widget.setBackgroundStyle(it)
        }
    }

    private fun bindSections(
        modularWidgetEntity: ModularWidgetEntity,
        widget: ModularWidget,
    ) {
        // Null entries are skipped, and each binder gets the child count at the moment it runs, so
        // each section is given the position after the children already attached.
        modularWidgetEntity.sectionList?.filterNotNull()?.forEach {
            sectionBinderFactory.createBinder(it.type, dependenciesProvider).attachSection(
                widget,
                modularWidgetEntity,
                it,
                widget.childCount,
            )
        }
        // Runs only when the logging bypass has a non-null exposureSchemas list; all edits below
        // happen on a deep copy, leaving the entity's own logging data as it was.
        modularWidgetEntity.resource?.logging?.loggingBypass?.exposureSchemas?.let {
            copyLoggingVo(
                modularWidgetEntity.resource?.logging,
            )?.let { deepCopyLoggingVo ->
                val singleExposureSchema = deepCopyLoggingVo.loggingBypass?.exposureSchema
                // The single schema is held aside and cleared, and the schema with id "18207" is
                // removed from the list, so the exposure log sent below carries only the remaining
                // list entries.
                deepCopyLoggingVo.loggingBypass?.exposureSchema = null
                val AdzerkExposureSchema = deepCopyLoggingVo.loggingBypass?.exposureSchemas?.firstOrNull { it.id == "18207" }
                AdzerkExposureSchema?.let {
                    deepCopyLoggingVo.loggingBypass?.let { loggingBypass ->
                        loggingBypass.exposureSchemas = loggingBypass.exposureSchemas?.filter { it != AdzerkExposureSchema }
                    }
                }
                ComponentLogFacade.sendExposureLogs(deepCopyLoggingVo)
                // After sending, the copy gets its single schema back and its list becomes only
                // the held-aside "18207" schema, or null if none matched.
                deepCopyLoggingVo.loggingBypass?.exposureSchema = singleExposureSchema
                deepCopyLoggingVo.loggingBypass?.exposureSchemas = AdzerkExposureSchema?.let {
                    listOf(
                        it,
                    )
                }
            }
        }
        // if the entity has events, emit postWidgetBind
        if (modularWidgetEntity.events != null) {
            // This signal depends only on events being non-null, with no feature check, unlike the
            // one in bindEntity.
            widget.notifyPostBind()
        }
    }

    private fun createSectionBinderFactory(): ModularWidgetSectionBinderFactory {
        return ModularWidgetSectionBinderFactory()
    }

    private fun bindEntity(
        modularWidgetEntity: ModularWidgetEntity,
        widget: ModularWidget,
        listener: (() -> Unit)?,
    ) {
        // Carousel entities are reported before any view changes.
        AdzerkTrackingLogFacade.reportAdzerkLogs(modularWidgetEntity.collectCarouselEntities())
        widget.removePlaceholder()

        // The placeholder is already gone when the widget is reset with the signature built from
        // this entity's sections, and sections attach only after that.
        widget.resetForTag(modularWidgetEntity.buildSectionSignature())
        bindSections(modularWidgetEntity, widget)
        // The listener fires after sections are attached, as on the synchronous path in bind.
        listener?.invoke()
        // if entity events support is enabled, emit postWidgetBind
        if (!modularWidgetEntity.events.isNullOrEmpty() && WidgetLevelEventsFeature.INSTANCE.isEnabled()) {
            widget.notifyPostBind()
        }
    }

    private fun parseAndBindSectionList(
        modularWidgetEntity: ModularWidgetEntity,
        widget: ModularWidget,
        listener: (() -> Unit)?,
    ) {
        val scope = lifeCycleOwner.lifecycleScope
        // Any exception thrown in the launched coroutine, whether in parsing, validation or
        // binding, is logged to Crashlytics through the application's Hilt entry point.
        val handler =
            CoroutineExceptionHandler { _, exception ->
                EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(
                    widget.context.applicationContext,
                ).getCrashlytics().logException(
                    exception,
                )
            }
        // Because lifecycleScope is used, the work is cancelled when the owner's lifecycle is
        // destroyed; view work is switched back to Main.
        scope.launch(Dispatchers.IO + handler) {
            parseAndUpdateSectionList(modularWidgetEntity)
            // Validation is skipped when no apiValidator is provided; when present, it sees the
            // already parsed sections.
            dependenciesProvider.apiValidator?.checkEntity(modularWidgetEntity, modularWidgetEntity.uniqueId)
            withContext(Dispatchers.Main) {
                bindEntity(modularWidgetEntity, widget, listener)
            }
        }
    }

    private fun parseAndUpdateSectionList(modularWidgetEntity: ModularWidgetEntity) {
        // Without raw sections there is nothing to parse, and sectionList is left unchanged.
        if (modularWidgetEntity.rawSectionList == null) {
            return
        }
        val token = object : TypeToken<List<ModularSectionVO<*>>>() {}
        val startTime = System.currentTimeMillis()

        val customGsonBuilder = createGson(dependenciesProvider.commonGsonProvider)
        // The raw list is serialized back to JSON and read again with the customised Gson, turning
        // it into typed ModularSectionVO entries.
        modularWidgetEntity.sectionList = customGsonBuilder.fromJson(
            customGsonBuilder.toJson(
                modularWidgetEntity.rawSectionList,
            ),
            token.type,
        )
        // Runs after sectionList is set and reuses the same Gson instance.
        modularWidgetEntity.applyDisplayItemConversion(
            modularWidgetEntity.toDisplayItemConversion(customGsonBuilder),
        )

        // Milliseconds spent on the round trip and conversion, stored on the entity.
        modularWidgetEntity.lazyParseDuration = System.currentTimeMillis() - startTime
    }

    private fun createGson(provider: CommonGsonProvider): Gson {
        // A new Gson is built for every parse.
        return provider.customizableGsonBuilderCreator.build().create()
    }

    fun bind(
        modularWidget: ModularWidget,
        item: ModularWidgetEntity,
        listener: (() -> Unit)? = null,
        shouldAddPlaceholder: Boolean = true,
    ) {
        // Events are bound only when they are non-empty and the feature is enabled; the previous
        // subscription is disposed first, so rebinding does not leave the old event bindings
        // active.
        if (!item.events.isNullOrEmpty() && WidgetLevelEventsFeature.INSTANCE.isEnabled()) {
            disposable?.dispose()
            disposable = EntityLevelEventBinderHandler(dependenciesProvider.eventProcessingService)
                .bindEvents(modularWidget, item.events)
            modularWidget.notifyPreBind()
        }

        // if it's not parsed yet
        if (item.rawSectionList != null && item.sectionList == null) {
            if (shouldAddPlaceholder) { // checking if to add a placeholder, if true, add placeholder
                modularWidget.addPlaceholder()
            }
            // This path runs only while sectionList is still null, so an entity parsed once binds
            // synchronously later; here bind returns before sections attach, and if the coroutine
            // fails the listener is never called.
            parseAndBindSectionList(item, modularWidget, listener)
        } else { // it is already parsed, just bind it
            // Removes a placeholder that an earlier asynchronous bind may have added to this
            // widget.
            modularWidget.removePlaceholder()
            bindSections(item, modularWidget)
            listener?.invoke()
        }

        // Runs immediately on both paths, so the background is set even while a placeholder shows;
        // nothing changes when gradientBackground is null.
        applyGradientBackground(modularWidget, item)
    }
}
