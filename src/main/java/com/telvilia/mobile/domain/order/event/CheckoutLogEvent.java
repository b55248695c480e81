/*
 * Declares two channels, logEvents and logEventsAlt, that both carry EventModel log entries and
 * differ only in which method is called.
 */
package com.telvilia.mobile.domain.order.event;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;

public interface CheckoutLogEvent {
    LiveDataBus.BusMutableLiveData<EventModel> logEvents();

    LiveDataBus.BusMutableLiveData<EventModel> logEventsAlt();
}
