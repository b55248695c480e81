/*
 * Relays each media info callback first to the processor's report service, if present, then to the
 * processor itself. It always returns false.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer

class ShareMediaInfoListener(private val processor: PlayerMaskProcessor): IMediaPlayer.OnInfoListener {

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        processor.reportService?.onInfo(mp, what, extra, bundle)
        processor.onInfo(mp, what, extra, bundle)
        return false

    }

}
