package app.profile

/** The profile text editor's field type: the same enum as FieldLengthLimit (username, nickname, bio). */
typealias EditType = FieldLengthLimit
