/*
 * Wraps a ButtonComponentView as an RDS_BUTTON view holder, and every ViewHolder method comes from
 * Kotlin delegation to a ViewHolderImpl built on that view. The companion factory makes a fresh
 * button per call and, unlike the other holders here, does not copy the tag onto it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView

/**
 * The default delegate shares the view argument. If a caller passes a different delegate, that
 * delegate's view is what the holder methods act on.
 */
class LegoRdsButtonViewHolder(view: ButtonComponentView, private val delegate: ViewHolder<ButtonComponentView> = ViewHolderImpl(
    ViewType.RDS_BUTTON, view
)
) : ViewHolder<ButtonComponentView> by delegate {

    /**
     * This keeps a typed reference to the same view object given to the default delegate.
     */
    private val buttonView: ButtonComponentView = view

    companion object: ViewHolderFactory<ButtonComponentView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ButtonComponentView> {
            return LegoRdsButtonViewHolder(
                view = ButtonComponentView(context)
            )
        }
    }

}
