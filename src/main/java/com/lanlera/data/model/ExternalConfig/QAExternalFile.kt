package com.lanlera.data.model.ExternalConfig

import com.google.gson.annotations.SerializedName

/**
 * Contents of the external QA config file.
 */
class QAExternalFile(
    @SerializedName("server_urls") var serverUrls: ServerUrls? = null
)
