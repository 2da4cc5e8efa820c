// Stand-in for the backend's community, content, welfare and shop services: posts, comments,
// likes, favourites, reports, experts, articles, daily sign-in and feedback kept in memory; VIP
// prices listed from the data file. Billing stand-in: every order and payment answers unpaid.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

class Community(private val server: StandInServer) {
    private val store get() = server.store
    private val data get() = server.data

    private fun post(c: Call): JsonObject =
        store.posts.firstOrNull { it.s("id") == c.str("vBlogId", "id").trim() } ?: throw Fail(404, "帖子不存在")

    private fun images(urls: List<String>) = mapOf("bThumb" to urls, "fullImg" to urls, "mThumb" to urls, "sThumb" to urls)

    private fun postItem(c: Call, p: JsonObject): Map<String, Any?> {
        val me = c.userOrNull()?.id?.toString()
        val author = store.author(p.s("userId"))
        return linkedMapOf(
            "id" to p.s("id"), "ip" to author["ip"], "isSelf" to if (p.s("userId") == me) 1 else 0,
            "isSelfFav" to if (me != null && me in p.get("favs").strings()) 1 else 0,
            "opTime" to formatTime(p.get("time").asLong, "MM-dd HH:mm"), "updatedAt" to formatTime(p.get("time").asLong),
            "userHeadImg" to author["headimg"], "userId" to p.s("userId"), "userNick" to author["nick"], "vCateId" to p.s("cateId"),
            "vComment" to "${store.comments.count { it.s("postId") == p.s("id") }}", "vCon" to p.s("con"),
            "vFav" to "${p.arr("favs").size()}", "vImg" to images(p.get("imgs").strings()),
        )
    }

    private fun postList(c: Call, posts: List<JsonObject>): Map<String, Any?> {
        val list = posts.sortedByDescending { it.get("time").asLong }
        return mapOf("list" to list.page(c.int("page", default = 1), 10).map { postItem(c, it) }, "page" to maxOf(c.int("page", default = 1), 1), "count" to list.size)
    }

    private fun visible(c: Call) = store.posts.filter { it.s("userId") !in (c.userOrNull()?.blacklist ?: emptySet<String>()) }

    private fun comment(c: Call): JsonObject =
        store.comments.firstOrNull { it.s("id") == c.str("commentId").trim() && it.s("postId") == c.str("vBlogId").trim() } ?: throw Fail(404, "评论不存在")

    private fun commentItem(c: Call, m: JsonObject): Map<String, Any?> {
        val me = c.userOrNull()?.id?.toString()
        val author = store.author(m.s("userId"))
        val replyTo = store.comments.firstOrNull { it.s("id") == m.s("replyId") && m.s("replyId") != m.s("parentId") }
        val replyAuthor = replyTo?.let { store.author(it.s("userId")) }
        return linkedMapOf(
            "commentId" to m.s("id"), "parentId" to m.s("parentId"), "scheduleId" to m.s("postId"), "commentContents" to m.s("text"),
            "userId" to m.s("userId"), "userNick" to author["nick"], "userHeadImg" to author["headimg"],
            "opTime" to formatTime(m.get("time").asLong, "MM-dd HH:mm"), "likeCount" to m.arr("likes").size(),
            "isSelfLike" to if (me != null && me in m.get("likes").strings()) 1 else 0, "isVip" to author["isVip"], "vipIcon" to "",
            "replyUserNick" to (replyAuthor?.get("nick") ?: ""), "replyIsVip" to (replyAuthor?.get("isVip") ?: 0), "replyVipIcon" to "",
            "replyCount" to store.comments.count { it.s("parentId") == m.s("id") }, "isTop" to m.i("top"),
            "isSelfReply" to if (m.s("userId") == me) 1 else 0,
        )
    }

    private fun comments(c: Call, parent: String): List<JsonObject> =
        store.comments.filter { it.s("postId") == c.str("vBlogId").trim() && it.s("parentId") == parent }
            .filter { it.s("userId") !in (c.userOrNull()?.blacklist ?: emptySet<String>()) }
            .sortedWith(compareByDescending<JsonObject> { it.i("top") }.thenBy { it.get("time").asLong })

