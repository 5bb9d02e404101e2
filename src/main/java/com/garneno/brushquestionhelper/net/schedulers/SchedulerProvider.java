/*
 * Supplies RxJava schedulers through one lazily created instance. It also offers a transformer
 * that moves a stream's subscription work to the io() pool and its delivery to the Android main
 * thread.
 */
package com.garneno.brushquestionhelper.net.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on io() and deliver on the main thread.
 */
public class SchedulerProvider implements BaseSchedulerProvider {
    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }

    /**
     * Making the whole method synchronized stops two threads from each creating an instance, and
     * the private constructor leaves this as the only way to get one.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // subscribeOn moves the source's work wherever it sits in the chain, while
                // observeOn switches only what follows it, so operators added after compose() also
                // run on the main thread.
                return observable.subscribeOn(io()).observeOn(ui());
            }
        };
    }
}
