/*
 * Shows or hides a Divider according to whether the VO carries data. When data is present, the
 * style string is mapped to a Divider.Style. Behind the "RDS-5180" feature flag, the color level
 * and theme from the data are also applied. When data is absent, the view is set to GONE. Dividers
 * expose no action or logging.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DividerDynamicViewItemVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.parseColorLevel
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.parts.Divider

internal open class DefaultDividerViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<DividerDynamicViewItemVO, Divider, DefaultDividerViewItemHolder.DividerConfiguration>
        (
        context,
        DividerDynamicViewItemVO::class.java,
        Divider::class.java,
        DividerConfiguration::class.java
    ) {

    /**
     * Declares no members; onBind never reads the divider configuration.
     */
    internal class DividerConfiguration protected constructor()
        : DynamicViewItemConfiguration(null, null)

    /**
     * The initial style is HORIZONTAL_SMALL; onBind applies the style from the data again on every
     * bind.
     */
    override fun onCreateView(context: Context): Divider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
    override fun onGetActionVO(vo: DividerDynamicViewItemVO?) = null
    override fun onGetLoggingVO(vo: DividerDynamicViewItemVO?) = null

    /**
     * True whenever data is present, even if its style, colorLevel and theme are all null.
     */
    override fun canBind(vo: DividerDynamicViewItemVO?, configuration: DividerConfiguration?) =
        vo?.data != null

    override fun onBind(vo: DividerDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: DividerConfiguration?) {
        val data = vo?.data
        if (data != null) {
            // Set explicitly because an earlier bind with no data leaves the view GONE.
            view.visibility = View.VISIBLE
            view.applyStyle(parseStyle(data.style))
            // 플래그가 켜져 있으면 서버의 colorLevel과 theme을 적용한다.
            (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_FEATURE_CONTROL) as RdsFeatureControlService).run("RDS-5180") {
                // An unparsable or missing colorLevel resets the view to PRIMARY rather than
                // keeping its earlier level.
                view.colorLevel = data.colorLevel.parseColorLevel() ?: Divider.ColorLevel.PRIMARY
                // A null theme leaves whatever theme the view already has.
                data.theme?.let { theme ->
                    view.applyTheme(parseTheme(theme, RdsExtensionServiceProvider.getInstance()))
                }
            }
            // Returning here skips the GONE assignment below.
            return
        }
        // 데이터가 없으면 구분선을 숨긴다.
        view.visibility = View.GONE
    }

    /**
     * Matching is exact and case-sensitive. Null, "VERTICAL_MEDIUM" or "horizontal_small" all fall
     * back to HORIZONTAL_SMALL.
     */
    private fun parseStyle(styleStr: String?) =
        when (styleStr) {
            "HORIZONTAL_SMALL" -> Divider.Style.HORIZONTAL_SMALL
            "VERTICAL_SMALL" -> Divider.Style.VERTICAL_SMALL
            "HORIZONTAL_MEDIUM" -> Divider.Style.HORIZONTAL_MEDIUM
            else -> Divider.Style.HORIZONTAL_SMALL
        }
}