    /** Adds or removes [id] in the JSON array [key] of [o]; true when it is now in. */
    private fun toggle(o: JsonObject, key: String, id: String, on: Boolean): Boolean {
        val ids = o.get(key).strings().toMutableSet()
        if (on) ids += id else ids -= id
        o.add(key, JsonArray().apply { ids.forEach { add(it) } })
        return on
    }

    private fun expert(uid: String) = data.arr("experts").objs().firstOrNull { it.s("user_id2") == uid }

    // --- articles (the content list and the template's article calls) ---

    private fun articleTime(a: JsonObject) = store.start - a.i("ago") * 60L

    private fun articleUrl(a: JsonObject) = server.baseUrl + "article/" + a.s("id")

    private fun allArticles(): List<Map<String, Any?>> = data.arr("articles").objs().map { a ->
        linkedMapOf("id" to a.i("id"), "title" to a.s("a_title"), "desc" to a.s("a_desc"), "link" to articleUrl(a), "author" to a.s("author"),
            "chapterId" to a.i("cid"), "chapterName" to (data.arr("article_categories").objs().firstOrNull { it.i("id") == a.i("cid") }?.s("name") ?: ""),
            "envelopePic" to a.s("a_cover"), "niceDate" to formatTime(articleTime(a), "yyyy-MM-dd HH:mm"), "publishTime" to articleTime(a) * 1000,
            "top" to a.i("top"))
    } + store.users.values.flatMap { it.shared }

    private fun articles(c: Call, list: List<Map<String, Any?>>) =
        list.map { it + ("collect" to (c.userOrNull()?.collects?.contains(it["id"]) == true)) }

    /** The template's PageResponse; its pages count from 0. */
    private fun pageResponse(c: Call, list: List<Any?>, size: Int = c.int("pageSize", "page_size", default = 20)): Map<String, Any?> {
        val page = c.int("page", "pageNo")
        val pageCount = (list.size + size - 1) / maxOf(size, 1)
        return linkedMapOf("curPage" to page + 1, "pageCount" to pageCount, "over" to (page + 1 >= pageCount), "size" to size,
            "total" to list.size, "offset" to page * size, "datas" to list.drop(page * size).take(size))
    }

    private fun coinInfo(u: User) = linkedMapOf("userId" to u.id, "username" to u.nick, "coinCount" to u.points,
        "rank" to store.users.values.sortedByDescending { it.points }.indexOf(u) + 1, "level" to u.points / 100 + 1)

    private fun sharedPage(c: Call, u: User) = mapOf("coinInfo" to coinInfo(u), "shareArticles" to pageResponse(c, articles(c, u.shared)))

    fun articlePage(id: String): String? {
        val a = data.arr("articles").objs().firstOrNull { it.s("id") == id.substringBefore('?') } ?: return null
        return "<html><head><meta charset=\"utf-8\"><title>${a.s("a_title")}</title></head><body><h1>${a.s("a_title")}</h1>" +
            "<p>${a.s("author")} ${formatTime(articleTime(a), "yyyy-MM-dd")}</p><p>${a.s("content")}</p></body></html>"
    }

    // --- shop ---

    private fun tiers() = data.obj("shop").arr("vip_tiers").objs().map { t ->
        linkedMapOf("id" to t.s("id"), "name" to t.s("name"), "price" to t.s("price"), "price_original" to t.s("price_original"),
            "num" to t.s("num"), "is_use" to 1, "discount" to t.s("discount"), "is_discount" to t.i("is_discount"), "gift_points" to t.s("gift_points"))
    }

    /** Billing stand-in: the order is recorded, and it stays unpaid. */
    private fun order(c: Call): Nothing {
        val user = c.user()
        val id = c.int("shopping_id")
        val known = if (c.int("pay_type") == 4) data.obj("shop").arr("products").objs()
            .any { p -> data.obj("shop").arr("single_tiers").objs().any { "$id" == server.sports.tierId(p, it) } }
        else data.obj("shop").arr("vip_tiers").objs().any { it.i("id") == id }
        if (!known) throw Fail(400, "商品不存在")
        val no = "KQD${nowSec()}${store.nextId()}"
        store.orders += mapOf("order_no" to no, "user" to user.id, "plat" to c.int("plat"), "shopping_id" to id, "pay_type" to c.int("pay_type"), "status" to "unpaid")
        throw Fail(4001, "未支付：支付通道不可用", mapOf("order_no" to no, "status" to "unpaid"))
    }

