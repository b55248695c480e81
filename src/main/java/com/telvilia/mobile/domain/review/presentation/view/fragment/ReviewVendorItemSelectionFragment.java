/*
 * Lists the products a user can still review and routes taps either to the product page or to the
 * review-writing screen. onCreate attaches the writable-filter interactor. onActivityCreated reads
 * the arguments (a parcelable product list, productId and page) and calls getListData, which
 * either asks the interactor for the writable products of productId or shows the argument list as
 * it is. Interactor results come back through handleSuccess: request 53 refills the list through
 * applyWritableData, and request 1 (a saved review) rewrites the matching row, opens the modify
 * screen and finishes the activity. Every list refresh goes through updateList, which adds the
 * optional header banner rows.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsVO;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewWritableFilterApiInteractor;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.dto.ReviewSaveResultVO;
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductLogInteractor;
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.presentation.view.widget.OnWritableReviewItemClickListener;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewProductAdapter;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewVendorItemSelectionViewModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewVendorItemSelectionFragment extends Hilt_ReviewVendorItemSelectionFragment {

    /**
     * Products shown when no productId is given; onActivityCreated replaces it with the argument
     * list and applyWritableData with the server list.
     */
    private List reviewWritableProducts;
    /**
     * Header banner switch read by createHeaderItems; it starts false and nothing shown here sets
     * it.
     */
    private boolean showHeaderBanner = false;
    /**
     * When non-empty, getListData loads writable products from the server instead of showing the
     * argument list.
     */
    private String productId;
    private ReviewWritableFilterApiInteractor writableFilterApiInteractor;
    private ReviewVendorItemSelectionViewModel viewModel;

    /**
     * Page value from the arguments, passed to the review-write handler when a row's write button
     * is tapped.
     */
    private String page;

    @Inject
    ReviewWriteHandler reviewWriteHandler;
    @Inject
    ReviewableProductLogInteractor reviewableProductLogInteractor;
    @Inject
    NetworkUtilProvider networkUtilProvider;
    @Inject
    ReviewWriteLogInteractor reviewWriteLogInteractor;
    @Inject
    CommonViewTypeStore commonViewTypeStore;

    /**
     * Builds the header rows that updateList puts before the products. When showHeaderBanner is
     * true this is one wrapped banner item with a fixed drawable; otherwise it is null, which is
     * what updateList receives while the flag keeps its initial false.
     */
    private List createHeaderItems() {
        if (showHeaderBanner) {
            List headerItems = new ArrayList<>();
            ReviewHeaderBannerVO headerBannerVO = new ReviewHeaderBannerVO();
            headerBannerVO.setImageResId(R.drawable.vine_non_member_new_hc);
            headerItems.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.wrapper(headerBannerVO));
            return headerItems;
        } else {
            return null;
        }
    }

    /**
     * Data that is not a ReviewWritableVO is ignored and the list stays as it was; otherwise the
     * method stores the single-product flag and the product list, then redraws from position 0.
     */
    private void applyWritableData(Object data) {
        if (data instanceof ReviewWritableVO) {
            ReviewWritableVO reviewWritableVO = (ReviewWritableVO) data;

            // isSingleWritableProduct is declared outside this class; it is set from the response
            // flag compared against Boolean.TRUE.
            isSingleWritableProduct = ObjectUtils.equals(reviewWritableVO.getSingleWritableProduct(), Boolean.TRUE);
            reviewWritableProducts = reviewWritableVO.getReviewWriteProductVO();
            updateList(0, reviewWritableProducts);
        }
    }

    /**
     * The bundle becomes the fragment arguments. onActivityCreated later reads
     * reviewWritableProductList, productId and page from it; onResume reads sdpVisitKey,
     * vendorItemId and writeReviewFrom; write clicks read sdpVisitKey and vendorItemId again.
     */
    public static ReviewVendorItemSelectionFragment newInstance(Bundle bundle) {
        ReviewVendorItemSelectionFragment fragment = new ReviewVendorItemSelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showReviewError(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        // Copied into a local so the null check and the call use the same reference; without a
        // toast manager the error message is dropped.
        ToastManager toastManager = this.toastManager;
        if (toastManager != null) {
            toastManager.showMessage(errorInfo.getErrorMessage());
        }
    }

    @Override
    protected void onNetworkError(int requestId) {
        // not use.
    }

    @Override
    protected void handleSuccess(Object data, int requestId) {
        // Each handled case catches any exception, such as a ClassCastException from data of
        // another type. It logs the message and puts the list into the failed load state.
        switch (requestId) {
            // writable product list loaded
            case 53:
                try {
                    applyWritableData(data);
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e.getMessage());
                    setLoadStatus(true, EmptyView.LoadStatus.FAIL);
                }
                break;

            // review saved
            case 1:
                try {
                    ReviewSaveResultVO reviewSaveResultVO = (ReviewSaveResultVO) data;
                    // The adapter lookups take the id as a string, so vendor item id 123 becomes
                    // "123".
                    String vendorItemId = String.valueOf(reviewSaveResultVO.getVendorItemId());

                    ReviewProductVO reviewProductVO = new ReviewProductVO();
                    // Finds the row for the saved item; a row of another type throws a
                    // ClassCastException, which the catch below handles.
                    ReviewWriteProductVO writeProductVO = (ReviewWriteProductVO) listAdapter.getItemByVendorItemId(vendorItemId);

                    // With no matching row nothing is updated or opened, and this return also
                    // skips the super.handleSuccess call at the end.
                    if (writeProductVO == null) {
                        return;
                    }

                    // The replacement row keeps only the item name from the old row and takes the
                    // review id and rating from the save result.
                    reviewProductVO.setItemName(writeProductVO.getItemName());
                    reviewProductVO.setReviewId(reviewSaveResultVO.getReviewId());
                    reviewProductVO.setRating(reviewSaveResultVO.getRating());
                    listAdapter.updateItemByVendorItemId(vendorItemId, reviewProductVO);

                    // Opens the modify screen for the new review, passing the product, review and
                    // vendor item ids as strings with the flag set to true.
                    reviewNavigator.toReviewModifyActivity(String.valueOf(reviewSaveResultVO.getProductId()),
                            String.valueOf(reviewSaveResultVO.getReviewId()), true, String.valueOf(reviewSaveResultVO.getVendorItemId()));

                    // Closes the hosting activity once the modify screen has been requested.
                    finishActivity();
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e.getMessage());
                    setLoadStatus(true, EmptyView.LoadStatus.FAIL);
                }
                break;
            default:
        }
        // Runs for every request id, handled or not, except when case 1 returned early.
        super.handleSuccess(data, requestId);
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View view) {
        super.inflateBodyContent(inflater, view);
        // Resets the list to empty; onActivityCreated overwrites it whenever arguments exist.
        reviewWritableProducts = new ArrayList<>();

        listView.addItemDecoration(itemDecoration);
        listView.setBackgroundResource(R.color.review_light_gray);
    }

    @Override
    public void getListData(int pageNumber, boolean isNew) {
        // A non-empty productId sends a server request whose result comes back as request 53 in
        // handleSuccess; otherwise the current list is redrawn directly.
        if (StringUtil.isNotEmpty(productId)) {
            writableFilterApiInteractor.requestWritableProducts(productId);
            return;
        }

        updateList(0, reviewWritableProducts);
    }

    @Override
    public void initListAdapter(Collection list, ReviewListItemViewHolderFactory reviewListItemViewHolderFactory) {
        // Uses this fragment's own injected commonViewTypeStore field, which its members injector
        // sets separately from the list fragment's field of the same type.
        listAdapter = new ReviewProductAdapter(list, reviewListItemViewHolderFactory, commonViewTypeStore);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // getParcelableArrayList returns null when the key is missing, so this can replace the
            // list with null.
            reviewWritableProducts = bundle.getParcelableArrayList("reviewWritableProductList");
            productId = bundle.getString("productId");
            page = bundle.getString("page");
        }
        // Loads after the arguments are read, so the productId check in getListData sees them.
        getListData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The interactor is built from the context and the injected network utility, then
        // registered through attachInteractor. getListData and onDestroy both use it, so they
        // depend on onCreate having run.
        writableFilterApiInteractor = (ReviewWritableFilterApiInteractor) attachInteractor(new ReviewWritableFilterApiInteractor(getContext(), networkUtilProvider));
        viewModel = new ViewModelProvider(this).get(ReviewVendorItemSelectionViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Stops the interactor's loading task before the base teardown runs.
        writableFilterApiInteractor.stopLoadAsyncTask();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is logged on every resume, including returns from other screens; without
        // arguments nothing is logged.
        if (getArguments() == null) {
            return;
        }
        String sdpVisitKey = getArguments().getString("sdpVisitKey");
        String vendorItemId = getArguments().getString("vendorItemId");
        String writeReviewFrom = getArguments().getString("writeReviewFrom");
        // The first argument is passed as null. The vendor item id, visit key and source come from
        // the arguments and are null when their keys are absent.
        reviewableProductLogInteractor.logPageView(null, vendorItemId, sdpVisitKey, writeReviewFrom);
    }

    @Override
    protected void onResultReceived(Intent intent) {
        if (intent == null) {
            return;
        }

        // Integer.MIN_VALUE is the default when the extra is missing, so such intents match
        // neither code and cause no reload.
        int requestCode = intent.getIntExtra("requestCode", Integer.MIN_VALUE);

        // Request codes 1 and 2 reload the list through getListData, which runs the productId
        // check again.
        if (requestCode == 1 || requestCode == 2) {
            getListData();
        }
    }

    @Override
    public void setAdapterViewType() {
        // Tells the adapter to render its rows in the order-based review mode.
        listAdapter.setActivityType(ReviewActivityType.REVIEW_BY_ORDER);
    }

    @Override
    public void setListItemClickListener() {
        listAdapter.setOnItemClickListener(new OnWritableReviewItemClickListener() {
            @Override
            public void onProductItemClick(ReviewProductVO reviewProductVO, View view, String eventSource) {
                // Taps that carry no row data are ignored.
                if (reviewProductVO == null) {
                    return;
                }

                // Stores the tapped row's product, vendor item, item and order ids, together with
                // its view, in inherited fields, then opens the product page for that product and
                // vendor item.
                ReviewContentVO reviewContentVO = new ReviewContentVO();
                reviewContentVO.setProductId(reviewProductVO.getProductId());
                reviewContentVO.setVendorItemId(reviewProductVO.getVendorItemId());
                reviewContentVO.setItemId(reviewProductVO.getItemId());
                reviewContentVO.setOrderId(reviewProductVO.getOrderId());

                anchorView = view;
                reviewContent = reviewContentVO;
                openCoupangSrl(String.valueOf(reviewProductVO.getProductId()), String.valueOf(reviewProductVO.getVendorItemId()));

                // Logs the click with a flag that is true when the row has social-signal text.
                reviewableProductLogInteractor.logProductItemClick(String.valueOf(reviewProductVO.getProductId()),
                        reviewProductVO.getSocialSignalText() != null, reviewProductVO.getVendorItemId(), eventSource);
            }

            @Override
            public void onDeleteReviewClick(ReviewProductVO reviewProductVO) {
            }

            @Override
            public void onDeleteReviewClick(ReviewProductVO reviewProductVO, int position) {
            }

            @Override
            public void onClickRepurchaseReviewProductsExpandButton(ReviewProductVO reviewProductVO, ReviewLoadRepurchaseProductsVO reviewRepurchaseProductsVO) {
            }

            @Override
            public void onClickRepurchaseReviewProductsCollapseButton(ReviewProductVO reviewProductVO) {
            }

            @Override
            public void onReviewModifyClick(ReviewProductVO reviewProductVO) {
            }

            @Override
            public void onReviewWritingClick(ReviewProductVO reviewProductVO) {
                if (reviewProductVO == null) {
                    return;
                }
                // Hands off to the write handler with the page argument and the fixed source
                // "sdp". The click log that follows takes vendorItemId and sdpVisitKey from the
                // arguments, not from the tapped row, and passes nulls when there are no
                // arguments.
                reviewWriteHandler.moveToReviewWrite(ReviewVendorItemSelectionFragment.this, reviewProductVO, page, "sdp");
                if(getArguments() != null) {
                    String sdpVisitKey = getArguments().getString("sdpVisitKey");
                    String vendorItemId = getArguments().getString("vendorItemId");
                    reviewWriteLogInteractor.logFromMyCoupangClick(String.valueOf(reviewProductVO.getProductId()), vendorItemId, sdpVisitKey);
                } else {
                    reviewWriteLogInteractor.logFromMyCoupangClick(String.valueOf(reviewProductVO.getProductId()), null, null);
                }
            }

            @Override
            public void onReviewRatingClick(ReviewProductVO reviewProductVO) {
            }
        });
    }

    @Override
    public void updateList(int lastPosition, Collection data) {
        // Every list refresh passes the header rows from createHeaderItems to the inherited
        // three-argument updateList.
        updateList(lastPosition, data, createHeaderItems());
    }
}
