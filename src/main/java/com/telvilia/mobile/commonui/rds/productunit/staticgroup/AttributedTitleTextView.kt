/*
 * Shows a product's attributed title as styled text built by SpannedUtil from the unit's display
 * item, and hides the view when that title is missing or empty. When shown, it also tags itself
 * with a logging key.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible

class AttributedTitleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ProductUnitGroup {
    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {

        // takeIf turns an empty title into null, so an empty list takes the hidden branch just
        // like a missing one.
        val attributedTitle = vo?.data?.displayItemVO?.attributedTitle?.takeIf { it.isNotEmpty() }

        if (attributedTitle != null) {

            text = SpannedUtil.buildSpannableList(context, attributedTitle)
            setVisible(true)
            // The key is set on every visible bind, since the view may be reused.
            setTag(R.id.logging_key, "attributedTitle")

        } else {
            tag = null
            setVisible(false)
        }
    }
}
