package com.alrelio.english.handler;

/**
 * 同意用户协议和隐私
 */

public class AgreementEvent {
}
