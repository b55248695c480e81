/*
 * Adapts SellerReviewJsonExtractor to the network ResponseParser interface and creates a new
 * extractor on each onParse call. subUrl is ignored, and clazz is passed on even though the
 * extractor always parses JsonSellerReviewDetailVO.
 */
package com.telvilia.mobile.domain.review.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.review.dto.JsonSellerReviewDetailVO
import com.telvilia.mobile.network.core.parser.ResponseParser

import java.io.Reader

class SellerReviewJsonParser(
        private val commonGsonProvider: CommonGsonProvider
) : ResponseParser<JsonSellerReviewDetailVO> {

    override fun onParse(reader: Reader, clazz: Class<*>, subUrl: String?): JsonSellerReviewDetailVO? =
            SellerReviewJsonExtractor(commonGsonProvider)
                    .parse3(clazz, reader)
}
