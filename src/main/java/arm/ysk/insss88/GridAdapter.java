/*
 * Feeds SkinObject entries into a RecyclerView of tiles. Binding a tile loads its image from the
 * assets folder "ankle", sets the checkbox from isGold, opens the height screen on tap, and writes
 * checkbox changes back into the shared objects. Asset access and activity starts go through
 * RootActScreen.contextSkin, so that must be set first.
 */
package arm.ysk.insss88;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows skins as image tiles, each with a star checkbox. The static selectedSkin and
 * selectedPosition hold the last tapped skin and are shared across the app.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.SkinObjectHolder> {


    /**
     * Kept by reference: removals made here also change the caller's list.
     */
    public List<SkinObject> skins;
    public static SkinObject selectedSkin;
    public static int selectedPosition;

    public GridAdapter(List<SkinObject> list) {
        this.skins = list;
    }

    public List<SkinObject> getSkins() {
        return skins;
    }

    public void setSkins(List<SkinObject> skins) {
        this.skins = skins;
    }


    @Override
    public SkinObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skin_item_view, parent, false);
        return new SkinObjectHolder(root);
    }

    @Override
    public void onBindViewHolder(final SkinObjectHolder holder, final int position) {
        holder.starCheckBox.setChecked(skins.get(position).isGold);
        holder.skinImageView.setImageBitmap(takeAssetsBitmap(skins.get(position).skinImage));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position captured at bind time indexes this adapter's own list, which may be
                // the starred subset rather than the full list.
                selectedPosition = position;
                selectedSkin = skins.get(selectedPosition);
                RootActScreen.contextSkin.startActivity(new Intent(RootActScreen.contextSkin, height.class));
            }
        });
        holder.starCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A list other than the full list itself means this adapter shows the starred
                // subset. There a tap drops the item from view; on the full list only the flag
                // changes.
                if (skins != RootActScreen.skinObjectList) {
                    // The filtered list holds the same SkinObject instances as the full list, so
                    // this also updates the full list that RootActScreen saves on stop.
                    skins.get(position).isGold = holder.starCheckBox.isChecked();
                    skins.remove(position);
                    // A full refresh rebinds every tile, so the positions captured by the click
                    // listeners match the shortened list again. Otherwise a later tap could change
                    // the wrong item.
                    notifyDataSetChanged();
                } else {
                    skins.get(position).isGold = holder.starCheckBox.isChecked();
                }
            }
        });
    }

    public Bitmap takeAssetsBitmap(String fileName) {
        Bitmap bitmap = null;
        try {
            // On an IOException the trace is printed and null is returned, so the tile shows no
            // image.
            InputStream is = RootActScreen.contextSkin.getAssets().open("ankle/" + fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so removing an item shrinks the grid.
        return skins.size();
    }

    class SkinObjectHolder extends RecyclerView.ViewHolder {

        ImageView skinImageView;
        CheckBox starCheckBox;

        public SkinObjectHolder(View v) {
            super(v);
            skinImageView = v.findViewById(R.id.skin_image);
            starCheckBox = v.findViewById(R.id.start_checkbox);
        }
    }
}
