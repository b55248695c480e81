/*
 * Shows a horizontally scrolling row of alternative product cards, with an optional header,
 * optional top and bottom dividers, and impression logging. The constructor builds a single list
 * adapter and a spacing decoration once; each later `bindView` call reuses them. `bindView` is the
 * entry point: it hides the whole view when the entity has no data. Otherwise it rebuilds the
 * header, sets the dividers, swaps the adapter's items and logs an impression. The header's "more"
 * link either goes to the scheme handler or opens a recommendation screen, depending on the URL.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.alternatives

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAlternativesBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.AlternativesEntity
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPx

class AlternativesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<AlternativesEntity>, ContextEventHelper {

    private val binding: ProductDetailViewAlternativesBinding =
        ProductDetailViewAlternativesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created once and kept for the view's lifetime, so every bind refills this same adapter
     * rather than replacing it.
     */
    private val adapter: CommonListAdapter = CommonListAdapter()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // The decoration is added here only once; adding it on each bind would stack the offsets.
        binding.alternativesList.apply {
            addItemDecoration(getListItemDecoration())
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@AlternativesView.adapter
        }
    }

    private fun updateDivider(dividerVO: DividerVO?) {
        if (dividerVO != null) {
            binding.topDivider.visibility = if (isDividerVisible(dividerVO.top)) View.VISIBLE else View.GONE
            binding.bottomDivider.visibility = if (isDividerVisible(dividerVO.bottom)) View.VISIBLE else View.GONE
        } else {
            binding.topDivider.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
        }
    }

    private fun updateHeader(header: HeaderVO?) {
        // Clearing first keeps repeated binds from stacking several header views in the container.
        binding.alternativesHeader.removeAllViews()

        if (header != null) {
            binding.alternativesHeader.visibility = View.VISIBLE

            binding.alternativesHeader.addView(
                CommonHeaderViewFactory().createView(
                    context,
                    header,
                    createMoreLinkClickListener(header)
                )
            )
        } else {
            binding.alternativesHeader.visibility = View.GONE
        }
    }

    private fun bindProductEntities(entityList: List<ProductVitaminEntity>?, eventSender: ViewEventSender?) {
        // A null list leaves whatever items the adapter already holds, so a rebind without
        // products still shows the previous cards.
        if (entityList != null) {
            adapter.setItems(entityList, null, -1, eventSender)
            // A full refresh is used because the whole item list is replaced at once.
            adapter.notifyDataSetChanged()
        }
    }

    private fun createMoreLinkClickListener(header: HeaderVO): View.OnClickListener? {
        val logging = header.moreLink?.loggingVO
        // With no URL there is nothing to open, so no listener is created.
        val link = header.moreLink?.url ?: return null

        return View.OnClickListener {
            // The handler is looked up when the click happens, not when the listener is built.
            val handler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
            // The click is logged before navigating, whichever branch runs.
            ComponentLogFacade.logClick(logging)

            if (SchemeUtil.isScheme(link)) {
                handler.handleScheme(context, link)
            } else {
                RecommendationRemoteIntentBuilder.create().setUrl(link).setFeedId(header.moreLink?.feedId).apply {
                    val attributeList: List<TextAttributeVO>? = header.moreLink?.attributedTitle
                    // A styled attributed title takes priority; the plain title is only the
                    // fallback when the attribute list is empty.
                    if (VOUtil.isEmpty(attributeList)) {
                        setTitle(header.moreLink?.title)
                    } else {
                        setSpannedTitle(SpannedUtil.toSpanned(attributeList))
                    }
                }.start(context)
            }
        }
    }

    private fun isDividerVisible(dividerType: DividerType?): Boolean {
        // Only an explicit NONE hides a divider, so a null type counts as visible: null gives
        // VISIBLE, NONE gives GONE.
        return dividerType != DividerType.NONE
    }

    private fun getListItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // For three items this gives item 0 a 16dp left and right, and items 1 and 2 a
                // 16dp right. That makes a 16dp gap between cards and 16dp at both ends. A lone
                // item counts as the last one, so it gets only the right inset.
                val offset = dpToPx(16, context)
                val currentPosition = parent.getChildAdapterPosition(view)

                if (currentPosition == state.itemCount - 1) {
                    outRect.right = offset // 마지막 항목이면 우측 여백 추가
                } else {
                    if (currentPosition == 0) {
                        outRect.left = offset
                    }
                    outRect.right = offset // 좌/우 간격 추가
                }

                outRect.top = 0
                // Every item gets the same bottom spacing, whatever its position.
                outRect.bottom = offset
            }
        }
    }

    override fun bindView(item: AlternativesEntity?, viewEventSender: ViewEventSender?) {
        val padding = dpToPx(12, context)

        // Any null in the entity, inner entity or data chain sends the view down the hidden path
        // below.
        item?.entity?.data?.let {
            updateHeader(it.header)
            updateDivider(it.divider)
            bindProductEntities(it.productEntities, viewEventSender)
            ComponentLogFacade.logImpression(it.logging)

            visibility = View.VISIBLE
            // The 12dp vertical padding applies only when content is shown; the hidden path resets
            // padding to zero.
            setPadding(0, padding, 0, padding)
        } ?: run {
            visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
            binding.topDivider.visibility = View.GONE
            binding.root.setPadding(0, 0, 0, 0)
        }
    }

    override fun updateView(item: AlternativesEntity?) {
    }
}
