/*
 * Handles the JSON reply that carries a usage count for the budget page. On success it copies code
 * and msg to the activity. When code is 0 it reads the count from data, shows it in totalnumtext
 * and saves it under "number" in the private preferences file "usenumber". Any other code shows
 * msg as a toast, and a failed request shows a network toast.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UsageCountHandler extends JsonHttpResponseHandler {
    final Page3BudgetPageActivity activity;

    UsageCountHandler(Page3BudgetPageActivity anActivity, String charset) {
        super(charset);
        activity = anActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The page's count label and stored number are not touched on failure.
        Toast.makeText(activity, "未能连接上网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        super.onSuccess(statusCode, headers, response);
        // A failed parse leaves the previous value in place.
        try {
            activity.responseCode = response.getInt("code");
            activity.responseMsg = response.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // responseCode is shared with SubmitResponseHandler on the same activity. If this reply
        // has no usable code, the test sees whatever value was last written there.
        if (activity.responseCode == 0) {

            try {
                // If data is missing or not an integer, the count, the label and the stored
                // preference all stay as they were.
                activity.usageCount = response.getInt("data");
                activity.totalnumtext.setText(String.valueOf(activity.usageCount));
                SharedPreferences mNumberPref = activity.getSharedPreferences("usenumber", Context.MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mNumberPref.edit();
                mEditor.putInt("number", activity.usageCount);
                // commit writes to storage synchronously on the calling thread before returning.
                mEditor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, activity.responseMsg, Toast.LENGTH_SHORT).show();
        }

    }
}
