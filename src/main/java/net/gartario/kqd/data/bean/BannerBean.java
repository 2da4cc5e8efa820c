package net.gartario.kqd.data.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * An operations banner: cover1 is its image, openType how a tap opens it (1 an in-app page, 2 the
 * browser, 3 the VIP renewal), extraBean where it leads.
 */
@Getter
@Setter
public class BannerBean implements Serializable {
    private String cover1;
    private String title;
    private int openType;
    private ExtraBean extraBean;
}
