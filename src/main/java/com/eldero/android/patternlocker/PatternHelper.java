/*
 * Keeps the state of one setting or checking session across calls: tmpPwd holds the first drawing
 * while setting, times counts failed checks, and each validate call rewrites message, isOk and
 * isFinish for the caller to read right after it. The failure count is never reset, so a caller
 * makes one instance per screen.
 */
package com.eldero.android.patternlocker;

import android.text.TextUtils;

import com.eldero.android.complat.SPUtils;

import java.util.List;

/**
 * 手势密码设置与校验：设置时需连续两次绘制相同图案（至少连接 4 个点）并保存；校验时与保存的图案比较，最多可错 5 次。
 */
public class PatternHelper {

    public static final int MIN_SIZE = 4;
    public static final int MAX_TIMES = 5;
    private static final String GESTURE_PWD_KEY = "gesture_pwd_key";

    private String message;
    private String tmpPwd;
    private int times;
    private boolean isFinish;
    private boolean isOk;

    /**
     * Setting takes two drawings: with tmpPwd empty the drawing is kept, e.g. [0,1,2,5] as "0125";
     * the next drawing is saved if it matches, and a mismatch or a short drawing clears tmpPwd so
     * the next drawing starts over.
     */
    public void validateForSetting(List<Integer> hitIndexList) {
        isFinish = false;
        isOk = false;
        if (hitIndexList == null || hitIndexList.size() < MIN_SIZE) {
            tmpPwd = null;
            message = "至少连接" + MIN_SIZE + "个点，请重新绘制";
            return;
        }
        if (TextUtils.isEmpty(tmpPwd)) {
            tmpPwd = convert2String(hitIndexList);
            message = "请再次绘制解锁图案";
            isOk = true;
            return;
        }
        if (tmpPwd.equals(convert2String(hitIndexList))) {
            message = "设置成功";
            SPUtils.init().put(GESTURE_PWD_KEY, tmpPwd);
            isOk = true;
            isFinish = true;
        } else {
            tmpPwd = null;
            message = "与上次绘制不一致，请重新绘制";
        }
    }

    public void validateForChecking(List<Integer> hitIndexList) {
        isOk = false;
        String stored = SPUtils.init().getString(GESTURE_PWD_KEY, "");
        if (hitIndexList != null && hitIndexList.size() >= MIN_SIZE && !TextUtils.isEmpty(stored)
                && stored.equals(convert2String(hitIndexList))) {
            message = "解锁成功";
            isOk = true;
            isFinish = true;
            return;
        }
        // A short drawing, a missing stored pattern and a mismatch all count as failures; with
        // times at 2 the message offers 3 more chances, and the fifth failure sets isFinish.
        times++;
        isFinish = times >= MAX_TIMES;
        message = isFinish ? "密码错误次数过多" : "密码错误，还剩" + (MAX_TIMES - times) + "次机会";
    }

    /** 是否已保存过手势密码 */
    public static boolean hasPattern() {
        return !TextUtils.isEmpty(SPUtils.init().getString(GESTURE_PWD_KEY, ""));
    }

    public String getMessage() {
        return message;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isOk() {
        return isOk;
    }

    /**
     * Indices from PatternLockerView run from 0 to 8, one digit each, so [1,2,3,4] becomes "1234"
     * and no two lists give the same string.
     */
    private static String convert2String(List<Integer> hitIndexList) {
        StringBuilder builder = new StringBuilder();
        for (Integer index : hitIndexList) {
            builder.append(index);
        }
        return builder.toString();
    }
}
