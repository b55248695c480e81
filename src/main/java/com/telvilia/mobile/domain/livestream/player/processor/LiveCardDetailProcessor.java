/*
 * Fills the player's detail state on start from values already held: start2 builds a LiveDetail
 * from the dispatcher's media source context and marks the detail loader LOADING. applyDetail then
 * marks it LOADED_SUCCESS, publishes the detail and sets the player state. The dispatcher and data
 * repository come from the base class on each use, and each step is skipped when one of them, or a
 * loader or LiveData inside it, is null. Values flow both ways: the context seeds the detail, then
 * a blank streamer id or title on the context is filled from the detail. The run ends with a
 * streaming-state event chosen by the detail's hasStreaming value.
 */
package com.telvilia.mobile.domain.livestream.player.processor;

import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.domain.livestream.player.model.DataRepository;
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail;
import com.telvilia.mobile.domain.livestream.player.model.LoaderState;
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext;
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange;
import com.telvilia.mobile.domain.livestream.playersdk.framework.BusinessDispatcher;
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor;
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

public final class LiveCardDetailProcessor extends AbsBusinessProcessor {
    @Override
    public void start2() {
        // With no dispatcher or no context, no detail is built, so the loader below stays at
        // LOADING and applyDetail never runs.
        BusinessDispatcher dispatcher = getDispatcher();
        LiveDetail liveDetailBuildLiveDetail = null;
        MediaSourceContext mediaSourceContext = dispatcher != null ? dispatcher.getMediaSourceContext() : null;
        if (mediaSourceContext != null) {
            liveDetailBuildLiveDetail = buildLiveDetail(mediaSourceContext);
        }
        DataRepository dataRepository = getDataRepository();
        if (dataRepository != null) {
            DataRepository.PlayerState playerState = dataRepository.getPlayerState();
            if (playerState != null) {
                playerState.setPlayMode(getSessionId3());
            }
            DataRepository.StateLoader detailLoader = dataRepository.getDetailLoader();
            if (detailLoader != null) {
                MutableLiveData<LoaderState> stateLiveData = detailLoader.getStateLiveData();
                if (stateLiveData != null) {
                    // setValue is the main-thread LiveData setter, so start2 must run on the main
                    // thread; applyDetail overwrites this state later in the same call.
                    stateLiveData.setValue(LoaderState.LOADING);
                }
            }
            // Runs only with both a repository and a built detail, so the loader goes from LOADING
            // to LOADED_SUCCESS within one start2 call.
            if (liveDetailBuildLiveDetail != null) {
                applyDetail(dataRepository, liveDetailBuildLiveDetail);
            }
        }
    }

    @Override
    public void release() {
    }

    // Builds a detail from the values the media source context already holds.
    private final LiveDetail buildLiveDetail(MediaSourceContext mediaSourceContext) {
        String rawTitle = mediaSourceContext.getTitle();
        // A null title, cover URL or streamer id becomes "", so the detail holds none of them as
        // null; the live id is converted with toString and must not be null.
        String title = rawTitle == null ? "" : rawTitle;
        String liveId = mediaSourceContext.getLiveId().toString();
        int status = mediaSourceContext.getStatus();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String rawCoverUrl = mediaSourceContext.getCoverUrl();
        String coverUrl = rawCoverUrl == null ? "" : rawCoverUrl;
        String streamerId = mediaSourceContext.getStreamerId();
        // Arguments not taken from the context are fixed values, mostly zeros, false, empty
        // strings and nulls, plus a new empty map and a new empty list.
        return new LiveDetail(0L, false, streamerId == null ? "" : streamerId, "", coverUrl, liveId, 0, "", status, false, null, null, "", 0L, title, linkedHashMap, null, null, "", 1, "", 0, false, 0L, null, new ArrayList(), null, null, null, null, false, 0, 0, 0, -578613757, 3, null);
    }

    // Publishes the detail as loaded, fills missing source values from it and reports the streaming state.
    private final void applyDetail(DataRepository dataRepository, LiveDetail liveDetail) {
        MutableLiveData<LoaderState> stateLiveData;
        MutableLiveData<LiveDetail> dataLiveData;
        MutableLiveData<Boolean> playStateLiveData;
        // The loader and player state are fetched again for each write instead of held in a local,
        // so every write has its own null check.
        DataRepository.StateLoader detailLoader = dataRepository.getDetailLoader();
        if (detailLoader != null && (stateLiveData = detailLoader.getStateLiveData()) != null) {
            stateLiveData.setValue(LoaderState.LOADED_SUCCESS);
        }
        DataRepository.StateLoader detailLoader2 = dataRepository.getDetailLoader();
        if (detailLoader2 != null && (dataLiveData = detailLoader2.getDataLiveData()) != null) {
            dataLiveData.setValue(liveDetail);
        }
        DataRepository.PlayerState playerState4 = dataRepository.getPlayerState();
        if (playerState4 != null) {
            playerState4.setPaused(true);
        }
        DataRepository.PlayerState playerState5 = dataRepository.getPlayerState();
        if (playerState5 != null) {
            playerState5.setMuted(false);
        }
        DataRepository.PlayerState playerState6 = dataRepository.getPlayerState();
        if (playerState6 != null && (playStateLiveData = playerState6.getPlayStateLiveData()) != null) {
            playStateLiveData.setValue(true);
        }
        BusinessDispatcher dispatcher = getDispatcher();
        MediaSourceContext mediaSourceContext = dispatcher != null ? dispatcher.getMediaSourceContext() : null;
        String streamerId = mediaSourceContext != null ? mediaSourceContext.getStreamerId() : null;
        // Only a null or blank streamer id is replaced, and isBlank also counts whitespace-only
        // text such as "  " as blank; a value already on the context is kept.
        if (streamerId == null || StringsKt.isBlank(streamerId)) {
            BusinessDispatcher dispatcher2 = getDispatcher();
            MediaSourceContext mediaSourceContext2 = dispatcher2 != null ? dispatcher2.getMediaSourceContext() : null;
            if (mediaSourceContext2 != null) {
                mediaSourceContext2.setStreamerId(liveDetail != null ? liveDetail.getStreamerUserId() : null);
            }
        }
        BusinessDispatcher dispatcher3 = getDispatcher();
        VideoSource mediaSourceContext3 = dispatcher3 != null ? dispatcher3.getMediaSourceContext() : null;
        String title = mediaSourceContext3 != null ? mediaSourceContext3.getTitle() : null;
        // The title follows the same rule: a non-blank title already on the context is left as it
        // is.
        if (title == null || StringsKt.isBlank(title)) {
            BusinessDispatcher dispatcher4 = getDispatcher();
            VideoSource mediaSourceContext4 = dispatcher4 != null ? dispatcher4.getMediaSourceContext() : null;
            if (mediaSourceContext4 != null) {
                mediaSourceContext4.setTitle(liveDetail.getPlayUrl());
            }
        }
        // Only a hasStreaming of exactly 1 sends true; any other value, such as 0 or 2, sends
        // false, and with no dispatcher no event is sent.
        if (liveDetail.getHasStreaming() == 1) {
            BusinessDispatcher dispatcher5 = getDispatcher();
            if (dispatcher5 != null) {
                dispatcher5.sendEvent(EventPlayStreamingStateChange.Companion.create(true));
                // Returning here keeps the false event below from also being sent after the true
                // one.
                return;
            }
            return;
        }
        BusinessDispatcher dispatcher6 = getDispatcher();
        if (dispatcher6 != null) {
            dispatcher6.sendEvent(EventPlayStreamingStateChange.Companion.create(false));
        }
    }
}
