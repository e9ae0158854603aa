/*
 * Holds a value, a numeric code and an expiry time in epoch milliseconds.
 */
package app.model;

public final class ValueData {
    public String value = null;
    public int code = 0;
    /**
     * One day ahead: 86,400,000 ms, computed in int without overflow.
     */
    public long expiresAt = System.currentTimeMillis() + 1000 * 60 * 60 * 24;

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
