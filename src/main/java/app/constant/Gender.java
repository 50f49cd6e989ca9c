/*
 * Defines three gender constants, each declared with a one-letter code argument.
 */
package app.constant;

public enum Gender {
    FEMALE("F"),
    MALE("M"),
    UNDEFINED("U");

    Gender(String code) {}
}
