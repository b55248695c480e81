/*
 * Merges a wrapped click-event observer with LifecycleOwner, so one object can supply both
 * arguments of a lifecycle-bound observe call.
 */
package com.telvilia.mobile.commonui.rds.mvvm.observer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telvilia.mobile.commonui.rds.mvvm.stream.ProductUnitClickEvent;
import com.telvilia.mobile.foundation.arch.Event;

public interface ProductUnitClickEventObserver extends Observer<Event<? extends ProductUnitClickEvent>>, LifecycleOwner {
}