    fun routes(): Map<String, (Call) -> Any?> = mapOf(
        "getFootballPageWholeV2" to { c ->
            val home = data.obj("home")
            val now = nowSec()
            linkedMapOf(
                "banner" to home.arr("banner"), "bannerUrl" to server.baseUrl,
                "yqkb" to home.arr("yqkb").objs().map { b -> b.entrySet().associate { (k, v) -> k to v } + ("url" to server.baseUrl + b.s("url") + c.sign) },
                "cfg_alert_mulit" to home.obj("cfg_alert_mulit"), "floating_layer" to home.obj("floating_layer"),
                "match" to store.matches.getValue("FT").filter { it.vip.size() > 0 && it.kickoff > now - 3 * 3600 }.map { it.id },
                "vip" to if (c.userOrNull()?.isVip == true) 1 else 0,
            )
        },
        "getCommunityTopCateList" to { _ -> mapOf("list" to data.obj("community").arr("categories").objs().map { mapOf("id" to it.s("id"), "cName" to it.s("cName"), "isJoin" to "1") }) },
        "getCommunityVBlogList" to { c ->
            val cate = c.str("cateId", "vCateId").trim()
            postList(c, visible(c).filter { cate.isEmpty() || cate == "0" || it.s("cateId") == cate })
        },
        "getCommunityVBlogDetail" to { c -> postItem(c, post(c)) },
        "getCommunityMyVBlogList" to { c -> val me = c.user().id.toString(); postList(c, store.posts.filter { it.s("userId") == me }) },
        "getCommunityDelVblog" to { c ->
            val me = c.user().id.toString()
            val p = post(c)
            if (p.s("userId") != me) throw Fail(403, "只能删除自己的帖子")
            store.posts.remove(p)
            store.comments.removeAll { it.s("postId") == p.s("id") }
            postList(c, store.posts.filter { it.s("userId") == me })
        },
        "getCommunityCommentsVBlogFav" to { c ->
            val p = post(c)
            toggle(p, "favs", c.user().id.toString(), c.int("type") == 1)
            mapOf("vFav" to "${p.arr("favs").size()}", "isSelfFav" to if (c.int("type") == 1) 1 else 0)
        },
        "getCommunityCommentsList" to { c ->
            post(c)
            val list = comments(c, "0").page(c.int("page", default = 1), 10)
            linkedMapOf("bulletin" to data.obj("community").s("bulletin"), "count" to list.size, "page" to maxOf(c.int("page", default = 1), 1),
                "replyStatus" to "0", "list" to list.map { commentItem(c, it) })
        },
        "getCommunityCommentsReplyList" to { c ->
            val list = comments(c, c.str("parentId").trim()).page(c.int("page", default = 1), 10)
            linkedMapOf("count" to list.size, "page" to maxOf(c.int("page", default = 1), 1), "replyStatus" to "0",
                "list" to list.map { commentItem(c, it) })
        },
        "getCommunityAddComments" to { c ->
            val user = c.user()
            val p = post(c)
            val text = c.str("commentContents").trim()
            if (text.isEmpty()) throw Fail(400, "评论内容不能为空")
            val parent = c.str("parentId").trim().ifEmpty { "0" }
            if (parent != "0" && store.comments.none { it.s("id") == parent && it.s("postId") == p.s("id") }) throw Fail(404, "评论不存在")
            val m = JsonObject().apply {
                addProperty("id", "${store.nextId()}"); addProperty("postId", p.s("id")); addProperty("parentId", parent)
                addProperty("replyId", c.str("replyCommentId").trim().ifEmpty { parent }.let { if (it == "0") parent else it })
                addProperty("userId", "${user.id}"); addProperty("text", text); addProperty("time", nowSec()); add("likes", JsonArray())
            }
            store.comments += m
            commentItem(c, m)
        },
        "getCommunityCommentLike" to { c ->
            val m = comment(c)
            val me = c.user().id.toString()
            val liked = me in m.get("likes").strings()
            toggle(m, "likes", me, !liked)
            mapOf("isCancel" to if (liked) 1 else 0)
        },
        "getCommunityDelComment" to { c ->
            val me = c.user().id.toString()
            val m = comment(c)
            if (m.s("userId") != me && post(c).s("userId") != me) throw Fail(403, "只能删除自己的评论")
            store.comments.removeAll { it === m || it.s("parentId") == m.s("id") }
            emptyMap<String, Any>()
        },
        "getCommunityCommentsReportType" to { _ -> data.obj("community").arr("report_types") },
        "getCommunityReportVBlog" to { c ->
            val user = c.user()
            if (c.str("reportType").isBlank()) throw Fail(400, "请选择举报类型")
            store.reports += mapOf("user" to user.id, "vBlogId" to c.int("vBlogId"), "objId" to c.int("objId"), "objType" to c.int("objType"),
                "reportType" to c.str("reportType"), "reportContent" to c.str("reportContent"), "files" to c.files.map { store.saveUpload(it) })
            emptyMap<String, Any>()
        },
        "getCommunityAddVBlog" to { c ->
            val user = c.user()
            if (user.realName == null || user.realName!!["type"] == 2) throw Fail(2800, "您尚未实名，请先去实名")
            val text = c.str("vCon").trim()
            if (text.isEmpty() && c.files.isEmpty()) throw Fail(400, "内容不能为空")
            val cate = c.str("vCateId", "cateId").trim()
            if (data.obj("community").arr("categories").objs().none { it.s("id") == cate }) throw Fail(400, "分类不存在")
            val p = JsonObject().apply {
                addProperty("id", "${store.nextId()}"); addProperty("cateId", cate); addProperty("userId", "${user.id}")
                addProperty("con", text); addProperty("time", nowSec()); add("favs", JsonArray())
                add("imgs", JsonArray().apply { c.files.forEach { add(store.saveUpload(it)) } })
            }
            store.posts += p
            postItem(c, p)
        },
        "getUserSetBlackList" to { c ->
            val id = c.str("userId").trim()
            if (id.isEmpty() || id == c.user().id.toString()) throw Fail(400, "不能拉黑该用户")
            c.user().blacklist += id
            "已屏蔽该用户"
        },
        "getExpertAttach" to { c ->
            val user = c.user()
            mapOf("list" to user.experts.mapNotNull { uid ->
                expert(uid)?.let { mapOf("user_id2" to uid, "nick" to it.s("nick"), "headimg" to it.s("headimg"), "intro" to it.s("intro"),
                    "gz" to 1, "push" to if (uid in user.pushExperts) 1 else 0) }
                    ?: store.users.values.firstOrNull { it.id.toString() == uid }?.let { mapOf("user_id2" to uid, "nick" to it.nick, "headimg" to it.headimg, "gz" to 1, "push" to 0) }
            }.page(c.int("page", default = 1), 10))
        },
        "getExpertSetAttach" to { c ->
            val uid = c.str("uid").trim()
            if (expert(uid) == null && store.users.values.none { it.id.toString() == uid }) throw Fail(404, "用户不存在")
            when (c.int("type")) { 1 -> c.user().experts += uid; 2 -> { c.user().experts -= uid; c.user().pushExperts -= uid }; else -> throw Fail(400, "type 应为 1 或 2") }
            mapOf("gz" to if (c.int("type") == 1) 1 else 0)
        },
        "getExpertPush" to { c ->
            val user = c.user()
            val uid = c.str("uid").trim()
            if (uid !in user.experts) throw Fail(400, "请先关注")
            if (!user.pushExperts.remove(uid)) user.pushExperts += uid
            mapOf("push" to if (uid in user.pushExperts) 1 else 0)
        },
        "getUserGetFans" to { c ->
            val me = c.user().id.toString()
            store.users.values.filter { me in it.experts }.page(c.int("page", default = 1), 20).map { mapOf("user_id" to it.id, "nick" to it.nick, "headimg" to it.headimg) }
        },
        "getUserIntegral" to { c -> coinInfo(c.user()) },
        "getIntegralRankPageList" to { c -> pageResponse(c, store.users.values.sortedByDescending { it.points }.map { coinInfo(it) }) },
        "getWelfareCenterSignIn" to { c ->
            val user = c.user()
            val days = data.arr("welfare").objs()
            val streak = generateSequence(LocalDate.now().let { if (it in user.signins) it else it.minusDays(1) }) { it.minusDays(1) }
                .takeWhile { it in user.signins }.count()
            linkedMapOf("page" to c.str("page"), "signin" to if (LocalDate.now() in user.signins) 1 else 0, "days" to streak, "points" to user.points,
                "list" to days.mapIndexed { i, d -> mapOf("coupon_id" to d.i("coupon_id"), "day" to i + 1, "title" to d.s("title"),
                    "is_signed" to if (i < streak) 1 else 0) })
        },
        "getWelfareReceiveSignIn" to { c ->
            val user = c.user()
            val day = data.arr("welfare").objs().firstOrNull { it.i("coupon_id") == c.int("couponId", "id") } ?: throw Fail(404, "奖励不存在")
            if (LocalDate.now() in user.signins) throw Fail(400, "今天已经签到过了")
            user.signins += LocalDate.now()
            user.points += day.i("points")
            c.msg = "签到成功，积分+${day.i("points")}"
            mapOf("points" to user.points)
        },
        "getHelpFeedback" to { c ->
            if (c.str("feedback").isBlank()) throw Fail(400, "请填写反馈内容")
            store.feedback += mapOf("type" to c.int("type"), "user" to c.userOrNull()?.id, "feedback" to c.str("feedback"),
                "contact" to c.str("contact"), "files" to c.files.map { store.saveUpload(it) }, "time" to nowSec())
            emptyMap<String, Any>()
        },
        "getFootballInformationArticleList" to { c ->
            data.arr("articles").objs().filter { c.int("type") == 0 || it.i("type") == c.int("type") }.sortedBy { it.i("ago") }
                .page(c.int("page", default = 1), 10).map { a ->
                    mapOf("id" to a.s("id"), "a_title" to a.s("a_title"), "a_desc" to a.s("a_desc"), "a_cover" to a.s("a_cover"), "a_href" to articleUrl(a),
                        "wxshare" to mapOf("a_title" to a.s("a_title"), "a_desc" to a.s("a_desc"), "a_cover" to a.s("a_cover"), "url" to articleUrl(a)))
                }
        },
        "getFootballPropVip" to { c ->
            val user = c.userOrNull()
            linkedMapOf("shop" to tiers(), "user" to mapOf("match" to "${store.matches.values.flatten().count { it.vip.size() > 0 }}",
                "is_vip" to if (user?.isVip == true) 1 else 0, "is_use_free" to 0),
                "new_user_coupon60" to data.obj("shop").s("new_user_coupon60"))
        },
        "getFootballPagePolicy" to { _ ->
            val shop = data.obj("shop")
            linkedMapOf("discount" to shop.obj("policy").s("discount"), "vip" to shop.obj("policy").obj("vip"),
                "viplst" to shop.arr("products").objs().map { p ->
                    // The card's two figures (head text `c` over its label `t`): the analysis's 30-day record.
                    val (recent, per) = server.sports.record(p)
                    mapOf("type" to p.s("type"), "typecn" to p.s("typecn"), "isvip" to p.i("isvip"), "price" to p.s("price"), "desc" to p.s("desc"),
                        "icon" to p.s("icon"), "dayleft" to 0, "is_allow_buy" to 1, "tl" to mapOf("c" to "$per%", "t" to "近30天命中率"),
                        "tr" to mapOf("c" to "$recent", "t" to "近30天场次"))
                })
        },
        "getUserVipRenewalCenter" to { _ ->
            mapOf("no_vip_info" to data.obj("shop").arr("vip_tiers").objs().map {
                mapOf("shop" to mapOf("id" to it.i("id"), "price" to it.s("price")), "vip_right" to it.s("vip_right"))
            })
        },
        "getUserVipRenewal" to { c ->
            mapOf("is_use_renew" to 0) + server.withPictures(data.obj("shop").obj("renewal_popup")).asJsonObject.entrySet().associate { (k, v) -> k to v }
        },
        "getAppPayOrders" to { c -> order(c) },
        "getAppPayDoAlipay" to { c ->
            c.user()
            throw Fail(4001, "未支付：支付通道不可用", mapOf("status" to "unpaid"))
        },
        "collectArticle" to { c ->
            if (allArticles().none { it["id"] == c.int("id") }) throw Fail(404, "文章不存在")
            c.user().collects += c.int("id"); emptyMap<String, Any>()
        },
        "unCollectArticle" to { c -> c.user().collects -= c.int("id"); emptyMap<String, Any>() },
        "getCollectArticlePageList" to { c ->
            val collects = c.user().collects
            pageResponse(c, allArticles().filter { it["id"] in collects }.map {
                mapOf("id" to it["id"], "originId" to it["id"], "title" to it["title"], "link" to it["link"], "author" to it["author"], "niceDate" to it["niceDate"])
            })
        },
        "collectUrl" to { c ->
            if (c.str("link").isBlank()) throw Fail(400, "链接不能为空")
            mapOf("id" to store.nextId(), "name" to c.str("name"), "link" to c.str("link")).also { c.user().urls += it }
        },
        "unCollectUrl" to { c -> c.user().urls.removeAll { it["id"] == c.int("id") }; emptyMap<String, Any>() },
        "getCollectUrlList" to { c -> c.user().urls },
        "addArticle" to { c ->
            val user = c.user()
            if (c.str("title").isBlank() || c.str("link").isBlank()) throw Fail(400, "标题和链接不能为空")
            user.shared += linkedMapOf("id" to store.nextId(), "title" to c.str("title"), "desc" to "", "link" to c.str("link"), "author" to user.nick,
                "shareUser" to user.nick, "userId" to user.id, "niceDate" to formatTime(nowSec(), "yyyy-MM-dd HH:mm"), "publishTime" to nowSec() * 1000)
            emptyMap<String, Any>()
        },
        "deleteShareArticle" to { c -> c.user().shared.removeAll { it["id"] == c.int("id") }; emptyMap<String, Any>() },
        "getArticlePageList" to { c -> pageResponse(c, articles(c, allArticles().filter { it["top"] != 1 }.sortedByDescending { it["publishTime"] as Long })) },
        "getArticleTopList" to { c -> articles(c, allArticles().filter { it["top"] == 1 }) },
        "getAuthorArticlePageList" to { c ->
            val nick = expert(c.str("authorId", "id").trim())?.s("nick") ?: throw Fail(404, "作者不存在")
            pageResponse(c, articles(c, allArticles().filter { it["author"] == nick }))
        },
        "getAuthorTitleList" to { _ -> data.arr("experts").objs().map { mapOf("id" to it.i("user_id2"), "name" to it.s("nick")) } },
        "getBanner" to { _ ->
            data.obj("home").arr("banner").objs().mapIndexed { i, b ->
                mapOf("id" to i + 1, "title" to b.s("title"), "imagePath" to server.baseUrl + b.s("cover1"), "url" to server.baseUrl + b.obj("extraBean").s("href"), "order" to i)
            }
        },
        "getHotSearchList" to { _ -> data.arr("hot_search").mapIndexed { i, k -> mapOf("id" to i + 1, "name" to k.asString, "link" to "", "order" to i + 1) } },
        "getMyShareArticlePageList" to { c -> sharedPage(c, c.user()) },
        "getOtherAuthorArticlePageList" to { c ->
            sharedPage(c, store.users.values.firstOrNull { it.id == c.int("id") } ?: throw Fail(404, "用户不存在"))
        },
        "getNewProjectPageList" to { c -> pageResponse(c, articles(c, allArticles().sortedByDescending { it["publishTime"] as Long })) },
        "getProjectPageList" to { c -> pageResponse(c, articles(c, allArticles().filter { c.int("cid") == 0 || it["chapterId"] == c.int("cid") })) },
        "getProjectTitleList" to { _ -> data.arr("article_categories") },
        "getSearchDataByKey" to { c ->
            val key = c.str("key", "searchKey", "k").trim()
            pageResponse(c, articles(c, allArticles().filter { a -> key.isNotEmpty() && listOf("title", "desc", "author").any { (a[it] as? String)?.contains(key, true) == true } }))
        },
    )
}
