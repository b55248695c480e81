/*
 * Gives code that Hilt cannot inject directly a way to fetch singleton-scoped objects. Because
 * this interface is an EntryPoint installed in SingletonComponent, Hilt's EntryPoints lookup on
 * the application's singleton component returns an implementation of it. Each getter then returns
 * whatever the graph binds for its return type. Most getters return remote intent builders for
 * live stream screens. The rest return the share affiliate manager and the handle bar.
 */
package com.telvilia.mobile.domain.livestream;

import com.telvilia.mobile.domain.livestream.common.deeplink.CoupangPickDetailRemoteIntentBuild;
import com.telvilia.mobile.domain.livestream.common.deeplink.FollowListRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveHomeRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveRoomRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveSearchRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.MyLiveRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.NoticeDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.ProductPushListRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.ProgramListRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.RouletteRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.ShortFormRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.StreamerDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.VideoRemoteIntentBuilder;
import com.telvilia.mobile.domain.livestream.common.deeplink.WidgetDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * The getters take no arguments, so each return type must have exactly one binding in the
 * singleton graph, or Hilt fails when it builds that graph.
 */
@EntryPoint
@InstallIn({SingletonComponent.class})
public interface LiveStreamModuleEntryPoint {
    // NotNull tells Kotlin callers the value is non-null, and the same holds for every getter
    // below.
    @NotNull
    ProductPushListRemoteIntentBuilder getProductPushListRemoteIntentBuilder();

    @NotNull
    FollowListRemoteIntentBuilder getFollowListRemoteIntentBuilder();

    @NotNull
    StreamerDetailRemoteIntentBuilder getStreamerDetailRemoteIntentBuilder();

    @NotNull
    WidgetDetailRemoteIntentBuilder getWidgetDetailRemoteIntentBuilder();

    @NotNull
    LiveSearchRemoteIntentBuilder getLiveSearchRemoteIntentBuilder();

    @NotNull
    ProgramListRemoteIntentBuilder getProgramListRemoteIntentBuilder();

    @NotNull
    VideoRemoteIntentBuilder getVideoRemoteIntentBuilder();

    @NotNull
    ShortFormRemoteIntentBuilder getShortFormRemoteIntentBuilder();

    @NotNull
    CoupangPickDetailRemoteIntentBuild getCoupangPickDetailRemoteIntentBuilder();

    @NotNull
    MyLiveRemoteIntentBuilder getMyLiveRemoteIntentBuilder();

    @NotNull
    LiveHomeRemoteIntentBuilder getLiveHomeRemoteIntentBuilder();

    @NotNull
    RouletteRemoteIntentBuilder getRouletteRemoteIntentBuilder();

    @NotNull
    NoticeDetailRemoteIntentBuilder getNoticeDetailRemoteIntentBuilder();

    // Callers receive the same ShareAffiliateManager binding that injected classes get, so the
    // object does not come from a separate source.
    @NotNull
    ShareAffiliateManager getShareAffiliateManager();

    @NotNull
    HandleBar getHandleBar();

    // Placed after HandleBar in declaration order, but the order of getters has no effect on
    // lookup.
    @NotNull
    LiveRoomRemoteIntentBuilder getLiveRoomRemoteIntentBuilder();
}
