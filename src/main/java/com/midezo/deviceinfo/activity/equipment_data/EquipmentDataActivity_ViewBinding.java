package com.midezo.deviceinfo.activity.equipment_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.customview.ItemValueView;

/**
 * Binds the views of EquipmentDataActivity by id, and clears them again on unbind.
 */
public class EquipmentDataActivity_ViewBinding implements Unbinder {
    private EquipmentDataActivity target;

    @UiThread
    public EquipmentDataActivity_ViewBinding(EquipmentDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentDataActivity_ViewBinding(EquipmentDataActivity target, View source) {
        this.target = target;

        target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_msg_riv_head, "field 'mine_head'", RoundedImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.ivv_equipmet_name, "field 'nameView'", ItemValueView.class);
        target.edDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_ed_equipment_name, "field 'edDeviceName'", TextView.class);
        target.edDevicePhone = Utils.findRequiredViewAsType(source, R.id.tv_ed_equipment_phone, "field 'edDevicePhone'", TextView.class);
        target.edDeviceSex = Utils.findRequiredViewAsType(source, R.id.tv_ed_equipment_sex, "field 'edDeviceSex'", EditText.class);
        target.edDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.ed_equipment_imei, "field 'edDeviceIMEI'", EditText.class);
        target.edBirthday = Utils.findRequiredViewAsType(source, R.id.ed_equipment_birthday, "field 'edBirthday'", EditText.class);
        target.edLocalTel = Utils.findRequiredViewAsType(source, R.id.tv_ed_equipment_tel, "field 'edLocalTel'", TextView.class);
        target.edWeight = Utils.findRequiredViewAsType(source, R.id.et_equipment_mg, "field 'edWeight'", EditText.class);
        target.edHeight = Utils.findRequiredViewAsType(source, R.id.et_equipment_orientation, "field 'edHeight'", EditText.class);
        target.fb_cofirm = Utils.findRequiredViewAsType(source, R.id.fb_cofirm, "field 'fb_cofirm'", FilletButton.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.tvQRC = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQRC'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_ed_other, "field 'llOther'", LinearLayout.class);
        target.llRelationship = Utils.findRequiredViewAsType(source, R.id.ll_ed_relationship, "field 'llRelationship'", LinearLayout.class);
        target.llDevicePhone = Utils.findRequiredViewAsType(source, R.id.ll_ed_equipment_phome, "field 'llDevicePhone'", LinearLayout.class);
        target.llLocalTel = Utils.findRequiredViewAsType(source, R.id.ll_ed_equipment_tel, "field 'llLocalTel'", LinearLayout.class);
        target.llDeviceName = Utils.findRequiredViewAsType(source, R.id.ll_equipment_name, "field 'llDeviceName'", LinearLayout.class);
        target.llDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.ll_equipment_imei, "field 'llDeviceIMEI'", LinearLayout.class);
        target.llDeviceSex = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_sex, "field 'llDeviceSex'", LinearLayout.class);
        target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_time, "field 'llBirthday'", LinearLayout.class);
        target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_cm, "field 'llHeight'", LinearLayout.class);
        target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_kg, "field 'llWeight'", LinearLayout.class);
        target.edRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'edRelation'", TextView.class);
        target.relation_pic = Utils.findRequiredViewAsType(source, R.id.rv_relation_pic, "field 'relation_pic'", RoundedImageView.class);
        target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
        target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_head = null;
        target.nameView = null;
        target.edDeviceName = null;
        target.edDevicePhone = null;
        target.edDeviceSex = null;
        target.edDeviceIMEI = null;
        target.edBirthday = null;
        target.edLocalTel = null;
        target.edWeight = null;
        target.edHeight = null;
        target.fb_cofirm = null;
        target.llParent = null;
        target.tvQRC = null;
        target.llOther = null;
        target.llRelationship = null;
        target.llDevicePhone = null;
        target.llLocalTel = null;
        target.llDeviceName = null;
        target.llDeviceIMEI = null;
        target.llDeviceSex = null;
        target.llBirthday = null;
        target.llHeight = null;
        target.llWeight = null;
        target.edRelation = null;
        target.relation_pic = null;
        target.ivBattery = null;
        target.tv_battery = null;
    }
}
