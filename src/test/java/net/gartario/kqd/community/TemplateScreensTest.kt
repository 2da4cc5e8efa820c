/*
 * Drives the search, search-result, home, author, share and collection screens against the stub
 * server. Lists are read through articles(), which casts a RecyclerView's adapter to an Article
 * adapter. host() places a tab fragment in a main screen with commitNow. State that the server
 * keeps, such as a user's collects or URLs, is checked through Steps.store, which holds the
 * store's lock. Tests that change a user's data log in first with TestHost.login(), which returns
 * the phone used as the key in the store.
 */
package net.gartario.kqd.community

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.community.Steps.row
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.ui.author.AuthorActivity
import net.gartario.kqd.ui.collect.CollectActivity
import net.gartario.kqd.ui.collect.url.CollectUrlFragment
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.home.HomeFragment
import net.gartario.kqd.ui.main.wechat.WechatChildFragment
import net.gartario.kqd.ui.main.wechat.WechatFragment
import net.gartario.kqd.ui.search.SearchActivity
import net.gartario.kqd.ui.search.result.SearchResultActivity
import net.gartario.kqd.ui.share.add.AddArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubs.server.arr
import stubs.server.objs
import stubs.server.s

/** The template's screens: search, results, home articles, authors, sharing, collections. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TemplateScreensTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    /**
     * The generic cast is unchecked, so it fails only if the adapter is not a BaseQuickAdapter at
     * all.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.articles() = (adapter as com.chad.library.adapter.base.BaseQuickAdapter<Article, *>).data

    /** [fragment] shown in the main screen's container, as the tabs are. */
    private fun <T : Fragment> host(fragment: T): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow creates the fragment's view before host returns.
        main.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        return fragment
    }

    private fun SearchActivity.search(key: String) {
        // The key is typed first, then the search button is tapped, as a user would do.
        findViewById<EditText>(R.id.et_search_key).setText(key)
        findViewById<View>(R.id.tv_search).performClick()
    }

    @Test
    fun searchShowsTheHotWordsAndKeepsItsHistoryAcrossVisits() {
        var search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertTrue(waitFor { search.hotSearchAdapter.data.isNotEmpty() })
        // The hot words must appear in the server's order.
        assertEquals(TestHost.server.data.arr("hot_search").map { it.asString }, search.hotSearchAdapter.data.map { it.name })
        // Row 3 is the fourth hot word, which the stub server's list makes "NBA".
        search.findViewById<RecyclerView>(R.id.rv_hot_search).row(3).performClick()
        assertEquals("NBA", Steps.waitStarted(SearchResultActivity::class.java)!!.getStringExtra("search_key"))

        search.search("曼城")
        assertEquals("曼城", Steps.waitStarted(SearchResultActivity::class.java)!!.getStringExtra("search_key"))
        search.search("离散率")
        search.search("曼城")
        // After searching 曼城, 离散率, 曼城, the history holds ["曼城", "离散率"]: the repeated key moves to
        // the front and is not duplicated.
        assertEquals(listOf("曼城", "离散率"), search.historyAdapter.data)
        search.finish()

        search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // A fresh SearchActivity shows the same history, so the history outlives the screen.
        assertEquals(listOf("曼城", "离散率"), search.historyAdapter.data)
        // The delete button inside a history row removes only that entry.
        search.findViewById<RecyclerView>(R.id.rv_search_history).row(0).findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(listOf("离散率"), search.historyAdapter.data)
        search.finish()
        search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertEquals(listOf("离散率"), search.historyAdapter.data)
        // Tapping a history row searches again with its key.
        search.findViewById<RecyclerView>(R.id.rv_search_history).row(0).performClick()
        assertEquals("离散率", Steps.waitStarted(SearchResultActivity::class.java)!!.getStringExtra("search_key"))
    }

    @Test
    fun searchResultsListTheMatchingArticlesAndCollectAndUncollectThem() {
        // Collecting needs a logged-in user; the returned phone keys that user in the store.
        val phone = TestHost.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java).putExtra("search_key", "曼城")
        val result = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val list = result.mBinding.refreshLayout.recyclerView
        assertTrue(waitFor { list.articles().isNotEmpty() })
        // Only article 1 matches 曼城.
        assertEquals(listOf(1), list.articles().map { it.id })
        // The lambda re-reads the server's collects under the store lock each time it is called.
        val collects = { Steps.store { users.getValue(phone).collects.toList() } }

        // The collect button toggles: the first tap collects the article, and the second tap
        // removes it on both the screen and the server.
        list.row(0).findViewById<View>(R.id.item_article_collect).performClick()
        assertTrue(waitFor { list.articles()[0].collect })
        assertEquals(listOf(1), collects())
        list.row(0).findViewById<View>(R.id.item_article_collect).performClick()
        assertTrue(waitFor { !list.articles()[0].collect })
        assertEquals(emptyList<Int>(), collects())
    }

    @Test
    fun homeListsThePinnedArticleFirstAndEachArticleOnce() {
        val home = host(HomeFragment())
        val list = home.mBinding.includeSwiperefreshRecyclerview.recyclerView
        assertTrue(waitFor { list.articles().isNotEmpty() })
        val ids = list.articles().map { it.id }
        // The pinned article, id 1, comes first.
        assertEquals(1, ids[0])
        // Comparing the list with its distinct() version proves that no article appears twice.
        assertEquals(ids.distinct(), ids)
        // Articles 2 to 5 must keep ascending order relative to one another.
        assertEquals(listOf(2, 3, 4, 5), ids.filter { it in 2..5 })
    }

    @Test
    fun theAuthorsPageHasATabPerAuthorWithTheirArticles() {
        val wechat = host(WechatFragment())
        val tabs = wechat.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Three tabs are expected, one per author that the server knows.
        assertTrue(waitFor { tabs.tabCount == 3 })
        assertEquals(listOf("足球分析师老张", "西甲观察", "篮球数据控"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        var child: WechatChildFragment? = null
        assertTrue(waitFor {
            // The first WechatChildFragment found is taken as the first tab's page.
            child = wechat.childFragmentManager.fragments.filterIsInstance<WechatChildFragment>().firstOrNull()
            child?.mBinding?.recyclerView?.articles()?.isNotEmpty() == true
        })
        // The first author's page lists articles 1 and 5.
        assertEquals(listOf(1, 5), child!!.mBinding.recyclerView.articles().map { it.id })
    }

    @Test
    fun aSharedArticleShowsOnItsAuthorsPage() {
        val phone = TestHost.login()
        val share = Robolectric.buildActivity(AddArticleActivity::class.java).setup().get()
        share.findViewById<EditText>(R.id.et_title).setText("我的观赛笔记")
        share.findViewById<EditText>(R.id.et_link).setText("https://example.org/notes")
        share.findViewById<View>(R.id.tv_share).performClick()
        // The share screen finishes itself after a successful share, followed by the toast "分享成功".
        assertTrue(waitFor { share.isFinishing })
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())

        // The author page is keyed by the logged-in user's id as an Int, so the shared article is
        // looked up under its sharer.
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorActivity::class.java).putExtra("authorId", Steps.userId(phone).toInt())
        val author = Robolectric.buildActivity(AuthorActivity::class.java, intent).setup().get()
        assertTrue(waitFor { author.mAdapter.data.isNotEmpty() })
        assertEquals(listOf("我的观赛笔记"), author.mAdapter.data.map { it.title })
    }

    @Test
    fun aCollectedSiteIsListedAndRemovedFromTheCollection() {
        val phone = TestHost.login()
        // The site is seeded directly into the server's store, so the list starts with it already
        // present.
        Steps.store { users.getValue(phone).urls += mapOf("id" to nextId(), "name" to "赛程网", "link" to "https://example.org/fixtures") }
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        // The second tab holds the collected sites.
        collect.find(TabLayout::class.java)!!.getTabAt(1)!!.select()
        var sites: CollectUrlFragment? = null
        assertTrue(waitFor {
            sites = collect.supportFragmentManager.fragments.filterIsInstance<CollectUrlFragment>().firstOrNull()
            sites?.mAdapter?.data?.isNotEmpty() == true
        })
        assertEquals(listOf("赛程网"), sites!!.mAdapter.data.map { it.name })
        sites!!.mBinding.recyclerView.row(0).findViewById<View>(R.id.item_collect_url_delete).performClick()
        assertTrue(waitFor { sites!!.mAdapter.data.isEmpty() })
        // Deleting the row removes the site on the server as well, not only from the adapter.
        assertTrue(Steps.store { users.getValue(phone).urls.isEmpty() })
    }
}
