/*
 * Builds the ordered list of function tiles (drawable icon, Chinese label, type key from
 * FunctionConfig) for a watch, using integer capability flags to decide which optional tiles
 * appear. Five tiles are always added: family members, alarm, SOS number, watch data and
 * class-time disable. Video call, remote photo, step count, call and data balance, recharge and
 * love reward are added only when their flag is nonzero. The tile order comes from the order of
 * the add calls, not from the order of the parameters.
 */
package com.lorvirio.watch.devicefunctions;

import com.lorvirio.watch.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceFunctionAdapter {

    /**
     * A flag enables its tile when it is any nonzero value, including negatives. For example,
     * hasVideoCall=1 with every other flag 0 gives six tiles: family, video call, alarm, SOS,
     * watch data, class disable. All flags 0 gives the five fixed tiles, and all nonzero gives
     * eleven.
     */
    public static List<FunctionBean>getDeviceConfigList(int hasRemotePhoto, int hasVideoCall, int reserved, int hasStep, int hasTrafficFlow, int hasLoveReward, int hasRecharge){
        List<FunctionBean> fundata = new ArrayList<>();

        FunctionBean functionBean = new FunctionBean();
        functionBean.setFunIcon(R.drawable.icon_family);
        functionBean.setFunName("家庭成员");
        functionBean.setFunctionType(FunctionConfig.FUN_FAMILY_MEMBER);
        fundata.add(functionBean);

        // Video call is checked before remote photo, so it comes second even though hasRemotePhoto
        // is the first parameter.
        if(hasVideoCall!=0){
            FunctionBean functionBeanb = new FunctionBean();
            functionBeanb.setFunIcon(R.drawable.icon_home_video_call);
            functionBeanb.setFunName("视频通话");
            functionBeanb.setFunctionType(FunctionConfig.FUN_VIDEO_CALL);
            fundata.add(functionBeanb);
        }
        if(hasRemotePhoto!=0){
            FunctionBean functionBeana = new FunctionBean();
            functionBeana.setFunIcon(R.drawable.icon_photography);
            functionBeana.setFunName("远程拍照");
            functionBeana.setFunctionType(FunctionConfig.FUN_REMOTE_PHOTO);
            fundata.add(functionBeana);
        }

        FunctionBean functionBeanc = new FunctionBean();
        functionBeanc.setFunIcon(R.drawable.icon_alarm);
        functionBeanc.setFunName("手表闹钟");
        functionBeanc.setFunctionType(FunctionConfig.FUN_ALARM);
        fundata.add(functionBeanc);

        FunctionBean functionbeand = new FunctionBean();
        functionbeand.setFunIcon(R.drawable.icon_sosnumber);
        functionbeand.setFunName("SOS号码");
        functionbeand.setFunctionType(FunctionConfig.FUN_SOS);
        fundata.add(functionbeand);


        // Step sits between SOS and watch data, so moving this block changes where the tile
        // appears on screen.
        if(hasStep!=0){
            FunctionBean functionBeane = new FunctionBean();
            functionBeane.setFunIcon(R.drawable.icon_pedometer);
            functionBeane.setFunName("计步");
            functionBeane.setFunctionType(FunctionConfig.FUN_STEP);
            fundata.add(functionBeane);
        }


        FunctionBean functionbeanf = new FunctionBean();
        functionbeanf.setFunIcon(R.drawable.icon_more_watch_data);
        functionbeanf.setFunName("手表资料");
        functionbeanf.setFunctionType(FunctionConfig.FUN_WATACH_DATA);
        fundata.add(functionbeanf);

        FunctionBean functionbeang = new FunctionBean();
        functionbeang.setFunIcon(R.drawable.icon_disabled);
        functionbeang.setFunName("上课禁用");
        functionbeang.setFunctionType(FunctionConfig.FUN_NO_DISIBLE);
        fundata.add(functionbeang);

        if(hasTrafficFlow!=0){
            FunctionBean functionbeanh = new FunctionBean();
            functionbeanh.setFunIcon(R.drawable.icon_check_the_traffic);
            functionbeanh.setFunName("话费流量");
            functionbeanh.setFunctionType(FunctionConfig.FUN_TRAFFIC_FLOW);
            fundata.add(functionbeanh);
        }

        // Recharge is added before love reward, which reverses their order in the parameter list.
        if(hasRecharge!=0){
            FunctionBean functionBeani = new FunctionBean();
            functionBeani.setFunIcon(R.drawable.icon_topup_center);
            functionBeani.setFunName("充值中心");
            functionBeani.setFunctionType(FunctionConfig.FUN_RECHARGE);
            fundata.add(functionBeani);
        }
        if(hasLoveReward!=0){
            FunctionBean functionBeanj = new FunctionBean();
            functionBeanj.setFunIcon(R.drawable.icon_love_to_reward);
            functionBeanj.setFunName("爱心奖励");
            functionBeanj.setFunctionType(FunctionConfig.FUN_LOVE_REWARD);
            fundata.add(functionBeanj);
        }

        // A new ArrayList is built on each call, so callers may reorder or edit it without
        // affecting later calls.
        return fundata;
    }

}
