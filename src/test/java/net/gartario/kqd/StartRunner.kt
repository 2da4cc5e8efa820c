package net.gartario.kqd

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.gartario.kqd.TestHost.find
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * Starts the app as Android does, against the stand-in server on loopback, and leaves pictures
 * and text dumps of its screens in target/: screen-1-splash (the agreement of the first start),
 * then, after "同意", screen-2-main (match centre), screen-3-community and screen-4-mine.
 *
 * Not a test of its own (surefire skips the name): run it with
 * `mvn -B -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRunner {

    private val out = File("target").apply { mkdirs() }

    @Test
    fun start() {
        // The address setting is written before the application exists, into the preferences file
        // that IpManager ("ip_manager") reads, in the app's data folder.
        TestHost.startApp()
        val app = RuntimeEnvironment.getApplication()

        // The launcher activity of the manifest, started with the launcher's intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        TestHost.waitFor(2_000)
        shoot(splash, "screen-1-splash")

        splash.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        TestHost.waitFor(500)
        val next: Intent = shadowOf(app).nextStartedActivity
            ?: error("the splash started no activity")
        @Suppress("UNCHECKED_CAST")
        val mainClass = Class.forName(next.component!!.className) as Class<out Activity>
        val main = Robolectric.buildActivity(mainClass, next).setup().get()
        TestHost.waitFor(8_000)
        shoot(main, "screen-2-main")

        val nav = main.find(BottomNavigationView::class.java)
            ?: error("the main screen has no bottom navigation")
        nav.selectedItemId = R.id.navigation_home
        TestHost.waitFor(5_000)
        shoot(main, "screen-3-community")
        nav.selectedItemId = R.id.navigation_profile
        TestHost.waitFor(5_000)
        shoot(main, "screen-4-mine")
    }

    /** Draws the activity's window into target/<name>.png and writes its view tree to target/<name>.txt. */
    private fun shoot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = StringBuilder()
        dump(root, 0, text)
        File(out, "$name.txt").writeText(text.toString())
        println("StartRunner: wrote target/$name.png and target/$name.txt (${activity.javaClass.simpleName})")
    }

    private fun dump(view: View, depth: Int, text: StringBuilder) {
        if (view.visibility == View.GONE) return
        text.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            text.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        }
        if (view.visibility == View.INVISIBLE) text.append(" (invisible)")
        text.append(" [").append(view.left).append(',').append(view.top).append(' ')
            .append(view.width).append('x').append(view.height).append(']')
        if (view is TextView && !view.text.isNullOrEmpty()) {
            text.append(" \"").append(view.text.toString().replace("\n", "\\n")).append('"')
        }
        text.append('\n')
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, text)
        }
    }
}
