/*
 * Two query info kinds, each storing its name as a description string.
 */
package com.telvilia.mobile.domain.search.common;

public enum QueryInfoType {
    DEFAULT("DEFAULT"),
    LOCATION("LOCATION");

    private String description;

    QueryInfoType(String description) {
        this.description = description;
    }
}
