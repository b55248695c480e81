/*
 * Generic callback that receives the clicked item of type T.
 */
package com.telvilia.mobile.domain.travel.common.widget;

public interface OnCommonClickListener<T> {
    void onClick(T t);
}
