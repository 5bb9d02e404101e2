/*
 * Requests a QR-code payment from the server off the UI thread, sending a fixed subjectId of 3
 * along with the order fields. On the UI thread, a non-empty reply is stored together with the
 * order number in AppStateManager, in the SVip slot when vipTYpe is 4 and in the Vip slot
 * otherwise. Success is then announced as QRCreateMessage(1, reply). An empty or missing reply
 * shows a toast and posts QRCreateMessage(2, ""). QROrderNo is written in doInBackground and read
 * in onPostExecute, and AsyncTask runs these two steps in that order.
 */
package com.alrelio.english.payment;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.qrpay.msg.QRCreateMessage;
import com.alrelio.english.utils.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class QRPaymentTask extends AsyncTask<PaymentRequest, Void, String> {

  private Activity context;
  /**
   * The value 4 equals PaymentUtil.ALL_VIP and selects the SVip storage slot; every other value
   * uses the Vip slot.
   */
  private int vipTYpe;
  private String QROrderNo;

  public QRPaymentTask(Activity cxt,int vipTYpe) {
    this.context = cxt;
    this.vipTYpe = vipTYpe;
  }

  @Override
  protected String doInBackground(PaymentRequest... pr) {
    PaymentRequest data = pr[0];
    String json = null;
    try {
      // The order number is recorded before the request, so it is set even when the post fails.
      QROrderNo = data.orderNo;
      JSONObject obj = new JSONObject();
      obj.put("channel", data.channel);
      obj.put("amount", data.amount);
      obj.put("subjectId", 3);
      obj.put("orderNo", data.orderNo);
      obj.put("content", data.content);
      obj.put("userId", data.userId);
      String resultOfPing = postJson("https://api.paper-app.example/junior/subjectOrder/QRPay", obj.toString());
      json = resultOfPing;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  protected void onPostExecute(String data) {
    // isEmpty covers both the null from a failed request and an empty body.
    if (TextUtils.isEmpty(data)) {
      Toast.show(context, "购买遇到问题，请重试");
      EventBus.getDefault().post(new QRCreateMessage(2,""));
    } else {
      if (!TextUtils.isEmpty(QROrderNo)) {
        if (vipTYpe == 4){
          AppStateManager.getInstance().setQrCodeInfoSVip(data, QROrderNo);
        }else {
          AppStateManager.getInstance().setQrCodeInfoVip(data, QROrderNo);
        }
        EventBus.getDefault().post(new QRCreateMessage(1,data));
      }else {
        Toast.show(context, "购买遇到问题，请重试");
      }
    }
  }

  private static String postJson(String url, String json) throws IOException {
    BufferedReader reader = null;
    HttpURLConnection connection = null;

    URL mURL = new URL(url);
    connection = (HttpURLConnection) mURL.openConnection();
    connection.setConnectTimeout(8000);
    connection.setReadTimeout(8000);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setDoOutput(true);
    connection.setDoInput(true);
    connection.getOutputStream().write(json.getBytes());
    // As in PaymentTask, only status 200 is read, and the lines of the body are joined without
    // line breaks.
    if (connection.getResponseCode() == 200) {
      InputStream submit = connection.getInputStream();
      reader = new BufferedReader(new InputStreamReader(submit, "utf-8"));
      StringBuilder r = new StringBuilder();
      for (String temp; (temp = reader.readLine()) != null; ) {
        r.append(temp);
      }
      return r.toString();
    } else {
      return null;
    }
  }
}
