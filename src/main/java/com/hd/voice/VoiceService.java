/*
 * Runs as a service that receives voice messages and plays them one at a time. Messages arrive
 * either as an in-app broadcast caught by voiceReceiver or as a start command with ACTION_VOICE.
 * Both go to handleIntent, which queues the message and calls handleMessage when nothing is
 * playing. handleMessage turns a payment text into a list of raw audio clips, turns an order code
 * into one clip, or passes plain text to TTS. playAudio plays clips on an executor, each
 * completion advances through onClipCompleted, and playNext takes the next queued message or goes
 * idle and frees the shared static player.
 */
package com.hd.voice;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.hd.voice.log.Logger;
import com.hd.voice.tts.TtsCallback;
import com.hd.voice.tts.TtsManager;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 聽信息服务
 *
 * @Description 处理订单播报，支付播报，聽信息播报。支持播报纯文本
 */
public class VoiceService extends Service {
    private static final String TAG = VoiceService.class.getSimpleName();
    /**
     * 发送、处理播报事件。
     */
    public static final String ACTION_VOICE = "com.hd.voice.action.VOICE";

    /**
     * 通知ID
     */
    public static final int NOTIFICATION_ID = 1001;

    /**
     * This is the broadcast action VoiceClient sends. ACTION_VOICE is the action for start-command
     * delivery through sendMessage.
     */
    public static final String ACTION_VOICE_RECEIVER = "com.hd.voice.action.VOICE.RECEIVER";
    /**
     * prepare() is synchronous, so clips are set up on these pool threads and not on the thread
     * that delivered the message.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Static, so it outlives a single service instance. releaseMediaPlayer sets it to null, and
     * handleIntent recreates it when needed.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Set from the moment a message is taken off the queue until playNext finds the queue empty.
     * Between clips isPlaying() is false, so this flag is what keeps handleIntent from starting a
     * second message in that gap.
     */
    private boolean playing;
    /**
     * Holds pending messages in arrival order. It is created in onCreate, so handleIntent depends
     * on onCreate having run first.
     */
    private Deque<HearMessage> messageQueue;

    /**
     * 0-9的中文文本
     */
    private String[] digitNames = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * 万、亿；拾、佰、仟
     */
    private String[][] unitNames = {{"", "万", "亿"}, {"", "拾", "佰", "仟"}};


