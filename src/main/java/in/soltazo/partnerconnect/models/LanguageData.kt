/*
 * Holds a language's display label, its locale, and the label's first character.
 */
package `in`.soltazo.partnerconnect.models

import java.util.Locale

data class LanguageData(
    val languageLabel: String,
    val locale: Locale,
    val char: String = if(languageLabel.isEmpty()) "" else languageLabel[0].toString()
)
