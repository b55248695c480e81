/*
 * Marker type for header views; it declares no members.
 */
package com.telvilia.mobile.domain.home.main.widget.header;

public interface IHeaderView {
}
