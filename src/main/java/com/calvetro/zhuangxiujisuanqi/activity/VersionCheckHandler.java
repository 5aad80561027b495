/*
 * Handles the update-check reply for the settings page. On success it stores code, msg and data on
 * the activity. For code 0 it reads url and versionCode from data and shows the update dialog when
 * that versionCode is above the installed one, or a "no new version yet" toast otherwise. Any
 * other code shows msg as a toast, and a failed request shows a network toast.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckHandler extends JsonHttpResponseHandler {
    final SettingActivity activity;

    VersionCheckHandler(SettingActivity anActivity, String charset) {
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
        // A missing field stops the reads at that point, so fields read before it take the new
        // values and later ones keep the old.
        try {
            activity.responseCode = response.getInt("code");
            activity.responseMessage = response.getString("msg");
            activity.updateData = response.getJSONObject("data");
        } catch (JSONException e) {
        }

        if (activity.responseCode == 0) {
            try {
                String mUrl = activity.updateData.getString("url");
                int mVersionCode = activity.updateData.getInt("versionCode");
                // For example, a server versionCode of 5 against an installed 4 opens the dialog,
                // while an equal 4 shows the toast.
                if (mVersionCode > activity.getVersionCode()) {
                    activity.showUpdateDialog(mUrl);
                } else {
                    Toast.makeText(activity, "还没有新版本哦，敬请期待", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException errors) {
                // A missing url or versionCode only logs the error, and no dialog or toast
                // appears.
                Log.e("errorMessage", errors.getMessage());
            }
        } else {
            Toast.makeText(activity, activity.responseMessage, Toast.LENGTH_SHORT).show();
        }

    }
}
