/*
 * Wraps one TextToSpeech instance. initTTS must run before speak or shutdown, because both use the
 * engine it creates, and the language is set to Chinese only once initialisation reports success.
 */
package com.cyveza.common;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks results in Chinese with Android's own TextToSpeech engine.
 */
public class XunfeiTTS {
    private Context context;
    private TextToSpeech tts;

    public XunfeiTTS(Context context) {
        this.context = context;
    }

    public void initTTS() {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINESE);
                } else {
                    Utils.myLog("语音初始化失败：" + status);
                }
            }
        });
    }

    public void speak(String text) {
        // QUEUE_ADD plays this after any speech already queued. The text also serves as the
        // utterance id.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
    }

    public void shutdown() {
        tts.shutdown();
    }
}
