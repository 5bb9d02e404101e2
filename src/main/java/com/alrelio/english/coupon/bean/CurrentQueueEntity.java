package com.alrelio.english.coupon.bean;

/**
 * Reply of the GroupPurchase currentQueue/join/sponsor/upgrade calls. Nothing reads a field of it.
 */
public class CurrentQueueEntity {
}
