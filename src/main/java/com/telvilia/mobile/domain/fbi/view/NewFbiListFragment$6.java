/*
 * Cart state proxy for the fragment that keeps no state of its own: getCartState returns null for
 * any vendor item id, and observeCartState returns Flowable.v() without using the id.
 */
package com.telvilia.mobile.domain.fbi.view;

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy;

import io.reactivex.rxjava3.core.Flowable;

class NewFbiListFragment$6 implements CartStateProxy {
  final /* synthetic */ NewFbiListFragment this$0;
  
  NewFbiListFragment$6(NewFbiListFragment this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public Flowable<ListAddToCartVO> observeCartState(String vendorItemId) { return Flowable.v(); }
  
  @Override
  public ListAddToCartVO getCartState(String vendorItemId) { return null; }
}
