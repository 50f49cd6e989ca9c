package io.venti.presentation.user

/** The profile text editor's field type: the same enum as app.profile.FieldLengthLimit. */
typealias EditType = app.profile.FieldLengthLimit
