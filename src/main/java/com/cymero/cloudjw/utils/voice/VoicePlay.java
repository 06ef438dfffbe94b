/*
 * Speaks received-payment amounts through one app-wide TextToSpeech. Phrases are queued until the
 * engine calls onInit, and then flushed in order.
 */
package com.cymero.cloudjw.utils.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

public class VoicePlay implements TextToSpeech.OnInitListener {
    private static VoicePlay mVoicePlay;
    private final TextToSpeech mTts;
    /**
     * Non-null only until onInit runs; null afterwards makes play speak directly.
     */
    private ArrayList<String> mPending = new ArrayList<>();

    private VoicePlay(Context context) {
        mTts = new TextToSpeech(context, this);
    }

    public static VoicePlay with(Context context) {
        if (mVoicePlay == null) {
            // The application context is kept, so the singleton holds no Activity.
            mVoicePlay = new VoicePlay(context.getApplicationContext());
        }
        return mVoicePlay;
    }

    public void play(String money, boolean checkNum) {
        // For example, money "12.5" gives the phrase 收款12.5元.
        String text = "收款" + money + "元";
        if (mPending != null) {
            mPending.add(text);
        } else {
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
        }
    }

    @Override
    public void onInit(int status) {
        for (String text : mPending) {
            // QUEUE_ADD keeps the order behind anything already speaking; the text doubles as the
            // utterance id.
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
        }
        mPending = null;
    }
}
