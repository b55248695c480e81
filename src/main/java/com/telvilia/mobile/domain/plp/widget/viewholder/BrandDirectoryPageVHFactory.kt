/*
 * Creates full-width holders for a brand directory. On bind, the directory entity is turned into a
 * paged entity. Its brands are split into pages sized by the column and row counts, and each page
 * gets its own impression schema built from the directory's event group, its category id and that
 * page's brand names. The view receives the paged entity, and the directory's own logging is then
 * flagged as sent.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BrandDirectoryEntity
import com.telvilia.mobile.common.dto.widget.BrandDirectoryPageEntity
import com.telvilia.mobile.common.dto.widget.BrandPageEntity
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.schema.PlpBestBrandShopImpression
import com.telvilia.mobile.domain.plp.widget.BrandDirectoryPageView

class BrandDirectoryPageVHFactory : CommonViewHolderFactory<BrandDirectoryEntity> {
        override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandDirectoryEntity> {
            return ViewHolder(BrandDirectoryPageView(parent.context))
        }

        private class ViewHolder(itemView: View) : CommonViewHolder<BrandDirectoryEntity>(itemView) {

            /**
             * Throws ClassCastException for any other view, but createViewHolder always passes a
             * BrandDirectoryPageView.
             */
            private val view = itemView as BrandDirectoryPageView

            init {
                // Set once per holder so the directory fills the list width and wraps its content
                // height.
                view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }

            override fun onBind(item: BrandDirectoryEntity?) {
                // A null item leaves the view as it was last bound.
                item?.run {
                    view.bind(item.toPageEntity(), getViewEventSender())
                    // Flagged only after bind, which leaves impressions to the per-page schemas
                    // built in toPageEntity.
                    item.logging?.logSent = true
                }
            }

            // Splits the brands into pages of columnCount * rowCount, each with its own impression logging
            fun BrandDirectoryEntity.toPageEntity(): BrandDirectoryPageEntity {
                val brands = brandVOs.orEmpty()
                val pageSize = columnCount * rowCount
                // Looked up once and shared by every page's schema.
                val categoryId = getCategoryId(this)
                val eventGroup = getEventGroup(this)
                var loggingVOs = emptyList<BrandPageEntity>()
                // chunked requires a positive size, so a zero or negative page size yields no
                // pages instead of an exception, and so do empty brands. Example: 4 columns by 2
                // rows with 19 brands gives pages of 8, 8 and 3.
                if (brands.isNotEmpty() && pageSize > 0) {
                    loggingVOs = brands.chunked(pageSize).map { brandPageList ->
                        val brandNameList =
                            brandPageList.joinToString(",") { it.brandInfo?.brandName ?: "" }
                        BrandPageEntity(
                            brandVOs = brandPageList,
                            logging = LoggingVO().apply {
                                bypass = LoggingItemVO().apply {
                                    exposureSchema = EventModel(
                                        PlpBestBrandShopImpression.newBuilder()
                                            .setEventGroup(eventGroup)
                                            .setCategoryId(categoryId)
                                            .setBrandNames(brandNameList)
                                            .build()
                                    )
                                }
                            }
                        )
                    }
                }
                return BrandDirectoryPageEntity(
                    viewType = viewType,
                    header = header,
                    footer = footer,
                    columnCount = columnCount,
                    rowCount = rowCount,
                    entities = loggingVOs
                )
            }

            private fun getCategoryId(entity: BrandDirectoryEntity?): String? {
                // Null when the entity, its logging, the schema or the map is missing, or when the
                // value is not a String.
                return entity?.logging?.exposureSchema?.mandatory?.get("categoryId") as? String
            }

            private fun getEventGroup(entity: BrandDirectoryEntity?): String? {
                return entity?.logging?.exposureSchema?.mandatory?.get("eventGroup") as? String
            }

            companion object
        }

}
