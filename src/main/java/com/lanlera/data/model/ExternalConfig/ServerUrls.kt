package com.lanlera.data.model.ExternalConfig

import com.google.gson.annotations.SerializedName

class ServerUrls(
    @SerializedName("urls") var urls: List<Url>? = null
) {
    /**
     * One server entry of the config file.
     */
    class Url
}
