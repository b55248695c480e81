/*
 * Shows a brand group as a titled horizontal list. bind puts the group's styled name in the left
 * title and sets up an optional header "more" button. It then passes the group's links to a
 * horizontal RecyclerView, whose adapter uses one handler for the brand cells and another for a
 * trailing footer cell. Both handlers are created once and are reconfigured with the new entity
 * and event sender on every bind. The header and footer buttons share one click listener type that
 * logs the click, sends a view event and opens a link.
 */
package com.telvilia.mobile.domain.brandshop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopViewBestHorizontalSquareBinding
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.image.loader.ImageLoader

class BestBrandShopHorizontalSquareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0.toInt()
): FrameLayout(context, attrs, defStyleAttr), IViewHolder<LinkGroupEntity> {
    private val binding = BrandshopViewBestHorizontalSquareBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = HeaderFooterRecyclerViewAdapter()
    private val itemHandler = BestBrandShopSquareItemVHHandler()
    private val footerHandler = BestBrandShopSquareFooterVHHandler()

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Left empty; all content is applied through bind.
     */
    override fun update(item: LinkGroupEntity?) {
    }

    override fun bind(entity: LinkGroupEntity?, viewEventSender: ViewEventSender?) {
        // A null entity hides the whole view. A non-null entity fills the title, then the header
        // button, then the list.
        entity?.also {
            setLeftTitle(it.styledGroupName)
            bindHeader(it, viewEventSender)
            bindLinks(it, viewEventSender)
        } ?: setVisibility(View.GONE)
    }

    private fun setLeftTitle(styledGroupName: List<TextAttributeVO>) {
        binding.leftTitle.text = SpannedUtil.toSpanned(styledGroupName)
    }

    private fun bindHeader(
        entity: LinkGroupEntity,
        viewEventSender: ViewEventSender?
    ) {
        // The button appears only when the header has a moreLink. Its text comes from that link's
        // attributed title, and its icon loads only if the header also has an image. Every other
        // case reaches the branch below and hides the button.
        val headerLink = entity.header?.moreLink?.also {
            val listener = AllBrandNavigateButtonClickListener(entity, AllBrandNaviButtonType.HEADER, viewEventSender)
            binding.rightLinkButton.setOnClickListener(listener)
            binding.rightLinkButtonText.text = SpannedUtil.toSpanned(it.attributedTitle)

            entity.header?.image?.let { image ->
                ImageLoader.getInstance().load(image.url).into(binding.rightLinkButtonIcon)
            }
            binding.rightLinkButton.setVisibility(View.VISIBLE)
        }

        headerLink ?: let {
            binding.rightLinkButton.setVisibility(View.GONE)
        }
    }

    private fun bindLinks(
        entity: LinkGroupEntity,
        viewEventSender: ViewEventSender?
    ) {
        itemHandler.setEntity(entity)
        itemHandler.setViewEventSender(viewEventSender)
        // The handlers get the current entity and listener before they are installed, so every
        // cell bound afterwards reads this group.
        adapter.setItemViewHolderHandler(itemHandler)

        val listener = AllBrandNavigateButtonClickListener(entity, AllBrandNaviButtonType.FOOTER, viewEventSender)
        footerHandler.setClickListener(listener)
        footerHandler.setFooterLink(entity.footer)
        adapter.setFooterViewHolderHandler(footerHandler)

        // The footer handler is installed even when there are no links. An empty or missing link
        // list hides the whole RecyclerView, footer included. Otherwise the links replace the
        // adapter's items and a full refresh follows.
        if (CollectionUtil.isEmpty(entity.links)) {
            binding.recyclerView.setVisibility(View.GONE)
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE)
            adapter.setItems(entity.links)
            adapter?.notifyDataSetChanged()
        }
    }

    private enum class AllBrandNaviButtonType {
        /**
         * LinkGroupEntity 의 header 로부터 항목의 개별 더보기 버튼 영역
         * @see com.telvilia.mobile.common.dto.widget.LinkGroupEntity.header
         */
        HEADER,
        /**
         * LinkGroupEntity 의 footer 로부터 전체 더보기 버튼 영역
         * @see com.telvilia.mobile.common.dto.widget.LinkGroupEntity.footer
         */
        FOOTER
    }

    /**
     * One listener type serves both buttons. The button type decides which HeaderVO supplies the
     * logging data and the target URL.
     */
    private class AllBrandNavigateButtonClickListener(
        private val entity: LinkGroupEntity,
        private val buttonType: AllBrandNaviButtonType,
        private val viewEventSender: ViewEventSender?
    ) : View.OnClickListener {

        /**
         * The scheme handler is fetched from ModuleManager and cast when the listener is built. A
         * module of another type would throw ClassCastException at that point.
         */
        private val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler

        override fun onClick(v: View) {
            val header = when(buttonType) {
                AllBrandNaviButtonType.HEADER -> entity.header
                AllBrandNaviButtonType.FOOTER -> entity.footer
            }
            header?.loggingVO?.let { loggingVO ->
                ViewEventLogHelper.logClickEvent(viewEventSender, v, loggingVO, entity)
            }
            // This event is sent whether or not logging data exists, using a fixed action name and
            // -1 as its last argument. The URL handed on may be null when the chosen HeaderVO has
            // no moreLink.
            viewEventSender?.send(ViewEvent("best_brandshop_horizontal_item_event_action", v, entity, -1))
            schemeHandler.handle(v.context, header?.moreLink?.url)
        }
    }
}
