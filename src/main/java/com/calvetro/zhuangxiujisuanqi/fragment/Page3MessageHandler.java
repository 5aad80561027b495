/*
 * Handles a JSON reply from the async HTTP library. A failure shows a toast asking the user to
 * check the network connection. A success stores the reply's msg and code on Page3Fragment and
 * shows msg in a dialog when it is non-empty.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交信息，返回的msg不为空时用msg弹出对话框
 */
class Page3MessageHandler extends JsonHttpResponseHandler {
    final Page3Fragment page3Fragment;

    Page3MessageHandler(Page3Fragment page3Fragment, String charset) {
        super(charset);
        this.page3Fragment = page3Fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(page3Fragment.getActivity(),
                "请检查是否联网", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Logs the whole reply at error level with an empty tag.
        Log.e("", response.toString());
        // msg is read on its own, so a reply without it, or without a usable code, shows no
        // message left from an earlier reply.
        page3Fragment.responseMsg = response.optString("msg");
        try {
            // A missing or non-integer code is only logged, and responseCode keeps its earlier
            // value.
            page3Fragment.responseCode = response.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (page3Fragment.responseMsg == null || page3Fragment.responseMsg.isEmpty()) {
            return;
        }
        page3Fragment.showMessageDialog(page3Fragment.responseMsg);
    }

}
