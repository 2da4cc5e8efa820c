package net.gartario.kqd.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * How a page is shared to WeChat: the card's icon, title and desc, and the link it opens.
 */
@Getter
@Setter
public class WxShareBean {
    private String title;
    private String desc;
    private String icon;
    private String invite_url;
}
