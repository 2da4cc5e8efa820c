/*
 * Describes one live match event tied to a schedule id, with a kind, an operation, a side, a time
 * and up to two player names. Three fields each accept two JSON key names, so the class can read
 * payloads that use either naming.
 */
package net.gartario.kqd.webscoket.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LiveMatchEventBean implements Serializable {
    /**
     * Reads "kind" or "event_type", and always writes "kind".
     */
    @SerializedName(alternate = {"event_type"}, value = "kind")
    private int kind;
    /**
     * Reads "event_id" or "id" into a String. This field has no setter.
     */
    @SerializedName(alternate = {"id"}, value = "event_id")
    private String event_id;
    /**
     * Reads "operation" or "op", and defaults to 0 when neither key is present. This field has no
     * setter.
     */
    @SerializedName(alternate = {"op"}, value = "operation")
    private int operation;
    private int schedule_id;
    private int if_home;
    private int happen_time;
    private String player_name;
    /**
     * The second player name, read-only here and null when absent.
     */
    private String player2_name;

    public String getEvent_id() {
        return this.event_id;
    }

    public int getHappen_time() {
        return this.happen_time;
    }

    public int getIf_home() {
        return this.if_home;
    }

    public int getKind() {
        return this.kind;
    }

    public int getOperation() {
        return this.operation;
    }

    public String getPlayer2_name() {
        return this.player2_name;
    }

    public String getPlayer_name() {
        return this.player_name;
    }

    public int getSchedule_id() {
        return this.schedule_id;
    }

    public void setHappen_time(int i) {
        this.happen_time = i;
    }

    public void setIf_home(int i) {
        this.if_home = i;
    }

    public void setKind(int i) {
        this.kind = i;
    }

    public void setPlayer_name(String str) {
        this.player_name = str;
    }

    public void setSchedule_id(int i) {
        this.schedule_id = i;
    }
}
