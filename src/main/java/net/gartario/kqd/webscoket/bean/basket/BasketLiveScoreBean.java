package net.gartario.kqd.webscoket.bean.basket;

import java.io.Serializable;

/**
 * A basketball score push (type basket_live_score): score points more for the home side when
 * if_home is 1, else for the away side, in match id (schedule_id).
 */
public class BasketLiveScoreBean implements Serializable {
    private String id;
    private int schedule_id;
    private int if_home;
    private int score;

    public String getId() {
        return id;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public int getIf_home() {
        return if_home;
    }

    public int getScore() {
        return score;
    }
}
