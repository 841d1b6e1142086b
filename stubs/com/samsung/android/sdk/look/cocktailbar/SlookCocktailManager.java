/*
 * Stand-in for the Edge screen host's panel manager. The host is served by no registry; this plain
 * one keeps, for the application it serves, which panels each provider shows (learnt from the
 * update broadcast), the views each panel now shows and the list reloads it was asked for.
 */
package com.samsung.android.sdk.look.cocktailbar;

import android.content.ComponentName;
import android.content.Context;
import android.util.Pair;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlookCocktailManager {

    private static SlookCocktailManager sInstance;

    private final Context mContext;
    private final Map<ComponentName, int[]> mCocktailIds = new HashMap<>();
    private final Map<Integer, RemoteViews> mCocktailViews = new HashMap<>();
    private final List<Pair<Integer, Integer>> mDataChangedRequests = new ArrayList<>();

    private SlookCocktailManager(Context context) {
        mContext = context;
    }

    public static synchronized SlookCocktailManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new SlookCocktailManager(application);
        }
        return sInstance;
    }

    /** The panels that the host shows for this provider; empty when it shows none. */
    public int[] getCocktailIds(ComponentName provider) {
        int[] ids = mCocktailIds.get(provider);
        return ids == null ? new int[0] : ids.clone();
    }

    void setCocktailIds(ComponentName provider, int[] cocktailIds) {
        mCocktailIds.put(provider, cocktailIds.clone());
    }

    public void updateCocktail(int cocktailId, RemoteViews views) {
        mCocktailViews.put(cocktailId, views);
    }

    public void notifyCocktailViewDataChanged(int cocktailId, int viewId) {
        mDataChangedRequests.add(Pair.create(cocktailId, viewId));
    }

    /** The host's side: what the panel shows now, or null before its first update. */
    public RemoteViews getCocktailViews(int cocktailId) {
        return mCocktailViews.get(cocktailId);
    }

    /** The host's side: each list reload asked for, as (panel id, list view id), oldest first. */
    public List<Pair<Integer, Integer>> getDataChangedRequests() {
        return new ArrayList<>(mDataChangedRequests);
    }
}
