/*
 * Reads the bundled licences.json resource into ProjectMetadata entries. The licenses object first
 * becomes a map of LicenseRef by id, in the file's key order. Each element of the libraries array
 * is then mapped through DispatchLambda 6, which is given that map.
 */
package main

import app.core.DispatchLambda
import json.ArrayHelper
import licenses.LicenseRef
import licenses.ProjectMetadata
import org.json.JSONObject

/** The libraries the app ships, read from licences.json: the licences by id, then each library through DispatchLambda 6. */
object LicenceList {
    fun read(): List<ProjectMetadata> {
        // A missing resource throws NullPointerException at !!. use closes the reader even if
        // reading fails.
        val text = LicenceList::class.java.getResourceAsStream("/licences.json")!!.bufferedReader().use { it.readText() }
        val json = JSONObject(text)
        val byId = LinkedHashMap<String, LicenseRef>()
        val licences = json.getJSONObject("licenses")
        for (id in licences.keys()) {
            val licence = licences.getJSONObject(id)
            byId[id] = LicenseRef(id, licence.getString("name"), licence.optString("url"))
        }
        @Suppress("UNCHECKED_CAST")
        return ArrayHelper.mapObjects(json.getJSONArray("libraries"), DispatchLambda(6, byId)) as List<ProjectMetadata>
    }
}
