package com.landavel.sungufengji.entity;

import java.util.List;

/** Point-in-polygon test for delivery areas. */
public class PointUtils {
    /**
     * Whether the point lies inside the polygon (ray casting on lng/lat; a point on an edge counts as
     * inside). Fewer than three corners make no area: false.
     */
    public static boolean IsPtInPoly(LatlngBean point, List<LatlngBean> pts) {
        if (point == null || pts == null || pts.size() < 3) {
            return false;
        }
        double x = point.getLng();
        double y = point.getLat();
        boolean inside = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            double xi = pts.get(i).getLng(), yi = pts.get(i).getLat();
            double xj = pts.get(j).getLng(), yj = pts.get(j).getLat();
            // on the edge i-j
            if ((x - xi) * (yj - yi) == (xj - xi) * (y - yi)
                    && Math.min(xi, xj) <= x && x <= Math.max(xi, xj)
                    && Math.min(yi, yj) <= y && y <= Math.max(yi, yj)) {
                return true;
            }
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
