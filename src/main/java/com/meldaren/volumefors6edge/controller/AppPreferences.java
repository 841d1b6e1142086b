/*
 * Keeps the chosen theme index, chosen audio stream and per-type volume values as ints in one
 * private SharedPreferences file, reached through a lazily created singleton. Every getter and
 * setter reopens the file by name, and each setter writes synchronously with commit, so a read
 * after a set in the same process sees the new value.
 */
package com.meldaren.volumefors6edge.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

public class AppPreferences {

    private static AppPreferences instance = null;

    public static final String SHARE_PREFERENCE = "noteedgevolume." + "SHARE_PREFERENCE";
    public static final String CurrentThemes = "noteedgevolume" + "CurrentThemes";
    public static final String CurrentAudio = "noteedgevolume" + "CurrentAudio";

    private Context context;

    private AppPreferences() {
    }

    /**
     * Only the first caller's context is stored; later calls return the same instance and ignore
     * their argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences();
            instance.context = context;
        }
        return instance;
    }

    public int getCurrentThemes() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SHARE_PREFERENCE, Context.MODE_PRIVATE);
        // Returns theme 0 when nothing has been stored yet.
        return sharedPreferences.getInt(CurrentThemes, 0);
    }

    public void setCurrentThemes(int index) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SHARE_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CurrentThemes, index);
        editor.commit();
    }

    public int getCurrentAudio() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SHARE_PREFERENCE, Context.MODE_PRIVATE);
        // Returns the ring stream constant when no stream has been stored yet.
        return sharedPreferences.getInt(CurrentAudio, AudioManager.STREAM_RING);
    }

    public void setCurrentAudio(int currentAudio) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SHARE_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CurrentAudio, currentAudio);
        editor.commit();
    }

    /**
     * The type string is the key itself, in the same file as the theme and audio keys, so it
     * shares their namespace; an unknown type reads 0.
     */
    public int getValueVolumeByType(String type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SHARE_PREFERENCE, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(type, 0);
    }

    public void setValueVolumeByType(String type, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SHARE_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(type, value);
        editor.commit();
    }
}
