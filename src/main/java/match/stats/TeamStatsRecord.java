/*
 * Pairs a name with a TeamStats table that compares two sides across nine categories. Each
 * category is a StatPair of home figure, away figure and caption, all strings, so a screen can
 * render one row per category from getName, getHome and getAway. No getter parses or defaults
 * anything, so unset values read as null.
 */
package match.stats;

/**
 * 对阵球队统计
 */
public final class TeamStatsRecord {
    private String name;
    /**
     * Returned by reference from getLst; null means there is no table at all.
     */
    private TeamStats lst;
    private String type;

    public TeamStats getLst() {
        return lst;
    }

    public String getName() {
        return name;
    }

    public void setLst(TeamStats lst) {
        this.lst = lst;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 统计数据
    public static final class TeamStats {
        /**
         * The nine categories are fixed fields, not a list, so a caller iterating them must name
         * each getter, and a new category needs its own field, getter and setter.
         */
        private StatPair score_avg;//场均得分
        private StatPair rebound_avg;//场均篮板
        private StatPair assist_avg;//场均助攻
        /**
         * Kept as supplied; nothing here formats or validates the figure.
         */
        private StatPair free_throw_hit;// 罚球命中
        private StatPair three_point_hit;//三分命中
        private StatPair shoot_hit;//投篮命中
        private StatPair block_avg;//场均盖帽
        private StatPair turnover_avg;//场均失误
        private StatPair steal_avg;//场均抢断

        public StatPair getAssist_avg() {
            return assist_avg;
        }

        public StatPair getBlock_avg() {
            return block_avg;
        }

        public StatPair getFree_throw_hit() {
            return free_throw_hit;
        }

        public StatPair getRebound_avg() {
            return rebound_avg;
        }

        public StatPair getScore_avg() {
            return score_avg;
        }

        public StatPair getShoot_hit() {
            return shoot_hit;
        }

        public StatPair getSteal_avg() {
            return steal_avg;
        }

        public StatPair getThree_point_hit() {
            return three_point_hit;
        }

        public StatPair getTurnover_avg() {
            return turnover_avg;
        }

        public void setAssist_avg(StatPair assist_avg) {
            this.assist_avg = assist_avg;
        }

        public void setBlock_avg(StatPair block_avg) {
            this.block_avg = block_avg;
        }

        public void setFree_throw_hit(StatPair free_throw_hit) {
            this.free_throw_hit = free_throw_hit;
        }

        public void setRebound_avg(StatPair rebound_avg) {
            this.rebound_avg = rebound_avg;
        }

        public void setScore_avg(StatPair score_avg) {
            this.score_avg = score_avg;
        }

        public void setShoot_hit(StatPair shoot_hit) {
            this.shoot_hit = shoot_hit;
        }

        public void setSteal_avg(StatPair steal_avg) {
            this.steal_avg = steal_avg;
        }

        public void setThree_point_hit(StatPair three_point_hit) {
            this.three_point_hit = three_point_hit;
        }

        public void setTurnover_avg(StatPair turnover_avg) {
            this.turnover_avg = turnover_avg;
        }
    }

    // 统计数据类型
    public static final class StatPair {
        /**
         * Home and away figures are separate strings; anything comparing them numerically must
         * parse both and guard against null or non-numeric text.
         */
        private String home;//主队数字
        private String away;//客队数字
        /**
         * Set independently of which TeamStats field holds this pair, so nothing here keeps the
         * two consistent.
         */
        private String name;//数字标题

        public String getAway() {
            return away;
        }

        public String getHome() {
            return home;
        }

        public String getName() {
            return name;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
