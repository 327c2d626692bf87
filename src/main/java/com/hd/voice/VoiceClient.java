/*
 * Gives callers static methods to start and stop VoiceService and to ask it to play a sound. Each
 * play call wraps its argument in a HearMessage with a type code and sends it as a broadcast with
 * VoiceService.ACTION_VOICE_RECEIVER, limited to the app's own package, where the receiver the
 * service registers in onCreate queues it. playPaymentVoice builds the spoken text itself.
 * setRetailMode sets a static flag that the service reads when it plays order code -10.
 */
package com.hd.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hd.voice.log.Logger;

/**
 * 语音播报的入口
 *
 * @Description 用于管理订单，聽信息等的播报类型。
 */
public class VoiceClient {
    private static final String TAG = VoiceClient.class.getSimpleName();
    /**
     * 业务模式：2 零售模式否则为餐饮模式
     */
    public static boolean retailMode = false;
    /**
     * 连接{@link #TYPE_ORDER } 表示订单类型。
     */
    public static final int TYPE_ORDER = 1;
    /**
     * 连接{@link #TYPE_PAYMENT} 表示支付类型。
     */
    public static final int TYPE_PAYMENT = 2;
    /**
     * 播放的文本类型
     */
    public static final int TYPE_TEXT = 3;

    /**
     * 播放订单提示音
     *
     * @param context 上下文
     * @param what    订单提示音类型
     */
    public static void playVoice(Context context, int what) {
        // The order code is boxed into an Integer; the service reads it back with toString and
        // parseInt.
        playVoice(context, TYPE_ORDER, what);
    }


    /**
     * 播放聽信息
     *
     * @param voiceType    1，订单类型，2.支付类型
     * @param voiceMessage 当{@link VoiceClient#TYPE_PAYMENT}时传入收款文本,当{@link VoiceClient#TYPE_ORDER}时传入int类型
     */
    public static void playVoice(Context context, int voiceType, Object voiceMessage) {
        Logger.log(TAG, "playVoice: voiceType：" + voiceType + "  voiceMessage:" + voiceMessage);
        HearMessage message = new HearMessage();
        message.type = voiceType;
        message.content = voiceMessage;
        broadcastMessage(context, message);
    }

    /**
     * 根据支付类型播放收款语音
     */
    public static void playPaymentVoice(Context context, int payType, String amount) {
        // Every text has a method prefix, then 收款, the amount and a closing 元. The service picks
        // the opening clip from the prefix's first character, takes the amount as the text after 款
        // and strips the trailing 元, so any change here must keep that shape. A payType outside 1
        // to 6 takes the default prefix.
        String voiceText;
        switch (payType) {
            case 1:
                voiceText = "微信收款" + amount + "元";
                break;
            case 2:
                voiceText = "支付宝收款" + amount + "元";
                break;
            case 3:
                voiceText = "会员卡收款" + amount + "元";
                break;
            case 4:
                voiceText = "云闪付收款" + amount + "元";
                break;
            case 5:
                voiceText = "现金收款" + amount + "元";
                break;
            case 6:
                voiceText = "刷卡收款" + amount + "元";
                break;
            default:
                voiceText = "示例收款" + amount + "元";
        }
        Logger.log(TAG, "playVoiceMsg: " + voiceText);
        HearMessage message = new HearMessage();
        message.content = voiceText;
        message.type = TYPE_PAYMENT;
        broadcastMessage(context, message);
    }


    private static void broadcastMessage(Context context, HearMessage message) {
        Intent intent = new Intent(VoiceService.ACTION_VOICE_RECEIVER);
        // setPackage keeps the broadcast inside this app, which matches the not-exported receiver
        // registration in VoiceService.
        intent.setPackage(context.getPackageName());
        intent.putExtra("hearMessage", message);
        context.sendBroadcast(intent);
    }

    /**
     * 设置业务模式：零售模式还是为餐饮模式。
     *
     * @param serviceType "2"表示零售模式，否则为“餐饮模式”。默认为“餐饮模式”
     */
    public static void setRetailMode(String serviceType) {
        // Only the exact string "2" turns retail mode on; a null argument throws.
        if (serviceType.equals("2")) {
            retailMode = true;
        } else {
            retailMode = false;
        }
    }

    public static void startVoiceService(Context context) {
        Intent intent = new Intent(context, VoiceService.class);
        // From Android O the service is started with startForegroundService, after which it has to
        // call startForeground; VoiceService tries to do this in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopVoiceService(Context context) {
        context.stopService(new Intent(context, VoiceService.class));
    }


}
