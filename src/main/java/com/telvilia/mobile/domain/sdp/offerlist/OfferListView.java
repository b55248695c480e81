/*
 * Declares the screen operations the offer-list presenter drives: title bar, progress, image
 * viewer, member or guest offers, and opening URLs or titled links. openLink alone accepts null
 * arguments.
 */
package com.telvilia.mobile.domain.sdp.offerlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface OfferListView extends MvpView {
    void showTitleBar();

    void setTitleVisible(boolean visible);

    void setTitle(@NonNull String title);

    void showMemberOffer(@NonNull Map<String, String> code);

    void showGuestOffer(@NonNull Map<String, String> code);

    void setProgressVisible(boolean visible);

    void showImageViewer(@NonNull List<String> fullSizeUrls, @NonNull List<String> thumbnailUrls, int currentIndex);

    void openUrl(@NonNull String url);

    void openLink(@Nullable String title, @Nullable String url);
}
