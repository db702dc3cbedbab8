package com.telvivo.define;

import android.graphics.Path;
import android.graphics.RectF;

import com.telvivo.ManagerCollage;

import java.util.ArrayList;

/**
 * Outlines of the one-photo layouts, in a square of ManagerCollage.RATIO_SCALE_ONE_SHAPE units
 * (ManagerCollage scales them to its own size). Layout k of the one-photo list is entry k - 1.
 */
public class OneShape {

    public static ArrayList<Path> getListPath() {
        float s = ManagerCollage.RATIO_SCALE_ONE_SHAPE;
        float m = s / 20f;
        ArrayList<Path> list = new ArrayList<>();

        // 1: the whole square, inset by a margin
        Path path = new Path();
        path.addRect(m, m, s - m, s - m, Path.Direction.CW);
        list.add(path);

        // 2: rounded square
        path = new Path();
        path.addRoundRect(new RectF(m, m, s - m, s - m), s / 8f, s / 8f, Path.Direction.CW);
        list.add(path);

        // 3: circle
        path = new Path();
        path.addCircle(s / 2f, s / 2f, s / 2f - m, Path.Direction.CW);
        list.add(path);

        // 4: heart
        path = DefinePath.getHeart(s - 2 * m, s - 2 * m);
        path.offset(m, m);
        list.add(path);

        // 5: hexagon
        path = new Path();
        float r = s / 2f - m;
        for (int i = 0; i < 6; i++) {
            double a = Math.toRadians(60 * i);
            float x = (float) (s / 2f + r * Math.cos(a));
            float y = (float) (s / 2f + r * Math.sin(a));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        list.add(path);

        // 6: diamond
        path = new Path();
        path.moveTo(s / 2f, m);
        path.lineTo(s - m, s / 2f);
        path.lineTo(s / 2f, s - m);
        path.lineTo(m, s / 2f);
        path.close();
        list.add(path);

        return list;
    }
}
