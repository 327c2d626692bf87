package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Stand-in for the iFlytek MSC speech synthesizer (vendor jar and native library, not served):
 * hands the text on to the device's TextToSpeech in Chinese, on the audio stream set by
 * "stream_type", and reports start and end to the SynthesizerListener. Pause and resume do
 * nothing (TextToSpeech has neither).
 */
public class SpeechSynthesizer {
    private TextToSpeech tts;
    private SynthesizerListener listener;
    private String streamType;

    private SpeechSynthesizer(Context context, InitListener initListener) {
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.CHINA);
            }
            if (initListener != null) {
                initListener.onInit(status);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) {
                    listener.onCompleted(new SpeechError(0));
                }
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) {
                    listener.onCompleted(new SpeechError(TextToSpeech.ERROR));
                }
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        return new SpeechSynthesizer(context, initListener);
    }

    /**
     * Keeps "stream_type"; the cloud voice settings have no meaning here. ("params", null) clears.
     */
    public boolean setParameter(String key, String value) {
        if ("stream_type".equals(key) || "params".equals(key)) {
            streamType = value;
        }
        return true;
    }

    /**
     * 0 when the text was queued, else the TextToSpeech error code.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        this.listener = listener;
        Bundle params = new Bundle();
        if (streamType != null) {
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, Integer.parseInt(streamType));
        }
        int code = tts.speak(text, TextToSpeech.QUEUE_ADD, params, String.valueOf(text.hashCode()));
        return code == TextToSpeech.SUCCESS ? 0 : code;
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
        tts.stop();
    }

    public void destroy() {
        tts.shutdown();
    }
}
