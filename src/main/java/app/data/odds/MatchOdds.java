/*
 * Holds the odds of one match as parsed from JSON by Gson, in a tree of plain mutable beans.
 * MatchOdds carries two OddsPair markets, and each OddsPair holds an OddsResult, an AxisInfo and a
 * DevInfo. Only the two top-level fields carry @SerializedName; every nested field is matched to
 * its JSON key by its Java field name. Nearly all leaf values are kept as strings and the chart
 * series as untyped lists, so any numeric parsing is left to the reader. Any object or list whose
 * key is absent stays null, so callers must null-check each level before descending.
 */
package app.data.odds;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Odds data of one match.
 *
 * <p>Two markets are exposed, {@link #letWin} and {@link #win}. Both follow
 * the same structure: {@code analyze} (per-outcome stats), {@code axisList}
 * (series for charts) and {@code dev}.
 */
public final class MatchOdds {

    /**
     * The annotation maps the capitalised JSON key "LetWin" onto this lower-case field; without it
     * the key would not match the field name.
     */
    @SerializedName("LetWin")
    private OddsPair letWin;

    @SerializedName("Win")
    private OddsPair win;

    /**
     * Getters and setters hand over the nested object itself with no copy, so edits made through a
     * returned OddsPair change this match.
     */
    public OddsPair getLetWin() { return letWin; }
    public OddsPair getWin()    { return win; }
    public void setLetWin(OddsPair p) { this.letWin = p; }
    public void setWin(OddsPair p)    { this.win = p; }

    // ------------------------------------------------------------------------
    //  OddsPair — shared structure for the two markets
    // ------------------------------------------------------------------------

    public static final class OddsPair {

        /**
         * Each part stays null when the market's JSON lacks the key analyze, axisList or dev,
         * because Gson leaves absent fields at their default.
         */
        private OddsResult analyze;
        private AxisInfo   axisList;
        private DevInfo    dev;

        public OddsResult getAnalyze() { return analyze; }
        public AxisInfo   getAxisList() { return axisList; }
        public DevInfo    getDev() { return dev; }

        public void setAnalyze(OddsResult o)  { this.analyze = o; }
        public void setAxisList(AxisInfo a)   { this.axisList = a; }
        public void setDev(DevInfo d)         { this.dev = d; }

        // ----------------------------------------------------------------
        //  analyze — per-outcome stats (win / draw / lose)
        // ----------------------------------------------------------------

        public static final class OddsResult {

            /**
             * Read from the JSON key "bLetWin"; because a primitive boolean cannot be null, a
             * missing key leaves it false rather than unknown.
             */
            private boolean    bLetWin;
            private OddsStat   win;
            private OddsStat   draw;
            private OddsStat   lose;
            /**
             * predict has a getter but no setter, so only reflective deserialization such as
             * Gson's can fill it.
             */
            private PredictInfo predict;

            public boolean     isbLetWin()  { return bLetWin; }
            public OddsStat    getWin()     { return win; }
            public OddsStat    getDraw()    { return draw; }
            public OddsStat    getLose()    { return lose; }
            public PredictInfo getPredict() { return predict; }

            public void setbLetWin(boolean v)    { this.bLetWin = v; }
            public void setWin(OddsStat s)       { this.win = s; }
            public void setDraw(OddsStat s)      { this.draw = s; }
            public void setLose(OddsStat s)      { this.lose = s; }

            /** Stats of one outcome (win/draw/lose). */
            public static final class OddsStat {

                /**
                 * All six stats are stored as received strings and none is parsed here, so a
                 * caller needing a number must convert it and handle null.
                 */
                private String dev;
                private String hitNum;
                private String hitPer;
                private String sameDev;
                private String type;
                private String upsetPer;

                public String getDev()       { return dev; }
                public String getHitNum()    { return hitNum; }
                public String getHitPer()    { return hitPer; }
                public String getSameDev()   { return sameDev; }
                public String getType()      { return type; }
                public String getUpsetPer()  { return upsetPer; }

                public void setDev(String s)      { this.dev = s; }
                public void setHitNum(String s)   { this.hitNum = s; }
                public void setHitPer(String s)   { this.hitPer = s; }
                public void setSameDev(String s)  { this.sameDev = s; }
                public void setType(String s)     { this.type = s; }
                public void setUpsetPer(String s) { this.upsetPer = s; }
            }

            /** Two-value prediction. */
            public static final class PredictInfo {
                /**
                 * PredictInfo has no setters, so both values come only from deserialization and
                 * are null when absent.
                 */
                private String first;
                private String second;

                public String getFirst()  { return first; }
                public String getSecond() { return second; }
            }
        }

        // ----------------------------------------------------------------
        //  axisList — series for the line chart
        // ----------------------------------------------------------------

        public static final class AxisInfo {

            /** X-axis labels. */
            private List<String> x_avis;

            /** Y-axis series for win, draw and lose. */
            private AxisOdds y_avis;

            public List<String> getX_avis()  { return x_avis; }
            public AxisOdds     getY_avis()  { return y_avis; }
            public void         setX_avis(List<String> v) { this.x_avis = v; }
            public void         setY_avis(AxisOdds v)     { this.y_avis = v; }

            /** Three parallel series. */
            public static final class AxisOdds {
                /**
                 * The element type is Object, so Gson picks each element's Java type from the JSON
                 * value: numbers become Double, strings String, and a JSON null stays null.
                 * Readers must check the type before casting.
                 */
                private List<Object> win;
                private List<Object> draw;
                private List<Object> lose;

                public List<Object> getWin()  { return win; }
                public List<Object> getDraw() { return draw; }
                public List<Object> getLose() { return lose; }

                public void setWin(List<Object> v)  { this.win = v; }
                public void setDraw(List<Object> v) { this.draw = v; }
                public void setLose(List<Object> v) { this.lose = v; }
            }
        }

        // ----------------------------------------------------------------
        //  dev — per-outcome odds values and hot-team info
        // ----------------------------------------------------------------

        public static final class DevInfo {

            /**
             * Same three-outcome layout as OddsResult, but each outcome holds a DevOdds instead of
             * an OddsStat.
             */
            private DevOdds   win;
            private DevOdds   draw;
            private DevOdds   lose;
            /**
             * hot sits beside the three outcomes rather than inside one, and like them it is null
             * when the key is missing.
             */
            private HotTeam   hot;

            public DevOdds getWin()  { return win; }
            public DevOdds getDraw() { return draw; }
            public DevOdds getLose() { return lose; }
            public HotTeam getHot()  { return hot; }

            public void setWin(DevOdds d)  { this.win = d; }
            public void setDraw(DevOdds d) { this.draw = d; }
            public void setLose(DevOdds d) { this.lose = d; }
            public void setHot(HotTeam h)  { this.hot = h; }

            public static final class DevOdds {
                /**
                 * As with OddsStat, all four values are raw strings with no parsing or validation.
                 */
                private String dev;
                private String odds;
                private String pr;
                private String support;

                public String getDev()     { return dev; }
                public String getOdds()    { return odds; }
                public String getPr()      { return pr; }
                public String getSupport() { return support; }

                public void setDev(String s)     { this.dev = s; }
                public void setOdds(String s)    { this.odds = s; }
                public void setPr(String s)      { this.pr = s; }
                public void setSupport(String s) { this.support = s; }
            }

            public static final class HotTeam {
                /**
                 * The inner field hot shares its name with the DevInfo field that holds this
                 * object, so the JSON has a "hot" object containing a "hot" string.
                 */
                private String hot;
                private String strength;
                private String team;

                public String getHot()      { return hot; }
                public String getStrength() { return strength; }
                public String getTeam()     { return team; }

                public void setHot(String s)      { this.hot = s; }
                public void setStrength(String s) { this.strength = s; }
                public void setTeam(String s)     { this.team = s; }
            }
        }
    }
}
