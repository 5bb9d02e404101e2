package com.alrelio.english.syncstudy.message;

/**
 * Posted when the user's union id has been stored.
 */
public class GetUnionIdMessage {
    private String unionId;

    public GetUnionIdMessage(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }
}
