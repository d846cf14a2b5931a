/*
 * Binds DeviceDataActivity's three KeyValueView fields to their layout views by id, and sets them
 * back to null on unbind.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class DeviceDataActivity_ViewBinding implements Unbinder
{
	private DeviceDataActivity target;

	@UiThread
	public DeviceDataActivity_ViewBinding(DeviceDataActivity target)
	{
		// Searches the window's decor view, so it must run after setContentView has set the
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DeviceDataActivity_ViewBinding(DeviceDataActivity target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws when a view with that id is missing or is not a
		// KeyValueView, so layout mismatches fail at bind time.
		target.kvvAlertHead = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_head, "field 'kvvAlertHead'", KeyValueView.class);
		target.kvvAlterName = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_name, "field 'kvvAlterName'", KeyValueView.class);
		target.kvvAlterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_phone_number, "field 'kvvAlterPhoneNumber'", KeyValueView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		DeviceDataActivity target = this.target;
		// unbind works once; a second call throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.kvvAlertHead = null;
		target.kvvAlterName = null;
		target.kvvAlterPhoneNumber = null;
	}
}
