/*
 * Maps a view type plus an inner view type to a schema builder. Each constant is registered under
 * its view type value concatenated with its inner string, and lookups build the same key. The only
 * constant, NONE, builds no model.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.logger.SchemaModel

enum class MlpLogKey(private val viewType: CommonViewType, private val innerViewType: String) : SchemaModelBuilder {
    NONE(CommonViewType.NONE, "") {
        override fun buildModel(logData: LumberJackLogData): SchemaModel? = null
    };

    companion object {
        private val lookupWithValue: MutableMap<String, MlpLogKey> = HashMap()

        init {
            values().forEach {
                lookupWithValue[it.viewType.value() + it.innerViewType] = it
            }
        }

        /**
         * A null innerViewType is appended as the text "null". Keys that match no constant return
         * null.
         */
        fun findByViewType(viewType: CommonViewType, innerViewType: String?): SchemaModelBuilder? {
            return lookupWithValue[viewType.value() + innerViewType]
        }
    }
}
