/*
 * Reads images and videos from the device media store into DeviceMediaVO items. The public method
 * picks which loaders to run from the media type, joins their results and sorts them by media id.
 * Each loader queries the external content URI and then the internal one with the same projection.
 * It reads the rows through a cursor that use closes, and it fills in the bucket name and id for
 * each item, plus the duration for videos.
 */
package com.telvilia.mobile.domain.review.data.datasource

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

class DeviceMediaDataSource(private val context: Context) {

    /**
     * The work runs inside fromCallable, so it starts only on subscription, and any exception from
     * a query or a missing column reaches the subscriber as an error. Any media type other than
     * ALL, IMAGE or VIDEO yields an empty list, not null.
     */
    fun getDeviceMediaItems(mediaType: MediaType): Single<MutableList<DeviceMediaVO>?> {
        return Single.fromCallable {
            val list = arrayListOf<DeviceMediaVO>()
            when (mediaType) {
                MediaType.ALL -> {
                    list.addAll(loadImages())
                    list.addAll(loadVideos())
                }
                MediaType.IMAGE -> {
                    list.addAll(loadImages())
                }
                MediaType.VIDEO -> {
                    list.addAll(loadVideos())
                }
                else -> {
                }
            }

            // Sorting by id in descending order replaces the DATE_TAKEN order of each query and
            // mixes images with videos. For example, image ids 5 and 2 plus video id 4 come out as
            // 5, 4, 2. A list of zero or one item is left as it is.
            if (list.size > 1) list.sortByDescending { it.id }

            list
        }.subscribeOn(Schedulers.d())
    }

    private fun loadImages(): MutableList<DeviceMediaVO> {
        val list = arrayListOf<DeviceMediaVO>()
        val IMAGE_PROJECTION = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val IMAGE_URIS = arrayOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI)

        // Index 0 is the external store and index 1 the internal one, so external items are
        // appended first; results from both stores are kept, even when an id appears in both.
        for (i in 0..1) {
            val imgUri = IMAGE_URIS[i]
            // When the resolver returns a null cursor, the safe call skips it, and that store adds
            // nothing to the list.
            val cursor = context.contentResolver.query(imgUri, IMAGE_PROJECTION, null, null, "${MediaStore.Images.Media.DATE_TAKEN} DESC")

            cursor?.use {
                // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
                // absent, and that stops the whole load.
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dataIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val labelIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val folderIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)

                while (it.moveToNext()) {
                    val id = it.getLong(idIndex)
                    val data = it.getString(dataIndex)
                    val uri = Uri.fromFile(File(data))
                    // A null bucket display name is stored as an empty string.
                    val label = it.getString(labelIndex) ?: ""
                    val folderId = it.getLong(folderIndex)

                    val vo = DeviceMediaVO(MediaType.IMAGE, id, uri)
                    vo.bucketName = label
                    vo.bucketId = folderId
                    list.add(vo)
                }
            }
        }

        return list
    }

    private fun loadVideos(): MutableList<DeviceMediaVO> {
        val list = arrayListOf<DeviceMediaVO>()
        val VIDEO_PROJECTION = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION)
        val VIDEO_URIS = arrayOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.INTERNAL_CONTENT_URI)

        for (i in 0..1) {
            val videoUri = VIDEO_URIS[i]
            val cursor = context.contentResolver.query(videoUri, VIDEO_PROJECTION, null, null, "${MediaStore.Video.Media.DATE_TAKEN} DESC")

            cursor?.use {
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val dataIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val durationIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val labelIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                val folderIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)

                while (it.moveToNext()) {
                    val id = it.getLong(idIndex)
                    val data = it.getString(dataIndex)
                    val uri = Uri.fromFile(File(data))
                    val duration = it.getInt(durationIndex)
                    val label = it.getString(labelIndex) ?: ""
                    val folderId = it.getLong(folderIndex)

                    val vo = DeviceMediaVO(MediaType.VIDEO, id, uri)
                    vo.videoDuration = duration
                    vo.bucketName = label
                    vo.bucketId = folderId
                    list.add(vo)
                }
            }
        }

        return list
    }

}
