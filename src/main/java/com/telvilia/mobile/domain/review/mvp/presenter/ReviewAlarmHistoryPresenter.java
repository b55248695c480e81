/*
 * Drives the review alarm history list. Page requests go to the alarm interactor, whose responses
 * come back through handleResponse as either a page of history entries or a single entry that was
 * just checked. Clicking an unchecked entry first asks the interactor to mark it checked, and
 * navigation happens only when that response arrives; a checked entry navigates at once. The
 * destination depends on the entry's review type: none opens the review detail, "seller" and
 * "product" open their own review screens, and any other type goes nowhere.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.AlarmHistoryListVO;
import com.telvilia.mobile.domain.review.model.dto.AlarmHistoryVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewAlarmApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewAlarmHistoryLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.ReviewAlarmHistoryModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewAlarmHistoryView;
import com.telvilia.mobile.foundation.util.L;

import java.util.Collection;
import java.util.List;

public class ReviewAlarmHistoryPresenter extends ReviewListMvpBasePresenter<ReviewAlarmHistoryView, ReviewAlarmHistoryModel> {

    private final ReviewAlarmApiInteractor alarmApiInteractor;

    public ReviewAlarmHistoryPresenter(@NonNull ReviewNavigator navigator, @NonNull ReviewAlarmApiInteractor alarmApiInteractor) {
        this.navigator = navigator;
        alarmApiInteractor.callback = this;
        this.alarmApiInteractor = alarmApiInteractor;
        setModel(createModel());
    }

    @Override
    public void loadInitialData() {
        getView().showLoadMore();
        loadNextPageOrScroll();
    }

    @Override
    protected ReviewAlarmHistoryModel createModel() {
        ReviewAlarmHistoryModel model = new ReviewAlarmHistoryModel();
        // The model starts at page number 100 with an empty PageInfo, which is filled from each
        // list response's metadata.
        model.setPageNumber(100);
        model.setPageInfo(new PageInfo());
        return model;
    }

    @Override
    public void onDestroy() {
        // The alarm interactor, which has this presenter as its callback, is cancelled before the
        // base teardown.
        alarmApiInteractor.cancelProcess();
        super.onDestroy();
    }

    public void onAlarmClick(@Nullable final AlarmHistoryVO info) {

        if (info == null) {
            return;
        }

        // Logging happens on every non-null click, whether the entry is checked or not.
        logReviewClick(info);
        // For an unchecked entry, the check is requested only for an id of zero or more, and the
        // method returns without navigating; the code 32 response later finishes the click. An
        // unchecked entry with a negative id therefore gets only the log.
        if (!info.isChecked()) {
            if (info.getInteractionHistoryId() >= 0) {
                alarmApiInteractor.requestAlarmHistoryCheck(info.getInteractionHistoryId());
            }
            return;
        }
        handleItemClick(info);
    }

    private void logReviewClick(@Nullable final AlarmHistoryVO info) {
        if (info == null) {
            return;
        }

        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException; types other than "seller" and "product" log nothing.
        if (info.getReviewType() == null) {
            ReviewAlarmHistoryLogInteractor.logReviewAlarmItemClick();
        } else {
            final String reviewType = info.getReviewType();

            switch (reviewType) {
                case "seller":
                    ReviewAlarmHistoryLogInteractor.logSellerReportAlarmClick(String.valueOf(info.getReviewId()),
                            String.valueOf(info.getProductId()),
                            info.getActionType());
                    break;
                case "product":
                    ReviewAlarmHistoryLogInteractor.logProductReportAlarmClick(String.valueOf(info.getReviewId()),
                            String.valueOf(info.getProductId()),
                            info.getActionType());
                    break;
            }
        }
    }

    private void openReviewDetail(final AlarmHistoryVO content) {
        navigator.showReviewDetail(String.valueOf(content.getProductId()),
                String.valueOf(content.getReviewId()),
                String.valueOf(content.getSellerReviewId()));
    }

    private void handleItemClick(@Nullable final AlarmHistoryVO info) {
        if (info == null) {
            return;
        }

        // Entries with no review type open the review detail by their ids; typed entries are
        // routed by openReviewByType.
        if (info.getReviewType() == null) {
            openReviewDetail(info);
        } else {
            openReviewByType(info);
        }

    }

    private void openReviewByType(@NonNull final AlarmHistoryVO info) {

        // Repeating the null check keeps the String switch below from ever seeing null; unknown
        // types fall through without navigating.
        if (info.getReviewType() == null) {
            return;
        }

        final String reviewType = info.getReviewType();

        switch (reviewType) {
            case "seller":
                // Seller reviews open by review id and action type, while product reviews open by
                // product id and review id.
                navigator.openSellerReview(String.valueOf(info.getReviewId()), info.getActionType());
                break;
            case "product":
                navigator.openProductReview(String.valueOf(info.getProductId()), String.valueOf(info.getReviewId()));
                break;
        }
    }

    public ReviewActivityResult getResultType(final Intent intent) {

        // Starts from REVIEW_DEFAULT, which is kept when the intent is null or the cast fails. An
        // intent without the "resultType" extra gets null from getSerializableExtra, so null is
        // returned in that case.
        ReviewActivityResult resultType = ReviewActivityResult.REVIEW_DEFAULT;

        try {

            if (intent != null) {
                resultType = (ReviewActivityResult) intent.getSerializableExtra("resultType");
            }

        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage());
        }

        return resultType;
    }

    public void showHistoryPage(final int pageNumber, final Collection collection) {
        // History pages have no header rows, so null is passed as the header list.
        showHistory(pageNumber, collection, null);
    }

    public void showHistory(final int pageNumber, final Collection collection, List<ReviewHeaderDataWrapper> headerList) {
        // After the view takes the page, loadMoreIfNeeded lets the base class continue paging if
        // needed.
        getView().onPageLoaded(pageNumber, collection, headerList);
        loadMoreIfNeeded();
    }

    @Override
    public void loadPage(int pageNumber, boolean first) {

        // The first load shows a progress dialog; later loads refresh the view and hide progress
        // before the list request is sent.
        if (first) {
            getView().showProgressDialog();
        } else {
            getView().reloadData();
            getView().hideProgress();

        }
        alarmApiInteractor.requestAlarmHistoryList(pageNumber);
    }

    @Override
    public void onResume() {
        ReviewAlarmHistoryLogInteractor.logAlarmListPageView();
    }

    @Override
    public void handleIntentResult(Intent data) {
        //필요 없는 기능
    }

    @Override
    protected void handleResponse(Object response, int requestCode) {

        // The finally block calls updateEmptyView with false and null after every response,
        // including the early return for a null list response and any caught failure.
        try {
            // Code 13 carries a page of history; its metadata updates PageInfo before the view
            // receives it and also supplies the current page number.
            if (requestCode == 13) {

                if (null == response) {
                    return;
                }

                try {
                    final AlarmHistoryListVO alarmHistoryList = (AlarmHistoryListVO) response;
                    getModel().getPageInfo().updateFromMetaData(alarmHistoryList.getMetadata());
                    getView().setPageInfo(getModel().getPageInfo());
                    showHistoryPage(alarmHistoryList.getMetadata().getCurrentPage(), alarmHistoryList.getContent());
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e.getMessage());
                }

            } else if (requestCode == 32) {

                // Code 32 carries the single entry from a check request: the view replaces the
                // item keyed by its interaction history id as a string, then handleItemClick
                // performs the navigation that onAlarmClick deferred.
                try {
                    AlarmHistoryVO alarmItem = (AlarmHistoryVO) response;

                    getView().updateItem(String.valueOf(alarmItem.getInteractionHistoryId()), alarmItem);
                    handleItemClick(alarmItem);
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e.getMessage());
                }
            }
        } finally {
            getView().updateEmptyView(false, null);
        }
    }
}
