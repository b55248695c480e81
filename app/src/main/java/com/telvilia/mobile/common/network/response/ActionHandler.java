/*
 * Takes an ActionVO of any type parameter and returns a boolean telling the caller whether it
 * handled that action.
 */
package com.telvilia.mobile.common.network.response;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;

import org.jetbrains.annotations.NotNull;

public interface ActionHandler {
    boolean handle(@NotNull ActionVO<?> actionVO);
}