    /**
     * Registered in onCreate with only ACTION_VOICE_RECEIVER in its filter; the action check here
     * repeats that filter.
     */
    private final BroadcastReceiver voiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log(TAG, "onReceive: action=" + action);
            if (ACTION_VOICE_RECEIVER.equals(action)) {
                handleIntent(intent);
            }

        }
    };


    /**
     * 将字符串转换为对应的资源ID列表（支持大写数字和阿拉伯数字）
     *
     * @param input 输入字符串（如"壹贰壹"或"贰贰0"）
     * @return 对应的资源ID列表
     */
    private List<Integer> charsToResIds(String input) {
        List<Integer> resIds = new ArrayList<>();
        // Each character adds at most one clip, in input order. A capital-form digit and its
        // Arabic digit share a clip, and a character with no case, such as 亿, adds nothing. For
        // example, 拾贰点伍 gives ten, two, dot, five.
        for (char c : input.toCharArray()) {
            switch (String.valueOf(c)) {
                case "零":  // 大写
                case "0":   // 数字
                    resIds.add(R.raw.zero);
                    break;
                case "壹":  // 大写
                case "1":   // 数字
                    resIds.add(R.raw.one);
                    break;
                case "贰":  // 大写
                case "2":   // 数字
                    resIds.add(R.raw.two);
                    break;
                case "叁":  // 大写
                case "3":   // 数字
                    resIds.add(R.raw.three);
                    break;
                case "肆":  // 大写
                case "4":   // 数字
                    resIds.add(R.raw.four);
                    break;
                case "伍":  // 大写
                case "5":   // 数字
                    resIds.add(R.raw.five);
                    break;
                case "陆":  // 大写
                case "6":   // 数字
                    resIds.add(R.raw.six);
                    break;
                case "柒":  // 大写
                case "7":   // 数字
                    resIds.add(R.raw.seven);
                    break;
                case "捌":  // 大写
                case "8":   // 数字
                    resIds.add(R.raw.eight);
                    break;
                case "玖":  // 大写
                case "9":   // 数字
                    resIds.add(R.raw.nine);
                    break;
                case "点":
                case ".":   // 小数点
                    resIds.add(R.raw.dot);
                    break;
                case "拾":  // 大写
                    resIds.add(R.raw.ten);
                    break;
                case "佰":  // 大写
                    resIds.add(R.raw.hundred);
                    break;
                case "仟":  // 大写
                    resIds.add(R.raw.thousand);
                    break;
                case "万":
                    resIds.add(R.raw.ten_thousand);
                    break;
            }
        }
        return resIds;
    }

    /**
     * Runs after each message finishes: last clip done, TTS complete, unknown code or type, or a
     * playback error. When the queue is empty it clears playing and releases the player, so the
     * next handleIntent has to build a new one.
     */
    private void playNext() {
        HearMessage next = messageQueue.poll();
        if (next != null) {
            handleMessage(next);
        } else {
            markIdle();
            releaseMediaPlayer();
        }
    }

    final void onClipCompleted(List<Integer> clips, int index) {
        // Receives the index of the clip that just ended. For a three-clip list, index 0 plays 1
        // and index 1 plays 2; index 2 clears the list and moves to the next message.
        if (index < clips.size() - 1) {
            playClipAt(clips, index + 1);
        } else {
            clips.clear();
            playNext();
        }
    }

    /**
     * 小数位部分转大写
     */
    private String convertDecimal(String num) {
        String decimal = "";
        // Only the first two fractional digits are kept, so "123" reads as 点壹贰. "0" or "00"
        // returns an empty string, so no 点 is spoken. If the kept digits end in 0, every 0 is
        // removed: "50" becomes 点伍, while "05" keeps its zero and gives 点零伍.
        if (num.length() > 2) {
            num = num.substring(0, 2);
        }
        if (!num.equals("00") && !num.equals("0")) {
            if (num.endsWith("0")) {
                num = num.replace("0", "");
            }
            decimal += "点";
            for (char r : num.toCharArray()) {
                int rr = Integer.parseInt(String.valueOf(r));
                rr = rr % 10;
                decimal += digitNames[rr];
            }
        }
        return decimal;
    }

    /**
     * 整数部分转大写
     */
    private String convertInteger(String num) {
        // The text is parsed as a double and floored, so "12" and "12.9" both give 12. Zero
        // returns 零 at once, because the loop below would leave an empty string.
        long c = (long) Math.floor(Double.parseDouble(num));
        if (c == 0) return "零";
        String outPut = "";
        // Each outer pass takes four digits and appends the group unit "", 万 or 亿, so at most
        // twelve digits are read. The inner pass prepends each digit with its 拾/佰/仟 unit, from
        // lowest to highest. For 1005 one pass builds 壹仟零佰零拾伍.
        for (int i = 0; i < unitNames[0].length && c > 0; i++) {
            String piece = "";
            for (int j = 0; j < unitNames[1].length; j++) {
                piece = digitNames[(int) (c % 10)] + unitNames[1][j] + piece;
                c /= 10;
            }
            // Removes a trailing run of 零 together with its units. For 10, 零仟零佰壹拾零 becomes 零仟零佰壹拾,
            // and then the group unit is appended.
            piece = piece.replaceAll("(零.)*零$", "").concat(unitNames[0][i]);
            outPut = piece + outPut;
        }
        // Each run of zero-and-unit pairs collapses to a single 零. 壹仟零佰零拾伍 becomes 壹仟零伍, and
        // 零仟零佰壹拾 becomes 零壹拾, whose leading 零 is removed next.
        outPut = outPut.replaceAll("(零.)+", "零");
        if (outPut.startsWith("零")) {
            outPut = outPut.substring(1);
        }
        // Removes a leading 壹 before 拾, so 10 reads as 拾 and 15 as 拾伍.
        if (outPut.startsWith("壹拾")) {
            outPut = outPut.substring(1);
        }
        return outPut;
    }


    private void handleMessage(HearMessage hearMessage) {
        // A null message only clears playing; the queue and the player are left as they are.
        if (hearMessage == null) {
            markIdle();
            return;
        }
        Logger.log(TAG, "parseMessage:" + hearMessage.content.toString());
        List<Integer> clips = new ArrayList<>();
        int voiceType = hearMessage.type;
        if (VoiceClient.TYPE_PAYMENT == voiceType) {
            clips.addAll(receiveVoiceRes(hearMessage.content.toString()));
            // Content has the shape built by VoiceClient.playPaymentVoice. For a text ending in
            // 收款12.50元 the amount is 12.50, and the clips are the prefix clip, then ten, two, dot,
            // five, then yuan.
            String[] split = hearMessage.content.toString().split("款");
            String amount = split[1];
            if (amount.contains("元")) {
                amount = amount.substring(0, amount.length() - 1);
            }
            clips.addAll(convertToChinese(amount));
            clips.add(R.raw.yuan);
            playList(clips);
        } else if (VoiceClient.TYPE_ORDER == voiceType) {
            // Content must be an integer string. Codes not listed add no clip and start no
            // playback; the queue moves on.
            int voiceCode = Integer.parseInt(hearMessage.content.toString());
            switch (voiceCode) {
                case -1:
                    clips.add(R.raw.new_order);
                    playClipAt(clips, 0);
                    break;
                case -2:
                    clips.add(R.raw.new_refund_order);
                    playClipAt(clips, 0);
                    break;
                case -4:
                    clips.add(R.raw.order_delivery_exception);
                    playClipAt(clips, 0);
                    break;
                case -5:
                    clips.add(R.raw.a_meituan_new_order);
                    playClipAt(clips, 0);
                    break;
                case -6:
                    clips.add(R.raw.a_hungry_new_order);
                    playClipAt(clips, 0);
                    break;
                case -7:
                    clips.add(R.raw.user_request_refund);
                    playClipAt(clips, 0);
                    break;
                case -8:
                    clips.add(R.raw.meituan_order_cancelled);
                    playClipAt(clips, 0);
                    break;
                case -9:
                    clips.add(R.raw.hungry_order_cancelled);
                    playClipAt(clips, 0);
                    break;
                case -10:
                    // The static retailMode is read at the time this clip plays, not when the
                    // message was sent.
                    if (VoiceClient.retailMode) {
                        clips.add(R.raw.retail_reservation_order);
                    } else {
                        clips.add(R.raw.food_reservation_order);
                    }
                    playClipAt(clips, 0);
                    break;
                case -3:
                    clips.add(R.raw.missed_orders);
                    playClipAt(clips, 0);
                    break;
                default:
                    playNext();
            }
        } else if (VoiceClient.TYPE_TEXT == voiceType) {
            // TTS drives the rest of this message: its onStart sets playing and its onComplete
            // calls playNext.
            speakText(hearMessage.content.toString());
        } else {
            playNext();
        }
    }


    /**
     * 获取收款语音资源
     */
    private List<Integer> receiveVoiceRes(String voice) {
        List<Integer> clips = new ArrayList<>();
        // Only the first character is tested, and it must match the prefixes
        // VoiceClient.playPaymentVoice writes. Any other first character gets the default clip.
        if (voice.startsWith("微")) {
            clips.add(R.raw.wechat_receive);
        } else if (voice.startsWith("支")) {
            clips.add(R.raw.alipay_receive);
        } else if (voice.startsWith("会")) {
            clips.add(R.raw.member_receive);
        } else if (voice.startsWith("云")) {
            clips.add(R.raw.yunshanfu);
        } else if (voice.startsWith("现")) {
            clips.add(R.raw.cash_receive);
        } else if (voice.startsWith("刷")) {
            clips.add(R.raw.card_receive);
        } else {
            clips.add(R.raw.quarovo_receive);
        }
        return clips;
    }


    /**
     * Called from both the receiver and onStartCommand. A non-null message is queued first. If the
     * player is not playing and the flag is clear, the head of the queue starts at once (this
     * message, when the queue was empty); otherwise the message waits for playNext.
     */
    private void handleIntent(Intent intent) {
        HearMessage message = intent.getParcelableExtra("hearMessage");
        if (message != null) {
            messageQueue.add(message);
            // The player is null after releaseMediaPlayer, so a fresh one is made here before
            // isPlaying() is called on it.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (!mediaPlayer.isPlaying() && !playing) {
                markPlaying();
                handleMessage(messageQueue.poll());
            }
        }
    }

    private void playList(List<Integer> clips) {
        // The list starts only when it has clips and the player is not already playing; otherwise
        // nothing starts here.
        if (clips.size() > 0 && !mediaPlayer.isPlaying()) {
            playClipAt(clips, 0);
        }
    }

    private void markPlaying() {
        // Set when handleIntent starts a message and again when TTS begins speaking.
        playing = true;
        Logger.log(TAG, "playing: PLAG:" + playing);

    }

    private void markIdle() {
        // Cleared when the queue runs dry, on a null message, and when playAudio gets an empty
        // list.
        playing = false;
        Logger.log(TAG, "resetPlay: PLAG:" + playing);
    }


    private void playClipAt(List<Integer> clips, int index) {
        playAudio(clips, index);
    }


    /**
     * 发送播报消息
     */
    public static void sendMessage(Context context, HearMessage message) {
        // Takes the same handleIntent path as the broadcast, but through onStartCommand, which
        // also starts the service if it is not running.
        Intent intent = new Intent(context, VoiceService.class);
        intent.setAction(ACTION_VOICE);
        intent.putExtra("hearMessage", message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 播放文本
     */
    private void speakText(String text) {
        TtsManager.getInstance().speak(text, new TtsCallback() {
            @Override
            public void onStart() {
                markPlaying();
            }

            @Override
            public void onComplete() {
                playNext();
            }
        });
    }


    /**
     * Runs on the executor. The completion listener carries index forward so the next clip
     * follows. Any failure is logged and the queue moves on to the next message.
     */
    public void playAudio(List<Integer> clips, int index) {
        executor.execute(() -> {
            try {
                // An empty list clears playing and returns without calling playNext.
                if (clips.size() == 0) {
                    markIdle();
                    return;
                }
                // clips.get(index) is a raw resource id. The finally block closes its descriptor
                // once setup ends, whether or not prepare succeeds.
                AssetFileDescriptor afd = getApplication().getResources().openRawResourceFd(clips.get(index));
                try {
                    // reset returns the player to its idle state, so a new data source can be set
                    // after the previous clip.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepare();
                } finally {
                    afd.close();
                }
                mediaPlayer.setVolume(1, 1);
                mediaPlayer.start();
                // The listener carries this clip's index, so the end of clip n calls
                // onClipCompleted with n.
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, clips, index));
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logPlain("songPlay: Exception:" + e.getMessage());
                // playNext is posted to the main looper, so queue handling after an error runs on
                // the main thread like the other entry points.
                new Handler(Looper.getMainLooper()).post(this::playNext);
            }
        });
    }

    /**
     * 将金额拆解为整数和小数两部分，并转换为语音资源ID列表
     */
    public List<Integer> convertToChinese(String amount) {
        // 将阿拉伯数字金额转换为文本形式
        String convertAmount = null;
        if (amount.contains(".")) {
            // The integer and fraction texts are joined; for example, 12.50 gives 拾贰 followed by
            // 点伍. Without a point only the integer part is converted. The joined text is then
            // mapped to clip ids one character at a time.
            String[] split = amount.split("\\.");
            String integerText = convertInteger(split[0]);
            String decimalText = convertDecimal(split[1]);
            convertAmount = integerText + decimalText;
        } else {
            convertAmount = convertInteger(amount);
        }
        return charsToResIds(convertAmount);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called first, so startForeground comes early after a startForegroundService start.
        startForegroundNotification();
        messageQueue = new LinkedList<>();
        // Creates the static player for the first message; handleIntent makes a new one if it is
        // released later.
        mediaPlayer = new MediaPlayer();
        TtsManager.getInstance().init(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_VOICE_RECEIVER);
        // From Android 13 the exported flag can be given, and RECEIVER_NOT_EXPORTED keeps other
        // apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(voiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(voiceReceiver, intentFilter);
        }
        Logger.log(TAG, "onCreate: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued messages that have not played are lost along with this instance's queue.
        releaseMediaPlayer();
        unregisterReceiver(voiceReceiver);
        TtsManager.getInstance().release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_VOICE.equals(action)) {
                handleIntent(intent);
            }
        }
        // The value returned by Service.onStartCommand decides restart behaviour; a null intent is
        // simply skipped.
        return super.onStartCommand(intent, flags, startId);
    }

    public void releaseMediaPlayer() {
        // After stop and release the field is set to null, which tells handleIntent to build a new
        // player. A second call finds null and only logs.
        if (VoiceService.mediaPlayer != null) {
            VoiceService.mediaPlayer.stop();
            VoiceService.mediaPlayer.release();
            VoiceService.mediaPlayer = null;
        }
        Logger.log(TAG, "releaseResource: mp:" + VoiceService.mediaPlayer);
    }


    /**
     * 开启前台服务
     */
    public void startForegroundNotification() {
        try {
            Notification notification = null;
            // Only the provider whose class name equals the given string is used. If none matches,
            // or if creation throws, startForeground is not called.
            ServiceLoader<NotificationProvider> loadedDrivers = ServiceLoader.load(NotificationProvider.class);
            Iterator<NotificationProvider> driversIterator = loadedDrivers.iterator();
            while (driversIterator.hasNext()) {
                NotificationProvider provider = driversIterator.next();
                String clsName = provider.getClass().getName();
                if ("com.quarovo.common.AppNotificationProvider".equals(clsName)) {
                    notification = provider.createNotification();
                    break;
                }
            }
            Logger.logPlain("getNotification:" + notification);
            if (notification != null) {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
