/*
 * Shows a header, optional top and bottom dividers and a horizontally scrolling row of alternative
 * products, all taken from an AlternativesEntity. The RecyclerView gets its layout manager,
 * spacing decoration and one shared adapter once, in init. After that, setData is the only entry
 * point. When there is no data it hides the whole view and its dividers. Otherwise it binds the
 * header, dividers and products in that order, sends exposure logs, and then shows itself with
 * vertical padding. The header's "more" link opens either through the scheme handler or through a
 * recommendation screen intent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.alternatives

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAlternativesBinding
import com.telvilia.mobile.domain.sdp.dto.AlternativesEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import dagger.hilt.android.EntryPointAccessors

/**
 * Serves as its own list holder: setData fills it from an AlternativesEntity and adjustStyle does
 * nothing.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES")
class AlternativesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<AlternativesEntity>, ContextEventHelper {

    /**
     * Inflated straight into this LinearLayout, so the header, dividers and list become children
     * of this view.
     */
    private val binding: ProductDetailViewAlternativesBinding =
        ProductDetailViewAlternativesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One adapter per view, kept for the view's life and refilled on every setData rather than
     * recreated.
     */
    private val adapter: CommonListAdapter = EntryPointAccessors
        .fromApplication(context, CommonUiModuleEntryPoint::class.java)
        .getCommonListAdapterFactory()
        .create()

    init {
        // Full width, with height wrapping the header, list and dividers.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        binding.recyclerView.apply {
            // listItemDecoration is a computed getter, not a stored field, so it can be read here
            // even though it is declared further down.
            addItemDecoration(listItemDecoration)
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@AlternativesView.adapter
        }
    }

    override fun setData(entity: AlternativesEntity?) {
        // 12dp converted to pixels; for example, at a density of 2 this is 24px.
        val verticalSpacing = 12.dpToPixels(context)
        // A null entity, inner entity or data all fall into the hidden branch below.
        val data: OosAlternativeListVO? = entity?.entity?.data

        // The hidden branch also hides both dividers and clears the root padding, so a view reused
        // after a visible bind keeps none of that state.
        if (data == null) {
            visibility = View.GONE
            binding.run {
                bottomDivider.visibility = View.GONE
                topDivider.visibility = View.GONE
                root.setPadding(0, 0, 0, 0)
            }
            return
        }

        // Each step resets only its own part. When productEntities is null, bindProducts skips the
        // adapter, so the previous product row stays in place.
        bindHeader(data.header)
        updateDividers(data.divider)
        bindProducts(data.productEntities)

        // Exposure logs are sent on every setData call that has data, including rebinds of the
        // same data.
        ComponentLogFacade.sendExposureLogs(data.logging)

        visibility = View.VISIBLE
        setPadding(0, verticalSpacing, 0, verticalSpacing)
    }

    /**
     * A null DividerVO hides both dividers. Otherwise each side is shown unless its type is NONE,
     * so a null top or bottom type still shows that divider.
     */
    private fun updateDividers(divider: DividerVO?) {
        if (divider == null) {
            binding.topDivider.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
        } else {
            binding.topDivider.visibility =
                if (isDividerVisible(divider.top)) View.VISIBLE else View.GONE
            binding.bottomDivider.visibility =
                if (isDividerVisible(divider.bottom)) View.VISIBLE else View.GONE
        }
    }

    private fun bindHeader(header: HeaderVO?) {
        // Earlier header views are removed first so that rebinding never stacks two headers.
        binding.headerContainer.removeAllViews()
        header?.let {
            binding.headerContainer.visibility = View.VISIBLE
            // The click listener passed in is null when the more link has no URL.
            binding.headerContainer.addView(
                CommonHeaderViewFactory().createdHeaderView(
                    context,
                    it,
                    createMoreClickListener(it)
                )
            )
        } ?: run {
            binding.headerContainer.visibility = View.GONE
        }
    }

    private fun bindProducts(products: List<ProductEntity<*>>?) {
        if (products != null) {
            // The whole product list is handed to the adapter, and notifyDataSetChanged then
            // redraws every item in the row.
            adapter.setItemList(products, null, -1, null)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns null when moreLink or its url is null. The logging object is captured when the
     * listener is created, not when it is clicked.
     */
    private fun createMoreClickListener(header: HeaderVO): View.OnClickListener? {
        val logging = header.moreLink?.loggingVO
        return header.moreLink?.url?.let { url ->
            View.OnClickListener {
                val schemeHandler: SchemeHandler = ModuleManager.requireModule(CommonModule.SCHEME_HANDLER)
                // The click log is sent before navigation, even if no activity is found
                // afterwards.
                ComponentLogFacade.sendClickLogs(logging)

                // If the context does not resolve to an activity, the click sends its log and does
                // nothing else.
                ActivityUtil.findActivity(context)?.let { activity ->
                    if (SchemeUtil.isAppSchemeUrl(url)) {
                        schemeHandler.handleUrl(activity, url)
                    } else {
                        EntryPointAccessors
                            .fromApplication(activity, PlpSingletonModuleEntryPoint::class.java)
                            .getRecommendationRemoteIntentBuilder()
                            .setRequestUrl(url)
                            .setFeedId(header.moreLink?.feedId)
                            .apply {
                                // The attributed title is checked by VOUtil.isTextEmpty, which
                                // also receives it when it is null. When it is empty, the plain
                                // title is used; otherwise its spans are built and set instead.
                                header.moreLink?.attributedTitle.let {
                                    if (VOUtil.isTextEmpty(it)) {
                                        setTitle(header.moreLink?.title)
                                    } else {
                                        setAttributedTitle(
                                            SpannedUtil.buildSpannableList(
                                                context,
                                                it
                                            )
                                        )
                                    }
                                }
                            }
                            .start(activity)
                    }
                }
            }
        }
    }

    private val listItemDecoration: RecyclerView.ItemDecoration
        get() {
            // Every read of this getter builds a new decoration; init reads it once.
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The first item gets 16dp on both left and right, and every other item gets
                    // 16dp on the right only. For example, with three items the row reads 16 | A |
                    // 16 | B | 16 | C | 16. Every item also gets 16dp below and none above.
                    val horizontalSpacing = 16.dpToPixels(context)
                    var position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.right = horizontalSpacing
                        outRect.left = horizontalSpacing
                    } else if (position == state.itemCount - 1) {
                        outRect.right = horizontalSpacing
                    } else {
                        outRect.right = horizontalSpacing
                    }
                    outRect.top = 0
                    outRect.bottom = horizontalSpacing
                }
            }
        }


    private fun isDividerVisible(dividerType: DividerType?): Boolean {
        // Only NONE hides a divider; null and every other type count as visible.
        return dividerType != DividerType.NONE
    }

    /**
     * No style adjustment is applied for this view.
     */
    override fun adjustStyle(entity: AlternativesEntity?) {}
}
