/*
 * Caches the single image view of a fine-grid cell; ImageGridAdapter stores it as the cell's tag.
 */
package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;

class GridItemHolder {

    final ImageGridAdapter adapter;

    GridItemHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView image;
}
