/*
 * Abstracts the RxJava schedulers used for computation, IO and UI work, plus a transformer that
 * applies them to any stream.
 */
package com.garneno.brushquestionhelper.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/**
 * Description:
 * 建议1：把Scheduler公开，提供对外接口，尽量不写变相接口来处理是否在某个线程
 * 建议2：提供Transformer对象，方便网络请求统一处理
 */

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler ui();
    
    <T> ObservableTransformer<T, T> applySchedulers();
}
