/*
 * Opens a bottom-sheet dialog that renders a server-described layout carried by an
 * open-bottom-sheet action, and sends its exposure and dismiss click logs. Each entry point
 * follows the same path: check the context and action, convert the untyped content map into a
 * layout object with a Gson round trip, and build a dependencies provider. It then renders into a
 * LegoContainerView wrapped in a NestedScrollView and a FrameLayout, hands that view to a
 * fixed-style dialog, and shows the dialog through TouchHookDispatcher. Exposure logging runs only
 * after the dialog is shown, and click logging runs from the dismiss and positive-button
 * listeners. Any failed check returns silently, so no dialog is shown.
 */
package com.telvilia.mobile.commonui.action

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Stateless holder; the only mutable state is the per-call clicked flag captured by the first
 * entry point's dialog listeners.
 */
object CommonBottomSheetHandler {

    /**
     * Context에서 FragmentActivity를 추출
     */
    private fun Context?.findFragmentActivity(): FragmentActivity? {
        // Only a FragmentActivity or a Hilt FragmentContextWrapper resolves; any other Context,
        // including other wrappers, yields null and the caller shows nothing.
        return when (this) {
            null -> null
            is FragmentActivity -> this
            is ViewComponentManager.FragmentContextWrapper -> {
                val activity = ActivityUtil.findActivity(this)
                // A safe cast, so an activity found here that is not a FragmentActivity also gives
                // null.
                activity as? FragmentActivity
            }
            else -> null
        }
    }

    /**
     * Builds an EventModel from one schema map. A missing id or version becomes an empty string.
     * Mandatory and extra are copied into new HashMaps, so the source map is never changed. Every
     * other non-null top-level key is merged into mandatory and overwrites an entry of the same
     * name. Example: {id:"a1", mandatory:{x:1}, page:"home", extra:null} gives id "a1", version
     * "", mandatory {x:1, page:"home"}, extra {}.
     */
    private fun Map<String, Any?>.toEventModel(): EventModel {
        val coreKeys = setOf("id", "version", "mandatory", "extra")
        val id = this["id"]?.toString().orEmpty()
        val version = this["version"]?.toString().orEmpty()
        val mandatory = (this["mandatory"] as? MutableMap<String, Any?>)?.let { HashMap(it) } ?: HashMap()
        val extra = (this["extra"] as? MutableMap<String, Any?>)?.let { HashMap(it) } ?: HashMap()

        // Null values are skipped, so a null top-level key never clears a value already present in
        // mandatory.
        this.forEach { (key, value) ->
            if (key !in coreKeys && value != null) {
                mandatory[key] = value
            }
        }

        return EventModel().also {
            it.setId(id)
            it.setVersion(version)
            it.setMandatory(mandatory)
            it.setExtra(extra)
        }
    }

    /**
     * Looks for widget.widgetLogging first and falls back to a top-level widgetLogging. It then
     * walks logging → bypass → exposureSchemas, and returns quietly at the first level that is
     * missing or of another type.
     */
    private fun logExposureSchemas(data: Map<String, Any?>) {
        val widgetObj = data["widget"] as? Map<String, Any?>
        val widgetLogging = (widgetObj?.get("widgetLogging") as? Map<String, Any?>)
            ?: (data["widgetLogging"] as? Map<String, Any?>)
            ?: return
        val logging = widgetLogging["logging"] as? Map<String, Any?> ?: return
        val bypass = logging["bypass"] as? Map<String, Any?> ?: return
        val exposureSchemas = bypass["exposureSchemas"] as? List<*> ?: return

        if (exposureSchemas.isEmpty()) return

        // Each map entry is sent as its own event; entries that are not maps are skipped without
        // stopping the loop.
        exposureSchemas.forEach { schemaObj ->
            val schema = schemaObj as? Map<String, Any?> ?: return@forEach
            val model = schema.toEventModel()

            FluentLogger.createEventBuilder()
                .withModel(model)
                .send()
        }
    }

