/*
 * Defines channel codes and order types for payments, and builds order numbers from a type prefix,
 * part of the current time, random characters and the app's "UMENG_CHANNEL" metadata.
 */
package com.alrelio.english.payment;

import com.alrelio.english.MyApplication;
import com.alrelio.english.utils.StringRandom;
import com.alrelio.english.utils.Utils;

public class PaymentUtil {

  public static final String CHANNEL_WECHAT_QR = "wx_pub_qr";

  public static final String CHANNEL_WECHAT = "wx";

  public static final String CHANNEL_ALIPAY = "alipay";

  public static final int POINT_100 = 0;

  public static final int POINT_300 = 1;

  public static final int POINT_500 = 2;

  public static final int VIP = 3;

  public static final int ALL_VIP = 4;


  public static String getPayOrderId(int type) {
    long time = System.currentTimeMillis();
    String timet = time + "";
    // This drops the first six digits of the millisecond time, so a 13-digit value keeps its last
    // 7 digits.
    timet = timet.substring(6);
    String orderId = "";
    String channel = Utils.getMeteDate(MyApplication.instance.getContext(), "UMENG_CHANNEL");
    switch (type) {
      case POINT_100:
        orderId = "100";
        break;
      case POINT_300:
        orderId = "300";
        break;
      case POINT_500:
        orderId = "500";
        break;
      case VIP:
        orderId = "vip";
        break;
      case ALL_VIP:
        orderId = "j9vip";
        break;
    }
    // Only known order types get the time and random suffix
    if (type >= POINT_100 && type <= ALL_VIP) {
      String stringRandom = StringRandom.getStringRandom(5);
      orderId = orderId + timet + stringRandom.toLowerCase();
    }
    // For VIP with channel "abc", the result is "vip" + 7 digits + 5 lowercase random characters +
    // "engabc". An unknown type such as 9 gives just "engabc", and a null channel gives an id
    // ending in "eng".
    if (channel != null) {
      orderId = orderId + "eng" + channel;
    } else {
      orderId = orderId + "eng";
    }
    return orderId;
  }

}
