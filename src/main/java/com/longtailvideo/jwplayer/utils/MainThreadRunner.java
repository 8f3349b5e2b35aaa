package com.longtailvideo.jwplayer.utils;

import android.os.Handler;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class MainThreadRunner<T> {

    private Handler handler;
    private Action<T> action;

    public MainThreadRunner(Handler handler, Action<T> action) {
        this.handler = handler;
        this.action = action;

    }

    /**
     * Runs the action on the handler and waits until it finishes executing.
     */
    public final T executeOnHandler() {
        // The list carries the result out of the lambda, since captured locals must be effectively
        // final.
        List<T> result = new LinkedList<>();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        this.handler.post(() -> {
            result.add(action.execute());
            countDownLatch.countDown();
        });
        boolean interrupted = false;
        while (true) {
            try {
                // Blocks the calling thread until the handler runs the action; calling this on the
                // handler's own thread would deadlock.
                countDownLatch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // Both fields are cleared, so an instance can be executed only once; a second call throws
        // NullPointerException.
        this.action = null;
        this.handler = null;
        // The latch has been released, so the action has run and the list holds its result.
        return result.get(0);
    }

    public interface Action<T> {

        T execute();
    }
}
