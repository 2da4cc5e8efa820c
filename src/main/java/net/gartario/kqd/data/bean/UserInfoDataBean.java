package net.gartario.kqd.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The signed-in user (getUserData): vip_limit is the end of the membership in epoch seconds ("" or
 * "0" for none); is_vip, is_use_free (free trial used) and is_use_renew are 0 or 1.
 */
@Getter
@Setter
public class UserInfoDataBean {
    private String nick;
    private String phone;
    private String headimg;
    private String profile;
    private String reg_time;
    private String signin;
    private String vip_limit;
    private int is_vip;
    private int is_use_free;
    private int is_use_renew;

    /**
     * Marks the user a member after a payment, before the next getUserData.
     */
    public void set_vip(int isVip) {
        this.is_vip = isVip;
    }

    /**
     * Marks the free trial used.
     */
    public void set_use_free(int isUseFree) {
        this.is_use_free = isUseFree;
    }
}
