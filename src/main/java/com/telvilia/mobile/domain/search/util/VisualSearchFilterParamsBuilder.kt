/*
 * Builds a pipe-separated parameter string for visual search: the filters if set, then a
 * SINGLE_ENTITY:TRUE flag, then a channel extra if set. The setters return the builder for
 * chaining. build does not reset state, so it can be called repeatedly.
 */
package com.telvilia.mobile.domain.search.util

class VisualSearchFilterParamsBuilder {

    companion object {

        const val DOMAIN_SUFFIX = "@VISUAL_SEARCH"

        /**
         * This yields "SINGLE_ENTITY:TRUE|EXTRAS:channel/user".
         */
        fun createUserChannelParams(): String {
            return VisualSearchFilterParamsBuilder()
                .setChannel("user")
                .build()
        }

    }

    private var filters: String? = null
    private var channel: String? = null
    /**
     * There is no setter for this, so every built string contains the SINGLE_ENTITY flag.
     */
    private var isSingleEntity: Boolean = true

    fun setFilters(filters: String): VisualSearchFilterParamsBuilder {
        this.filters = filters
        return this
    }

    fun setChannel(channel: String): VisualSearchFilterParamsBuilder {
        this.channel = channel
        return this
    }

    /**
     * Null or empty filters and channel are skipped, so no empty segments appear. For example,
     * filters "a:b" with channel "web" give "a:b|SINGLE_ENTITY:TRUE|EXTRAS:channel/web".
     */
    fun build(): String {
        return mutableListOf<CharSequence>().apply {
            filters?.let {
                if (it.isNotEmpty()){
                    add(it)
                }
            }
            if(isSingleEntity){
                add("SINGLE_ENTITY:TRUE")
            }
            if(channel?.isNotEmpty() == true) {
                add("EXTRAS:channel/${channel}")
            }
        }.joinToString("|")
    }
}
