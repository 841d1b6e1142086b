/*
 * Supplies the RemoteViewsFactory that fills the panel's volume list, built on the application
 * context.
 */
package com.meldaren.volumefors6edge.controller;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

public class CocktailListAdapterService extends RemoteViewsService{

    private static final String TAG = "CocktailListAdapterService";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.d(TAG, "zorro onGetViewFactory");
        return new CocktailListAdapterFactory(this.getApplicationContext());
    }

}
