/*
 * Wraps media work in RxJava observables that resize review or caption images to a target width,
 * look up cached files for review images, and list images or videos from the device media store.
 * Each observable does its work inside subscribe, so it runs on whatever scheduler the caller
 * subscribes on. Each one emits one item per input entry or per media row, then completes. A
 * separate helper draws one video frame into an ImageView right away on the calling thread.
 */
package com.telvilia.mobile.domain.review.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.model.dto.DeviceMediaVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.L;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public class ReviewImageUtils {
    private static final String TAG = ReviewImageUtils.class.getSimpleName();

    /**
     * Throws so that not even reflection can create an instance; only the static methods are meant
     * to be used.
     */
    private ReviewImageUtils(){
        throw new IllegalAccessError("ReviewImageUtils class");
    }

    /**
     * Emits one resized file per caption image, in list order, then completes. A null or empty
     * list, or a subscriber that has already disposed, completes with no items. Disposal is
     * checked once, before the loop starts.
     */
    public static Observable<File> resizeCaptionImages(@NonNull final Context context,
                                                       final List<ReviewCaptionImageVO> captionImages,
                                                       final int width) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter){
                if (!emitter.isDisposed() && !CollectionUtil.isEmpty(captionImages)) {
                    for (int i = 0; i < captionImages.size(); i++) {
                        File resizedFile = ImageUtils.getResizedFile(context, captionImages.get(i).getImageUri(), width);
                        emitter.onNext(resizedFile);
                    }
                    emitter.onComplete();
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Queries external storage and then internal storage for the chosen media type and emits one
     * DeviceMediaVO per row. Every external item comes before any internal one. Any type other
     * than VIDEO is treated as images.
     */
    public static Observable<DeviceMediaVO> queryDeviceMedia(@NonNull final Context context, final MediaType mediaType){
        return Observable.create(new ObservableOnSubscribe<DeviceMediaVO>() {
            @Override
            public void subscribe(ObservableEmitter<DeviceMediaVO> emitter) throws Exception {
                Cursor[] cursors;

                // Both cursors are opened before either one is read.
                if(MediaType.VIDEO.equals(mediaType)){
                    cursors = new Cursor[]{
                            queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
                            queryMedia(MediaStore.Video.Media.INTERNAL_CONTENT_URI)
                    };
                }else{
                    cursors = new Cursor[]{
                            queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            queryMedia(MediaStore.Images.Media.INTERNAL_CONTENT_URI)
                    };
                }

                // readCursor skips a null cursor, so a storage that gives back no cursor adds no
                // items.
                for(Cursor cursor : cursors) {
                    readCursor(cursor, emitter);
                }

                // Completion is skipped when the subscriber disposed while rows were being read.
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }

            }

            // The video projection adds the duration column. Rows are sorted by date taken, latest
            // first.
            private Cursor queryMedia(final Uri mediaUri){
                Cursor cursor;

                String[] projection;
                if (MediaType.VIDEO.equals(mediaType)) {
                    projection = new String[]{
                            "_id",
                            "_data",
                            "bucket_id",
                            "bucket_display_name",
                            "duration"
                    };
                } else {
                    projection = new String[]{
                            "_id",
                            "_data",
                            "bucket_id",
                            "bucket_display_name"
                    };
                }

                cursor = context.getContentResolver().query(
                        mediaUri,
                        projection,
                        null,
                        null,
                        "datetaken desc");
                return cursor;
            }

            // Returns at once for a null cursor or a disposed subscriber. Otherwise it turns every
            // row into a DeviceMediaVO and closes the cursor when done.
            private void readCursor(final Cursor cursor, @NonNull final ObservableEmitter<DeviceMediaVO> emitter){
                if(cursor == null || emitter.isDisposed()){
                    return;
                }

                // Integer.MIN_VALUE marks that no duration column is read (images)
                int idIdx, dataIdx, bucketIdIdx, bucketNameIdx, videoDuration = Integer.MIN_VALUE;
                // Column indexes are looked up once per cursor, not once per row.
                if (MediaType.VIDEO.equals(mediaType)) {
                    idIdx = cursor.getColumnIndex("_id");
                    dataIdx = cursor.getColumnIndex("_data");
                    bucketIdIdx = cursor.getColumnIndex("bucket_id");
                    bucketNameIdx = cursor.getColumnIndex("bucket_display_name");
                    videoDuration = cursor.getColumnIndex("duration");
                } else {
                    idIdx = cursor.getColumnIndex("_id");
                    dataIdx = cursor.getColumnIndex("_data");
                    bucketIdIdx = cursor.getColumnIndex("bucket_id");
                    bucketNameIdx = cursor.getColumnIndex("bucket_display_name");
                }

                // An empty cursor skips the loop and goes straight to close.
                if (cursor.moveToFirst()) {
                    do {
                        // Disposal ends the loop early, and the cursor is still closed below.
                        if(emitter.isDisposed()){
                            break;
                        }

                        // The item's uri is built from the file path in the _data column, not from
                        // a content uri.
                        DeviceMediaVO deviceMediaVO = new DeviceMediaVO(mediaType,
                                cursor.getLong(idIdx),
                                Uri.fromFile(new File(cursor.getString(dataIdx))));
                        deviceMediaVO.setBucketName(cursor.getString(bucketNameIdx));
                        deviceMediaVO.setBucketId(cursor.getLong(bucketIdIdx));
                        // Only the video branch sets this index. For images it stays
                        // Integer.MIN_VALUE, and a video cursor without the column gets -1 from
                        // getColumnIndex, so in both cases no duration is read.
                        if (videoDuration >= 0) {
                            deviceMediaVO.setVideoDuration(cursor.getInt(videoDuration));
                        }
                        emitter.onNext(deviceMediaVO);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        });
    }

    /**
     * Works like resizeCaptionImages but takes ReviewImageVO entries: one resized file per image
     * in order, then completion. Empty input completes with no items.
     */
    public static Observable<File> resizeReviewImages(@NonNull final Context context,
                                                      final List<ReviewImageVO> reviewImages,
                                                      final int width) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter){
                if (!emitter.isDisposed() && !CollectionUtil.isEmpty(reviewImages)) {
                    for (int i = 0; i < reviewImages.size(); i++) {
                        File resizedFile = ImageUtils.getResizedFile(context, reviewImages.get(i).getImageUri(), width);
                        emitter.onNext(resizedFile);
                    }
                    emitter.onComplete();
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Emits the provider's cache file for each review image at the given width and does no
     * resizing. Empty input and a disposed subscriber are handled the same way as in the resize
     * methods.
     */
    public static Observable<File> cachedReviewImages(ReviewCacheFileProvider reviewCacheFileProvider,
                                                      final List<ReviewImageVO> reviewImages,
                                                      final int width) {
        return Observable.create(emitter -> {
            if (!emitter.isDisposed() && !CollectionUtil.isEmpty(reviewImages)) {
                for (int i = 0; i < reviewImages.size(); i++) {
                    File cacheFile = reviewCacheFileProvider.getCacheFile(reviewImages.get(i).getImageUri(), width);
                    emitter.onNext(cacheFile);
                }
                emitter.onComplete();
            } else {
                emitter.onComplete();
            }
        });
    }

    /**
     * Draws nothing when the file is null or missing, or when the view is null.
     */
    public static void loadVideoFrame(final File file,
                                      final long timeUs,
                                      final ImageView imageView){
        if(file == null || !file.exists() || imageView == null){
            return;
        }

        // Every negative time becomes -1, which lets the retriever return a frame of its own
        // choosing instead of one at a set position.
        long time = timeUs >= 0 ? timeUs : -1;
        String videoPath = file.getAbsolutePath();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // setDataSource sits outside the try, so an unreadable file throws to the caller. Only
        // failures while getting or setting the frame are caught and logged.
        mediaMetadataRetriever.setDataSource(videoPath);

        try{
            imageView.setImageBitmap(mediaMetadataRetriever.getFrameAtTime(time));
        }catch (Exception e ){
            L.d(TAG, e);
        }
    }
}
