// Stand-in for the polygon library's Polygon (com.snatik.polygon), not served at a fitting version: a closed
// polygon built vertex by vertex, answering whether a point lies inside it (even-odd rule; a point on an edge
// or a vertex counts as inside; with fewer than three vertices only the points on them count). Used by
// AutocompleteResults to tell whether the user is in a pay-berth area.
package com.snatik.polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Polygon {

    private final List<Point> vertices;

    private Polygon(List<Point> vertices) {
        this.vertices = Collections.unmodifiableList(new ArrayList<>(vertices));
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * Casts a ray from the point towards +x and counts the edges it crosses; an odd count means inside.
     */
    public boolean contains(Point point) {
        int n = vertices.size();
        boolean inside = false;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = vertices.get(i);
            Point b = vertices.get(j);
            if (onSegment(point, a, b)) {
                return true;
            }
            // The edge counts when it straddles the ray's line (half-open in y, so a vertex is not counted
            // twice) and the crossing lies to the right of the point.
            if ((a.y > point.y) != (b.y > point.y)) {
                double crossX = a.x + (point.y - a.y) * (b.x - a.x) / (b.y - a.y);
                if (point.x < crossX) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    private static boolean onSegment(Point p, Point a, Point b) {
        double cross = (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
        double scale = Math.max(Math.abs(b.x - a.x), Math.abs(b.y - a.y));
        if (Math.abs(cross) > 1e-12 * Math.max(1d, scale * scale)) {
            return false;
        }
        return p.x >= Math.min(a.x, b.x) && p.x <= Math.max(a.x, b.x)
                && p.y >= Math.min(a.y, b.y) && p.y <= Math.max(a.y, b.y);
    }

    @Override
    public String toString() {
        return "Polygon" + vertices;
    }

    public static class Builder {

        private final List<Point> vertices = new ArrayList<>();

        public Builder addVertex(Point point) {
            vertices.add(point);
            return this;
        }

        /**
         * The last vertex is joined back to the first. Fewer than three vertices give a degenerate polygon
         * (a point or a segment), which holds only the points on it.
         */
        public Polygon build() {
            // Fewer than three vertices are accepted here; the library's build throws a
            // RuntimeException ("Polygon must have at least 3 points") for them.
            return new Polygon(vertices);
        }
    }
}
