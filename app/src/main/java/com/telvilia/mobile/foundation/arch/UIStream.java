/*
 * Joins Publisher and Subscriber, so one object both accepts values and streams them.
 */
package com.telvilia.mobile.foundation.arch;

public interface UIStream<T> extends Publisher<T>, Subscriber<T> {

}
