package com.alvotia.internal;

import java.util.List;

public final class RecordData {
    public List entries;
    public NamedEntity source;
    public Integer count;
    public String label;
    public Long timestamp;
    public Boolean enabled;
    public String name;
    public TaggedEnum state;
}
