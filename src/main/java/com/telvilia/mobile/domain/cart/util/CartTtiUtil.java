/*
 * Reports list images to a time-to-interactive logger and tags image views with their source URLs.
 * attachTtiLogger does nothing unless the latency interactor and its TtiLogger both exist.
 * Otherwise it hooks a global-layout listener on the RecyclerView, which waits for the sticky
 * layout manager to report a visible header or item and for the list to have children. It then
 * hands the logger and list to ListViewSupportUtil to collect images. addImageUrlTag writes a
 * one-element URL list as a view tag, which the collection step can read.
 */
package com.telvilia.mobile.domain.cart.util;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.cart.widget.sectioning.StickyHeaderLayoutManager;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;

public class CartTtiUtil {

    public static void attachTtiLogger(@NonNull final RecyclerView recyclerView, @NonNull final StickyHeaderLayoutManager layoutManager, @Nullable final LatencyInteractor latencyInteractor) {
        if (latencyInteractor == null || latencyInteractor.getTtiLogger() == null) {
            return;
        }
        // The listener fires on every layout pass until it removes itself, so early passes before
        // any row is bound simply return.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layoutManager.getFirstVisibleHeaderView() == null && layoutManager.getFirstVisibleItemView() == null) {
                    return;
                }
                if (recyclerView.getChildCount() > 0) {
                    TtiLogger ttiLogger = latencyInteractor.getTtiLogger();
                    ListViewSupportUtil.collectImages(ttiLogger, recyclerView);
                    int size = ttiLogger.getImages().size();
                    if (size > 0) {
                        // The listener stays attached until at least one image has been collected,
                        // so a pass that finds none is retried on the next layout.
                        CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
                    }
                    // With three or more collected images, the most recently added one is dropped;
                    // with 1 or 2 the list is kept whole.
                    if (size > 2) {
                        ttiLogger.getImages().remove(size - 1);
                    }
                }
            }
        });
    }

    public static void addImageUrlTag(@NonNull ImageView imageView, @Nullable final String imageUrl) {
        // Only the first URL set on a view is kept, because an existing tag under this key is
        // never overwritten.
        if (imageView.getTag(33554432) == null) {
            ArrayList<String> urlTag = new ArrayList<>();
            urlTag.add(imageUrl);
            imageView.setTag(33554432, urlTag);
        }
    }
}
