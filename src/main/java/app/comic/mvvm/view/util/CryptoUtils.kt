package app.comic.mvvm.view.util

import java.util.Base64

/**
 * Decodes the payloads that the server sends as a string inside the answer (chapter list, chapter
 * details, checkout counter). The protocol encoding is Base64 (standard alphabet) of the UTF-8 JSON;
 * the server stand-in encodes with the matching encoder.
 */
object CryptoUtils {

    /** The JSON carried by [data]; null when [data] is null, blank or not valid Base64. */
    @JvmStatic
    fun decrypt(data: String?): String? {
        if (data.isNullOrBlank()) return null
        return try {
            String(Base64.getDecoder().decode(data.trim()), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
