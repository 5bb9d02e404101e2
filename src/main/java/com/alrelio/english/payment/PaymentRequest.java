/*
 * Holds one payment order. The fields are package-private so that the payment tasks here can read
 * them directly when building the request body.
 */
package com.alrelio.english.payment;

public class PaymentRequest {

  String channel;
  int amount;
  String orderNo;
  boolean livemode;
  String content;
  String userId;

  public PaymentRequest(String channel, int amount, String orderNo, boolean livemode,String content,String userId) {
    this.channel = channel;
    this.amount = amount;
    this.orderNo = orderNo;
    this.livemode = livemode;
    this.content = content;
    this.userId = userId;
  }
}
