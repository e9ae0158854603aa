/*
 * Wraps a payload in one of two shapes picked by the constructor: kind 0 leaves envelope and body
 * null until assigned, and kind 1 stores two strings. toJson and toString read the kind-1 strings,
 * while hasBooleanBody and booleanBody read the body as a Boolean.
 */
package app.model;

import android.text.TextUtils;

import org.json.JSONObject;

import util.RecyclerViewUtils;

public final class Letter {
    public final int kind;

    public Letter() {
        this.kind = 0;
    }

    public Letter(String envelop, String body) {
        this.kind = 1;
        this.envelope = envelop;
        this.body = body;
    }

    public final JSONObject toJson() {
        // Null comes back both for an empty body and for text that fails to parse, so callers
        // can't tell the two apart. A parse failure is only logged.
        if (TextUtils.isEmpty((String) body)) return null;
        try {
            return new JSONObject((String) body);
        } catch (Exception e) {
            RecyclerViewUtils.log(String.valueOf(e));
        }
        return null;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return String.format("<Letter envelop=%s body=%s>", (String) envelope, (String) body);
            default:
                return super.toString();
        }
    }

    // For kind 0 the body holds a Boolean.
    public final boolean hasBooleanBody() {
        return (Boolean) body != null;
    }

    public final boolean booleanBody() {
        Boolean flag = (Boolean) body;
        // A null body counts as false.
        if (flag != null) {
            return flag;
        }
        return false;
    }

    public Object body;
    public Object envelope;
}
