/*
 * Posts a payment order to the server off the UI thread and, on the UI thread, hands the server's
 * reply to Ping++ to start payment. doInBackground turns the first PaymentRequest into a JSON body
 * and sends it through postJson. Any exception or non-200 status produces null, which
 * onPostExecute turns into a retry toast.
 */
package com.alrelio.english.payment;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.alrelio.english.utils.Toast;
import com.pingplusplus.android.Pingpp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PaymentTask extends AsyncTask<PaymentRequest, Void, String> {

  private Activity context;

  public PaymentTask(Activity cxt) {
    this.context = cxt;
  }

  @Override
  protected String doInBackground(PaymentRequest... pr) {
    // Only the first request is used; executing with no arguments throws
    // ArrayIndexOutOfBoundsException here.
    PaymentRequest data = pr[0];
    String json = null;
    try {
      JSONObject obj = new JSONObject();
      obj.put("channel", data.channel);
      obj.put("amount", data.amount);
      obj.put("orderNo", data.orderNo);
      obj.put("content", data.content);
      obj.put("userId", data.userId);
      String resultOfPing = postJson("https://api.paper-app.example/junior/paymentRequest/JuniorEnglish", obj.toString());
      json = resultOfPing;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  protected void onPostExecute(String data) {
    if (data == null) {
      Toast.show(context, "购买遇到问题，请重试");
    } else {
      // The whole response body is passed on unparsed as the charge data.
      Pingpp.createPayment(context, data);
    }
  }

  private static String postJson(String url, String json) throws IOException {
    BufferedReader reader = null;
    HttpURLConnection connection = null;

    URL mURL = new URL(url);
    connection = (HttpURLConnection) mURL.openConnection();
    // The connect and read steps each have their own 8-second limit.
    connection.setConnectTimeout(8000);
    connection.setReadTimeout(8000);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setDoOutput(true);
    connection.setDoInput(true);
    connection.getOutputStream().write(json.getBytes());
    // Only status 200 is read; any other code, including other 2xx codes, returns null.
    if (connection.getResponseCode() == 200) {
      InputStream submit = connection.getInputStream();
      reader = new BufferedReader(new InputStreamReader(submit, "utf-8"));
      StringBuilder r = new StringBuilder();
      // readLine strips line breaks, so a multi-line body comes back joined into one line.
      for (String temp; (temp = reader.readLine()) != null; ) {
        r.append(temp);
      }
      return r.toString();
    } else {
      return null;
    }
  }
}
