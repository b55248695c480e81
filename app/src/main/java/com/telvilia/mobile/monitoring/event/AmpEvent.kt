/*
 * Wraps a SchemaModel in a serializable AmpEvent and sends it to Molly through the nested
 * EventSender builder. Callers chain withModel and withMemberSrl, then call send. send reads id,
 * version, mandatory and extra from the copied event and builds an Event schema with the member id
 * as its user id.
 */
package com.telvilia.mobile.monitoring.event

import android.text.TextUtils
import androidx.annotation.Keep
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.logger.Event
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.logger.network.FailureCallback
import java.io.Serializable

@Keep
class AmpEvent() : SchemaModel, Serializable {

    private var logId: String = ""

    private var logVersion: String = ""

    private var logMandatory: Map<String, Any?> = HashMap()

    private var logExtra: Map<String, Any?> = HashMap()

    override var id: String
        get() = logId
        set(id) {
            this.logId = id
        }

    override var version: String
        get() = logVersion
        set(version) {
            this.logVersion = version
        }

    override var mandatory: Map<String, Any?>
        get() {
            val logMandatory = this.logMandatory
            // For click events, extra is read through its getter, which swaps an empty extra map
            // for a new HashMap.
            if (CollectionUtil.isMapNotEmpty(logMandatory) && "click" == this.logMandatory["logType"]) {
                logExtra = extra
            }
            return logMandatory
        }
        set(mandatory) {
            this.logMandatory = mandatory
        }

    override var extra: Map<String, Any?>
        get() {
            // An empty extra map is replaced by a new HashMap before it is returned.
            if (logExtra.isEmpty()) {
                logExtra = HashMap()
            }
            return logExtra
        }
        set(extra) {
            this.logExtra = extra
        }

    constructor(model: SchemaModel) : this() {
        this.logId = model.id.orEmpty()
        this.logVersion = model.version.orEmpty()
        // Null maps become empty, and withDefault makes getValue return null for missing keys
        // instead of throwing.
        this.logMandatory = model.mandatory.orEmpty().withDefault { null }
        this.logExtra = model.extra.orEmpty().withDefault { null }
    }

    class EventSender {
        private var memberSrl: String? = ""
        private var event: AmpEvent = AmpEvent()

        /**
         * Call withModel first; otherwise an empty default AmpEvent is sent. If requireInstance
         * returns null, nothing is tracked.
         */
        fun send(failureCallback: FailureCallback? = null) {
            Event.schema()
                .withIdAndVersion(event.id, event.version)
                .withMandatory(event.mandatory)
                .withExtra(event.extra)
                .setUserId(memberSrl ?: "")
                .build().also {
                    Molly.requireInstance()?.track(it, failureCallback)
                }
        }

        fun withMemberSrl(memberSrl: String?): EventSender {
            // A null or empty id keeps the previous value, which starts as "".
            if (TextUtils.isEmpty(memberSrl)) {
                return this
            }
            this.memberSrl = memberSrl
            return this
        }

        fun withModel(model: SchemaModel): EventSender {
            event = AmpEvent(model)
            return this
        }
    }
}
