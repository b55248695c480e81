/*
 * Contract for panorama items: take data alone, or bind it with model, position and breadcrumb.
 */
package com.telvilia.mobile.commonui.widget.list.viewholder;

public interface IPanoramaViewHolder<E> {

    void setData(final E item);

    void bindPanoramaItem(final E model, final E data, final int position, final String breadCrumb);
}
