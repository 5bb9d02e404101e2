package com.alrelio.english.coupon.bean;

/**
 * Reply of GroupPurchase/query. Nothing reads a field of it.
 */
public class GroupPurchaseDataEntity {
}
