/*
 * Keeps the state of one carousel: a list of sections without duplicates, an id and a title, and
 * entries stored twice, as an id-to-name map and as an id list in the order they were added, so
 * the first added id can be read back.
 */
package com.telvilia.mobile.domain.cart.presentation.model;

import com.telvilia.mobile.domain.cart.dto.CarouselSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarouselManager {
    private final List<CarouselSection> sections;
    /**
     * Holds entry ids in insertion order, repeats included, which the map alone cannot give.
     */
    private final List<String> keys;
    private final Map<String, String> entries;
    private String sectionId;
    private String sectionTitle;

    public CarouselManager() {
        this.sections = new ArrayList();
        this.keys = new ArrayList();
        this.entries = new HashMap();
    }

    /**
     * Uses equals through contains, so a section already in the list is not added again.
     */
    public void addSection(CarouselSection carouseSection) {
        if (!this.sections.contains(carouseSection)) {
            this.sections.add(carouseSection);
        }
    }

    public void addEntry(String entryId, String entryName) {
        this.keys.add(entryId);
        this.entries.put(entryId, entryName);
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public String getSectionTitle() {
        return this.sectionTitle;
    }

    public String getEntry(String pos) {
        try {
            return this.entries.get(pos);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns an empty string instead of null when no entry was added.
     */
    public String getFirstKey() {
        if (this.keys.isEmpty()) {
            return "";
        }
        return this.keys.get(0);
    }

    public boolean hasSections() {
        return this.sections.size() > 0;
    }

    /**
     * Sets id and title to empty strings, not null, and empties the sections so hasSections
     * returns false.
     */
    public void clear() {
        this.sectionTitle = "";
        this.sectionId = "";
        this.sections.clear();
    }

    public void removeEntry(String pos) {
        try {
            this.keys.remove(pos);
            this.entries.remove(pos);
        } catch (Exception e) {
        }
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionTitle(String title) {
        this.sectionTitle = title;
    }
}
