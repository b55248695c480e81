/*
 * Operations a presenter can call on the lower-page web view: flushing buffered page logs,
 * reacting to system UI changes, opening linked screens, loading a page once per URL, resizing,
 * resetting scroll and teardown.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface SdpBtfViewInterface extends SdpView {
    void flushPageLogs();
    void onSystemUiVisibilityChanged(int visibility);
    void openWebView(@NonNull String open_url, @Nullable String deal_id, boolean shouldSendToOpener);
    void destroyView();
    void openOfferList(@Nullable String categoryId, @Nullable String url, @Nullable String deal);
    void openBrandList();
    void loadPage(@NonNull String loadUrl, @Nullable String methodLoadedKey);
    void updateHeight();
    void resetScroll();
}
