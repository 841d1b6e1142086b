/*
 * Builds the rows of a remote list as a fixed 15-row volume bar for the stored audio stream. Each
 * row carries a fill-in intent with a code number counting down from 15, so a click tells its
 * handler which level was touched. Rows are colored by comparing their position with 15 minus the
 * stream's current volume from ControllerVolume, with fixed banded colors for theme 2 and an extra
 * split for the voice call stream. Preferences and volume are read again in every getViewAt call,
 * so refreshing the list picks up new values.
 */
package com.meldaren.volumefors6edge.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meldaren.volumefors6edge.R;
import com.meldaren.volumefors6edge.model.Constants;

public class CocktailListAdapterFactory
implements
RemoteViewsService.RemoteViewsFactory {
	static final String TAG = "CocktailListAdapter ";
	private final Context mContext;
	private final AppPreferences mAppPreferences;
	private final ControllerVolume mControllerVolume;
	public CocktailListAdapterFactory(Context mContext) {
		Log.d(TAG, "CocktailListAdapterFactory constructor ");
		this.mContext = mContext;		
		mAppPreferences = AppPreferences.getInstance(this.mContext);
		mControllerVolume = ControllerVolume.getInstance(this.mContext);
	}
	
	@Override
	public int getCount() {
		// The bar always has 15 rows, positions 0 to 14, whatever the stream's range.
		return 15;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public RemoteViews getLoadingView() {
		return null;
	}

	@Override
	public RemoteViews getViewAt(int position) {
		Log.d(TAG, "trace getViewAt position:" + position);
		RemoteViews row = new RemoteViews(mContext.getPackageName(), R.layout.panel_item);
		// The top row (position 0) gets code 15 and the bottom row (position 14) gets 1.
		int codenumber = 15 - position;
		Bundle extras = new Bundle();
    	extras.putInt(Constants.CODE_NUMBER, codenumber);
	    Intent fillInIntent = new Intent();
	    fillInIntent.setAction(Constants.COCKTAIL_LIST_ADAPTER_CLICK_ACTION);
	    fillInIntent.putExtras(extras);
	    row.setOnClickFillInIntent(R.id.widget_item_layout, fillInIntent);
	    row.setOnClickFillInIntent(R.id.imgValue, fillInIntent);
	    int volume = mControllerVolume.getVolume(mAppPreferences.getCurrentAudio());
	    // Rows whose position is below index lie above the current level; for example volume 5
	    // gives index 10, so positions 0-9 are unlit and 10-14 are lit.
	    int index = 15 - volume;
	    // Theme 2 paints lit rows with fixed band colors instead of the per-theme selected color.
	    if (mAppPreferences.getCurrentThemes() == 2) {
		    if (index > position) {
		    	if (mAppPreferences.getCurrentAudio()==AudioManager.STREAM_VOICE_CALL) {
		    		// For the voice call stream, unlit rows 10-14 get the not-selected color while
		    		// rows 0-9 get the BG_LAYOUT color, setting them apart from the bottom five.
		    		if (position>=10) {
		    			row.setInt(R.id.imgValue, "setBackgroundColor",
		    					Color.parseColor(Constants.BG_VOLUME_NOT_SELECT[mAppPreferences.getCurrentThemes()]));
		    		} else {
		    			row.setInt(R.id.imgValue, "setBackgroundColor",
		    					Color.parseColor(Constants.BG_LAYOUT[mAppPreferences.getCurrentThemes()]));
		    		}
		    	} else {
		    		row.setInt(R.id.imgValue, "setBackgroundColor",
	    					Color.parseColor(Constants.BG_VOLUME_NOT_SELECT[mAppPreferences.getCurrentThemes()]));
		    	}
		    } else {
		    	if (mAppPreferences.getCurrentAudio()==AudioManager.STREAM_VOICE_CALL) {
		    		
			    	// Voice call lit rows use three bands: row 10, rows 11-12, and rows 13-14.
			    	if (position == 10) {
			    		row.setInt(R.id.imgValue, "setBackgroundColor",
				    			Color.parseColor("#BA1A00"));
			    	} else if (position >= 11 && position <=12) {
			    		row.setInt(R.id.imgValue, "setBackgroundColor",
				    			Color.parseColor("#EE9F20"));
			    	} else if (position >= 13 && position <= 15) { 
			    		row.setInt(R.id.imgValue, "setBackgroundColor",
				    			Color.parseColor("#32EE0C"));
			    	}
		    	} else {
			    	// Other streams use three bands: rows 0-2, 3-7 and 8-14; volume 15 gives index
			    	// 0, so every row is lit and all three bands show.
			    	if (position >= 0 && position <=2) {
			    		row.setInt(R.id.imgValue, "setBackgroundColor",
				    			Color.parseColor("#BA1A00"));
			    	} else if (position >= 3 && position <=7) {
			    		row.setInt(R.id.imgValue, "setBackgroundColor",
				    			Color.parseColor("#EE9F20"));
			    	} else if (position >= 8 && position <= 15) { 
			    		row.setInt(R.id.imgValue, "setBackgroundColor",
				    			Color.parseColor("#32EE0C"));
			    	}
		    	}
		    }
	    } else {
	    	// Other themes index the theme's arrays by the theme number, so that number must lie
	    	// within each array.
	    	if (index > position) {
		    	if (mAppPreferences.getCurrentAudio()==AudioManager.STREAM_VOICE_CALL) {
		    		if (position >= 10) {
		    			row.setInt(R.id.imgValue, "setBackgroundColor",
		    					Color.parseColor(Constants.BG_VOLUME_NOT_SELECT[mAppPreferences.getCurrentThemes()]));
		    		} else {
		    			row.setInt(R.id.imgValue, "setBackgroundColor",
		    					Color.parseColor(Constants.BG_LAYOUT[mAppPreferences.getCurrentThemes()]));
		    		}
		    	} else {
		    		row.setInt(R.id.imgValue, "setBackgroundColor",
	    					Color.parseColor(Constants.BG_VOLUME_NOT_SELECT[mAppPreferences.getCurrentThemes()]));
		    	}
	    	} else {
	    		
	    		// Lit rows take the theme's selected color.
	    		row.setInt(R.id.imgValue, "setBackgroundColor",
		    			Color.parseColor(Constants.BG_VOLUME_SELECT[mAppPreferences.getCurrentThemes()]));
	    	}
	    }

		return row;
	}

	@Override
	public int getViewTypeCount() {
		// Every row uses the single panel_item layout.
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		// Ids equal positions but are reported as unstable, so the host does not rely on them
		// across refreshes.
		return false;
	}

    @Override
    public void onCreate() {
    	
    }

	@Override
	public void onDataSetChanged() {
		// Nothing is reloaded here; current values are read directly in getViewAt.
		Log.d(TAG, "trace onDataSetChanged");
	}

	@Override
	public void onDestroy() {
		
	}

}
