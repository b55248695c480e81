/*
 * Base RecyclerView adapter for carousels; subclasses receive items as a raw, untyped List with a
 * Context and must cast each element themselves.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MlpGenericCarouselViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setItems(List items, Context context);
}
