/*
 * Starts a fluent send. A builder call wraps the given SchemaModel in an EventModel, and the
 * returned SubmitChain takes an optional failure callback and then hands the model to the
 * LogSender. Before sending, a click event takes the referrer left by the previous click and
 * leaves its own name for the next one, through the shared referrer store.
 */
package com.telvilia.mobile.common.logger.fluent.newlog

import com.telvilia.mobile.common.Mockable
import com.telvilia.mobile.common.logger.LogSender
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.logger.network.FailureCallback

@Mockable
class EventModelBuilder(
    private val sender: LogSender,
    private var model: EventModel
) {
    /**
     * Replaces the builder's own model with the wrapped one, so the builder keeps the last model
     * it was given.
     */
    fun withModel(model: SchemaModel) : SubmitChain {
        this.model = EventModel(model)
        return SubmitChain(sender, this.model)
    }

    // The same call under the other names its callers write.
    fun withSchema(model: SchemaModel): SubmitChain = withModel(model)
    fun withLog(model: SchemaModel): SubmitChain = withModel(model)
    fun withEvent(model: SchemaModel): SubmitChain = withModel(model)
    fun with(model: SchemaModel): SubmitChain = withModel(model)
    fun logEvent(model: SchemaModel): SubmitChain = withModel(model)
    fun log(model: SchemaModel): SubmitChain = withModel(model)
    fun event(model: SchemaModel): SubmitChain = withModel(model)
    fun setEvent(model: SchemaModel): SubmitChain = withModel(model)
    fun setSchema(model: SchemaModel): SubmitChain = withModel(model)
    fun addData(model: SchemaModel): SubmitChain = withModel(model)

    @Mockable
    class SubmitChain (
        private val sender: LogSender,
        private val model: EventModel
    ){
        private var callback : FailureCallback? = null

        // Applies only to an EventModel whose mandatory logType is click. It writes the stored
        // referrer into extra as eventReferrer, then stores this event's eventName as the new
        // referrer. For example, clicks named A then B give B an eventReferrer of A. A missing
        // eventName leaves the store unchanged.
        private fun applyReferrer(model: SchemaModel) {
            if (model is EventModel) {
                if (model.mandatory.isNotEmpty() && model.mandatory["logType"] == "click") {
                    val referrerStore = EventModel.LAZY_REFERRER_STORE.get()
                    model.extra["eventReferrer"] = referrerStore.eventReferrer

                    model.mandatory["eventName"]?.let {
                        referrerStore.eventReferrer = it as String
                    }
                }
            }
        }

        fun withCallback(callback: FailureCallback?) : SubmitChain{
            this.callback = callback
            return this
        }

        // The referrer step runs first so that the extra map already holds eventReferrer when the
        // sender reads the model.
        fun send() {
            applyReferrer(model)
            sender.send(model, callback)
        }
    }

    class MandatoryChain {
    }

    class ExtraChain {
    }

    companion object
}
