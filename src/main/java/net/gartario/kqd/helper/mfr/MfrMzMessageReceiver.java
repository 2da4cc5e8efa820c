package net.gartario.kqd.helper.mfr;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 处理魅族插件推送消息接口
 *
 */
public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
