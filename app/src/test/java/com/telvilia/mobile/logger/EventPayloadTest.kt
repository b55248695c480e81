/*
 * Sends built events through the event handler into a scheduler fake that only collects them. It
 * then turns the collected list into an HTTP request and checks the request's url and JSON body.
 * The handler is wired with fixed locale values ko, KR and ko-KR and a session id provider that
 * always answers session-1, so those show up as constants in the common block. One event goes to
 * submit as a single object. Two go to bulksubmit as an array, and a setting that removes the
 * member serial drops memberSrl from common.
 */
package com.telvilia.mobile.logger

import com.telvilia.mobile.logger.network.HttpRequestFactory
import com.telvilia.mobile.logger.network.RequestUrlProvider
import com.telvilia.mobile.logger.scheduler.EventScheduler
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventPayloadTest {
    private val context = RuntimeEnvironment.getApplication()
    private val localeManager = SessionLocaleManager({ "ko" }, { "KR" }, { "ko-KR" })
    private val identifierManager = SessionIdentifierManager.create(context)
    /**
     * Shared by handle and make: each event the scheduler fake receives is appended here in
     * arrival order.
     */
    private val queued = ArrayList<SessionEvent>()
    private val scheduler = object : EventScheduler {
        override fun putEvent(event: SessionEvent): Boolean = queued.add(event)
        override fun start() {}
        override fun stop() {}
    }

    /**
     * Builds a new handler on each call, and every handler feeds the same queued list. The null
     * second argument is passed to handleEvent as it stands.
     */
    private fun handle(settingData: SettingData, vararg events: Event) {
        val handler = EventHandler(
            SessionMetaDataCollector(context, identifierManager, settingData),
            settingData,
            CurrentTimeProvider(),
            localeManager,
            scheduler,
            IdentifierProvider { "session-1" }
        )
        events.forEach { handler.handleEvent(it, null) }
    }

    /**
     * Each event carries its id, version 4, a mandatory page field, an extra tab field and a user
     * id, which reappear under meta, data, extra and common.memberSrl.
     */
    private fun event(id: String) = Event.schema()
        .withIdAndVersion(id, "4")
        .withMandatory(mutableMapOf("page" to "home"))
        .withExtra(mutableMapOf("tab" to "best"))
        .setUserId("member-9")
        .build()

    @Test
    fun handledEventBecomesTheSubmitRequestWithItsSchemaAndSessionFields() {
        val settingData = SettingData(Configuration(version = Version.V3, appCode = "shop"))
        handle(settingData, event("123"))

        // make returns a nullable request; the !! asserts that one was built from the filled list.
        val request = HttpRequestFactory(EventTransformer(), RequestUrlProvider(settingData, localeManager)).make(queued)!!

        // With one queued event the path ends in submit, and the query carries appCode from the
        // settings and market from the locale manager.
        assertEquals("https://ljc-test.shop.example/api/v3/submit?appCode=shop&market=KR", request.url)
        val json = JSONObject(request.content)
        assertEquals("123", json.getJSONObject("meta").getString("schemaId"))
        assertEquals("4", json.getJSONObject("meta").getString("schemaVersion"))
        assertEquals("home", json.getJSONObject("data").getString("page"))
        assertEquals("best", json.getJSONObject("extra").getString("tab"))
        val common = json.getJSONObject("common")
        assertEquals("android", common.getString("platform"))
        assertEquals("ko", common.getString("lang"))
        assertEquals("KR", common.getString("market"))
        assertEquals("session-1", common.getString("appSessionId"))
        assertEquals("ko-KR", common.getString("systemLanguage"))
        assertEquals("member-9", common.getString("memberSrl"))
        assertEquals("shop", common.getString("appCode"))
        // pcid is read back from the same identifier manager the metadata collector was given.
        assertEquals(identifierManager.getPrimaryIdentifier(), common.getString("pcid"))
        assertEquals(context.packageName, common.getString("appId"))
    }

    @Test
    fun batchGoesToBulkSubmitAsArrayAndLeavesOutMemberSrlWhenRemoved() {
        val settingData = SettingData(Configuration(version = Version.V3, appCode = "shop", isMemberSrlRemoved = { true }))
        handle(settingData, event("1"), event("2"))

        val request = HttpRequestFactory(EventTransformer(), RequestUrlProvider(settingData, localeManager)).make(queued)!!

        // Two queued events switch the path to bulksubmit and make the body an array in queue
        // order, so index 1 is the event with id 2.
        assertEquals("https://ljc-test.shop.example/api/v3/bulksubmit?appCode=shop&market=KR", request.url)
        val events = JSONArray(request.content)
        assertEquals(2, events.length())
        assertEquals("2", events.getJSONObject(1).getJSONObject("meta").getString("schemaId"))
        assertFalse(events.getJSONObject(0).getJSONObject("common").has("memberSrl"))
    }
}
