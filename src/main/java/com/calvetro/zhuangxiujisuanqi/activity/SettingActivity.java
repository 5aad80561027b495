/*
 * Settings screen with a back arrow, a version label and two rows: one opens this app's store
 * listing and the other asks the update service for a newer build. The update check posts a signed
 * form and hands the reply to VersionCheckHandler, which stores updateData, responseCode and
 * responseMessage here. The handler then calls back into getVersionCode and showUpdateDialog, and
 * that dialog's positive button reaches openUrl through OpenUrlListener.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.cost.Md5Signer;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class SettingActivity extends Activity implements View.OnClickListener {

    private RelativeLayout settingBar;
    private ImageView backButton;
    private TextView titleText;
    private TextView barButtonText;
    private RelativeLayout rateButton;
    private RelativeLayout updateButton;
    private TextView versionText;
    /**
     * Written and read by VersionCheckHandler, and they hold whatever the latest update reply
     * managed to set.
     */
    JSONObject updateData;
    int responseCode;
    String responseMessage;

    /**
     * The back arrow and title are looked up inside the included bar layout, while the other views
     * are found from the whole page.
     */
    private void initViews() {
        settingBar = findViewById(R.id.setting_bar);
        backButton =  settingBar.findViewById(R.id.barbackbtn);
        titleText =  settingBar.findViewById(R.id.bartitletext);
        barButtonText = findViewById(R.id.barbtntext);
        versionText = findViewById(R.id.settingversiontext);
        titleText.setText("设置");
        barButtonText.setText("");
        rateButton = findViewById(R.id.setting_btn1);
        updateButton = findViewById(R.id.setting_btn2);
    }

    /**
     * The positive button opens anUrl through OpenUrlListener, and the negative button only closes
     * the dialog.
     */
    final void showUpdateDialog(String anUrl) {
        AlertDialog.Builder mUpdateDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        mUpdateDialog.setTitle("检测到更新！");
        mUpdateDialog.setMessage("是否立即更新？");
        mUpdateDialog.setPositiveButton("确定", new OpenUrlListener(this, anUrl)).
                setNegativeButton("取消", new SettingDialogDismissListener(this));
        AlertDialog mDialog = mUpdateDialog.create();
        mDialog.show();
    }

    /**
     * If the package lookup fails, the stack trace is printed and the version label keeps its
     * layout text, while the click listeners are already set.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        try {
            versionText.setText(getVersionName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    final void openUrl(String anUrl) {
        Intent mGoUrlIntent = new Intent();
        mGoUrlIntent.setAction(Intent.ACTION_VIEW);
        Uri mUrlReturn = Uri.parse(anUrl);
        mGoUrlIntent.setData(mUrlReturn);
        startActivity(mGoUrlIntent);
    }

    private void openMarket() {
        String mMarketUrl = "market://details?id=" + getPackageName();
        Intent mMarketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mMarketUrl));
        mMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A device with no app store has nothing to open the listing with.
        try {
            // The prefix is 20 characters, so the listing opens only when the package name adds at
            // least two more.
            if (mMarketUrl.length() > 21)
                startActivity(mMarketIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs the single pair type=2 with the shared key, posts type and sign as a form, and passes
     * the reply to VersionCheckHandler, decoded as UTF-8. If signing throws IOException, type is
     * already in params, so the request goes out without sign.
     */
    private void checkUpdate() {
        AsyncHttpClient client = new AsyncHttpClient(); //创建异步请求的客户端对象
        RequestParams params = new RequestParams();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        try {
            params.put("type", "2");
            params.put("sign", Md5Signer.sign(map, null, RenovationData.signKey));
        } catch (IOException e) {
            e.printStackTrace();
        }
        client.post(RenovationData.updateInfoUrl, params, new VersionCheckHandler(this, "utf-8"));
    }

    /**
     * Falls back to 1 when the package lookup fails. VersionCheckHandler offers an update only
     * when the server's versionCode is greater than this.
     */
    final int getVersionCode() {
        int mVersionCode = 1;
        try {
            mVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersionCode;
    }

    private String getVersionName() throws PackageManager.NameNotFoundException {
        String mVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        return mVersionName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_btn1:
                openMarket();
                break;
            case R.id.barbackbtn:
                finish();
                break;
            case R.id.setting_btn2:
                checkUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before setListeners, because setListeners uses the view fields that
        // initViews fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingpage);
        initViews();
        setListeners();
    }
}
