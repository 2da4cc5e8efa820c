package net.gartario.kqd.ui.idcard

import androidx.lifecycle.viewModelScope
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import java.io.File
import kotlinx.coroutines.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import sf.q_2
import sf.r_2
import sf.u_2
import sf.w_2

class IDCardConfirmViewModel: BaseViewModel() {

    override fun start() {}


    /**
     * code, realname and idcard must be non-null. Otherwise the `!!` throws inside the coroutine,
     * before any request is sent.
     */
    fun fetchDiamoAddRealname(code:String?,
                              realname:String?,//真实姓名
                              idcard:String?,//身份证号码
                              filePaths:MutableList<String>, //图片文件路径
                              successCall: (Any?) -> Any?
                              ) {
        viewModelScope.launch {
            // The cached sign travels as a plain-text form part next to the other fields.
            val sign = CacheManager.lastSign
            var bodyMap: MutableMap<String,w_2> = HashMap()
            bodyMap["sign"] =w_2.a(sign,q_2.a("text/plain"))
            bodyMap["code"] =w_2.a(code!!,q_2.a("text/plain"))
            bodyMap["realname"] =w_2.a(realname!!,q_2.a("text/plain"))
            bodyMap["idcard"] =w_2.a(idcard!!,q_2.a("text/plain"))

            var bodyPart: MutableList<r_2.c> = ArrayList()
            var name ="file"
            // Each path becomes one multipart file part. An empty list sends only the text fields.
            for(i in filePaths.indices)
            {
                val file = File(filePaths[i])
                val requestFile: w_2 = u_2(file,q_2.b("multipart/form-data"))
                if(i != 0)
                {
                    name+= i
                }
                val body = r_2.c.b(name,file.name,requestFile)
                bodyPart.add(body)
            }

            val result = DataRepository.getDiamoAddRealname(bodyMap,bodyPart)
            this@IDCardConfirmViewModel.handleResponse(result,{
                successCall(it.data)
            })
        }
    }
}
