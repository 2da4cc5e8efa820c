package bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The live statistics of every player of the two teams.
 */
@Getter
@Setter
public final class LiveBasketDataCountAllBean {
    private List<LiveBasketDataCountPlayerItemBean> home;
    private List<LiveBasketDataCountPlayerItemBean> away;
}
