/*
 * Left-area presenter that binds the first left button Component to an ActionView. It applies one
 * special case: a centred title with no left buttons and exactly one right button. Then the
 * ActionView stays in the layout as an invisible, button-sized spacer that balances the right
 * button.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.presenter

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.ActionView
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.Component

class BaseLeftAreaPresenter : BaseAreaPresenter() {
    private var actionView: ActionView? = null

    override val layoutId: Int
        get() = R.layout.rds_gnbbar_action_btn

    override fun initWithConfigure(config: Config?) {
        // Nothing happens until onViewCreated has received an ActionView. Only the first left
        // button is used and any further ones are ignored.
        if (actionView != null && config != null) {
            if (sizeOf(config.leftButtons) > 0) {
                val component: Component<*> = config.leftButtons!!.get(0)
                component.bind(actionView!!, config, listener)
            }

            //중앙정렬 검사
            if (config.titleLogoGravity == Config.TitleLogoGravity.CENTER && sizeOf(
                    config.leftButtons
                ) == 0 && sizeOf(config.rightButtons) == 1
            ) {
                val params: ViewGroup.LayoutParams? = actionView?.getLayoutParams()
                if (params != null) {
                    // INVISIBLE rather than GONE keeps the fixed width in the layout, mirroring
                    // the spacer the right area builds in the opposite case.
                    params.width = context!!.getResources().getDimensionPixelSize(R.dimen.gnb_bar_action_button_size)
                }
                actionView?.setVisibility(View.INVISIBLE)
                actionView?.requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // A view of any other type leaves actionView null, so initWithConfigure then does nothing.
        if (view is ActionView) {
            actionView = view
        }
    }
}
