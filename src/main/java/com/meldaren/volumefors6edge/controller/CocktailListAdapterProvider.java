/*
 * Runs the edge-panel provider that draws a row of stream buttons, a volume list served by
 * CocktailListAdapterService, a mute button and a setting button. Each click target gets a
 * broadcast PendingIntent aimed back at this class, so every click arrives in onReceive. onReceive
 * either records the selected stream in AppPreferences or changes a volume through
 * ControllerVolume, then rebuilds every panel with onUpdate and asks the first panel's list to
 * reload. onUpdate also makes this instance the only observer of ControllerVolume, so system
 * settings changes reach update and refresh the list without a click.
 */
package com.meldaren.volumefors6edge.controller;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.meldaren.volumefors6edge.R;
import com.meldaren.volumefors6edge.model.Constants;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import java.util.Observable;
import java.util.Observer;

/**
 * Extends the cocktail bar SDK provider for the panel lifecycle callbacks and implements Observer
 * so the ControllerVolume singleton can push settings changes here.
 */
public class CocktailListAdapterProvider extends SlookCocktailProvider implements Observer {

    private static final String TAG = "CocktailListAdapterProvider";

    /**
     * Called by ControllerVolume's settings observer with the application context as the argument;
     * notifications that carry no Context, such as those from setVolume, fall through and do
     * nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Context) {
            Context context = (Context) arg;
            ComponentName provider = new ComponentName(context, CocktailListAdapterProvider.class);
            // Finds the panel ids bound to this provider; only the first id's list is reloaded,
            // and an empty array skips the reload.
            int ids[] = SlookCocktailManager.getInstance(context).getCocktailIds(provider);
            if (ids.length > 0) {
                SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(ids[0], R.id.widgetlist);
            }
        }
    }


    /**
     * ICON_PACKET is indexed [theme][TYPE_*][INDEX_*]. The TYPE_*_NS rows are the unselected
     * muted/unmuted icons and the TYPE_*_S rows the selected ones. The base icons must be set
     * before the switch, which then overrides the selected button.
     */
    private void updateUI(RemoteViews remoteViews, Context context) {
        // Theme index is read once and used as the first ICON_PACKET index for every icon below,
        // so each icon is drawn from the current theme.
        final int CURRENTTHEMES = AppPreferences.getInstance(context).getCurrentThemes();
        // Zero volume chooses the TYPE_V_NS icon and any other level chooses TYPE_NV_NS; getVolume
        // also returns 0 when reading the stream fails, so a failed read is drawn the same as a
        // muted stream.
        if(ControllerVolume.getInstance(context).getVolume(AudioManager.STREAM_ALARM) == 0) {
            remoteViews.setImageViewResource(R.id.btn_alarm, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_NS][Constants.INDEX_ALARM]);
        } else {
            remoteViews.setImageViewResource(R.id.btn_alarm, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_NS][Constants.INDEX_ALARM]);
        }
        if(ControllerVolume.getInstance(context).getVolume(AudioManager.STREAM_RING) == 0) {
            remoteViews.setImageViewResource(R.id.btn_rington, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_NS][Constants.INDEX_PHONE]);
        } else {
            remoteViews.setImageViewResource(R.id.btn_rington, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_NS][Constants.INDEX_PHONE]);
        }
        if(ControllerVolume.getInstance(context).getVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
            remoteViews.setImageViewResource(R.id.btn_notify, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_NS][Constants.INDEX_NOTIFY]);
        } else {
            remoteViews.setImageViewResource(R.id.btn_notify, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_NS][Constants.INDEX_NOTIFY]);
        }
        if(ControllerVolume.getInstance(context).getVolume(AudioManager.STREAM_SYSTEM) == 0) {
            remoteViews.setImageViewResource(R.id.btn_system, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_NS][Constants.INDEX_SYSTEM]);
        } else {
            remoteViews.setImageViewResource(R.id.btn_system, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_NS][Constants.INDEX_SYSTEM]);
        }
        // Voice call has no volume check and always takes the TYPE_NV_NS icon, matching the
        // selected branch below, which also has no zero case for it.
        remoteViews.setImageViewResource(R.id.btn_voice, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_NS][Constants.INDEX_VOICECALL]);
        if(ControllerVolume.getInstance(context).getVolume(AudioManager.STREAM_MUSIC) == 0) {
            remoteViews.setImageViewResource(R.id.btn_media, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_NS][Constants.INDEX_MUSIC]);
        } else {
            remoteViews.setImageViewResource(R.id.btn_media, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_NS][Constants.INDEX_MUSIC]);
        }
        // The stream picked by the last button click, stored by onReceive; it decides which button
        // gets the selected icon and what icon btn_Setting mirrors.
        int currentAudio = AppPreferences.getInstance(context).getCurrentAudio();
        // Example: with STREAM_MUSIC selected at volume 0, btn_media and btn_Setting both get
        // ICON_PACKET[theme][TYPE_V_S][INDEX_MUSIC], while the other buttons keep the unselected
        // icons from the first pass.
        switch (currentAudio) {
            case AudioManager.STREAM_ALARM:
                if(ControllerVolume.getInstance(context).getVolume(currentAudio) == 0) {
                    remoteViews.setImageViewResource(R.id.btn_alarm, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_ALARM]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_ALARM]);
                } else {
                    remoteViews.setImageViewResource(R.id.btn_alarm, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_ALARM]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_ALARM]);
                }
                break;
            case AudioManager.STREAM_MUSIC:
                if(ControllerVolume.getInstance(context).getVolume(currentAudio) == 0) {
                    remoteViews.setImageViewResource(R.id.btn_media, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_MUSIC]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_MUSIC]);
                } else {
                    remoteViews.setImageViewResource(R.id.btn_media, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_MUSIC]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_MUSIC]);
                }
                break;
            case AudioManager.STREAM_NOTIFICATION:
                if(ControllerVolume.getInstance(context).getVolume(currentAudio) == 0) {
                    remoteViews.setImageViewResource(R.id.btn_notify, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_NOTIFY]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_NOTIFY]);
                } else {
                    remoteViews.setImageViewResource(R.id.btn_notify, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_NOTIFY]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_NOTIFY]);
                }
                break;
            case AudioManager.STREAM_RING:
                if(ControllerVolume.getInstance(context).getVolume(currentAudio) == 0) {
                    remoteViews.setImageViewResource(R.id.btn_rington, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_PHONE]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_PHONE]);
                } else {
                    remoteViews.setImageViewResource(R.id.btn_rington, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_PHONE]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_PHONE]);
                }
                break;
            case AudioManager.STREAM_SYSTEM:
                if(ControllerVolume.getInstance(context).getVolume(currentAudio) == 0) {
                    remoteViews.setImageViewResource(R.id.btn_system, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_SYSTEM]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_V_S][Constants.INDEX_SYSTEM]);
                } else {
                    remoteViews.setImageViewResource(R.id.btn_system, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_SYSTEM]);
                    remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_SYSTEM]);
                }
                break;
            case AudioManager.STREAM_VOICE_CALL:
                remoteViews.setImageViewResource(R.id.btn_voice, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_VOICECALL]);
                remoteViews.setImageViewResource(R.id.btn_Setting, Constants.ICON_PACKET[CURRENTTHEMES][Constants.TYPE_NV_S][Constants.INDEX_VOICECALL]);
                break;
            // Any other stored stream leaves every button unselected and sets no image on
            // btn_Setting.
            default:
                break;
        }
    }

    /**
     * Maps a view id to its click behaviour; ids without a case are left with no click handler.
     */
    private void setPendingIntent(Context context, RemoteViews remoteViews, int id){
        switch (id) {
            // List rows cannot carry their own click PendingIntents, so the list gets a template;
            // row clicks arrive as COCKTAIL_LIST_ADAPTER_CLICK_ACTION and onReceive reads
            // CODE_NUMBER from that intent's extras.
            case R.id.widgetlist:
                remoteViews.setPendingIntentTemplate(id, getPendingSelfIntent(context, Constants.COCKTAIL_LIST_ADAPTER_CLICK_ACTION));
                break;
            case R.id.btn_alarm:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_ALARM));
                break;
            case R.id.btn_rington:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_PHONE));
                break;
            case R.id.btn_notify:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_NOTIFY));
                break;
            case R.id.btn_system:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_SYSTEM));
                break;
            case R.id.btn_voice:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_VOICECALL));
                break;
            case R.id.btn_media:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_MUSIC));
                break;
            case R.id.imgMute:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_MUTE));
                break;
            case R.id.btn_Setting:
                remoteViews.setOnClickPendingIntent(id, getPendingSelfIntent(context, Constants.BTN_SETTING));
                break;
            default:
                break;
        }
    }

    /**
     * Builds an explicit broadcast to this same class, so the click comes back to onReceive. All
     * buttons share request code 0, but their actions differ, and PendingIntent matching compares
     * the action, so each button keeps its own intent. FLAG_UPDATE_CURRENT makes a matching
     * existing intent take the new one's extras.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d(TAG, "onEnabled");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass call comes first so the SDK can dispatch its own lifecycle broadcasts;
        // those actions match no branch below but still reach the refresh at the end.
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.d(TAG, "zorro onReceive volume");
        // The stream buttons only record the selected stream; they change no volume. The refresh
        // at the end then redraws the selected icon.
        if (action.equals(Constants.BTN_ALARM)) {
            AppPreferences.getInstance(context).setCurrentAudio(AudioManager.STREAM_ALARM);
        } else if (action.equals(Constants.BTN_MUSIC)) {
            AppPreferences.getInstance(context).setCurrentAudio(AudioManager.STREAM_MUSIC);
        } else if (action.equals(Constants.BTN_NOTIFY)) {
            AppPreferences.getInstance(context).setCurrentAudio(AudioManager.STREAM_NOTIFICATION);
        } else if (action.equals(Constants.BTN_PHONE)) {
            AppPreferences.getInstance(context).setCurrentAudio(AudioManager.STREAM_RING);
        } else if (action.equals(Constants.BTN_SYSTEM)) {
            AppPreferences.getInstance(context).setCurrentAudio(AudioManager.STREAM_SYSTEM);
        } else if (action.equals(Constants.BTN_VOICECALL)) {
            AppPreferences.getInstance(context).setCurrentAudio(AudioManager.STREAM_VOICE_CALL);
        } else if (action.equals(Constants.COCKTAIL_LIST_ADAPTER_CLICK_ACTION)) {
            Bundle extras = intent.getExtras();
            // The value is used directly as the new level of the selected stream. Example:
            // CODE_NUMBER 5 with STREAM_MUSIC selected calls setStreamVolume(STREAM_MUSIC, 5,
            // FLAG_VIBRATE). Bundle.getInt returns 0 when the key is absent.
            int codenumber = extras.getInt(Constants.CODE_NUMBER);
            Log.d("zorro", "zorro value on onReceive : " + codenumber);
            ControllerVolume.getInstance(context).setVolume(AppPreferences.getInstance(context).getCurrentAudio(), codenumber);
        } else if (action.equals(Constants.BTN_MUTE)) {
            int currentAudio = AppPreferences.getInstance(context).getCurrentAudio();
            // Mute sets the selected stream to 0, except the voice call stream, which is set to 1.
            if(currentAudio != AudioManager.STREAM_VOICE_CALL) {
                ControllerVolume.getInstance(context).setVolume(currentAudio, 0);
            } else {
                ControllerVolume.getInstance(context).setVolume(currentAudio, 1);
            }
        } else if (action.equals(Constants.BTN_SETTING)) {
            ControllerVolume.getInstance(context).showVolumeSetting();
        }
        // Every branch, including unmatched actions, ends here. The panels are rebuilt with fresh
        // icons and intents, and then the first panel's list is told to reload its data.
        ComponentName cocktailProvider = new ComponentName(context, CocktailListAdapterProvider.class);
        int ids[] = SlookCocktailManager.getInstance(context).getCocktailIds(cocktailProvider);
        onUpdate(context, SlookCocktailManager.getInstance(context), ids);
        if (ids.length > 0) {
            SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(ids[0], R.id.widgetlist);
        }
    }

    /**
     * Signaling a cocktail to render itself.
     *
     * @param context context
     * @param cocktailManager cocktail manager
     * @param cocktailIds cocktail ids
     */
    @Override
    public void onUpdate(Context context, SlookCocktailManager cocktailManager, int[] cocktailIds) {
        // Adapter intent for the list rows; it points at CocktailListAdapterService, which
        // supplies the row views.
        Intent remoteAdapter = new Intent(context, CocktailListAdapterService.class);
        // Storing the intent's own URI form as its data makes the intent's identity part of
        // Intent.filterEquals, which the system uses when deciding whether an adapter intent is
        // the same as one it already bound.
        Uri uri = Uri.parse(remoteAdapter.toUri(Intent.URI_INTENT_SCHEME));
        remoteAdapter.setData(uri);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.panel_layout);
        // Both colours are strings picked by theme index; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        remoteViews.setInt(R.id.layout, "setBackgroundColor", Color.parseColor(Constants.BG_LAYOUT[AppPreferences.getInstance(context).getCurrentThemes()]));
        remoteViews.setInt(R.id.imgMute, "setBackgroundColor", Color.parseColor(Constants.BG_VOLUME_SELECT[AppPreferences.getInstance(context).getCurrentThemes()]));
        remoteViews.setRemoteAdapter(R.id.widgetlist, remoteAdapter);
        // The emptylist view is shown in place of the list while the adapter has no rows.
        remoteViews.setEmptyView(R.id.widgetlist, R.id.emptylist);
        // Every click target is wired on each rebuild, because the new RemoteViews replaces the
        // previous panel content entirely.
        setPendingIntent(context, remoteViews, R.id.widgetlist);
        setPendingIntent(context, remoteViews, R.id.btn_alarm);
        setPendingIntent(context, remoteViews, R.id.btn_media);
        setPendingIntent(context, remoteViews, R.id.btn_notify);
        setPendingIntent(context, remoteViews, R.id.btn_rington);
        setPendingIntent(context, remoteViews, R.id.btn_system);
        setPendingIntent(context, remoteViews, R.id.btn_voice);
        setPendingIntent(context, remoteViews, R.id.imgMute);
        setPendingIntent(context, remoteViews, R.id.btn_Setting);

        //notify observer
        ControllerVolume.getInstance(context).deleteObservers();
        // Clearing observers first means repeated onUpdate calls never pile up observers. Only the
        // provider instance that ran the latest update gets settings-change callbacks in update.
        ControllerVolume.getInstance(context).addObserver(this);
        // Icons are set after the click intents but before the push below, so each panel receives
        // icons and handlers in one update.
        updateUI(remoteViews, context);
        // The same RemoteViews is pushed to every panel id; an empty id array pushes nothing.
        for (int i = 0; i < cocktailIds.length; i++) {
            cocktailManager.updateCocktail(cocktailIds[i], remoteViews);
        }
    }

    @Override
    public void onVisibilityChanged(Context context, int cocktailId, int visibility) {
        super.onVisibilityChanged(context, cocktailId, visibility);
        Log.d(TAG, "zorro visibility change");
        // 1: panel became visible
        if (visibility == 1) {
            // Reloads that panel's list when it is shown again, so levels changed while it was
            // hidden are redrawn.
            SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(cocktailId, R.id.widgetlist);
        }
    }

}
