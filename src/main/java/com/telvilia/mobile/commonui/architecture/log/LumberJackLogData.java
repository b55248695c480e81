/*
 * Carries the inputs of one schema log event: either a list entity with its position or a schema
 * builder, plus string extras and the shared domain log data. The two private constructors,
 * reached through of and ofBuilder, leave the other source null.
 */
package com.telvilia.mobile.commonui.architecture.log;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;

import java.util.HashMap;
import java.util.Map;

public class LumberJackLogData {
    private CommonListEntity entity;
    /**
     * Stays -1 when the object is built with ofBuilder.
     */
    private int position = -1;
    private SchemaModelBuilder schemaBuilder;
    private Map extras = new HashMap();
    private DomainLogData domainLogData;

    private LumberJackLogData(SchemaModelBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }

    private LumberJackLogData(CommonListEntity entity, int position) {
        this.entity = entity;
        this.position = position;
    }

    public static LumberJackLogData of(CommonListEntity entity, int position) {
        return new LumberJackLogData(entity, position);
    }

    public static LumberJackLogData ofBuilder(SchemaModelBuilder builder) {
        return new LumberJackLogData(builder);
    }

    public int getPosition() {
        return position;
    }

    public DomainLogData getDomainLogData() {
        return domainLogData;
    }

    public CommonListEntity getEntity() {
        return entity;
    }

    public String getExtra(String key) {
        // A missing or null value yields an empty string; a non-String value throws
        // ClassCastException.
        String value = (String) extras.get(key);

        return value == null ? "" : value;
    }

    /**
     * Returns the live map, so changes made by a caller alter this object's extras.
     */
    public Map getExtras() {
        return extras;
    }

    public SchemaModelBuilder getSchemaBuilder() {
        return schemaBuilder;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setDomainLogData(DomainLogData domainLogData) {
        this.domainLogData = domainLogData;
    }
}
