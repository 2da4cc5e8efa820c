// Stand-in for the Qiyu SDK's YSFUserInfo (com.qiyukf.unicorn.api), which no registry serves.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** JSON array of the user's items (name, phone, ...). */
    public String data;
}
