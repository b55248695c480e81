/*
 * Owns one process-wide video cache and uses it both to prefetch the opening bytes of videos in
 * the background and to build ExoPlayer media sources that read through it. getInstance creates
 * the cache, a three-thread pool and the user agent once. preload picks HLS or progressive
 * handling from the URL's file name and runs it on the pool. All preloads share a single cancelled
 * flag that each one clears when it starts and that cancelPreload sets.
 */
package com.telvilia.mobile.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.telvilia.mobile.VideoABTest;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoCache {

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; the least-recently-used evictor removes older content
     * beyond this size.
     */
    public static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * 1500 × 1024 = 1,536,000 bytes allowed per preload run.
     */
    public static final long MAX_PRELOAD_SIZE = 1500 * 1024;

    private SimpleCache cache;
    private ExecutorService preloadExecutor;
    private String userAgent;
    /**
     * One flag for every preload: cancelPreload stops all runs in progress, and any run that
     * starts afterwards sets it back to false for all of them.
     */
    private AtomicBoolean cancelled;
    private static VideoCache instance = null;
    /**
     * Size of the preload pool, so at most three preloads run at once and later ones wait in the
     * executor's queue.
     */
    private static int threadCount = 3;

    private VideoCache(Context context) {
        preloadExecutor = Executors.newFixedThreadPool(threadCount);
        final File cacheDirectory = new File(context.getCacheDir().getAbsolutePath() + File.separator + "video_cache");
        final LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor =
                new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE);
        // SimpleCache locks its directory to a single instance, and the singleton keeps this class
        // to one cache for the video_cache folder.
        cache = new SimpleCache(cacheDirectory, leastRecentlyUsedCacheEvictor);
        userAgent = Util.getUserAgent(context, "ExoPlayer");
        cancelled = new AtomicBoolean(false);
    }

    /**
     * Caches only the first MAX_PRELOAD_SIZE bytes of the file, read straight over HTTP with no
     * progress listener.
     */
    private void preloadProgressive(Uri uri) throws IOException, InterruptedException {
        cancelled.set(false);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        DataSpec dataSpec = new DataSpec(uri, 0, MAX_PRELOAD_SIZE, null);
        CacheUtil.cache(dataSpec, cache, null, dataSource, null, cancelled);
    }

    /**
     * A new HlsMediaPreload is made per call with a fresh HTTP factory, sharing the cache and the
     * cancel flag.
     */
    private void preloadHls(Uri uri) throws IOException, InterruptedException {
        cancelled.set(false);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        HlsMediaPreload hlsMediaPreload = new HlsMediaPreload(uri, MAX_PRELOAD_SIZE,
                cache, dataSourceFactory, cancelled);
        hlsMediaPreload.preload();
    }

    /**
     * The context is used only on the first call; later callers get the existing instance whatever
     * context they pass.
     */
    public static synchronized VideoCache getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCache(context);
        }
        return instance;
    }

    public void cancelPreload() {
        cancelled.set(true);
    }

    /**
     * Wrapping the factory makes playback read from and write to the same cache the preloads fill.
     * The type comes from the extension when one is given, e.g. "m3u8" becomes ".m3u8" and selects
     * HLS; otherwise it comes from the URI's last path segment.
     */
    public MediaSource createMediaSource2(Uri uri, String extension, DataSource.Factory factory) {
        factory = new CacheDataSourceFactory(cache, factory);

        @C.ContentType int type = Util.inferContentType(!TextUtils.isEmpty(extension) ? "." + extension
                : uri.getLastPathSegment());
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(factory)
                        .createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(factory)
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(factory)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(factory)
                        .createMediaSource(uri);
            default: {
                // Reached only for a type constant that none of the cases above handles.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    public void preload(final Uri uri) {
        // Does nothing while the A/B switch is off.
        if (!VideoABTest.isVideoPreloadEnabled()) {
            return;
        }

        preloadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the URI's file name decides the type here; DASH and SmoothStreaming
                    // URIs fall through the switch and are not preloaded.
                    int type = Util.inferContentType(uri.getLastPathSegment());
                    switch (type) {
                        case C.TYPE_HLS:
                            preloadHls(uri);
                            break;
                        case C.TYPE_OTHER:
                            preloadProgressive(uri);
                            break;
                    }
                } catch (IOException e) {
                    Log.e("VideoCache", "preload exception", e);
                } catch (InterruptedException e) {
                    Log.e("VideoCache", "interrupted exception", e);
                }
            }
        });
    }

}
