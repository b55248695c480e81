/*
 * Keeps cart image URLs grouped by section in one shared list, persisted as a JSON array in shared
 * preferences, so callers can get up to MAX_URL_CACHE URLs to preload. Each entry point first
 * calls loadSections, which fills the list from storage once; preloadFromJson and setSections then
 * replace the list and saveSections writes it back. preloadFromJson either preloads the product
 * image directly, when the A/B flag allows it, or rebuilds the list with the new product URL
 * first. getPreloadUrls flattens the list, and createImageOption with applySize builds image
 * requests at the size last set by setSize.
 */
package com.telvilia.mobile.domain.cart.common.service

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import org.json.JSONArray
import org.json.JSONObject

object CartImageCacheService {
    /**
     * Caps the URLs kept across all sections together, both when the list is rebuilt and when URLs
     * are read out.
     */
    const val MAX_URL_CACHE = 4
    private var sections: ArrayList<PreloadUrlSection> = ArrayList()
    /**
     * Set at the start of the first loadSections call, even when parsing then fails, so storage is
     * read at most once per process.
     */
    private var loaded: Boolean = false
    /**
     * Default size used by applySize until setSize is given both dimensions.
     */
    private var imageWidth: Int = 225
    private var imageHeight: Int = 225

    data class PreloadUrlSection(
        val sectionId: String?,
        val urls: ArrayList<String>?
    ) : DTO

    /** 현재 섹션의 이미지 URL 을 맨 앞에 두고, 최대 MAX_URL_CACHE 개까지 섹션별 URL 을 저장함 */
    @JvmStatic
    fun preloadFromJson(json: String?) {
        if (json.isNullOrEmpty()) return

        loadSections()
        try {
            val data = JSONObject(json)
            // getString throws when a key is missing; the catch at the end then drops the whole
            // call and leaves the cache unchanged.
            val productUrl = data.getString("itemImageUrl")
            val sectionId = data.getString("sectionId")

            // With the flag on and a non-empty URL, only this image is preloaded now, and the
            // stored sections are not touched.
            if (CommonABTestMap.isProductImagePreloadEnabled() && !productUrl.isNullOrEmpty()) {
                preloadProduct(productUrl)
                return
            }
            // Counts URLs kept so far, starting at one for the product URL placed first in its
            // section.
            var totalCount = 1
            val newSections = ArrayList<PreloadUrlSection>()
            val productSection = ArrayList<String>()
            productSection.add(productUrl)
            newSections.add(PreloadUrlSection(sectionId, productSection))

            // Example with the limit of 4: stored [A:[u1,u2], B:[v1,v2,v3]] and new URL p in A
            // give A:[p,u1,u2] here, a total of 3; the second loop then adds B:[v1] and stops.
            for (section in sections) {
                if (section.sectionId == sectionId) {
                    section.urls?.let { urls ->
                        for (url in urls) {
                            if (totalCount >= MAX_URL_CACHE) break
                            // Keeps the new URL from appearing twice in its own section.
                            if (url != productUrl) {
                                productSection.add(url)
                                totalCount++
                            }
                        }
                    }
                }
            }

            // URLs from the same section already fill the cache, so every other section is
            // dropped.
            if (totalCount >= MAX_URL_CACHE) {
                sections = newSections
                saveSections()
                return
            }
            
            // Other sections keep their stored order; sections with empty URL lists are skipped,
            // and no URL past the limit is added.
            sections.forEach { section ->
                if (section.sectionId != sectionId) {
                    section.urls?.let { urls ->
                        if (urls.isEmpty()) return@let
                        val urlSection = ArrayList<String>()
                        newSections.add(PreloadUrlSection(section.sectionId, urlSection))
                        urls.forEach { url ->
                            if (totalCount >= MAX_URL_CACHE) return@forEach
                            urlSection.add(url)
                            totalCount++
                        }
                    }
                }
            }
            sections = newSections
            saveSections()
        } catch (ignore: Exception) {}
    }

    @JvmStatic
    fun clearPreloadSections() {
        // Clears only the in-memory list; storage keeps its value until the next saveSections, and
        // loaded stays true, so storage is not read again.
        sections.clear()
    }

    @JvmStatic
    fun getPreloadUrls(): List<String> {
        loadSections()
        val result = ArrayList<String>()
        // Takes URLs in section order and ends the whole scan once MAX_URL_CACHE of them are
        // collected.
        outer@ for (section in sections) {
            val urls = section.urls ?: continue
            for (url in urls) {
                result.add(url)
                if (result.size >= MAX_URL_CACHE) break@outer
            }
        }

        return result
    }

    private fun loadSections() {
        if (loaded) return
        loaded = true

        try {
            val sectionList = ArrayList<PreloadUrlSection>()
            // A stored value that does not parse as this structure throws, and sections keeps its
            // current contents.
            val json = JSONArray(PreloadUrlSharedPrefImpl.getPreloadJson())

            val count = json.length()
            for (i in 0 until count) {
                val sectionJson: JSONObject = json.getJSONObject(i)
                val sectionId: String? = sectionJson.getString("sectionId")
                val urlJson: JSONArray = sectionJson.getJSONArray("urls")
                val urls = ArrayList<String>()
                val len = urlJson.length()
                for (j in 0 until len) {
                    urls.add(urlJson.getString(j))
                }

                sectionList.add(PreloadUrlSection(sectionId, urls))
            }
            this.sections = sectionList
        } catch (ignore: Exception) {
        }
    }

    private fun preloadProduct(productUrl: String) {
        val imgOption = createImageOption(productUrl, "product")
        applySize(imgOption).preload()
    }
    private fun saveSections() {
        try {
            val jsonArray = JSONArray()
            for (section in sections) {
                val sectionObj = JSONObject()
                sectionObj.put("sectionId", section.sectionId)
                // Writes each section as an object with sectionId and a urls array, the same shape
                // loadSections reads back.
                sectionObj.put("urls", JSONArray(section.urls))

                jsonArray.put(sectionObj)
            }
            val str = jsonArray.toString()
            PreloadUrlSharedPrefImpl.setPreloadJson(str)

        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun setSections(sections: ArrayList<PreloadUrlSection>) {
        // Loading first sets the loaded flag, so a later loadSections call cannot replace the
        // given list with older stored data.
        loadSections()
        this.sections = sections
        saveSections()
    }

    fun applySize(imageOption: ImageOption): ImageOption {
        return imageOption.size(imageWidth, imageHeight)
    }
    /**
     * Returns a requester that tracks loading latency under the given key and reports loading
     * data; callers add the size through applySize.
     */
    fun createImageOption(url: String, latencyTrackingKey: String): ImageOption {
        return ImageLoader.newRequester()
            .load(url)
            .isTrackingLatency(true)
            .key(latencyTrackingKey)
            .notifyWithLoadingData(true)
    }

    object PreloadUrlSharedPrefImpl : BaseSharedPreference {
        private const val KEY_PRELOAD_URL_V2: String = "cart_preload_urls"
        override fun getPref(): CoupangSharedPref = CoupangSharedPref.getInstance()

        fun getPreloadJson(): String {
            return pref.getSharedPreferences(KEY_PRELOAD_URL_V2, "")
        }

        fun setPreloadJson(str: String) {
            pref.commitString(KEY_PRELOAD_URL_V2, str)
        }
    }

    fun setSize(width: Int?, height: Int?) {
        // If either dimension is null, both keep their current values.
        width ?: return
        height ?: return
        imageHeight = height
        imageWidth = width
    }
}
