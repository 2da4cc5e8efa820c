/*
 * Holds a static, app-wide list of activities; getTopActivity treats the last element as the top
 * one and returns null when the list is empty. activitiesRef refers to that same list object.
 */
package app.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    public static ArrayList activities = new ArrayList();
    public static WeakReference<List<Activity>> activitiesRef = new WeakReference<>(activities);

    public static Activity getTopActivity() {
        if (activities.size() > 0) {
            ArrayList localArrayList = activities;
            return (Activity) localArrayList.get(localArrayList.size() - 1);
        } else {
            return null;
        }
    }
}
