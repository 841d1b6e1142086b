/*
 * Keeps one shared AudioManager wrapper that reads and writes stream volumes and tells observers
 * about changes. A ContentObserver on the whole Settings.System tree, run on the main looper,
 * notifies observers with the context as the argument whenever any system setting changes.
 * setVolume notifies with no argument instead.
 */
package com.meldaren.volumefors6edge.controller;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.Observable;

public class ControllerVolume extends Observable {

    private final AudioManager mAudiomanager;
    private static Context mContext;
    private static ControllerVolume mInstance;
    private final SettingsContentObserver mSettingsContentObserver;
    /**
     * Always AudioManager.FLAG_VIBRATE; it is passed as the flags of every setStreamVolume call.
     */
    private final int mode_when_change_volume;

    private ControllerVolume() {
        mAudiomanager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        mSettingsContentObserver = new SettingsContentObserver( new Handler(Looper.getMainLooper()) );
        mContext.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mSettingsContentObserver );
        mode_when_change_volume = AudioManager.FLAG_VIBRATE;
    }

    public static ControllerVolume getInstance(Context context) {
        // The context is stored before construction because the constructor reads mContext. Every
        // call replaces it with the application context, so it never holds an Activity.
        mContext = context.getApplicationContext();
        if( mInstance == null )
            mInstance = new ControllerVolume();
        return mInstance;
    }

    public int getMaxVolume(int typeAudio){
        return mAudiomanager.getStreamMaxVolume(typeAudio);
    }

    public int getVolume(int typeAudio){
        int currentVolume = 0;
        Log.d("zorro", "zorro Control getVolume flag ");
        try {
            currentVolume = mAudiomanager.getStreamVolume(typeAudio);
        } catch (Exception ex) {
            Log.d("zorro", "zorro getVolume " + ex.toString());
        }
        return currentVolume;
    }

    /**
     * Writes the level and then marks the object changed; without setChanged, notifyObservers
     * would skip every observer.
     */
    public void setVolume(int typeAudio, int value){
        mAudiomanager.setStreamVolume(typeAudio, value, mode_when_change_volume);
        this.setChanged();
        notifyObservers();
    }

    public void showVolumeSetting() {
        int currentAudio = AppPreferences.getInstance(mContext).getCurrentAudio();
        // A direction of 0 (ADJUST_SAME) leaves the level as it is, and FLAG_SHOW_UI opens the
        // system volume panel for the selected stream.
        mAudiomanager.adjustStreamVolume(currentAudio, 0, AudioManager.FLAG_SHOW_UI);
    }

    public class SettingsContentObserver extends ContentObserver {

        public SettingsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            ControllerVolume.this.setChanged();
            // Passes the context so CocktailListAdapterProvider.update, which acts only on a
            // Context argument, reloads the panel list.
            ControllerVolume.this.notifyObservers(mContext);
        }
    }
}
