/*
 * Turns a share call's parameters into a ShareContext for MlpShareManger and gives the caller no
 * result.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors

import com.telvilia.mobile.domain.mlp.interfaces.module.MlpShareManger
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareContext
import com.telvilia.mobile.domain.mlp.web.model.BaseJsProcessor

class ShareProcessor(private val shareManger: MlpShareManger) : BaseJsProcessor<ShareParams>(ShareParams::class.java) {

  override fun getName(): String {
    return "share"
  }

  override fun process(params: ShareParams?): Any? {
    // A missing params object ends in IllegalArgumentException instead of an empty share request.
    params?.run {
      // url is passed by position as the first ShareContext argument, and the other fields are
      // passed by name.
      shareManger.requestShare(ShareContext(url, shareLink = shareLink, text = text, title = title))
    } ?: throw IllegalArgumentException("null param")
    return null
  }
}
