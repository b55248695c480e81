/*
 * Lists the products a user can still review for a vendor item and sends row taps to the product
 * page or the review writer. onActivityCreated reads the product list, product id and page tag
 * from the arguments and calls refresh. updateReviewCount either asks the writable-filter
 * interactor for fresh data or re-renders the list already held. Server replies come back through
 * onDataReceived: a writable-filter reply replaces the list, and a save reply swaps the saved row
 * for a reviewed entry, opens the review detail and closes the screen. Both interactors are
 * registered in onCreate and cancelled in onDestroy.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.adapter.ReviewProductAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewSaveResultVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewManipulateApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWritableFilterApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewableProductLogInteractor;
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.widget.OnWritableReviewItemClickListener;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReviewVendorItemSelectionFragment extends ReviewListFragment {
	private ReviewManipulateApiInteractor manipulateApiInteractor;
	private ReviewWritableFilterApiInteractor writableFilterApiInteractor;
	private List<ReviewWriteProductVO> reviewWriteProducts;
	private String productId;
	private String page;
	private boolean showNonMemberBanner = false;

	/**
	 * Builds the header rows that go to applyPage. It returns null while showNonMemberBanner keeps
	 * its initial false. Otherwise it returns a one-entry list holding a REVIEW_LIST_BANNER header
	 * that wraps a banner with the non-member image.
	 */
	private List<ReviewHeaderDataWrapper> createHeaderDataList() {
		if (!showNonMemberBanner) {
			return null;
		}
		List<ReviewHeaderDataWrapper> headerDataList = new ArrayList<>();
		ReviewHeaderBannerVO nonMemberVO = new ReviewHeaderBannerVO();
		nonMemberVO.setImageResId(R.drawable.vine_non_member_new_hc);
		headerDataList.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.createDataWrapper(nonMemberVO));
		return headerDataList;
	}

	/**
	 * Data of any other type is ignored. A matching reply sets pendingRefresh from the
	 * single-writable-product flag, replaces the held product list, and renders it as page 0.
	 */
	private void handleWritableResponse(Object data) {
		if (data instanceof ReviewWritableVO) {
			final ReviewWritableVO writableApiVO = (ReviewWritableVO) data;
			pendingRefresh = ObjectUtils.equals(writableApiVO.getSingleWritableProduct(), Boolean.TRUE);
			reviewWriteProducts = writableApiVO.getReviewWriteProductVO();
			setPage(0, reviewWriteProducts);
		}
	}

	/**
	 * The bundle becomes the fragment arguments, which onActivityCreated reads later.
	 */
	public static ReviewVendorItemSelectionFragment newInstance(Bundle bundle) {
		ReviewVendorItemSelectionFragment f = new ReviewVendorItemSelectionFragment();
		f.setArguments(bundle);
		return f;
	}

	/**
	 * The adapter must already exist (initAdapter creates it). This override attaches the row
	 * listener. Only item clicks and write clicks do anything; the delete, more, help and position
	 * callbacks are left empty.
	 */
	@Override
	public void showLoadingView() {
		adapter.setReviewListListener(new OnWritableReviewItemClickListener() {
			@Override
			public void onItemClick(ReviewProductVO item, @NonNull View source) {
				if (item == null) {
					return;
				}
				// The four identifiers are copied into a new content object. It is stored with the
				// tapped view in the inherited pendingContent and logSource fields before
				// handleLink receives the product and vendor item ids as strings.
				ReviewContentVO reviewContentVO = new ReviewContentVO();
				reviewContentVO.setProductId(item.getProductId());
				reviewContentVO.setVendorItemId(item.getVendorItemId());
				reviewContentVO.setItemId(item.getItemId());
				reviewContentVO.setOrderId(item.getOrderId());

				logSource = source;
				pendingContent = reviewContentVO;
				handleLink(String.valueOf(item.getProductId()), String.valueOf(item.getVendorItemId()));
				ReviewableProductLogInteractor.logProductClick(String.valueOf(item.getProductId()));
			}

			@Override
			public void onWriteClick(ReviewProductVO item) {
				if (item == null) {
					return;
				}
				// Hands the fragment, the tapped item and the page tag from the arguments to the
				// shared ReviewWriteHandler instance, then logs the click.
				ReviewWriteHandler.getInstance().writeReview(ReviewVendorItemSelectionFragment.this, item, page);

				ReviewWriteLogInteractor.logFromMyCoupangClick(String.valueOf(item.getProductId()));
			}

			@Override
			public void onDeleteClick(@NonNull ReviewProductVO item) {
			}

			@Override
			public void onMoreClick(@NonNull ReviewProductVO item) {
			}

			@Override
			public void onHelpClick(@NonNull ReviewProductVO item) {
			}

			@Override
			public void onPositionChanged(ReviewProductVO item, int position) {
			}
		});
	}

	/**
	 * Every render, whether from a reply or from updateReviewCount, goes through here so the
	 * header list is rebuilt each time.
	 */
	@Override
	public void setPage(int page, Collection collection) {
		applyPage(page, collection, createHeaderDataList());
	}

	@Override
	public void showErrorView() {
		adapter.setActivityType(ReviewActivityType.REVIEW_BY_ORDER);
	}

	/**
	 * Both parameters are ignored. With a product id, the list is fetched again and arrives later
	 * as data type 53. Without one, the list already held (for example the one from the arguments)
	 * is drawn again as page 0.
	 */
	@Override
	public void updateReviewCount(int reviewCount, boolean isChanged) {
		if (StringUtil.isNotEmpty(productId)) {
			writableFilterApiInteractor.loadWritableFilter(productId);
		} else {
			setPage(0, reviewWriteProducts);
		}
	}

	@Override
	public void initAdapter(@Nullable Collection dataList, ReviewListItemViewHolderFactory viewFactory) {
		// The adapter starts with the given data and view factory, and null as its third argument.
		adapter = new ReviewProductAdapter(dataList, viewFactory, null);
	}

	/**
	 * A null intent is ignored. A missing "requestCode" extra reads as Integer.MIN_VALUE and falls
	 * to default. Only codes 1 and 2 trigger a refresh.
	 */
	@Override
	protected void onReviewResult(Intent responseIntent) {
		if (responseIntent == null) {
			return;
		}

		switch (responseIntent.getIntExtra("requestCode", Integer.MIN_VALUE)) {
		case 1:
		case 2:
			refresh();
			break;
		default:
			break;
		}
	}

	@Override
	protected void showErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo reviewErrorInfo) {
		// The message is shown only when a toast manager is present.
		if (toastManager != null) {
			toastManager.show(reviewErrorInfo.getErrorMessage());
		}
	}

	@Override
	protected void onErrorStatus(int statusCode) {
	}

	@Override
	public void onActivityCreated(Bundle arg) {
		super.onActivityCreated(arg);

		// Reads the list under "reviewWritableProductList" plus "productId" and "page". Without
		// arguments the fields keep their current values, and the refresh still runs.
		Bundle args = getArguments();

		if (args != null) {
			reviewWriteProducts = args.getParcelableArrayList("reviewWritableProductList");
			productId = args.getString("productId");
			page = args.getString("page");
		}

		refresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each interactor is built with the fragment context and registered through the base
		// class, and the returned value is cast back to its type.
		manipulateApiInteractor = (ReviewManipulateApiInteractor) registerInteractor(new ReviewManipulateApiInteractor(getContext()));
		writableFilterApiInteractor = (ReviewWritableFilterApiInteractor) registerInteractor(new ReviewWritableFilterApiInteractor(getContext()));
	}

	@Override
	public void onDestroy() {
		// Pending requests are cancelled before the base class tears down.
		manipulateApiInteractor.cancelProcess();
		writableFilterApiInteractor.cancelProcess();
		super.onDestroy();
	}

	@Override
	protected void setupViews(LayoutInflater inflater, View root) {
		super.setupViews(inflater, root);

		// Starts with an empty product list, so updateReviewCount can render even before any data
		// is set.
		reviewWriteProducts = new ArrayList<>();
		listView.addItemDecoration(spacerDivider);
		listView.setBackgroundResource(R.color.review_light_gray);
	}

	/**
	 * An exception in either branch is logged and turns the screen into the failed empty state.
	 * For example, a save reply whose data is not a ReviewSaveResultVO fails the cast.
	 */
	@Override
	protected void onDataReceived(Object data, int dataType) {
		try {
			switch (dataType) {
			// writable filter response
			case 53:
				handleWritableResponse(data);
				break;
			// review save response
			case 1:
				ReviewSaveResultVO saveResponse = (ReviewSaveResultVO) data;
				String vendorItemId = String.valueOf(saveResponse.getVendorItemId());
				ReviewProductVO reviewedProduct = new ReviewProductVO();
				// The row is looked up by the vendor item id as a string. When no row matches, the
				// method returns at once, which also skips the superclass call at the end.
				ReviewWriteProductVO toBeReviewed = (ReviewWriteProductVO) adapter.findItemByKey(vendorItemId);
				if (toBeReviewed == null) {
					return;
				}
				reviewedProduct.setItemName(toBeReviewed.getItemName());
				reviewedProduct.setReviewId(saveResponse.getReviewId());
				reviewedProduct.setRating(saveResponse.getRating());
				// The replacement row carries only the item name, review id and rating taken from
				// the saved review.
				adapter.replaceItemByKey(vendorItemId, reviewedProduct);

				// After the swap, the review detail opens with the product id, review id, true and
				// the vendor item id, and then the hosting activity is finished.
				navigator.openReviewDetail(String.valueOf(saveResponse.getProductId()), String.valueOf(saveResponse.getReviewId()), true,
					String.valueOf(saveResponse.getVendorItemId()));
				finishActivity();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			L.d(this.getClass().getSimpleName(), e.getMessage());
			showEmptyState(true, EmptyView.LoadStatus.FAIL);
		}
		super.onDataReceived(data, dataType);
	}
}
