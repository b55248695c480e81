/*
 * Keeps one process-wide ExoPlayer SimpleCache in a video_cache folder under the app cache
 * directory, and builds media sources that read their data through that cache. getInstance creates
 * the single VideoCache lazily. createMediaSource4 picks a DASH, SmoothStreaming, HLS or extractor
 * source from the file extension. It also tells the caller whether the URI is already fully
 * cached, which isCached decides from the cache's stored content length.
 */
package com.telvilia.mobile.video.cache

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.video.player.VideoPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

class VideoCache private constructor(context: Context) {
    companion object {
        @Volatile
        private var instance: VideoCache? = null

        /**
         * Double-checked locking on the volatile field creates at most one instance; only the
         * first caller's context is used, to find the cache directory.
         */
        fun getInstance(context: Context): VideoCache {
            return instance ?: synchronized(this) {
                instance ?: VideoCache(context).also { instance = it }
            }
        }

    }

    private val cache: SimpleCache

    init {
        // 100 MB
        cache = SimpleCache(
                File(context.cacheDir.absolutePath.plus(File.separator).plus("video_cache")),
                LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
        )
    }

    /**
     * With no extension given, the URI's last path segment is used for type detection, so a path
     * ending in .m3u8 picks HLS; a given extension such as mpd becomes .mpd. The listener hears
     * the cached state before the source is built.
     */
    fun createMediaSource4(uri: Uri, extension: String?, dataSourceFactory: DataSource.Factory?, listener: VideoPlayer.CacheListener?): MediaSource {
        var extension = extension
        if (extension == null || extension.length == 0) {
            extension = uri.lastPathSegment
        } else {
            extension = ".$extension"
        }
        listener?.onCache(isCached(uri.toString()))

        @C.ContentType val type = Util.inferContentType(extension)
        val cacheDataSourceFactory = CacheDataSourceFactory(cache, dataSourceFactory)
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
   }

    /**
     * The URI string is the cache key. An unknown content length reads as -1, giving false;
     * otherwise the bytes cached contiguously from offset 0 must equal the full length.
     */
    fun isCached(url: String): Boolean {
        val contentMetadata = cache.getContentMetadata(url)
        val contentLength = ContentMetadata.getContentLength(contentMetadata)
        return (contentLength >= 0
                && contentLength == cache.getCachedLength(url, 0, contentLength))
    }
}
