/*
 * Inflates the opt-in promotion layout without attaching it to the parent, leaving that to the
 * list. It then wraps the view in an OptInWidgetViewHolder, which does all the binding.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.R

class OptInWidgetVHFactory : CommonViewHolderFactory<BannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_optin_promotion_item, parent, false)
        return OptInWidgetViewHolder(view)
    }
}
