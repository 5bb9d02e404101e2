package com.alrelio.english.handler;

/**
 * 通知loading消失
 */

public class LoadingDismissEvent {
}
