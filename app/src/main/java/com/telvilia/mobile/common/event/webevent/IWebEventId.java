package com.telvilia.mobile.common.event.webevent;

import android.os.Parcelable;

/**
 * Web Event 를 받는 Container 를 구분하는 ID
 * Parcel 에 저장하여 전달할 수 있다.
 *
 */
public interface IWebEventId extends Parcelable {
}