    /**
     * When the review-revamp test is on, the whole call goes to the V2 path, before even the
     * null-context check, because V2 performs its own checks.
     */
    fun showUWidgetBottomSheet(context: Context?, actionVO: ActionVO<*>) {
        if (CommonABTest.isReviewRevampEnabled()) {
            showUWidgetBottomSheetV2(context, actionVO)
            return
        }
        if (context == null) return

        val fragmentActivity = context.findFragmentActivity() ?: return
        // Returns when the host activity is finishing, so no dialog is built for it.
        if (fragmentActivity.isFinishing) return
        val data = (actionVO as? OpenBottomSheetActionVO)?.data ?: return
        val content = data.content ?: return
        val logging = data.logging

        // 타입이 비어 있는 경우 데이터가 있을 때만 허용
        if (content.type != "BOTTOM_SHEET_UWIDGET" &&
            (!content.type.isNullOrEmpty() || content.data == null)
        ) return

        // By this point the content type is BOTTOM_SHEET_UWIDGET, or it is null or empty and data
        // is non-null. For example, a type of "BANNER" has already returned, even if it carries
        // data.
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            CommonUiModuleEntryPoint::class.java,
        )
        val commonProvider = entryPoint.getCommonGsonProvider()

        // Content data must be a map holding a "widget" entry; anything else ends the call.
        val dataMap = content.data as? Map<String, Any?> ?: return
        val widgetData = dataMap["widget"] ?: return
        val gson = commonProvider.defaultGson
        // Serialises the untyped widget map back to JSON and parses it as UWidgetVO, turning loose
        // map data into the typed model.
        val widgetVO = gson.fromJson(gson.toJson(widgetData), UWidgetVO::class.java) ?: return

        // A fresh provider into which the action-handle service of the shared instance is copied,
        // so widget actions in the sheet can be handled.
        val customProvider = RdsCustomExtensionServiceProvider()
        RdsExtensionServiceProvider.getInstance().let {
            customProvider.putService(
                RDS_SERVICE_ACTION_HANDLE,
                it.get(RDS_SERVICE_ACTION_HANDLE),
            )
        }

        // With the shared-provider test on, the common provider built from the context is used.
        // Otherwise a per-sheet provider combines the Gson provider, the custom extension provider
        // and the unified protocol.
        val depsProvider: DependenciesProvider = if (CommonABTestMap.isSharedDependenciesProviderEnabled()) {
            DependenciesProviderImpl.createCommonProvider(context)
        } else {
            DependenciesProviderImpl(
                commonProvider,
                rdsExtensionServiceProvider = customProvider,
                protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE,
            )
        }
        // The looked-up value is discarded; this only checks that the template map has an entry
        // for currentTemplate, or for "default" when that is null. Example: currentTemplate null
        // with templates {"main":…} returns here.
        widgetVO.template?.get(widgetVO.currentTemplate ?: "default") ?: return

