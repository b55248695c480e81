/*
 * Displays alternative products as an optional header, optional top and bottom dividers and a
 * horizontally scrolling product list. bindData refreshes all three parts from an
 * OosAlternativeListVO and then has the presenter log that the alternatives were shown. The list
 * adapter is also handed to a ViewEventSender, which is built only when the context is a
 * LifecycleOwner, so item events reach the presenter only in that case. A header tap logs through
 * the presenter and then either passes a scheme URL to the SchemeHandler or opens a recommendation
 * screen. The view starts hidden until show() is called.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.R2
import com.telvilia.mobile.domain.sdp.common.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.interstellar.presenter.OosAlternativesPresenter
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Divider

class OosAlternativesView : MvpLinearLayout<OosAlternativesInterface, OosAlternativesPresenter>, OosAlternativesInterface {
    @BindView(R2.id.header_container)
    lateinit var headerContainer: FrameLayout

    @BindView(R2.id.top_divider)
    lateinit var topDivider: Divider

    @BindView(R2.id.bottom_divider)
    lateinit var bottomDivider: View

    @BindView(R2.id.oos_alternatives_list)
    lateinit var alternativesList: RecyclerView

    /**
     * One adapter serves the view's whole lifetime; each bind replaces its items, and the same
     * instance is given to the view event sender.
     */
    private val listAdapter: CommonListAdapter = CommonListAdapter()
    /**
     * Resolved only when openUrl first calls get().
     */
    private val schemeHandlerLazy: ModuleLazy<SchemeHandler> = ModuleLazy(CommonModule.SCHEME_HANDLER)
    /**
     * Stays null for a non-LifecycleOwner context and is passed to setItems as it is.
     */
    private var viewEventSender: ViewEventSender? = null

    constructor(context: Context) : super(context) {
        // Hidden before anything is inflated, so the section takes no space until the presenter
        // calls show().
        hide()
        orientation = VERTICAL

        ButterKnife.bind(this, View.inflate(context, R.layout.sdp_view_oos_alternatives, this))

        // Added once here; adding it on every bind would stack the offsets.
        alternativesList.addItemDecoration(getListItemDecoration())

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        alternativesList.layoutManager = layoutManager
        alternativesList.adapter = listAdapter

        // The sender is built from a Disposer of the context, the shared adapter and the
        // presenter.
        viewEventSender = if (context is LifecycleOwner) {
            ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).createViewEventSender(Disposer.of(context), listAdapter, presenter)
        } else {
            null
        }
    }

    /**
     * A null DividerVO hides both dividers. Otherwise each divider is hidden only when its type is
     * exactly NONE, so a null type counts as visible: top=NONE and bottom=null hides the top
     * divider and shows the bottom one.
     */
    private fun updateDividers(dividerVO: DividerVO?) {
        if (dividerVO == null) {
            topDivider.setVisibility(View.GONE)
            bottomDivider.setVisibility(View.GONE)
        } else {
            topDivider.setVisibility(if (isDividerVisible(dividerVO.top)) View.VISIBLE else View.GONE)
            bottomDivider.setVisibility(if (isDividerVisible(dividerVO.bottom)) View.VISIBLE else View.GONE)
        }
    }

    private fun isDividerVisible(dividerType: DividerType?): Boolean {
        return dividerType !== DividerType.NONE
    }

    private fun updateHeader(header: HeaderVO?) {
        // Clearing first keeps repeated bindData calls from piling up header views.
        headerContainer.removeAllViews()

        if (header == null) {
            headerContainer.setVisibility(View.GONE)
        } else {
            headerContainer.setVisibility(View.VISIBLE)
            val headerViewFactory = CommonHeaderViewFactory()
            // The click listener may be null when the header has no link URL, and then the header
            // is built without a click handler.
            headerContainer.addView(headerViewFactory.create(context, header, createHeaderClickListener(header)))
        }
    }

    private fun updateProductList(productEntities: List<ProductVitaminEntity>?) {
        // A null list leaves the previous items in the adapter; an empty list is passed through
        // and clears them.
        if (productEntities == null) return
        listAdapter.setItems(productEntities, null, -1, viewEventSender)
    }

    private fun createHeaderClickListener(header: HeaderVO): OnClickListener? {
        val loggingVO: LoggingVO? = header.moreLink?.loggingVO
        // With no moreLink or no URL, the Elvis operator returns null here, so the header gets no
        // listener.
        val landingUrl: String = header.moreLink?.url ?: return null

        // The lambda captures this view and passes it explicitly to the companion's onHeaderClick.
        return OnClickListener { view: View? ->
            onHeaderClick(this, loggingVO, landingUrl, header, view)
        }
    }

    private fun getListItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Converted from 16 dp on every call, using the item view's density.
                val itemSpacing: Int = Dp.toPx(view, 16)
                val position: Int = parent.getChildAdapterPosition(view)

                // With three items, item 0 gets 16 dp on both sides and items 1 and 2 get 16 dp on
                // the right only, giving 16 dp at each end and between neighbours; every item gets
                // 16 dp below and none above.
                if (position == 0) {
                    outRect.left = itemSpacing
                    outRect.right = itemSpacing
                } else if (position == state.getItemCount() - 1) {
                    outRect.right = itemSpacing
                } else {
                    outRect.right = itemSpacing
                }

                outRect.top = 0
                outRect.bottom = itemSpacing
            }
        }
    }

    companion object {
        private fun onHeaderClick(view: OosAlternativesView, loggingVO: LoggingVO?, landingUrl: String, header: HeaderVO, clickedView: View?) {
            // Fetched from ModuleManager and cast on every click.
            val scheme = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler

            // Logging runs before navigation, whichever branch follows.
            view.presenter.sendLogging(loggingVO)

            // Scheme URLs go to the SchemeHandler; any other URL opens a recommendation screen
            // built with the URL and the link's feed id.
            if (SchemeUtil.isSchemeUrl(landingUrl)) {
                scheme.handle(view.context, landingUrl)
            } else {
                val remoteIntentBuilder = RecommendationRemoteIntentBuilder.create()
                    .setUrl(landingUrl)
                    .setFeedId(header.moreLink?.feedId)

                // A non-empty attributed title is preferred and turned into spanned text;
                // otherwise the plain title is used, which may be null.
                if (header.moreLink?.attributedTitle.isNullOrEmpty()) {
                    remoteIntentBuilder.setTitle(header.moreLink?.title)
                } else {
                    remoteIntentBuilder.setAttributedTitle(SpannedUtil.fromTextAttributes(header.moreLink?.attributedTitle))
                }

                remoteIntentBuilder.start(view.context)
            }
        }
    }

    override fun createPresenter(): OosAlternativesPresenter {
        // The presenter is keyed by the context's hashCode.
        return OosAlternativesPresenter(context.hashCode())
    }

    override fun show() {
        setVisibility(View.VISIBLE)
    }

    override fun hide() {
        setVisibility(View.GONE)
    }

    override fun bindData(data: OosAlternativeListVO) {
        updateHeader(data.header)
        updateDividers(data.divider)
        updateProductList(data.productEntities)

        // Runs after all three updates, on every bindData call.
        presenter.logAlternativesShown()
    }

    override fun openUrl(url: String) {
        // Unlike a header tap, opening a URL this way logs nothing.
        schemeHandlerLazy.get().handle(context, url)
    }
}
