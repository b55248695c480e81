/*
 * Autocomplete entry that also exposes its keyword text through getKeyword.
 */
package com.telvilia.mobile.common.dto.search.enums;

public interface Keyword extends AutoComplete {

  String getKeyword();

}
