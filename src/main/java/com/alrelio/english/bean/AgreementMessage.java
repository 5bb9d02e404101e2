/*
 * Holds no state; its only member is a public no-argument constructor.
 */
package com.alrelio.english.bean;

public class AgreementMessage {
    public AgreementMessage() {
    }
}
