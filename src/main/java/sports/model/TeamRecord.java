/*
 * Holds one team's standings row as mutable fields with getters and setters, and no logic. It is
 * the element type of ScoreTable.totalScore in LeagueDetail and of each ScoreGroup list in
 * LeagueInfo. It carries the same ten String fields as LeagueDetail's TeamStanding, plus three
 * color fields. Most values are Strings, so numeric sorting needs parsing: as text, "10" comes
 * before "9".
 */
package sports.model;

public final class TeamRecord {
    private String clean;
    /**
     * color and divider_color are ints, unlike color_num and the String color in ScoreColor. An
     * unset one therefore reads as 0 rather than null, and that cannot be told apart from a value
     * set to 0.
     */
    private int color;
    private String color_num;
    private int divider_color;
    private String draw;
    private String get;
    private String lose;
    private String loss;
    private String match;
    private String rank;
    private String score;
    private String team_id;
    private String win;

    public String getClean() {
        return this.clean;
    }

    public int getColor() {
        return this.color;
    }

    public String getColor_num() {
        return this.color_num;
    }

    public int getDivider_color() {
        return this.divider_color;
    }

    public String getDraw() {
        return this.draw;
    }

    public String getGet() {
        return this.get;
    }

    public String getLose() {
        return this.lose;
    }

    public String getLoss() {
        return this.loss;
    }

    public String getMatch() {
        return this.match;
    }

    public String getRank() {
        return this.rank;
    }

    public String getScore() {
        return this.score;
    }

    public String getTeam_id() {
        return this.team_id;
    }

    public String getWin() {
        return this.win;
    }

    public void setClean(String clean) {
        this.clean = clean;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColor_num(String color_num) {
        this.color_num = color_num;
    }

    public void setDivider_color(int divider_color) {
        this.divider_color = divider_color;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
