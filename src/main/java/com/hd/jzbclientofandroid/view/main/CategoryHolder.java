/*
 * Caches the image and title views of one category grid cell, so that reused cells need no
 * findViewById; CategoryGridAdapter stores it as the cell's tag.
 */
package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryHolder {

    final CategoryGridAdapter adapter;

    CategoryHolder(CategoryGridAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView image;
    TextView text;
}
