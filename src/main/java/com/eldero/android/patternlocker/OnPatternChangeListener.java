/*
 * Receives PatternLockerView's drawing events; every list handed over is a fresh copy of the hit
 * indices 0 to 8, in the order touched.
 */
package com.eldero.android.patternlocker;

import java.util.List;

/**
 * 手势图案绘制过程的回调：开始、经过的点变化、完成（手指抬起）与清除
 */
public interface OnPatternChangeListener {

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
