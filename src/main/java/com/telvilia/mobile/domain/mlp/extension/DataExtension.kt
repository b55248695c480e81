/*
 * Helpers on MLP data objects. One stores a deal list in the local repository and returns a URL
 * that carries its key. One replaces null margins with zero. One groups rich-text items into at
 * most a given number of spannable chunks.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil

/**
 * The key returned by MlpContext.localRepository.saveData is attached to the relative path
 * /local/api by withCacheToken, so the result has no scheme or host.
 */
internal fun DealListVO.toLocalApiUrl(): String {
    val productsKey = MlpContext.localRepository.saveData(this)
    return Uri.parse("/local/api")
        .withCacheToken(productsKey)
        .toString()
}

/**
 * Changes the margin in place, and sides that already have a value are kept.
 */
internal fun MarginVO.fillDefaultMargins() {
    if (left == null) left = 0
    if (right == null) right = 0
    if (top == null) top = 0
    if (bottom == null) bottom = 0
}

internal fun List<RichTextItemVO>.toSpannedChunks(context: Context, maxLine: Int): List<SpannableString> {
    val chunks = mutableListOf<SpannableString>()
    var currentChunk = mutableListOf<RichTextItemVO>()

    // Walk from the end so the trailing items each get their own chunk and the leading rest is merged into the first one
    for (item in reversed()) {
        currentChunk.add(0, item)
        // Once maxLine-1 chunks exist, every earlier item piles into the current chunk. With
        // maxLine 2 and items A, B, C, the result is [AB, C]. A maxLine of 0 or less never
        // matches, so every non-spacing item then gets its own chunk. Empty input gives an empty
        // list.
        if (chunks.size == maxLine - 1) {
            continue
        } else if (item.type == "RDS_SPACING") {
            continue
        } else {
            val spannableString = RichTextUtil.buildRichText(currentChunk, context)
            chunks.add(0, SpannableString(spannableString))
            currentChunk = mutableListOf()
        }
    }

    if (currentChunk.isNotEmpty()) {
        val spannableString = RichTextUtil.buildRichText(currentChunk, context)
        chunks.add(0, SpannableString(spannableString))
    }

    return chunks
}
