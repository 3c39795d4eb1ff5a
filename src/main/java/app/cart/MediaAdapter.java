/*
 * Shows product media thumbnails from mediaList, with an optional add tile in the first slot and
 * delete icons governed by the constructor flags. addMedia, setMedia and removeMedia change the
 * list and then redraw every row. Binding loads each path through AppUtils and wires click and
 * delete listeners that carry the adapter and the media item, while getValidPaths gathers the
 * non-blank paths from the current list.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.callback.ProductMediaListener;
import app.strings.StringConcatHelper;
import app.listeners.ClickListener;
import app.shared.LanguageItemBinding;
import app.ui.clicks.ClickHandler;
import app.util.AppUtils;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter {
    public final ArrayList mediaList;
    public final boolean showAddButton;
    public final ProductMediaListener listener;
    public final boolean showDelete;

    public MediaAdapter(ProductMediaListener listener, boolean showAddButton, boolean showDelete) {
        this.listener = listener;
        this.showAddButton = showAddButton;
        this.showDelete = showDelete;
        this.mediaList = new ArrayList(0);
    }
/**
 * Appends at the end, so the entry at index 0, which becomes the add tile when showAddButton is
 * set, stays first.
 */
public void addMedia(ProductMedia media){
    this.mediaList.add(media);
    this.notifyDataSetChanged();
}
    /**
     * mp4List must be non-null, since ArrayList.addAll throws on null; the old entries are dropped
     * before the new ones are copied in.
     */
    public void setMedia(List<ProductMedia> mp4List) {
        this.mediaList.clear();
        this.mediaList.addAll((Collection)mp4List);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringConcatHelper.inflate(parent, R.layout.media_item, parent, false);
        int missingId = R.id.media_delete;
        ImageView mediaDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.media_delete);
        if (mediaDelete != null) {
            missingId = R.id.media_image;
            ImageView mediaImage = (ImageView) ViewBindings.findChildViewById(view, R.id.media_image);
            if (mediaImage != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                LanguageItemBinding binding = new LanguageItemBinding(layout, mediaDelete, mediaImage, 17);
                return new MediaViewHolder2(this, binding);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder2 viewHolder = (MediaViewHolder2)holder;
        ProductMedia response  = (ProductMedia)this.mediaList.get(position);
        MediaAdapter adapter = viewHolder.adapter;
        // With showAddButton set, position 0 always draws the add tile and ignores the media
        // stored there, yet that entry still counts in getItemCount, so the first list entry is
        // never shown as media.
        if (adapter.showAddButton && position == 0){
            Glide.with(((ImageView) viewHolder.binding.mediaImage).getContext()).load(R.drawable.ic_outline_add_photo_24).into((ImageView) viewHolder.binding.mediaImage);
            ((ImageView) viewHolder.binding.mediaDelete).setVisibility(View.INVISIBLE);
            ((ImageView) viewHolder.binding.mediaImage).setOnClickListener((OnClickListener)(new ClickHandler(3, adapter)));
        }else {
            ImageView deleteView = (ImageView) viewHolder.binding.mediaDelete;
            // showDelete picks between two visibility values for the delete icon; it is set on
            // every bind because the add-tile branch hides the icon on views that may be recycled
            // here.
            int visibility = adapter.showDelete ? 0 : 4;
            deleteView.setVisibility(visibility);
            ImageView mediaImage = (ImageView) viewHolder.binding.mediaImage;
            // no_image_placeholder is the fallback image while or if the media path fails to load.
            AppUtils.loadImage(R.drawable.no_image_placeholder, mediaImage, response.getPath());
            ((ImageView) viewHolder.binding.mediaImage).setOnClickListener((OnClickListener)(new ClickListener(8, adapter, response)));
            ((ImageView) viewHolder.binding.mediaDelete).setOnClickListener((OnClickListener)(new ItemClickListener2(viewHolder, adapter, response, 0)));
        }
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }
    /**
     * Keeps list order and skips null or whitespace-only paths: for paths "a.jpg", null and "  "
     * the result is just ["a.jpg"].
     */
    public final ArrayList<String> getValidPaths(){
        ArrayList<String> validPaths = new ArrayList<>();
        for(ProductMedia pm : (List<ProductMedia>) mediaList){
            String path = pm.getPath();
            if(path != null && path.trim().length() != 0)
                validPaths.add(pm.getPath());
        }
        return validPaths;
    }

    /**
     * Removes every entry whose id equals media's id, including duplicates. The list is rebuilt
     * and then copied back, so the final mediaList reference stays the same.
     */
    // The name the media screens use for removeMedia.
    public void removeItem(ProductMedia media) {
        removeMedia(media);
    }

    /**
     * media must be non-null because its id is read for every entry; when no entry matches, the
     * list is unchanged but a full redraw still happens.
     */
    public void removeMedia(ProductMedia media){
        ArrayList newList = new ArrayList();
        Iterator iterator = mediaList.iterator();
       while(iterator.hasNext()){
           Object item = iterator.next();
          if(!(((ProductMedia)item).getId() == media.getId())){
              newList.add(item);
          }
       }
        mediaList.clear();
        mediaList.addAll(newList);
        notifyDataSetChanged();
    }
}
