/*
 * Shows a paged list of adventurer products under a banner image header, with a term header of the
 * current and next adventurer groups on the first page. getListData passes a page number to the
 * view model, whose adventurer event reaches renderAdventurer, which builds the rows and calls
 * updateList. Errors arrive as error-info and toast-or-empty events. The banner URL comes first
 * from the "banner" argument and is replaced whenever loaded data carries a banner. Observers are
 * attached in onViewCreated, before onActivityCreated requests the first page.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.dto.AdventurerProductListVO;
import com.telvilia.mobile.domain.review.dto.AdventurerProductVO;
import com.telvilia.mobile.domain.review.dto.AdventurerTermVO;
import com.telvilia.mobile.domain.review.dto.ReviewAdventurerVO;
import com.telvilia.mobile.domain.review.dto.ReviewBannerVO;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewCoupangVineLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.CoupangAdventurerAdapter;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.CoupangAdventureViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.domain.review.presentation.viewmodels.CoupangAdventurerViewModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView;
import com.telvilia.mobile.foundation.arch.EventObserver;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint
public class CoupangAdventurerFragment extends Hilt_CoupangAdventurerFragment {
    /**
     * Created lazily from the injected referrerStore on the first resume or product click, then
     * reused.
     */
    private ReviewCoupangVineLogInteractor logInteractor;
    /**
     * Image URL for the header banner. It may be null, and the header is then still built with a
     * null URL.
     */
    private String bannerImageUrl;
    @Inject
    ReferrerStore referrerStore;
    @Inject
    CommonViewTypeStore viewTypeStore;
    private CoupangAdventurerViewModel viewModel;

    private Unit onAdventurerLoaded(ReviewAdventurerVO vo) {
        renderAdventurer(vo);
        return null;
    }

    private Unit onErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        showReviewError(errorInfo);
        return null;
    }

    /**
     * Each flag acts on its own, so the failure view and the toast can appear together.
     */
    private Unit onToastOrEmpty(ShowToastOrEmptyView vo) {
        if (vo.isShowEmptyView()) {
            updateEmptyView(true, EmptyView.LoadStatus.FAIL);
        }
        if (vo.isShowToast()) {
            toastManager.showMessage(getString(R.string.temporary_load_fail));
        }
        return null;
    }

    /**
     * Builds one page of rows. When metadata is present, pageInfo and the list view's page info
     * are updated first. The term header is added only when metadata is absent or reports page 0,
     * so page 0 gives [term, products...] and page 2 gives products only. The current group is
     * flagged ongoing and the next group is not. When no product list arrives, updateList still
     * runs with pageInfo's previous page number.
     */
    private void renderAdventurer(ReviewAdventurerVO vo) {
        List<Object> items = new ArrayList<>();
        ReviewMetaDataVO metaData = null;
        AdventurerProductListVO productList = vo.getAdventurerProductList();
        if (productList != null) {
            metaData = productList.getMetadata();
            pageInfo.update(metaData);
            listView.setPageInfo(pageInfo);
        }

        if (vo.getAdventurerBanner() != null) {
            // A banner without a landing mobile image sets the URL to null, which replaces any URL
            // taken from the arguments.
            bannerImageUrl = extractBannerImageUrl(vo.getAdventurerBanner());
        }

        // The term header is only shown on the first page
        if (metaData == null || metaData.getCurrentPage() == 0) {
            AdventurerTermVO term = new AdventurerTermVO();
            if (vo.getCurrentGroup() != null) {
                AdventurerGroupVO current = vo.getCurrentGroup();
                current.setOnGoing(true);
                term.addAdventurerGroup(current);
            }
            if (vo.getNextGroup() != null) {
                AdventurerGroupVO next = vo.getNextGroup();
                next.setOnGoing(false);
                term.addAdventurerGroup(next);
            }
            items.add(term);
        }

        if (productList != null) {
            items.addAll(productList.getContent());
        }
        // Headers are rebuilt on every render, so they pick up the latest bannerImageUrl.
        updateList(pageInfo.getCurrentPage(), items, buildHeaderItems());
    }

    private void observeViewModel() {
        viewModel.getAdventurerEvent().observe(getViewLifecycleOwner(), new EventObserver<>(this::onAdventurerLoaded));
        viewModel.getErrorInfoEvent().observe(getViewLifecycleOwner(), new EventObserver<>(this::onErrorInfo));
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), new EventObserver<>(this::onToastOrEmpty));
    }

    /**
     * Returns null when the banner has no landing mobile image.
     */
    private String extractBannerImageUrl(ReviewBannerVO banner) {
        if (banner.getLandingMobileImage() != null) {
            return banner.getLandingMobileImage().getImgUrl();
        }
        return null;
    }

    /**
     * Always returns exactly one header: the image banner wrapped with the REVIEW_HEADER_IMAGE
     * view type.
     */
    private List<Object> buildHeaderItems() {
        List<Object> headers = new ArrayList<>();
        ReviewHeaderBannerVO bannerHeader = new ReviewHeaderBannerVO();
        bannerHeader.setImageUrl(bannerImageUrl);
        headers.add(ReviewHeaderViewType.REVIEW_HEADER_IMAGE.wrapper(bannerHeader));
        return headers;
    }

    @Override
    protected void handleSuccess(Object data, int resultCode) {
        // do nothing
    }

    @Override
    protected void onNetworkError(int resultCode) {

    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View parentView) {
        // super runs first so that listView exists before its background is set.
        super.inflateBodyContent(inflater, parentView);
        listView.setBackgroundResource(com.telvilia.mobile.domain.review.R.color.review_light_gray);
        hideTopButton();
    }

    /**
     * refreshFlag is ignored; only the page number reaches the view model.
     */
    @Override
    public void getListData(int page, boolean refreshFlag) {
        viewModel.loadReviewAdventurer(page);
    }

    @Override
    public void initListAdapter(Collection<Object> items, ReviewListItemViewHolderFactory viewHolderFactory) {
        // Replaces the inherited listAdapter with an adventurer adapter that uses the injected
        // viewTypeStore, then marks it with the REVIEW_HOME_DETAIL activity type.
        listAdapter = new CoupangAdventurerAdapter(items, viewHolderFactory, viewTypeStore);
        CoupangAdventurerAdapter adapter = (CoupangAdventurerAdapter) listAdapter;
        adapter.setActivityType(ReviewActivityType.REVIEW_HOME_DETAIL);
    }

    @Override
    public void setAdapterViewType() {

    }

    @Override
    public void setListItemClickListener() {
        ((CoupangAdventurerAdapter) listAdapter).setClickListener(new CoupangAdventureViewHolder.AdventureItemClickListener() {
            @Override
            public void onAdventurerProductItemClick(AdventurerProductVO clicked) {
                // A null click is ignored. Otherwise the product detail screen opens with the
                // product id as a string, and the click is logged with that same id.
                if (clicked == null) {
                    return;
                }
                navigator.toProductDetailActivity(String.valueOf(clicked.getProductId()));
                if (logInteractor == null) {
                    logInteractor = new ReviewCoupangVineLogInteractor(referrerStore);
                }
                logInteractor.logProductClick(String.valueOf(clicked.getProductId()));
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the banner only when the "banner" argument is a ReviewBannerVO; after that,
        // getListData() requests the first page.
        if (getArguments() != null && getArguments().getParcelable("banner") != null && getArguments().getParcelable("banner") instanceof ReviewBannerVO) {
            ReviewBannerVO bannerVO = getArguments().getParcelable("banner");
            bannerImageUrl = extractBannerImageUrl(bannerVO);
        }
        getListData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CoupangAdventurerViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Clears this fragment's view models before the base teardown runs.
        getViewModelStore().clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is logged on every resume, not only the first.
        if (logInteractor == null) {
            logInteractor = new ReviewCoupangVineLogInteractor(referrerStore);
        }
        logInteractor.logPageView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers bind to the view lifecycle here, which comes before onActivityCreated and its
        // first load.
        observeViewModel();
    }
}
