/*
 * Wraps a single Match; without @SerializedName, Gson reads it from the JSON key "match".
 */
package com.telmezo.Onlivery_v3.data.model.worldcup.match;

import com.google.gson.annotations.Expose;

public class MatchData {

    @Expose
    private Match match;

    public Match getMatch() {
        return match;
    }

}
