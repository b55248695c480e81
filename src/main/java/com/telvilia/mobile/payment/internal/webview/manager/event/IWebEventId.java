/*
 * Marker type with no members of its own. Extending Parcelable lets event IDs be written to a
 * Parcel, for example inside a Bundle or Intent.
 */
package com.telvilia.mobile.payment.internal.webview.manager.event;

import android.os.Parcelable;

public interface IWebEventId extends Parcelable {
}
