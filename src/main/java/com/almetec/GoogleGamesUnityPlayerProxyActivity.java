package com.almetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;

// Before launching the Unity Player in a native activity or a regular one, it's
// necessary to copy all the PlayerPrefs from all the different shared preferences
// files into the package name default shared file.
public class GoogleGamesUnityPlayerProxyActivity extends Activity {

    protected static void copyPlayerPrefs(Context context, String [] activities) {
        // Grab the current default shared preferences.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Copying only happens while the package file is empty, so once anything has been written
        // there, later launches never migrate again.
        Map<String, ?> existingKeys = prefs.getAll();
        // If there are any saved preferences in the default shared preferences, no
        // need to move on.
        if (!existingKeys.isEmpty()) return;
        // Get a shared preferences editor for the default shared preferences.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Iterate over all the activity specific shared preferences.
        for (String activity : activities) {
            // Both files write through the same editor, so a key present in both ends up with the
            // value from the later name in the array.
            SharedPreferences unitySettings = context.getSharedPreferences (activity, Context.MODE_PRIVATE);
            Map<String, ?> keys = unitySettings.getAll();
            // No keys found, no need to move on.
            if (keys.isEmpty()) continue;
            // Iterate over all the keys, saving them into the default package shared preferences.
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                Object value = entry.getValue();
                // Determine the key type and write data into the default preferences.
                if (value.getClass() == Integer.class) {
                    prefsEditor.putInt(entry.getKey(), (Integer) value);
                } else if (value.getClass() == Float.class) {
                    prefsEditor.putFloat(entry.getKey(), (Float) value);
                } else if (value.getClass() == String.class) {
                    prefsEditor.putString(entry.getKey(), (String) value);
                }
            }
            // Make sure the preferences are actually saved.
            prefsEditor.commit();
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        Class<?> unityActivityClass;
        super.onCreate(savedInstanceState);
        final String unityActivities[] = new String[] {
                "com.almetec.GoogleGamesUnityPlayerActivity",
                "com.almetec.GoogleGamesUnityPlayerNativeActivity"};
        copyPlayerPrefs(this, unityActivities);
        // Figure out whether to start the Unity Player in native or regular activity,
        // and make sure to forward any extra data to the new activity.
        try {
            // Native activities need API 9 (Gingerbread) or later, so older devices get the
            // regular activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
                unityActivityClass = Class.forName(unityActivities[1]);
            else
                unityActivityClass = Class.forName(unityActivities[0]);
            Intent intent = new Intent(this, unityActivityClass);
            // Suppresses the transition so the hop through this proxy is not visible.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            Bundle extras = getIntent().getExtras();
            if (extras != null)
                intent.putExtras(extras);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs even if the class lookup fails, so this proxy always leaves the back stack.
            finish ();
        }
    }
}
