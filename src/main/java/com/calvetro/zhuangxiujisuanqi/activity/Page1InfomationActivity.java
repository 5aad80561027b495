/*
 * Collects six house details, each picked from a list dialog, and lets the user move on only once
 * all of them are set. Each row click points currentOptions at one RenovationData table and opens
 * a fresh dialog. onItemClick then works out which table is active by comparing references and
 * fills the matching text. The room row and the region row are chains that keep the dialog open
 * and swap the adapter's items: rooms, then halls, balconies and bathrooms; and province, then
 * city. When the bar button finds everything filled, it shows a tip whose two buttons are handled
 * by OpenBudgetListener and OpenHouseSqualsListener.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.adapter.StringListAdapter;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

public class Page1InfomationActivity extends Activity implements
        View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Labels and indexes picked so far. gradeIndex and roomIndex are position + 1, while
     * hallIndex, balconyIndex and toiletIndex hold the raw list position.
     */
    String selectedCity;
    String selectedFitType;
    String selectedFitLevel;
    String selectedFitStyle;
    String selectedProvince;
    private AlertDialog optionDialog;
    private RelativeLayout inforBar;
    private ImageView backButton;
    private TextView titleText;
    private TextView confirmText;
    private ListView optionList;

    private RelativeLayout infoRow1;
    private RelativeLayout infoRow2;
    private RelativeLayout infoRow3;
    private RelativeLayout infoRow4;
    private RelativeLayout infoRow5;
    private RelativeLayout infoRow6;
    private TextView infoValueText1;
    private TextView infoValueText2;
    private TextView infoValueText3;
    private TextView infoValueText4;
    private TextView infoValueText5;
    private TextView infoValueText6;

    private StringListAdapter optionAdapter;
    /**
     * Names the table now shown in the dialog. onItemClick compares it by reference, not by
     * content, to choose its branch.
     */
    private String[] currentOptions;
    int gradeIndex = 0;
    int roomIndex;
    int balconyIndex;
    int toiletIndex;
    int hallIndex;
    /**
     * Position of the chosen province, used to index regionCities when a city is picked.
     */
    private int provinceIndex = 0;


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.barbackbtn:
            finish();
            break;
        case R.id.barbtntext:
            // isInputComplete shows its own message when something is missing, so only success is
            // handled here.
            if (isInputComplete())
            {
                showTipDialog();
            }
            break;

        case R.id.inforbtn1:
            // Each row sets the table before the dialog opens, because showOptionDialog builds its
            // adapter from currentOptions.
            currentOptions = RenovationData.decorationTypes;
            showOptionDialog();
            break;

        /* 点击第二个button,室出现 */
        case R.id.inforbtn2:
            currentOptions = RenovationData.roomCountNames;
            showOptionDialog();
            break;

        case R.id.inforbtn3:
            currentOptions = RenovationData.gradeNames;
            showOptionDialog();
            break;

        case R.id.inforbtn4:
            currentOptions = RenovationData.styleNames;
            showOptionDialog();
            break;

        case R.id.inforbtn5:
            currentOptions = RenovationData.housingTypeNames;
            showOptionDialog();
            break;
        case R.id.inforbtn6:
            currentOptions = RenovationData.cityNames;
            showOptionDialog();
            break;
        default:
            break;
        }
    }

    private void setListeners()
    {
        backButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        infoRow1.setOnClickListener(this);
        infoRow2.setOnClickListener(this);
        infoRow3.setOnClickListener(this);
        infoRow4.setOnClickListener(this);
        infoRow5.setOnClickListener(this);
        infoRow6.setOnClickListener(this);
    }

    private void bindViews()
    {

        inforBar = (RelativeLayout) findViewById(R.id.infor_bar);
        backButton = (ImageView) inforBar.findViewById(R.id.barbackbtn);
        titleText = (TextView) inforBar.findViewById(R.id.bartitletext);
        confirmText = (TextView) inforBar.findViewById(R.id.barbtntext);
        // The rows carry the inforbtn ids that onClick switches on, and the chosen values go into
        // the matching infor_text views.
        infoRow1 = (RelativeLayout) findViewById(R.id.inforbtn1);
        infoRow2 = (RelativeLayout) findViewById(R.id.inforbtn2);
        infoRow3 = (RelativeLayout) findViewById(R.id.inforbtn3);
        infoRow4 = (RelativeLayout) findViewById(R.id.inforbtn4);
        infoRow5 = (RelativeLayout) findViewById(R.id.inforbtn5);
        infoRow6 = (RelativeLayout) findViewById(R.id.inforbtn6);
        infoValueText1 = (TextView) findViewById(R.id.infor_text1);
        infoValueText2 = (TextView) findViewById(R.id.infor_text2);
        infoValueText3 = (TextView) findViewById(R.id.infor_text3);
        infoValueText4 = (TextView) findViewById(R.id.infor_text4);
        infoValueText5 = (TextView) findViewById(R.id.infor_text5);
        infoValueText6 = (TextView) findViewById(R.id.infor_text6);

        titleText.setText("房屋信息");
        confirmText.setText("下一步");
    }

    private void showMessage(String msg)

    {
        AlertDialog.Builder build = new AlertDialog.Builder(this, R.style.DialogStyle);
        build.setMessage(msg);
        // The single OK button is handled by an InfoDialogDismissListener built with this
        // activity.
        build.setPositiveButton("确定", new InfoDialogDismissListener(this));
        build.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.informationpage);

        // bindViews must run before setListeners, which dereferences the fields it fills.
        bindViews();
        setListeners();
    }

    private void showTipDialog()
    {
        // Both buttons hand off to listener classes built with this activity. The dialog itself
        // records no choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(Page1InfomationActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setPositiveButton("了解详情", new OpenBudgetListener(this))
        .setNegativeButton("暂时不需要", new OpenHouseSqualsListener(this))
        .setTitle("友情提示")
        .setMessage("您是否需要当地的正规装修公司免费为您提供精准预算与报价").create();
        builder.show();
    }

    @SuppressLint("InflateParams")
    private void showOptionDialog()
    {
        // A new dialog, list and adapter are created each time it opens. optionDialog keeps the
        // latest one so onItemClick can dismiss it. Theme 0 makes the builder use the context's
        // default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        View view = this.getLayoutInflater().inflate(R.layout.cunstom_dialog,
                null);
        optionList = (ListView) view.findViewById(R.id.dialog_listview);
        builder.setTitle("请选择");
        builder.setView(view);
        optionAdapter = new StringListAdapter(currentOptions, this);
        optionList.setAdapter(optionAdapter);
        optionList.setOnItemClickListener(this);
        optionDialog = builder.create();
        optionDialog.show();
    }

    /**
     * Every one of the six texts must also be non-empty. On failure the message is shown and false
     * is returned. Before any room pick, toiletIndex is 0, but the empty room text still blocks.
     */
    private boolean isInputComplete()
    {

        // The room and region rows count as filled only once their chains have been picked to
        // the end, the bathrooms and the city.
        if (infoValueText1.getText().length() != 0
                && infoValueText2.getText().length() != 0
                && infoValueText3.getText().length() != 0
                && infoValueText4.getText().length() != 0
                && infoValueText5.getText().length() != 0
                && infoValueText6.getText().length() != 0
                && toiletIndex >= 0 && selectedCity != null)
            return true;
        else
            showMessage("请填写完整信息");
        return false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Each branch matches on the identity of currentOptions, so every listed table must be its
        // own array. The final else takes any other table, which in this flow is the city list set
        // by the province branch.
        if (currentOptions == RenovationData.decorationTypes)
        {
            infoValueText1.setText(RenovationData.decorationTypes[position]);
            selectedFitType = RenovationData.decorationTypes[position];
            optionDialog.dismiss();
        }

        else
            if (currentOptions == RenovationData.roomCountNames)
            {
                // Picking a room count restarts the whole chain: the text is cleared, and each
                // later step appends to it.
                infoValueText2.setText("");
                roomIndex = 0;
                // Unset until the bathroom step, so a chain left halfway is not complete.
                toiletIndex = -1;
                infoValueText2
                        .append(RenovationData.roomCountNames[position]);
                currentOptions = RenovationData.hallCountNames;// 进入下一級選單：厅
                // roomIndex was reset just above, so this acts as a plain one-based assignment:
                // position 1 gives 2.
                roomIndex += position + 1;
                // The dialog stays open, and setItems swaps the same adapter over to the hall
                // list.
                optionAdapter.setItems(currentOptions);
            }

            else
                if (currentOptions == RenovationData.hallCountNames)
                {
                    hallIndex = 0;
                    // hallIndex ends up equal to position. Position 0 appends a fixed label
                    // instead of the table's first entry, and the balcony and bathroom steps do
                    // the same.
                    if (position != 0)
                        infoValueText2
                                .append(RenovationData.hallCountNames[position]);
                    else
                        infoValueText2.append("0厅");
                    currentOptions = RenovationData.balconyCountNames;// 进入下一級選單：阳台
                    hallIndex += position;
                    optionAdapter.setItems(currentOptions);
                }

                else
                    if (currentOptions == RenovationData.balconyCountNames)
                    {
                        balconyIndex = 0;
                        if (position != 0)
                            infoValueText2
                                    .append(RenovationData.balconyCountNames[position]);
                        else
                            infoValueText2.append("0阳");
                        currentOptions = RenovationData.bathroomCountNames;// 进入下一級選單：卫
                        balconyIndex += position;
                        optionAdapter.setItems(currentOptions);
                    }

                    else
                        if (currentOptions == RenovationData.bathroomCountNames)
                        {
                            // Last step of the chain. toiletIndex becomes position, which is
                            // non-negative again, so the room row now counts as complete, and the
                            // dialog closes.
                            toiletIndex = 0;
                            if (position != 0)
                                infoValueText2
                                        .append(RenovationData.bathroomCountNames[position]);
                            else
                                infoValueText2.append("0卫");
                            toiletIndex += position;
                            optionDialog.dismiss();
                        }

                        else
                            if (currentOptions == RenovationData.gradeNames)
                            {
                                infoValueText3
                                        .setText(RenovationData.gradeNames[position]);
                                selectedFitLevel = RenovationData.gradeNames[position];
                                // One-based, so the first grade gives 1.
                                gradeIndex = position + 1;
                                optionDialog.dismiss();
                            }

                            else
                                if (currentOptions == RenovationData.styleNames)
                                {
                                    infoValueText4
                                            .setText(RenovationData.styleNames[position]);
                                    selectedFitStyle = RenovationData.styleNames[position];
                                    optionDialog.dismiss();
                                }

                                else
                                    if (currentOptions == RenovationData.housingTypeNames)
                                    {
                                        // Housing type only sets the text. No field keeps the
                                        // choice.
                                        infoValueText5
                                                .setText(RenovationData.housingTypeNames[position]);
                                        optionDialog.dismiss();
                                    }
                                    else if (currentOptions == RenovationData.cityNames)
                                    {
                                        // Picking a province clears the text and the city, and
                                        // swaps in the regionCities entry at the same position, so that table
                                        // must line up with cityNames. provinceIndex keeps the
                                        // position for the second tap.
                                        infoValueText6.setText("");
                                        // The province becomes the start of the region text, and
                                        // the city tap appends to it.
                                        infoValueText6
                                        .append(RenovationData.cityNames[position]);
                                        selectedProvince = RenovationData.cityNames[position];
                                        selectedCity = null;
                                        currentOptions = RenovationData.regionCities[position];
                                        provinceIndex = position;
                                        optionAdapter.setItems(currentOptions);

                                    }
                                    else
                                    {
                                        // Appends the city after the province already shown, using
                                        // provinceIndex saved on the first tap, then closes the
                                        // dialog.
                                        infoValueText6
                                        .append(RenovationData.regionCities[provinceIndex][position]);
                                        selectedCity = RenovationData.regionCities[provinceIndex][position];
                                        optionDialog.dismiss();
                                    }

    }
}
