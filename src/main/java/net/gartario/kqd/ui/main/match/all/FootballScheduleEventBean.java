/*
 * Serializable holder for three integers of one match event, happen_time, if_home and kind, each
 * stored unchecked and 0 until set.
 */
package net.gartario.kqd.ui.main.match.all;

import java.io.Serializable;

/**
 * 足球赛事事件item
 *
 */

public class FootballScheduleEventBean implements Serializable {
    private int happen_time;
    private int if_home;
    private int kind;

    public int getHappen_time() {
        return happen_time;
    }

    public int getIf_home() {
        return if_home;
    }

    public int getKind() {
        return kind;
    }

    public void setHappen_time(int happen_time) {
        this.happen_time = happen_time;
    }

    public void setIf_home(int if_home) {
        this.if_home = if_home;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
