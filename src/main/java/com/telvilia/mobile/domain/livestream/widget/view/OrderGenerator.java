/*
 * A contract that assigns an order number to a FlagView and lets a flag be removed again.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import org.jetbrains.annotations.NotNull;

public interface OrderGenerator {
   int getOrder(@NotNull FlagView flagView);

   void removeFlag(@NotNull FlagView flagView);
}
