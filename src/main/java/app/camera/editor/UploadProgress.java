/*
 * Immutable value pairing an ExportStep with a progress number. Equality, hash and text form are
 * defined over both fields.
 */
package app.camera.editor;

import kotlin.jvm.internal.Intrinsics;

public final class UploadProgress {
    public final ExportStep status;
    /**
     * No range is enforced here; any int is stored as given.
     */
    public final int progress;

    public UploadProgress(ExportStep status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof UploadProgress) {
                UploadProgress it = (UploadProgress) that;
                // areEqual treats two null statuses as equal, so UploadProgress(null, 3) equals
                // another UploadProgress(null, 3).
                if (Intrinsics.areEqual(this.status, it.status) && this.progress == it.progress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ExportStep exportStep = this.status;
        // A null status contributes 0, so UploadProgress(null, 5) hashes to 5. Values equal under
        // equals() always get the same hash.
        return ((exportStep != null ? exportStep.hashCode() : 0) * 31) + this.progress;
    }

    @Override
    public String toString() {
        // Produces text such as "UploadProgress(status=MAKE_GIF, progress=40)".
        StringBuilder builder = new StringBuilder();
        builder.append("UploadProgress(status=");
        builder.append(this.status);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(")");
        return builder.toString();
    }
}
