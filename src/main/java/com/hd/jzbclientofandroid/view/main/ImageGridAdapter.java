/*
 * Backs a grid of image cells, one per URL in the array passed to the constructor, each loaded
 * through the home activity's shared image loader and display options. Each cell view is inflated
 * from fine_grid_item once and reused through a GridItemHolder stored as its tag.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hd.jzbclientofandroid.R;

class ImageGridAdapter extends BaseAdapter{
    private String[] urls;
    private Context context;
    private GridView grid;
    private LayoutInflater inflater;
    private GridItemHolder holder;
    private boolean enabled = true;

    final HomeActivity activity;

    public ImageGridAdapter(HomeActivity activity, Context context, GridView grid, String[] urls){
        this.activity = activity;
        this.context = context;
        this.grid = grid;
        this.urls = urls;
        inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // An empty array gives an empty grid; a null array throws here.
        return this.urls.length;
    }

    @Override
    public Object getItem(int position) {
        // Unlike CategoryGridAdapter, getItem returns the URL string for the position.
        return this.urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The URL is loaded into new and recycled cell views alike.
        if (view != null) {
            holder = (GridItemHolder) view.getTag();
        }else{
            view = inflater.inflate(R.layout.fine_grid_item, null);
            holder = new GridItemHolder(this);
            holder.image = (ImageView) view.findViewById(R.id.fine_grid_item_image);
            // The width is a third of the screen after 20 px are taken off, and the height is 6/10
            // of that width: with screenWidth 1080 this gives (1080-20)/3=353 wide and
            // 353*6/10=211 high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((activity.screenWidth-20)/3, (activity.screenWidth-20)/3*6/10);
            holder.image.setLayoutParams(params);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            view.setTag(holder);
        }
        String url = this.urls[position];
        activity.imageLoader.displayImage(url, holder.image,activity.imageOptions);
        // The image view is tagged with its URL, while the cell view itself keeps the holder tag.
        holder.image.setTag(url);
        return view;
    }
}
