/*
 * Shows one image button per theme preview in a single container, lets the user pick a theme by
 * tapping it, and dims every button except the picked one. onCreate inflates the layout, fills the
 * container (with rotated previews in landscape), then calls selectTheme, which reads the stored
 * theme index through the shared AppPreferences singleton. A tap turns the tapped view's child
 * position into a theme index, stores it, and repaints the alpha states. The second button opens a
 * store listing.
 */
package com.meldaren.volumefors6edge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meldaren.volumefors6edge.controller.AppPreferences;
import com.meldaren.volumefors6edge.model.Constants;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private final static String TAG = "MainActivity";
	
	LinearLayout mTotalLayout;
	Button mBtnMore;
	AppPreferences mPreferences;

	/**
	 * Portrait fill: each button is wrap-width and full parent height, so previews sit side by
	 * side, and child order matches the theme index order that onClick and selectTheme rely on.
	 */
	private void initLayout() {
		for (int i = 0; i < Constants.SIZE_THEMES; i++) {
			ImageButton cview = new ImageButton(this);
    		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            param.setMargins(20, 0, 20, 0);
            cview.setLayoutParams(param);
            cview.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            cview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            cview.setImageResource(Constants.BG_THEME_PREVIEW[i]);
            mTotalLayout.addView(cview);
            cview.setOnClickListener(MainActivity.this);
		}
	}
	
	/**
	 * Landscape fill: each button is full-width and wrap-height, and each preview is decoded and
	 * turned 270 degrees first, so a 100x200 preview becomes a 200x100 bitmap.
	 */
	private void initLayoutLand() {
		for (int i = 0; i < Constants.SIZE_THEMES; i++) {
			ImageButton cview = new ImageButton(this);
    		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(20, 0, 20, 0);
            cview.setLayoutParams(param);
            cview.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            Bitmap srcBm = BitmapFactory.decodeResource(getResources(), Constants.BG_THEME_PREVIEW[i]);
            Bitmap destBm = RotateBitmap(srcBm, 270);
            cview.setImageBitmap(destBm);
            cview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mTotalLayout.addView(cview);
            cview.setOnClickListener(MainActivity.this);
		}
	}
	
	/**
	 * Tries the market: scheme first and falls back to the https page only when no activity
	 * handles it; a failure of the fallback is not caught here.
	 */
	private void openMoreApps() {
		try {
	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://apps/developer?id=Sample+Studio"))); 
	    } catch (ActivityNotFoundException anfe) {
	    	startActivity(new Intent(Intent.ACTION_VIEW, 
	    			Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"))); 
	    }
	}
	
	/**
	 * Child i is fully opaque only when i equals the stored index (0 when nothing is stored), and
	 * every other child gets 0.3 alpha; an out-of-range index dims them all.
	 */
	private void selectTheme() {
		int themeIndex = AppPreferences.getInstance(MainActivity.this).getCurrentThemes();
		Log.d(TAG, "trace index theme" + themeIndex);
		for (int i = 0; i < mTotalLayout.getChildCount(); i ++) {
			if (themeIndex == i) {
				mTotalLayout.getChildAt(i).setAlpha(1.0f);
			} else {
				mTotalLayout.getChildAt(i).setAlpha(0.3f);
			}
		}
	}
	
	/**
	 * Rotates the whole source with filtering on; for 90 or 270 degrees the result has width and
	 * height swapped.
	 */
	public Bitmap RotateBitmap(Bitmap source, float angle)
	{
	      Matrix matrix = new Matrix();
	      matrix.postRotate(angle);
	      return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
	
	@Override
	public void onClick(View v) {
		// The child position is the theme index as long as the container holds only the preview
		// buttons added in loop order.
		int index = mTotalLayout.indexOfChild(v);
		AppPreferences.getInstance(getApplicationContext()).setCurrentThemes(index);
		selectTheme();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Toast.makeText(this, "released by (GL) sampleuser @mobilism.org", Toast.LENGTH_LONG).show();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mTotalLayout = findViewById(R.id.totalLayout);
		mPreferences = AppPreferences.getInstance(getApplicationContext());
		// Orientation is checked once per creation, so a rotation that recreates the activity
		// rebuilds the buttons the other way.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			initLayoutLand();
		} else {
			initLayout();
		}
		// Must run after the container is filled, since it walks its children.
		selectTheme();
		mBtnMore = findViewById(R.id.btnMore);
		mBtnMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openMoreApps();
			}
		});
	}
}
