/*
 * Hosts a server-described flex layout section inside a Hilt-injected view. The factory creates
 * the view with full-width, wrap-height margin params built from the layout data. bindSection then
 * hands the section's layout data to bindFlexLayoutSized together with a dependencies provider.
 * Both providers are lazy and built on the first bind. The dependencies provider reads the
 * template provider inside its own initializer, so the template lookup always runs before the
 * dependencies are assembled.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class ModularWidgetUDynamicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): Hilt_ModularWidgetUDynamicLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the entry-point lookup waits until first use rather than running during
     * construction; the result is then cached for every later bind of this view.
     */
    private val templateProvider: Lazy<UTemplateProvider> = lazy {
        createTemplateProvider(context = context)
    }
    /**
     * Passing this lets the factory read templateProvider.value, which forces that lazy to
     * initialize first.
     */
    private val dependenciesProvider: Lazy<DependenciesProvider> = lazy {
        createDependenciesProvider(context = context, layout = this)
    }

    fun bindSection(
        sectionVO: ModularSectionVO.ModularUDynamicLayoutSectionVO,
        widgetEntity: ModularWidgetEntity
    ) {
        // Every bind passes isReusable = true and shares the same cached dependencies provider, so
        // repeated binds on one view build no new providers.
        bindFlexLayoutSized(
            uDynamicLayoutVO = sectionVO.data,
            dependenciesProvider = dependenciesProvider.value,
            isReusable = true
        )
    }

    companion object {
        fun create(
            context: Context,
            layoutVo: LayoutParamsVO?
        ): ModularWidgetUDynamicLayout {
            return ModularWidgetUDynamicLayout(context).apply {
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Each side is converted on its own, and a missing layoutVo or margin gives 0 px
                // for that side. For example, margin data that yields only a start value of 8 px
                // gives margins (8, 0, 0, 0).
                val start = layoutVo?.margin?.startToPx(context) ?: 0
                val top = layoutVo?.margin?.topToPx(context) ?: 0
                val end = layoutVo?.margin?.endToPx(context) ?: 0
                val bottom = layoutVo?.margin?.bottomToPx(context) ?: 0
                layoutParams.setMargins(start, top, end, bottom)

                this.layoutParams = layoutParams
            }
        }

        /**
         * Gson comes from the application-level entry point, while the template provider comes
         * from this layout's lazy value, which may be activity-scoped.
         */
        private fun createDependenciesProvider(
            context: Context,
            layout: ModularWidgetUDynamicLayout
        ): DependenciesProviderImpl = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .let { entryPoint: CommonUiModuleEntryPoint ->
                DependenciesProviderImpl(
                    commonGsonProvider = entryPoint.commonGsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE,
                    templateProvider = layout.templateProvider.value,
                )
            }

        private fun createTemplateProvider(context: Context): UTemplateProvider {
            // No activity entry point is queried when no activity can be found from the context.
            val activity = ActivityUtil.findActivity(context)
            val entryPoint = activity?.let {
                EntryPointAccessors.fromActivity(it, UWidgetActivityEntryPoint::class.java)
            }
            // Falls back to the shared DefaultTemplateProvider instance when there is no activity
            // or no entry point.
            return entryPoint?.uTemplateProvider ?: DefaultTemplateProvider.instance
        }
    }
}
