/*
 * Read-only Gson model for one match: an id, two team names, two flag values and a match time, all
 * kept as raw strings with no parsing. There are no setters, so only Gson fills the fields, and
 * any key missing from the JSON leaves its field null.
 */
package com.telmezo.Onlivery_v3.data.model.worldcup.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match {

    @SerializedName("match_id")
    @Expose
    private String matchId;
    @SerializedName("team_1")
    @Expose
    private String team1;
    @SerializedName("team_2")
    @Expose
    private String team2;
    @SerializedName("flag_1")
    @Expose
    private String flag1;
    @SerializedName("flag_2")
    @Expose
    private String flag2;
    @SerializedName("match_time")
    @Expose
    private String matchTime;

    public String getMatchId() {
        return matchId;
    }


    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getFlag1() {
        return flag1;
    }

    public String getFlag2() {
        return flag2;
    }

    public String getMatchTime() {
        return matchTime;
    }
}
