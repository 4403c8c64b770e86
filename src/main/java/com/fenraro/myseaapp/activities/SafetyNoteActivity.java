/*
 * Builds a read-only safety-note screen for the inherited poi. onCreate fills each section of the
 * layout from the poi's fields and sets that section's layout VISIBLE only when it has something
 * to show, so a section with nothing to show keeps the visibility the layout gives it. Localized
 * texts are read in the user's locale, taken from the app's security context. Berth details and
 * security flags are joined into strings with StringBuilders. The wind and swell lists go to
 * handleVisibilityOfWindRoseElements, which stacks direction overlays into one LayerDrawable for
 * the rose image. Without a poi the activity finishes right after the superclass's onCreate.
 */
package com.fenraro.myseaapp.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.FreeOfChargePeriod;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.Security;

import java.util.ArrayList;
import java.util.List;

public class SafetyNoteActivity extends AbstractDetailsActivity {

    public SafetyNoteActivity() {
        // Layout resource handed to AbstractDetailsActivity together with two flags whose meaning
        // is defined by that class.
        super(R.layout.activity_safety_note, false, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called; poi and app read below are inherited
        // fields, not declared in this class.
        super.onCreate(savedInstanceState);
        // The action bar can be absent, depending on theme and layout, so the title is set only
        // when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_safety_note);
        }
        // With no poi there is nothing to show, so the screen closes; the return matters because
        // the rest of onCreate dereferences poi throughout.
        if (poi == null) {
            finish();
            return;
        }

        // Read once and reused for every InternationalTextRest lookup below, so all sections use
        // the same language.
        String userLocale = app.getSecurityContext().getUser().getLocale();

        // The text is fetched again after the null check and trimmed; text made only of whitespace
        // leaves the warnings section hidden.
        if (poi.getWarning() != null && poi.getWarning().getText(userLocale) != null) {
            String warningText = poi.getWarning().getText(userLocale).trim();
            if (!warningText.isEmpty()) {
                findViewById(R.id.safety_note_warnings_layout).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.safety_note_warning_text)).setText(warningText);
            }
        }

        if (poi.getSwellDueToShipTrafficText() != null && poi.getSwellDueToShipTrafficText().getText(userLocale) != null) {
            String swellText = poi.getSwellDueToShipTrafficText().getText(userLocale).trim();
            if (!swellText.isEmpty()) {
                // Swell text shares the warnings layout with the warning text, so either one being
                // non-blank makes the whole section visible while the other TextView keeps its
                // layout default.
                findViewById(R.id.safety_note_warnings_layout).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.safety_note_swells_text)).setText(swellText);
            }
        }

        // Only a non-empty restriction text makes the section visible, and the text is shown as
        // returned, without trimming.
        if (poi.getBoatRestriction() != null) {
            String boatRestrictionText = poi.getBoatRestriction().getBoatRestrictionText();
            if (boatRestrictionText.length() > 0) {
                findViewById(R.id.safety_note_boat_restriction_layout).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.safety_note_boat_restriction)).setText(boatRestrictionText);
            }
        }

        //Berth info
        String numberOfBerth = poi.getNumberOfBerthInWater();
        String reservation = poi.getReservationPossibility();
        List<String> berthing = poi.getTypeOfBerthing();
        FreeOfChargePeriod freeOfChargePeriod = poi.getFreeOfChargePeriod();
        String berthingAssistence = poi.getBerthingAssistance();

        // Each present berth field adds one "label: value" line ending in a newline; the flag
        // records that at least one line went in.
        StringBuilder berthInfoSB = new StringBuilder();
        boolean isSomethingToShowAdded = false;

        if (numberOfBerth != null && !numberOfBerth.trim().isEmpty()) {
            berthInfoSB.append(getResources().getString(R.string.safety_note_number_of_berths));
            berthInfoSB.append(": ");
            berthInfoSB.append(numberOfBerth);
            berthInfoSB.append("\n");
            isSomethingToShowAdded = true;
        }

        // Types are joined with a bare comma and no space, e.g. ["a", "b"] gives "label: a,b".
        if (berthing != null && !berthing.isEmpty()) {
            berthInfoSB.append(getResources().getString(R.string.safety_note_type_of_berthing));
            berthInfoSB.append(": ");
            boolean notFirst = false;
            for (String berth : berthing) {
                if (notFirst) {
                    berthInfoSB.append(",");
                }
                berthInfoSB.append(berth);
                notFirst = true;
            }
            berthInfoSB.append("\n");
            isSomethingToShowAdded = true;
        }

        // Both quantity and sign must be present; they are appended back to back with no
        // separator, e.g. quantity 3 and sign "x" give "3x".
        if (freeOfChargePeriod != null && freeOfChargePeriod.getQuantity() != null && freeOfChargePeriod.getSign() != null) {
            berthInfoSB.append(getResources().getString(R.string.safety_note_free_of_charge_period));
            berthInfoSB.append(": ");
            berthInfoSB.append(freeOfChargePeriod.getQuantity());
            berthInfoSB.append(freeOfChargePeriod.getSign());
            berthInfoSB.append("\n");
            isSomethingToShowAdded = true;
        }

        // Blank reservation or assistance values are skipped, but non-blank ones are appended
        // untrimmed.
        if (reservation != null && !reservation.trim().isEmpty()) {
            berthInfoSB.append(getResources().getString(R.string.safety_note_reservation));
            berthInfoSB.append(": ");
            berthInfoSB.append(reservation);
            berthInfoSB.append("\n");
            isSomethingToShowAdded = true;
        }

        if (berthingAssistence != null && !berthingAssistence.trim().isEmpty()) {
            berthInfoSB.append(getResources().getString(R.string.safety_note_berthing_assistence));
            berthInfoSB.append(": ");
            berthInfoSB.append(berthingAssistence);
            berthInfoSB.append("\n");
            isSomethingToShowAdded = true;
        }

        // delete drops the trailing newline of the last line, e.g. "A: 1\nB: 2\n" becomes "A:
        // 1\nB: 2", so the TextView has no empty last row.
        if (berthInfoSB.length() > 0) {
            ((TextView) findViewById(R.id.safety_note_berth_info)).setText(berthInfoSB.delete(berthInfoSB.length() - 1, berthInfoSB.length()));
            findViewById(R.id.safety_note_berth_info_layout).setVisibility(View.VISIBLE);
        } else if (isSomethingToShowAdded) {
            findViewById(R.id.safety_note_berth_info_layout).setVisibility(View.VISIBLE);
        }

        //Bottom type and holding text
        InternationalTextRest bottomTypeText = poi.getBottomTypeText();
        InternationalTextRest holdingText = poi.getHoldingOfAnchorText();
        // The flag records whether the bottom-type text went in, so a newline separates the two
        // texts only when both are non-blank.
        StringBuilder textTextSB = new StringBuilder();
        boolean isFirst = true;
        if (bottomTypeText != null && bottomTypeText.getText(userLocale) != null
                && !bottomTypeText.getText(userLocale).trim().isEmpty()) {
            textTextSB.append(bottomTypeText.getText(userLocale));
            isFirst = false;
        }
        if (holdingText != null && holdingText.getText(userLocale) != null
                && !holdingText.getText(userLocale).trim().isEmpty()) {
            if (!isFirst) {
                textTextSB.append("\n");
            }
            textTextSB.append(holdingText.getText(userLocale));
        }
        // Visibility depends on the text objects existing, not on their content, so a present but
        // blank text still shows the section with whatever the builder holds.
        if (bottomTypeText != null || holdingText != null) {
            ((TextView) findViewById(R.id.safety_note_texts)).setText(textTextSB);
            findViewById(R.id.safety_note_texts_layout).setVisibility(View.VISIBLE);
        }

        Security security = poi.getSecurity();
        if (security != null) {
            StringBuilder sb = new StringBuilder();
            boolean isFirstS = true;
            // !(x == null || !x) is true only when the Boolean flag is non-null and true; null and
            // false are both skipped.
            if (!(security.getAlarm() == null || !security.getAlarm())) {
                sb.append(getString(R.string.safety_note_alarm));
                isFirstS = false;
            }
            // Present flags are joined with ", ", e.g. alarm true, camera null and 24/7 true give
            // the alarm label, a comma and the 24/7 label.
            if (!(security.getCameraSurveliance() == null || !security.getCameraSurveliance())) {
                if (!isFirstS) {
                    sb.append(", ");
                }
                sb.append(getString(R.string.safety_note_camera_surveillance));
                isFirstS = false;
            }
            if (!(security.getProtection247() == null || !security.getProtection247())) {
                if (!isFirstS) {
                    sb.append(", ");
                }
                sb.append(getString(R.string.safety_note_protection247));
            }
            ((TextView) findViewById(R.id.safety_note_security_text)).setText(sb);
            // The section appears whenever a Security object exists, even if every flag is null or
            // false and the text is empty.
            findViewById(R.id.safety_note_security_layout).setVisibility(View.VISIBLE);
        }

        //HANDLE WINDROSE INFO
        List<String> protectedFrom = poi.getProtectionFromWind();
        List<String> dangerousFrom = poi.getDangerousFromWind();
        List<String> swellsFrom = poi.getSwellsFrom();

        handleVisibilityOfWindRoseElements(protectedFrom, dangerousFrom, swellsFrom);

    }

    /**
     * Shows the rose and its legend when any of the three lists exists, then builds the image as a
     * stack of layers. The base rose comes first, then one overlay for each recognised direction,
     * in protected, dangerous, swells order. LayerDrawable draws its layers in index order, so
     * later overlays paint over earlier ones where they overlap.
     */
    private void handleVisibilityOfWindRoseElements(List<String> protectedFrom, List<String> dangerousFrom,
                                                    List<String> swellsFrom) {

        // An empty but non-null list still shows the rose, with only the base layer.
        if (protectedFrom != null || dangerousFrom != null || swellsFrom != null) {
            findViewById(R.id.safety_note_winds_swells_rose_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.safety_note_rose_legend).setVisibility(View.VISIBLE);

            ImageView windRose = (ImageView) findViewById(R.id.safety_note_winds_swells_rose);
            List<Drawable> drawables = new ArrayList<Drawable>();
            drawables.add(getDrawable(R.drawable.safety_note_dangerous_swels_rose));

            if (protectedFrom != null) {
                for (String direction : protectedFrom) {
                    // Directions are matched case-sensitively against the eight compass codes; any
                    // other value adds no layer, and a repeated entry adds the same overlay twice.
                    if (direction.equals("N")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_n));
                    } else if (direction.equals("NE")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_ne));
                    } else if (direction.equals("E")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_e));
                    } else if (direction.equals("SE")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_se));
                    } else if (direction.equals("S")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_s));
                    } else if (direction.equals("SW")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_sw));
                    } else if (direction.equals("W")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_w));
                    } else if (direction.equals("NW")) {
                        drawables.add(getDrawable(R.drawable.safety_note_protected_wind_nw));
                    }
                }
            }

            if (dangerousFrom != null) {
                // Same matching as for protected winds; danger overlays sit above the protected
                // ones.
                for (String direction : dangerousFrom) {
                    if (direction.equals("N")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_n));
                    } else if (direction.equals("NE")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_ne));
                    } else if (direction.equals("E")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_e));
                    } else if (direction.equals("SE")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_se));
                    } else if (direction.equals("S")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_s));
                    } else if (direction.equals("SW")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_sw));
                    } else if (direction.equals("W")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_w));
                    } else if (direction.equals("NW")) {
                        drawables.add(getDrawable(R.drawable.safety_note_danger_wind_nw));
                    }
                }
            }

            if (swellsFrom != null) {
                // Swell overlays are added last, so they are drawn on top of both wind sets.
                for (String direction : swellsFrom) {
                    if (direction.equals("N")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_n));
                    } else if (direction.equals("NE")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_ne));
                    } else if (direction.equals("E")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_e));
                    } else if (direction.equals("SE")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_se));
                    } else if (direction.equals("S")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_s));
                    } else if (direction.equals("SW")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_sw));
                    } else if (direction.equals("W")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_w));
                    } else if (direction.equals("NW")) {
                        drawables.add(getDrawable(R.drawable.safety_note_swells_nw));
                    }
                }
            }

            // toArray fills this pre-sized array, giving LayerDrawable its layers in list order.
            Drawable[] drawablesArray = new Drawable[drawables.size()];
            LayerDrawable layerDrawable = new LayerDrawable(drawables.toArray(drawablesArray));
            Bitmap btm = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(btm);
            layerDrawable.draw(canvas);
            // The view displays the layered drawable directly; the border resource is set as its
            // background, so it is drawn behind the layers.
            windRose.setImageDrawable(layerDrawable);
            windRose.setBackgroundResource(R.drawable.windrose_border);

        }
    }
}
