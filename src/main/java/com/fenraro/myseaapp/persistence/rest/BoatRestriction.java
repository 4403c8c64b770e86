/*
 * Reads a boat's size limits (length, beam, weight, draft range and height) from JSON as strings
 * and composes them into one localised multi-line text. The text is built only at the end of
 * readData, so getBoatRestrictionText has nothing until readData has run.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import com.fenraro.myseaapp.R;

import org.json.JSONObject;

public class BoatRestriction {

    private String length;

    private String beam;

    private String weight;

    private String draft;

    private String minDraft;

    private String height;

    private String boatRestrictionText;

    /**
     * Returns null for a null object or when a value cannot be read. isNull is also true for
     * absent keys, so missing limits stay null.
     */
    public BoatRestriction readData(Context context, JSONObject object) {

        if (object == null)
            return null;
        try {

            if (!object.isNull("length"))
                length = object.getString("length");

            if (!object.isNull("beam"))
                beam = object.getString("beam");

            if (!object.isNull("weight"))
                weight = object.getString("weight");

            if (!object.isNull("draft"))
                draft = object.getString("draft");

            if (!object.isNull("minDraft"))
                minDraft = object.getString("minDraft");

            if (!object.isNull("height"))
                height = object.getString("height");

            generateBoatRestrictionText(context);

            return this;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds one line per non-blank value in the order beam, draft, height, length, weight. Every
     * value is in metres except weight, which is in tonnes.
     */
    private void generateBoatRestrictionText(Context context) {

        StringBuilder builder = new StringBuilder();

        if (beam != null && beam.trim().isEmpty() == false) {
            builder.append(context.getString(R.string.safety_note_beam));
            builder.append(": ");
            builder.append(beam);
            builder.append(" m\n");
        }

        Boolean draftMin = false;
        if (minDraft != null && minDraft.trim().isEmpty() == false) {
            draftMin = true;
            builder.append(context.getString(R.string.safety_note_draft));
            builder.append(": ");
            builder.append(minDraft);
            builder.append(" m\n");
        }

        if (draft != null && draft.trim().isEmpty() == false) {

            // With both bounds set, the minimum line's trailing " m\n" (3 characters) is cut to
            // form a range: minDraft "2.5" and draft "4" give "<draft label>: 2.5 - 4 m".
            if (draftMin) {
                builder.delete(builder.length() - 3, builder.length());
                builder.append(" - ");
            } else {

                builder.append(context.getString(R.string.safety_note_draft));
                builder.append(": ");
            }
            builder.append(draft);
            builder.append(" m\n");
        }

        if (height != null && height.trim().isEmpty() == false) {

            builder.append(context.getString(R.string.safety_note_height));
            builder.append(": ");
            builder.append(height);
            builder.append(" m\n");
        }

        if (length != null && length.trim().isEmpty() == false) {

            builder.append(context.getString(R.string.safety_note_length));
            builder.append(": ");
            builder.append(length);
            builder.append(" m\n");
        }

        if (weight != null && weight.trim().isEmpty() == false) {

            builder.append(context.getString(R.string.safety_note_weight));
            builder.append(": ");
            builder.append(weight);
            builder.append(" t\n");
        }

        // Drops the final newline; when no value was set, the text stays null rather than empty.
        if (builder.length() > 0)
            boatRestrictionText = builder.delete(builder.length() - 1, builder.length()).toString();
    }

    public String getLength() {
        return length;
    }

    public String getBeam() {
        return beam;
    }

    public String getWeight() {
        return weight;
    }

    public String getDraft() {
        return draft;
    }

    public String getMinDraft() {
        return minDraft;
    }

    public String getHeight() {
        return height;
    }

    public String getBoatRestrictionText() {
        return boatRestrictionText;
    }

    public void setBoatRestrictionText(String boatRestrictionText) {
        this.boatRestrictionText = boatRestrictionText;
    }
}
