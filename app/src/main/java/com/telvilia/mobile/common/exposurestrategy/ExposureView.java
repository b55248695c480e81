/*
 * Declares how a view shows or hides data of type T and reacts to an exposure error.
 */
package com.telvilia.mobile.common.exposurestrategy;

public interface ExposureView<T> {
    void show(T data);
    void hide(T data);
    boolean onExposureError(T data);

    final class DefaultImpls {
        /**
         * The default error handler ignores both arguments and always returns false.
         */
        public static <T> boolean onExposureError(ExposureView exposureView, T data) {
            return false;
        }
    }
}
