package net.gartario.kqd.data

import android.util.Log
import bean.UserMemberRenewalBean
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.http.RetrofitManager
import app.http.CacheInterceptor
import interceptor.CommonInterceptor
import interceptor.TagInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import k5.h_2
import k5.p_2
import kotlin.math.min
import mh.u_2
import net.gartario.kqd.data.bean.User
import net.gartario.kqd.data.http.Api
import sf.s_2

object DataRepository {
    /**
     * Built once, on first access, so the host URL is read only then and later changes to
     * RetrofitManager.hostUrl do not reach this instance.
     */
    val service: Api by lazy {
        val hostUrl = RetrofitManager.hostUrl
        hostUrl.apply {
            // Logcat cuts long messages, so they are printed in 5000-char chunks
            if (length > 5000) {
                var start = 0
                while (start < length) {
                    // min keeps the last chunk inside the string: a 12000-char URL logs as 0–5000,
                    // 5000–10000, then 10000–12000.
                    val end = min(start + 5000,length)
                    Log.d("BTPJ", substring(start,end))
                    start = end
                }
            }else {
                // Up to 5000 chars, including exactly 5000, goes out as a single line.
                Log.d("BTPJ", this)
            }
        }

        u_2.b().apply {
            b = s_2(s_2.a_2().apply {
                a(TagInterceptor("FT"))
                a(CommonInterceptor)
                k = okhttp3.a_2(File(BaseApp.instance.cacheDir,"net_cache"))
                a(CacheInterceptor())
                b(10L, TimeUnit.SECONDS)
                // The jar comes from RetrofitManager, so this client uses the same cookie jar
                // instance as RetrofitManager.
                val jar: PersistentCookieJar = RetrofitManager.cookieJar
                j = jar
            })

            d.add(nh.a_2(h_2()))
            b(hostUrl)
        }.c().b(Api::class.java)
    }

    /**
     * These wrappers pass arguments straight to service, so the first call of any of them builds
     * the client.
     */
    suspend fun login(username: String, pwd: String): ApiResponse<User> {
        return service.login(username,pwd)
    }

    suspend fun setAppSettingPush(sign: String,token:String): ApiResponse<Any> {
        return service.setAppSettingPush(sign,token)
    }

    suspend fun getUserVipRenewalCenter(sign: String,type: Int): ApiResponse<UserMemberRenewalBean> {
        return service.getUserVipRenewalCenter(sign,type)
    }
    suspend fun getWelfareReceiveSignIn(sign: String,id: Int): ApiResponse<Any> {
        return service.getWelfareReceiveSignIn(sign,id)
    }

    suspend fun getWelfareCenterSignIn(sign: String,page: String): ApiResponse<p_2> {
        return service.getWelfareCenterSignIn(sign,page)
    }

    suspend fun setResetPassword(sign:String,phone:String,code:String,password:String): ApiResponse<Any> {
        return service.setResetPassword(sign,phone,code,password)
    }

    suspend fun setPasswordOnly(sign:String,password:String): ApiResponse<Any> {
        return service.setPasswordOnly(sign,password)
    }

    suspend fun register(username: String, pwd: String, pwdSure: String): ApiResponse<Any> {
        return service.register(username,pwd,pwdSure)
    }

    suspend fun setUpdateUserNick(sign:String,nick:String): ApiResponse<Any> {
        return service.setUpdateUserNick(sign,nick)
    }
    suspend fun setFootballMatchFoucse(sign:String,matchid:Int,type:Int,event:Int): ApiResponse<Any> {
        return service.setFootballMatchFoucse(sign,matchid,type,event)
    }

}
