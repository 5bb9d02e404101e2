package com.alrelio.english.handler;

/**
 * 购买成功后用来标识
 */

public class BuyVipEvent {

}
