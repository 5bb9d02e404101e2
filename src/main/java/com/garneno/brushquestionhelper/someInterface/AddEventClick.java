package com.garneno.brushquestionhelper.someInterface;

/**
 * An analytics event for the app to record: the event id and, if any, its type value.
 */
public class AddEventClick {
    private String id;
    public String type;

    public AddEventClick(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
