/*
 * Turns a FlexboxEntity into the content of a list view holder whose root view is a FlexboxLayout.
 * The factory only creates VH, and VH.bind chooses the path. When sduiFlexBox is present, it binds
 * a dynamic layout with the unified protocol. Otherwise, when flexBox is present, it applies it as
 * a data model. With neither, the layout is hidden. Before either binding, a trCid tracking
 * parameter is copied into the logging maps. After the choice, style background and padding are
 * applied. An entity that carries only logging becomes a temporary invisible placeholder that
 * sends one exposure log and then hides itself.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.telvilia.mobile.common.dto.widget.FlexboxEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindDynamicLayout
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.EntryPointAccessors

class FlexboxVHFactory : CommonViewHolderFactory<FlexboxEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FlexboxEntity> {
        return VH(FlexboxLayout(parent.context))
    }

    class VH(view: FlexboxLayout) : CommonViewHolder<FlexboxEntity>(view) {
        private val layout: FlexboxLayout = view
        /**
         * Resolved on first access. Each read below is wrapped in runCatching, so a failure to
         * obtain the extension service becomes null instead of aborting bind.
         */
        private val rdsServiceLazy by lazyInject<RdsExtensionServiceProviderProxy>()

        // Copies the trCid query parameter of the contribution path into the first click schema's mandatory map
        @Suppress("UNCHECKED_CAST")
        private fun injectTrCid(map: Map<*, *>?) {
            // For example, a contribution path of "x?trCid=abc" puts trCid=abc into
            // bypass.clickSchemas[0].mandatory. Only the first click schema changes, the map is
            // edited in place, and nothing happens when there is no path, no trCid or no mandatory
            // map.
            val url = (map?.get("contribution") as Map<*, *>?)?.get("path") as? String
            val trCid = UrlUtil.parseQueryString(url)?.get("trCid") as String?
            if (!trCid.isNullOrEmpty()) {
                (((map?.get("bypass") as Map<*, *>?)?.get("clickSchemas") as? List<*>)?.getOrNull(0) as Map<*, *>?)?.let {
                    (it["mandatory"] as LinkedTreeMap<String, String>?)?.put("trCid", trCid)
                }
            }
        }

        override fun bind(item: FlexboxEntity?) {
            val bannerItem = item
            val sduiFlexBox = item?.sduiFlexBox
            if (bannerItem != null && sduiFlexBox != null) {
                // The layout-level logging and every per-component logging entry get the trCid
                // before binding, so their click schemas carry it once the bound views use them.
                sduiFlexBox.layoutLogging?.logging?.let {
                    injectTrCid(it as? Map<*, *>)
                }
                sduiFlexBox.componentLogging?.forEach { type, logging ->
                    injectTrCid(logging as? Map<*, *>)
                }
                setVisible(layout)
                val extensionService = runCatching {
                    rdsServiceLazy.value?.provideRdsExtensionService()
                }.getOrNull()
                // The Gson provider comes from the application-level Hilt entry point, looked up
                // through itemContext on each bind.
                layout.bindDynamicLayout(
                    sduiFlexBox,
                    DependenciesProviderImpl(
                        commonGsonProvider = EntryPointAccessors.fromApplication(
                            itemContext,
                            CommonUiModuleEntryPoint::class.java
                        ).commonGsonProvider,
                        rdsExtensionServiceProvider = extensionService,
                        protocol = Protocol.UNIFIED_PROTOCOL
                    )
                )
            } else if (bannerItem != null) {
                val flexBox = bannerItem.flexBox
                if (flexBox != null) {
                    // Only flexBox.logging receives the trCid here, since this path has no
                    // per-component logging.
                    injectTrCid(flexBox.logging as? Map<*, *>)
                    setVisible(layout)
                    val extensionService = runCatching {
                        rdsServiceLazy.value?.provideRdsExtensionService()
                    }.getOrNull()
                    // Without an extension service the data model is still applied, using
                    // applyDataModel's defaults.
                    if (extensionService != null) {
                        layout.applyDataModel(flexBox, rdsExtensionServiceProvider = extensionService)
                    } else {
                        layout.applyDataModel(flexBox)
                    }
                } else {
                    // With no flexBox and no sduiFlexBox the holder takes no space, unless the
                    // logging-only block below makes it visible again.
                    setGone(layout)
                }
            } else {
                setGone(layout)
            }

            // This runs for every non-null item, including hidden ones. A blank background string
            // leaves the current background unchanged.
            bannerItem?.style?.background?.takeIf {
                it.isNotBlank()
            }?.let {
                layout.setBackgroundColor(parseColorOrDefault(it))
            }

            // Padding is set only when at least one side is non-zero. For example, leftSpace 16
            // becomes 16 dp converted and rounded to pixels, and the other sides follow the same
            // conversion.
            bannerItem?.style?.takeIf {
                it.leftSpace != 0 || it.topSpace != 0 || it.rightSpace != 0 || it.bottomSpace != 0
            }?.let {
                layout.setPadding(
                    itemContext.dpToPxRounded(it.leftSpace),
                    itemContext.dpToPxRounded(it.topSpace),
                    itemContext.dpToPxRounded(it.rightSpace),
                    itemContext.dpToPxRounded(it.bottomSpace)
                )
            }
            // flexBox가 비어 있을 경우 영역 차지를 안하도록 처리
            if (bannerItem?.logging != null && bannerItem.flexBox == null && bannerItem.sduiFlexBox == null) {
                setVisible(layout)
                val divider = Divider.create(itemContext, Divider.Style.HORIZONTAL_SMALL)
                // The transparent divider, one pixel tall at full width, gives an otherwise empty
                // layout a non-zero area, so its visibility can be measured.
                divider.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                divider.setDividerColor(divider.context.getColorSafely(R.color.rds_transparent))
                layout.addView(divider)
                layout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val rect = Rect()
                        val globalVisibleResult = layout.getGlobalVisibleRect(rect)
                        val area = rect.width() * rect.height()
                        // Exposure counts only when the layout is shown, VISIBLE, has an on-screen
                        // rectangle and that rectangle has area greater than zero. A layout
                        // scrolled fully off screen keeps waiting.
                        if (layout.isShown && layout.visibility == View.VISIBLE && globalVisibleResult && area > 0) {
                            ComponentLogFacade.sendExposureLogs(bannerItem.logging)
                            // The listener removes itself so the exposure log is sent at most once
                            // per registration. The placeholder is then cleared and hidden so it
                            // stops taking space.
                            layout.viewTreeObserver.removeOnPreDrawListener(this)
                            layout.removeAllViews()
                            setGone(layout)
                        }
                        // Returning true lets every frame draw, whether or not exposure was
                        // logged.
                        return true
                    }
                })
            }
        }

    }

}
