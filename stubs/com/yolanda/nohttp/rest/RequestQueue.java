/*
 * Stand-in for NoHttp's request queue (NoHttp is not served here): runs requests on its worker
 * threads and hands each answer to the listener on the main thread. A cancelled request gets no
 * further calls.
 */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicQueue;
import com.yolanda.nohttp.BasicRequest;

public class RequestQueue extends BasicQueue {

    public RequestQueue(int threadPoolSize) {
        super(threadPoolSize);
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        Request<T> call = request;
        enqueue(new Task(what, request) {
            @Override
            protected void work() {
                deliver(request, () -> listener.onStart(what));
                Response<T> response = call.run();
                deliver(request, () -> {
                    if (response.getHeaders() != null && response.getException() == null) {
                        listener.onSucceed(what, response);
                    } else {
                        listener.onFailed(what, response);
                    }
                    listener.onFinish(what);
                });
            }

            @Override
            protected void onCanceled() {
            }
        });
    }

    private static void deliver(BasicRequest request, Runnable callback) {
        BasicRequest.postToMain(() -> {
            if (!request.isCanceled()) {
                callback.run();
            }
        });
    }
}
