/*
 * Five map categories, each tied to a string id returned by getId; for example BLUE gives "2".
 */
package com.telvilia.mobile.common.dto.search.enums.map;

import androidx.annotation.Keep;

@Keep
public enum MapCategoryType {
    RED("1"),
    BLUE("2"),
    ORANGE("3"),
    GREEN("4"),
    BROWN("5");



  private String id;

  MapCategoryType(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

}
