/*
 * Shows pinned list entities in a RecyclerView backed by a common list adapter, and hides the
 * bottom divider whenever that adapter holds no items. Callers replace the whole list through
 * updateWidgetList, empty it with clear, or mark one text tab as selected. Each of these paths
 * refreshes the adapter and brings the divider's visibility back in line with the item count.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist.pinwidget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.PinWidgetContainerBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors

/**
 * 핀 고정 위젯 컨테이너
 */
class PupListPinWidgetContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PinWidgetContainer {

    private val binding: PinWidgetContainerBinding = PinWidgetContainerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Property initializers run in declaration order before the init block, so the adapter already
     * exists when setupRecyclerView attaches it.
     */
    private val commonListAdapter = EntryPointAccessors.fromApplication(
        context,
        CommonUiModuleEntryPoint::class.java
    ).commonListAdapterFactory.create()
    /**
     * Used only to log a tab id that is missing from the pinned text tab.
     */
    private val crashlytics = EntryPoints.get(
        context.applicationContext,
        CommonModuleEntryPoint::class.java
    ).crashlytics

    init {
        setupRecyclerView()
        // The adapter starts empty, so the divider begins hidden.
        updateEmptyState()
    }

    private fun setupRecyclerView() {
        binding.pinList.apply {
            setBackgroundResource(R.color.rds_transparent)
            layoutManager = LinearLayoutManager(context)
            adapter = commonListAdapter
        }

        // Zero durations make the pinned rows swap instantly, because the controller replaces this
        // list on every scroll callback.
        binding.pinList.itemAnimator?.apply {
            (this as? SimpleItemAnimator)?.run {
                addDuration = 0
                moveDuration = 0
                removeDuration = 0
                changeDuration = 0
            }
        }
    }

    private fun updateEmptyState() {
        val itemCount = commonListAdapter.itemCount
        // For example, zero items hides the divider and three items show it.
        binding.bottomDivider.visibility = if (itemCount == 0) GONE else VISIBLE
    }

    override fun asView() = this

    /**
     * 스크롤 리스너 등록
     *
     * @param onScrollListener 등록할 리스너
     */
    override fun addOnScrollListener(onScrollListener: RecyclerView.OnScrollListener) {
        binding.pinList.addOnScrollListener(onScrollListener)
    }

    override fun clear() {
        // The shared item list is emptied in place, so a full data-set refresh is needed
        // afterwards.
        commonListAdapter.itemList.clear()
        updateEmptyState()
        commonListAdapter.notifyDataSetChanged()
    }

    /**
     * 지정된 아이디를 탭ID로 가지는 아이템을 선택한 상태로 변경한다
     *
     * @param tabId 선택 상태로 변경할 아이템의 식별자
     */
    override fun updateTextTabSelectedPosition(tabId: String) {
        // Only the first text tab entity in the pinned list is considered.
        val entity = commonListAdapter.itemList.find { it is DynamicTextTabEntity } as? DynamicTextTabEntity

        if (entity == null) {
            return
        }

        // The selection changes only when the tab id exists, and then only that entity's row is
        // rebound.
        if (entity.textTab?.tabItems?.find { it?.id == tabId } != null) {
            entity.updateTextTabSelectedPosition(tabId)
            commonListAdapter.notifyItemChanged(commonListAdapter.itemList.indexOf(entity))
        } else {
            // An unknown id is logged rather than thrown, so the pinned view stays unchanged.
            val err = Resources.NotFoundException("tabId: $tabId not found in TextTabVO")
            crashlytics.logException(err)
        }
    }

    /**
     * Updates the list of CommonListEntity items displayed in this container.
     *
     * This method checks if the provided [list] is different from the current items list.
     * If the list has changed, it updates the adapter's item list and notifies the adapter
     * to refresh the UI.
     */
    override fun updateWidgetList(list: List<CommonListEntity>) {
        // Equal lists skip the rebinding that would otherwise happen on every scroll.
        if (commonListAdapter.itemList == list) {
            return
        }
        commonListAdapter.updateItemList(list)
        commonListAdapter.notifyDataSetChanged()
        // This runs after the update so that itemCount reflects the new list.
        updateEmptyState()
    }
}
