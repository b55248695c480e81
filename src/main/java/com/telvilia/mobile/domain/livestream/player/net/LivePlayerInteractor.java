/*
 * Network contract for the live player in which every method returns void and reports results
 * through a callback, plus a no-argument cancelAllRequests. Most calls report through
 * NetEngineCallback with a typed result, while requestMarketingLink and the live subscription
 * method use callback types from other contracts. The callback is nullable for getCartItemCount,
 * getLogFetchTask, report, requestLiveProductDetail, subscribeCreator and subscribeProgram, so
 * callers of those may pass none.
 */
package com.telvilia.mobile.domain.livestream.player.net;

import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract;
import com.telvilia.mobile.domain.livestream.player.model.CartItemCount;
import com.telvilia.mobile.domain.livestream.player.model.LogFetchTask;
import com.telvilia.mobile.domain.livestream.player.model.PlayUrlInfo;
import com.telvilia.mobile.domain.livestream.player.model.ProductDetailPage;
import com.telvilia.mobile.domain.livestream.player.model.ProductPage;
import com.telvilia.mobile.domain.livestream.player.model.UserSignResult;
import com.telvilia.mobile.domain.livestream.reward.RewardContract;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LivePlayerInteractor {
    void cancelAllRequests();

    void follow(@NotNull String followeeId, @NotNull NetEngineCallback<Object> callback);

    void getCandidateProduct(@NotNull String liveId, @NotNull String pageToken, @NotNull NetEngineCallback<ProductPage> callback);

    /**
     * Here the live id is a long, but getCandidateProduct, getLivePlayUrl, report and
     * subscribeProgram take it as a String.
     */
    void getCartItemCount(long liveId, @Nullable NetEngineCallback<CartItemCount> callback);

    void getLivePlayUrl(@NotNull String liveId, @NotNull String streamerId, @NotNull NetEngineCallback<PlayUrlInfo> callback);

    void getLogFetchTask(long liveId, @Nullable NetEngineCallback<List<LogFetchTask>> callback);

    void getUserSign(@NotNull NetEngineCallback<UserSignResult> callback);

    void report(@NotNull String liveId, @NotNull String reason, @NotNull String content, @Nullable NetEngineCallback<Object> callback);

    void requestLiveProductDetail(long productId, @Nullable NetEngineCallback<ProductDetailPage> callback);

    void requestMarketingLink(@NotNull String url, @NotNull RewardContract.GetCallback callback);

    /**
     * Unlike the other subscribe methods, source may be null and the callback comes before a
     * trailing nullable extra string.
     */
    void subscribeCoupangLive(boolean subscribe, @Nullable String source, @NotNull ManualPushContract.Callback callback, @Nullable String extra);

    void subscribeCreator(@NotNull String creatorId, boolean subscribe, @Nullable NetEngineCallback<Object> callback);

    /**
     * The subscribe and notify flags are separate booleans, and liveId and source must not be
     * null.
     */
    void subscribeProgram(@NotNull String programId, boolean subscribe, boolean notify, @NotNull String liveId, @NotNull String source, @Nullable NetEngineCallback<Object> callback);

    void unFollow(@NotNull String followeeId, @NotNull NetEngineCallback<Object> callback);

    final class DefaultImpls {
    }
}
