/*
 * Wraps a LegoRdsImageView in a view holder that hands every ViewHolder call to a ViewHolderImpl
 * tagged RDS_IMAGE. The companion is the factory: it builds a new image view from the given
 * context and ignores the view type, key and config arguments.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class RdsImageViewHolder(
        private val view: LegoRdsImageView,
        private val defaultViewHolder: ViewHolder<LegoRdsImageView> = ViewHolderImpl(ViewType.RDS_IMAGE, view)
) : ViewHolder<LegoRdsImageView> by defaultViewHolder {
    /**
     * This returns the delegate's view, not the constructor's view, so a custom defaultViewHolder
     * decides which view is exposed.
     */
    override fun getView(): LegoRdsImageView {
        return defaultViewHolder.view
    }

    companion object : ViewHolderFactory<LegoRdsImageView> {
        override fun onCreateViewHolder(context: Context, viewType: ViewType, key: String?, factoryConfig: ViewHolderFactoryConfig?): ViewHolder<LegoRdsImageView> {
            val imageView = LegoRdsImageView(context)
            return RdsImageViewHolder(imageView)
        }
    }
}