        // Layout is FrameLayout > NestedScrollView > LegoContainerView, each full width and
        // wrap-content height, so tall content scrolls inside the fixed sheet.
        val rootView = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val legoContainer = LegoContainerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val scrollView = NestedScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Stretches the container to the viewport height when the content is shorter than the
            // sheet.
            isFillViewport = true
            addView(legoContainer)
        }
        rootView.addView(scrollView)
        // Rendering happens before the dialog is built, so the content view is already filled when
        // setContentView runs.
        legoContainer.renderWidgetTracked(widgetVO, depsProvider)

        // A header's presence alone turns the title area on; a header whose title is null or empty
        // still gets setShowTitle(true) but skips setTitle.
        val isShowTitle = data.header != null
        val title = data.header?.title

        // Set by the positive button so that the dismiss that follows does not send a second,
        // dismiss-type click log.
        var clicked = false
        val dialog = BaseBottomSheetDialog.Builder(context)
            .setBottomSheetStyle(BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setShowBar(false)
            .setShowCloseIcon(true)
            .setShowDivider(data.container?.showDivider ?: false)
            .build().apply {
                if (isShowTitle && !title.isNullOrEmpty()) {
                    setTitle(title)
                }
                setShowTitle(isShowTitle)
                setContentView(rootView)
                // Sends a dismiss click log only when the sheet was not closed by the button and
                // action logging exists. Logging that is not already a LoggingVO is converted by a
                // Gson round trip. Nothing is sent unless there is at least one click schema.
                setOnDismissListener { di ->
                    if (clicked) return@setOnDismissListener
                    if (logging == null) return@setOnDismissListener

                    (if (logging is LoggingVO) logging else commonProvider.defaultGson.let { gson ->
                        gson.fromJson(gson.toJson(logging), LoggingVO::class.java)
                    })?.let { loggingVO ->
                        loggingVO.loggingBypass?.clickSchemas?.firstOrNull()?.let { schema ->
                            val clickArea = when ((di as? BaseBottomSheetDialog)?.dismissReason) {
                                // dismissReason 3, 2 and 1 map to background, close and
                                // swipe_down; any other value adds no clickArea, but the log is
                                // still sent.
                                3 -> "background"
                                2 -> "close"
                                1 -> "swipe_down"
                                else -> ""
                            }.takeIf { it.isNotEmpty() }
                            // Only the first click schema is tagged. When logging was already a
                            // LoggingVO, this writes into that same object.
                            clickArea?.apply { schema.mandatory["clickArea"] = this }
                            ComponentLogFacade.sendClickLogs(loggingVO)
                        }
                    }
                }
                setPositiveText(data.container?.positiveButton?.text)
                setPositiveClickListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
                    override fun onClick(v: View, dialog: BaseBottomSheetDialog) {
                        // The flag must be set before dismiss, because dismiss triggers the
                        // listener that reads it.
                        clicked = true
                        ComponentLogFacade.sendClickLogsForObject(data.container?.positiveButton?.logging)
                        this@apply.dismiss()
                    }
                })
            }

        // Exposure logs follow the show call: first the widget-level exposure schemas from the
        // content map, then the action-level logging.
        TouchHookDispatcher.showDialog(dialog)
        logExposureSchemas(dataMap)
        ComponentLogFacade.sendExposureLogsForObject(logging)
    }

    /**
     * Same flow as the first entry point, with these differences: it also accepts
     * BOTTOM_SHEET_UDYNAMIC, always builds a per-sheet provider, and has no clicked flag. As a
     * result, a positive-button tap followed by its dismiss also sends a dismiss click log.
     */
    fun showUWidgetBottomSheetV2(context: Context?, actionVO: ActionVO<*>) {
        if (context == null) return

        val fragmentActivity = context.findFragmentActivity() ?: return
        if (fragmentActivity.isFinishing) return
        val data = (actionVO as? OpenBottomSheetActionVO)?.data ?: return
        val content = data.content ?: return
        val logging = data.logging

        // 타입이 비어 있는 경우 데이터가 있을 때만 허용
        if (content.type != "BOTTOM_SHEET_UWIDGET" &&
            content.type != "BOTTOM_SHEET_UDYNAMIC" &&
            (!content.type.isNullOrEmpty() || content.data == null)
        ) return

        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            CommonUiModuleEntryPoint::class.java,
        )
        val commonProvider = entryPoint.getCommonGsonProvider()

        val dataMap = content.data as? Map<String, Any?> ?: return

        val gson = commonProvider.defaultGson
        // The type picks the source key. udynamicLayout is parsed as UDynamicLayoutVO; every other
        // accepted type, including an empty type with data, reads "widget".
        val layoutObject: Any? = if (content.type == "BOTTOM_SHEET_UDYNAMIC") {
            val dynamicJson = gson.toJson(dataMap["udynamicLayout"])
            gson.fromJson(dynamicJson, UDynamicLayoutVO::class.java)
        } else {
            val widgetJson = gson.toJson(dataMap["widget"])
            gson.fromJson(widgetJson, UWidgetVO::class.java)
        }
        // A missing key serialises to the JSON "null", which Gson parses back to null, so the call
        // ends here.
        if (layoutObject == null) return

        val customProvider = RdsCustomExtensionServiceProvider()
        RdsExtensionServiceProvider.getInstance().let {
            customProvider.putService(
                RDS_SERVICE_ACTION_HANDLE,
                it.get(RDS_SERVICE_ACTION_HANDLE),
            )
        }

        val depsProvider = DependenciesProviderImpl(
            commonProvider,
            rdsExtensionServiceProvider = customProvider,
            protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE,
        )

        val rootView = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val legoContainer = LegoContainerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val scrollView = NestedScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            isFillViewport = true
            addView(legoContainer)
        }
        rootView.addView(scrollView)

        // The template check runs after the views are built but before the dialog exists, so a
        // missing template still shows nothing.
        if (layoutObject is UDynamicLayoutVO) {
            // UDYNAMIC
            val template = layoutObject.template ?: return
            val currentTemplate = layoutObject.currentTemplate ?: "default"
            if (template[currentTemplate] == null) return

            // Dynamic layouts go through bindContainerView, while widgets use renderWidgetTracked
            // below.
            legoContainer.bindContainerView(layoutObject, depsProvider)

        } else if (layoutObject is UWidgetVO) {
            // UWIDGET
            val template = layoutObject.template ?: return
            val currentTemplate = layoutObject.currentTemplate ?: "default"
            if (template[currentTemplate] == null) return

            legoContainer.renderWidgetTracked(layoutObject, depsProvider)
        }

        val isShowTitle = data.header != null
        val title = data.header?.title

        val dialog = BaseBottomSheetDialog.Builder(context)
            .setBottomSheetStyle(BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setShowBar(false)
            .setShowCloseIcon(true)
            .setShowDivider(data.container?.showDivider ?: false)
            .build().apply {
                if (isShowTitle && !title.isNullOrEmpty()) {
                    setTitle(title)
                }
                setShowTitle(isShowTitle)
                setContentView(rootView)
                // No clicked guard here, so every dismiss with logging and a click schema is
                // logged.
                setOnDismissListener { di ->
                    if (logging == null) return@setOnDismissListener

                    (if (logging is LoggingVO) logging else commonProvider.defaultGson.let { gson ->
                        gson.fromJson(gson.toJson(logging), LoggingVO::class.java)
                    })?.let { loggingVO ->
                        loggingVO.loggingBypass?.clickSchemas?.firstOrNull()?.let { schema ->
                            val clickArea = when ((di as? BaseBottomSheetDialog)?.dismissReason) {
                                // Unlike the first entry point, reason 2 has no mapping here, so
                                // such dismissals are logged without a clickArea.
                                3 -> "background"
                                1 -> "swipe_down"
                                else -> ""
                            }.takeIf { it.isNotEmpty() }
                            clickArea?.apply { schema.mandatory["clickArea"] = this }
                            ComponentLogFacade.sendClickLogs(loggingVO)
                        }
                    }
                }
                setPositiveText(data.container?.positiveButton?.text)
                setPositiveClickListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
                    override fun onClick(v: View, dialog: BaseBottomSheetDialog) {
                        ComponentLogFacade.sendClickLogsForObject(data.container?.positiveButton?.logging)
                        this@apply.dismiss()
                    }
                })
            }

        // Shows the dialog, then sends the exposure logs in the same order as the first entry
        // point.
        TouchHookDispatcher.showDialog(dialog)
        logExposureSchemas(dataMap)
        ComponentLogFacade.sendExposureLogsForObject(logging)
    }
}
