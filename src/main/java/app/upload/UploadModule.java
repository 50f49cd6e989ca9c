/*
 * Empty module class; UploadApiProvider requires a non-null instance of it.
 */
package app.upload;

public final class UploadModule {}
