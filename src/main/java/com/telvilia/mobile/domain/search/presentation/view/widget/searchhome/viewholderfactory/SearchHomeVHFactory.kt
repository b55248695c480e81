/*
 * Builds the list row that shows a LinkGroupEntity as a SearchHomeSectionView and binds data to
 * it. createViewHolder wraps a new section view in VH. VH.bindItem first pushes the entity into
 * the view. For a non-null entity it then registers scroll logging through
 * SearchHomeKeywordListLoggingDelegate, applies style padding and sends exposure logs. Each holder
 * reads the application theme once, when it is constructed, and that theme decides whether padding
 * is applied.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.viewholderfactory

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.EditableViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.presentation.view.widget.logger.ListLoggingDelegate
import com.telvilia.mobile.domain.search.presentation.view.widget.logger.SearchHomeKeywordListLoggingDelegate
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeSectionView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme

import dagger.hilt.android.EntryPointAccessors

class SearchHomeVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    /**
     * Each call builds a new section view from the parent's context and does not add it to parent.
     */
    override fun createViewHolder(parent: ViewGroup): VH {
        val searchHomeSectionView = SearchHomeSectionView(parent.context)
        return VH(searchHomeSectionView)
    }

    class VH(view: SearchHomeSectionView) : EditableViewHolder<LinkGroupEntity>(view), EventListener, ListLoggingDelegate {

        private val sectionView = view
        /**
         * The theme is fetched from the application-level Hilt entry point and stored in a val. A
         * theme change after this holder is built is not seen by it.
         */
        private val theme = EntryPointAccessors.fromApplication(sectionView.context, CommonModuleEntryPoint::class.java).applicationThemeProvider.theme
        // The module container is only looked up once the logger is first needed
        private val trackingLogger: Lazy<TrackingLogger> by lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }
        /**
         * Each holder owns one delegate, so scroll registration goes through a separate instance
         * per row.
         */
        private val keywordLoggingDelegate = SearchHomeKeywordListLoggingDelegate()

        override fun bindItem(entity: LinkGroupEntity?) {
            sectionView.setData(entity)
            // setData runs before the null check, so a null entity still reaches the view.
            // Logging, padding and exposure logs are skipped for it.
            entity ?: return
            registerScrollLogging(trackingLogger, sectionView, sectionView.recyclerView, entity)
            applyPadding(entity)

            ComponentLogFacade.sendExposureLogs(entity.ghostLogging)
        }

        override fun updateEditMode(editMode: Boolean) {
            sectionView.setEditMode(editMode)
        }

        private fun applyPadding(entity: LinkGroupEntity) {
            // Padding comes from the entity style only under the RLUX theme. Under other themes,
            // or when style is null, the view keeps the padding it already has.
            if (theme == Theme.RLUX) {
                entity.style?.run {
                    sectionView.setPadding(
                        Dp.viewHolderToPixels(this@VH, leftSpace),
                        Dp.viewHolderToPixels(this@VH, topSpace),
                        Dp.viewHolderToPixels(this@VH, rightSpace),
                        Dp.viewHolderToPixels(this@VH, bottomSpace)
                    )
                }
            }
        }

        override fun registerScrollLogging(
            trackingLogger: Lazy<TrackingLogger>?,
            parentView: View,
            recyclerView: RecyclerView,
            entity: CommonListEntity
        ) {
            // The call is forwarded unchanged. bindItem passes the holder's lazy tracking logger,
            // the section view as parent and that view's inner recycler view.
            keywordLoggingDelegate.registerScrollLogging(trackingLogger, parentView, recyclerView, entity)
        }
    }
}
