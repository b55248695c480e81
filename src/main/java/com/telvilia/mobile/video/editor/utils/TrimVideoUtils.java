/*
 * Checks whether a video file's sync samples are spaced far apart by walking them with
 * MediaExtractor. isSeekableVideo opens the file path and lets selectVideoTrack pick the first
 * track whose MIME type starts with video/. It then hops from sync sample to sync sample and
 * compares the average gap with three seconds. The extractor and the stream are released in
 * finally, whatever the outcome.
 */
package com.telvilia.mobile.video.editor.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.util.L;

import java.io.FileInputStream;
import java.io.IOException;

public class TrimVideoUtils {

    private static int selectVideoTrack(MediaExtractor videoExtractor) {
        int videoTrackIndex = -1;
        int trackMax = videoExtractor.getTrackCount();
        for (int i = 0; i < trackMax; i++) {
            MediaFormat format = videoExtractor.getTrackFormat(i);
            if (isVideoFormat(format)) {
                videoExtractor.selectTrack(i);
                videoTrackIndex = i;
                break;
            }
        }
        // Returns -1 when no track is a video track, and in that case no track is selected.
        return videoTrackIndex;
    }

    private static String getMimeType(MediaFormat format) {
        return format.getString(MediaFormat.KEY_MIME);
    }

    private static boolean isVideoFormat(MediaFormat format) {
        return getMimeType(format).startsWith("video/");
    }

    public static boolean isSeekableVideo(@NonNull Uri pathUri) {
        MediaExtractor videoExtractor = new MediaExtractor();

        FileInputStream fInputStream = null;
        try {
            fInputStream = new FileInputStream(pathUri.getPath());
            videoExtractor.setDataSource(fInputStream.getFD());


            selectVideoTrack(videoExtractor);

            // Times are in microseconds, and the walk starts at the first sync sample at or after
            // one second.
            videoExtractor.seekTo(1000000, MediaExtractor.SEEK_TO_NEXT_SYNC);
            long firstPTS = videoExtractor.getSampleTime();
            long sampleTime = firstPTS;
            long seekTime;
            int seekCount = 0;

            // Step one second past each reached sync sample until no further sample is found.
            while (true) {
                seekTime = sampleTime + 1000000;
                videoExtractor.seekTo(seekTime, MediaExtractor.SEEK_TO_NEXT_SYNC);
                sampleTime = videoExtractor.getSampleTime();
                // getSampleTime gives a non-positive value once no sample is left. The cap of 500
                // bounds the walk at 501 counted hops.
                if (sampleTime <= 0 || seekCount > 500) {
                    break;
                }
                seekCount++;
            }
            // Average step between sync samples longer than three seconds.
            if (seekCount > 0 && (seekTime - firstPTS) / seekCount > 3000000) {
                return true;
            }

            return false;
        } catch (IOException e) {
            L.d("TrimVideoUtils", e);
            // A file that cannot be opened or read is reported as true.
            return true;
       }finally {
            try {
                videoExtractor.release();
            } catch (Exception ignore) {
                L.d("TrimVideoUtils", ignore);
            }
            if (fInputStream != null) {
                try {
                    fInputStream.close();
                } catch (Exception ignore) {
                    L.d("TrimVideoUtils", ignore);
                }
            }
        }
    }

}
