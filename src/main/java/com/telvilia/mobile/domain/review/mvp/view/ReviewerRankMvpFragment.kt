/*
 * Shows a ranked list of reviewers inside the shared review list screen, with a divider between
 * rows and the load-more footer hidden. The presenter is built once from a review API interactor,
 * an activity score model, a latency tracker and the device user; loading starts in
 * onActivityCreated, and onStop reports to the presenter. A tap on a member row goes to
 * presenter.onMemberClick. A one-shot global layout listener waits for the first layout that has
 * rows, then gives the list view to TTI tracking and ends the presenter's latency tracking.
 */
package com.telvilia.mobile.domain.review.mvp.view

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.ReviewListDataSet
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter
import com.telvilia.mobile.domain.review.adapter.ReviewerRankAdapter
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewVineApiInteractor
import com.telvilia.mobile.domain.review.mvp.model.ReviewerRankModel
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewerRankPresenter
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil

class ReviewerRankMvpFragment : ReviewListMvpFragment<ReviewerRankModel, ReviewerRankView, ReviewerRankPresenter>(), ReviewerRankView {
    /**
     * Resolved from the review module only when createPresenter calls get().
     */
    private val reviewModelProvider: ModuleLazy<ReviewModelProvider> = ModuleLazy(ReviewModule.REVIEW_MODEL_PROVIDER)

    /**
     * Only a ReviewerRankAdapter gets the click listener; with any other adapter, row taps reach
     * no presenter. The clicked view is ignored and only the member object is passed on.
     */
    override fun onListReady() {
        val adapter = reviewListAdapter
        if (adapter is ReviewerRankAdapter) {
            adapter.setClickListener { view, reviewerRankMemberVO ->
                run {
                    presenter?.onMemberClick(reviewerRankMemberVO)
                }
            }
        }
    }

    /**
     * Progress changes sent by the presenter have no effect on this screen.
     */
    override fun setProgressVisible(onProgress: Boolean) {
    }

    override fun createPresenter(): ReviewerRankPresenter {
        // getString needs the fragment attached to a context, so the presenter can only be created
        // after attach.
        return ReviewerRankPresenter(ReviewVineApiInteractor(getContext()),
                reviewModelProvider.get().requestActivityScoreModel(this),
                LatencyTrackerInteractor(getString(R.string.review)),
                ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Registered after the base setup so that listView has been assigned when the observer is
        // looked up.
        registerLayoutListener()
    }

    private fun addListDivider() {
        val decoration = ReviewListDividerDecoration(ResourcesCompat.getDrawable(resources, R.drawable.divider_review_layout_child, null))
        // No divider is drawn for the first item, and the list item's horizontal padding is used
        // as the divider padding.
        decoration.setSkipFirstItem(true)
        decoration.setDividerPadding(resources.getDimensionPixelSize(R.dimen.review_list_item_left_right_padding))
        addDecoration(decoration)
    }

    private fun registerLayoutListener() {
        // If listView or its observer is null, no listener is added, so TTI tracking and
        // endTracking never run for this screen.
        if (listView?.viewTreeObserver != null) {
            listView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val group = listView
                    // Layout passes with no child rows are skipped, which keeps the listener in
                    // place until rows are actually laid out.
                    if (group != null && group.childCount > 0) {
                        // 최초 1회만 데이터가 모두 채워진 후 호출하도록 Layout listener를 해제한다.
                        CompatUtils.removeOnGlobalLayoutListener(listView, this)
                        ListViewSupportUtil.trackListView(presenter?.getTtiLogger(), listView)
                        presenter?.endTracking()
                    }
                }
            })
        }
    }

    /**
     * Clearing is a no-op here, so existing adapter data stays in place.
     */
    override fun clearAdapterData() {
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The footer is hidden and the empty view set up before the divider is added, all after
        // the base views exist.
        hideLoadMore()
        showEmptyView2()
        addListDivider()
    }

    override fun createAdapter(initDataSet: ReviewListDataSet, reviewListItemViewHolderFactory: ReviewListItemViewHolderFactoryImpl): ReviewBaseAdapter {
        val adapter = ReviewerRankAdapter(initDataSet, reviewListItemViewHolderFactory)
        // Every adapter created here is tagged with the review home detail activity type.
        adapter.setActivityType(ReviewActivityType.REVIEW_HOME_DETAIL)
        return adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts only once the activity exists; if the presenter is still null, nothing is
        // requested.
        presenter?.loadData()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onViewStopped()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReviewerRankMvpFragment {
            return ReviewerRankMvpFragment()
        }
    }
}
