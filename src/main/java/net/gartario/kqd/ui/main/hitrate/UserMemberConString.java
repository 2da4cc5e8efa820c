/*
 * Holds static lookup tables that translate between numeric string codes, short string keys and
 * Chinese display labels. getmVipHashMap chooses between two code-to-label maps by the channel
 * AppStarter reports for the app context. The "huawei" channel gets the four-entry map, and any
 * other channel, including null, gets the eight-entry map. mVipMenuMap and the basketball menu map
 * run the codes in the label-to-code direction. mPolicyHashMap and mProtoHashMap share the same
 * eleven keys: one gives a label, the other a second identifier.
 */
package net.gartario.kqd.ui.main.hitrate;

import com.evbevia.lib_base.BaseApp;

import java.util.HashMap;

import starter.AppStarter;

public final class UserMemberConString {

    /**
     * Double-brace initialisation: each map is an anonymous HashMap subclass, filled once when
     * this class loads.
     */
    private static HashMap<String,String> mVipHashMap=new HashMap<String,String>(){{
        put("20","机构预测");put("21","超级身价");put("23","同赔制导");put("25","热度统计");
        put("30","同奖分析");put("31","赛事特征");put("32","极限反弹");put("33","静态预测");

    }};

    private static HashMap<String,String> mHwVipHashMap=new HashMap<String,String>(){{
        put("20","机构预测");put("30","同奖分析");
        put("32","极限反弹");put("33","静态预测");
    }};

    /**
     * The channel is read again on every call, and the result is the shared static map itself.
     */
    public static HashMap<String,String> getmVipHashMap(){
        String channel =    AppStarter.INSTANCE.getChannel(BaseApp.Companion.getContext());
        if("huawei".equals(channel)){
            return mHwVipHashMap;
        }else {
            return mVipHashMap;
        }
    }

    /**
     * Not filtered by channel: it always holds all eight labels, including the four that the
     * huawei map lacks.
     */
    public static HashMap<String,String> mVipMenuMap =new HashMap<String,String>(){{
        put("机构预测","20");put("超级身价","21");put("同赔制导","23");put("热度统计","25");
        put("同奖分析","30");put("赛事特征","31");put("极限反弹","32");put("静态预测","33");
    }};


    public static HashMap<String,String> mVipBasketBallMenuMap =new HashMap<String,String>(){{
        put("伤停信息","100");
    }};

    public static HashMap<String,String> mVipBasketBallHashMap =new HashMap<String,String>(){{
        put("100","伤停信息");
    }};


    public static HashMap<String,String> mPolicyHashMap =new HashMap<String,String>(){{
        put("getBaccara","独家盘路");
        put("getSameOdds","同赔");
        put("getPlayerValue","身价");
        put("getDiscrete","离散");
        put("getWarning","假球预警");
        put("getForecast","机构");
        put("getBetFa","盈亏");
        put("getTrade","热度");
        put("getJcSame","同奖");
        put("getFeature","战绩");
        put("getPlan","专家");
        
    }};

    /**
     * Some values repeat their key, such as getBaccara. Others drop or change the prefix, such as
     * getPlayerValue to PlayerValue and getDiscrete to GetDiscrete.
     */
    public static HashMap<String,String> mProtoHashMap =new HashMap<String,String>(){{
        put("getBaccara","getBaccara");
        put("getSameOdds","getSameOdds");
        put("getPlayerValue","PlayerValue");
        put("getDiscrete","GetDiscrete");
        put("getWarning","Warning");
        put("getForecast","Forecast");
        put("getBetFa","BetFa");
        put("getTrade","Trade");
        put("getJcSame","getJcSame");
        put("getFeature","getFeature");
        put("getPlan","getPlan");

    }};

}
