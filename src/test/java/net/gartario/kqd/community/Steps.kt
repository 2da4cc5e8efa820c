package net.gartario.kqd.community

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout2
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import com.evbevia.lib_base.http.RetrofitManager
import net.gartario.kqd.ui.community.CommunityFragment
import net.gartario.kqd.ui.community.detail.comment.BottomSheetFragment
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment
import net.gartario.kqd.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the community tests share: users, logging in and out, the community tab, taps on list rows. */
object Steps {
    /** A phone number no other test of this JVM uses. */


    /** What the settings screen's logout does: the sign, the cookies and the stored user go. */
    fun logout() {
        CacheManager.setLastSign(" ")
        RetrofitManager.clearCookie()
        UserManager.logout()
    }

    fun <T> store(block: stubs.server.Store.() -> T): T = synchronized(TestHost.server.store) { TestHost.server.store.block() }

    fun userId(phone: String) = store { users.getValue(phone).id.toString() }

    /** The main screen on its community tab, once the category tabs are built. */
    fun communityTab(): Pair<MainActivity, CommunityFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.find(BottomNavigationView::class.java)!!.selectedItemId = R.id.navigation_home
        var fragment: CommunityFragment? = null
        assertTrue(waitFor {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().firstOrNull()
            fragment?.mBinding?.i?.titles()?.isNotEmpty() == true
        })
        return main to fragment!!
    }

    /** The titles of the category tabs. */
    fun SlidingTabLayout2.titles(): List<String> =
        (getChildAt(0) as ViewGroup).let { strip -> (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() } }

    /** Page [position] of the community tab's categories, once its first posts are shown. */
    fun CommunityFragment.page(position: Int): CommunitySimpleFragment {
        ((mBinding.i.getChildAt(0) as ViewGroup).getChildAt(position)).performClick()
        var page: CommunitySimpleFragment? = null
        assertTrue(waitFor {
            page = childFragmentManager.findFragmentByTag("f$position") as? CommunitySimpleFragment
            page?.nodeAdapter?.data?.isNotEmpty() == true
        })
        return page!!
    }

    /** A post of [phone]'s user in category [cate], [ago] seconds old, kept by the server as a publication would be; its id. */
    fun seedPost(phone: String, cate: String, text: String, ago: Long = 0): String = store {
        val id = "${nextId()}"
        posts += JsonObject().apply {
            addProperty("id", id); addProperty("cateId", cate); addProperty("userId", userId(phone)); addProperty("con", text)
            addProperty("time", System.currentTimeMillis() / 1000 - ago); add("favs", JsonArray()); add("imgs", JsonArray())
        }
        id
    }

    /** The bottom sheet [manager] shows, once its view is made. */
    fun sheet(manager: FragmentManager): BottomSheetFragment {
        var sheet: BottomSheetFragment? = null
        assertTrue(waitFor { sheet = manager.findFragmentByTag("bottomSheet") as? BottomSheetFragment; sheet?.view != null })
        return sheet!!
    }

    /** The next started activity of [type] (others started before it are passed over). */
    fun waitStarted(type: Class<*>, millis: Long = TestHost.WAIT): Intent? {
        var found: Intent? = null
        waitFor(millis) {
            found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found
    }

    /** A screen to start others from, as the app's screens do. */
    fun from(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The row view at [position], laid out. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
