/*
 * Describes a live score event with the same fields as LiveMatchEventBean except the second player
 * name. Here kind accepts only the "kind" key, while event_id and operation each accept an
 * alternate name.
 */
package net.gartario.kqd.webscoket.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LiveScoreBean implements Serializable {
    /**
     * Reads "event_id" or "id". This field has no setter.
     */
    @SerializedName(alternate = {"id"}, value = "event_id")
    private String event_id;
    private int happen_time;
    private int if_home;
    /**
     * Has no alternate key, so a payload that sends "event_type" leaves this field at 0.
     */
    private int kind;
    /**
     * Reads "operation" or "op", and stays 0 when neither key is present.
     */
    @SerializedName(alternate = {"op"}, value = "operation")
    private int operation;
    private String player_name;
    private int schedule_id;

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
