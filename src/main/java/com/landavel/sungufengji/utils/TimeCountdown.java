package com.landavel.sungufengji.utils;

import android.os.CountDownTimer;

/**
 * Second-by-second countdowns of the activity screens and lists. Times are Unix seconds (as the
 * server sends them); the text arrives through ICountDown once a second until the end. Each call
 * returns its running timer (null when the time is already over), for the caller to cancel when
 * its row is bound again or its screen goes.
 */
public class TimeCountdown {

    public interface ICountDown {
        void getCountDown(String countDown);
    }

    /**
     * Countdown to the end time as "day,hour,minute,second" (two-digit fields), e.g. "01,02,03,04";
     * "00,00,00,00" once it is over.
     */
    public static CountDownTimer getKanCountDown(long endSeconds, final ICountDown iCountDown) {
        long left = endSeconds * 1000 - System.currentTimeMillis();
        if (left <= 0) {
            iCountDown.getCountDown(fields(0));
            return null;
        }
        return new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                iCountDown.getCountDown(fields(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                iCountDown.getCountDown(fields(0));
            }
        }.start();
    }

    /**
     * Text for an activity running from start to end: "距开始 …" before it starts, "距结束 …"
     * while it runs (e.g. "距结束 1天02:03:04"), "已结束" after it.
     */
    public static CountDownTimer getCountdown(String startTime, String endTime, final ICountDown iCountDown) {
        final long start = seconds(startTime) * 1000;
        final long end = seconds(endTime) * 1000;
        long now = System.currentTimeMillis();
        if (now >= end) {
            iCountDown.getCountDown("已结束");
            return null;
        }
        return new CountDownTimer(end - now, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long current = System.currentTimeMillis();
                if (current < start) {
                    iCountDown.getCountDown("距开始 " + text(start - current));
                } else {
                    iCountDown.getCountDown("距结束 " + text(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                iCountDown.getCountDown("已结束");
            }
        }.start();
    }

    private static long seconds(String time) {
        try {
            return Long.parseLong(time.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String fields(long millis) {
        long s = millis / 1000;
        return String.format("%02d,%02d,%02d,%02d", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60);
    }

    private static String text(long millis) {
        long s = millis / 1000;
        String time = String.format("%02d:%02d:%02d", s % 86400 / 3600, s % 3600 / 60, s % 60);
        return s >= 86400 ? (s / 86400) + "天" + time : time;
    }
}
