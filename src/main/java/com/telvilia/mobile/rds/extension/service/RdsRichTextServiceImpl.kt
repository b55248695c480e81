/*
 * Gives the default RdsRichTextService, which RdsExtensionServiceProviderImpl registers at
 * construction. Each method returns a new view built from the given context, with no caching, so
 * callers own the view they get and can attach it to the rich text themselves.
 */
package com.telvilia.mobile.rds.extension.service

import android.content.Context
import android.widget.TextView
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateComponentView
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.view.business.BusinessFlagBadge
import com.telvilia.mobile.rds.view.business.BusinessFlagBadgeSmall

internal class RdsRichTextServiceImpl : RdsRichTextService {
    override fun createBadgeComponentView(context: Context): BadgeComponentView {
        return BadgeComponentView(context)
    }

    override fun createBusinessFlagBadge(context: Context): BusinessFlagBadge {
        return BusinessFlagBadge(context)
    }

    override fun createBusinessFlagBadgeSmall(context: Context): BusinessFlagBadgeSmall {
        return BusinessFlagBadgeSmall(context)
    }

    override fun createDiscountRate(context: Context): DiscountRateComponentView {
        return DiscountRateComponentView(context)
    }

    override fun createFlagBadge(context: Context): FlagBadge {
        return FlagBadge(context)
    }

    /**
     * The style is always BASE_SMALL, while the view creator service's createTag takes the style
     * from the caller.
     */
    override fun createTag(context: Context): Tag {
        return Tag.create(context, Tag.Style.BASE_SMALL)
    }

    override fun createTextView(context: Context): TextView {
        return TextView(context)
    }
}
