/*
 * Fits SellerReviewJsonExtractor into the network ResponseParser contract, so responses are
 * decoded with its Gson setup.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

import com.telvilia.mobile.domain.review.model.dto.JsonSellerReviewDetailVO
import com.telvilia.mobile.network.core.parser.ResponseParser
import java.io.IOException
import java.io.Reader

class SellerReviewJsonParser : ResponseParser<JsonSellerReviewDetailVO> {

    @Throws(IOException::class)
    override fun parse(reader: Reader, clazz: Class<JsonSellerReviewDetailVO>, charset: String?): JsonSellerReviewDetailVO? {
        // Errors raised while reading propagate to the caller.
        return SellerReviewJsonExtractor().extract(clazz, reader);
    }
}
