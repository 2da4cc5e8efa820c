package net.gartario.kqd.ui.main.match.filte.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One league in the match filter: its id and name, the ids of its matches in the list, and
 * whether the user keeps it selected.
 */
@Getter
@Setter
public final class FilterLeagueData {
    private String league_id;
    private String league_name;
    private List<String> matchids = new ArrayList<>();
    private boolean isSelect;
}
