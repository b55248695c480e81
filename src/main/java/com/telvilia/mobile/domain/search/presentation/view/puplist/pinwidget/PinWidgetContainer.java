package com.telvilia.mobile.domain.search.presentation.view.puplist.pinwidget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Pin widget container interface for search results.
 */
public interface PinWidgetContainer {
    
    /**
     * Updates the widget list with new data.
     * 
     * @param widgets List of pin widgets to display
     */
    void updateWidgetList(@NotNull List<? extends CommonListEntity> widgets);
    
    /**
     * Updates the text tab selected position.
     * 
     * @param selectedTabId Selected tab ID
     */
    void updateTextTabSelectedPosition(@NotNull String selectedTabId);
    
    /**
     * Clears all widgets from the container.
     */
    void clear();
    
    /**
     * Adds a scroll listener to the widget container.
     * 
     * @param listener Scroll listener to add
     */
    void addOnScrollListener(@NotNull RecyclerView.OnScrollListener listener);
    
    /**
     * Returns the view object for the container.
     * 
     * @return View object
     */
    @NotNull
    View asView();
}
