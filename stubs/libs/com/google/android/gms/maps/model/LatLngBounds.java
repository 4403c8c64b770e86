// Stand-in for Google Maps' LatLngBounds (com.google.android.gms.maps.model; Play services runs only on a
// device): a latitude/longitude rectangle from its south-west to its north-east corner. A south-west longitude
// east of the north-east one means the rectangle crosses the 180th meridian. The Builder gives the smallest
// rectangle holding every included point, going across the 180th meridian when that is narrower.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest.latitude > northeast.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLngBounds)) {
            return false;
        }
        LatLngBounds other = (LatLngBounds) o;
        return southwest.equals(other.southwest) && northeast.equals(other.northeast);
    }

    @Override
    public int hashCode() {
        return southwest.hashCode() * 31 + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {

        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private final List<Double> longitudes = new ArrayList<>();

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            longitudes.add(point.longitude);
            return this;
        }

        /**
         * The west and east edges are the two ends of the widest gap between the included longitudes, taken
         * round the globe: everything outside that gap is the narrowest span holding all of them.
         */
        public LatLngBounds build() {
            if (longitudes.isEmpty()) {
                throw new IllegalStateException("no included points");
            }
            // The result depends only on the set of longitudes, unlike the Maps SDK's Builder,
            // which widens its bounds point by point toward the nearer side, so the order of
            // include calls can change its result.
            List<Double> sorted = new ArrayList<>(longitudes);
            Collections.sort(sorted);
            int n = sorted.size();
            // The gap from the last longitude round to the first one, across the 180th meridian.
            double widestGap = sorted.get(0) + 360d - sorted.get(n - 1);
            double west = sorted.get(0);
            double east = sorted.get(n - 1);
            for (int i = 1; i < n; i++) {
                double gap = sorted.get(i) - sorted.get(i - 1);
                if (gap > widestGap) {
                    widestGap = gap;
                    west = sorted.get(i);
                    east = sorted.get(i - 1);
                }
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
