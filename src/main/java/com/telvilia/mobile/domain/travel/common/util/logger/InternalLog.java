/*
 * Reports a caught exception or throwable, tagged with the class where it arose.
 */
package com.telvilia.mobile.domain.travel.common.util.logger;

public interface InternalLog {
    void log(Class clazz, Exception e);

    void log(Class clazz, Throwable e);
}
