package app.backstack

import androidx.navigation.NavType

/** The type of a navigation argument. */
typealias ValueType = NavType<*>

/** The type an argument falls back to. */
typealias FallbackType = NavType<*>
