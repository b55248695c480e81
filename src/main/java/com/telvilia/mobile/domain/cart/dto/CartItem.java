/*
 * A package-private class with no members that marks a value object through the VO interface.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.foundation.dto.VO;

class CartItem implements VO {
}
