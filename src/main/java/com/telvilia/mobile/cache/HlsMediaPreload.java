/*
 * Warms a shared media cache with the start of an HLS stream before playback. preload caches the
 * top playlist, parses it and collects the media playlist URIs it points to, or the stream itself
 * when it is already a media playlist. It then loads each media playlist and turns the playlist
 * and its chunks into Segment requests, kept in playlist order. cacheSegments downloads those
 * requests one by one until the maxPreloadBytes budget is used up. The shared cancelled flag lets
 * an outside caller end the downloads, and the progress listener is what updates preloadedBytes
 * and bytesCached while they run.
 */
package com.telvilia.mobile.cache;

import android.net.Uri;

import com.telvilia.mobile.foundation.util.L;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HlsMediaPreload {

    /**
     * A HLS media chunk to be preloaded.
     */
    public static class Segment implements Comparable<Segment> {

        public final long startTimeUs;
        public final DataSpec dataSpec;

        /**
         * Creates a preload segment.
         *
         * @param startTimeUs The start time of the segment in microseconds.
         * @param dataSpec The URL, offset and length of the segment.
         */
        public Segment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }

        @Override
        public int compareTo(Segment other) {
            return Util.compareLong(startTimeUs, other.startTimeUs);
        }
    }

    private DataSource.Factory dataSourceFactory;
    private Uri playlistUri;
    /**
     * Byte budget for one preload run; it is also the length of every chunk request and the size
     * of the buffer cacheSegments allocates for each one.
     */
    private long maxPreloadBytes;
    /**
     * Running total of newly downloaded bytes, grown by the progress listener and checked against
     * maxPreloadBytes after each segment.
     */
    private long preloadedBytes;
    /**
     * Last bytesAlreadyCached value the progress listener reported; preload copies it into
     * preloadedBytes before downloading starts.
     */
    private long bytesCached;
    private Cache cache;
    /**
     * Shared with the creator; setting it to true makes the running CacheUtil call end with
     * InterruptedException.
     */
    private AtomicBoolean cancelled;

    public HlsMediaPreload(
            Uri playlistUri, long maxPreloadBytes,
            Cache cache, DataSource.Factory dataSourceFactory,
            AtomicBoolean cancelled) {
        this.playlistUri = playlistUri;
        this.maxPreloadBytes = maxPreloadBytes;
        this.dataSourceFactory = dataSourceFactory;
        this.cache = cache;
        this.cancelled = cancelled;
    }

    /**
     * Resolves each rendition URL against the master playlist's base URI, so relative paths become
     * absolute; renditions without a URL are skipped.
     */
    private void addRenditionUris(
            String baseUri, List<HlsMasterPlaylist.Rendition> renditions, List<Uri> uris) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri uri = renditions.get(i).url;
            if (uri != null) {
                uris.add(UriUtil.resolveToUri(baseUri, uri.toString()));
            }
        }
    }

    /**
     * Same resolution for variant streams, keeping the order in which the playlist lists them.
     */
    private void addVariantUris(
            String baseUri, List<HlsMasterPlaylist.Variant> variants, List<Uri> uris) {
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).url;
            if (uri != null) {
                uris.add(UriUtil.resolveToUri(baseUri, uri.toString()));
            }
        }
    }

    /**
     * Start time is the playlist's start plus the chunk's offset, e.g. 10,000,000 µs + 4,000,000
     * µs = 14,000,000 µs. The request starts at the chunk's byte-range offset and uses
     * maxPreloadBytes as its length, so even a small chunk is requested with the full budget as
     * its length.
     */
    private void addSegment(ArrayList<Segment> segments,
                            HlsMediaPlaylist mediaPlaylist,
                            HlsMediaPlaylist.Segment hlsSegment) {
        long startTimeUs = mediaPlaylist.startTimeUs + hlsSegment.relativeStartTimeUs;
        Uri resolvedSegmentUri = UriUtil.resolveToUri(mediaPlaylist.baseUri, hlsSegment.url);
        segments.add(new Segment(startTimeUs,
                new DataSpec(resolvedSegmentUri, hlsSegment.byterangeOffset, maxPreloadBytes, null)));
    }

    /**
     * Caches the whole top-level playlist (an unset length reads to the end) through a
     * cache-backed source; no progress listener is passed, so these bytes are not counted against
     * the budget.
     */
    private void cacheMasterPlaylist() throws IOException, InterruptedException {
        DataSpec playlistSpec = new DataSpec(playlistUri, 0, C.LENGTH_UNSET, null);
        CacheDataSource cacheDataSource = new CacheDataSource(cache, dataSourceFactory.createDataSource());
        CacheUtil.cache(playlistSpec, cache, null, cacheDataSource, null,cancelled);
    }

    private void cacheSegments(List<Segment> segments) throws IOException {
        // Budget already exceeded, so nothing is downloaded.
        if (preloadedBytes > maxPreloadBytes) return;
        // Both fields are set from CacheUtil's callback, which reports the bytes already cached
        // and the bytes newly downloaded for the current request.
        CacheUtil.ProgressListener progressListener = new CacheUtil.ProgressListener() {
            @Override
            public void onProgress(long requestLength, long bytesAlreadyCached, long newBytesCached) {
                bytesCached = bytesAlreadyCached;
                preloadedBytes = preloadedBytes + newBytesCached;
            }
        };
        for (int i = 0; i < segments.size(); i++) {
            try {
                DataSpec dataSpec = segments.get(i).dataSpec;
                // A new cache-backed source is created for every segment.
                CacheDataSource cacheDataSource = new CacheDataSource(cache, dataSourceFactory.createDataSource());
                // Each call gets a freshly allocated buffer of maxPreloadBytes bytes, cast to int:
                // 1,536,000 bytes with the VideoCache budget.
                CacheUtil.cache(dataSpec, cache, null, cacheDataSource,
                        new byte[(int) maxPreloadBytes], null, C.PRIORITY_PLAYBACK,
                        progressListener, cancelled, false);
            } catch (InterruptedException e) {
                // An interruption, including one raised through the cancelled flag, is only
                // logged, and the loop moves on to the next segment rather than stopping.
                L.d(e.getMessage());
            }

            // Checked after the download, so the last segment can overshoot: with a 1,536,000-byte
            // budget and 600,000-byte chunks, the total is 1,200,000 after two and 1,800,000 after
            // the third, and only then does the loop stop.
            if (preloadedBytes >= maxPreloadBytes) break;
        }
    }

    /**
     * Fetches and parses a playlist straight from the factory's source, not through the cache, and
     * returns a master or a media playlist depending on the content.
     */
    private HlsPlaylist loadPlaylist(DataSource.Factory dataSourceFactory, Uri playlistUri) throws IOException {
        return ParsingLoadable.load(dataSourceFactory.createDataSource(), new HlsPlaylistParser(), playlistUri,
                C.DATA_TYPE_MANIFEST);
    }

    public void preload() throws IOException, InterruptedException {
        // The top playlist is cached first and then fetched again by loadPlaylist for parsing.
        cacheMasterPlaylist();

        HlsPlaylist hlsPlaylist = loadPlaylist(dataSourceFactory, playlistUri);

        ArrayList<Uri> mediaPlaylistUris = new ArrayList<>();
        // Variants come first, then audio renditions, then subtitles, so cacheSegments spends the
        // budget in that order.
        if (hlsPlaylist instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) hlsPlaylist;
            addVariantUris(masterPlaylist.baseUri, masterPlaylist.variants, mediaPlaylistUris);
            addRenditionUris(masterPlaylist.baseUri, masterPlaylist.audios, mediaPlaylistUris);
            addRenditionUris(masterPlaylist.baseUri, masterPlaylist.subtitles, mediaPlaylistUris);
        } else {
            // Already a media playlist, so its base URI is the only entry.
            mediaPlaylistUris.add(Uri.parse(hlsPlaylist.baseUri));
        }

        ArrayList<Segment> segments = new ArrayList<>();
        for (Uri uri: mediaPlaylistUris) {
            HlsMediaPlaylist mediaPlaylist;
            try {
                // The media playlist itself is queued before its chunks, with its start time and a
                // request for the whole file.
                mediaPlaylist = (HlsMediaPlaylist) loadPlaylist(dataSourceFactory, uri);
                segments.add(new Segment(mediaPlaylist.startTimeUs, new DataSpec(uri)));
            } catch (IOException e) {
                // A playlist that cannot be loaded is still queued with start time 0 so its
                // download is tried, but none of its chunks are added.
                segments.add(new Segment(0, new DataSpec(uri)));
                continue;
            }

            HlsMediaPlaylist.Segment lastInitSegment = null;
            List<HlsMediaPlaylist.Segment> hlsSegments = mediaPlaylist.segments;
            for (int i = 0; i < hlsSegments.size(); i++) {
                HlsMediaPlaylist.Segment hlsSegment = hlsSegments.get(i);

                // Comparing by reference adds an initialization segment just before the first
                // chunk that uses it, and again each time the chunks switch to a different one.
                HlsMediaPlaylist.Segment initSegment = hlsSegment.initializationSegment;
                if (initSegment != null && initSegment != lastInitSegment) {
                    lastInitSegment = initSegment;
                    addSegment(segments, mediaPlaylist, lastInitSegment);
                }
                addSegment(segments, mediaPlaylist, hlsSegment);
            }
        }

        // Only the progress listener writes bytesCached, and it has not run yet on a new instance,
        // so the count starts at zero there; a reused instance starts from the last reported
        // value.
        preloadedBytes = bytesCached;
        cacheSegments(segments);
    }
}
