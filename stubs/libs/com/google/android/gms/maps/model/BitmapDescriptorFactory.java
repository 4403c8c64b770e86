// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model; Play services runs
// only on a device): marker icons from a drawable resource, from a bitmap, or the default pin in a colour hue.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0f;
    public static final float HUE_GREEN = 120f;

    private static final float PIN_WIDTH_DP = 22f;
    private static final float PIN_HEIGHT_DP = 36f;

    private BitmapDescriptorFactory() {
    }

    /**
     * A bitmap resource is decoded; any other drawable (vector, shape...) is drawn at its own size.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        // This stub works before any map exists, while the Maps SDK's factory throws until maps
        // are initialized; the resource is read only on the first getBitmap call.
        return new BitmapDescriptor(context -> {
            Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (decoded != null) {
                return decoded;
            }
            // This stub draws any drawable, unlike the Maps SDK, whose fromResource takes bitmap
            // images only and fails on a vector drawable.
            Drawable drawable = context.getDrawable(resourceId);
            if (drawable == null) {
                return null;
            }
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(drawn));
            return drawn;
        });
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(context -> image);
    }

    /**
     * The default pin (a round head over a point) in the given hue, 0 to 360 degrees.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("Hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(context -> drawPin(context, hue));
    }

    private static Bitmap drawPin(Context context, float hue) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.round(PIN_WIDTH_DP * density);
        int height = Math.round(PIN_HEIGHT_DP * density);
        Bitmap pin = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pin);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.HSVToColor(new float[] {hue, 0.85f, 0.9f}));
        float radius = width / 2f;
        Path point = new Path();
        point.moveTo(width * 0.15f, radius * 1.3f);
        point.lineTo(width / 2f, height);
        point.lineTo(width * 0.85f, radius * 1.3f);
        point.close();
        canvas.drawPath(point, fill);
        canvas.drawCircle(radius, radius, radius, fill);
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(Color.HSVToColor(new float[] {hue, 1f, 0.5f}));
        canvas.drawCircle(radius, radius, radius / 3f, dot);
        return pin;
    }
}
