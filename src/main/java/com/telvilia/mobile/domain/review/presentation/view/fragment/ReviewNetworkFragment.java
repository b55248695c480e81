/*
 * Base fragment that turns callbacks from a ReviewApiInteractor into loading, error and success
 * handling, and leaves the review-error, network-error and success handling to subclasses.
 * attachCallback installs a callback whose failure and success paths each hide the progress dialog
 * first. A failure then goes through showLoadError, a failed request goes straight to
 * onNetworkError, and a success goes through handleResult, which picks between onNetworkError,
 * showReviewError and handleSuccess. onActivityResult normalises a result with resultCode -1 into
 * resultIntent before handing it to onResultReceived.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewApiInteractor;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewApiInteractorCallback;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public abstract class ReviewNetworkFragment extends Hilt_ReviewNetworkFragment {
   /**
    * May be null; the error and result paths stop its spinner only when it is set.
    */
   protected SwipeRefreshLayout refreshLayout;

   /**
    * Reached from the interactor's onProgress through handleProgress, so overriding either one
    * changes how progress is shown.
    */
   protected void setLoading(boolean loading) {
      this.updateProgressDialog(loading);
   }

   /**
    * Overwrites any callback already on the interactor and returns the same interactor so the call
    * can be chained; a null interactor yields null.
    */
   protected ReviewApiInteractor attachCallback(ReviewApiInteractor interactor) {
      if (interactor == null) {
         return null;
      } else {
         interactor.callback = new ReviewApiInteractorCallback() {
            public void onFail(String message, int requestCode) {
               ReviewNetworkFragment.this.updateProgressDialog(false);
               ReviewNetworkFragment.this.showLoadError(message, requestCode);
            }

            public void onNetworkRequestFailed(int requestCode) {
               ReviewNetworkFragment.this.updateProgressDialog(false);
               ReviewNetworkFragment.this.onNetworkError(requestCode);
            }

            public void onProgress(boolean progress) {
               ReviewNetworkFragment.this.handleProgress(progress);
            }

            // The HttpRequestVO argument is dropped; only the result, request code, fail flag and
            // message reach handleResult.
            public void onSuccess(Object result, HttpRequestVO httpRequestVO, int requestCode, boolean fail, String msg) {
               ReviewNetworkFragment.this.updateProgressDialog(false);
               ReviewNetworkFragment.this.handleResult(result, requestCode, fail, msg);
            }
         };
         return interactor;
      }
   }

   protected abstract void showReviewError(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo);

   /**
    * The toast appears only while an activity is attached. The finally block makes onNetworkError
    * run on every call, even if a step in the try throws; in that case the exception is logged
    * instead of the message.
    */
   protected void showLoadError(String message, int requestCode) {
      try {
         if (this.getActivity() != null) {
            if (this.refreshLayout != null) {
               this.refreshLayout.setRefreshing(false);
            }

            if (this.toastManager != null) {
               this.toastManager.showMessage(this.getString(R.string.temporary_load_fail));
            }
         }

         L.d(this.getClass().getSimpleName(), new Object[]{message});
      } catch (Exception e) {
         Object[] args = new Object[]{e};
         L.d(this.getClass().getSimpleName(), args);
      } finally {
         this.onNetworkError(requestCode);
      }

   }

   protected abstract void onNetworkError(int requestCode);

   protected void handleProgress(boolean progress) {
      this.setLoading(progress);
   }

   /**
    * Routing: a null result goes to onNetworkError, and a true fail flag with a
    * JsonReviewErrorInfoVO goes to showReviewError. Anything else goes to handleSuccess, including
    * a true fail flag with another result type. msg is not read.
    */
   protected void handleResult(Object result, int requestCode, boolean fail, String msg) {
      if (this.refreshLayout != null) {
         this.refreshLayout.setRefreshing(false);
      }

      if (result == null) {
         this.onNetworkError(requestCode);
      } else if (fail && result instanceof JsonReviewErrorInfoVO) {
         this.showReviewError(((JsonReviewErrorInfoVO)result).getErrorInfo());
      } else {
         this.handleSuccess(result, requestCode);
      }

   }

   protected abstract void handleSuccess(Object result, int requestCode);

   /**
    * When data is null, a new Intent is created and flagged isFromWriteReview false; otherwise the
    * caller's own intent is flagged true. Either way requestCode is added. resultIntent is cleared
    * after onResultReceived, so it holds a value only during that call, and other result codes are
    * ignored.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode == -1) {
         if (data == null) {
            this.resultIntent = new Intent();
            this.resultIntent.putExtra("isFromWriteReview", false);
         } else {
            this.resultIntent = data;
            data.putExtra("isFromWriteReview", true);
         }

         this.resultIntent.putExtra("requestCode", requestCode);
         this.onResultReceived(this.resultIntent);
         this.resultIntent = null;
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   public void onStart() {
      super.onStart();
   }
}
