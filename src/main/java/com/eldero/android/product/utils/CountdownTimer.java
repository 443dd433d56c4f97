/*
 * Wraps an Rx interval in a countdown Observable whose values arrive on the Android main thread.
 */
package com.eldero.android.product.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Counts down in seconds on the main thread: start(60) gives 59, 58, ... 0, then completes. */
public class CountdownTimer {

    private CountdownTimer() {
    }

    public static Observable<Integer> start(int seconds) {
        // Negative seconds count as 0, which takes no ticks and completes at once.
        int count = Math.max(seconds, 0);
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(count)
                .map(tick -> count - 1 - tick.intValue());
    }
}
