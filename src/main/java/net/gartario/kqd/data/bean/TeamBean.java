package net.gartario.kqd.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A team of the local dictionary (Team.json); name_nomal is the name shown, set from name_cn when
 * the team is looked up.
 */
@Getter
@Setter
public class TeamBean {
    private String id;
    private String name_cn;
    private String name_big;
    private String name_nomal;
    private String logo;
    private String color;
    private String is_super;
}
