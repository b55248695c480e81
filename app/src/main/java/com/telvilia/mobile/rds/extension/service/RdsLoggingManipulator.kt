/*
 * Changes exposure and click log values in place before they are recorded. Bypass does nothing.
 * plus chains two manipulators. plusService wraps a logging service so that manipulate runs on the
 * same object before each tracking call.
 */
package com.telvilia.mobile.rds.extension.service

interface RdsLoggingManipulator {

    /**
     * Exposure/Click 로그의 값을 수정한다. 인자로 전달받는 value 객체를 직접 manipulate 해야한다.
     */
    fun manipulate(value: Any?)

    object Bypass: RdsLoggingManipulator {
        override fun manipulate(value: Any?) { }
    }

    companion object {
        fun RdsLoggingManipulator.plus(other: RdsLoggingManipulator): RdsLoggingManipulator {
            return object: RdsLoggingManipulator {
                override fun manipulate(value: Any?) {
                    // The receiver runs first and other runs second, on the same object, so other
                    // sees the receiver's changes.
                    this@plus.manipulate(value)
                    other.manipulate(value)
                }
            }
        }

        fun RdsLoggingManipulator.plusService(other: RdsLoggingService): RdsLoggingService {
            return object: RdsLoggingService {
                override fun doClickTracking(value: Any?) {
                    // The value is changed before it is handed to the wrapped service, so that
                    // service records the changed value.
                    this@plusService.manipulate(value)
                    other.doClickTracking(value)
                }

                override fun doExposureTracking(value: Any?) {
                    this@plusService.manipulate(value)
                    other.doExposureTracking(value)
                }
            }
        }
    }
}
