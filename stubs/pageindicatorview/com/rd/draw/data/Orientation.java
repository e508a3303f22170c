// Stand-in for com.rd.draw.data.Orientation of PageIndicatorView (com.romandanylyk), which no
// registry serves. The order matches LinearLayout's constants (HORIZONTAL = 0, VERTICAL = 1): the
// app passes VERTICAL.ordinal() as a LinearLayout orientation.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
