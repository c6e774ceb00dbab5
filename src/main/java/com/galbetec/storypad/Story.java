/*
 * Holds one story document's fields for Firestore's toObject mapping, which needs the empty
 * constructor, and for the list and viewers that read them through getters.
 */
package com.galbetec.storypad;

public class Story {
    private String code;
    private String pad;
    private String mode;
    private String source;
    private String title;
    private String access;

    public Story(){}

    public Story(String code, String pad, String mode, String source,String title, String access) {
        this.code = code;
        this.pad = pad;
        this.mode = mode;
        this.source = source;
        this.title = title;
        this.access = access;
    }

    public String getCode() {
        return code;
    }
    public String getPad() {
        return pad;
    }
    public String getMode(){ return mode; };
    public String getSource() { return source; }
    public String getTitle() {
        // A null title reads as a fixed placeholder; ViewStoryActivity compares against this exact
        // text, so the two strings must stay equal.
        return title==null?"No Title For This Story":title;
    }

    public String getAccess() {
        return access;
    }
}
