/*
 * Shows one thumbnail per OrderImage in a list that it appends to and removes from in place.
 * Binding picks the local file when there is one and the url otherwise. A tap sends that same
 * source and the row's current position to OrderImageActivity. The result comes back to the
 * activity's onActivityResult under request code 99.
 */
package com.galnelin.orders.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnelin.databinding.ImageLayoutBinding;
import com.galnelin.model.OrderImage;
import com.galnelin.orders.OrderImageActivity;

import java.util.ArrayList;

/**
 * Thumbnails of an order's images: uploaded ones by url, new ones from their file. A tap opens the
 * image full screen (request 99), whose delete returns the position. The list given is the one
 * changed, so positions stay those of the order's own images.
 */
public class HorizontalImagesAdapter extends RecyclerView.Adapter<HorizontalImagesAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<OrderImage> images;

    public HorizontalImagesAdapter(Activity activity, ArrayList<OrderImage> images) {
        this.activity = activity;
        this.images = images;
    }

    /**
     * Starts with an empty list of its own, which addImages fills.
     */
    public HorizontalImagesAdapter(Activity activity) {
        this(activity, new ArrayList<>());
    }

    /**
     * Appends and announces only the new last row. With three images, the new one is inserted at
     * index 3.
     */
    public void addImages(OrderImage image) {
        images.add(image);
        notifyItemInserted(images.size() - 1);
    }

    /**
     * Later items shift down by one. Removing index 1 from [a, b, c] puts c at index 1. Redrawing
     * every row keeps their tap positions in step.
     */
    public void removeImage(int position) {
        images.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ImageLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderImage image = images.get(position);
        // A file, when set, wins over the url for both the display and the extra. The extra
        // carries the file's absolute path, not the url.
        String url = image.getFile() != null ? image.getFile().getAbsolutePath() : image.getUrl();
        Glide.with(activity).load(image.getFile() != null ? image.getFile() : image.getUrl()).into(holder.binding.image);
        // The position is read when the tap happens, not when the row was bound, so it stays right
        // after earlier removals.
        holder.binding.getRoot().setOnClickListener(v -> activity.startActivityForResult(
                new Intent(activity, OrderImageActivity.class)
                        .putExtra("image_url", url)
                        .putExtra("position", holder.getAdapterPosition()), 99));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageLayoutBinding binding;

        ViewHolder(ImageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
