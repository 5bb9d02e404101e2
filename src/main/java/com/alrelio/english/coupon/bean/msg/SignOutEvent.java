/*
 * Empty marker message whose type alone is the signal; it carries no data.
 */
package com.alrelio.english.coupon.bean.msg;

public class SignOutEvent {
}
