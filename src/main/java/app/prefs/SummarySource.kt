package app.prefs

import androidx.preference.Preference

/** A preference's summary provider. */
typealias SummarySource = Preference.SummaryProvider<Preference>
