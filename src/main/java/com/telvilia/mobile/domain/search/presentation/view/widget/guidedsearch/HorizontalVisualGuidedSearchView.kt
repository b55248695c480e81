/*
 * Shows a header and a horizontally scrolling strip of image-and-text items, and reports to the
 * bound entity how many items fit on screen and how far the user has scrolled right. Each bind()
 * call stores the entity, resets the scrolled count, registers fresh listeners, then binds the
 * header and the list. A one-shot layout listener records the visible count once, while the scroll
 * listener updates the scrolled count on each rightward scroll. The inner adapter keeps its own
 * copy of the items; its holders size the image and text and route clicks to the action-handle
 * service and click logging. Detaching removes both listeners and drops the entity, so tracking
 * resumes only after another bind().
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.guidedsearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.search.databinding.ItemHorizontalVisualGuidedSearchBinding
import com.telvilia.mobile.domain.search.databinding.ViewHorizontalVisualGuidedSearchBinding
import com.telvilia.mobile.domain.search.dto.HorizontalVisualGuidedSearchEntity
import com.telvilia.mobile.domain.search.dto.HorizontalVisualGuidedSearchItemVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import kotlin.math.min

class HorizontalVisualGuidedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the inflated layout becomes a child of this
     * LinearLayout.
     */
    private val binding = ViewHorizontalVisualGuidedSearchBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = VisualGuidedSearchAdapter()
    private var entity: HorizontalVisualGuidedSearchEntity? = null
    /**
     * Count of items the user has reached: last visible position plus one, capped at the item
     * count, and reset to 0 on every bind.
     */
    private var numScrolledToItems = 0
    private var numVisibleItems = 0
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        // Full width and content height by default; a parent adding this view with its own params
        // replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.guidedSearchList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.guidedSearchList.adapter = adapter
    }

    /**
     * Listeners are registered before the list is replaced, so the layout pass requested by
     * replaceItems is seen by the new layout listener. With a null entity, header and list are
     * skipped, but listeners are still set up and their entity calls do nothing.
     */
    fun bind(entity: HorizontalVisualGuidedSearchEntity?) {
        this.entity = entity
        numScrolledToItems = 0
        setupScrollTracking()
        bindHeader(entity)
        bindList(entity)
    }

    private fun bindHeader(entity: HorizontalVisualGuidedSearchEntity?) {
        entity?.header?.let { binding.headerFlexbox.bindDataModel(it) }
    }

    private fun bindList(entity: HorizontalVisualGuidedSearchEntity?) {
        entity?.list?.let { list ->
            for (i in binding.guidedSearchList.itemDecorationCount - 1 downTo 0) {
                binding.guidedSearchList.removeItemDecorationAt(i)
            }

            val itemDecoration = HorizontalVisualGuidedSearchItemDecoration(list.style)
            binding.guidedSearchList.addItemDecoration(itemDecoration)
            // When items is null, the adapter keeps whatever items it had before.
            list.items?.let { adapter.replaceItems(it) }
        }
    }

    private fun removeListeners() {
        scrollListener?.let {
            binding.guidedSearchList.removeOnScrollListener(it)
            scrollListener = null
        }
        layoutListener?.let {
            binding.guidedSearchList.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }
    }

    private fun setupScrollTracking() {
        // Clears the listeners of any earlier bind so repeated binds never leave duplicate
        // callbacks attached.
        removeListeners()
        // Records the number of visible items once after the first layout pass.
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.guidedSearchList.layoutManager !is LinearLayoutManager) {
                    return
                }

                with(binding.guidedSearchList.layoutManager as LinearLayoutManager) {
                    val firstPosition = findFirstVisibleItemPosition()
                    val lastPosition = findLastVisibleItemPosition()
                    if (firstPosition != RecyclerView.NO_POSITION && lastPosition != RecyclerView.NO_POSITION) {
                        // findLastVisibleItemPosition counts partly visible items, so first 0 and
                        // last 2 give 3 visible items.
                        numVisibleItems = lastPosition - firstPosition + 1
                        entity?.setNumVisibleItems(numVisibleItems)
                    }
                }
                // The listener removes itself even when a position was NO_POSITION, as with an
                // empty list, so in that case no visible count is recorded for this bind.
                binding.guidedSearchList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutListener = null
            }
        }
        binding.guidedSearchList.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only rightward scrolling (positive dx) counts; leftward scrolls and any vertical
                // delta leave the count unchanged.
                if (dx <= 0) {
                    return
                }
                if (binding.guidedSearchList.layoutManager !is LinearLayoutManager) {
                    return
                }

                with(binding.guidedSearchList.layoutManager as? LinearLayoutManager) {
                    val position = this?.findLastVisibleItemPosition()
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    // With 10 items and last visible position 4, the count becomes 5; the min
                    // keeps it from ever exceeding the adapter's item count.
                    numScrolledToItems = min(adapter.itemCount, (position ?: 0) + 1)
                    entity?.setNumScrolledToItems(numScrolledToItems)
                }
            }
        }
        binding.guidedSearchList.addOnScrollListener(scrollListener!!)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the entity along with the listeners, so nothing is reported to it after detaching.
        removeListeners()
        entity = null
    }

    private inner class VisualGuidedSearchAdapter : RecyclerView.Adapter<VisualGuidedSearchAdapter.ViewHolder>() {
        private val items = ArrayList<HorizontalVisualGuidedSearchItemVO>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemHorizontalVisualGuidedSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Guards against being asked for a position past the current list.
            if (position < items.size) holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        /**
         * Copies the given items into the adapter's own list and rebinds every row through
         * notifyDataSetChanged.
         */
        fun replaceItems(newItems: List<HorizontalVisualGuidedSearchItemVO>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        inner class ViewHolder(private val binding: ItemHorizontalVisualGuidedSearchBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: HorizontalVisualGuidedSearchItemVO) {
                bindImage(item)
                bindText(item)
                bindClick(item)
            }

            private fun bindClick(vo: HorizontalVisualGuidedSearchItemVO) {
                ClickHookDispatcher.setOnClickListener(binding.root) {
                    handleClick(vo, this@ViewHolder, it)
                }
            }

            /**
             * The action handler is looked up in the service map and cast to ActionHandleService;
             * click logs are sent whether or not the item has an action.
             */
            private fun handleClick(vo: HorizontalVisualGuidedSearchItemVO, holder: ViewHolder, view: View) {
                vo.action?.let {
                    RdsExtensionServiceProvider.services()[RDS_SERVICE_ACTION_HANDLE]
                        .let { service ->
                            (service as ActionHandleService).handleAction(holder.binding.root.context, it)
                        }
                }
                ComponentLogFacade.sendClickLogs(vo.logging)
            }

            private fun bindImage(vo: HorizontalVisualGuidedSearchItemVO) {
                vo.image?.let { image ->
                    image.url?.let {
                        // Image sizes are in dp and converted to pixels; toInt truncates first, so
                        // 72.9 becomes 72 dp.
                        val width = binding.root.context.dpToPxRounded(image.width.toInt())
                        val height = binding.root.context.dpToPxRounded(image.height.toInt())

                        // A zero or negative size skips both the resizing and the image request.
                        if (width <= 0 || height <= 0) {
                            return@let
                        }

                        // Size the image and give the text the same width.
                        binding.itemImage.apply {
                            layoutParams = layoutParams.apply {
                                this.width = width
                                this.height = height
                            }
                        }
                        // The text gets the image's pixel width so its width matches the image.
                        binding.itemText.apply {
                            layoutParams = layoutParams.apply {
                                this.width = width
                            }
                        }

                        // Requests the URL at the exact pixel size, scaled with fitCenter to fit
                        // inside those bounds.
                        ImageLoader.requesterFromContext(binding.root.context)
                            .load(it)
                            .size(width, height)
                            .fitCenter()
                            .into(binding.itemImage)
                    }
                }
            }

            private fun bindText(vo: HorizontalVisualGuidedSearchItemVO) {
                // A null text skips binding, so the text view is not updated for that item.
                vo.text?.let { TextViewUtil.bindTextView(binding.itemText, it) }
            }
        }
    }
}
