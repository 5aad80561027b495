/*
 * Handles the JSON reply to a request made from the budget page. On success it stores msg and code
 * on the activity, shows msg through showMessage, and then posts FinishActivityTask to close the
 * page 1300 ms later. On failure it shows a toast asking the user to check the network.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.os.Handler;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler extends JsonHttpResponseHandler {
    final Page3BudgetPageActivity activity;

    SubmitResponseHandler(Page3BudgetPageActivity anActivity, String charset) {
        super(charset);
        activity = anActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(activity, "请检查是否联网", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        super.onSuccess(statusCode, headers, response);
        // msg is read on its own, so a reply without it, or without a usable code, shows no
        // message left from an earlier reply.
        activity.responseMsg = response.optString("msg");
        try {
            // If code is missing or not an integer, responseCode keeps the value an earlier reply
            // left on the activity.
            activity.responseCode = response.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.showMessage(activity.responseMsg);
        // The page closes whatever code the reply carried. The 1300 ms delay only keeps the
        // message on screen for a moment first.
        new Handler().postDelayed(new FinishActivityTask(this), 1300L);
    }
}
