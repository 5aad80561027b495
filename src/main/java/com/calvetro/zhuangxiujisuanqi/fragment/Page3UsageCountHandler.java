/*
 * Handles the JSON reply that carries a usage count. On failure it shows a toast saying the
 * network could not be reached. On success, code 0 means the integer in data is shown in
 * totalNumText and saved under key "number" in the private preferences file "usenumber"; any other
 * code shows the reply's msg in a toast.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取使用次数，返回值先通过code判断是否成功，再从data拿到数据并显示到totalNumText中
 */
class Page3UsageCountHandler extends JsonHttpResponseHandler {
    final Page3Fragment page3Fragment;

    Page3UsageCountHandler(Page3Fragment page3Fragment, String charset){
        super(charset);
        this.page3Fragment = page3Fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(page3Fragment.getActivity(),
                "未能连接上网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // code and msg share one try, so a missing code leaves both fields with their earlier
            // values, and the check below then tests the old code.
            page3Fragment.responseCode = response.getInt("code");
            page3Fragment.responseMsg = response.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (page3Fragment.responseCode == 0) {
            try {
                page3Fragment.usageCount = response.getInt("data");
                // Appending "" makes a String; setText with a bare int would look it up as a
                // string resource id.
                page3Fragment.totalNumText.setText(page3Fragment.usageCount+"");
                SharedPreferences uCount_shared = page3Fragment.getActivity().getSharedPreferences("usenumber", Context.MODE_PRIVATE);
                SharedPreferences.Editor uCount_editor = uCount_shared.edit();
                uCount_editor.putInt("number", page3Fragment.usageCount);
                // commit writes the preference synchronously before returning.
                uCount_editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(page3Fragment.getActivity(),
                    page3Fragment.responseMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
