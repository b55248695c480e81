/*
 * Shows an RDS related-keyword block: an optional header built by HeaderSectionViewFactory above a
 * RecyclerView fed by RDSRelatedKeywordAdapter. Callers set a listener through
 * setViewInnerItemClickListener and a navigator through lazyKeywordLinkNavigator, then call
 * setData. Each keyword click first reports the view's tag to the listener, then passes the entity
 * and the clicked adapter position to the navigator.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.business.ecommerce.databinding.CommonItemRelatedKeywordRdsBinding
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * [RDS] 연관검색어를 담당하는 View
 */
class RDSRelatedKeywordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<KeywordLinkEntity>, ViewInnerItemClickable {

    // lazy 로 만들어서 필요할 경우에만 생성
    private val headerSectionViewFactoryLazy = lazy { HeaderSectionViewFactory() }

    /**
     * The factory is created on first read, so a view whose entities never carry a HeaderVO header
     * never builds one.
     */
    private val headerSectionViewFactory: HeaderSectionViewFactory
        get() = headerSectionViewFactoryLazy.value

    private val binding: CommonItemRelatedKeywordRdsBinding = CommonItemRelatedKeywordRdsBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: RDSRelatedKeywordAdapter = RDSRelatedKeywordAdapter()


    private var clickListener: ViewInnerItemListener.ClickListener? = null
    /**
     * Set from outside; its value is only resolved inside a click, so the navigator is not created
     * until a keyword is tapped.
     */
    var lazyKeywordLinkNavigator: Lazy<KeywordLinkNavigator>? = null

    init {
        // 배경색은 white로
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))

        binding.relatedKeywordRecycler.adapter = adapter

    }


    override fun adjustStyle(entity: KeywordLinkEntity) {
        // 현재는 따로 처리할 것 없음
    }


    override fun setData(entity: KeywordLinkEntity?) {
        // Runs before the null return, so a null entity also gives true; divider visibility
        // follows whether dividerVO is missing.
        setVisible(binding.bottomDivider, entity?.dividerVO == null)
        if (entity == null) return

        setHeader(entity)

        // Replaced on every setData so the handler captures the current entity;
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the view has no adapter
        // position.
        adapter.setItemClickListener { view ->
            clickListener?.onInnerItemClick(view.tag, view)

            val position = binding.relatedKeywordRecycler.getChildAdapterPosition(view)

            lazyKeywordLinkNavigator?.value?.landing(view, entity, position)
        }

        // With a null list the adapter is not updated and keeps whatever it showed before.
        entity.relatedKeywordList?.let{  list ->
            adapter.updateKeywords(list, entity.query, entity.requestId)
        }

    }

    override fun setViewInnerItemClickListener(clickListener: ViewInnerItemListener.ClickListener?) {
        this.clickListener = clickListener
    }

    private fun setHeader(entity: KeywordLinkEntity) {
        val headerVO = (entity.headerSection?.data as? HeaderVO)

        // Cleared first so a rebind never stacks a second header; the layout stays empty unless
        // the section's data is a HeaderVO.
        binding.headerLayout.removeAllViews()
        if (headerVO != null) {
             entity.headerSection?.let { header ->
                binding.headerLayout.addView(headerSectionViewFactory.createView(context, header))
             }
        }
    }

}
