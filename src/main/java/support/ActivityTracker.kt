package support

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.lifecycle.ActivityStack

/**
 * Keeps ActivityStack in step with the screens (in creation order, the top one last), so that
 * dialogs can find the top activity and the main screen can finish them all; logs each step under
 * tag (or "ActivityTracker").
 */
class ActivityTracker(tag: String?) : Application.ActivityLifecycleCallbacks {

    private val tag = tag ?: "ActivityTracker"

    @Suppress("UNCHECKED_CAST")
    private val activities: MutableList<Activity>
        get() = ActivityStack.activities as MutableList<Activity>

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        Log.d(tag, "${activity.javaClass.simpleName} created")
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        Log.d(tag, "${activity.javaClass.simpleName} destroyed")
    }
}
