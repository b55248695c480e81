/*
 * Creates AddToCompareCheckBoxView holders for the ADD_TO_COMPARE_CHECKBOX view type. Every
 * ViewHolder member is delegated to a ViewHolderImpl built around the same view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.AddToCompareCheckBoxView
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * The view is also exposed as a public property, so callers reach the concrete checkbox view
 * without going through getView.
 */
class LegoAddToCompareCheckBoxViewHolder(
    val addToCompareCheckBoxView: AddToCompareCheckBoxView
) : ViewHolder<AddToCompareCheckBoxView> by ViewHolderImpl(
    ViewType.ADD_TO_COMPARE_CHECKBOX,
    addToCompareCheckBoxView
) {

    companion object : ViewHolderFactory<AddToCompareCheckBoxView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            dataKey: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<AddToCompareCheckBoxView> {
            // The factory tags the new view with its data key and starts it gone, so it stays
            // hidden until other code shows it; viewType and config are not used.
            val view = AddToCompareCheckBoxView(context)
            view.tag = dataKey
            view.setGone()

            return LegoAddToCompareCheckBoxViewHolder(view)
        }
    }
}
