/*
 * Declares a handler that is given a position and a RecommendListener, can be started and stopped,
 * and is bound to an item list together with the BaseAdapter showing it.
 */
package com.telvilia.mobile.domain.recommendation.common.module;

import android.widget.BaseAdapter;

import com.telvilia.mobile.common.dto.ListItemEntity;

import java.util.List;

public interface RecommendHandler {
    void setPosition(int position);

    void setListener(RecommendListener listener);

    void start();

    void stop();

    void bindAdapter(List<ListItemEntity> dataList, BaseAdapter adapter);
}
