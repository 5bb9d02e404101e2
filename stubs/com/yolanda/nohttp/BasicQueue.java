/*
 * Part of the NoHttp stand-in (NoHttp is not served here): a queue that runs its requests on a
 * fixed number of worker threads, higher priority first and otherwise in the order added, and
 * cancels them by sign.
 */
package com.yolanda.nohttp;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BasicQueue {

    private final ThreadPoolExecutor executor;
    private final Set<Task> tasks = ConcurrentHashMap.newKeySet();
    private final AtomicLong sequence = new AtomicLong();

    protected BasicQueue(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), r -> {
                    Thread t = new Thread(r, "NoHttp-queue");
                    t.setDaemon(true);
                    return t;
                });
    }

    protected void enqueue(Task task) {
        tasks.add(task);
        executor.execute(task);
    }

    public void cancelBySign(Object sign) {
        for (Task task : tasks) {
            if (Objects.equals(sign, task.request.getCancelSign())) {
                cancel(task);
            }
        }
    }

    public void cancelAll() {
        for (Task task : tasks) {
            cancel(task);
        }
    }

    private void cancel(Task task) {
        if (task.request.isCanceled()) {
            return;
        }
        task.request.cancel();
        if (executor.remove(task)) {
            tasks.remove(task);
            task.canceled();
        }
    }

    protected abstract class Task implements Runnable, Comparable<Task> {

        protected final int what;
        protected final BasicRequest request;
        private final long order = sequence.incrementAndGet();
        private final AtomicBoolean canceledReported = new AtomicBoolean();

        protected Task(int what, BasicRequest request) {
            this.what = what;
            this.request = request;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.getPriority().compareTo(request.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }

        @Override
        public final void run() {
            try {
                if (request.isCanceled()) {
                    canceled();
                } else {
                    work();
                }
            } finally {
                tasks.remove(this);
            }
        }

        /** Reports the cancellation once, however it was noticed. */
        protected final void canceled() {
            if (canceledReported.compareAndSet(false, true)) {
                onCanceled();
            }
        }

        protected abstract void work();

        protected abstract void onCanceled();
    }
}
