/*
 * Renders a message-box section of a modular widget. createView builds a MessageBox with a fixed
 * style and optional margins, and bind later fills it from the section's data and sets its tag.
 * One listener instance fills both listener slots of bindWithListeners and routes any clicked
 * ActionVO to the action handler service taken from dependenciesProvider.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bind
import com.telvilia.mobile.rds.extension.bindWithListeners
import com.telvilia.mobile.rds.units.MessageBox

class MessageBoxSectionBinder(
    private val dependenciesProvider: DependenciesProvider
) : ModularSectionBinder<MessageBox>() {
    /**
     * Created once per binder and reused on every bind, so each rebind attaches the same listener
     * object; its result is whatever handleAction returns.
     */
    private val clickListener = OnClickListener { view, vo ->
        handleAction(view, vo)
    }

    override fun bind(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ) {
        // Both casts assume the current sectionView is the MessageBox from createView and the
        // section is a message-box VO; any other type throws ClassCastException.
        val sectionView: MessageBox = this.sectionView as MessageBox
        val messageBoxData = (modularSectionVO as ModularSectionVO.ModularMessageBoxSectionVO).data
        sectionView.bindWithListeners(
            messageBoxData,
            false,
            clickListener,
            clickListener
        )
        sectionView.tag = getSectionTag(modularSectionVO)
    }

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ): MessageBox {
        val messageBox = MessageBox.create(modularWidget.context, MessageBox.Style.TINT_BLUEGRAY_SMALL)
        // Fills the parent in both dimensions; when the section has no layoutParams or no margin,
        // the margins keep the MarginLayoutParams default of zero.
        messageBox.layoutParams = MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT,
            MarginLayoutParams.MATCH_PARENT
        ).apply {
            val margins = modularSectionVO.layoutParams?.margin
            margins?.let {
                this.setMargins(
                    it.startToPx(modularWidget.context),
                    it.topToPx(modularWidget.context),
                    it.endToPx(modularWidget.context),
                    it.bottomToPx(modularWidget.context)
                )
            }
        }
        return messageBox
    }

    /**
     * Returns true whenever an action is present, even if actionHandlerService is null and the
     * safe call dispatches nothing; a null action returns false with no side effect.
     */
    private fun handleAction(view: View, vo: ActionVO<*>?): Boolean {
        if (vo != null) {
            dependenciesProvider.actionHandlerService?.handleAction(view.context, vo)
            return true
        }
        return false
    }
}
