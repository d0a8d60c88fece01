/*
 * Supplies the home screen's category grid, where each cell shows a Caption's title and an icon
 * fetched through the home activity's shared image loader. The captions come from AppState right
 * after the activity reloads its client config. Each cell view is inflated once and then reused
 * through a CategoryHolder kept as its tag.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.jzbclientofandroid.R;

import java.util.List;

import model.Caption;
import model.ImageUrls;
import service.AppState;

/**
 * Category grid with one cell per Caption in AppState.indexActionButtons. The list is read once, in the
 * constructor.
 */
class CategoryGridAdapter extends BaseAdapter{
    Context context;
    private List categories;
    private Integer[] logoIds = {
            R.drawable.food_logo, R.drawable.film_logo, R.drawable.paying_logo, R.drawable.ranking_logo,
            R.drawable.shops_logo, R.drawable.looking_for_someone_logo, R.drawable.loan_logo, R.drawable.collection_logo
    };
    private LayoutInflater inflater;
    /**
     * One holder field serves every getView call, so it only refers to the cell being bound in the
     * current call.
     */
    private CategoryHolder holder;

    final HomeActivity activity;

    CategoryGridAdapter(HomeActivity activity, Context context){
        this.activity = activity;
        this.context = context;
        // Must run before AppState.indexActionButtons is read below.
        activity.loadClientConfig();
        // The list reference is kept as it is, so getCount throws if AppState.indexActionButtons
        // was null at this point.
        this.categories = AppState.indexActionButtons;
        inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Caption; callers that need the caption must read
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // As in ImageGridAdapter, text and image are bound to new and recycled cells alike.
        if (view != null) {
            holder = (CategoryHolder) view.getTag();
        }else{
            view = inflater.inflate(R.layout.grid_item, null);
            holder = new CategoryHolder(this);
            holder.image = (ImageView) view.findViewById(R.id.grid_item_image);
            holder.text = (TextView) view.findViewById(R.id.grid_item_text);
            // The image height is derived from the screen width, and the division order truncates
            // early: with screenWidth 1080 it is 1080/4=270, then 270*6=1620, then 1620/10=162 px.
            // The width fills the parent cell.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, this.activity.screenWidth / 4 * 6 / 10));
            holder.image.setLayoutParams(params);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setTag(holder);
        }
        holder.text.setText(((Caption)this.categories.get(position)).getTitle());
        // The icon path is appended to ImageUrls.getHost() to form the full URL. The loader and
        // the display options are the activity's, the same ones ImageGridAdapter uses.
        activity.imageLoader.displayImage(ImageUrls.getHost() + ((Caption)this.categories.get(position)).getIcon(), holder.image,activity.imageOptions);

        return view;
    }
}
