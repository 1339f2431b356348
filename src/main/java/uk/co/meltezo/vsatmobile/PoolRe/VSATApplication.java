/*
 * Creates the single cache helper when the process starts, so that any later
 * DatabaseHelper.helper() call finds it set.
 */
package uk.co.meltezo.vsatmobile.PoolRe;

import android.app.Application;

import uk.co.meltezo.vsatmobile.PoolRe.database.DatabaseHelper;

/**
 * The app's start: sets up the phone's cache before any screen or model reaches for it.
 */
public class VSATApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseHelper.init(this);
    }
}
