/*
 * Shows brand link products as a horizontal carousel inside a vertical LinearLayout, with an
 * optional header and a bottom spacer. bind casts the incoming entity to LinkProductGroupEntity
 * and passes its link products and event sender to BrandCarouselAdapter. It then sizes the spacer
 * from the entity's style and calls setHeader. The header comes from a ViewStub that is inflated
 * only on the first bind that carries a header, so later binds leave that first header unchanged.
 * Tapping the header's sub-title opens the more-link URL through the scheme handler.
 */
package com.telvilia.mobile.application.viewtype.item

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp

class BrandCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewActivationObserver {

    /**
     * The scheme handler is only looked up from CommonModule when get() is called, which happens
     * in onMoreClick.
     */
    private val schemeHandler: ModuleLazy<SchemeHandler> =
        ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    /**
     * These lazy lookups must not be read before View.inflate in init, because until then none of
     * these children exist.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val bottomMarginView: View by lazy { findViewById<View>(R.id.bottom_margin) }
    private val headerStub: ViewStub by lazy { findViewById<ViewStub>(R.id.header_stub) }

    init {
        // Attaches the layout's children to this view, so it must run before recyclerView is read
        // just below.
        View.inflate(context, R.layout.item_recycler_brand_carousel, this)
        orientation = VERTICAL

        recyclerView.let {
            it.addItemDecoration(BrandItemDecorator())
            it.adapter = BrandCarouselAdapter()
            // Tells the RecyclerView that changes to the adapter's contents do not change its own
            // size.
            it.setHasFixedSize(true)
        }
    }

    fun bind(
        item: CommonListEntity?,
        viewEventSender: ViewEventSender?
    ) {
        // A null entity, or any type other than LinkProductGroupEntity, is ignored and the
        // previous contents stay.
        val brandProductEntity = item as? LinkProductGroupEntity ?: return
        // An empty list returns before the adapter, spacer and header are touched, so whatever was
        // bound before stays visible.
        if (brandProductEntity.entityList.isEmpty()) return

        (recyclerView.adapter as? BrandCarouselAdapter)?.setItems(
            brandProductEntity.getLinkProducts(),
            viewEventSender
        )
        brandProductEntity.style?.let {
            // style.bottomSpace is treated as dp and converted to pixels for the spacer's height.
            // With no style, the spacer keeps its current height.
            val bottomSpace = Dp.toPx(this, it.bottomSpace)
            WidgetUtil.setHeight(bottomMarginView, bottomSpace)
        }
        brandProductEntity.header?.let { setHeader(it) }
    }

    private fun setHeader(
        headerVO: HeaderVO?
    ) {
        if (headerVO == null) return

        // The header stub can only be inflated once
        if (headerStub.parent == null) return

        // Inflating replaces the stub in its parent and clears the stub's parent. The check above
        // relies on this to skip later binds.
        val inflatedView = headerStub.inflate()

        val titleText = inflatedView.findViewById<TextView>(R.id.title_text)
        val subTitleText = inflatedView.findViewById<TextView>(R.id.sub_title_text)
        inflatedView.setBackgroundColor(Color.WHITE)

        titleText.text = SpannedUtil.fromTextAttributes(headerVO.nameAttr)
        // With a more link, the sub-title shows the link's styled title and opens its URL on tap.
        // Without one, the sub-title is removed from layout.
        headerVO.moreLink?.let {
            subTitleText.visibility = View.VISIBLE
            subTitleText.text = SpannedUtil.fromTextAttribute(headerVO.moreLink?.styledTitle)
            subTitleText.setOnClickListener { view -> onMoreClick(this, headerVO, view) }
        } ?: run {
            subTitleText.visibility = View.GONE
        }
        // The sub-title icon is hidden whether or not a more link exists.
        inflatedView.findViewById<ImageView>(R.id.sub_title_ic).visibility = View.GONE
    }

    /**
     * The activation callbacks are empty, so activating or deactivating this view changes nothing.
     */
    override fun onViewActivated() {}

    fun setViewActivate(isActivate: Boolean) {}


    override fun onViewDeactivated() {}


    private fun onMoreClick(
        carouselView: BrandCarouselView,
        headerVO: HeaderVO,
        view: View
    ) {
        // The view's context must be an Activity, or this cast throws. A null more link passes a
        // null URL.
        carouselView.schemeHandler.get()
            .openUrl(view.context as Activity, headerVO.moreLink?.url)
    }
}
