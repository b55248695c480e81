/*
 * Adapts expandable filter sections to RecyclerView rows, choosing a holder for each view type and
 * binding each one with the current filter data. Stable IDs are enabled. Each group or filter id
 * string gets a Long from a counter the first time it is seen, and that Long stays fixed for the
 * adapter's lifetime, so RecyclerView can match rows across full data changes. New data arrives
 * through setFilterDataAndSections, which swaps both the data and the sections and then redraws
 * everything.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterCheckBoxViewHolder
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterGroupHierarchyViewHolder
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterGroupRedesignViewHolder
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterRadioViewHolder
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.platform.rds.theme.Theme
import java.util.concurrent.atomic.AtomicLong

class FilterGroupFlattenPillAdapter(
    private val itemClickListener: GroupExpandableRecyclerAdapter.OnItemClickListener,
    private val theme: Theme = Theme.COUPANG
) : GroupExpandableRecyclerAdapter() {
    private var filterData: FilterData? = null
    /**
     * The counter and the map together give each id string a Long. The map is never cleared, so an
     * id keeps its Long across data sets.
     */
    private val idCounter = AtomicLong(0L)
    private val stableIds = HashMap<String, Long>()

    init {
        setHasStableIds(true)
    }

    /**
     * A null id gives NO_ID. For example, ids "a", "b" and then "a" again give 0, 1 and 0. Group
     * ids and filter ids share the one map.
     */
    private fun stableIdFor(id: String?): Long {
        id ?: return RecyclerView.NO_ID
        return stableIds.getOrPut(id) {
            idCounter.getAndIncrement()
        }
    }

    override fun getItemId(position: Int): Long {
        // Every header row shares -100.
        if (headerCount > position) return -100L
        // A position outside every section gets -101 when footers exist; otherwise the id comes
        // from the base adapter.
        val index = getGroupIndexForPosition(position) ?: return if (footerCount > 0) -101L else super.getItemId(position)
        return when (val section = getSection(index.sectionIndex)) {
            is FilterGroupSection -> {
                // A negative itemIndex stands for the section's group row, which is keyed by the
                // group's id. Child rows are keyed by their filter's id.
                if (index.itemIndex < 0) {
                    stableIdFor((section.tag as FilterGroup).id)
                } else {
                    stableIdFor(section.getChild(index.itemIndex).filter.id)
                }
            }
            else -> super.getItemId(position)
        }
    }

    /**
     * Any position that maps into a HIERARCHY group's section, child rows included, gets
     * GROUP_HIERARCHY. All other positions keep the base type.
     */
    override fun getItemViewType(position: Int): Int {
        val groupIndex = getGroupIndexForPosition(position) ?: return super.getItemViewType(position)
        val section = sections[groupIndex.sectionIndex]
        val tag = section.tag
        if (tag is FilterGroup && tag.viewType == FilterGroup.ViewType.HIERARCHY) {
            return FilterViewHolderType.GROUP_HIERARCHY.type
        }
        return super.getItemViewType(position)
    }

    fun setFilterDataAndSections(filterData: FilterData, sectionList: MutableList<GroupSection>) {
        this.filterData = filterData
        // Replaces the sections as a whole, then redraws every row.
        sections = sectionList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupIndex = getGroupIndexForPosition(position)
        // Only BaseViewHolder subclasses are bound; groupIndex may be null for positions outside
        // any section.
        if (holder is FilterGroupSectionAdapter.BaseViewHolder) {
            holder.bindData(filterData, getSectionForPosition(position), groupIndex, itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type not matched below falls back to a plain BaseViewHolder.
        return when(FilterViewHolderType.typeOf(viewType)) {
            FilterViewHolderType.GROUP -> FilterGroupRedesignViewHolder.create(parent, theme)
            FilterViewHolderType.GROUP_HIERARCHY -> FilterGroupHierarchyViewHolder.create(parent, theme)
            FilterViewHolderType.ITEM_RADIO -> FilterRadioViewHolder.create(parent)
            FilterViewHolderType.ITEM_CHECKBOX -> FilterCheckBoxViewHolder.create(parent)
            else -> return FilterGroupSectionAdapter.BaseViewHolder.create(parent)
        }
    }
}
