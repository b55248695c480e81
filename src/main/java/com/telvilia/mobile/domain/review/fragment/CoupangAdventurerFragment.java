/*
 * Lists adventurer products under an image banner as a ReviewListFragment subclass. onCreate binds
 * the vine API interactor. onActivityCreated takes the banner URL from an optional "banner"
 * argument and calls refresh, and updateReviewCount loads a page through the interactor.
 * onDataReceived handles request code 38: it updates page info from the product list metadata and
 * refreshes the banner URL from the response. On the first page it also puts a terms item with the
 * current and next groups ahead of the products, then hands the items and a fresh banner header to
 * applyPage. Item clicks in the adapter open the product page and are logged.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.adapter.CoupangAdventurerAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductListVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerTermVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewAdventurerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewVineApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewCoupangVineLogInteractor;
import com.telvilia.mobile.domain.review.widget.viewholder.CoupangAdventureViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CoupangAdventurerFragment extends ReviewListFragment {
    private ReviewVineApiInteractor vineApi;
    /**
     * Set from the "banner" argument and overwritten by any response that carries a banner. It can
     * stay null, in which case the header gets a null image URL.
     */
    private String bannerImageUrl;

    /**
     * Returns null when the banner has no mobile landing image; bannerVO itself must be non-null.
     */
    private String extractBannerImageUrl(ReviewBannerVO bannerVO) {
        if (bannerVO.getLandingMobileImage() != null) {
            return bannerVO.getLandingMobileImage().getImgUrl();
        }
        return null;
    }

    /**
     * Reads bannerImageUrl when a page is applied, so the header reflects the latest banner seen.
     */
    private List<ReviewHeaderDataWrapper> buildBannerHeader() {
        ReviewHeaderBannerVO bannerVO = new ReviewHeaderBannerVO();
        bannerVO.setImageUrl(bannerImageUrl);

        final List<ReviewHeaderDataWrapper> dataList = new ArrayList<>();
        dataList.add(ReviewHeaderViewType.REVIEW_HEADER_IMAGE.createDataWrapper(bannerVO));
        return dataList;
    }

    @Override
    public void showLoadingView() {
        ((CoupangAdventurerAdapter) adapter).setClickListener(new CoupangAdventureViewHolder.AdventureItemClickListener() {
            @Override
            public void onItemClick(AdventurerProductVO productVO) {
                // A null product is ignored, so nothing is opened or logged.
                if (productVO == null) {
                    return;
                }
                navigator.openSdp(String.valueOf(productVO.getProductId()));
                ReviewCoupangVineLogInteractor.logCoupangAdventureProductClick(String.valueOf(productVO.getProductId()));
            }
        });
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void updateReviewCount(int pageIndex, boolean includeFilterInfo) {
        vineApi.loadAdventurerReviews(pageIndex);
    }

    @Override
    public void initAdapter(@NonNull Collection list, ReviewListItemViewHolderFactory factory) {
        adapter = new CoupangAdventurerAdapter(list, factory);
        // Every adapter created here is given the REVIEW_HOME_DETAIL activity type.
        adapter.setActivityType(ReviewActivityType.REVIEW_HOME_DETAIL);
    }

    @Override
    protected void onErrorStatus(int status) {
        showEmptyState(true, EmptyView.LoadStatus.FAIL);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instanceof check keeps a parcelable of another type stored under "banner" from being
        // cast; getParcelable is called up to three times for the same key.
        if (getArguments() != null &&
                getArguments().getParcelable("banner") != null &&
                (getArguments().getParcelable("banner") instanceof ReviewBannerVO)) {
            ReviewBannerVO banner = getArguments().getParcelable("banner");
            bannerImageUrl = extractBannerImageUrl(banner);
        }
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vineApi = (ReviewVineApiInteractor) bindInteractor(new ReviewVineApiInteractor(getContext()));
    }

    @Override
    public void onDestroy() {
        vineApi.cancelProcess();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReviewCoupangVineLogInteractor.logCoupangAdventurePageView();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {
        super.setupViews(inflater, view);
        listView.setBackgroundResource(R.color.review_light_gray);
        hideTopButton();
    }

    @Override
    protected void onDataReceived(Object result, int requestCode) {
        // Only request code 38 is handled. super.onDataReceived is never called, so results with
        // other codes are dropped here.
        if (requestCode == 38) {
            try {
                ReviewAdventurerVO adventurerVO = (ReviewAdventurerVO) result;
                // meta stays null when the response has no product list, and page info is then
                // left unchanged.
                ReviewMetaDataVO meta = null;
                AdventurerProductListVO adventurerProductListVO = adventurerVO.getAdventurerProductList();
                if (adventurerProductListVO != null) {
                    meta = adventurerProductListVO.getMetadata();
                    pageInfo.updateMetadata(meta);
                    listView.setPageInfo(pageInfo);
                }

                List<Object> objects = new ArrayList<>();
                if (adventurerVO.getAdventurerBanner() != null) {
                    bannerImageUrl = extractBannerImageUrl(adventurerVO.getAdventurerBanner());
                }

                // The terms item is added only on page 0 or when there is no metadata. Example: a
                // first page with both groups yields terms holding the current group marked
                // ongoing, then the next group marked not ongoing, followed by the products.
                if (meta == null || meta.getCurrentPage() == 0) {
                    AdventurerTermVO terms = new AdventurerTermVO();
                    if (adventurerVO.getCurrentGroup() != null) {
                        AdventurerGroupVO onGoing = adventurerVO.getCurrentGroup();
                        onGoing.setOnGoing(true);
                        terms.addAdventurerGroup(onGoing);
                    }
                    if (adventurerVO.getNextGroup() != null) {
                        AdventurerGroupVO preInform = adventurerVO.getNextGroup();
                        preInform.setOnGoing(false);
                        terms.addAdventurerGroup(preInform);
                    }
                    // The terms item is added even when both groups are null, leaving it with no
                    // groups.
                    objects.add(terms);
                }

                if (adventurerProductListVO != null) {
                    objects.addAll(adventurerProductListVO.getContent());
                }

                // Uses pageInfo's current page, which is refreshed only when metadata was present.
                applyPage(pageInfo.getCurrentPage(), objects, buildBannerHeader());
            } catch (Exception e) {
                // Failures are only logged; unlike onErrorStatus, no empty state is shown.
                L.d(getClass().getSimpleName(), e);
            }
        }
    }
}
