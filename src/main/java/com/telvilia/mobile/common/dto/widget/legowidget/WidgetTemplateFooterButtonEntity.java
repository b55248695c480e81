/*
 * Lego widget entity for a template footer that also keeps a mutable state map keyed by StateKey,
 * as EntityState requires.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.product.TemplateFooterVO;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetTemplateFooterButtonEntity extends DefaultLegoWidgetEntity<TemplateFooterVO> implements EntityState {
  @Nullable
  private Map<StateKey, Object> stateMap;
  
  // Created lazily on first access
  @Override
  @NotNull
  public Map<StateKey, Object> getStateMap() {
    Map<StateKey, Object> stateMap1 = this.stateMap;
    // After the first call, the same LinkedHashMap is returned each time, so writes persist and
    // keep insertion order.
    if (stateMap1 == null) {
      stateMap1 = new LinkedHashMap<StateKey, Object>();
      this.stateMap = stateMap1;
    } 
    return stateMap1;
  }
}
