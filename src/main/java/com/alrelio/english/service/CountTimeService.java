/*
 * Bound service that shows a rest reminder toast each time a 40-minute countdown ends. Clients
 * bind, get the service through CountTimeBinder, and then call startCount or cancel. onFinish
 * starts the timer again, so the reminders repeat until cancel is called.
 */
package com.alrelio.english.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.alrelio.english.MyApplication;
import com.alrelio.english.utils.Toast;

/**
 * 计时器
 */

public class CountTimeService extends Service
{
    /**
     * 2400000 ms is 40 minutes, and the timer ticks every 1000 ms, though onTick does nothing.
     */
    private int TOTAL_TIME = 2400000;
    private int ONECE_TIME = 1000;

    //每40分钟提醒一次，提醒后重新计时
    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {

        }

        @Override
        public void onFinish()
        {
            Toast.showToastCustomize(MyApplication.thisContext, "你已学习了40分钟，注意劳逸结合");
            // Starting the timer again from onFinish makes the countdown loop, and in this code
            // only cancel ends the loop.
            countDownTimer.start();
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    /**
     * 想要交互
     * 返回对应数据
     */
    public class CountTimeBinder extends Binder
    {
        public CountTimeService getService()
        {
            return CountTimeService.this;
        }
    }

    /**
     * All clients that bind get this one binder instance.
     */
    private final IBinder mBinder = new CountTimeBinder();

    public void startCount()
    {
        if (countDownTimer != null)
            countDownTimer.start();
    }

    public void cancel()
    {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

}
