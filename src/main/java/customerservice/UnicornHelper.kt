package customerservice

import com.alibaba.fastjson.JSONObject

/**
 * Builds the customer-service user profile.
 */
object UnicornHelper {

    /**
     * One item of the user profile handed to the customer-service SDK: key and value, with its
     * place in the list (index, when not negative) and the label shown to the agent.
     */
    @JvmStatic
    fun createItem(key: String, value: Any?, index: Int, label: String?): JSONObject {
        val item = JSONObject()
        item["key"] = key
        item["value"] = value
        if (index >= 0) item["index"] = index
        if (label != null) item["label"] = label
        return item
    }
}
