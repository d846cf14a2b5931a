// Stand-in for MobPush's MobPushUtils (com.mob.pushsdk, not served). Push messages reach this app
// through its own MQTT client; no MobPush notification ever opens a screen here, so a screen's
// intent carries no MobPush payload: the list of payloads is empty.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;

public class MobPushUtils {

    public static JSONArray parseSchemePluginPushIntent(Intent intent) {
        return new JSONArray();
    }
}
