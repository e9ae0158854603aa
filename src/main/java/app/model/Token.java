/*
 * Holds a token string; id stays null and issuedAt zero until assigned.
 */
package app.model;

public final class Token {
    public long issuedAt;
    public String id, value;

    public Token(String value) {
        this.value = value;
    }
}
