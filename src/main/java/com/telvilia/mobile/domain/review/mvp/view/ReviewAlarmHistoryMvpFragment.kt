/*
 * Shows the user's alarm history as a review list. The base list fragment drives the flow: it asks
 * this class for the adapter and presenter, then calls initViews and onListReady. Taps on an alarm
 * row go to the presenter through the adapter's click listener. Refreshing is switched on once the
 * activity exists. After a successful result for request code 3 that reports a deleted review, the
 * presenter reloads the first page.
 */
package com.telvilia.mobile.domain.review.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.domain.review.ReviewListDataSet
import com.telvilia.mobile.domain.review.adapter.ReviewAlarmListAdapter
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.model.dto.AlarmHistoryVO
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewAlarmApiInteractor
import com.telvilia.mobile.domain.review.mvp.model.ReviewAlarmHistoryModel
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewAlarmHistoryPresenter
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewAlarmHistoryViewHolder
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl

class ReviewAlarmHistoryMvpFragment : ReviewListMvpFragment<ReviewAlarmHistoryModel, ReviewAlarmHistoryView, ReviewAlarmHistoryPresenter>(),
        ReviewAlarmHistoryView, TitleBarFragment.Callback {

    /**
     * Resolved from the review module registry and used only in createPresenter, to build a
     * navigator bound to this fragment.
     */
    private val modelProvider = ModuleLazy<ReviewModelProvider>(ReviewModule.REVIEW_MODEL_PROVIDER)

    companion object {

        @JvmStatic
        fun newInstance(): ReviewAlarmHistoryMvpFragment {
            val fragment = ReviewAlarmHistoryMvpFragment()
            return fragment
        }
    }

    /**
     * Empty override, so a clear request from the base class leaves the adapter's data untouched
     * here.
     */
    override fun clearAdapterData() {
    }

    /**
     * Returns a ReviewAlarmListAdapter, which onListReady depends on when it casts the adapter
     * back to that type.
     */
    override fun createAdapter(initDataSet: ReviewListDataSet, reviewListItemViewHolderFactory: ReviewListItemViewHolderFactoryImpl): ReviewBaseAdapter {
        val adapter = ReviewAlarmListAdapter(initDataSet, reviewListItemViewHolderFactory)
        adapter.setActivityType(ReviewActivityType.DEFAULT)
        return adapter
    }

    override fun createPresenter(): ReviewAlarmHistoryPresenter {
        return ReviewAlarmHistoryPresenter(
                modelProvider.get().createNavigator(this),
                ReviewAlarmApiInteractor(context)
        )
    }

    override fun initViews(view: View) {
        // The base views must exist before the decoration, background, padding and empty text
        // below are applied to them.
        super.initViews(view)

        addDecoration(contentDecoration)
        setBackgroundColorRes(R.color.light_gray_eeeeee)
        setListPadding(resources.getDimensionPixelSize(com.telvilia.mobile.domain.review.R.dimen.review_base_padding))
        setEmptyText(getString(com.telvilia.mobile.domain.review.R.string.no_alarm_history))
        // Load-more is hidden, so the list shows no load-more footer.
        hideLoadMore()
    }

    override fun onListReady() {
        (adapter as ReviewAlarmListAdapter).setAlarmItemClickListener(object : ReviewAlarmHistoryViewHolder.OnAlarmItemClickListener {
            override fun onItemClick(alarmHistory: AlarmHistoryVO?) {
                // A null alarm is passed to the presenter as is, and nothing happens if the
                // presenter is not yet set.
                presenter?.onAlarmClick(alarmHistory)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Turns refreshing on once the activity exists, so the first load starts with the refresh
        // indicator showing.
        setRefreshing2(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped before the presenter is asked to read the result
        // type.
        if (resultCode != Activity.RESULT_OK) return

        val result = presenter?.getResultType(data)

        // Only request code 3 combined with REVIEW_DELETED triggers a reload. A different code or
        // result type leaves the list as it is.
        if (requestCode == 3
                && result == ReviewActivityResult.REVIEW_DELETED) {
            val basePresenter = presenter
            basePresenter?.reloadFirstPage()
        }
    }

    /**
     * Fragment events are ignored by this screen.
     */
    override fun onFragmentEvent(action: MultiFragmentEvent?, obj: Any?) {

    }
}
