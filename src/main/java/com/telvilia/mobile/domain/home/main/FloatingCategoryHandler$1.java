/*
 * A Runnable that, when run, scrolls the handler's list view so that item position sits offset
 * pixels below the top edge.
 */
package com.telvilia.mobile.domain.home.main;

class FloatingCategoryHandler$1 implements Runnable {
    FloatingCategoryHandler handler;
    int offset, position;

    @Override
    public void run() {
        handler.listView.setSelectionFromTop(position, offset);
    }
}
