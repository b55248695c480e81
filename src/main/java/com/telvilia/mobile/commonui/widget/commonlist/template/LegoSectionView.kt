/*
 * Wraps one Lego piece in a FrameLayout so it can be shown as a section. At construction it builds
 * a LegoDOM config that resolves IMPORT view types through the layout map of the given LegoData.
 * It uses that config to create the root view holder for the piece, wraps the holder in a
 * DataBinderViewHolder and adds its view as the only child. Each later call to bindWidget sends
 * the widget data to that single holder, so the view tree is built once and only rebound
 * afterwards.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.LegoDOM
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.ViewHolderTypeManager
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DataBinderViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ImportHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

@SuppressLint("ViewConstructor")
class LegoSectionView(
        context: Context,
        legoPiece: LegoPieceVO<*>,
        dependenciesProvider: DependenciesProvider,
        legoData: LegoData,
        viewHolderTypeManager: ViewHolderTypeManager = ViewHolderTypeManagerImpl()
) : FrameLayout(context) {
    /**
     * Assigned once in init and never cleared, so it is non-null for the whole life of the view.
     */
    private var binderViewHolder: DataBinderViewHolder? = null

    init {
        // Only the construction-time legoData supplies the layout map here; data passed to
        // bindWidget later does not change how IMPORT pieces are resolved.
        val legoDOMConfig = LegoDOMConfig(viewHolderTypeManager).apply {
            putFactoryConfig(ViewType.IMPORT, ImportHolderConfig(legoData.layoutMap))
        }

        // The root holder comes from the piece and config together; the dependencies provider is
        // handed to the wrapper so its binders can reach shared services.
        val viewHolder = DataBinderViewHolder(
                LegoDOM.createRootViewHolder(context, legoPiece, legoDOMConfig), dependenciesProvider)
        binderViewHolder = viewHolder
        addView(viewHolder.getView())
    }

    fun bindWidget(
            data: LegoData,
            modularWidget: ModularWidget,
            modularSectionVO: ModularSectionVO<*>,
            modularWidgetEntity: ModularWidgetEntity) {
        // The safe call only matters before init finishes; after construction every argument is
        // passed through unchanged.
        binderViewHolder?.bindAndMonitor(data, modularWidget, modularSectionVO, modularWidgetEntity)
    }
}
