/*
 * Lets the user pick or type an address name and returns it to the calling activity. The six
 * entries in defaultAddress are laid out as buttons in a FlowLayout, and tapping one copies its
 * text into the edit field. The field starts with the "query_name" extra if it is non-empty,
 * otherwise with the first default entry. The title bar's right button saves: it returns the field
 * text under "choose_ad_tag" with RESULT_OK, or shows a toast if the text is empty. The left
 * button finishes without setting a result.
 */
package com.dorrelix.location.function.school_guardian.edit_address_tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.utils.UiUtils;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.FlowLayout;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.List;

public class ChooseAdTagActivity extends BaseActivity implements TitlebarView.BtnClickListener
        , FlowLayout.OnClickListener {
    @BindView(R.id.cet_set_tag)
    ClearEditText clearSetTag;
    @BindView(R.id.fl_ad_type)
    FlowLayout flAddType;
    private String adTagStr = "";
    private String[] defaultAddress = {"学校", "家", "姥姥家", "补习班", "老师家", "奶奶家"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_ad_tag);
        initTitleBar();
        // Binding has to happen before flAddType and clearSetTag are used below, since they are
        // null until then.
        ButterKnife.bind(this);
        flAddType.setPadding(40, 40, 40, 40);
        flAddType.setmTextSize(17);
        flAddType.generateButtons(defaultAddress,
                UiUtils.px2dp(20),
                UiUtils.px2dp(20),
                UiUtils.px2dp(20),
                UiUtils.px2dp(20)
        );
        flAddType.setmListener(this);
        adTagStr = getIntent().getStringExtra("query_name");
        if (adTagStr != null && !adTagStr.equals("")) {
            clearSetTag.setText(adTagStr);
        } else {
            clearSetTag.setText(defaultAddress[0]);
        }
        // Places the cursor after the prefilled text so typing continues it.
        clearSetTag.setSelection(clearSetTag.getText().length());
    }

    @Override
    public void onClick(TextView v, int position) {
        adTagStr = v.getText().toString();
        clearSetTag.setText(adTagStr);
        clearSetTag.setSelection(adTagStr.length());

    }

    /**
     * Selecting several buttons changes nothing here; only the single-button callback above
     * updates the field.
     */
    @Override
    public void onClick(List<View> btns, List<Integer> index, List<String> content) {


    }

    private void initTitleBar() {
        titlebarView.setTitle("地址名称");
        titlebarView.setRightBtnText(true, "保存");
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        save();
    }

    /**
     * Reads the field rather than relying on adTagStr, so text the user typed by hand is what gets
     * returned.
     */
    private void save() {
        adTagStr = clearSetTag.getText().toString();
        if (adTagStr.equals("")) {
            ToastUtil.toastShort("请设置地址名称");
        } else {
            Intent data = new Intent();
            data.putExtra("choose_ad_tag", adTagStr);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
