/*
 * Collects ChosenImage objects in insertion order; getImage reads by zero-based position and
 * throws on an out-of-range index, as List.get does.
 */
package com.zenlalia.entities.imagechooser;

import java.util.ArrayList;
import java.util.List;

public class ChosenImages {

    private List<ChosenImage> images = new ArrayList<>();

    public void addImage(ChosenImage image) {
        images.add(image);
    }

    public int size() {
        return images.size();
    }

    public ChosenImage getImage(int position) {
        return images.get(position);
    }

}
