/*
 * Checks, starting 10 seconds after the service starts, whether an app-market process is running,
 * so that a rating task can be marked done. onStartCommand sends a delayed message, the handler
 * posts timer, and timer posts searchAppRunning, which does the check. A successful check posts a
 * RateEvent on EventBus and stops the service. A failed check schedules another try after 3
 * seconds, and the shared count stops the service after three failed checks.
 */
package com.alrelio.english.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.alrelio.english.MyApplication;
import com.alrelio.english.handler.RateEvent;
import com.alrelio.english.utils.AppMarket;
import com.alrelio.english.utils.Manager.DeviceManager;
import com.alrelio.english.utils.ProcessManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//监听服务，检测应用市场是否在运行以完成评论任务
public class AppStartListenService extends Service
{

    Context context;

    /**
     * Number of failed checks so far; rateSuccess sets it to 3 so that any later run stops instead
     * of checking again.
     */
    int count = 0;

    String userId = "";

    /**
     * The start id of the latest start request is passed to stopSelf(int), which stops the service
     * only if no newer start has arrived since.
     */
    int startId;
    List<String> list = new ArrayList<String>();


    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // Only what 0 is ever sent, by onStartCommand and by each retry, and each one leads to
            // a single check through timer.
            if (msg.what == 0)
            {
                Log.i("timer", ".");
                handler.post(timer);
            }

        }
    };

    //计时器
    Runnable timer = new Runnable()
    {
        @Override
        public void run()
        {
            handler.post(searchAppRunning);
        }
    };
    //搜索后台运行的app
    Runnable searchAppRunning = new Runnable()
    {
        @Override
        public void run()
        {
            list = ProcessManager.getRunningAppProcessName(context);

            Log.i("state", (MyApplication.getAppCount() == 0) + "");

            //最多检测3次，每次间隔3秒
            if (count < 3)
            {

                List<String> tigerApps = AppMarket.getAppMarketList();
                // This keeps only the running names that are also app markets, so a non-empty list
                // means a market is running.
                list.retainAll(tigerApps);
                if (list.size() > 0)
                {
                    rateSuccess();
                } else if (MyApplication.getAppCount() == 0)
                {
                    rateSuccess();
                } else
                {
                    // Checks run at about 10, 13 and 16 seconds with count 0, 1 and 2, and a run
                    // at about 19 seconds sees count 3 and stops.
                    count++;

                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessageDelayed(message, 3000);
                }
            } else
            {
                handler.removeCallbacks(timer);
                stopSelf(startId);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        //10秒后开始检测
        this.startId = startId;

        // When the intent is null, as on a sticky restart, the user id comes from DeviceManager
        // instead.
        if (intent != null)
        {
            userId = intent.getStringExtra("userId");
        } else
        {
            userId = DeviceManager.getInstance().getUserId();
        }
        Message message = new Message();
        message.what = 0;
        handler.sendMessageDelayed(message, 10 * 1000);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        stopSelf(startId);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        context = this;
    }

    /**
     * 发送eventbus 完成评论任务
     */
    private void rateSuccess()
    {
        count = 3;
        handler.removeCallbacks(timer);
        // Subscribers of the default bus receive RateEvent(1) before the service stops itself.
        EventBus.getDefault().post(new RateEvent(1));
        stopSelf(startId);
    }


}
