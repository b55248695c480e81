/*
 * Hooks cart list rendering into TTI latency logging. attachTtiLogging waits on global layout
 * passes until the cart RecyclerView has a child and a visible header or item. It then attaches
 * measurement points to the logger, starts the view-update log and runs the caller's runnable,
 * detaching once points exist. addImageUrlTag stores a one-item URL list in an ImageView tag slot,
 * unless that slot is already filled.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

public class CartTtiUtil {

    /**
     * TTI Logging Utility
     * 장바구니 TTI logging 적절한 데이터 추출을 위한 AttachTTILogging method
     *
     * @param cartScrollView Cart Main 화면을 그리기 위한 스크롤 뷰
     * @param layoutManager  Layout Manager
     */
    public static void attachTtiLogging(
            final RecyclerView cartScrollView, final StickyHeaderLayoutManager layoutManager, CartLoggingInteractor loggingInteractor, Runnable runnable) {
        final LatencyInteractor latencyInteractor = loggingInteractor.getLatencyInteractorForMain();

        // Without a latency interactor or TTI logger no listener is registered, so nothing is
        // measured.
        if (latencyInteractor == null || latencyInteractor.getTTILogger() == null) {
            return;
        }

        cartScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes before the list has children or a visible header or item are skipped, and
                // the listener stays attached for later passes.
                if ((layoutManager.getFirstVisibleHeaderView() == null && layoutManager.getFirstVisibleItemView() == null) || cartScrollView.getChildCount() <= 0) {
                    return;
                }
                TtiLogger ttiLogger = latencyInteractor.getTTILogger();
                ListViewSupportUtil.attachMeasurementPoints(ttiLogger, cartScrollView);
                loggingInteractor.beginUpdateView();
                // The runnable runs on every qualifying pass until the listener is removed below.
                runnable.run();

                int size = ttiLogger.getMeasurementPoints().size();

                if (size > 0) {
                    // Detaches only once at least one measurement point exists; with zero points
                    // the next layout pass tries again.
                    CompatUtils.removeOnGlobalLayoutListener(cartScrollView, this);
                }

                // measurement point가 2개를 넘으면 마지막 항목을 제거한다.
                if (size > 2) {
                    List<?> descList = ttiLogger.getMeasurementPoints();
                    // Only one entry is dropped per pass: with 4 points, index 3 is removed and 3
                    // remain.
                    descList.remove(size - 1);
                }
            }
        });
    }

    public static void addImageUrlTag(final ImageView imageView, final String imageUrl) {
        Object tag = imageView.getTag(33554432);
        // An existing tag is left as is, so a later URL for the same view is not added.
        if (tag == null) {
            List<String> measurementPointImageUrlList = new ArrayList<>();
            measurementPointImageUrlList.add(imageUrl);
            imageView.setTag(33554432, measurementPointImageUrlList);
        }
    }
}
