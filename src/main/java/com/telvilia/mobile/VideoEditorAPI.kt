/*
 * Declares a video editor contract that receives player events and takes two nullable listeners,
 * minimum and maximum durations in milliseconds and a video URI, and selects a range whose start
 * and end are in microseconds.
 */
package com.telvilia.mobile

import android.net.Uri
import com.telvilia.mobile.video.editor.interfaces.OnVideoPlayerListener
import com.telvilia.mobile.video.editor.interfaces.OnVideoRangeSelectedListener
import com.telvilia.mobile.video.player.VideoPlayer

interface VideoEditorAPI : VideoPlayer.Listener
{
    fun setOnVideoPlayerListener(onVideoPlayerListener: OnVideoPlayerListener?)
    fun setOnVideoRangeSelectedListener(onVideoRangeSelectedListener: OnVideoRangeSelectedListener?)

    var minDurationInMs: Int
    var maxDurationInMs: Int
    fun setVideoURI(videoURI: Uri)
    fun showPreview()
    fun hideControls()
    fun resetEditor()
    fun selectVideoRange(videoURI: Uri, startTimeUs: Long, endTimeUs: Long)
}
