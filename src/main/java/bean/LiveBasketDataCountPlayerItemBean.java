package bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One basketball player's live statistics (websocket type player_count). player_team 1 is the
 * home side; change_type 2 marks a substitution.
 */
@Getter
@Setter
public final class LiveBasketDataCountPlayerItemBean {
    private String schedule_id;
    private String player_id;
    private String player_name;
    private int player_team;
    private int change_type;
    private String playtime;
    private String score;
    private String shoot;
    private String shoot_hit;
    private String three_point_shoot;
    private String three_point_hit;
    private String free_throw_shoot;
    private String free_throw_hit;
    private String offensive_rebound;
    private String defensive_rebound;
    private String assist;
    private String steal;
    private String block;
    private String turnover;
    private String foul;
}
