/*
 * Holds a ListView that a Runnable in this package scrolls, along with a nested listener interface
 * that declares no methods.
 */
package com.telvilia.mobile.domain.home.main;

import android.widget.ListView;

public class FloatingCategoryHandler {

    public interface FloatingCategoryListener{}

    ListView listView;

}
