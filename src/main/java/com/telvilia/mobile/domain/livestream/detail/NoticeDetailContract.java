/*
 * Declares the MVP contract for the notice detail screen. The Presenter is set up with init() and
 * drives paging, subscription and marketing links. The Interactor performs the landing, next-page
 * and subscribe requests and reports back through a Callback. The View receives the resulting
 * title, list, coupons, switch data, progress and toast calls, and also extends
 * RewardContract.GetCallback.
 */
package com.telvilia.mobile.domain.livestream.detail;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.Coupons;
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity;
import com.telvilia.mobile.domain.livestream.dto.initparams.NoticeDetailInitParams;
import com.telvilia.mobile.domain.livestream.reward.RewardContract;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NoticeDetailContract {

	/**
	 * Implemented by the screen. Every argument except the exposure key and flag is nullable, so
	 * implementations must accept null data.
	 */
	interface View extends MvpView, RewardContract.GetCallback {
		void showLoadingProgress();

		void hideLoadingProgress();

		void setTitle(@Nullable String title);

		void onSubscribeLiveStreamSuccess(@NotNull String exposureKey, boolean isSubscribe);

		void setListData(@Nullable List<? extends CommonListEntity> list);

		void setCoupons(@Nullable Coupons coupons);

		void setSwitchData(@Nullable SwitchEntity data);

		void showToastMessage(@Nullable String message, boolean isError);
	}

	/**
	 * Generic over the view type, so it can be bound to any MvpView subtype.
	 */
	interface Presenter<V extends MvpView> extends MvpPresenter<V> {

		void init(@NotNull NoticeDetailInitParams noticeDetailInitParams);

		void requestNextPage();

		@Nullable
		EventSimpleDetail getEventDetail();

		void subscribeLiveStream(@NotNull String exposureKey, boolean isChecked);

		void getMarketingLink(@NotNull String rewardAccrueKey);

	}

	/**
	 * Every method returns void; results come back only through the Callback passed to each
	 * request.
	 */
	interface Interactor {

		void requestLanding(@Nullable String batchId, @Nullable String bizAd, @NotNull Callback callback);

		void requestNextPage(@Nullable String batchId, @Nullable String bizAd, @Nullable String lastKey, @Nullable String type, @NotNull Callback callback);

		void cancelRequests();

		void subscribeLiveStream(@NotNull String exposureKey, boolean isSubscribe, @NotNull Callback callback);
	}

	/**
	 * Landing has a success and an error method and subscription has a success and a fail method,
	 * while next-page results arrive only through onNextPageSuccess.
	 */
	interface Callback {
		void onLandingSuccess(@NotNull StreamListDTO streamListDto);

		void onLandingError(@Nullable Object error);

		void onNextPageSuccess(@NotNull StreamListDTO streamListDto);

		/**
		 * The exposure key and flag are echoed back so the receiver can tell which subscription
		 * request finished.
		 */
		void onSubscribeLiveStreamSuccess(@NotNull String exposureKey, boolean isSubscribe);

		void onSubscribeLiveStreamFail(@Nullable Object error);
	}

}
