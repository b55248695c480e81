/*
 * Callbacks the image detail presenter uses to hand its screen the image urls, the captions and
 * the selected index.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelDetailPageImageDetailView extends MvpView {
    void bindView(List<String> imageUrls, int position);
    void updateDescriptions(List<String> descriptions, int position);
}
