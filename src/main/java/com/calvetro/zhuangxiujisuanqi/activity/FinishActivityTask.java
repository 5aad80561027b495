/*
 * Runnable that finishes the activity reached through its SubmitResponseHandler, which posts it
 * 1300 ms after a reply.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

class FinishActivityTask implements Runnable {
    final SubmitResponseHandler handler;

    FinishActivityTask(SubmitResponseHandler h) {
        handler = h;
    }

    @Override
    public void run() {
        handler.activity.finish();
    }
}
