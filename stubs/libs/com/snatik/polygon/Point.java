// Stand-in for the polygon library's Point (com.snatik.polygon), not served at a fitting version: a plain
// 2-D point. AutocompleteResults builds both the vertices and the tested point as (latitude, longitude).
package com.snatik.polygon;

public class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
