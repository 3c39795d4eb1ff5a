package app.picker

/** What a media pick asks for: images only, or any file. */
sealed interface PickInput

object ImagePick : PickInput

object NoFilterPick : PickInput
