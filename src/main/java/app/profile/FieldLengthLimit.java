/*
 * Maximum lengths for profile text fields: 15 for username and nickname, 80 for bio.
 */
package app.profile;

public enum FieldLengthLimit {
    USERNAME(15),
    NICKNAME(15),
    BIO(80);
    
    public final int maxLength;

    FieldLengthLimit(int i) {
        this.maxLength = i;
    }
}
