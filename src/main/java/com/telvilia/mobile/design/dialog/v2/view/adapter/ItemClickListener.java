/*
 * Callback interface with one method that receives the int position of a clicked item.
 */
package com.telvilia.mobile.design.dialog.v2.view.adapter;

public interface ItemClickListener {

   void onItemClick(int position);
}
