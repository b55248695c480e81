/*
 * Builds a generic product detail fragment that lets a subclass supply its layout, then fills that
 * layout with a RecyclerView list and with rows of widgets in top and bottom containers. When the
 * view is created, it makes the root clickable, creates the adapter, calls bindViews and only then
 * the superclass hook. showEntities creates the ViewEventSender that both widget methods pass to
 * their view holders, so it must run before showTopWidgets or showBottomWidgets. Container views
 * are looked up lazily from the fragment's current root view, and each lookup is done only once.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailBaseModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailBasePresenter
import com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton.BottomButtonView

/**
 * The presenter type is bound to the same view and model types, and the fragment itself implements
 * ProductDetailBaseView, so it can be the view that its presenter drives.
 */
abstract class ProductDetailBaseFragment<M : ProductDetailBaseModel, V : ProductDetailBaseView, P : ProductDetailBasePresenter<V, M>> :
    BaseMvpFragment<V, P>(), ProductDetailBaseView {
    /**
     * Runs in onViewCreated after the adapter and RecyclerView are set up, so subclasses can use
     * both here.
     */
    abstract fun bindViews(view: View)
    /**
     * The returned root should contain the recycler_view, top/bottom container and bottom_button
     * ids that the lazy lookups below resolve; if it returns null, Android does not call
     * onViewCreated.
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    protected val recyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recycler_view) }
    /**
     * Each lazy lookup runs on its first read, and the result, including null, is then kept for
     * the life of this fragment instance.
     */
    protected val bottomWidgetsView: LinearLayout? by lazy { view?.findViewById(R.id.bottom_widgets_container) }
    protected val topWidgetsView: LinearLayout? by lazy { view?.findViewById(R.id.top_widgets_container) }
    protected val bottomButtonView by lazy { view?.findViewById<BottomButtonView>(R.id.bottom_button) }

    /**
     * Assigned only in setupRecyclerView, and only when a context exists; showEntities reads it
     * unguarded.
     */
    protected lateinit var adapter: CommonListAdapter
    /**
     * Assigned only in showEntities; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewEventSender: ViewEventSender

    private fun setupRecyclerView() {
        // With no context, the adapter stays unassigned, and a later showEntities call would
        // throw.
        if (context == null) return
        
        // Adapter 생성
        adapter = CommonListAdapter()
        // If the layout has no recycler_view, the adapter is still created but nothing displays
        // it.
        recyclerView?.apply {
            // 어댑터 설정
            this.adapter = this@ProductDetailBaseFragment.adapter
            
            // LayoutManager 설정
            layoutManager = LinearLayoutManager(this@ProductDetailBaseFragment.context)
            
            // ItemAnimator 설정 (null 설정)
            itemAnimator = null
            
            // 스무스 크로스 터치 리스너 추가
            addOnItemTouchListener(SmoothCrossTouchListener())
        }
    }

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance.
     */
    protected val sharedViewModel: ProductDetailSharedViewModel by activityViewModels()

    /**
     * The request is silently dropped when the fragment has no context, such as when it is
     * detached.
     */
    override fun openLink(link: String, logging: LoggingVO) {
        context?.let { context ->
            EventRouter.routeUrl(context, link, logging, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = createContentView(inflater, container, savedInstanceState)
        // Tagging the root with this fragment lets code that holds only the view get back to the
        // fragment.
        view?.setTag(R.id.fragment_view_tag, this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.isClickable = true    // 빈 곳에 터치 이벤트가 넘어가지 않게 처리
        // The adapter must exist before bindViews, and super.onViewCreated runs last, so the base
        // class sees a fully wired view.
        setupRecyclerView()
        bindViews(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Clears the container, then for each entity looks up a factory by its view type and inflates
     * a holder into the container. Entities with no factory are skipped but still use up an index:
     * for [A, unknown, B], A binds at 0 and B at 2.
     */
    override fun showBottomWidgets(bottomWidgets: MutableList<CommonListEntity>) {
        bottomWidgetsView?.removeAllViews()
        for ((index, commonListEntity) in bottomWidgets.withIndex()) {
            bottomWidgetsView?.apply {
                ModuleManager.get(CommonUiModule.COMMON_VIEW_TYPE_MANAGER)
                    .getViewHolderFactory(commonListEntity.getCommonViewType())
                    ?.createViewHolder(this)?.let {
                        it.bind(commonListEntity, viewEventSender, index)
                        addView(it.itemView)
                    }
            }
        }
    }

    /**
     * Works the same way as showBottomWidgets, on the top container, including index gaps for
     * skipped entities and the need for viewEventSender to be set.
     */
    override fun showTopWidgets(topWidgets: MutableList<CommonListEntity>) {
        topWidgetsView?.removeAllViews()
        for ((index, commonListEntity) in topWidgets.withIndex()) {
            topWidgetsView?.apply {
                ModuleManager.get(CommonUiModule.COMMON_VIEW_TYPE_MANAGER)
                    .getViewHolderFactory(commonListEntity.getCommonViewType())
                    ?.createViewHolder(this)?.let {
                        it.bind(commonListEntity, viewEventSender, index)
                        addView(it.itemView)
                    }
            }
        }
    }

    /**
     * Every call creates a new sender tied to this fragment, the adapter and the presenter, and
     * replaces the old one. Widgets bound earlier keep their old sender. The list is then fully
     * refreshed with no animations, because itemAnimator is null.
     */
    override fun showEntities(entityList: MutableList<CommonListEntity>) {
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
            .initReceiver(this, adapter, presenter)
        adapter.setItems(entityList, null, -1, viewEventSender)
        adapter.notifyDataSetChanged()
    }
}
