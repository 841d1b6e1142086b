/*
 * Stand-in for the Edge screen host's panel provider base class. The host and its SDK are served by
 * no registry, so this plain receiver lets the project's provider run: it turns the host's own
 * broadcasts into the three callbacks and leaves every other action to the subclass.
 */
package com.samsung.android.sdk.look.cocktailbar;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SlookCocktailProvider extends BroadcastReceiver {

    /** The host shows or refreshes the panels in EXTRA_COCKTAIL_IDS. */
    public static final String ACTION_COCKTAIL_UPDATE = "com.samsung.android.sdk.look.cocktailbar.action.COCKTAIL_UPDATE";
    public static final String ACTION_COCKTAIL_ENABLED = "com.samsung.android.sdk.look.cocktailbar.action.COCKTAIL_ENABLED";
    /** The panel EXTRA_COCKTAIL_ID became visible (1) or hidden (2), as EXTRA_COCKTAIL_VISIBILITY says. */
    public static final String ACTION_COCKTAIL_VISIBILITY_CHANGED = "com.samsung.android.sdk.look.cocktailbar.action.COCKTAIL_VISIBILITY_CHANGED";
    public static final String EXTRA_COCKTAIL_IDS = "cocktailIds";
    public static final String EXTRA_COCKTAIL_ID = "cocktailId";
    public static final String EXTRA_COCKTAIL_VISIBILITY = "cocktailVisibility";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_COCKTAIL_UPDATE.equals(action)) {
            int[] cocktailIds = intent.getIntArrayExtra(EXTRA_COCKTAIL_IDS);
            SlookCocktailManager manager = SlookCocktailManager.getInstance(context);
            manager.setCocktailIds(new ComponentName(context, getClass()), cocktailIds);
            onUpdate(context, manager, cocktailIds);
        } else if (ACTION_COCKTAIL_ENABLED.equals(action)) {
            onEnabled(context);
        } else if (ACTION_COCKTAIL_VISIBILITY_CHANGED.equals(action)) {
            onVisibilityChanged(context, intent.getIntExtra(EXTRA_COCKTAIL_ID, 0),
                    intent.getIntExtra(EXTRA_COCKTAIL_VISIBILITY, 0));
        }
    }

    public void onUpdate(Context context, SlookCocktailManager cocktailManager, int[] cocktailIds) {
    }

    public void onEnabled(Context context) {
    }

    public void onVisibilityChanged(Context context, int cocktailId, int visibility) {
    }
}
