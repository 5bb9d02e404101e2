package com.alrelio.english.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down that can be paused. onTick gets the time already run (ms), so total minus it is
 * what is left; onFinish gets the total. start() begins from zero, or goes on after stop();
 * stop() pauses and keeps the time already run; cancel() drops it. Callbacks run on the main
 * thread.
 */
public abstract class SnCountDownTimer {

    private final long millisInFuture;
    private final long countdownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Time run before the last start(). */
    private long elapsedBefore;
    /** Uptime of the last start(). */
    private long startTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long elapsed = elapsedBefore + SystemClock.uptimeMillis() - startTime;
            if (elapsed >= millisInFuture) {
                running = false;
                elapsedBefore = 0;
                onFinish(millisInFuture);
                return;
            }
            onTick(elapsed);
            long next = countdownInterval - (elapsed % countdownInterval);
            handler.postDelayed(this, Math.min(next, millisInFuture - elapsed));
        }
    };

    public SnCountDownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        elapsedBefore += SystemClock.uptimeMillis() - startTime;
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
        elapsedBefore = 0;
    }
}
