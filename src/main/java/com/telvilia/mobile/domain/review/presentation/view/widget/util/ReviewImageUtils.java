/*
 * Builds RxJava Observables for review media. They list device images or videos from MediaStore,
 * produce resized caption image files and resolve cache files through a ReviewCacheFileProvider. A
 * synchronous video thumbnail loader sits alongside them. Each Observable does its work only when
 * subscribed, on the caller's scheduler, and emits in a fixed order before it completes.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO;
import com.telvilia.mobile.domain.review.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.util.ReviewCacheFileProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.L;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public class ReviewImageUtils {
    private static final String TAG = "ReviewImageUtils";

    /**
     * Emits one DeviceMediaVO per row: all rows from the external volume first, then those from
     * the internal volume, each group newest first. For example, 3 external and 2 internal rows
     * give 5 items in that order, then completion.
     */
    public static Observable<DeviceMediaVO> queryDeviceMedia(final Context context, final MediaType mediaType) {
        return Observable.create(new ObservableOnSubscribe<DeviceMediaVO>() {
            @Override
            public void subscribe(ObservableEmitter<DeviceMediaVO> emitter) {
                Cursor[] cursors = null;
                if (MediaType.VIDEO.equals(mediaType)) {
                    final Cursor externalCursor = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    final Cursor internalCursor = query(MediaStore.Video.Media.INTERNAL_CONTENT_URI);
                    cursors = new Cursor[] {externalCursor, internalCursor};
                } else {
                    final Cursor externalCursor = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    final Cursor internalCursor = query(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    cursors = new Cursor[] {externalCursor, internalCursor};
                }

                // A null cursor from either query is skipped inside emitCursor, so the other
                // volume is still read.
                for (Cursor cursor : cursors) {
                    emitCursor(cursor, emitter);
                }

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }

            // Queries the whole collection at the given URI with no selection. The video
            // projection adds the duration column.
            private Cursor query(final Uri uri) {
                String[] projections;
                if (MediaType.VIDEO.equals(mediaType)) {
                    projections = new String[] {
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DURATION
                    };
                } else {
                    projections = new String[] {
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                    };
                }
                final String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " desc";
             
                return context.getContentResolver().query(uri, projections, null, null, sortOrder);
            }

            // Maps every row to a DeviceMediaVO and closes the cursor after the loop. It returns
            // without reading when the cursor is null or the subscriber has already disposed.
            private void emitCursor(final Cursor cursor, final ObservableEmitter<DeviceMediaVO> emitter) {
                if (cursor == null || emitter.isDisposed()) {
                    return;
                }

                int idIndex = 0;
                int dataIndex = 0;
                int bucketIdIndex = 0;
                int bucketNameIndex = 0;
                // MIN_VALUE marks the image case, where no duration is read. For videos,
                // getColumnIndex returns -1 when the column is absent. Both values fail the >= 0
                // check below.
                int durationIndex = Integer.MIN_VALUE;
                if (MediaType.VIDEO.equals(mediaType)) {
                    idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                    dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    bucketIdIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
                    bucketNameIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                } else {
                    idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                }
                // For an empty cursor, moveToFirst is false, so nothing is emitted, but the cursor
                // is still closed.
                if (cursor.moveToFirst()) {
                    do {
                        // Checked before each row, so a disposed subscription stops reading
                        // partway through. The break still falls through to close.
                        if (emitter.isDisposed()) {
                            break;
                        }

                        final long id = cursor.getLong(idIndex);
                        // The DATA path becomes a file-scheme Uri, not a content Uri built from
                        // the id.
                        final File path = new File(cursor.getString(dataIndex));
                        final DeviceMediaVO deviceMediaVO = new DeviceMediaVO(mediaType, id, Uri.fromFile(path));
                        deviceMediaVO.setBucketName(cursor.getString(bucketNameIndex));
                        deviceMediaVO.setBucketId(cursor.getLong(bucketIdIndex));
                        if (durationIndex >= 0) {
                            deviceMediaVO.setVideoDuration(cursor.getInt(durationIndex));
                        }
                        
                        emitter.onNext(deviceMediaVO);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        });
    }

    /**
     * Resizes each caption image to targetSize and emits the files in list order. Null results are
     * dropped, so there can be fewer files than images. A list that CollectionUtil.isEmpty rejects
     * completes at once.
     */
    public static Observable<File> createCaptionImageFiles(final Context context, final List<ReviewCaptionImageVO> images, final int targetSize) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) {
                if (emitter.isDisposed() || CollectionUtil.isEmpty(images)) {
                    emitter.onComplete();
                    return;
                }

                for (int i = 0; i < images.size(); i++) {
                    File imageFile = ImageUtils.getResizedImageFile(context, images.get(i).getImageUri(), targetSize);
                    if (imageFile != null) {
                        emitter.onNext(imageFile);
                    }
                }

                emitter.onComplete();
            }
        });
    }

    /**
     * The lookups in emitCacheFiles run anew on each subscription, giving one file per image in
     * list order.
     */
    public static Observable<File> getCacheFileObservable(final ReviewCacheFileProvider cacheFileProvider, final List<ReviewImageVO> images, final int targetSize) {
        return Observable.create(emitter -> emitCacheFiles(images, cacheFileProvider, targetSize, emitter));
    }

    /**
     * Disposal is checked only before the loop. Once the loop starts, every image is looked up and
     * passed to onNext.
     */
    private static void emitCacheFiles(List<ReviewImageVO> list, ReviewCacheFileProvider cacheFileProvider, int targetSize, ObservableEmitter<? super File> emitter) {
        if (emitter.isDisposed() || CollectionUtil.isEmpty(list)) {
            emitter.onComplete();
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            emitter.onNext(cacheFileProvider.getCacheFile(list.get(i).getImageUri(), targetSize));
        }

        emitter.onComplete();
    }

    /**
     * Decodes one frame of the video and sets it on imageView on the calling thread. It returns
     * silently when the file is null or missing or the view is null.
     */
    public static void loadVideoThumbnail(final File file, final long frameTimeUs, final ImageView imageView) {
        if (file == null || !file.exists() || imageView == null) {
            return;
        }
        long timeUs = frameTimeUs;
        // Any negative time becomes -1 before it reaches getFrameAtTime. For example, -5000
        // becomes -1, while 0 and positive values pass unchanged.
        if (frameTimeUs < 0) {
            timeUs = -1;
        }

        final String filePath = file.getAbsolutePath();
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        // Only frame extraction and binding are inside the try, so a failure in setDataSource
        // reaches the caller instead of being logged.
        try {
            final Bitmap thumbnail = retriever.getFrameAtTime(timeUs);
            imageView.setImageBitmap(thumbnail);
        } catch (Exception e) {
            L.d(TAG, e);
        }
    }
}
