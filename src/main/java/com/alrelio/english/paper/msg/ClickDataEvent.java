package com.alrelio.english.paper.msg;

/**
 * A document page was selected: its position, the tab it is in (1 chosen, 2 more) and the
 * document's id.
 */
public class ClickDataEvent {
    private int pos;
    private int type;
    private String documentId;

    public ClickDataEvent(int pos, int type, String documentId) {
        this.pos = pos;
        this.type = type;
        this.documentId = documentId;
    }

    public int getPos() {
        return pos;
    }

    public int getType() {
        return type;
    }

    public String getDocumentId() {
        return documentId;
    }
}
