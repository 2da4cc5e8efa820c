package net.gartario.kqd.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A league of the local dictionary (League.json): is_super "1" marks a top league, is_hot "1" a hot
 * one (listed first by the filters); letter_first is the initial the filters group it under;
 * name_nomal is the name shown, set from name_cn_short when the league is looked up.
 */
@Getter
@Setter
public class LeagueBean {
    private String id;
    private String name_cn;
    private String name_cn_short;
    private String name_nomal;
    private String color;
    private String is_super;
    private String is_hot;
    private String letter_first;
}
