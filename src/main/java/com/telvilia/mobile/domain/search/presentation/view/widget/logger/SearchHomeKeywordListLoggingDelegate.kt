/*
 * Records in a list entity's logging data how many keywords were visible after the first layout
 * and the furthest position the user scrolled to. registerScrollLogging checks the entity and
 * picks a strategy by the RecyclerView's layout manager. It posts a first measurement to run after
 * layout and, for most managers, adds a scroll listener that measures again. All writes go through
 * updateMaxValue, so a stored Int counter never decreases. The visible count is also cached on the
 * entity, and except for staggered grids that cache decides whether later registrations measure it
 * again.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.logger

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max

class SearchHomeKeywordListLoggingDelegate : ListLoggingDelegate {

    /**
     * Reads the value under key, treating a missing or non-Int value as 0, and writes back the
     * larger of it and value; e.g. stored 8 with value 5 keeps 8. If loggingBypass, exposureSchema
     * or mandatory is null, nothing is written.
     */
    private fun updateMaxValue(loggingVO: LoggingVO, key: String, value: Int) {
        val currentValue = loggingVO.loggingBypass?.exposureSchema?.mandatory?.get(key) as? Int ?: 0
        loggingVO.loggingBypass?.exposureSchema?.mandatory?.set(key, max(currentValue, value))
    }

    private fun updateScrolledKeywordCount(loggingVO: LoggingVO, scrolledCount: Int) {
        updateMaxValue(loggingVO, "numScrolledToKeywords", scrolledCount)
    }

    private fun updateVisibleKeywordCount(loggingVO: LoggingVO, visibleCount: Int) {
        updateMaxValue(loggingVO, "numVisibleKeywords", visibleCount)
    }

    override fun registerScrollLogging(
        trackingLoggerLazy: Lazy<TrackingLogger>?,
        parentView: View,
        recyclerView: RecyclerView,
        entity: CommonListEntity
    ) {
        val impressionableEntity = (entity as? HorizontalImpressionable) ?: return
        val entrypoint =
            EntryPointAccessors.fromApplication(parentView.context, CommonModuleEntryPoint::class.java)
        val crashlyticsWrapper = entrypoint.crashlytics
        // The entity must also implement ILogging, or this cast throws.
        val loggingVO = (entity as ILogging).loggingVO
        // A null loggingVO is reported and ends registration before any listener or impression
        // marking is set up.
        if (loggingVO == null) {
            crashlyticsWrapper.logException(RuntimeException("HorizontalListLoggingDelegateImpl --- LoggingVO is null\nentity: $entity"))
            return
        }

        // GridLayoutManager subclasses LinearLayoutManager, so its branch must stay above the
        // linear one to be reached.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                // Posting defers measuring until after the pending layout pass;
                // findLastVisibleItemPosition returns -1 when nothing is shown, so the +1 gives 0,
                // and items 0..4 visible give 5.
                recyclerView.post {
                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition() + 1
                    // Unlike the linear branch, this post always runs, so a count cached on the
                    // entity from an earlier binding is written again rather than remeasured.
                    if (impressionableEntity.numVisibleItems <= 0) {
                        impressionableEntity.numVisibleItems = lastVisibleItemPosition
                    }

                    // 초기 visibleKeywordCount 설정
                    updateVisibleKeywordCount(loggingVO, impressionableEntity.numVisibleItems)
                    // With the max update, 0 only creates the key when it is absent and never
                    // lowers an existing value.
                    updateScrolledKeywordCount(loggingVO, 0)
                }

                recyclerView.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // Only settled scrolls are measured; scrolling to show item 11 records 12,
                        // and scrolling back leaves 12.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // 스크롤된 키워드 개수 업데이트
                            val maxLastVisibleItemPosition =
                                layoutManager.findLastVisibleItemPosition() + 1
                            updateScrolledKeywordCount(loggingVO, maxLastVisibleItemPosition)
                        }
                    }
                })
            }

            is LinearLayoutManager -> {
                // If the entity already holds a count, neither key is seeded again and only the
                // scroll listener is added.
                if (impressionableEntity.numVisibleItems <= 0) {
                    recyclerView.post {
                        val lastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition() + 1
                        impressionableEntity.numVisibleItems = lastVisibleItemPosition
                        // 초기 visibleKeywordCount 설정
                        updateVisibleKeywordCount(loggingVO, lastVisibleItemPosition)
                        updateScrolledKeywordCount(loggingVO, 0)
                    }
                }

                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // 스크롤된 키워드 개수 업데이트
                            val maxLastVisibleItemPosition =
                                layoutManager.findLastVisibleItemPosition() + 1
                            updateScrolledKeywordCount(loggingVO, maxLastVisibleItemPosition)
                        }
                    }
                })
            }

            is FlexboxLayoutManager -> {
                // Flexbox lists get only the visible count: no scroll listener is added and
                // numScrolledToKeywords is not written.
                if (impressionableEntity.numVisibleItems <= 0) {
                    recyclerView.post {
                        val lastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition() + 1
                        impressionableEntity.numVisibleItems = lastVisibleItemPosition
                        // 초기 visibleKeywordCount 설정
                        updateVisibleKeywordCount(loggingVO, lastVisibleItemPosition)
                    }
                }
            }

            is StaggeredGridLayoutManager -> {
                // Spans end at different items, so the largest last-visible position is used;
                // spans reporting [7, 9] give 10.
                fun staggeredVisibleCount(): Int {
                    val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                    val maxLastVisibleItemPosition = lastVisibleItemPositions.maxOrNull() ?: 0
                    return maxLastVisibleItemPosition + 1
                }

                // 초기 visibleKeywordCount 설정
                recyclerView.post {
                    // This branch always remeasures and overwrites the entity's cached count.
                    val count = staggeredVisibleCount()
                    impressionableEntity.numVisibleItems = count
                    updateVisibleKeywordCount(loggingVO, count)
                }

                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Runs on every scroll state change, not only on idle, and the key is not
                    // seeded at 0 first.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // numScrolledToKeywords 업데이트
                        updateScrolledKeywordCount(loggingVO, staggeredVisibleCount())
                    }
                })
            }

            else -> {
                // Unrecognised layout managers are reported and skip impression marking.
                crashlyticsWrapper.logException(RuntimeException("HorizontalListLoggingDelegateImpl --- The else case recyclerView.layoutManager"))
                return
            }
        }
        // Called synchronously, so it runs before the posted measurements above have written any
        // counts.
        ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy?.value, parentView, entity)
    }

    companion object
}
